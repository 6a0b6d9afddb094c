/*
 * Part of the backend replacement (see BackendServer): the InfoCentreNew module (work orders, their
 * reports, events, reminders and monthly reports). Tables: orders, ratings, events, reminds, monthly.
 * The order helpers below are shared with InfoCentreActions and RoomOrderActions.
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;

class InfoCentreNewActions {

    /** 工单状态 0..6 的名称 */
    static final String[] STATUS = {"未指派", "已指派", "已领取", "已到达", "已处理", "已确认", "已评价"};
    /** monthlyAdvise 的 type 1..4 对应的建议字段 */
    private static final String[] ADVICE = {"用电信息建议", "电能质量建议", "合理用电建议", "安全用电建议"};
    private static final String[] TIMELINE = {"生成时间", "指派时间", "领取时间", "已到达时间", "已处理时间", "已确认时间", "已评论时间",
            "生成操作人", "指派操作人", "领取操作人", "到达操作人", "处理操作人", "确认操作人", "评价操作人"};

    static void register(final BackendServer server) {
        for (JsonElement e : server.table("monthly")) {
            fillMonthly(server, e.getAsJsonObject());
        }

        // 工单列表: 维修人员看指派给自己的, 其他用户看所管电房的; 只列未确认的(状态0-4), 按条件筛选, 分页
        server.on("InfoCentreNew/orderList", true, request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : ordersOf(server, request.user)) {
                if (num(order, "工单状态") <= 4 && matches(order, request, "生成时间")) {
                    rows.add(order);
                }
            }
            rows.sort(newestFirst("生成时间"));
            JsonObject answer = new JsonObject();
            answer.add("list", page(rows, request.getInt("pageNum", 1), request.getInt("numPerPage", 20)));
            return answer;
        });
        // 工单报告列表(已处理/已确认/已评价), 数组
        server.on("InfoCentreNew/reportList", true, request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : ordersOf(server, request.user)) {
                if (num(order, "工单状态") >= 4 && matches(order, request, "已处理时间")) {
                    JsonObject row = order.deepCopy();
                    row.addProperty("专变用户", text(server.find("rooms", "RoomID", text(order, "RoomID")), "产权方"));
                    rows.add(row);
                }
            }
            rows.sort(newestFirst("已处理时间"));
            return page(rows, request.getInt("numPage", 1), request.getInt("perPageNum", 10));
        });
        // 申请服务: 新的申请工单(类型3, 未指派)
        server.on("InfoCentreNew/orderApply", true, request -> {
            JsonObject room = room(server, request.user, request.require("roomId"));
            JsonObject service = server.find("services", "ServerID", request.require("serverId"));
            if (service == null) {
                throw new BackendServer.Failure("服务类型不存在");
            }
            String userName = request.require("userName");
            String phone = request.require("phone");
            String content = request.require("content");
            int id = 1000;
            for (JsonElement e : server.table("orders")) {
                id = Math.max(id, num(e.getAsJsonObject(), "工单编号"));
            }
            JsonObject order = new JsonObject();
            order.addProperty("工单编号", String.valueOf(id + 1));
            order.add("RoomID", room.get("RoomID"));
            order.add("配电房名称", room.get("配电房名称"));
            order.addProperty("工单状态", 0);
            order.addProperty("工单类型", 3);
            order.addProperty("等级", 4);
            order.addProperty("时限", 2);
            order.add("工单内容", service.get("服务类型名称"));
            order.add("ServerID", service.get("ServerID"));
            order.addProperty("工单描述", content);
            order.addProperty("申请联系人", userName);
            order.addProperty("申请联系电话", phone);
            order.add("工单定位", room.get("配电房名称"));
            order.addProperty("事件发生时间", request.require("time"));
            step(order, request.user, "生成时间", "生成操作人");
            server.table("orders").add(order);
            JsonObject answer = new JsonObject();
            answer.add("工单编号", order.get("工单编号"));
            return answer;
        });
        // 领取工单: 已指派 -> 已领取
        server.on("InfoCentreNew/orderReceive", true, request -> {
            JsonObject order = order(server, request.user, request.require("orderId"));
            requireAssignee(request.user, order);
            if (num(order, "工单状态") != 1) {
                throw new BackendServer.Failure("工单当前状态不能领取");
            }
            order.addProperty("工单状态", 2);
            step(order, request.user, "领取时间", "领取操作人");
            return "";
        });
        // 到达签到: 已领取 -> 已到达
        server.on("InfoCentreNew/orderReach", true, request -> {
            JsonObject order = order(server, request.user, request.require("orderId"));
            requireAssignee(request.user, order);
            if (num(order, "工单状态") != 2) {
                throw new BackendServer.Failure("工单当前状态不能签到");
            }
            order.addProperty("工单状态", 3);
            order.addProperty("签到lat", request.opt("lat"));
            order.addProperty("签到lng", request.opt("lng"));
            step(order, request.user, "已到达时间", "到达操作人");
            return "";
        });
        // 工单详情: 按工单编号, 或按事件找它生成的工单
        server.on("InfoCentreNew/orderDetail", true, request -> {
            JsonObject order;
            if (request.opt("eventId") != null) {
                JsonObject event = event(server, request.user, request.opt("eventId"));
                order = server.find("orders", "EventId", text(event, "EventId"));
                if (order == null) {
                    throw new BackendServer.Failure("该事件未生成工单");
                }
            } else {
                order = order(server, request.user, request.require("orderId"));
            }
            JsonObject answer = new JsonObject();
            answer.add("order", order);
            return answer;
        });
        // 工单进度: 各步的时间和操作人
        server.on("InfoCentreNew/orderStatus", true, request -> {
            JsonObject order = order(server, request.user, request.require("orderId"));
            JsonObject answer = new JsonObject();
            answer.add("工单编号", order.get("工单编号"));
            answer.add("工单状态", order.get("工单状态"));
            for (String key : TIMELINE) {
                if (order.has(key)) {
                    answer.add(key, order.get(key));
                }
            }
            return answer;
        });
        // 提交/修改处理报告: 四项文字和新图片(Base64, 逗号分隔), 已领取/已到达 -> 已处理
        server.on("InfoCentreNew/orderDeal", true, request -> {
            JsonObject order = order(server, request.user, request.require("orderId"));
            requireAssignee(request.user, order);
            int state = num(order, "工单状态");
            if (state < 2 || state > 4) {
                throw new BackendServer.Failure("工单当前状态不能提交报告");
            }
            String[] texts = {request.require("text1"), request.require("text2"), request.require("text3"), request.require("text4")};
            addPictures(server, order, request.opt("pics"));
            order.addProperty("故障判断", texts[0]);
            order.addProperty("故障处理", texts[1]);
            order.addProperty("故障处理结果", texts[2]);
            order.addProperty("更换元器件", texts[3]);
            if (state < 4) {
                order.addProperty("工单状态", 4);
                step(order, request.user, "已处理时间", "处理操作人");
            } else {
                order.addProperty("工单更新时间", now());
            }
            return "";
        });
        // 删除报告图片
        server.on("InfoCentreNew/delReportPic", true, request -> {
            JsonObject order = order(server, request.user, request.require("orderId"));
            requireAssignee(request.user, order);
            if (num(order, "工单状态") > 4) {
                throw new BackendServer.Failure("工单已确认, 报告不能修改");
            }
            String name = imageName(request.require("pic"));
            JsonArray pics = order.has("上传报告图片") ? order.getAsJsonArray("上传报告图片") : new JsonArray();
            for (int i = 0; i < pics.size(); i++) {
                if (imageName(pics.get(i).getAsString()).equals(name)) {
                    pics.remove(i);
                    server.images.remove(name);
                    return "";
                }
            }
            throw new BackendServer.Failure("图片不存在");
        });
        // 确认工单: 已处理 -> 已确认
        server.on("InfoCentreNew/orderConfirm", true, request -> {
            confirm(order(server, request.user, request.require("orderId")), request.user);
            return "";
        });
        // 评价工单: 已确认 -> 已评价
        server.on("InfoCentreNew/orderEvaluate", true, request -> {
            JsonObject order = order(server, request.user, request.require("orderId"));
            if (num(request.user, "用户类型") != 5) {
                throw new BackendServer.Failure("只有专变用户可以评价工单");
            }
            if (num(order, "工单状态") != 5) {
                throw new BackendServer.Failure("工单当前状态不能评价");
            }
            int star = request.getInt("star", 0);
            if (star < 1 || star > 5) {
                throw new BackendServer.Failure("评分须为1到5星");
            }
            String content = request.require("content");
            order.addProperty("工单状态", 6);
            order.addProperty("评论星数", String.valueOf(star));
            order.addProperty("评论", content);
            order.add("评价UserID", request.user.get("UserID"));
            step(order, request.user, "已评论时间", "评价操作人");
            JsonObject rating = server.find("ratings", "工单编号", text(order, "工单编号"));
            if (rating == null) {
                rating = new JsonObject();
                rating.add("工单编号", order.get("工单编号"));
                server.table("ratings").add(rating);
            }
            for (String key : new String[]{"服务态度", "态度评分", "效率评分", "质量评分"}) {
                rating.addProperty(key, star);
            }
            rating.addProperty("评论", content);
            return "";
        });

        // 事件列表
        server.on("InfoCentreNew/eventList", true, request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.table("events")) {
                JsonObject event = e.getAsJsonObject();
                if (!canSeeRoom(server, request.user, text(event, "RoomID"))) {
                    continue;
                }
                JsonObject row = event.deepCopy();
                row.addProperty("生成工单", server.find("orders", "EventId", text(event, "EventId")) == null ? 0 : 1);
                if (equal(row, "RoomID", request.opt("roomId")) && equal(row, "EventId", request.opt("eventId"))
                        && like(row, request.opt("location"), "设备定位", "SOE定位") && like(row, request.opt("content"), "SOE内容", "SOE描述")
                        && inRange(text(row, "事件发生时间"), request.opt("start"), request.opt("end"))
                        && equal(row, "生成工单", request.opt("isOrder"))) {
                    rows.add(row);
                }
            }
            rows.sort(newestFirst("事件发生时间"));
            JsonObject answer = new JsonObject();
            answer.add("list", page(rows, request.getInt("pageNum", 1), request.getInt("numPerPage", 10)));
            return answer;
        });
        // 事件详情
        server.on("InfoCentreNew/eventDetail", true, request -> {
            JsonObject event = event(server, request.user, request.require("eventId")).deepCopy();
            event.addProperty("配电房名称", text(server.find("rooms", "RoomID", text(event, "RoomID")), "配电房名称"));
            event.add("遥信单位", event.get("单位"));
            event.addProperty("生成工单", server.find("orders", "EventId", text(event, "EventId")) == null ? 0 : 1);
            JsonObject answer = new JsonObject();
            answer.add("event", event);
            return answer;
        });
        // 提醒列表: passed 0 未到期/1 已到期(按执行时间), 置顶的在前
        server.on("InfoCentreNew/remindList", true, request -> {
            String today = LocalDate.now().toString();
            String passed = request.opt("passed");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.table("reminds")) {
                JsonObject remind = e.getAsJsonObject();
                boolean expired = text(remind, "执行时间").compareTo(today) < 0;
                if (canSeeRoom(server, request.user, text(remind, "roomID")) && equal(remind, "roomID", request.opt("roomId"))
                        && (passed == null || passed.equals(expired ? "1" : "0")) && equal(remind, "提醒类型", request.opt("type"))
                        && inRange(text(remind, "执行时间"), request.opt("start"), request.opt("end"))
                        && inRange(text(remind, "生成时间"), request.opt("start1"), request.opt("end1"))
                        && like(remind, request.opt("roomName"), "配电房名称") && equal(remind, "remindID", request.opt("remindId"))) {
                    rows.add(remind);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> -num(r, "重点提醒")).thenComparing(newestFirst("生成时间")));
            JsonObject answer = new JsonObject();
            answer.add("list", page(rows, request.getInt("pageNum", 1), request.getInt("numPerPage", 10)));
            return answer;
        });
        // 置顶/取消置顶提醒
        server.on("InfoCentreNew/changeRemindStatus", true, request -> {
            JsonObject remind = server.find("reminds", "remindID", request.require("remindId"));
            if (remind == null || !canSeeRoom(server, request.user, text(remind, "roomID"))) {
                throw new BackendServer.Failure("提醒不存在");
            }
            remind.addProperty("重点提醒", num(remind, "重点提醒") == 1 ? 0 : 1);
            JsonObject answer = new JsonObject();
            answer.add("重点提醒", remind.get("重点提醒"));
            return answer;
        });

        // 月报目录: 专变用户为 {专变用户:{公司, rooms}}, 其他用户为 服务公司 -> 专变用户(产权方) -> 电房
        server.on("InfoCentreNew/monthlyInit", true, request -> {
            JsonObject user = request.user;
            if (num(user, "用户类型") == 5) {
                JsonObject customer = new JsonObject();
                customer.add("UserID", user.get("UserID"));
                customer.add("公司名称", user.get("公司名称"));
                JsonArray rooms = new JsonArray();
                for (JsonObject room : server.roomsOf(user)) {
                    rooms.add(roomItem(room));
                }
                customer.add("rooms", rooms);
                JsonObject answer = new JsonObject();
                answer.add("专变用户", customer);
                return answer;
            }
            Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
            for (JsonObject room : server.roomsOf(user)) {
                tree.computeIfAbsent(text(room, "管理方"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(text(room, "产权方"), k -> new JsonArray()).add(room);
            }
            JsonArray answer = new JsonArray();
            int companyId = 0;
            for (Map.Entry<String, Map<String, JsonArray>> company : tree.entrySet()) {
                JsonObject companyItem = new JsonObject();
                companyItem.addProperty("id", ++companyId);
                companyItem.addProperty("用电服务公司", company.getKey());
                JsonArray customers = new JsonArray();
                int customerId = companyId * 100;
                for (Map.Entry<String, JsonArray> owner : company.getValue().entrySet()) {
                    JsonObject customer = new JsonObject();
                    customer.addProperty("id", ++customerId);
                    customer.addProperty("pId", companyId);
                    JsonObject owningUser = server.find("users", "公司名称", owner.getKey());
                    customer.addProperty("UserID", owningUser == null ? 0 : num(owningUser, "UserID"));
                    customer.addProperty("公司名称", owner.getKey());
                    JsonArray rooms = new JsonArray();
                    int roomId = customerId * 100;
                    for (JsonElement room : owner.getValue()) {
                        JsonObject item = roomItem(room.getAsJsonObject());
                        item.addProperty("id", ++roomId);
                        item.addProperty("pId", customerId);
                        rooms.add(item);
                    }
                    customer.add("rooms", rooms);
                    customers.add(customer);
                }
                companyItem.add("专变用户", customers);
                answer.add(companyItem);
            }
            return answer;
        });
        // 月报列表: 按 roomId 一个电房; 或按电房名称和时间段, 每个名称相符的电房一项
        server.on("InfoCentreNew/monthlyList", true, request -> {
            JsonArray answer = new JsonArray();
            if (request.opt("roomId") != null) {
                answer.add(monthlyOf(server, room(server, request.user, request.opt("roomId")), null, null));
                return answer;
            }
            String name = request.opt("roomName");
            if (name == null) {
                throw new BackendServer.Failure("缺少参数 roomId");
            }
            for (JsonObject room : server.roomsOf(request.user)) {
                if (like(room, name, "配电房名称")) {
                    answer.add(monthlyOf(server, room, request.opt("start"), request.opt("end")));
                }
            }
            return answer;
        });
        // 月报详情
        server.on("InfoCentreNew/monthlyDetail", true, request -> monthly(server, request.user, request.require("monthlyId")));
        // 月报建议(维修人员): 先提交, 可再修改一次
        server.on("InfoCentreNew/monthlyAdvise", true, request -> {
            JsonObject monthly = monthly(server, request.user, request.require("monthlyId"));
            int type = request.getInt("type", 0);
            if (type < 1 || type > 4) {
                throw new BackendServer.Failure("建议类型错误");
            }
            String content = request.require("content");
            if (num(request.user, "用户类型") != 4) {
                throw new BackendServer.Failure("只有维修人员可以填写建议");
            }
            String field = ADVICE[type - 1];
            if (monthly.has(field + "修改时间")) {
                throw new BackendServer.Failure("建议已修改过, 不能再修改");
            }
            monthly.addProperty(field, content);
            monthly.addProperty(field + (monthly.has(field + "提交时间") ? "修改时间" : "提交时间"), now());
            return "";
        });
    }

    // ---- 工单的共用规则 (InfoCentreActions, RoomOrderActions 也用) ----

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String text(JsonObject row, String key) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? null : row.get(key).getAsString();
    }

    static int num(JsonObject row, String key) {
        String value = text(row, key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    static boolean canSeeRoom(BackendServer server, JsonObject user, String roomId) {
        for (JsonObject room : server.roomsOf(user)) {
            if (text(room, "RoomID").equals(roomId)) {
                return true;
            }
        }
        return false;
    }

    /** 用户可见的电房, 否则 status 0 */
    static JsonObject room(BackendServer server, JsonObject user, String roomId) {
        if (!canSeeRoom(server, user, roomId)) {
            throw new BackendServer.Failure("配电房不存在");
        }
        return server.find("rooms", "RoomID", roomId);
    }

    /** 列表里的工单: 维修人员为指派给自己的, 其他用户为所管电房的 */
    static List<JsonObject> ordersOf(BackendServer server, JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : server.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (num(user, "用户类型") == 4 ? isAssignee(user, order) : canSeeRoom(server, user, text(order, "RoomID"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** 用户可见的工单(所管电房的或指派给自己的), 否则 status 0 */
    static JsonObject order(BackendServer server, JsonObject user, String orderId) {
        JsonObject order = server.find("orders", "工单编号", orderId);
        if (order == null || !(isAssignee(user, order) || canSeeRoom(server, user, text(order, "RoomID")))) {
            throw new BackendServer.Failure("工单不存在");
        }
        return order;
    }

    static boolean isAssignee(JsonObject user, JsonObject order) {
        return text(user, "UserID").equals(text(order, "指派人员ID"));
    }

    static void requireAssignee(JsonObject user, JsonObject order) {
        if (!isAssignee(user, order)) {
            throw new BackendServer.Failure("该工单未指派给您");
        }
    }

    /** 记下一步: 时间, 操作人, 工单更新时间 */
    static void step(JsonObject order, JsonObject user, String timeKey, String operatorKey) {
        String time = now();
        order.addProperty(timeKey, time);
        order.add(operatorKey, user.get("用户显示名称"));
        order.addProperty("工单更新时间", time);
    }

    /** 专变用户确认已处理的工单 */
    static void confirm(JsonObject order, JsonObject user) {
        if (num(user, "用户类型") != 5) {
            throw new BackendServer.Failure("只有专变用户可以确认工单");
        }
        if (num(order, "工单状态") != 4) {
            throw new BackendServer.Failure("工单当前状态不能确认");
        }
        order.addProperty("工单状态", 5);
        order.add("确认UserID", user.get("UserID"));
        step(order, user, "已确认时间", "确认操作人");
    }

    /** 把逗号分隔的 Base64 图片存进内存, 地址 {base}img/<name> 加到 上传报告图片 (最多5张) */
    static void addPictures(BackendServer server, JsonObject order, String pics) {
        JsonArray list = order.has("上传报告图片") ? order.getAsJsonArray("上传报告图片") : new JsonArray();
        List<byte[]> images = new ArrayList<>();
        for (String piece : pics == null ? new String[0] : pics.split(",")) {
            if (!piece.trim().isEmpty()) {
                try {
                    images.add(Base64.getDecoder().decode(piece.trim()));
                } catch (IllegalArgumentException e) {
                    throw new BackendServer.Failure("图片数据错误");
                }
            }
        }
        if (list.size() + images.size() > 5) {
            throw new BackendServer.Failure("图片超过5张");
        }
        for (byte[] image : images) {
            CRC32 crc = new CRC32();
            crc.update(image);
            String name = "report-" + text(order, "工单编号") + "-" + Long.toHexString(crc.getValue())
                    + (image[0] == (byte) 0xFF ? ".jpg" : ".png");
            server.images.put(name, image);
            list.add("{base}img/" + name);
        }
        order.add("上传报告图片", list);
    }

    /** 图片地址里 img/ 后的名字 */
    private static String imageName(String url) {
        return url.substring(url.lastIndexOf("img/") + 4);
    }

    /** 工单的筛选条件: roomId, orderId, status, source(事件/提醒), location(电房/定位), content, start/end(yyyyMMdd, 比较 timeKey) */
    private static boolean matches(JsonObject order, BackendServer.Request request, String timeKey) {
        return equal(order, "RoomID", request.opt("roomId")) && equal(order, "工单编号", request.opt("orderId"))
                && equal(order, "工单状态", request.opt("status")) && fromSource(order, request.opt("source"))
                && like(order, request.opt("location"), "配电房名称", "工单定位", "设备定位")
                && like(order, request.opt("content"), "工单内容", "工单描述")
                && inRange(text(order, timeKey), request.opt("start"), request.opt("end"));
    }

    /** 工单来源: 条件为空时成立; 事件 为由事件生成(有 EventId), 提醒 为由提醒生成(有 remindID) */
    private static boolean fromSource(JsonObject order, String source) {
        return source == null || text(order, "事件".equals(source.trim()) ? "EventId" : "remindID") != null;
    }

    /** 条件为空时成立, 否则字段等于它 */
    private static boolean equal(JsonObject row, String key, String value) {
        return value == null || value.trim().equals(text(row, key));
    }

    /** 条件为空时成立, 否则某个字段包含它 */
    private static boolean like(JsonObject row, String value, String... keys) {
        if (value == null) {
            return true;
        }
        for (String key : keys) {
            if (text(row, key) != null && text(row, key).contains(value.trim())) {
                return true;
            }
        }
        return false;
    }

    /** 时间在 start..end 里(只比数字, 按条件的位数: yyyyMMdd 比到日, yyyyMM 比到月) */
    private static boolean inRange(String time, String start, String end) {
        if (start == null && end == null) {
            return true;
        }
        if (time == null) {
            return false;
        }
        String digits = time.replaceAll("\\D", "");
        for (int i = 0; i < 2; i++) {
            String bound = i == 0 ? start : end;
            if (bound != null) {
                String b = bound.replaceAll("\\D", "");
                String t = digits.substring(0, Math.min(b.length(), digits.length()));
                if (i == 0 ? t.compareTo(b) < 0 : t.compareTo(b) > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Comparator<JsonObject> newestFirst(String timeKey) {
        return Comparator.comparing((JsonObject r) -> text(r, timeKey) == null ? "" : text(r, timeKey)).reversed();
    }

    /** 第 pageNum 页(从1起) */
    static JsonArray page(List<JsonObject> rows, int pageNum, int perPage) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * perPage); i < rows.size() && i < pageNum * perPage; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JsonObject event(BackendServer server, JsonObject user, String eventId) {
        JsonObject event = server.find("events", "EventId", eventId);
        if (event == null || !canSeeRoom(server, user, text(event, "RoomID"))) {
            throw new BackendServer.Failure("事件不存在");
        }
        return event;
    }

    private static JsonObject roomItem(JsonObject room) {
        JsonObject item = new JsonObject();
        item.add("RoomID", room.get("RoomID"));
        item.add("配电房名称", room.get("配电房名称"));
        return item;
    }

    // ---- 月报 ----

    private static JsonObject monthly(BackendServer server, JsonObject user, String monthlyId) {
        JsonObject monthly = server.find("monthly", "月报编号", monthlyId);
        if (monthly == null || !canSeeRoom(server, user, text(monthly, "RoomID"))) {
            throw new BackendServer.Failure("月报不存在");
        }
        return monthly;
    }

    /** MonthlyListModel: 电房名称和它在时间段内的月报(新的在前) */
    private static JsonObject monthlyOf(BackendServer server, JsonObject room, String start, String end) {
        List<JsonObject> reports = new ArrayList<>();
        for (JsonElement e : server.table("monthly")) {
            JsonObject monthly = e.getAsJsonObject();
            if (text(monthly, "RoomID").equals(text(room, "RoomID")) && inRange(text(monthly, "月报时间"), start, end)) {
                JsonObject item = new JsonObject();
                item.add("月报编号", monthly.get("月报编号"));
                item.add("月报时间", monthly.get("月报时间"));
                reports.add(item);
            }
        }
        reports.sort(newestFirst("月报时间"));
        JsonObject answer = new JsonObject();
        answer.add("配电房名称", room.get("配电房名称"));
        answer.add("月报", page(reports, 1, reports.size()));
        return answer;
    }

    /** 电房某月每日用电量 (kWh), 由电房和月份定下, 月报和报告里的同月数据一致 */
    static List<Double> daily(int roomId, YearMonth month) {
        Random random = new Random(roomId * 1000003L + month.getYear() * 12 + month.getMonthValue());
        double base = (2000 + roomId * 700) * (1 + 0.25 * Math.cos((month.getMonthValue() - 7) * Math.PI / 6))
                * (1 + (month.getYear() - 2025) * 0.05);
        List<Double> days = new ArrayList<>();
        for (int i = 0; i < month.lengthOfMonth(); i++) {
            days.add(round(base * (0.8 + 0.4 * random.nextDouble()), 1));
        }
        return days;
    }

    static double sum(List<Double> values) {
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return round(sum, 1);
    }

    static double round(double value, int digits) {
        double scale = Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }

    /** 种子里的月报只有编号、电房、月份和设备清单: 补齐五个页面要画的数据, 各列表长度与变压器/房间/天数相符 */
    private static void fillMonthly(BackendServer server, JsonObject m) {
        if (m.has("本月每日用电量")) {
            return;
        }
        int roomId = num(m, "RoomID");
        JsonObject room = server.find("rooms", "RoomID", String.valueOf(roomId));
        YearMonth month = YearMonth.parse(text(m, "月报时间"));
        Random random = new Random(num(m, "月报编号"));
        List<Double> days = daily(roomId, month);
        double total = sum(days);
        double last = sum(daily(roomId, month.minusMonths(1)));
        double reactive = round(total * (0.30 + 0.02 * roomId), 1);
        double lastReactive = round(last * (0.30 + 0.02 * roomId), 1);
        m.add("配电房名称", room.get("配电房名称"));
        m.add("专变用户公司名称", room.get("产权方"));
        m.add("用电服务公司名称", room.get("管理方"));
        m.add("合同起始时间", room.get("维护合同开始时间"));
        m.add("合同结束时间", room.get("维护合同结束时间"));
        m.add("供电线路", room.get("所属线路"));
        String previous = "新签用户";
        for (JsonElement e : server.table("monthly")) {
            String time = text(e.getAsJsonObject(), "月报时间");
            if (num(e.getAsJsonObject(), "RoomID") == roomId && time.compareTo(text(m, "月报时间")) < 0
                    && (previous.equals("新签用户") || time.compareTo(previous) > 0)) {
                previous = time;
            }
        }
        m.addProperty("上次月报时间", previous);
        m.addProperty("正向有功电能", total);
        m.addProperty("正向无功电能", reactive);
        m.addProperty("上月正向有功电能", last);
        m.addProperty("上月正向无功电能", lastReactive);
        // 对比上次月报(新签用户为 0); 无功按有功的固定比例, 升降相同
        double before = previous.equals("新签用户") ? 0 : sum(daily(roomId, YearMonth.parse(previous)));
        double change = before == 0 ? 0 : round((total - before) * 100 / before, 1);
        m.addProperty("对比上次正向有功电能", change);
        m.addProperty("对比上次正向无功电能", change);
        m.addProperty("平均功率因数", String.format(Locale.ROOT, "%.2f", total / Math.sqrt(total * total + reactive * reactive)));
        m.addProperty("日均用电量", round(total / days.size(), 1));
        JsonArray demand = new JsonArray();
        double maxDemand = 0;
        int maxDay = 0;
        for (int i = 0; i < days.size(); i++) {
            double d = round(days.get(i) / 24 * (1.5 + 0.4 * random.nextDouble()), 1);
            demand.add(d);
            if (d > maxDemand) {
                maxDemand = d;
                maxDay = i + 1;
            }
        }
        m.add("本月每日用电量", server.gson.toJsonTree(days));
        m.add("本月每日有功需量", demand);
        m.addProperty("本月最大有功需量", maxDemand);
        JsonArray thisYear = new JsonArray();
        JsonArray lastYear = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            thisYear.add(i <= month.getMonthValue() ? sum(daily(roomId, YearMonth.of(month.getYear(), i))) : 0);
            lastYear.add(sum(daily(roomId, YearMonth.of(month.getYear() - 1, i))));
        }
        m.add("今年每月用电量", thisYear);
        m.add("去年每月用电量", lastYear);

        // 每台变压器一项
        JsonArray names = m.getAsJsonArray("变压器列表");
        JsonArray capacities = m.getAsJsonArray("变压器容量");
        m.addProperty("变压器数量", names.size());
        double capacitySum = 0;
        for (JsonElement c : capacities) {
            capacitySum += c.getAsDouble();
        }
        int hours = days.size() * 24;
        for (int i = 0; i < names.size(); i++) {
            double capacity = capacities.get(i).getAsDouble();
            double share = capacity / capacitySum;
            double energy = total * share;
            double peak = between(random, maxDemand * share * 0.9, maxDemand * share * 1.1, 1);
            int over = random.nextInt(3);
            int heavy = random.nextInt(40);
            int economic = (int) (hours * (0.4 + 0.2 * random.nextDouble()));
            put(m, "变压器能耗", round(energy * 0.015, 1));
            put(m, "变压器最大有功需量", peak);
            put(m, "变压器负载率", round(total / hours * share / capacity * 100, 1));
            put(m, "变压器经济运行时长", String.valueOf(economic));
            put(m, "变压器轻载运行时长", String.valueOf(hours - economic - heavy - over));
            put(m, "变压器重载运行时长", String.valueOf(heavy));
            put(m, "变压器过载运行时长", String.valueOf(over));
            put(m, "尖时计费用电量", String.valueOf(round(energy * 0.10, 1)));
            put(m, "峰时计费用电量", String.valueOf(round(energy * 0.35, 1)));
            put(m, "平时计费用电量", String.valueOf(round(energy * 0.30, 1)));
            put(m, "谷时计费用电量", String.valueOf(round(energy * 0.25, 1)));
            put(m, "变压器功率最高值", String.valueOf(round(peak * 1.05, 1)));
            put(m, "变压器功率最高值发生时间", month.atDay(maxDay) + " 14:30:00");
            for (String phase : new String[]{"A", "B", "C"}) {
                String key = "变压器" + phase + "相";
                put(m, key + "平均谐波含有率", between(random, 2, 4, 2));
                put(m, key + "电压合格率", between(random, 97.5, 100, 1));
                put(m, key + "越限时长", String.valueOf(random.nextInt(30)));
                put(m, key + "总谐波含有率最大值", between(random, 4, 7, 2));
                put(m, key + "总谐波含有率最大值发生时间", moment(month, random));
                put(m, key + "电压最高值", String.valueOf(between(random, 232, 238, 1)));
                put(m, key + "电压最高值发生时间", moment(month, random));
                put(m, key + "电压最低值", String.valueOf(between(random, 204, 212, 1)));
                put(m, key + "电压最低值发生时间", moment(month, random));
            }
        }

        // 每个房间一项
        for (int i = 0; i < m.getAsJsonArray("房间列表").size(); i++) {
            double high = between(random, 28, 36, 1);
            double low = between(random, 16, 21, 1);
            double wet = between(random, 70, 85, 1);
            double dry = between(random, 35, 45, 1);
            put(m, "各室最高温度", high);
            put(m, "各室最低温度", low);
            put(m, "各室平均温度", round((high + low) / 2, 1));
            put(m, "各室最高湿度", wet);
            put(m, "各室最低湿度", dry);
            put(m, "各室平均湿度", round((wet + dry) / 2, 1));
        }

        // 平台服务: 本月该电房的事件与工单
        Map<String, Integer> kinds = new LinkedHashMap<>();
        Map<String, Integer> devices = new LinkedHashMap<>();
        int withOrder = 0;
        for (JsonElement e : server.table("events")) {
            JsonObject event = e.getAsJsonObject();
            if (num(event, "RoomID") == roomId && text(event, "事件发生时间").startsWith(month.toString())) {
                kinds.merge(text(event, "SOE内容"), 1, Integer::sum);
                devices.merge(text(event, "设备定位"), 1, Integer::sum);
                withOrder += server.find("orders", "EventId", text(event, "EventId")) == null ? 0 : 1;
            }
        }
        int count = 0;
        int done = 0;
        int rated = 0;
        int good = 0;
        for (JsonElement e : server.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (num(order, "RoomID") == roomId && text(order, "生成时间").startsWith(month.toString())) {
                count++;
                done += num(order, "工单状态") >= 4 ? 1 : 0;
                rated += order.has("评论星数") ? 1 : 0;
                good += num(order, "评论星数") >= 4 ? 1 : 0;
            }
        }
        m.add("事件列表", server.gson.toJsonTree(kinds.keySet()));
        m.add("事件归类统计", counts(kinds));
        m.add("事件设备列表", server.gson.toJsonTree(devices.keySet()));
        m.add("事件设备统计", counts(devices));
        int events = 0;
        for (int n : kinds.values()) {
            events += n;
        }
        m.addProperty("事件工单转化率", events == 0 ? 0 : round((double) withOrder / events, 2));
        m.addProperty("工单完成率统计", count == 0 ? 0 : round(done * 100.0 / count, 1));
        m.addProperty("工单好评率统计", rated == 0 ? 0 : round(good * 100.0 / rated, 1));
    }

    private static JsonArray counts(Map<String, Integer> map) {
        JsonArray counts = new JsonArray();
        for (int n : map.values()) {
            counts.add(String.valueOf(n));
        }
        return counts;
    }

    /** 列表 key 末尾加一项 */
    private static void put(JsonObject m, String key, Object value) {
        if (!m.has(key)) {
            m.add(key, new JsonArray());
        }
        m.getAsJsonArray(key).add(value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(value.toString()));
    }

    private static double between(Random random, double low, double high, int digits) {
        return round(low + (high - low) * random.nextDouble(), digits);
    }

    /** 该月里的一个时刻 */
    private static String moment(YearMonth month, Random random) {
        return String.format(Locale.ROOT, "%s %02d:%02d:00", month.atDay(1 + random.nextInt(month.lengthOfMonth())),
                random.nextInt(24), random.nextInt(60));
    }
}
