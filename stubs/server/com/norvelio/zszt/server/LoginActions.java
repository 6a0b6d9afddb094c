/*
 * Part of the backend replacement (see BackendServer): the Login module.
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonObject;

import java.util.UUID;

class LoginActions {

    static void register(final BackendServer server) {
        // 登录: 用户名与密码都对时发新的 token, 返回用户资料(不含密码)
        server.on("Login/login", false, request -> {
            String name = request.opt("username");
            String password = request.opt("password");
            JsonObject user = server.find("users", "登录名称", name);
            if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
                throw new BackendServer.Failure("用户名或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString());
            JsonObject answer = user.deepCopy();
            answer.remove("password");
            return answer;
        });
        // 客服电话
        server.on("Login/get_phone", false, request -> {
            JsonObject answer = new JsonObject();
            answer.add("phone", server.db.getAsJsonObject("support").get("phone"));
            return answer;
        });
    }
}
