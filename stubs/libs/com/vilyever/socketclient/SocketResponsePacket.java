/*
 * Stand-in for AndroidSocketClient's SocketResponsePacket (TCP client, not served by any
 * registry here): the bytes of one read from the socket.
 */
package com.vilyever.socketclient;

public class SocketResponsePacket {
    private final byte[] data;

    SocketResponsePacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
