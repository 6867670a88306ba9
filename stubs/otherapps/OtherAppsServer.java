package otherapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the server that sends the lists of other apps. GET splash_8/<package> and
 * exit_8/<package> answer a JSON list [{"name", "icon" (URL), "link" (store link)}] of the apps in
 * apps.txt (package, name, icon file; tab-separated) less the asked package; GET icons/<file>
 * serves the icons. Run: java -cp target/classes otherapps.OtherAppsServer <port>
 */
public class OtherAppsServer implements HttpHandler {
    public static final File DIR = new File("stubs/otherapps");

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new OtherAppsServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Serving on " + start(Integer.parseInt(args[0])).getAddress());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        byte[] body;
        if (path.length == 3 && (path[1].equals("splash_8") || path[1].equals("exit_8"))) {
            String icons = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(new File(DIR, "apps.txt").toPath())) {
                String[] app = line.split("\t");
                if (app.length == 3 && !app[0].equals(path[2])) {
                    json.append(json.length() > 1 ? "," : "").append(String.format(
                            "{\"name\":\"%s\",\"icon\":\"%s%s\",\"link\":\"market://details?id=%s\"}",
                            app[1], icons, app[2], app[0]));
                }
            }
            body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (path.length == 3 && path[1].equals("icons") && new File(DIR, "icons/" + path[2]).isFile()) {
            body = Files.readAllBytes(new File(DIR, "icons/" + path[2]).toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
