/**
 * Stand-in for the chat server's WebSocket (com.sun.net.httpserver can't upgrade a connection, so this is a small
 * ServerSocket beside BackendServer). Path websocket/{senderId}/{targetId}/{type}: each text frame a user sends is
 * kept in the pair's history and relayed to every open socket of that pair (both directions) as a JSON array
 * [{userId, chatContent}]; a socket that opens gets the pair's history first. Pings are answered, close frames echoed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ChatSocket {
    private final ServerSocket server;
    private final List<Peer> peers = new ArrayList<>();
    private final Map<String, JsonArray> history = new HashMap<>();

    private static final class Peer {
        final Socket s; final String user, pair;
        Peer(Socket s, String user, String pair) { this.s = s; this.user = user; this.pair = pair; }
    }

    ChatSocket() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "chat-socket");
        t.setDaemon(true);
        t.start();
    }

    String baseUrl() { return "ws://127.0.0.1:" + server.getLocalPort() + "/"; }

    void stop() { try { server.close(); } catch (IOException ignored) { } }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "chat-peer");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) { return; }
        }
    }

    private void serve(Socket s) {
        Peer p = null;
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            String[] req = line(in).split(" ");
            String key = null, h;
            while (!(h = line(in)).isEmpty()) if (h.toLowerCase().startsWith("sec-websocket-key:")) key = h.substring(18).trim();
            String[] parts = req.length > 1 ? req[1].replaceAll("^/+", "").split("/") : new String[0];
            OutputStream out = sock.getOutputStream();
            if (key == null || parts.length < 3 || !"websocket".equals(parts[0])) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String a = parts[1], b = parts[2];
            p = new Peer(sock, a, a.compareTo(b) < 0 ? a + "/" + b : b + "/" + a);
            synchronized (this) {
                peers.add(p);
                JsonArray old = history.get(p.pair);
                if (old != null && old.size() > 0) send(p, 1, old.toString().getBytes(StandardCharsets.UTF_8));
            }
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) return;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) { len = 0; for (int i = 0; i < 8; i++) len = (len << 8) | in.read(); }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) readFully(in, mask);
                byte[] data = new byte[(int) len];
                readFully(in, data);
                if ((b1 & 0x80) != 0) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int op = b0 & 0x0f;
                if (op == 8) { synchronized (this) { send(p, 8, data); } return; }
                if (op == 9) { synchronized (this) { send(p, 10, data); } continue; }
                // Only text frames are relayed, and the FIN bit is never read. A message sent in
                // fragments is relayed as its first fragment alone, and the continuation frames
                // (opcode 0) that follow are read and dropped, as are binary frames. A standard
                // WebSocket endpoint instead joins fragments into one message.
                if (op == 1) relay(p, new String(data, StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        } finally {
            if (p != null) synchronized (this) { peers.remove(p); }
        }
    }

    private synchronized void relay(Peer from, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", from.user);
        m.addProperty("chatContent", text);
        history.computeIfAbsent(from.pair, k -> new JsonArray()).add(m);
        JsonArray one = new JsonArray();
        one.add(m);
        byte[] b = one.toString().getBytes(StandardCharsets.UTF_8);
        for (Peer p : new ArrayList<>(peers)) if (p.pair.equals(from.pair)) send(p, 1, b);
    }

    private void send(Peer p, int op, byte[] data) {
        try {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | op);
            if (data.length < 126) f.write(data.length);
            else if (data.length < 65536) { f.write(126); f.write(data.length >> 8); f.write(data.length & 0xff); }
            else { f.write(127); for (int i = 7; i >= 0; i--) f.write((int) ((long) data.length >> (8 * i)) & 0xff); }
            f.write(data);
            OutputStream out = p.s.getOutputStream();
            out.write(f.toByteArray());
            out.flush();
        } catch (IOException e) {
            peers.remove(p);
        }
    }

    private static void readFully(InputStream in, byte[] b) throws IOException {
        int off = 0;
        while (off < b.length) { int n = in.read(b, off, b.length - off); if (n < 0) throw new IOException("closed"); off += n; }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') if (c != '\r') sb.append((char) c);
        return sb.toString();
    }
}
