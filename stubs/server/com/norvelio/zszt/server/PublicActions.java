/*
 * Part of the backend replacement (see BackendServer): the Public module (account settings and
 * feedback). Tables: users (联系电话, password), feedback.
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonObject;

class PublicActions {

    static void register(final BackendServer server) {
        // 修改联系电话
        server.on("Public/save_phone", true, request -> {
            String phone = request.require("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Failure("请输入11位手机号码");
            }
            request.user.addProperty("联系电话", phone);
            return "";
        });
        // 修改密码: 原密码要对, 两次新密码一致; 之后登录用新密码
        server.on("Public/save_password", true, request -> {
            if (!request.user.get("UserID").getAsString().equals(request.opt("UserID"))) {
                throw new BackendServer.Failure("用户不存在");
            }
            if (!request.user.get("password").getAsString().equals(request.opt("password1"))) {
                throw new BackendServer.Failure("原密码错误");
            }
            String password = request.require("password2");
            if (!password.equals(request.opt("password3"))) {
                throw new BackendServer.Failure("两次输入的新密码不一致");
            }
            request.user.addProperty("password", password);
            return "";
        });
        // 意见反馈
        server.on("Public/add_feedback", true, request -> {
            String content = request.opt("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Failure("反馈内容不能为空");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", server.table("feedback").size() + 1);
            feedback.add("UserID", request.user.get("UserID"));
            feedback.addProperty("phone", request.opt("phone"));
            feedback.addProperty("content", content);
            feedback.addProperty("提交时间", InfoCentreNewActions.now());
            server.table("feedback").add(feedback);
            return "";
        });
    }
}
