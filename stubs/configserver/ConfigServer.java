// Stand-in for the app's config server: answers config and policy requests from a JSON data file.
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {

    private final HttpServer server;
    private final JsonObject data;

    private ConfigServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Serves on 127.0.0.1:port; dataFile null means the bundled /config-server.json. */
    public static ConfigServer start(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader in = dataFile == null
                ? new InputStreamReader(ConfigServer.class.getResourceAsStream("/config-server.json"), StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer cs = new ConfigServer(server, data);
        server.createContext("/api/queryConfigByKey", ex -> cs.answer(ex, "config", "key"));
        server.createContext("/api/getPolicy", ex -> cs.answer(ex, "policy", "umengid"));
        server.start();
        return cs;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange ex, String section, String field) throws IOException {
        String id = readForm(ex.getRequestBody()).get(field);
        JsonObject entries = data.getAsJsonObject(section);
        String json;
        if (id != null && entries != null && entries.has(id)) {
            json = entries.get(id).toString();
        } else {
            json = "{\"code\":404,\"msg\":\"not found\"}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8377;
        start(port, args.length > 1 ? args[1] : null);
        System.out.println("config server on 127.0.0.1:" + port);
    }
}
