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
        // 巡维报告(type 1): 图片和情况描述, 已领取/已到达 -> 已处理
        server.on("InfoCentre/upload_pic", true, request -> {
            JsonObject order = order(server, request.user, request.require("alaemmsgid"));
            InfoCentreNewActions.requireAssignee(request.user, order);
            if (!"1".equals(request.opt("type"))) {
                throw new BackendServer.Failure("报告类型错误");
            }
            int state = num(order, "工单状态");
            if (state != 2 && state != 3) {
                throw new BackendServer.Failure("工单当前状态不能提交报告");
            }
            String textarea = request.opt("textarea");
            if (textarea == null && request.opt("picurl") == null) {
                throw new BackendServer.Failure("图片和文字描述至少一个不能为空");
            }
            InfoCentreNewActions.addPictures(server, order, request.opt("picurl"));
            order.addProperty("巡维情况", textarea == null ? "" : textarea);
            order.addProperty("是否有鼠迹", "1".equals(request.opt("is_text1")) ? "有" : "无");
            order.addProperty("是否有异响", "1".equals(request.opt("is_text2")) ? "有" : "无");
            order.addProperty("是否有灭火器", "1".equals(request.opt("is_text3")) ? "有" : "无");
            order.addProperty("工单状态", 4);
            InfoCentreNewActions.step(order, request.user, "已处理时间", "处理操作人");
            return "";
        });
        // 确认工单(报告页)
        server.on("InfoCentre/real_order", true, request -> {
            InfoCentreNewActions.confirm(order(server, request.user, request.require("alaemmsgid")), request.user);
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
