package com.obravan.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's API and pay server (a game's server is not rebuilt here). On 127.0.0.1
 * it answers POST /validate and each /get...Order path of Hosts with JSON made from the request:
 * a login gets uid, u, access_token and refresh_token (and t_uid when it sends t_tuid); an order
 * gets a new numeric oid, and /getAliPayOrder also the "ap" pay string made from the order. What it
 * refuses gets a non-zero rc: an empty user name, an order without the game's order id or with
 * no positive price, an unknown path. It keeps the last request of each path for a run to read.
 */
public class GameServerStub {

    public static final int RC_EMPTY_USER = 1001;
    public static final int RC_BAD_ORDER = 2001;
    public static final int RC_UNKNOWN_PATH = 404;

    private static HttpServer s_server = null;
    private static final AtomicLong s_nextOrderId = new AtomicLong(1000000000L);
    private static final Map<String, Integer> s_uids = new ConcurrentHashMap<String, Integer>();
    private static final Map<String, Map<String, String>> s_lastRequests = new ConcurrentHashMap<String, Map<String, String>>();

    /** Starts the server once per process on the host:port of the config's SERVER entries. */
    public static synchronized void start(String hostAndPort) throws IOException {
        if (s_server == null) {
            int port = Integer.parseInt(hostAndPort.substring(hostAndPort.lastIndexOf(':') + 1));
            s_server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s_server.createContext("/", GameServerStub::handle);
            s_server.start();
        }
    }

    public static Map<String, String> lastRequest(String path) {
        return s_lastRequests.get(path);
    }

    /** The oid of the last order it gave. */
    public static String lastOrderId() {
        return String.valueOf(s_nextOrderId.get());
    }

    public static void clearRequests() {
        s_lastRequests.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parseForm(exchange.getRequestBody());
        s_lastRequests.put(path, params);

        String reply;
        try {
            reply = answer(path, params).toString();
        } catch (JSONException ex) {
            throw new IOException(ex);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject answer(String path, Map<String, String> params) throws JSONException {
        JSONObject reply = new JSONObject();
        if (path.equals("/validate")) {
            String user = params.get("t_u");
            if (user == null || user.isEmpty()) {
                return reply.put("rc", RC_EMPTY_USER).put("msg", "empty user name");
            }
            int uid = s_uids.computeIfAbsent(user, name -> 10001 + s_uids.size());
            reply.put("rc", 0).put("uid", uid).put("u", user)
                    .put("access_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            if (params.containsKey("t_tuid")) {
                reply.put("t_uid", params.get("t_tuid"));
            }
            return reply;
        }
        if (path.startsWith("/get") && path.endsWith("Order")) {
            String gameOrderId = params.get("oid");
            double price = parsePrice(params.get("p"));
            if (gameOrderId == null || gameOrderId.isEmpty() || price <= 0) {
                return reply.put("rc", RC_BAD_ORDER).put("msg", "bad order");
            }
            String oid = String.valueOf(s_nextOrderId.incrementAndGet());
            reply.put("rc", 0).put("oid", oid);
            if (path.equals("/getAliPayOrder")) {
                reply.put("ap", "out_trade_no=" + oid + "&total_fee=" + price + "&subject=" + params.get("pn"));
            }
            return reply;
        }
        return reply.put("rc", RC_UNKNOWN_PATH).put("msg", "unknown path " + path);
    }

    private static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : buffer.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
