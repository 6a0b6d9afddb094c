/*
 * Part of the backend replacement (see BackendServer): the Room module.
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class RoomActions {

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
    }
}
