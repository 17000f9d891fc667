/*
 * Stand-in for the course API (GET api/courses/1, POST api/chapter), which can't be had here.
 * A small HTTP server on this machine's loopback address that serves the two endpoints from the
 * JSON files in stubs/api/data: courses.json as it is, and from chapters.json (an object keyed by
 * course id) the chapters of the course named by the form field course_id; an unknown course gives
 * an empty list, a missing data file a 404. The "courseapi.data" system property names another data
 * directory, read at each request. Runs and tests point the app at it through the "api.base.url"
 * system property; the app reads that once, so a restart keeps the port of the first start.
 */
package courseapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CourseApiStandIn {

    private static final Path DATA = Paths.get("stubs", "api", "data");

    private static int port;

    private final HttpServer server;

    private CourseApiStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on a free loopback port, or on the port of the first start, and points the
     * app's ApiClient at it.
     */
    public static CourseApiStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        server.createContext("/api/courses/1", exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "[]");
                return;
            }
            String courses = read("courses.json");
            reply(exchange, courses == null ? 404 : 200, courses == null ? "[]" : courses);
        });
        server.createContext("/api/chapter", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "[]");
                return;
            }
            String courseId = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "course_id");
            String all = read("chapters.json");
            if (all == null) {
                reply(exchange, 404, "[]");
                return;
            }
            JsonObject chapters = JsonParser.parseString(all).getAsJsonObject();
            JsonElement ofCourse = courseId == null ? null : chapters.get(courseId);
            reply(exchange, 200, ofCourse == null ? "[]" : ofCourse.toString());
        });
        server.start();
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees
        // Android's VM name; Robolectric runs the app on a plain JVM.
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        return new CourseApiStandIn(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(String file) throws IOException {
        Path path = Paths.get(System.getProperty("courseapi.data", DATA.toString())).resolve(file);
        return Files.exists(path) ? new String(Files.readAllBytes(path), StandardCharsets.UTF_8) : null;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }
}
