// Stand-in for the board's content server (the host MainApplication gives BoardModule2 as base
// URL), which cannot be reached from here. It serves the two endpoints of
// com.lordavio.board.persistance.api.PostApi over HTTP on a free port of this machine's loopback
// interface, from post files in a folder:
// - each *.json file of the folder holds one post, a JSON object with the fields PostEntity reads
//   ("id", "name", "slug", "description", "imageUrl", "link", "content", "date" in milliseconds)
//   plus "relatedApp", the app the post belongs to. The folder is read again on every request, so
//   a file added while the server runs is served from the next request on.
// - GET /api/posts?orderBy=F&relatedApp=A: the posts whose "relatedApp" equals A (all posts when
//   relatedApp is absent), ordered by field F ascending, or descending when F starts with "-"
//   (numbers compare as numbers, the rest as text, posts without F last); without orderBy in file
//   name order. Answers a JSON array of the post objects.
// - GET /api/posts/{slug}: the post whose "slug" equals the (URL-decoded) slug, whatever its
//   relatedApp; 404 when none has it.
// Other paths answer 404, other methods 405; a malformed post file answers 500.
package com.lordavio.board.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ContentServer {

    private static final String POSTS_PATH = "/api/posts";

    private static HttpServer server;

    private ContentServer() {
    }

    /**
     * Starts serving the post files of postsDir (replacing a server started before) and returns
     * its base URL, "http://localhost:PORT/".
     */
    public static synchronized String start(File postsDir) throws IOException {
        stop();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        httpServer.createContext(POSTS_PATH, new PostsHandler(postsDir));
        httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        });
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        server = httpServer;
        return "http://" + loopback.getHostName() + ":" + httpServer.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static final class PostsHandler implements HttpHandler {
        private final File postsDir;

        PostsHandler(File postsDir) {
            this.postsDir = postsDir;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                if (!"GET".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "{\"error\":\"method not allowed\"}");
                    return;
                }
                URI uri = exchange.getRequestURI();
                String path = uri.getRawPath();
                if (path.equals(POSTS_PATH) || path.equals(POSTS_PATH + "/")) {
                    Map<String, String> query = parseQuery(uri.getRawQuery());
                    send(exchange, 200, listPosts(query.get("orderBy"), query.get("relatedApp")).toString());
                } else if (path.startsWith(POSTS_PATH + "/") && path.indexOf('/', POSTS_PATH.length() + 1) < 0) {
                    String slug = URLDecoder.decode(path.substring(POSTS_PATH.length() + 1), "UTF-8");
                    JsonObject post = findPost(slug);
                    if (post != null) {
                        send(exchange, 200, post.toString());
                    } else {
                        send(exchange, 404, "{\"error\":\"no post with this slug\"}");
                    }
                } else {
                    send(exchange, 404, "{\"error\":\"not found\"}");
                }
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
            }
        }

        private JsonArray listPosts(final String orderBy, String relatedApp) throws IOException {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : readPosts()) {
                if (relatedApp == null || relatedApp.equals(text(post.get("relatedApp")))) {
                    posts.add(post);
                }
            }
            if (orderBy != null && !orderBy.isEmpty()) {
                final boolean descending = orderBy.startsWith("-");
                final String field = descending ? orderBy.substring(1) : orderBy;
                Collections.sort(posts, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        JsonElement va = a.get(field);
                        JsonElement vb = b.get(field);
                        boolean missingA = va == null || va.isJsonNull();
                        boolean missingB = vb == null || vb.isJsonNull();
                        if (missingA || missingB) {
                            return missingA == missingB ? 0 : (missingA ? 1 : -1);
                        }
                        int order = compareValues(va, vb);
                        return descending ? -order : order;
                    }
                });
            }
            JsonArray array = new JsonArray();
            for (JsonObject post : posts) {
                array.add(post);
            }
            return array;
        }

        private JsonObject findPost(String slug) throws IOException {
            for (JsonObject post : readPosts()) {
                if (slug.equals(text(post.get("slug")))) {
                    return post;
                }
            }
            return null;
        }

        private List<JsonObject> readPosts() throws IOException {
            List<JsonObject> posts = new ArrayList<>();
            File[] files = postsDir.listFiles();
            if (files == null) {
                return posts;
            }
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".json")) {
                    try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                        posts.add(new JsonParser().parse(reader).getAsJsonObject());
                    }
                }
            }
            return posts;
        }
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && b.isJsonPrimitive()
                && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return String.valueOf(text(a)).compareTo(String.valueOf(text(b)));
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            return primitive.getAsString();
        }
        return element.toString();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
                if (!query.containsKey(name)) {
                    query.put(name, value);
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
