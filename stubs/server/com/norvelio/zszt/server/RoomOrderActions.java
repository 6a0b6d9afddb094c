/*
 * Part of the backend replacement (see BackendServer): the Room module's work-order actions (the room
 * page's order list and the report of the older flow). The other Room actions are in RoomActions.
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static com.norvelio.zszt.server.InfoCentreNewActions.STATUS;
import static com.norvelio.zszt.server.InfoCentreNewActions.num;
import static com.norvelio.zszt.server.InfoCentreNewActions.round;
import static com.norvelio.zszt.server.InfoCentreNewActions.text;

class RoomOrderActions {

    private static final String[] OPERATORS = {"生成操作人", "指派操作人", "领取操作人", "到达操作人", "处理操作人", "确认操作人", "评价操作人"};

    static void register(final BackendServer server) {
        // 电房的工单(新的在前), 工单操作 为当前用户可做的一步
        server.on("Room/get_workorder", true, request -> {
            JsonObject room = InfoCentreNewActions.room(server, request.user, request.require("roomid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (text(order, "RoomID").equals(text(room, "RoomID"))) {
                    rows.add(item(order, request.user));
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> text(r, "生成时间")).reversed());
            JsonObject answer = new JsonObject();
            answer.add("list", InfoCentreNewActions.page(rows, request.getInt("pageNum", 1), request.getInt("numPerPage", 20)));
            return answer;
        });
        // 工单报告(已处理之后): 报告内容, 当时的电量数据, 按钮 确认/去评价/查看评价
        server.on("Room/get_reportinfo", true, request -> {
            JsonObject order = InfoCentreNewActions.order(server, request.user, request.require("alarmmsgid"));
            int state = num(order, "工单状态");
            if (state < 4) {
                throw new BackendServer.Failure("工单尚未提交报告");
            }
            int roomId = num(order, "RoomID");
            JsonObject room = server.find("rooms", "RoomID", String.valueOf(roomId));
            boolean customer = num(request.user, "用户类型") == 5;
            String operate = state == 6 ? "查看评价" : customer && state == 4 ? "确认" : customer && state == 5 ? "去评价" : STATUS[state];
            JsonObject report = new JsonObject();
            report.addProperty("工单编号", num(order, "工单编号"));
            report.add("工单状态", order.get("工单状态"));
            report.add("工单类型", order.get("工单类型"));
            report.add("配电房名称", order.get("配电房名称"));
            report.add("title", order.get("工单内容"));
            report.add("生成时间", order.get("生成时间"));
            report.add("所属线路", room.get("所属线路"));
            report.addProperty("工单操作", operate);
            report.addProperty("is_fun", operate.equals(STATUS[state]) ? 0 : 1);
            for (String key : new String[]{"巡维情况", "是否有鼠迹", "是否有异响", "是否有灭火器", "故障判断", "故障处理", "更换元器件"}) {
                report.add(key, order.get(key));
            }
            report.add("pics", order.has("上传报告图片") ? order.get("上传报告图片") : new JsonArray());
            for (String key : new String[]{"绝缘棒有效期", "绝缘手套有效期", "绝缘鞋有效期", "高压验笔有效期"}) {
                report.add(key, room.get("绝缘棒安全试验到期时间"));
            }
            report.add("巡维责任人签名确认", order.get("处理操作人"));
            report.add("巡维客户签名确认", order.get("确认操作人"));
            report.addProperty("客户确认标识", state >= 5 ? "已确认" : "未确认");
            report.add("客户评价", order.get("评论"));
            report.add("客户评分", order.get("评论星数"));

            // 处理当月到处理当日的每日用电量, 与月报同源
            String handled = text(order, "已处理时间");
            List<Double> days = InfoCentreNewActions.daily(roomId, YearMonth.parse(handled.substring(0, 7)))
                    .subList(0, Integer.parseInt(handled.substring(8, 10)));
            double month = InfoCentreNewActions.sum(days);
            report.add("本月正向有功总电能", server.gson.toJsonTree(days));
            report.addProperty("本月累计用电", month);
            report.addProperty("正向有功总电能", round(500000.0 * roomId + month, 1));
            report.addProperty("正向无功总电能", round((500000.0 * roomId + month) * 0.32, 1));
            Random random = new Random(num(order, "工单编号"));
            readings(report, "", days.get(days.size() - 1), random);
            if (num(order, "工单类型") == 2) {
                readings(report, "复电后", days.get(days.size() - 1), random);
            }
            JsonArray transformers = new JsonArray();
            JsonObject latest = null;
            for (JsonElement e : server.table("monthly")) {
                JsonObject monthly = e.getAsJsonObject();
                if (num(monthly, "RoomID") == roomId && (latest == null || text(monthly, "月报时间").compareTo(text(latest, "月报时间")) > 0)) {
                    latest = monthly;
                }
            }
            for (JsonElement name : latest == null ? new JsonArray() : latest.getAsJsonArray("变压器列表")) {
                JsonObject transformer = new JsonObject();
                transformer.add("设备名称", name);
                for (String phase : new String[]{"A", "B", "C"}) {
                    transformer.addProperty(phase + "相温度", round(45 + 15 * random.nextDouble(), 1));
                }
                transformer.addProperty("N相温度", round(35 + 10 * random.nextDouble(), 1));
                transformers.add(transformer);
            }
            report.add("变压器", transformers);
            return report;
        });
    }

    /** 工单 -> WorkOrderModel 的键 */
    private static JsonObject item(JsonObject order, JsonObject user) {
        int state = num(order, "工单状态");
        boolean mine = InfoCentreNewActions.isAssignee(user, order);
        String operate = state >= 4 ? "查看报告" : !mine ? "0" : state == 1 ? "领取工单" : state == 2 ? "扫码签到" : state == 3 ? "填写报告" : "0";
        JsonObject item = new JsonObject();
        item.addProperty("工单编号", num(order, "工单编号"));
        for (String key : new String[]{"RoomID", "配电房名称", "工单类型", "工单状态", "指派人员", "工单描述", "工单定位", "生成时间", "工单更新时间"}) {
            item.add(key, order.get(key));
        }
        item.add("工单主题", order.get("工单内容"));
        item.add("title", order.get("工单内容"));
        item.addProperty("工单状态描述", STATUS[state]);
        item.addProperty("状态描述", state == 6 ? "已完成" : STATUS[state]);
        String operator = text(order, OPERATORS[state]);
        item.addProperty("des", (operator == null ? "" : operator + " ") + (state == 0 ? "提交工单" : STATUS[state])
                + (state == 1 ? ", 指派给" + text(order, "指派人员") : ""));
        item.add("工单状态时间", order.get("工单更新时间"));
        item.addProperty("工单操作", operate);
        item.addProperty("is_fun", "0".equals(operate) ? 0 : 1);
        return item;
    }

    /** 三相电压/电流/功率因数和总功率, prefix 为 "" 或 "复电后" */
    private static void readings(JsonObject report, String prefix, double dayEnergy, Random random) {
        double factor = 0.92 + 0.04 * random.nextDouble();
        double power = dayEnergy / 24 * (1.1 + 0.3 * random.nextDouble());
        report.addProperty(prefix + "总有功功率", round(power, 1));
        report.addProperty(prefix + "总无功功率", round(power * Math.tan(Math.acos(factor)), 1));
        report.addProperty(prefix + "总功率因数", round(factor, 2));
        for (String phase : new String[]{"A", "B", "C"}) {
            double volt = 218 + 6 * random.nextDouble();
            double phaseFactor = Math.min(0.99, factor + 0.02 * (random.nextDouble() - 0.5));
            report.addProperty(prefix + phase + "相电压", round(volt, 1));
            report.addProperty(prefix + phase + "相电流", round(power * 1000 / 3 / volt / phaseFactor, 1));
            report.addProperty(prefix + phase + "相功率因数", round(phaseFactor, 2));
        }
        if (prefix.isEmpty()) {
            return;
        }
        report.addProperty(prefix + "正向有功总电能", report.get("正向有功总电能").getAsDouble());
        report.addProperty(prefix + "正向无功总电能", report.get("正向无功总电能").getAsDouble());
    }
}
