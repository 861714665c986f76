package com.dravevex.neemuch_web.notify;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/** The news portal's local stand-in: answers every request on 127.0.0.1 with one status and body. */
final class FeedServer implements AutoCloseable {

    private final HttpServer server;
    volatile String requestBody;

    FeedServer(int status, String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The address of a server that has stopped, so that connections to it are refused. */
    static String closedUrl() throws IOException {
        try (FeedServer server = new FeedServer(200, "")) {
            return server.url();
        }
    }

    /** A feed item with every key that News.parseNews requires. */
    static String item(int id, String heading) {
        return "{\"nid\":" + id + ",\"cat_id\":2,\"category_name\":\"City\",\"category_image\":\"city.png\","
                + "\"news_status\":1,\"news_heading\":\"" + heading + "\",\"news_date\":\"2026-12-17 15:07:09\","
                + "\"location\":\"neemuch\",\"reporter_name\":\"Asha\",\"r_image\":\"asha.png\"}";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
