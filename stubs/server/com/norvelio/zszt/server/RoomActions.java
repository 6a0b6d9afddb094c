/*
 * Part of the backend replacement (see BackendServer): the Room module.
 * Tables: rooms, subrooms (DeviceID = sub-room id, RoomID), devices (see DeviceReadings), photos
 * and videos (one row per camera schedule: 天 = day offsets from today, 时刻 = HHmm times; 类别 1
 * timed / 2 alarm photo). orders and monthly (server-b) are only read here.
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class RoomActions {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(final BackendServer server) {
        // 管辖的城市: 用户可见电房所在的市, 不重复
        server.on("Room/index_citylist", true, request -> {
            List<String> cities = new ArrayList<>();
            for (JsonObject room : server.roomsOf(request.user)) {
                String city = room.get("市").getAsString();
                if (!cities.contains(city)) {
                    cities.add(city);
                }
            }
            return cities;
        });

        // 电房区域: type 1 地图(按 level 汇总), 2 列表(区 -> 社区 -> 电房), 3 区名
        server.on("Room/room_getarea", true, request -> {
            String type = request.require("type");
            String city = request.opt("city");
            String area = request.opt("area");
            String status = request.opt("status");
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : server.roomsOf(request.user)) {
                if ((city == null || city.equals(text(room, "市"))) && (area == null || area.equals(text(room, "区")))) {
                    rooms.add(room);
                }
            }
            JsonObject answer = new JsonObject();
            if (type.equals("3")) {
                JsonArray areas = new JsonArray();
                List<String> names = new ArrayList<>();
                for (JsonObject room : rooms) {
                    if (!names.contains(text(room, "区"))) {
                        names.add(text(room, "区"));
                        JsonObject item = new JsonObject();
                        item.addProperty("区", text(room, "区"));
                        areas.add(item);
                    }
                }
                answer.add("area", areas);
            } else if (type.equals("2")) {
                // 列表的状态码: 0 正常 1 提醒 2 告警 3 申请
                for (JsonObject room : rooms) {
                    if (status != null && !status.equals(text(room, "状态"))) {
                        continue;
                    }
                    if (!answer.has(text(room, "区"))) {
                        answer.add(text(room, "区"), new JsonObject());
                    }
                    JsonObject neighbourhoods = answer.getAsJsonObject(text(room, "区"));
                    if (!neighbourhoods.has(text(room, "社区"))) {
                        neighbourhoods.add(text(room, "社区"), new JsonArray());
                    }
                    neighbourhoods.getAsJsonArray(text(room, "社区")).add(roomView(room));
                }
            } else if (type.equals("1")) {
                int level = request.getInt("level", 0);
                String erection = request.opt("erection");
                // 地图的状态码: 1 正常 2 告警 3 申请 4 提醒
                String listStatus = status == null ? null : status.equals("1") ? "0" : status.equals("4") ? "1" : status;
                Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
                String groupKey = level == 0 ? "市" : level == 1 ? "区" : "产权方";
                for (JsonObject room : rooms) {
                    if ((listStatus != null && !listStatus.equals(text(room, "状态")))
                            || (level == 3 && erection != null && !erection.equals(text(room, "产权方")))) {
                        continue;
                    }
                    String key = level == 3 ? text(room, "RoomID") : text(room, groupKey);
                    groups.computeIfAbsent(key, k -> new ArrayList<>()).add(room);
                }
                JsonArray markers = new JsonArray();
                for (List<JsonObject> group : groups.values()) {
                    JsonObject first = group.get(0);
                    JsonObject marker = new JsonObject();
                    double lat = 0;
                    double lng = 0;
                    for (JsonObject room : group) {
                        lat += Double.parseDouble(text(room, "lat"));
                        lng += Double.parseDouble(text(room, "lng"));
                    }
                    // 应用以 LatLng(lng, lat) 取点: lng 一栏放纬度, lat 一栏放经度
                    marker.addProperty("lng", String.valueOf(lat / group.size()));
                    marker.addProperty("lat", String.valueOf(lng / group.size()));
                    marker.addProperty("市", text(first, "市"));
                    if (level >= 1) {
                        marker.addProperty("区", text(first, "区"));
                    }
                    if (level >= 2) {
                        marker.addProperty("产权方", text(first, "产权方"));
                    }
                    if (level == 3) {
                        String code = text(first, "状态");
                        marker.addProperty("RoomID", first.get("RoomID").getAsInt());
                        marker.addProperty("配电房名称", text(first, "配电房名称"));
                        marker.addProperty("状态", code.equals("0") ? "1" : code.equals("1") ? "4" : code);
                    } else {
                        marker.addProperty("个数", group.size());
                    }
                    markers.add(marker);
                }
                answer.add(level == 3 ? "roomdata" : "area", markers);
            } else {
                throw new BackendServer.Failure("type 参数错误");
            }
            return answer;
        });

        // 电房详情: 基本信息, 环境卡片, 最近照片与视频, 待办工单, 工单报告, 月报
        server.on("Room/roominfo", true, request -> {
            JsonObject room = room(server, request.user, request.require("roomid"));
            String roomId = text(room, "RoomID");
            LocalDateTime now = LocalDateTime.now();
            JsonObject answer = new JsonObject();
            answer.add("roominfo", roomView(room));

            List<JsonObject> pics = photos(server, roomId, 0, now);
            String latest = pics.isEmpty() ? null : text(pics.get(pics.size() - 1), "time");
            JsonObject photo = new JsonObject();
            JsonArray latestPics = new JsonArray();
            for (JsonObject pic : pics) {
                if (pic.get("time").getAsString().equals(latest)) {
                    latestPics.add(pic);
                }
            }
            photo.addProperty("time", latest == null ? "" : SHOWN.format(LocalDateTime.parse(latest, MINUTE)));
            photo.add("pics", latestPics);
            answer.add("photo", photo);

            JsonArray top = new JsonArray();
            for (JsonElement e : rows(server, "devices")) {
                JsonObject device = e.getAsJsonObject();
                if (text(device, "RoomID").equals(roomId) && device.get("设备类型").getAsInt() == DeviceReadings.TEMPERATURE) {
                    JsonObject reading = new DeviceReadings(device).realtime(now);
                    JsonObject card = new JsonObject();
                    card.addProperty("phonourl", latestPics.size() == 0 ? "" : text(latestPics.get(0).getAsJsonObject(), "phonourl"));
                    card.addProperty("decivename", text(device, "设备名称"));
                    card.addProperty("decivetime", latestPics.size() == 0 ? "" : text(latestPics.get(0).getAsJsonObject(), "decivetime"));
                    card.add("温度", reading.get("温度"));
                    card.add("湿度", reading.get("湿度"));
                    card.addProperty("门禁开关", 1);
                    top.add(card);
                }
            }
            answer.add("top", top);

            List<JsonObject> videoList = videos(server, roomId, null, null, now);
            JsonArray videos = new JsonArray();
            for (int i = videoList.size() - 1; i >= 0 && videos.size() < 3; i--) {
                videoList.get(i).remove("类型");
                videos.add(videoList.get(i));
            }
            JsonObject video = new JsonObject();
            video.add("videos", videos);
            answer.add("video", video);

            // 待办工单: 未处理完的(状态 0-3); 工单报告: 已处理的, 最近的在前
            JsonArray order = new JsonArray();
            List<JsonObject> reports = new ArrayList<>();
            for (JsonElement e : rows(server, "orders")) {
                JsonObject row = e.getAsJsonObject();
                if (!text(row, "RoomID").equals(roomId)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("工单编号", number(text(row, "工单编号")));
                item.addProperty("RoomID", room.get("RoomID").getAsInt());
                item.addProperty("工单描述", text(row, "工单描述").isEmpty() ? text(row, "工单内容") : text(row, "工单描述"));
                item.addProperty("工单类型", number(text(row, "工单类型")));
                item.addProperty("工单状态", number(text(row, "工单状态")));
                if (number(text(row, "工单状态")) < 4) {
                    order.add(item);
                } else {
                    item.addProperty("上传时间", text(row, "已处理时间"));
                    reports.add(item);
                }
            }
            reports.sort((a, b) -> text(b, "上传时间").compareTo(text(a, "上传时间")));
            answer.add("order", order);
            answer.add("orderreport", limit(reports, 3));

            List<JsonObject> months = new ArrayList<>();
            for (JsonElement e : rows(server, "monthly")) {
                JsonObject row = e.getAsJsonObject();
                if (text(row, "RoomID").equals(roomId)) {
                    String time = text(row, "月报时间");
                    JsonObject item = new JsonObject();
                    item.addProperty("月报编号", number(text(row, "月报编号")));
                    item.addProperty("月报时间", time);
                    item.addProperty("title", time.length() >= 7 ? time.substring(0, 4) + "年" + time.substring(5, 7) + "月用电服务月报" : time + "月报");
                    months.add(item);
                }
            }
            months.sort((a, b) -> text(b, "月报时间").compareTo(text(a, "月报时间")));
            answer.add("monthreport", limit(months, 3));
            return answer;
        });

        // 电房的分区(SubRoomModel)
        server.on("Room/get_subrooms", true, request -> {
            String roomId = text(room(server, request.user, request.require("roomid")), "RoomID");
            JsonArray list = new JsonArray();
            for (JsonElement e : rows(server, "subrooms")) {
                JsonObject sub = e.getAsJsonObject();
                if (text(sub, "RoomID").equals(roomId)) {
                    JsonObject item = new JsonObject();
                    item.add("DeviceID", sub.get("DeviceID"));
                    item.add("设备名称", sub.get("设备名称"));
                    list.add(item);
                }
            }
            return list;
        });

        // 分区内的监测设备(WorkStatusListDevModel), 没有时是一句提示
        server.on("Room/get_subroomdevices", true, request -> {
            JsonObject sub = server.find("subrooms", "DeviceID", request.require("subroomid"));
            if (sub == null) {
                throw new BackendServer.Failure("位置不存在");
            }
            room(server, request.user, text(sub, "RoomID"));
            JsonArray list = new JsonArray();
            for (JsonElement e : rows(server, "devices")) {
                JsonObject device = e.getAsJsonObject();
                if (text(device, "SubRoomID").equals(text(sub, "DeviceID"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"设备名称", "上层设备ID", "DeviceID", "TerminalID", "设备通信状态", "设备类型", "二级菜单"}) {
                        item.add(key, device.get(key));
                    }
                    list.add(item);
                }
            }
            if (list.size() == 0) {
                return "当前位置没有安装监测设备";
            }
            return list;
        });

        // 设备的支路(WorkStatusBranchDevModel)
        server.on("Room/seconddatalist", true, request -> {
            JsonObject device = device(server, request.user, request.require("deviceid"));
            return device.has("支路") ? device.get("支路") : new JsonArray();
        });

        // 直流/交流回路设备的实时数据, 带当天逐时的曲线
        server.on("Room/realdatainfo", true, request -> {
            DeviceReadings readings = new DeviceReadings(device(server, request.user, request.require("deviceid")));
            LocalDateTime now = LocalDateTime.now();
            JsonObject model = readings.realtime(now);
            readings.addToday(model, now);
            return model;
        });

        // 设备的实时数据: 电表, 45 逆变器, 50 测温
        server.on("Room/get_devicerealtimedata", true, request ->
                new DeviceReadings(device(server, request.user, request.require("deviceid"))).realtime(LocalDateTime.now()));

        // 某天(time=yyyyMMdd, 空为今天)的整点 / 5 分钟历史数据
        server.on("Room/get_hourhistorydata", true, request -> history(server, request, false));
        server.on("Room/get_fullhistorydata", true, request -> history(server, request, true));

        // 监控照片: type 0 全部, 1 某天(time)的定时照片, 2 time1..time2 的告警照片
        server.on("Room/get_pic", true, request -> {
            String roomId = text(room(server, request.user, request.require("roomid")), "RoomID");
            String type = request.require("type");
            String from = type.equals("1") ? request.require("time") : type.equals("2") ? request.opt("time1") : null;
            String to = type.equals("1") ? from : type.equals("2") ? request.opt("time2") : null;
            JsonObject groups = new JsonObject();
            for (JsonObject pic : photos(server, roomId, Integer.parseInt(type), LocalDateTime.now())) {
                String stamp = text(pic, "time");
                String day = stamp.substring(0, 8);
                if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) {
                    continue;
                }
                if (!groups.has(day)) {
                    groups.add(day, new JsonObject());
                }
                JsonObject times = groups.getAsJsonObject(day);
                if (!times.has(stamp)) {
                    times.add(stamp, new JsonArray());
                }
                times.getAsJsonArray(stamp).add(pic);
            }
            JsonObject answer = new JsonObject();
            answer.add("pic", groups);
            return answer;
        });

        // 监控视频: time1..time2(yyyyMMdd, 可缺)内的录像, 按类型分组, 最近的在前(应用高亮并播放第一条)
        server.on("Room/get_media", true, request -> {
            String roomId = text(room(server, request.user, request.require("roomid")), "RoomID");
            JsonArray types = new JsonArray();
            JsonObject byType = new JsonObject();
            for (JsonElement e : rows(server, "videos")) {
                JsonObject row = e.getAsJsonObject();
                if (text(row, "RoomID").equals(roomId) && !byType.has(text(row, "类型"))) {
                    types.add(text(row, "类型"));
                    byType.add(text(row, "类型"), new JsonArray());
                }
            }
            List<JsonObject> videoList = videos(server, roomId, request.opt("time1"), request.opt("time2"), LocalDateTime.now());
            for (int i = videoList.size() - 1; i >= 0; i--) {
                byType.getAsJsonArray(videoList.get(i).remove("类型").getAsString()).add(videoList.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("videotype", types);
            answer.add("video", byType);
            return answer;
        });
    }

    private static JsonObject history(BackendServer server, BackendServer.Request request, boolean fiveMinutes) {
        JsonObject device = device(server, request.user, request.require("deviceid"));
        String time = request.opt("time");
        LocalDate day;
        try {
            day = time == null ? LocalDate.now() : LocalDate.parse(time, DAY);
        } catch (RuntimeException e) {
            throw new BackendServer.Failure("日期格式错误");
        }
        return new DeviceReadings(device).history(day, fiveMinutes, LocalDateTime.now());
    }

    // ---- helpers, also used by IndexActions ----

    /** The table, or an empty one where the seed has none (orders and monthly belong to server-b). */
    static JsonArray rows(BackendServer server, String name) {
        JsonElement table = server.db.get(name);
        return table == null || !table.isJsonArray() ? new JsonArray() : table.getAsJsonArray();
    }

    /** The field as text ("" where absent or null). */
    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray limit(List<JsonObject> list, int size) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < list.size() && i < size; i++) {
            array.add(list.get(i));
        }
        return array;
    }

    /** A room the user may see, or status 0. */
    static JsonObject room(BackendServer server, JsonObject user, String roomId) {
        for (JsonObject room : server.roomsOf(user)) {
            if (text(room, "RoomID").equals(roomId)) {
                return room;
            }
        }
        throw new BackendServer.Failure("电房不存在或无权查看");
    }

    /** A device in a room the user may see, or status 0. */
    static JsonObject device(BackendServer server, JsonObject user, String deviceId) {
        JsonObject device = server.find("devices", "DeviceID", deviceId);
        if (device == null) {
            throw new BackendServer.Failure("设备不存在");
        }
        room(server, user, text(device, "RoomID"));
        return device;
    }

    /** 电房状态 as the app's status labels: 状态 0 正常 / 1 提醒 / 2 告警 / 3 申请, 在线状态 0 离线. */
    static String statusText(JsonObject room) {
        if (room.has("在线状态") && room.get("在线状态").getAsInt() == 0) {
            return "终端离线";
        }
        switch (text(room, "状态")) {
            case "1":
                return "存在提醒";
            case "2":
                return "存在告警";
            case "3":
                return "存在申请";
            default:
                return "状态正常";
        }
    }

    /** The room as a RoomModel: status label, and lng/lat as the app reads them (lng = latitude). */
    static JsonObject roomView(JsonObject room) {
        JsonObject view = room.deepCopy();
        view.addProperty("电房状态", statusText(room));
        view.addProperty("lng", text(room, "lat"));
        view.addProperty("lat", text(room, "lng"));
        return view;
    }

    /**
     * The room's photos up to now as PhotoModel (time = yyyyMMddHHmm), oldest first; 类别 0 = all,
     * 1 timed, 2 alarm.
     */
    static List<JsonObject> photos(BackendServer server, String roomId, int kind, LocalDateTime now) {
        TreeMap<String, List<JsonObject>> sorted = new TreeMap<>();
        JsonArray table = rows(server, "photos");
        for (int i = 0; i < table.size(); i++) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (!text(row, "RoomID").equals(roomId) || (kind != 0 && row.get("类别").getAsInt() != kind)) {
                continue;
            }
            for (LocalDateTime at : schedule(row, now)) {
                JsonObject pic = new JsonObject();
                String stamp = MINUTE.format(at);
                pic.addProperty("time", stamp);
                pic.addProperty("phonourl", "{base}img/photo_" + roomId + "_" + i + "_" + stamp + ".png");
                pic.addProperty("phonotype", text(row, "phonotype"));
                pic.addProperty("decivename", text(row, "decivename"));
                pic.addProperty("decivetime", SHOWN.format(at));
                pic.addProperty("ordernum", text(row, "ordernum"));
                sorted.computeIfAbsent(stamp, k -> new ArrayList<>()).add(pic);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> pics : sorted.values()) {
            list.addAll(pics);
        }
        return list;
    }

    /** The room's videos up to now between two days (yyyyMMdd, either may be null) as VideoModel, oldest first. */
    static List<JsonObject> videos(BackendServer server, String roomId, String from, String to, LocalDateTime now) {
        TreeMap<String, List<JsonObject>> sorted = new TreeMap<>();
        JsonArray table = rows(server, "videos");
        for (int i = 0; i < table.size(); i++) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (!text(row, "RoomID").equals(roomId)) {
                continue;
            }
            for (LocalDateTime at : schedule(row, now)) {
                String day = DAY.format(at);
                if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) {
                    continue;
                }
                String stamp = MINUTE.format(at);
                JsonObject video = new JsonObject();
                video.addProperty("number", text(row, "number"));
                video.addProperty("url", "{base}video/video_" + roomId + "_" + i + "_" + stamp + ".mp4");
                video.addProperty("time", SHOWN.format(at));
                video.addProperty("类型", text(row, "类型"));
                sorted.computeIfAbsent(stamp, k -> new ArrayList<>()).add(video);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> videos : sorted.values()) {
            list.addAll(videos);
        }
        return list;
    }

    /** The moments of a photo/video row: each day offset (天) at each time (时刻), not after now. */
    private static List<LocalDateTime> schedule(JsonObject row, LocalDateTime now) {
        List<LocalDateTime> moments = new ArrayList<>();
        for (JsonElement offset : row.getAsJsonArray("天")) {
            LocalDate day = now.toLocalDate().plusDays(offset.getAsInt());
            for (JsonElement time : row.getAsJsonArray("时刻")) {
                String hhmm = time.getAsString();
                LocalDateTime at = day.atTime(Integer.parseInt(hhmm.substring(0, 2)), Integer.parseInt(hhmm.substring(2)));
                if (!at.isAfter(now)) {
                    moments.add(at);
                }
            }
        }
        return moments;
    }
}
