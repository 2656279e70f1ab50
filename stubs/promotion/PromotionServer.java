// Plain stand-in for the studio's promotion server (not the real server): a small HTTP server on this machine.
package promotion;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Answers the game's cross-promotion requests from the data file promotions.txt in its folder
 * (the apps to promote per platform, which apps have promotions enabled, each app's name and
 * icon) and serves the icons of icons/small and icons/medium at the URLs it gives. An unknown
 * platform, app or icon size is answered with status 404 and an "Error" text.
 */
public class PromotionServer {
    final File folder;
    final Properties data = new Properties();
    final HttpServer server;

    /** Reads the data file and starts on a free port of this machine's loopback address. */
    public PromotionServer(File folder) throws IOException {
        this.folder = folder;
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(folder, "promotions.txt").toPath()), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/php_general/appsToPromote.php", exchange -> {
            String apps = data.getProperty("platform." + form(exchange).get("platform"));
            answer(exchange, apps != null, apps);
        });
        server.createContext("/php_general/promotionsEnabled.php", exchange -> {
            String app = form(exchange).get("app_id");
            answer(exchange, known(app), enabled().contains(app) ? "1" : "0");
        });
        server.createContext("/php_general/appIconUrl.php", exchange -> {
            Map<String, String> form = form(exchange);
            String app = form.get("app_id"), size = form.get("size");
            String icon = data.getProperty("icon." + app);
            boolean found = icon != null && new File(folder, "icons/" + size + "/" + icon).isFile();
            answer(exchange, found, address() + "/icons/" + size + "/" + icon + "," + data.getProperty("name." + app));
        });
        server.createContext("/icons/", exchange -> {
            File icon = new File(folder, exchange.getRequestURI().getPath().substring(1));
            byte[] body = icon.isFile() ? Files.readAllBytes(icon.toPath()) : "Error: no such icon".getBytes(StandardCharsets.UTF_8);
            send(exchange, icon.isFile() ? 200 : 404, body);
        });
        server.start();
    }

    /** The address to point the game's settings at: http://host:port. */
    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    List<String> enabled() {
        return Arrays.asList(data.getProperty("enabled", "").split(","));
    }

    /** An app the data names: with promotions enabled, or with a name of its own. */
    boolean known(String app) {
        return enabled().contains(app) || data.getProperty("name." + app) != null;
    }

    static void answer(HttpExchange exchange, boolean found, String text) throws IOException {
        send(exchange, found ? 200 : 404, (found ? text : "Error: unknown").getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The form fields of a POST body (application/x-www-form-urlencoded). */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
