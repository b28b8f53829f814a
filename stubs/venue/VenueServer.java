// Stand-in for the venue server that HttpUtil calls, which can't be had: JDK only, a few venues
// with their images and cards. Start it with `java stubs/venue/VenueServer.java [port]` (8090).
// GET /imgs?id=N    -> {"images": "{\"img\":\"http://localhost/img/N-1.jpg\"},..."} (empty for an unknown venue)
// GET /cards?id=N&page=P -> {"contentList": [{"title": ...}]}, ten cards a page
package venue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class VenueServer {
    private static final int PAGE_SIZE = 10;
    // venue id - 1 -> { image count, cards... }
    private static final String[][] VENUES = {
            {"3", "游泳年卡", "健身月卡", "羽毛球十次卡", "瑜伽季卡"},
            {"2", "篮球场次卡", "乒乓球月卡", "网球年卡"},
            {"4", "攀岩体验卡", "动感单车月卡"},
    };

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/imgs", exchange -> {
            String[] venue = venue(exchange);
            StringBuilder images = new StringBuilder();
            for (int i = 1; venue != null && i <= Integer.parseInt(venue[0]); i++) {
                images.append(i > 1 ? "," : "").append("{\\\"img\\\":\\\"http://localhost/img/").append(query(exchange).get("id")).append('-').append(i).append(".jpg\\\"}");
            }
            reply(exchange, "{\"images\":\"" + images + "\"}");
        });
        server.createContext("/cards", exchange -> {
            String[] venue = venue(exchange);
            int page = Integer.parseInt(query(exchange).getOrDefault("page", "1"));
            StringBuilder cards = new StringBuilder();
            for (int i = 1 + (page - 1) * PAGE_SIZE; venue != null && i < venue.length && i <= page * PAGE_SIZE; i++) {
                cards.append(cards.length() > 0 ? "," : "").append("{\"title\":\"").append(venue[i]).append("\"}");
            }
            reply(exchange, "{\"contentList\":[" + cards + "]}");
        });
        server.start();
        System.out.println("venue server on http://localhost:" + port + "/");
        return server;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return map;
    }

    private static String[] venue(HttpExchange exchange) {
        try {
            int id = Integer.parseInt(query(exchange).get("id"));
            return id >= 1 && id <= VENUES.length ? VENUES[id - 1] : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
