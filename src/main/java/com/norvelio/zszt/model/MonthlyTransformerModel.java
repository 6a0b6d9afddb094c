/*
 * Holds one transformer's monthly figures as a mutable bean. For each of phases a, b and c it
 * keeps a current value, an int limited flag and a max/min pair. It also carries a set of int
 * counts, the shiZaiPower and nengHao floats and a transformerName. Every field is private and is
 * reached only through a getter and setter pair that stores or returns the value unchanged, with
 * no validation, so nothing keeps values in range or ties a max to its min. Unset numbers read
 * back as zero and the name as null, so a zero cannot be told apart from a value that was never
 * filled in.
 */
package com.norvelio.zszt.model;

public class MonthlyTransformerModel extends BaseModel {
    /**
     * Current values for phases a, b and c. Each phase also has a matching limited flag and a
     * max/min pair below, so adding a phase needs all four fields and their accessors.
     */
    private float aValue;
    private float bValue;
    private float cValue;
    /**
     * These flags are kept as int rather than boolean, so any integer is accepted. The meaning of
     * each number is left to the code that sets it.
     */
    private int aLimited;
    private int bLimited;
    private int cLimited;

    /**
     * The setters never compare max with min, so if a caller swaps them aMax can end up below
     * aMin; check the order where the pair is read.
     */
    private float aMax;
    private float aMin;

    private float bMax;
    private float bMin;

    private float cMax;
    private float cMin;

    private float shiZaiPower;
    /**
     * overTime through pingValue are ints, so a fractional value from a source must be rounded or
     * truncated before it is set.
     */
    private int overTime;
    private int qingZai;
    private int jingJi;
    private int zhongZai;
    private int guoZai;
    private String transformerName;
    private int jianValue;
    private int fenValue;
    private int guValue;
    private int pingValue;
    private float nengHao;



    public float getNengHao() {
        return nengHao;
    }

    public void setNengHao(float nengHao) {
        this.nengHao = nengHao;
    }

    /**
     * Accessor names keep the field's lowercase first letter after get or set, as in getaLimited,
     * unlike getNengHao. Keep this form when adding a phase field so each pair still matches its
     * field.
     */
    public int getaLimited() {
        return aLimited;
    }

    public void setaLimited(int aLimited) {
        this.aLimited = aLimited;
    }

    public int getbLimited() {
        return bLimited;
    }

    public void setbLimited(int bLimited) {
        this.bLimited = bLimited;
    }

    public int getcLimited() {
        return cLimited;
    }

    public void setcLimited(int cLimited) {
        this.cLimited = cLimited;
    }

    public float getaMax() {
        return aMax;
    }

    public void setaMax(float aMax) {
        this.aMax = aMax;
    }

    public float getaMin() {
        return aMin;
    }

    public void setaMin(float aMin) {
        this.aMin = aMin;
    }

    public float getbMax() {
        return bMax;
    }

    public void setbMax(float bMax) {
        this.bMax = bMax;
    }

    public float getbMin() {
        return bMin;
    }

    public void setbMin(float bMin) {
        this.bMin = bMin;
    }

    public float getcMax() {
        return cMax;
    }

    public void setcMax(float cMax) {
        this.cMax = cMax;
    }

    public float getcMin() {
        return cMin;
    }

    public void setcMin(float cMin) {
        this.cMin = cMin;
    }

    public float getShiZaiPower() {
        return shiZaiPower;
    }

    public void setShiZaiPower(float shiZaiPower) {
        this.shiZaiPower = shiZaiPower;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public int getQingZai() {
        return qingZai;
    }

    public void setQingZai(int qingZai) {
        this.qingZai = qingZai;
    }

    public int getJingJi() {
        return jingJi;
    }

    public void setJingJi(int jingJi) {
        this.jingJi = jingJi;
    }

    public int getZhongZai() {
        return zhongZai;
    }

    public void setZhongZai(int zhongZai) {
        this.zhongZai = zhongZai;
    }

    public int getGuoZai() {
        return guoZai;
    }

    public void setGuoZai(int guoZai) {
        this.guoZai = guoZai;
    }

    public int getJianValue() {
        return jianValue;
    }

    public void setJianValue(int jianValue) {
        this.jianValue = jianValue;
    }

    public int getFenValue() {
        return fenValue;
    }

    public void setFenValue(int fenValue) {
        this.fenValue = fenValue;
    }

    public int getGuValue() {
        return guValue;
    }

    public void setGuValue(int guValue) {
        this.guValue = guValue;
    }

    public int getPingValue() {
        return pingValue;
    }

    public void setPingValue(int pingValue) {
        this.pingValue = pingValue;
    }

    public String getTransformerName() {
        return transformerName;
    }

    public void setTransformerName(String transformerName) {
        this.transformerName = transformerName;
    }

    public float getaValue() {
        return aValue;
    }

    public void setaValue(float aValue) {
        this.aValue = aValue;
    }

    public float getbValue() {
        return bValue;
    }

    public void setbValue(float bValue) {
        this.bValue = bValue;
    }

    public float getcValue() {
        return cValue;
    }

    public void setcValue(float cValue) {
        this.cValue = cValue;
    }
}
