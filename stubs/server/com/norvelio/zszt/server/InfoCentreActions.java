/*
 * Part of the backend replacement (see BackendServer): the InfoCentre module (the older order flow of
 * the room pages, and the lists of the apply form). Tables: services, orders, ratings.
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.norvelio.zszt.server.InfoCentreNewActions.num;
import static com.norvelio.zszt.server.InfoCentreNewActions.order;
import static com.norvelio.zszt.server.InfoCentreNewActions.text;

class InfoCentreActions {

    static void register(final BackendServer server) {
        // 用户可见的电房
        server.on("InfoCentre/get_roomlist", true, request -> {
            JsonArray answer = new JsonArray();
            for (JsonObject room : server.roomsOf(request.user)) {
                JsonObject item = new JsonObject();
                item.add("RoomID", room.get("RoomID"));
                item.add("配电房名称", room.get("配电房名称"));
                answer.add(item);
            }
            return answer;
        });
        // 服务类型
        server.on("InfoCentre/get_serverlist", true, request -> server.table("services"));
        // 巡维报告(type 1): 图片和情况描述; 告警报告(type 2): 图片和故障判断/故障处理/更换元器件; 已领取/已到达 -> 已处理
        server.on("InfoCentre/upload_pic", true, request -> {
            JsonObject order = order(server, request.user, request.require("alaemmsgid"));
            InfoCentreNewActions.requireAssignee(request.user, order);
            String type = request.opt("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new BackendServer.Failure("报告类型错误");
            }
            int state = num(order, "工单状态");
            if (state != 2 && state != 3) {
                throw new BackendServer.Failure("工单当前状态不能提交报告");
            }
            String[] keys = "1".equals(type) ? new String[]{"textarea"} : new String[]{"text1", "text2", "text3"};
            boolean empty = request.opt("picurl") == null;
            for (String key : keys) {
                empty &= request.opt(key) == null;
            }
            if (empty) {
                throw new BackendServer.Failure("图片和文字描述至少一个不能为空");
            }
            InfoCentreNewActions.addPictures(server, order, request.opt("picurl"));
            if ("1".equals(type)) {
                String textarea = request.opt("textarea");
                order.addProperty("巡维情况", textarea == null ? "" : textarea);
                order.addProperty("是否有鼠迹", "1".equals(request.opt("is_text1")) ? "有" : "无");
                order.addProperty("是否有异响", "1".equals(request.opt("is_text2")) ? "有" : "无");
                order.addProperty("是否有灭火器", "1".equals(request.opt("is_text3")) ? "有" : "无");
            } else {
                String[] fields = {"故障判断", "故障处理", "更换元器件"};
                for (int i = 0; i < fields.length; i++) {
                    String text = request.opt(keys[i]);
                    order.addProperty(fields[i], text == null ? "" : text);
                }
            }
            order.addProperty("工单状态", 4);
            InfoCentreNewActions.step(order, request.user, "已处理时间", "处理操作人");
            return "";
        });
        // 确认工单(报告页)
        server.on("InfoCentre/real_order", true, request -> {
            InfoCentreNewActions.confirm(order(server, request.user, request.require("alaemmsgid")), request.user);
            return "";
        });
        // 评价工单(报告页): start1..4 依次为 总体(服务态度)、质量、效率、态度
        server.on("InfoCentre/add_content", true, request -> {
            JsonObject order = order(server, request.user, request.require("alarmmsgid"));
            if (num(request.user, "用户类型") != 5 || num(order, "工单状态") != 5) {
                throw new BackendServer.Failure("工单当前状态不能评价");
            }
            JsonObject rating = new JsonObject();
            rating.add("工单编号", order.get("工单编号"));
            String[] keys = {"服务态度", "质量评分", "效率评分", "态度评分"};
            for (int i = 0; i < keys.length; i++) {
                int star = Math.round(Float.parseFloat(request.require("start" + (i + 1))));
                if (star < 1 || star > 5) {
                    throw new BackendServer.Failure("评分须为1到5星");
                }
                rating.addProperty(keys[i], star);
            }
            rating.addProperty("评论", request.require("content"));
            server.table("ratings").add(rating);
            order.addProperty("工单状态", 6);
            order.addProperty("评论星数", String.valueOf(rating.get("服务态度").getAsInt()));
            order.add("评论", rating.get("评论"));
            InfoCentreNewActions.step(order, request.user, "已评论时间", "评价操作人");
            return "";
        });
        // 工单的评价
        server.on("InfoCentre/get_content", true, request -> {
            JsonObject order = order(server, request.user, request.require("alarmmsgid"));
            JsonObject rating = server.find("ratings", "工单编号", text(order, "工单编号"));
            if (rating == null) {
                throw new BackendServer.Failure("该工单尚未评价");
            }
            return rating;
        });
    }
}
