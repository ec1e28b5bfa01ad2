/*
 * Stand-in for the feed server the app reads its config, startup, languages, styles and content feeds from,
 * which can't be had here. Serves the files of one folder over HTTP on 127.0.0.1, with Last-Modified and
 * ETag so that the app's conditional GETs get 304 when a file has not changed.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class FeedServer {
    private final File root;
    private final HttpServer server;

    public FeedServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    public FeedServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path).getCanonicalFile();
        if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        long modified = file.lastModified() / 1000 * 1000;
        String etag = "\"" + Long.toHexString(modified) + "-" + Long.toHexString(file.length()) + "\"";
        exchange.getResponseHeaders().set("Last-Modified", http.format(new Date(modified)));
        exchange.getResponseHeaders().set("ETag", etag);
        String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
        String match = exchange.getRequestHeaders().getFirst("If-None-Match");
        boolean unchanged = etag.equals(match);
        if (!unchanged && match == null && since != null) {
            try {
                unchanged = http.parse(since).getTime() >= modified;
            } catch (java.text.ParseException ignored) {
                unchanged = false;
            }
        }
        if (unchanged) {
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        String name = file.getName();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                : name.endsWith(".xml") ? "text/xml" : "application/octet-stream");
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Serves the given folder (default stubs/feeds) on the given port (default 8089) until stopped. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/feeds");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        new FeedServer(folder, port).start();
        System.out.println("Serving " + folder + " on http://127.0.0.1:" + port + "/");
    }
}
