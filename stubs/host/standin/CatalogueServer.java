// Stand-in for the catalogue server (the real one cannot be had here): a small HTTP server on
// localhost that answers every endpoint the app calls from the catalogue data file beside it.
// Any "{base}" in the data becomes this server's own base URL. images/<name> is served from the
// "images" folder beside the data file.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class CatalogueServer {

    public static final File CATALOGUE = new File("stubs/host/catalogue.json");

    public final String baseUrl;
    private final HttpServer server;
    private final JSONArray categories;
    private final JSONArray videos;
    private final File images;

    /** Port 0 takes any free port. */
    public CatalogueServer(int port, File catalogue) throws IOException, JSONException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8);
        JSONObject data = new JSONObject(text.replace("{base}", baseUrl));
        categories = data.getJSONArray("categories");
        videos = data.getJSONArray("videos");
        images = new File(catalogue.getAbsoluteFile().getParentFile(), "images");
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        File image = new File(images, path.replaceFirst("^/images/", ""));
        if (path.startsWith("/images/")) {
            body = image.isFile() ? Files.readAllBytes(image.toPath()) : null;
            type = "image/png";
        } else {
            try {
                JSONObject answer = answer(path, params(exchange.getRequestURI().getRawQuery()));
                if (answer != null) {
                    body = answer.toString().getBytes(StandardCharsets.UTF_8);
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private JSONObject answer(String path, Map<String, String> params) throws JSONException {
        // The alternate endpoints serve the same catalogue.
        String endpoint = path.replaceFirst("^/api/alt/", "/api/");
        if (endpoint.startsWith("/api/category/")) {
            return list(inCategory(endpoint.substring("/api/category/".length())));
        }
        switch (endpoint) {
            case "/api/home":
                return new JSONObject().put("data", new JSONObject()
                        .put("slider", marked("slider"))
                        .put("latest", marked("latest"))
                        .put("featured", marked("featured")));
            case "/api/latest":
                return new JSONObject().put("data", marked("latest"));
            case "/api/categories":
            case "/api/legacy/categories":
                return list(categories(endpoint.contains("legacy")));
            case "/api/movies":
            case "/api/legacy/movies":
                return list(videos);
            case "/api/category":
                return list(inCategory(params.get("id")));
            case "/api/search":
                return list(matching(params.get("q")));
            case "/api/details":
                return list(details(params.get("id")));
            case "/api/more":
                return list(marked("0".equals(params.get("which")) ? "latest" : "featured"));
            default:
                return null;
        }
    }

    private static JSONObject list(JSONArray items) throws JSONException {
        return new JSONObject().put("list", items);
    }

    private interface Check {
        boolean keeps(JSONObject video) throws JSONException;
    }

    private JSONArray videosWhere(Check check) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < videos.length(); i++) {
            if (check.keeps(videos.getJSONObject(i))) {
                found.put(videos.getJSONObject(i));
            }
        }
        return found;
    }

    private JSONArray marked(String mark) throws JSONException {
        return videosWhere(video -> video.optBoolean(mark));
    }

    private JSONArray categories(boolean legacy) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            JSONObject item = new JSONObject()
                    .put("id", category.getInt("id"))
                    .put("category_name", category.getString("name"))
                    .put("image", category.getString("image"));
            if (!legacy) {
                item.put("category_link", baseUrl + "api/category/" + category.getInt("id"));
            }
            found.put(item);
        }
        return found;
    }

    private JSONArray inCategory(String categoryId) throws JSONException {
        return videosWhere(video -> String.valueOf(video.getInt("category")).equals(categoryId));
    }

    private JSONArray matching(String query) throws JSONException {
        String needle = query == null ? "" : query.toLowerCase();
        return videosWhere(video -> video.getString("name").toLowerCase().contains(needle));
    }

    /** The video with that id and, as related, the other videos of its category. */
    private JSONArray details(String id) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.getJSONObject(i);
            if (String.valueOf(video.getInt("id")).equals(id)) {
                JSONArray related = new JSONArray();
                JSONArray sameCategory = inCategory(String.valueOf(video.getInt("category")));
                for (int j = 0; j < sameCategory.length(); j++) {
                    JSONObject other = sameCategory.getJSONObject(j);
                    if (other.getInt("id") != video.getInt("id")) {
                        related.put(new JSONObject().put("id", other.getInt("id"))
                                .put("name", other.getString("name")).put("image", other.getString("image")));
                    }
                }
                found.put(new JSONObject(video.toString()).put("related", related));
            }
        }
        return found;
    }

    private static Map<String, String> params(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}
