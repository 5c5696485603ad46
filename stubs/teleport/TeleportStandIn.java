// Stand-in for the Teleport city API (not reachable here): a small local HTTP server answering
// WonderAndWanderService's four endpoints from stubs/teleport/cities.json.
// Search matches case-insensitively when the text is contained in a city's full name (so a name
// prefix always matches); photos are served from the images/ folder next to the data file.
package teleport;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Loads the city and urban-area records once at start, binds an HTTP server to a free port on the
 * loopback address, and answers each request from that fixed data, so results never change while
 * it runs, unlike the live Teleport API. Only four paths get answers: search, city by geoname id,
 * urban-area scores and urban-area images. Any other path gets a 404 with a message object. A
 * malformed request, such as a non-numeric limit, gets a 400 instead of Teleport's own error
 * handling.
 */
public class TeleportStandIn {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonArray cities;
    private final Map<String, JsonObject> areas = new HashMap<>();
    private final Path imageDir;
    private final HttpServer server;
    private final String base;

    private TeleportStandIn(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), UTF_8);
        JsonObject data = new JsonParser().parse(text).getAsJsonObject();
        cities = data.getAsJsonArray("cities");
        for (JsonElement area : data.getAsJsonArray("urban_areas")) {
            areas.put(str(area.getAsJsonObject(), "slug"), area.getAsJsonObject());
        }
        imageDir = dataFile.toAbsolutePath().getParent().resolve("images");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static TeleportStandIn start(String dataFile) throws IOException {
        return new TeleportStandIn(Paths.get(dataFile));
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? args[0] : "stubs/teleport/cities.json").baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] p = path.substring("/api/".length()).split("/");
        if (p.length == 2 && p[0].equals("images") && p[1].endsWith(".png") && Files.isRegularFile(imageDir.resolve(p[1]))) {
            send(ex, 200, "image/png", Files.readAllBytes(imageDir.resolve(p[1])));
            return;
        }
        try {
            JsonElement body = answer(p, ex.getRequestURI().getRawQuery());
            sendJson(ex, body == null ? 404 : 200, body == null ? message("not found: " + path) : body);
        } catch (RuntimeException e) {
            sendJson(ex, 400, message("bad request: " + e));
        }
    }

    private JsonElement answer(String[] p, String query) {
        if (p.length == 1 && p[0].equals("cities")) return search(query);
        if (p.length == 2 && p[0].equals("cities") && p[1].startsWith("geonameid:")) {
            for (JsonElement city : cities) {
                JsonObject c = city.getAsJsonObject();
                if (str(c, "geoname_id").equals(p[1].substring(10))) return cityItem(c);
            }
        }
        JsonObject area = p.length == 3 && p[0].equals("urban_areas") && p[1].startsWith("slug:") ? areas.get(p[1].substring(5)) : null;
        if (area != null && p[2].equals("scores")) return area.get("scores");
        if (area != null && p[2].equals("images")) return images(area);
        return null;
    }

    private JsonObject search(String rawQuery) {
        String text = "";
        int limit = 25;
        String embed = "";
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "";
            if (kv[0].equals("search")) text = value.toLowerCase(Locale.ROOT);
            if (kv[0].equals("limit")) limit = Integer.parseInt(value);
            if (kv[0].equals("embed")) embed += " " + value;
        }
        boolean item = embed.contains("city:item");
        boolean area = embed.contains("city:urban_area");
        boolean scores = embed.contains("ua:scores");
        boolean images = embed.contains("ua:images");

        JsonArray results = new JsonArray();
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            String fullName = str(city, "full_name");
            if (results.size() >= limit || !fullName.toLowerCase(Locale.ROOT).contains(text)) continue;
            JsonObject result = new JsonObject();
            result.addProperty("matching_full_name", fullName);
            JsonArray alternates = new JsonArray();
            for (JsonElement name : city.getAsJsonArray("alternate_names")) {
                if (name.getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                    alternates.add(link(null, name.getAsString()));
                }
            }
            result.add("matching_alternate_names", alternates);
            if (item) {
                JsonObject cityItem = cityItem(city);
                if (area) {
                    JsonObject ua = areas.get(str(city, "urban_area"));
                    JsonObject uaOut = copy(ua, "name", "slug", "continent", "mayor", "is_government_partner");
                    JsonObject uaEmbedded = new JsonObject();
                    if (scores) uaEmbedded.add("ua:scores", ua.get("scores"));
                    if (images) uaEmbedded.add("ua:images", images(ua));
                    if (scores || images) uaOut.add("_embedded", uaEmbedded);
                    cityItem.add("_embedded", wrap("city:urban_area", uaOut));
                }
                result.add("_embedded", wrap("city:item", cityItem));
            }
            results.add(result);
        }
        JsonObject out = new JsonObject();
        out.add("_embedded", wrap("city:search-results", results));
        out.addProperty("count", results.size());
        return out;
    }

    private JsonObject cityItem(JsonObject city) {
        String id = str(city, "geoname_id");
        String country = "countries/iso_alpha2:" + str(city, "country_code") + "/";
        String slug = str(city, "urban_area");
        JsonObject item = copy(city, "full_name", "geoname_id", "name", "population");
        JsonObject location = wrap("latlon", copy(city, "latitude", "longitude"));
        location.add("geohash", city.get("geohash"));
        item.add("location", location);
        // The admin1-division, country, timezone and alternate-names links point to paths that
        // answer() never matches, so following them here gives a 404, whereas Teleport serves
        // those resources.
        JsonObject links = new JsonObject();
        links.add("city:admin1_division", link(base + country + "admin1_divisions/geonames:"
                + str(city, "admin1_code") + "/", str(city, "admin1")));
        links.add("city:alternate-names", link(base + "cities/geonameid:" + id + "/alternate_names/", null));
        links.add("city:country", link(base + country, str(city, "country")));
        String zone = str(city, "timezone");
        links.add("city:timezone", link(base + "timezones/iana:" + zone.replace("/", "%2F") + "/", zone));
        links.add("city:urban_area", link(base + "urban_areas/slug:" + slug + "/", str(areas.get(slug), "name")));
        links.add("self", link(base + "cities/geonameid:" + id + "/", null));
        item.add("_links", links);
        return item;
    }

    private JsonObject images(JsonObject area) {
        String url = base + "images/" + str(area, "slug") + ".png";
        JsonObject image = new JsonObject();
        image.addProperty("mobile", url);
        image.addProperty("web", url);
        JsonArray photos = new JsonArray();
        photos.add(wrap("image", image));
        return wrap("photos", photos);
    }

    private static JsonObject link(String href, String name) {
        JsonObject link = new JsonObject();
        if (href != null) link.addProperty("href", href);
        if (name != null) link.addProperty("name", name);
        return link;
    }

    private static String str(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) to.add(key, from.get(key));
        return to;
    }

    private static JsonObject message(String text) {
        return wrap("message", new JsonPrimitive(text));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
