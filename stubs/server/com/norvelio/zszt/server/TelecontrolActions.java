/*
 * Part of the backend replacement (see BackendServer): the Telecontrol module.
 *
 * Telecontrol/deviceSwitch answers the four command frames the app sends, one after another, over
 * TCP to the air-conditioner controller (WorkStatusListFragment): [0] login, [1] request control,
 * [2] set, [3] execute. Each frame is a hex string (upper case, no spaces) of 11 bytes:
 *
 *   byte 0      0x68                 start
 *   bytes 1-5   device id            the 10-digit DeviceID as BCD, e.g. 1010011011 -> 10 10 01 10 11
 *   byte 6      function code        0x01 login, 0x02 request control, 0x03 set, 0x04 execute
 *   byte 7      value                0x01 open (type 1), 0x02 close (type 2)
 *   byte 8      sequence             0..3, the frame's index in the list
 *   byte 9      checksum             sum of bytes 1..8, low 8 bits
 *   byte 10     0x16                 end
 *
 * Example, device 1010011011, open, login: 68 1010011011 01 01 00 44 16
 */
package com.norvelio.zszt.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class TelecontrolActions {

    static void register(final BackendServer server) {
        // 空调开关机: type 1 开机 / 2 关机, 返回依次发送的四条指令帧
        server.on("Telecontrol/deviceSwitch", true, request -> {
            String deviceId = request.require("deviceId");
            String type = request.require("type");
            if (!type.equals("1") && !type.equals("2")) {
                throw new BackendServer.Failure("type 参数错误");
            }
            JsonObject device = RoomActions.device(server, request.user, deviceId);
            if (device.get("设备通信状态").getAsInt() != 1) {
                throw new BackendServer.Failure("设备不在线");
            }
            if (!deviceId.matches("\\d{10}")) {
                throw new BackendServer.Failure("设备不支持远程控制");
            }
            List<String> frames = new ArrayList<>();
            for (int step = 0; step < 4; step++) {
                int[] bytes = new int[11];
                bytes[0] = 0x68;
                for (int i = 0; i < 5; i++) {
                    bytes[1 + i] = Integer.parseInt(deviceId.substring(i * 2, i * 2 + 2), 16);
                }
                bytes[6] = step + 1;
                bytes[7] = Integer.parseInt(type);
                bytes[8] = step;
                int sum = 0;
                for (int i = 1; i <= 8; i++) {
                    sum += bytes[i];
                }
                bytes[9] = sum & 0xFF;
                bytes[10] = 0x16;
                StringBuilder hex = new StringBuilder();
                for (int b : bytes) {
                    hex.append(String.format("%02X", b));
                }
                frames.add(hex.toString());
            }
            return frames;
        });
    }
}
