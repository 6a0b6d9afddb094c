/*
 * Converts lists of numeric strings into Integer or Float lists, with empty strings read as zero;
 * for example, ["", "12", "0"] becomes [0, 12, 0].
 */
package com.norvelio.zszt.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 	数学转换工具类.
 */

public class MathUtil {
    public static List<Integer> getListForInt(List<String> listStr){
        List<Integer> listInt = new ArrayList<>();
        // An empty input returns null rather than an empty list; a null list or element, or text
        // that parseInt rejects, throws.
        if (listStr.size()==0){
            listInt = null;
        }else {
            for (int i = 0; i <listStr.size() ; i++) {
                String s = listStr.get(i);
                if ("".equals(s)||s.equals("0")){
                    listInt.add(0);
                }else {
                    listInt.add(Integer.parseInt(s));
                }
            }
        }
        return listInt;
    }

    public static List<Float> getListForFloat(List<String> listStr){
        List<Float> listFloat = new ArrayList<>();
        // Same contract as getListForInt: an empty input gives null, and text that parseFloat
        // rejects throws NumberFormatException.
        if (listStr.size()==0){
            listFloat = null;
        }else {
            for (int i = 0; i <listStr.size() ; i++) {
                String s = listStr.get(i);
                if ("".equals(s)||"0".equals(s)){
                    listFloat.add(0.0f);
                }else {
                    listFloat.add(Float.parseFloat(s));
                }
            }
        }
        return listFloat;
    }
}
