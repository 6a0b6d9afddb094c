/*
 * Part of the backend replacement (see BackendServer): the readings of one monitoring device.
 * No meter stands behind the replacement, so a device's readings follow a daily load curve scaled
 * by its rated values in the `devices` table (额定电压, 额定电流, 额定功率), varied by a noise that
 * depends only on the device id, the date and the 5-minute slot: one moment always reads the same,
 * different dates read differently. Energies are the sums of the hourly powers since 投运日期, on
 * top of 初始电能.
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class DeviceReadings {

    static final int INVERTER = 45;
    static final int TEMPERATURE = 50;
    /** 直流屏: its branches read the panel's DC voltage and current. */
    static final int DC_PANEL = 99;

    /** 设备上报时间 as the app parses it (PublicMethodUtil.getTime), e.g. "Dec 5 2026 2:35:00:000PM". */
    private static final DateTimeFormatter REPORT_TIME = DateTimeFormatter.ofPattern("MMM d yyyy h:mm:ss:SSSa", Locale.ENGLISH);
    private static final DateTimeFormatter SLOT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** History keys of a meter (DeviceHourHistoryModel) and the reading each one lists. */
    private static final String[][] METER_HISTORY = {
            {"BA相电压", "A相电压"}, {"BB相电压", "B相电压"}, {"BC相电压", "C相电压"},
            {"BA相电流", "A相电流"}, {"BB相电流", "B相电流"}, {"BC相电流", "C相电流"},
            {"P总功率因数", "总功率因数"}, {"P总有功功率", "总有功功率"}, {"P总无功功率", "总无功功率"},
            {"QA相电压谐波", "A相电压谐波"}, {"QB相电压谐波", "B相电压谐波"}, {"QC相电压谐波", "C相电压谐波"},
            {"QA相电流谐波", "A相电流谐波"}, {"QB相电流谐波", "B相电流谐波"}, {"QC相电流谐波", "C相电流谐波"},
            {"T温度", "温度"}, {"W正向有功总电能", "正向有功总电能"}, {"W正向无功总电能", "正向无功总电能"}};
    /** History keys of an inverter (NiBianQiHistiryModel). */
    private static final String[][] INVERTER_HISTORY = {
            {"NU相电网电压", "U相电网电压"}, {"NV相电网电压", "V相电网电压"}, {"NW相电网电压", "W相电网电压"},
            {"NU相电流", "U相电流"}, {"NV相电流", "V相电流"}, {"NW相电流", "W相电流"},
            {"W日发电量", "日发电量"}, {"W累计发电量", "累计发电量"},
            {"Z直流输入电压", "直流输入电压"}, {"Z直流输入电流", "直流输入电流"}, {"Z直流输入功率", "直流输入功率"},
            {"H电网频率", "电网频率"}};
    private static final String[][] TEMPERATURE_HISTORY = {{"T温度", "温度"}};

    final JsonObject device;
    final int type;
    private final String id;

    DeviceReadings(JsonObject device) {
        this.device = device;
        this.type = device.get("设备类型").getAsInt();
        this.id = device.get("DeviceID").getAsString();
    }

    private double rated(String key, double fallback) {
        return device.has(key) ? device.get(key).getAsDouble() : fallback;
    }

    /** A fixed value in [-1, 1] for this device, day, slot and purpose. */
    private double noise(LocalDate day, int slot, int salt) {
        long x = id.hashCode() * 0x9E3779B97F4A7C15L + day.toEpochDay() * 0xC2B2AE3D27D4EB4FL + slot * 31L + salt * 0x165667B19E3779F9L;
        x ^= x >>> 33;
        x *= 0xFF51AFD7ED558CCDL;
        x ^= x >>> 33;
        x *= 0xC4CEB9FE1A85EC53L;
        x ^= x >>> 33;
        return (x >>> 11) / (double) (1L << 53) * 2 - 1;
    }

    /** Share of the rated load at this minute of the day: low at night, highest early afternoon. */
    private double load(LocalDate day, int minute) {
        double h = minute / 60.0;
        double value = (0.92 + 0.1 * noise(day, -1, 1)) * (0.5 + 0.3 * Math.sin(Math.PI * (h - 7) / 12))
                + 0.03 * noise(day, minute / 5, 2);
        return Math.max(0.1, Math.min(1.0, value));
    }

    /** Share of the inverter's rated power the sun gives at this minute (0 before 6:00 and after 18:00). */
    private double sun(LocalDate day, int minute) {
        double h = minute / 60.0;
        if (h <= 6 || h >= 18) {
            return 0;
        }
        return Math.max(0, Math.sin(Math.PI * (h - 6) / 12) * (0.85 + 0.15 * noise(day, -1, 3)) + 0.02 * noise(day, minute / 5, 4));
    }

    /** Active power (kW) at this minute of the day. */
    private double power(LocalDate day, int minute) {
        if (type == INVERTER) {
            return rated("额定功率", 50) * sun(day, minute);
        }
        Map<String, Double> r = instant(day, minute);
        return r.getOrDefault("总有功功率", 0.0);
    }

    /** The energy (kWh) of each hour of the day: the power at half past. */
    double[] hourEnergy(LocalDate day) {
        double[] energy = new double[24];
        for (int h = 0; h < 24; h++) {
            energy[h] = power(day, h * 60 + 30);
        }
        return energy;
    }

    double dayTotal(LocalDate day) {
        double total = 0;
        for (double e : hourEnergy(day)) {
            total += e;
        }
        return total;
    }

    /** The energy used from the start of the day to this minute (0..1440). */
    double energyInDay(LocalDate day, int minute) {
        double[] energy = hourEnergy(day);
        double total = 0;
        for (int h = 0; h < 24 && h * 60 < minute; h++) {
            total += energy[h] * Math.min(60, minute - h * 60) / 60.0;
        }
        return total;
    }

    /** The counter at the start of the day: 初始电能 plus every day since 投运日期. */
    private double energyAtStart(LocalDate day) {
        double total = rated("初始电能", 0);
        LocalDate d = device.has("投运日期") ? LocalDate.parse(device.get("投运日期").getAsString()) : day;
        for (; d.isBefore(day); d = d.plusDays(1)) {
            total += dayTotal(d);
        }
        return total;
    }

    /** Instant readings that need no energy sum, keyed by the DeviceModel field names. */
    private Map<String, Double> instant(LocalDate day, int minute) {
        int slot = minute / 5;
        Map<String, Double> r = new LinkedHashMap<>();
        if (type == TEMPERATURE) {
            double h = minute / 60.0;
            r.put("温度", 25 + 4 * Math.sin(Math.PI * (h - 9) / 12) + 2 * noise(day, -1, 50) + 0.3 * noise(day, slot, 51));
            r.put("湿度", 60 - 10 * Math.sin(Math.PI * (h - 9) / 12) + 3 * noise(day, slot, 52));
            return r;
        }
        r.put("电网频率", 50 + 0.04 * noise(day, slot, 40));
        if (type == DC_PANEL) {
            r.put("直流输入电压", rated("额定电压", 220) * (1 + 0.01 * noise(day, slot, 46)));
            r.put("直流输入电流", rated("额定电流", 60) * load(day, minute) * (1 + 0.04 * noise(day, slot, 47)));
        }
        if (type == INVERTER) {
            double p = power(day, minute);
            double dcVoltage = p > 0 ? 600 + 30 * sun(day, minute) + 5 * noise(day, slot, 41) : 0;
            r.put("直流输入电压", dcVoltage);
            r.put("直流输入电流", dcVoltage > 0 ? p * 1000 / dcVoltage : 0);
            r.put("直流输入功率", p);
            String[] phases = {"U", "V", "W"};
            for (int k = 0; k < 3; k++) {
                double u = 230 * (1 + 0.01 * noise(day, slot, 42 + k));
                r.put(phases[k] + "相电网电压", u);
                r.put(phases[k] + "相电流", p * 1000 * 0.97 / 3 / u);
            }
            return r;
        }
        double load = load(day, minute);
        double ratedVoltage = rated("额定电压", 220);
        double ratedCurrent = rated("额定电流", 100);
        String[] phases = {"A", "B", "C"};
        double voltageSum = 0;
        double currentSum = 0;
        double phasePower = 0;
        double pf = Math.min(0.99, 0.86 + 0.1 * load + 0.01 * noise(day, slot, 30));
        for (int k = 0; k < 3; k++) {
            double u = ratedVoltage * (1 + 0.015 * noise(day, slot, 10 + k));
            double i = ratedCurrent * load * (1 + 0.04 * noise(day, slot, 20 + k));
            r.put(phases[k] + "相电压", u);
            r.put(phases[k] + "相电流", i);
            r.put(phases[k] + "相电压谐波", 1.5 + load + 0.3 * noise(day, slot, 60 + k));
            r.put(phases[k] + "相电流谐波", 3 + 4 * load + 0.5 * noise(day, slot, 70 + k));
            voltageSum += u;
            currentSum += i;
            phasePower += u * i * pf / 1000;
        }
        // 设备类型 1 是三相三线表: 电压是线电压
        double p = type == 1 ? Math.sqrt(3) * voltageSum / 3 * currentSum / 3 * pf / 1000 : phasePower;
        r.put("总功率因数", pf);
        r.put("总有功功率", p);
        r.put("总无功功率", p * Math.tan(Math.acos(pf)));
        r.put("总视在功率", p / pf);
        r.put("温度", 28 + 10 * load + 0.5 * noise(day, slot, 80));
        return r;
    }

    /** Every reading at this minute of the day (0..1440), energies included. */
    private Map<String, Double> reading(LocalDate day, int minute, double startEnergy) {
        Map<String, Double> r = instant(day, minute);
        if (type == TEMPERATURE) {
            return r;
        }
        double inDay = energyInDay(day, minute);
        if (type == INVERTER) {
            r.put("日发电量", inDay);
            r.put("累计发电量", startEnergy + inDay);
        } else {
            r.put("正向有功总电能", startEnergy + inDay);
            r.put("正向无功总电能", (startEnergy + inDay) * 0.42);
        }
        return r;
    }

    /** Readings now (the last 5-minute slot) as a DeviceModel: scalar values as text. */
    JsonObject realtime(LocalDateTime now) {
        LocalDate day = now.toLocalDate();
        int minute = (now.getHour() * 60 + now.getMinute()) / 5 * 5;
        JsonObject model = new JsonObject();
        model.addProperty("DeviceID", id);
        model.addProperty("设备名称", device.get("设备名称").getAsString());
        model.addProperty("设备类型", type);
        model.addProperty("设备通信状态", device.get("设备通信状态").getAsInt());
        model.addProperty("设备上报时间", REPORT_TIME.format(day.atStartOfDay().plusMinutes(minute)));
        if (device.get("设备通信状态").getAsInt() != 1 && type == TEMPERATURE) {
            // 离线的温湿度设备没有读数
            model.addProperty("温度", "0");
            model.addProperty("湿度", "0");
            return model;
        }
        for (Map.Entry<String, Double> e : reading(day, minute, energyAtStart(day)).entrySet()) {
            model.addProperty(e.getKey(), e.getKey().equals("湿度") ? String.valueOf(Math.round(e.getValue())) : format(e.getKey(), e.getValue()));
        }
        if (type != TEMPERATURE && type != INVERTER) {
            model.addProperty("当日正向有功电能", format("电能", energyInDay(day, minute)));
            model.addProperty("上日正向有功电能", format("电能", dayTotal(day.minusDays(1))));
        }
        return model;
    }

    /**
     * History of one day: 25 hourly slots (0:00 .. 24:00) or 289 five-minute slots, under the keys
     * of the device type's history model. Slots after now read "-".
     */
    JsonObject history(LocalDate day, boolean fiveMinutes, LocalDateTime now) {
        int step = fiveMinutes ? 5 : 60;
        String[][] keys = type == INVERTER ? INVERTER_HISTORY : type == TEMPERATURE ? TEMPERATURE_HISTORY : METER_HISTORY;
        JsonObject model = new JsonObject();
        JsonArray times = new JsonArray();
        model.add("设备上报时间", times);
        for (String[] key : keys) {
            model.add(key[0], new JsonArray());
        }
        JsonArray hourUse = new JsonArray();
        if (keys == METER_HISTORY && !fiveMinutes) {
            model.add("W小时用电量", hourUse);
        }
        double startEnergy = type == TEMPERATURE ? 0 : energyAtStart(day);
        double[] yesterday = hourEnergy(day.minusDays(1));
        double[] today = hourEnergy(day);
        for (int minute = 0; minute <= 1440; minute += step) {
            LocalDateTime at = day.atStartOfDay().plusMinutes(minute);
            times.add(SLOT_TIME.format(at));
            boolean future = at.isAfter(now);
            Map<String, Double> r = future ? null : reading(day, minute, startEnergy);
            for (String[] key : keys) {
                model.getAsJsonArray(key[0]).add(future ? "-" : format(key[1], r.get(key[1])));
            }
            if (keys == METER_HISTORY && !fiveMinutes) {
                // 上一小时的用电量
                int hour = minute / 60;
                hourUse.add(future ? "-" : format("电能", hour == 0 ? yesterday[23] : today[hour - 1]));
            }
        }
        return model;
    }

    /** Today's hourly series from 0:00 up to now, under the history keys, for a branch device's charts. */
    void addToday(JsonObject model, LocalDateTime now) {
        LocalDate day = now.toLocalDate();
        double startEnergy = energyAtStart(day);
        for (String[] key : METER_HISTORY) {
            model.add(key[0], new JsonArray());
        }
        for (int hour = 0; hour <= now.getHour(); hour++) {
            Map<String, Double> r = reading(day, hour * 60, startEnergy);
            for (String[] key : METER_HISTORY) {
                model.getAsJsonArray(key[0]).add(format(key[1], r.get(key[1])));
            }
        }
    }

    /** A reading at a minute of the day, for the dashboard charts. */
    double value(String key, LocalDate day, int minute) {
        return instant(day, minute).getOrDefault(key, 0.0);
    }

    static String format(String key, double value) {
        String pattern = key.contains("功率因数") ? "%.3f" : key.contains("频率") || key.contains("谐波") ? "%.2f" : key.contains("电能") || key.contains("发电量") ? "%.2f" : "%.1f";
        return String.format(Locale.ROOT, pattern, value);
    }
}
