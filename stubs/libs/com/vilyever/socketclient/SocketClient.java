/*
 * Stand-in for AndroidSocketClient's SocketClient (TCP client, not served by any registry here):
 * a plain TCP client. connect() opens the socket on a background thread (giving up after the
 * connection timeout), then reads on that thread: each chunk read is one SocketResponsePacket.
 * send() writes on a background sender thread. The connection ends when the server closes it,
 * on a read or write error, or when nothing arrives for the remote no-reply timeout (the read
 * timeout). Delegates hear onConnected / onResponse / onDisconnected on the main thread;
 * a failed connect is told as onDisconnected, and so is disconnect(). The heartbeat interval is
 * kept as a setting only: no heartbeat data is configured by the app, so nothing is sent for it.
 */
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SocketClient {
    public interface SocketDelegate {
        void onConnected(SocketClient client);

        void onDisconnected(SocketClient client);

        void onResponse(SocketClient client, SocketResponsePacket responsePacket);
    }

    private static final int CONNECTED = 0;
    private static final int DISCONNECTED = 1;
    private static final int RESPONSE = 2;

    private final String address;
    private final int port;
    private int connectionTimeout;
    private long heartBeatInterval;
    private long remoteNoReplyAliveTimeout;
    private final List<SocketDelegate> delegates = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "SocketClient-send");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile Socket socket;
    private volatile boolean connecting;

    public SocketClient(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setHeartBeatInterval(long heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;
    }

    public void setRemoteNoReplyAliveTimeout(long remoteNoReplyAliveTimeout) {
        this.remoteNoReplyAliveTimeout = remoteNoReplyAliveTimeout;
    }

    public void registerSocketDelegate(SocketDelegate delegate) {
        delegates.add(delegate);
    }

    public boolean isConnected() {
        return socket != null;
    }

    /** Does nothing while connected or connecting. */
    public synchronized void connect() {
        if (socket != null || connecting) {
            return;
        }
        connecting = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                connectAndRead();
            }
        }, "SocketClient-read");
        thread.setDaemon(true);
        thread.start();
    }

    /** Closes the connection, if there is one. */
    public void disconnect() {
        Socket current = socket;
        if (current != null) {
            close(current);
        }
    }

    public void send(final byte[] data) {
        final Socket current = socket;
        if (current == null) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    current.getOutputStream().write(data);
                    current.getOutputStream().flush();
                } catch (IOException e) {
                    close(current);
                }
            }
        });
    }

    private void connectAndRead() {
        Socket current = new Socket();
        try {
            current.connect(new InetSocketAddress(address, port), connectionTimeout);
            current.setSoTimeout((int) remoteNoReplyAliveTimeout);
        } catch (IOException e) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
            connecting = false;
            post(DISCONNECTED, null);
            return;
        }
        socket = current;
        connecting = false;
        post(CONNECTED, null);
        byte[] buffer = new byte[4096];
        try {
            InputStream in = current.getInputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                post(RESPONSE, new SocketResponsePacket(Arrays.copyOf(buffer, n)));
            }
        } catch (IOException ignored) {
        }
        close(current);
    }

    /** Closes the socket once and tells the delegates. */
    private void close(Socket current) {
        synchronized (this) {
            if (socket != current) {
                return;
            }
            socket = null;
        }
        try {
            current.close();
        } catch (IOException ignored) {
        }
        post(DISCONNECTED, null);
    }

    /** Tells the delegates of the event on the main thread. */
    private void post(final int event, final SocketResponsePacket packet) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketDelegate delegate : new ArrayList<>(delegates)) {
                    if (event == RESPONSE) {
                        delegate.onResponse(SocketClient.this, packet);
                    } else if (event == CONNECTED) {
                        delegate.onConnected(SocketClient.this);
                    } else {
                        delegate.onDisconnected(SocketClient.this);
                    }
                }
            }
        });
    }
}
