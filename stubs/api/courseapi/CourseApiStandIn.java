/*
 * Stand-in for the course API (GET api/courses/1, POST api/chapter), which can't be had here.
 * A small HTTP server on this machine's loopback address that serves the two endpoints from the
 * JSON files in stubs/api/data: courses.json as it is, and from chapters.json (an object keyed by
 * course id) the chapters of the course named by the form field course_id; an unknown course gives
 * an empty list. Runs and tests point the app at it through the "api.base.url" system property.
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

    private final HttpServer server;

    private CourseApiStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on a free loopback port and points the app's ApiClient at it.
     */
    public static CourseApiStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/courses/1", exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "[]");
                return;
            }
            reply(exchange, 200, read("courses.json"));
        });
        server.createContext("/api/chapter", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "[]");
                return;
            }
            String courseId = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "course_id");
            JsonObject chapters = JsonParser.parseString(read("chapters.json")).getAsJsonObject();
            JsonElement ofCourse = courseId == null ? null : chapters.get(courseId);
            reply(exchange, 200, ofCourse == null ? "[]" : ofCourse.toString());
        });
        server.start();
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees
        // Android's VM name; Robolectric runs the app on a plain JVM.
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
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
        return new String(Files.readAllBytes(DATA.resolve(file)), StandardCharsets.UTF_8);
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
