/*
 * Stand-in for the feed server the app reads its config, startup, languages, styles and content feeds from,
 * which can't be had here. Serves the files of one folder over HTTP on 127.0.0.1, with Last-Modified and
 * ETag so that the app's conditional GETs get 304 when a file has not changed. The stations' live stream (a WAV whose
 * name starts with "stream") is served as a live stream is: its header with an open length, then its samples over and
 * over until the client hangs up. Other WAVs (episodes, catch-up recordings) are plain files.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FeedServer {
    private final File root;
    private final HttpServer server;
    // A live stream holds its connection open, so each exchange gets its own thread.
    private final ExecutorService threads = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "feed-server");
        thread.setDaemon(true);
        return thread;
    });

    public FeedServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(threads);
    }

    public FeedServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        threads.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Normalised, not canonical: a file of the folder may link to another folder's file.
        File base = root.getAbsoluteFile().toPath().normalize().toFile();
        File file = new File(base, path).toPath().normalize().toFile();
        if (!file.toPath().startsWith(base.toPath()) || !file.isFile()) {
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
                : name.endsWith(".xml") ? "text/xml" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".pls") ? "audio/x-scpls" : name.endsWith(".m3u") ? "audio/x-mpegurl"
                : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "application/octet-stream");
        if (name.endsWith(".wav") && name.startsWith("stream")) {
            stream(exchange, Files.readAllBytes(file.toPath()));
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    /** Sends a WAV file's header with an open length (chunked, no end), then repeats its data chunk until the client closes. */
    private static void stream(HttpExchange exchange, byte[] wav) throws IOException {
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int at = 12;
        while (at + 8 <= wav.length && !new String(wav, at, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("data")) {
            at += 8 + header.getInt(at + 4);
        }
        if (at + 8 > wav.length) {
            send(exchange, 415, new byte[0]);
            return;
        }
        int dataStart = at + 8;
        int dataEnd = Math.min(wav.length, dataStart + header.getInt(at + 4));
        header.putInt(4, -1).putInt(at + 4, -1);
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav, 0, dataStart);
            while (!Thread.currentThread().isInterrupted()) {
                out.write(wav, dataStart, dataEnd - dataStart);
            }
        } catch (IOException hungUp) {
            // The player stopped: a live stream ends when its listener leaves.
        } finally {
            exchange.close();
        }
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
