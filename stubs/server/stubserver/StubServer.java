/*
 * Stand-in for the app's backend, which can't be had: a small JDK-only HTTP server that answers
 * the paths the app asks for from an in-memory store seeded from a JSON data file. State changes
 * stick for the life of the server. Each area of the app registers its paths in its own *Routes
 * class, listed in the constructor below.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {

    /** The port that the app's string resource server_url names. */
    public static final int DEFAULT_PORT = 18730;

    /** One request as the server received it. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;

        Request(String path, Map<String, String> params, byte[] body) {
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** Answers one path. Returns the JSON document to send, a String for plain text, or a byte[] PNG image. */
    public interface Route {
        Object handle(Request request, JSONObject data) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    /** The store: the data file's document, changed in place by the routes. */
    public final JSONObject data;

    public StubServer(int port, String dataFile) throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException("bad data file " + dataFile, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        registerAll();
    }

    /** Each area of the app registers its paths here, one line per *Routes class. */
    private void registerAll() {
        PageRoutes.register(this);
        CoreRoutes.register(this);
        MapRoutes.register(this);
        ListRoutes.register(this);
        UserRoutes.register(this);
        WebRoutes.register(this);
        ShopRoutes.register(this);
        PushRoutes.register(this);
        AccountRoutes.register(this);
        CartRoutes.register(this);
        AddressRoutes.register(this);
        OrderRoutes.register(this);
    }

    /** Registers a path, given without its extension (".json", ".aspx", ...). */
    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request received so far, oldest first. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request received on a path (given without extension), or null. */
    public Request last(String path) {
        List<Request> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equalsIgnoreCase(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** The StatusInfo part that every answer carries: Status 1 is success, anything else fails. */
    public static JSONObject status(boolean success, String message) {
        JSONObject status = new JSONObject();
        try {
            status.put("Status", success ? 1 : 0);
            status.put("Message", message);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return status;
    }

    /** An answer holding only its StatusInfo. */
    public static JSONObject result(boolean success, String message) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("StatusInfo", status(success, message));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    /** The store's array under key, put there empty when it is missing. */
    public static JSONArray array(JSONObject data, String key) {
        JSONArray array = data.optJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            try {
                data.put(key, array);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return array;
    }

    public static List<Object> list(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }

    /** The entry of the store's array under key whose idKey is id, or null. */
    public static JSONObject find(JSONObject data, String key, String idKey, long id) {
        for (Object o : list(array(data, key))) {
            if (((JSONObject) o).optLong(idKey) == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A request's value as the routes store it: trimmed, and "" where it is missing. */
    public static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /** Text as an HTML page shows it. */
    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** An HTML page (sent as text/html) whose title is also its heading, above the body's markup. */
    public static String htmlPage(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    /** The user (weshopUsers entry) whose LoginStr the request carries, or null. */
    public static JSONObject asking(Request request, JSONObject data) {
        String login = request.param("LoginStr") == null ? "" : request.param("LoginStr").trim();
        for (Object o : list(array(data, "weshopUsers"))) {
            if (!login.isEmpty() && login.equals(((JSONObject) o).optString("LoginStr"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** One more than the largest idKey in the list. */
    public static long nextId(JSONArray list, String idKey) {
        long max = 0;
        for (Object o : list(list)) {
            max = Math.max(max, ((JSONObject) o).optLong(idKey));
        }
        return max + 1;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getPath();
        int dot = rawPath.lastIndexOf('.');
        String path = dot > rawPath.lastIndexOf('/') ? rawPath.substring(0, dot) : rawPath;
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Request request = new Request(path, params, body);
        received.add(request);
        Route route = routes.get(path.toLowerCase());
        int code = 200;
        String text;
        byte[] image = null;
        if (route == null) {
            code = 404;
            text = result(false, "no such path: " + path).toString();
        } else {
            try {
                Object answer;
                synchronized (data) {
                    answer = route.handle(request, data);
                }
                text = String.valueOf(answer);
                image = answer instanceof byte[] ? (byte[]) answer : null;
            } catch (Exception e) {
                code = 500;
                text = result(false, "server error: " + e).toString();
            }
        }
        byte[] bytes = image != null ? image : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image != null ? "image/png"
                : text.startsWith("<html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server: StubServer [dataFile [port]]. */
    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : "stubs/server/sample-data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        new StubServer(port, dataFile).start();
        System.out.println("stub server on http://127.0.0.1:" + port + " with " + dataFile);
    }
}
