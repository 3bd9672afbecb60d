package com.ixlara.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's content server, which can't be had here. GET /content?id=N answers item N
 * of stubs/content.json (an empty answer for an unknown id); GET /img/NAME answers stubs/img/NAME.
 * "$SERVER" in the data becomes this server's own address.
 */
public final class ContentServerStub {
    /** This server's address, ending in "/". */
    public final String url;
    private final JsonObject items;

    public ContentServerStub() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://localhost:" + server.getAddress().getPort();
        url = base + "/";
        items = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/content.json")),
                StandardCharsets.UTF_8).replace("$SERVER", base)).getAsJsonObject();
        server.createContext("/content", exchange -> {
            JsonObject item = item(exchange.getRequestURI().getQuery().replaceFirst("^id=", ""));
            send(exchange, "application/json; charset=utf-8",
                    (item == null ? "" : item.toString()).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", exchange -> {
            send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs", exchange.getRequestURI().getPath())));
        });
        server.start();
    }

    /** Item id of the data, or null. */
    public JsonObject item(String id) {
        return items.getAsJsonObject(id);
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
