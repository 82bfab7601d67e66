package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's content server: the posts list, the ads list, images and mod files.
 * Serves the data set in stubs/server/data; the text {base} in the JSON files is replaced by
 * this server's own base URL (e.g. http://127.0.0.1:8976).
 */
public final class ContentServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final String base;

    private ContentServer(HttpServer server, ExecutorService executor, File dataDir, int port) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
        this.base = "http://127.0.0.1:" + port;
    }

    public static ContentServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        ContentServer cs = new ContentServer(server, executor, dataDir, port);
        server.createContext("/", cs::handle);
        server.setExecutor(executor);
        server.start();
        return cs;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            // Query parameters are ignored, so every request gets the whole posts.json. The
            // WordPress REST posts route this imitates pages its results by page and per_page, ten
            // per page by default.
            if (method.equals("GET") && path.equals("/wp-json/wp/v2/posts")) {
                sendJson(ex, "posts.json");
            } else if (method.equals("GET") && path.equals("/ads.json")) {
                sendJson(ex, "ads.json");
            } else if ((method.equals("GET") || method.equals("HEAD"))
                    && (path.startsWith("/images/") || path.startsWith("/files/"))) {
                sendFile(ex, path, method.equals("HEAD"));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, String name) throws IOException {
        String text = Files.readString(new File(dataDir, name).toPath(), StandardCharsets.UTF_8);
        byte[] body = text.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void sendFile(HttpExchange ex, String path, boolean head) throws IOException {
        int slash = path.indexOf('/', 1);
        String dir = path.substring(1, slash);
        String name = path.substring(slash + 1);
        File file = new File(new File(dataDir, dir), name);
        if (name.isEmpty() || name.contains("..") || name.contains("/") || !file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        int total = data.length;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type",
                dir.equals("images") ? "image/png" : "application/octet-stream");
        int from = 0;
        int to = total - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", 2);
            from = Integer.parseInt(parts[0].trim());
            if (!parts[1].isBlank()) {
                to = Math.min(Integer.parseInt(parts[1].trim()), total - 1);
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
        }
        int length = to - from + 1;
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data, from, length);
        }
    }
}
