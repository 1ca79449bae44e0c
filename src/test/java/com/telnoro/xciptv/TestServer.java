package com.telnoro.xciptv;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A local panel for tests: answers each path with the status and body set for it, and logs requests. */
final class TestServer implements AutoCloseable {

    /** Each request as "METHOD path?query body". */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String target = exchange.getRequestURI().toString();
            requests.add(exchange.getRequestMethod() + " " + target + (body.isEmpty() ? "" : " " + body));
            Object[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), answers.getOrDefault("*", new Object[]{404, "not found"}));
            byte[] bytes = answer[1] instanceof byte[] ? (byte[]) answer[1] : answer[1].toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((Integer) answer[0], bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Answers requests for the path ("*": any other path; query ignored) with the status and body (a String or bytes). */
    TestServer answer(String path, int status, Object body) {
        answers.put(path, new Object[]{status, body});
        return this;
    }

    /** The server's address, such as http://127.0.0.1:PORT, without a trailing slash. */
    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
