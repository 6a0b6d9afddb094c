/*
 * Stand-in for the air-conditioner controller (the device gateway the app reaches over raw TCP at
 * port 4090, WorkStatusListFragment's `zszt.device_host`; not the real device): a small TCP server
 * on loopback. It reads the frames of Telecontrol/deviceSwitch (layout in TelecontrolActions), one
 * at a time, and answers each with a 26-byte frame:
 *
 *   bytes 0-8   the request's bytes 0-8 (start, device id, function code, value, sequence)
 *   bytes 16-17 result of set / execute: 01 00 done, 02 00 refused (00 00 for login / control)
 *   byte 18     answer code: 81 login accepted, 92 control granted, D2 control refused,
 *               93 set, 94 execute
 *   byte 23     reason control was refused: 01 terminal offline, 02 not logged in,
 *               03 another master station is operating
 *   byte 24     checksum of bytes 1..23, low 8 bits
 *   byte 25     0x16 end
 *
 * Steps must come in order on one connection: login, control request, set (keeps the value),
 * execute (switches the air-conditioner: value 1 on, 2 off). `online` false refuses control as
 * offline, `otherMaster` true as another master. A frame that is not well formed closes the
 * connection.
 */
package com.norvelio.zszt.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirConditionerController {

    public static final int PORT = 4090;

    /** The terminal behind the controller is online; false refuses control with reason 01. */
    public volatile boolean online = true;
    /** Another master station holds control; true refuses control with reason 03. */
    public volatile boolean otherMaster = false;

    /** Device id (10 digits) -> switched on. */
    private final Map<String, Boolean> switchedOn = new ConcurrentHashMap<>();
    private final List<Socket> connections = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    /**
     * Listens on port 4090 of the first loopback address (127.0.0.1, 127.0.0.2, ...) where it is
     * free, so runs beside each other do not collide; returns that address (the value for
     * zszt.device_host).
     */
    public String start() throws IOException {
        for (int i = 1; server == null; i++) {
            ServerSocket socket = new ServerSocket();
            try {
                socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0." + i), PORT));
                server = socket;
            } catch (BindException e) {
                socket.close();
                if (i == 254) {
                    throw e;
                }
            }
        }
        Thread accepter = new Thread(this::accept, "AirConditionerController");
        accepter.setDaemon(true);
        accepter.start();
        return server.getInetAddress().getHostAddress();
    }

    /** Stops listening and drops every connection. */
    public void stop() throws IOException {
        if (server != null) {
            server.close();
        }
        for (Socket socket : connections) {
            socket.close();
        }
    }

    public boolean isOn(String deviceId) {
        return switchedOn.getOrDefault(deviceId, false);
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = server.accept();
                connections.add(socket);
                Thread thread = new Thread(() -> serve(socket), "AirConditionerController-connection");
                thread.setDaemon(true);
                thread.start();
            }
        } catch (IOException stopped) {
            // server closed
        }
    }

    private void serve(Socket socket) {
        boolean loggedIn = false;
        boolean granted = false;
        int pending = 0;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                int[] frame = new int[11];
                frame[0] = in.readUnsignedByte();
                for (int i = 1; i < frame.length; i++) {
                    frame[i] = in.readUnsignedByte();
                }
                if (frame[0] != 0x68 || frame[10] != 0x16 || frame[9] != (sum(frame, 1, 8) & 0xFF)) {
                    break;
                }
                StringBuilder deviceId = new StringBuilder();
                for (int i = 1; i <= 5; i++) {
                    deviceId.append(String.format("%02X", frame[i]));
                }
                int[] answer = new int[26];
                System.arraycopy(frame, 0, answer, 0, 9);
                switch (frame[6]) {
                    case 1: // 登录
                        loggedIn = true;
                        granted = false;
                        answer[18] = 0x81;
                        break;
                    case 2: // 请求控制
                        int reason = !loggedIn ? 0x02 : !online ? 0x01 : otherMaster ? 0x03 : 0;
                        granted = reason == 0;
                        answer[18] = granted ? 0x92 : 0xD2;
                        answer[23] = reason;
                        break;
                    case 3: // 设置
                        pending = granted ? frame[7] : 0;
                        answer[16] = pending == 1 || pending == 2 ? 0x01 : 0x02;
                        answer[18] = 0x93;
                        break;
                    case 4: // 执行
                        if (granted && pending == frame[7] && (pending == 1 || pending == 2)) {
                            switchedOn.put(deviceId.toString(), pending == 1);
                            answer[16] = 0x01;
                        } else {
                            answer[16] = 0x02;
                        }
                        granted = false;
                        pending = 0;
                        answer[18] = 0x94;
                        break;
                    default:
                        answer[16] = 0x02;
                }
                answer[24] = sum(answer, 1, 23) & 0xFF;
                answer[25] = 0x16;
                byte[] bytes = new byte[answer.length];
                for (int i = 0; i < answer.length; i++) {
                    bytes[i] = (byte) answer[i];
                }
                out.write(bytes);
                out.flush();
            }
        } catch (IOException closed) {
            // the app or stop() closed the connection
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        connections.remove(socket);
    }

    private static int sum(int[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i <= to; i++) {
            sum += bytes[i];
        }
        return sum;
    }
}
