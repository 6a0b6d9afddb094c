/*
 * Part of the backend replacement (see BackendServer): the Index module (the home dashboard cards).
 * Table `cards`: 目录 = per city its districts (a card of each kind can cover the whole city, id
 * "<市>", or one district, id "<市>/<区>"); 已选 = per user (用户ID) the chosen cards as the app sends
 * them (CardModel: type, id, title, texttitle, UserID; statistics cards carry the room or device id
 * in UserID). Table `search_history`: UserID, 内容 (oldest first).
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.norvelio.zszt.server.RoomActions.number;
import static com.norvelio.zszt.server.RoomActions.rows;
import static com.norvelio.zszt.server.RoomActions.text;

class IndexActions {

    /** Card kinds of the catalogue and their titles (CardAddFragment.convertTitle). */
    private static final List<String> KINDS = Arrays.asList("kehu", "shebei", "yunying", "order", "work", "info");
    private static final List<String> KIND_TITLES = Arrays.asList("客户统计", "设备统计", "运营概况", "工单处理", "工作安排", "工作明细");
    /** Statistics tags and their card types (CardAddTJFragment.convertTitle). */
    private static final List<String> TAGS = Arrays.asList("电房状态", "电流", "电压", "功率因数", "日用电量", "周用电量", "月用电量", "半年用电量");
    private static final List<String> TAG_TYPES = Arrays.asList("dianfang", "dianliu", "dianya", "gonglv", "riyong", "zhouyong", "yueyong", "bannian");
    /** Statistics cards of a device; the others are of a room. */
    private static final List<String> DEVICE_TYPES = Arrays.asList("dianliu", "dianya", "gonglv");
    /** 工单状态 0..6 as the app names them (ServiceModel.statusArray). */
    private static final String[] STATUS = {"未指派", "已指派", "已领取", "已到达", "已处理", "已确认", "已完成"};
    private static final int CARD_SIZE = 20;
    private static final int HISTORY_SIZE = 10;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");

    static void register(final BackendServer server) {
        // 首页卡片: 用户选中的卡片及其数据; type 2 只要运营信息, 3 只要服务信息, 其他全部
        server.on("Index/index_all", true, request -> {
            int type = request.getInt("type", 0);
            boolean manager = request.user.get("用户类型").getAsInt() == 2;
            JsonObject answer = new JsonObject();
            List<String> keys = new ArrayList<>();
            if (manager && type != 3) {
                keys.addAll(Arrays.asList("yunying", "kehu", "shebei"));
            }
            if (type != 2) {
                keys.addAll(Arrays.asList("order", "info", "work"));
                keys.addAll(TAG_TYPES);
            }
            for (String key : keys) {
                answer.add(key + "data", new JsonArray());
            }
            LocalDateTime now = LocalDateTime.now();
            for (JsonElement e : chosen(server, request.user)) {
                JsonObject card = e.getAsJsonObject();
                String kind = text(card, "type");
                if (keys.contains(kind)) {
                    JsonObject model = figures(server, request.user, card, now);
                    if (model != null) {
                        answer.getAsJsonArray(kind + "data").add(model);
                    }
                }
            }
            return answer;
        });

        // 删除一张首页卡片: data[<datatype>][0] = 卡片 JSON, 按 datatype 与 UserID 找
        server.on("Index/index_del", true, request -> {
            JsonArray cards = chosen(server, request.user);
            for (String[] sent : posted(request)) {
                JsonObject model = new JsonParser().parse(sent[1]).getAsJsonObject();
                boolean removed = false;
                for (int i = 0; i < cards.size() && !removed; i++) {
                    JsonObject card = cards.get(i).getAsJsonObject();
                    if (text(card, "type").equals(sent[0]) && text(card, "UserID").equals(text(model, "UserID"))) {
                        cards.remove(i);
                        removed = true;
                    }
                }
                if (!removed) {
                    throw new BackendServer.Failure("卡片不存在");
                }
            }
            return new JsonObject();
        });

        // 卡片目录: 某市可选的卡片(已选的 is_select = 1), 统计标签, 已选卡片, 用户的城市
        server.on("Index/index_index", true, request -> {
            List<String> cities = new ArrayList<>();
            List<String> areas = new ArrayList<>();
            for (JsonObject room : server.roomsOf(request.user)) {
                if (!cities.contains(text(room, "市"))) {
                    cities.add(text(room, "市"));
                }
                areas.add(text(room, "市") + "/" + text(room, "区"));
            }
            String city = request.opt("city") != null ? request.opt("city") : cities.isEmpty() ? null : cities.get(0);
            // 覆盖范围: 全市, 以及用户有电房的各区
            List<String> scopes = new ArrayList<>();
            for (JsonElement e : server.db.getAsJsonObject("cards").getAsJsonArray("目录")) {
                JsonObject row = e.getAsJsonObject();
                if (text(row, "市").equals(city) && cities.contains(city)) {
                    scopes.add(city);
                    for (JsonElement area : row.getAsJsonArray("区")) {
                        if (areas.contains(city + "/" + area.getAsString())) {
                            scopes.add(city + "/" + area.getAsString());
                        }
                    }
                }
            }
            JsonArray chosen = chosen(server, request.user);
            boolean manager = request.user.get("用户类型").getAsInt() == 2;
            JsonObject answer = new JsonObject();
            JsonArray service = new JsonArray();
            for (String kind : KINDS) {
                JsonArray list = new JsonArray();
                for (String scope : scopes) {
                    JsonObject card = new JsonObject();
                    card.addProperty("id", scope);
                    card.addProperty("type", kind);
                    card.addProperty("UserID", scope);
                    card.addProperty("value", manager ? scopeName(scope) : kindTitle(kind) + " " + scopeName(scope));
                    card.addProperty("is_select", find(chosen, kind, scope) >= 0 ? 1 : 0);
                    list.add(card);
                    if (KINDS.indexOf(kind) >= 3) {
                        service.add(card);
                    }
                }
                if (manager) {
                    answer.add(kind, list);
                }
            }
            if (!manager) {
                // 非管理人员只有服务信息, 放在一个列表里
                answer.add("fuwu", service);
            }
            JsonArray tags = new JsonArray();
            for (String tag : TAGS) {
                tags.add(tag);
            }
            answer.add("tongji", tags);
            answer.add("listul", chosen.deepCopy());
            JsonArray cityList = new JsonArray();
            for (String c : cities) {
                cityList.add(c);
            }
            answer.add("city", cityList);
            return answer;
        });

        // 保存选中的卡片: data[<type>][i] = CardModel JSON, 取代原来的全部
        server.on("Index/index_add", true, request -> {
            JsonArray cards = new JsonArray();
            for (String[] sent : posted(request)) {
                JsonObject card = new JsonParser().parse(sent[1]).getAsJsonObject();
                String kind = text(card, "type");
                if (!kind.equals(sent[0]) || (!KINDS.contains(kind) && !TAG_TYPES.contains(kind))) {
                    throw new BackendServer.Failure("卡片类型错误");
                }
                if (DEVICE_TYPES.contains(kind)) {
                    RoomActions.device(server, request.user, text(card, "UserID"));
                } else if (TAG_TYPES.contains(kind)) {
                    RoomActions.room(server, request.user, text(card, "UserID"));
                }
                if (find(cards, kind, text(card, "UserID")) < 0) {
                    cards.add(card);
                }
            }
            if (cards.size() > CARD_SIZE) {
                throw new BackendServer.Failure("添加数量不能超过" + CARD_SIZE + "个");
            }
            JsonArray chosen = chosen(server, request.user);
            while (chosen.size() > 0) {
                chosen.remove(0);
            }
            chosen.addAll(cards);
            return new JsonObject();
        });

        // 搜索提示: 名称含 text 的电房
        server.on("Index/get_roomname", true, request -> {
            String text = request.get("text") == null ? "" : request.get("text").trim();
            List<String> names = new ArrayList<>();
            for (JsonObject room : server.roomsOf(request.user)) {
                if (text(room, "配电房名称").contains(text)) {
                    names.add(text(room, "配电房名称"));
                }
            }
            remember(server, request.user, text);
            return names;
        });

        // 搜索历史, 最近的在前
        server.on("Index/get_lishi", true, request -> {
            List<String> history = new ArrayList<>();
            for (JsonElement e : rows(server, "search_history")) {
                JsonObject row = e.getAsJsonObject();
                if (text(row, "UserID").equals(text(request.user, "UserID"))) {
                    history.add(0, text(row, "内容"));
                }
            }
            return history;
        });

        // 统计卡片的搜索: type 1 电房状态 / 3 用电量 → 电房, 2 电压电流功率因数 → 电表
        server.on("Index/get_roomlist", true, request -> {
            String text = request.get("text") == null ? "" : request.get("text").trim();
            String type = request.opt("type");
            JsonArray list = new JsonArray();
            for (JsonObject room : server.roomsOf(request.user)) {
                String name = text(room, "配电房名称");
                if ("2".equals(type)) {
                    for (JsonElement e : rows(server, "devices")) {
                        JsonObject device = e.getAsJsonObject();
                        String full = name + " " + text(device, "设备名称");
                        if (text(device, "RoomID").equals(text(room, "RoomID")) && isMeter(device) && full.contains(text)) {
                            list.add(result(text(device, "DeviceID"), full, type));
                        }
                    }
                } else if (name.contains(text)) {
                    list.add(result(text(room, "RoomID"), name, type == null ? "1" : type));
                }
            }
            remember(server, request.user, text);
            return list;
        });
    }

    private static JsonObject result(String id, String name, String type) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("名称", name);
        card.addProperty("type", type);
        return card;
    }

    /** The posted data[<type>][i] fields as {type, value}. */
    private static List<String[]> posted(BackendServer.Request request) {
        List<String[]> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : request.form.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("data[") && key.indexOf(']') > 5) {
                for (String value : e.getValue()) {
                    list.add(new String[]{key.substring(5, key.indexOf(']')), value});
                }
            }
        }
        return list;
    }

    /** The user's chosen cards (the live array in the db). */
    private static JsonArray chosen(BackendServer server, JsonObject user) {
        JsonArray all = server.db.getAsJsonObject("cards").getAsJsonArray("已选");
        for (JsonElement e : all) {
            if (text(e.getAsJsonObject(), "用户ID").equals(text(user, "UserID"))) {
                return e.getAsJsonObject().getAsJsonArray("卡片");
            }
        }
        JsonObject row = new JsonObject();
        row.add("用户ID", user.get("UserID"));
        row.add("卡片", new JsonArray());
        all.add(row);
        return row.getAsJsonArray("卡片");
    }

    private static int find(JsonArray cards, String kind, String userId) {
        for (int i = 0; i < cards.size(); i++) {
            JsonObject card = cards.get(i).getAsJsonObject();
            if (text(card, "type").equals(kind) && text(card, "UserID").equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds a search text to the user's history (once, newest last, at most HISTORY_SIZE). */
    private static void remember(BackendServer server, JsonObject user, String text) {
        if (text.isEmpty()) {
            return;
        }
        if (!server.db.has("search_history")) {
            server.db.add("search_history", new JsonArray());
        }
        JsonArray history = server.table("search_history");
        String userId = text(user, "UserID");
        int count = 0;
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject row = history.get(i).getAsJsonObject();
            if (text(row, "UserID").equals(userId)) {
                if (text(row, "内容").equals(text) || ++count >= HISTORY_SIZE) {
                    history.remove(i);
                }
            }
        }
        JsonObject row = new JsonObject();
        row.add("UserID", user.get("UserID"));
        row.addProperty("内容", text);
        history.add(row);
    }

    private static String kindTitle(String kind) {
        return KIND_TITLES.get(KINDS.indexOf(kind));
    }

    private static String scopeName(String scope) {
        return scope.contains("/") ? scope.substring(scope.indexOf('/') + 1) : "全市";
    }

    /** The user's rooms a scope ("<市>" or "<市>/<区>") covers. */
    private static List<JsonObject> scopeRooms(BackendServer server, JsonObject user, String scope) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : server.roomsOf(user)) {
            String city = text(room, "市");
            if (scope.equals(city) || scope.equals(city + "/" + text(room, "区"))) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    private static boolean isMeter(JsonObject device) {
        int type = device.get("设备类型").getAsInt();
        return type == 1 || type == 3 || type == 100;
    }

    /** The card with its figures (the Home*Model of its type), or null where its room or device is gone. */
    private static JsonObject figures(BackendServer server, JsonObject user, JsonObject card, LocalDateTime now) {
        String kind = text(card, "type");
        String id = text(card, "UserID");
        JsonObject model = new JsonObject();
        model.addProperty("datatype", kind);
        model.addProperty("UserID", id);
        if (KINDS.contains(kind)) {
            List<JsonObject> rooms = scopeRooms(server, user, id);
            model.addProperty("title", kindTitle(kind) + "(" + (id.contains("/") ? scopeName(id) : id) + ")");
            List<String> roomIds = new ArrayList<>();
            for (JsonObject room : rooms) {
                roomIds.add(text(room, "RoomID"));
            }
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : rows(server, "orders")) {
                if (roomIds.contains(text(e.getAsJsonObject(), "RoomID"))) {
                    orders.add(e.getAsJsonObject());
                }
            }
            switch (kind) {
                case "kehu":
                    kehu(server, rooms, roomIds, model, now);
                    break;
                case "shebei":
                    shebei(server, roomIds, model);
                    break;
                case "yunying":
                    yunying(server, rooms, roomIds, orders, model, now);
                    break;
                case "order":
                    for (int i = 0; i < STATUS.length; i++) {
                        model.addProperty(STATUS[i], 0);
                    }
                    for (JsonObject order : orders) {
                        int status = number(text(order, "工单状态"));
                        if (status >= 0 && status < STATUS.length) {
                            model.addProperty(STATUS[status], model.get(STATUS[status]).getAsInt() + 1);
                        }
                    }
                    break;
                case "info":
                    info(orders, model);
                    break;
                default:
                    work(server, user, roomIds, orders, model, now);
                    break;
            }
        } else {
            String name;
            JsonObject room = null;
            DeviceReadings device = null;
            if (DEVICE_TYPES.contains(kind)) {
                JsonObject row = server.find("devices", "DeviceID", id);
                if (row == null || !visible(server, user, text(row, "RoomID"))) {
                    return null;
                }
                device = new DeviceReadings(row);
                name = text(server.find("rooms", "RoomID", text(row, "RoomID")), "配电房名称") + " " + text(row, "设备名称");
            } else {
                if (!visible(server, user, id)) {
                    return null;
                }
                room = server.find("rooms", "RoomID", id);
                name = text(room, "配电房名称");
            }
            model.addProperty("title", TAGS.get(TAG_TYPES.indexOf(kind)) + "(" + name + ")");
            LocalDate today = now.toLocalDate();
            switch (kind) {
                case "dianfang":
                    model.addProperty("状态", RoomActions.statusText(room));
                    model.addProperty("安全运行天数", room.get("安全运行天数").getAsInt());
                    break;
                case "riyong":
                    model.addProperty("time", RoomActions.SHOWN.format(now));
                    model.addProperty("riyong", String.format(Locale.ROOT, "%.2f", use(server, id, today.atStartOfDay(), now, now)));
                    break;
                case "dianya":
                case "dianliu":
                case "gonglv":
                    model.addProperty("time", DATE.format(today));
                    String[] keys = kind.equals("gonglv") ? new String[]{"总功率因数"}
                            : kind.equals("dianya") ? new String[]{"A相电压", "B相电压", "C相电压"} : new String[]{"A相电流", "B相电流", "C相电流"};
                    for (String key : keys) {
                        JsonArray values = new JsonArray();
                        for (int hour = 0; hour < 24; hour++) {
                            values.add(Float.parseFloat(DeviceReadings.format(key, device.value(key, today, hour * 60))));
                        }
                        model.add(key, values);
                    }
                    break;
                default:
                    // 周: 近 7 天每 6 小时; 月: 近 30 天每天; 半年: 近 26 周每周
                    int count = kind.equals("zhouyong") ? 28 : kind.equals("yueyong") ? 30 : 26;
                    int hours = kind.equals("zhouyong") ? 6 : kind.equals("yueyong") ? 24 : 24 * 7;
                    LocalDateTime start = today.plusDays(1).atStartOfDay().minusHours((long) count * hours);
                    JsonArray data = new JsonArray();
                    JsonArray labels = new JsonArray();
                    for (int i = 0; i < count; i++) {
                        LocalDateTime from = start.plusHours((long) i * hours);
                        data.add(Float.parseFloat(String.format(Locale.ROOT, "%.2f", use(server, id, from, from.plusHours(hours), now))));
                        labels.add(MONTH_DAY.format(from) + (hours == 6 ? " " + from.getHour() + "时" : ""));
                    }
                    model.addProperty("time", DATE.format(start) + "至" + DATE.format(today));
                    model.add("data", data);
                    model.add("datas", labels);
                    break;
            }
        }
        model.addProperty("texttitle", text(model, "title"));
        return model;
    }

    private static boolean visible(BackendServer server, JsonObject user, String roomId) {
        for (JsonObject room : server.roomsOf(user)) {
            if (text(room, "RoomID").equals(roomId)) {
                return true;
            }
        }
        return false;
    }

    /** A room's use (kWh, its 总表 meters) between two moments, not counting after now. */
    private static double use(BackendServer server, String roomId, LocalDateTime from, LocalDateTime to, LocalDateTime now) {
        if (to.isAfter(now)) {
            to = now;
        }
        double total = 0;
        for (JsonElement e : rows(server, "devices")) {
            JsonObject row = e.getAsJsonObject();
            if (!text(row, "RoomID").equals(roomId) || !text(row, "总表").equals("1")) {
                continue;
            }
            DeviceReadings meter = new DeviceReadings(row);
            for (LocalDate day = from.toLocalDate(); to.isAfter(day.atStartOfDay()); day = day.plusDays(1)) {
                int begin = day.equals(from.toLocalDate()) ? from.getHour() * 60 + from.getMinute() : 0;
                int end = day.equals(to.toLocalDate()) ? to.getHour() * 60 + to.getMinute() : 1440;
                total += meter.energyInDay(day, end) - meter.energyInDay(day, begin);
            }
        }
        return total;
    }

    private static void kehu(BackendServer server, List<JsonObject> rooms, List<String> roomIds, JsonObject model, LocalDateTime now) {
        String month = now.toString().substring(0, 7);
        int customers = 0;
        int newCustomers = 0;
        for (JsonElement e : rows(server, "users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("用户类型").getAsInt() != 5) {
                continue;
            }
            String first = null;
            for (JsonObject room : server.roomsOf(user)) {
                if (roomIds.contains(text(room, "RoomID")) && (first == null || text(room, "维护合同开始时间").compareTo(first) < 0)) {
                    first = text(room, "维护合同开始时间");
                }
            }
            if (first != null) {
                customers++;
                if (first.startsWith(month)) {
                    newCustomers++;
                }
            }
        }
        int newRooms = 0;
        for (JsonObject room : rooms) {
            if (text(room, "维护合同开始时间").startsWith(month)) {
                newRooms++;
            }
        }
        model.addProperty("用户数", customers);
        model.addProperty("电房数", rooms.size());
        model.addProperty("本月新增", newCustomers);
        model.addProperty("电房本月新增", newRooms);
    }

    private static void shebei(BackendServer server, List<String> roomIds, JsonObject model) {
        int transformers = 0;
        int capacity = 0;
        int high = 0;
        int low = 0;
        for (JsonElement e : rows(server, "devices")) {
            JsonObject device = e.getAsJsonObject();
            if (!roomIds.contains(text(device, "RoomID"))) {
                continue;
            }
            String place = text(device, "安装位置");
            if (place.equals("变压器")) {
                transformers++;
                capacity += number(text(device, "变压器容量"));
            } else if (place.equals("高压柜")) {
                high++;
            } else if (place.equals("低压柜")) {
                low++;
            }
        }
        model.addProperty("变压器总数", transformers);
        model.addProperty("高压柜总数", high);
        model.addProperty("低压柜总数", low);
        model.addProperty("变压器总容量", capacity);
    }

    private static void yunying(BackendServer server, List<JsonObject> rooms, List<String> roomIds, List<JsonObject> orders, JsonObject model, LocalDateTime now) {
        int stars = 0;
        int rated = 0;
        for (JsonObject order : orders) {
            int star = number(text(order, "评论星数"));
            if (star > 0) {
                stars += star;
                rated++;
            }
        }
        int safeDays = 0;
        for (int i = 0; i < rooms.size(); i++) {
            int days = rooms.get(i).get("安全运行天数").getAsInt();
            safeDays = i == 0 ? days : Math.min(safeDays, days);
        }
        // 近 30 天用电量与之前 30 天相比
        double current = 0;
        double previous = 0;
        for (String roomId : roomIds) {
            current += use(server, roomId, now.minusDays(30), now, now);
            previous += use(server, roomId, now.minusDays(60), now.minusDays(30), now);
        }
        model.addProperty("星数", rated == 0 ? 0 : Math.round((float) stars / rated));
        model.addProperty("安全运行天数", safeDays);
        model.addProperty("对比上月", previous == 0 ? 0 : Math.round((current - previous) / previous * 10000) / 100.0);
    }

    /** 未指派 = 状态 0, 进行中 = 状态 1-3; 申请 = 类型 3, 提醒(告警) = 类型 2, 事件 = 类型 1. */
    private static void info(List<JsonObject> orders, JsonObject model) {
        String[] groups = {"未指派", "进行中"};
        String[] kinds = {"事件", "提醒", "申请"};
        for (String group : groups) {
            model.addProperty(group + "工单", 0);
            for (String kind : kinds) {
                model.addProperty(group + kind, 0);
            }
        }
        for (JsonObject order : orders) {
            int status = number(text(order, "工单状态"));
            int type = number(text(order, "工单类型"));
            String group = status == 0 ? "未指派" : status <= 3 ? "进行中" : null;
            if (group == null) {
                continue;
            }
            model.addProperty(group + "工单", model.get(group + "工单").getAsInt() + 1);
            if (type >= 1 && type <= 3) {
                String key = group + kinds[type - 1];
                model.addProperty(key, model.get(key).getAsInt() + 1);
            }
        }
    }

    /** 管理人员: 各维修人员本周每天的工单 (list1); 其他用户: 最近的工单 (list2). */
    private static void work(BackendServer server, JsonObject user, List<String> roomIds, List<JsonObject> orders, JsonObject model, LocalDateTime now) {
        if (user.get("用户类型").getAsInt() == 2) {
            LocalDate monday = now.toLocalDate().minusDays(now.getDayOfWeek().getValue() - 1);
            JsonArray list = new JsonArray();
            for (JsonElement e : rows(server, "users")) {
                JsonObject worker = e.getAsJsonObject();
                boolean covers = false;
                for (JsonObject room : server.roomsOf(worker)) {
                    covers |= roomIds.contains(text(room, "RoomID"));
                }
                if (worker.get("用户类型").getAsInt() != 4 || !covers) {
                    continue;
                }
                // 有进行中(状态 1-3)的工单即为忙碌
                boolean busy = false;
                int[] perDay = new int[7];
                for (JsonObject order : orders) {
                    if (text(order, "指派人员ID").equals(text(worker, "UserID"))) {
                        int status = number(text(order, "工单状态"));
                        busy |= status >= 1 && status <= 3;
                        String time = text(order, "预执行时间").isEmpty() ? text(order, "生成时间") : text(order, "预执行时间");
                        for (int d = 0; d < 7; d++) {
                            if (time.startsWith(DATE.format(monday.plusDays(d)))) {
                                perDay[d]++;
                            }
                        }
                    }
                }
                JsonArray dates = new JsonArray();
                JsonArray counts = new JsonArray();
                for (int d = 0; d < 7; d++) {
                    dates.add(String.valueOf(monday.plusDays(d).getDayOfMonth()));
                    counts.add(perDay[d]);
                }
                JsonObject item = new JsonObject();
                item.add("UserID", worker.get("UserID"));
                item.add("用户显示名称", worker.get("用户显示名称"));
                item.add("本周日期", dates);
                item.add("本周工单", counts);
                item.addProperty("本周状态", busy ? "忙碌" : "空闲");
                list.add(item);
            }
            model.add("list1", list);
        } else {
            List<JsonObject> recent = new ArrayList<>(orders);
            recent.sort((a, b) -> text(b, "生成时间").compareTo(text(a, "生成时间")));
            JsonArray list = new JsonArray();
            String[] types = {"工单事件", "工单告警", "工单申请"};
            for (int i = 0; i < recent.size() && i < 5; i++) {
                JsonObject order = recent.get(i);
                int status = number(text(order, "工单状态"));
                int type = number(text(order, "工单类型"));
                JsonObject item = new JsonObject();
                item.addProperty("工单时间", text(order, "生成时间"));
                item.addProperty("工单状态", status >= 0 && status < STATUS.length ? STATUS[status] : "");
                item.addProperty("工单类型", type >= 1 && type <= 3 ? types[type - 1] : "");
                item.addProperty("配电房名称", text(order, "配电房名称"));
                item.addProperty("工单主题", text(order, "工单内容"));
                item.addProperty("工单编号", number(text(order, "工单编号")));
                list.add(item);
            }
            model.add("list2", list);
        }
    }
}
