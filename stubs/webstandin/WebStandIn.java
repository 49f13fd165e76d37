// Stand-in for the web services the app calls, which these machines can't reach: the Spotify track page, Deezer's
// track API, iTunes search, lookup and top-songs feed, Last.fm track.getInfo, the Spotify daily chart, the token
// API, and the cover images and preview clips their answers point to. It serves the songs of acr.client.AcrCatalog
// (their "web" part says what each service holds). The app calls it when the system property
// music.MusicEndpoint.BASE_PROPERTY holds its address: "https://host/path" is then called as "BASE/host/path",
// so the first path segment names the service.
package webstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import acr.client.AcrCatalog;

public final class WebStandIn {
    /** Where the cover images and preview clips are, under the stand-in's address. */
    private static final String SPOTIFY_IMAGES = "/i.scdn.co/image/";
    private static final String DEEZER_IMAGES = "/e-cdns-images.dzcdn.net/images/cover/";
    private static final String ITUNES_IMAGES = "/is1-ssl.mzstatic.com/image/thumb/";
    private static final String SPOTIFY_PREVIEWS = "/p.scdn.co/mp3-preview/";
    private static final String DEEZER_PREVIEWS = "/cdns-preview-d.dzcdn.net/stream/";
    private static final String ITUNES_PREVIEWS = "/audio-ssl.itunes.apple.com/itunes-assets/AudioPreview/";
    /** A token is valid this long after the request's time. */
    private static final long TOKEN_SECONDS = 3600;
    private static final int PREVIEW_RATE = 8000;
    private static final int PREVIEW_SECONDS = 3;

    private final HttpServer server;
    private final String base;
    private final List<JSONObject> catalog = new ArrayList<>();

    private WebStandIn(HttpServer server) throws JSONException {
        this.server = server;
        this.base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        JSONArray entries = new JSONArray(AcrCatalog.JSON);
        for (int i = 0; i < entries.length(); i++) {
            catalog.add(entries.getJSONObject(i));
        }
    }

    /** Starts a stand-in listening on host and port (0: any free port). */
    public static WebStandIn start(String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        WebStandIn standIn;
        try {
            standIn = new WebStandIn(server);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "WebStandIn");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return standIn;
    }

    /** The address to put in the base property, e.g. "http://127.0.0.1:41234". */
    public String getBase() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            int slash = path.indexOf('/', 1);
            String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String rest = slash < 0 ? "/" : path.substring(slash);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            switch (host) {
                case "open.spotify.com":
                    spotifyPage(exchange, rest);
                    break;
                case "api.deezer.com":
                    deezerTrack(exchange, rest);
                    break;
                case "itunes.apple.com":
                    itunes(exchange, rest, query);
                    break;
                case "ws.audioscrobbler.com":
                    lastFm(exchange, query);
                    break;
                case "rss.itunes.apple.com":
                    topSongs(exchange, rest);
                    break;
                case "spotifycharts.com":
                    spotifyChart(exchange, rest);
                    break;
                case "token-api.example":
                    token(exchange);
                    break;
                case "i.scdn.co":
                case "e-cdns-images.dzcdn.net":
                case "is1-ssl.mzstatic.com":
                    image(exchange, path);
                    break;
                case "p.scdn.co":
                case "cdns-preview-d.dzcdn.net":
                case "audio-ssl.itunes.apple.com":
                    preview(exchange, path);
                    break;
                default:
                    send(exchange, 404, "text/plain", "Not Found");
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString());
        } finally {
            exchange.close();
        }
    }

    // --- Spotify: the track page carries the track as "Spotify.Entity = {...};" in a script.

    private void spotifyPage(HttpExchange exchange, String rest) throws IOException, JSONException {
        JSONObject song = rest.startsWith("/track/") ? find("spotify", rest.substring("/track/".length())) : null;
        if (song == null) {
            send(exchange, 404, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><head><title>Page not available</title></head><body><h1>Page not available</h1></body></html>");
            return;
        }
        JSONObject music = song.getJSONObject("music");
        String key = music.getString("acrid");
        String id = spotifyId(music);
        JSONArray images = new JSONArray();
        int[] sizes = {640, 300, 64};
        for (int i = 0; i < Math.min(sizes.length, web(song).getJSONObject("spotify").getInt("album_images")); i++) {
            images.put(new JSONObject().put("height", sizes[i]).put("width", sizes[i])
                    .put("url", base + SPOTIFY_IMAGES + key + "/" + sizes[i] + "x" + sizes[i] + ".png"));
        }
        JSONArray artists = new JSONArray();
        for (String name : artists(music)) {
            artists.put(new JSONObject().put("name", name).put("type", "artist"));
        }
        JSONObject entity = new JSONObject()
                .put("album", new JSONObject().put("album_type", "album").put("name", music.getJSONObject("album").getString("name"))
                        .put("images", images).put("release_date", music.getString("release_date")))
                .put("artists", artists)
                .put("duration_ms", music.getLong("duration_ms"))
                .put("external_ids", new JSONObject().put("isrc", isrc(music)))
                .put("id", id)
                .put("name", music.getString("title"))
                .put("preview_url", base + SPOTIFY_PREVIEWS + key)
                .put("type", "track")
                .put("uri", "spotify:track:" + id);
        String title = html(music.getString("title") + " - song by " + String.join(", ", artists(music)) + " | Spotify");
        send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><div id=\"main\"></div><script>Spotify.Entity = " + entity + ";</script></body></html>");
    }

    // --- Deezer: GET /track/{id}; an unknown id answers 200 with an error object.

    private void deezerTrack(HttpExchange exchange, String rest) throws IOException, JSONException {
        JSONObject song = rest.startsWith("/track/") ? find("deezer", rest.substring("/track/".length())) : null;
        if (song == null) {
            sendJson(exchange, 200, new JSONObject().put("error", new JSONObject().put("type", "DataException")
                    .put("message", "no data").put("code", 800)));
            return;
        }
        JSONObject music = song.getJSONObject("music");
        String key = music.getString("acrid");
        String cover = base + DEEZER_IMAGES + key + "/";
        String id = deezerId(music);
        JSONObject album = new JSONObject().put("id", Long.parseLong(web(song).getJSONObject("deezer").getString("album_id")))
                .put("title", music.getJSONObject("album").getString("name"))
                .put("cover", cover + "120x120.png").put("cover_small", cover + "56x56.png")
                .put("cover_medium", cover + "250x250.png").put("cover_big", cover + "500x500.png")
                .put("cover_xl", cover + "1000x1000.png").put("release_date", music.getString("release_date")).put("type", "album");
        sendJson(exchange, 200, new JSONObject().put("id", Long.parseLong(id)).put("readable", true)
                .put("title", music.getString("title")).put("isrc", isrc(music))
                .put("link", "https://www.deezer.com/track/" + id)
                .put("duration", music.getLong("duration_ms") / 1000).put("release_date", music.getString("release_date"))
                .put("preview", base + DEEZER_PREVIEWS + key + ".wav")
                .put("artist", new JSONObject().put("name", artists(music).get(0)).put("type", "artist"))
                .put("album", album).put("type", "track"));
    }

    // --- iTunes: /search?term=&limit= finds songs with every word of the term; /lookup?id= (also /{cc}/lookup).

    private void itunes(HttpExchange exchange, String rest, Map<String, String> query) throws IOException, JSONException {
        List<JSONObject> found = new ArrayList<>();
        if (rest.equals("/search")) {
            String[] words = query.getOrDefault("term", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
            for (JSONObject song : catalog) {
                JSONObject music = song.getJSONObject("music");
                String text = (music.getString("title") + " " + String.join(" ", artists(music)) + " "
                        + music.getJSONObject("album").getString("name")).toLowerCase(Locale.ROOT);
                boolean all = words.length > 0 && !words[0].isEmpty();
                for (String word : words) {
                    all &= text.contains(word);
                }
                if (all) {
                    found.add(song);
                }
            }
            int limit = number(query.get("limit"), 50);
            found = found.subList(0, Math.min(limit, found.size()));
        } else if (rest.equals("/lookup") || rest.matches("/[a-z]{2}/lookup")) {
            for (String id : query.getOrDefault("id", "").split(",")) {
                JSONObject song = find("itunes", id.trim());
                if (song != null) {
                    found.add(song);
                }
            }
        } else {
            send(exchange, 404, "text/plain", "Not Found");
            return;
        }
        JSONArray results = new JSONArray();
        for (JSONObject song : found) {
            results.put(itunesTrack(song));
        }
        sendJson(exchange, 200, new JSONObject().put("resultCount", results.length()).put("results", results));
    }

    private JSONObject itunesTrack(JSONObject song) throws JSONException {
        JSONObject music = song.getJSONObject("music");
        JSONObject itunes = web(song).getJSONObject("itunes");
        String key = music.getString("acrid");
        String artwork = base + ITUNES_IMAGES + key + "/";
        String album = music.getJSONObject("album").getString("name");
        String albumUrl = "https://music.apple.com/us/album/" + slug(album) + "/" + itunes.getLong("collectionId");
        return new JSONObject().put("wrapperType", "track").put("kind", "song")
                .put("artistId", itunes.getLong("artistId")).put("collectionId", itunes.getLong("collectionId"))
                .put("trackId", itunes.getLong("trackId"))
                .put("artistName", String.join(" & ", artists(music))).put("collectionName", album)
                .put("trackName", music.getString("title")).put("collectionCensoredName", album)
                .put("trackCensoredName", music.getString("title"))
                .put("artistViewUrl", "https://music.apple.com/us/artist/" + slug(artists(music).get(0)) + "/" + itunes.getLong("artistId") + "?uo=4")
                .put("collectionViewUrl", albumUrl + "?uo=4")
                .put("trackViewUrl", albumUrl + "?i=" + itunes.getLong("trackId") + "&uo=4")
                .put("previewUrl", base + ITUNES_PREVIEWS + key + ".wav")
                .put("artworkUrl30", artwork + "30x30bb.png").put("artworkUrl60", artwork + "60x60bb.png")
                .put("artworkUrl100", artwork + "100x100bb.png")
                .put("collectionPrice", 9.99).put("trackPrice", 1.29)
                .put("releaseDate", music.getString("release_date") + "T12:00:00Z")
                .put("collectionExplicitness", "notExplicit").put("trackExplicitness", "notExplicit")
                .put("discCount", 1).put("discNumber", 1).put("trackCount", 1).put("trackNumber", 1)
                .put("trackTimeMillis", music.getLong("duration_ms")).put("country", "USA").put("currency", "USD")
                .put("primaryGenreName", itunes.getString("genre")).put("isStreamable", true);
    }

    // --- Last.fm: /2.0/?method=track.getInfo&track=&artist= ; titles match without their bracketed parts.

    private void lastFm(HttpExchange exchange, Map<String, String> query) throws IOException, JSONException {
        if (!"track.getInfo".equalsIgnoreCase(query.get("method"))) {
            sendJson(exchange, 400, new JSONObject().put("error", 3).put("message", "Invalid Method - No method with that name in this package"));
            return;
        }
        String track = plain(query.getOrDefault("track", ""));
        String artist = query.getOrDefault("artist", "").trim();
        for (JSONObject song : catalog) {
            JSONObject music = song.getJSONObject("music");
            if (!track.isEmpty() && plain(music.getString("title")).equals(track) && artists(music).stream().anyMatch(artist::equalsIgnoreCase)) {
                String url = "https://www.last.fm/music/" + artists(music).get(0).replace(' ', '+') + "/_/" + music.getString("title").replace(' ', '+');
                sendJson(exchange, 200, new JSONObject().put("track", new JSONObject().put("name", music.getString("title"))
                        .put("url", url).put("duration", String.valueOf(music.getLong("duration_ms")))
                        .put("artist", new JSONObject().put("name", artists(music).get(0)))
                        .put("album", new JSONObject().put("artist", artists(music).get(0)).put("title", music.getJSONObject("album").getString("name")))));
                return;
            }
        }
        sendJson(exchange, 200, new JSONObject().put("error", 6).put("message", "Track not found"));
    }

    // --- iTunes top songs: /api/v1/{country}/apple-music/top-songs/all/{limit}/explicit.json

    private void topSongs(HttpExchange exchange, String rest) throws IOException, JSONException {
        Matcher matcher = Pattern.compile("/api/v1/([a-z]{2})/apple-music/top-songs/all/(\\d+)/explicit\\.json").matcher(rest);
        if (!matcher.matches()) {
            send(exchange, 404, "text/plain", "Not Found");
            return;
        }
        String country = matcher.group(1);
        int limit = number(matcher.group(2), 0);
        JSONArray results = new JSONArray();
        for (JSONObject song : catalog) {
            if (results.length() < limit && charts(song, country)) {
                JSONObject music = song.getJSONObject("music");
                JSONObject itunes = web(song).getJSONObject("itunes");
                JSONObject track = itunesTrack(song);
                results.put(new JSONObject().put("artistName", track.getString("artistName"))
                        .put("id", String.valueOf(itunes.getLong("trackId"))).put("releaseDate", music.getString("release_date"))
                        .put("name", music.getString("title")).put("kind", "song").put("collectionName", track.getString("collectionName"))
                        .put("copyright", "℗ " + music.getString("release_date").substring(0, 4) + " " + music.getString("label"))
                        .put("artistId", String.valueOf(itunes.getLong("artistId"))).put("artistUrl", track.getString("artistViewUrl"))
                        .put("artworkUrl100", track.getString("artworkUrl100"))
                        .put("genres", new JSONArray().put(new JSONObject().put("name", itunes.getString("genre"))))
                        .put("url", track.getString("trackViewUrl")));
            }
        }
        String url = "https://rss.itunes.apple.com" + rest;
        sendJson(exchange, 200, new JSONObject().put("feed", new JSONObject().put("title", "Top Songs").put("id", url)
                .put("author", new JSONObject().put("name", "iTunes Store").put("uri", "http://wwww.apple.com/" + country + "/itunes/"))
                .put("copyright", "Copyright © 2024 Apple Inc. All rights reserved.").put("country", country)
                .put("updated", java.time.Instant.now().toString()).put("results", results)));
    }

    // --- Spotify daily chart: /regional/{code}/daily/latest/download, a header line then one row a song.

    private void spotifyChart(HttpExchange exchange, String rest) throws IOException, JSONException {
        Matcher matcher = Pattern.compile("/regional/([a-z]+)/daily/latest/download").matcher(rest);
        if (!matcher.matches()) {
            send(exchange, 404, "text/plain", "Not Found");
            return;
        }
        String code = matcher.group(1);
        StringBuilder csv = new StringBuilder("Position,Track Name,Artist,Streams,URL\n");
        int position = 0;
        for (JSONObject song : catalog) {
            if (web(song).has("spotify") && (code.equals("global") || charts(song, code))) {
                JSONObject music = song.getJSONObject("music");
                position++;
                csv.append(position).append(',').append(csv(music.getString("title"))).append(',')
                        .append(csv(artists(music).get(0))).append(',').append(1_200_000 / position).append(',')
                        .append("https://open.spotify.com/track/").append(spotifyId(music)).append('\n');
            }
        }
        send(exchange, 200, "text/csv; charset=utf-8", csv.toString());
    }

    // --- Token API: answers a token made from the request's "sign" and "time" headers, valid from that time.

    private void token(HttpExchange exchange) throws IOException, JSONException {
        String sign = exchange.getRequestHeaders().getFirst("sign");
        String time = exchange.getRequestHeaders().getFirst("time");
        long millis = number(time, -1L);
        if (sign == null || sign.isEmpty() || millis < 0) {
            sendJson(exchange, 401, new JSONObject().put("code", 401).put("message", "missing or invalid sign/time"));
            return;
        }
        String device = String.valueOf(exchange.getRequestHeaders().getFirst("device"));
        sendJson(exchange, 200, new JSONObject().put("data", sha256(sign + "|" + time + "|" + device))
                .put("time", millis).put("expireAt", millis / 1000 + TOKEN_SECONDS));
    }

    // --- Cover images: a PNG of the song's colour, as large as its path's "WxH" asks (at most 1000).

    private void image(HttpExchange exchange, String path) throws IOException, JSONException {
        JSONObject song = byKey(path);
        Matcher size = Pattern.compile("/(\\d+)x(\\d+)[a-z]*\\.png$").matcher(path);
        if (song == null || !size.find()) {
            send(exchange, 404, "text/plain", "Not Found");
            return;
        }
        int width = Math.min(1000, Math.max(1, Integer.parseInt(size.group(1))));
        int height = Math.min(1000, Math.max(1, Integer.parseInt(size.group(2))));
        send(exchange, 200, "image/png", png(width, height, Integer.parseInt(web(song).getString("color").substring(1), 16)));
    }

    // --- Preview clips: a few seconds of the song's tone as 16-bit mono WAV.

    private void preview(HttpExchange exchange, String path) throws IOException, JSONException {
        JSONObject song = byKey(path);
        if (song == null) {
            send(exchange, 404, "text/plain", "Not Found");
            return;
        }
        send(exchange, 200, "audio/wav", wav(song.getDouble("tone_hz")));
    }

    // --- The catalog.

    private JSONObject find(String service, String id) throws JSONException {
        for (JSONObject song : catalog) {
            JSONObject music = song.getJSONObject("music");
            JSONObject web = web(song);
            boolean match;
            if (service.equals("spotify")) {
                match = web.has("spotify") && id.equals(spotifyId(music));
            } else if (service.equals("deezer")) {
                match = web.has("deezer") && id.equals(deezerId(music));
            } else {
                match = id.equals(String.valueOf(web.getJSONObject("itunes").getLong("trackId")));
            }
            if (match) {
                return song;
            }
        }
        return null;
    }

    private JSONObject byKey(String path) throws JSONException {
        for (JSONObject song : catalog) {
            if (path.contains("/" + song.getJSONObject("music").getString("acrid"))) {
                return song;
            }
        }
        return null;
    }

    private static JSONObject web(JSONObject song) throws JSONException {
        return song.getJSONObject("web");
    }

    private static boolean charts(JSONObject song, String country) throws JSONException {
        JSONArray charts = web(song).getJSONArray("charts");
        for (int i = 0; i < charts.length(); i++) {
            if (charts.getString(i).equals(country)) {
                return true;
            }
        }
        return false;
    }

    private static String spotifyId(JSONObject music) throws JSONException {
        return music.getJSONObject("external_metadata").getJSONObject("spotify").getJSONObject("track").getString("id");
    }

    private static String deezerId(JSONObject music) throws JSONException {
        return music.getJSONObject("external_metadata").getJSONObject("deezer").getJSONObject("track").getString("id");
    }

    private static String isrc(JSONObject music) throws JSONException {
        return music.getJSONObject("external_ids").getString("isrc");
    }

    private static List<String> artists(JSONObject music) throws JSONException {
        List<String> names = new ArrayList<>();
        JSONArray artists = music.getJSONArray("artists");
        for (int i = 0; i < artists.length(); i++) {
            names.add(artists.getJSONObject(i).getString("name"));
        }
        return names;
    }

    // --- Helpers.

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                values.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static long number(String text, long otherwise) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Lower case without bracketed parts, e.g. "Glass Garden (Live)" -> "glass garden". */
    private static String plain(String title) {
        return title.replaceAll("[(\\[][^)\\]]*[)\\]]", "").trim().toLowerCase(Locale.ROOT);
    }

    private static String slug(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static String csv(String value) {
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                deflater.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] wav(double hz) {
        int samples = PREVIEW_RATE * PREVIEW_SECONDS;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(PREVIEW_RATE).putInt(PREVIEW_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (12000 * Math.sin(2 * Math.PI * hz * i / PREVIEW_RATE)));
        }
        return wav.array();
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
