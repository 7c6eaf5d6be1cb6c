// Stand-in for the app's backend server (not available): see the class comment and the README.
package com.privilin.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (the Retrofit services in com.privilin.etherealsoundelderly.api), its SMS gateway
 * and its media, image and web-page hosts. JDK only; catalogue from stubs/server/seed.json (or -Dstub.dir), users,
 * SMS codes, subscriptions, listen counts, play records and feedback in memory.
 * Run alone: {@code java stubs/server/com/privilin/stubserver/StubServer.java [port]}.
 */
public class StubServer {
    /** Shared with the app: HttpClentLinkNet.SIGN_KEY and CryptUtil's parameter key. */
    static final String SIGN_KEY = "ytsrv-sign-7Qe2";
    static final String AES_KEY = "ytsrv-aes-key-16";
    static final Set<String> AES_PATHS = Set.of("user/login", "user/loginBySms", "user/register", "user/resetPassword");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"), SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            HM = DateTimeFormatter.ofPattern("HH:mm"), ID_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final String PROVIDER = "25010", EXPIRED_END = "2023-12-31 23:59:59";

    private final HttpServer http;
    private final Path dir;
    private final Map<String, Object> seed;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Object[]> smsCodes = new HashMap<>();
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final Map<String, Integer> listens = new HashMap<>();
    private final Map<String, Integer> batches = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<Map<String, String>> records = new ArrayList<>();
    private final Set<String> down = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private String base;

    @SuppressWarnings("unchecked")
    private StubServer(int port) throws IOException {
        dir = Paths.get(System.getProperty("stub.dir", "stubs/server"));
        seed = (Map<String, Object>) new Json(Files.readString(dir.resolve("seed.json"))).value();
        for (Map<String, Object> u : list(seed, "users")) {
            newUser(s(u, "phone"), s(u, "password")).put("nickName", s(u, "nickName"));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        table();
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent to this phone, as the phone would have received it. */
    public synchronized String lastSmsCode(String phone) {
        Object[] last = null;
        for (Map.Entry<String, Object[]> e : smsCodes.entrySet()) {
            if (e.getKey().startsWith(phone + "|") && (last == null || (long) e.getValue()[1] > (long) last[1])) {
                last = e.getValue();
            }
        }
        return last == null ? null : (String) last[0];
    }

    /** An account made elsewhere (e.g. on the web), with this password ("" for none). */
    public synchronized void addUser(String phone, String password) {
        newUser(phone, password);
    }

    /** Listens counted for an item ("program", "broadcast" or "song"). */
    public synchronized int listens(String type, String id) {
        return listened(type, id);
    }

    /** A user's subscriptions as "resourceType:id". */
    public synchronized Set<String> subscriptions(String uid) {
        return new LinkedHashSet<>(subscriptions.getOrDefault(uid, Set.of()));
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /**
     * Puts in a station's daily schedule (slots of start "HH:mm", end "HH:mm" or "24:00", name, column id, and
     * optionally "no replay"); returns the one it had.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<List<Object>> schedule(String channelId, List<List<Object>> slots) {
        return (List<List<Object>>) station(channelId).put("schedule", slots);
    }

    /** Puts in one field of a catalogue album (e.g. "hlsTrack", the track served as HLS); returns the one it had. */
    public synchronized Object album(String albumId, String key, Object value) {
        return find("albums", "columnId", albumId).put(key, value);
    }

    /** Puts in one field of a home section (e.g. "layout"); returns the one it had. */
    public synchronized Object homeSection(String id, String key, Object value) {
        return find("sections", "id", id).put(key, value);
    }

    /** Takes these endpoints down (they answer 503) until the next call; none brings all back. */
    public void down(String... paths) {
        down.clear();
        down.addAll(Arrays.asList(paths));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server: " + server.baseUrl());
    }

    // ------------------------------------------------------------------ routing

    private void table() {
        routes.put("album/info", this::albumInfo);
        routes.put("album/columnDetail", this::columnDetail);
        routes.put("album/programSongInfo", p -> songInfo(p.get("programId")));
        routes.put("album/songInfo", p -> songInfo(p.get("songId")));
        routes.put("recommend/related", this::related);
        routes.put("recommend/guessMore", this::guessMore);
        routes.put("recommend/change", this::changeBatch);
        routes.put("fm/radioDetail", p -> radioDetail(p.get("channelId"), p.get("userId"), "1".equals(p.get("withPrograms"))));
        routes.put("fm/radioHome", this::radioHome);
        routes.put("fm/programList", this::programList);
        routes.put("ytsrv/srv", this::listenCount);
        routes.put("smsGateway", this::sms);
        routes.put("subscribe/add", p -> subscribe(p, true));
        routes.put("subscribe/remove", p -> subscribe(p, false));
        routes.put("subscribe/albumList", this::subscribedAlbums);
        routes.put("user/login", this::login);
        routes.put("user/loginBySms", this::loginBySms);
        routes.put("user/register", this::register);
        routes.put("user/registerStatus", p -> ok("object", userByPhone(p.get("phone")) == null ? 1 : 0,
                "des", userByPhone(p.get("phone")) == null ? "该手机号未注册" : "该手机号已注册"));
        routes.put("user/resetPassword", this::resetPassword);
        routes.put("user/info", this::userInfo);
        routes.put("user/updateInfo", this::updateInfo);
        routes.put("user/record", this::record);
        routes.put("user/subscribeBroadcast", this::subscribedStations);
        routes.put("app/systemTime", p -> ok("con", o("systemTime", LocalDateTime.now().format(SEC))));
        routes.put("app/feedback", this::addFeedback);
        routes.put("app/shareInfo", this::shareInfo);
        routes.put("app/updateInfo", p -> ok(seed.get("update")));
        routes.put("app/audioAd", p -> {
            List<Object> ads = new ArrayList<>();
            for (Map<String, Object> ad : list(seed, "ads")) if (n(ad, "ad_type") == 9) ads.add(adCon(ad));
            return ok("con", ads);
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String query = ex.getRequestURI().getRawQuery();
            if (down.contains(path)) {
                send(ex, 503, "text/plain", ("down: " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("media/") && path.endsWith(".m3u8")) { // an on-demand HLS playlist of one MP3 segment
                String seg = path.substring(path.lastIndexOf('/') + 1).replace(".m3u8", ".mp3");
                int times = seg.matches("t1x\\d+\\.mp3") ? Integer.parseInt(seg.replaceAll("t1x|\\.mp3", "")) : 1; // t1xN.mp3: N times 4 s
                send(ex, Files.exists(dir.resolve("media").resolve(times > 1 ? "t1.mp3" : seg)) ? 200 : 404, "application/vnd.apple.mpegurl",
                        ("#EXTM3U\n#EXT-X-TARGETDURATION:" + 4 * times + "\n#EXTINF:" + 4 * times + ".0,\n" + seg + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("media/(high/)?t1x\\d+\\.mp3")) { // t1.mp3's frames N times over: N times as long
                byte[] frames = Files.readAllBytes(dir.resolve("media").resolve("t1.mp3"));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = Integer.parseInt(path.replaceAll(".*t1x|\\.mp3", "")); i > 0; i--) {
                    out.write(frames);
                }
                sendData(ex, out.toByteArray(), "audio/mpeg");
            } else if (path.startsWith("media/")) {
                sendFile(ex, dir.resolve("media").resolve(path.substring(path.lastIndexOf('/') + 1)), "audio/mpeg");
            } else if (path.startsWith("web/")) {
                sendFile(ex, dir.resolve("web").resolve(path.substring(4).replace("/", "")), "text/html; charset=utf-8");
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("live/")) {
                live(ex, path.substring(5));
            } else if (routes.containsKey(path)) {
                Map<String, String> p = form(query);
                if ("POST".equals(ex.getRequestMethod())) {
                    p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                }
                Object reply = checkSign(p);
                if (reply == null && AES_PATHS.contains(path)) {
                    reply = decrypt(p);
                }
                if (reply == null) {
                    synchronized (this) {
                        reply = routes.get(path).apply(p);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** A request signed by EncryptInterceptor: MD5 over the sorted non-empty fields plus timetemp and the key. */
    private Object checkSign(Map<String, String> p) {
        String sign = p.remove("sign");
        if (sign == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(p).forEach((k, v) -> {
            if (!v.isEmpty() && !k.equals("copytest")) sb.append(k).append('=').append(v).append('&');
        });
        long age = Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(p.getOrDefault("timetemp", "0")));
        if (!md5(sb + "key=" + SIGN_KEY).equals(sign) || age > 600) {
            return fail("签名错误");
        }
        p.remove("timetemp");
        return null;
    }

    private Object decrypt(Map<String, String> p) {
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                e.setValue(aes(e.getValue(), Cipher.DECRYPT_MODE));
            }
            return null;
        } catch (Exception e) {
            return fail("参数错误");
        }
    }

    static String aes(String text, int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ replies

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = o("rt", 1, "des", "ok");
        if (kv.length == 1) {
            m.putAll((Map<String, Object>) kv[0]);
        } else {
            m.putAll(o(kv));
        }
        return m;
    }

    static Map<String, Object> fail(String des) {
        return o("rt", 0, "des", des);
    }

    static String s(Map<String, ?> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }

    static int n(Map<String, ?> m, String k) {
        String v = s(m, k);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, ?> m, String k) {
        Object v = m.get(k);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    static int intArg(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private String url(String rel) {
        return base + "/" + rel;
    }

    private int listened(String type, String id) {
        return listens.getOrDefault(type + ":" + id, 0);
    }

    /** One page (0-based) of items sorted ascending (1) or descending (2), with the AlbumInfoBean paging keys. */
    private Map<String, Object> page(Map<String, Object> bean, List<Map<String, Object>> items, int page, int sort) {
        int per = n(seed, "perPage"), total = items.size(), pages = (total + per - 1) / per;
        if (sort == 2) {
            items = new ArrayList<>(items);
            Collections.reverse(items);
        }
        int from = Math.max(0, Math.min(total, page * per));
        bean.putAll(o("count", total, "songCount", total, "perPage", per, "totalPage", pages, "currentPage", page,
                "sortType", sort, "con", items.subList(from, Math.min(total, from + per))));
        return bean;
    }

    private static int indexOf(List<Map<String, Object>> items, String id, int sort) {
        for (int i = 0; i < items.size(); i++) {
            if (s(items.get(i), "id").equals(id)) {
                return sort == 2 ? items.size() - 1 - i : i;
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ catalogue

    private Map<String, Object> find(String key, String idKey, String id) {
        for (Map<String, Object> m : list(seed, key)) {
            if (s(m, idKey).equals(id)) {
                return m;
            }
        }
        return null;
    }

    private Map<String, Object> category(String id) {
        return find("categories", "categoryId", id);
    }

    private List<Map<String, Object>> anchors(Map<String, Object> m) {
        String name = s(m, "anchor");
        return name.isEmpty() ? new ArrayList<>() : List.of(o("anchorpersonId", "a" + Math.abs(name.hashCode()),
                "anchorpersonName", name, "anchorpersonPic", url("img/anchor/" + Math.abs(name.hashCode()) + ".png")));
    }

    /** Track i (0-based) of an album, as AlbumSongInfo (SongInfo reads the same keys). */
    private Map<String, Object> track(Map<String, Object> album, int i) {
        int repeat = n(album, "repeat"), seconds = 4 * Math.max(1, repeat); // each media file lasts 4 s
        String aid = s(album, "columnId"), id = aid + String.format("%03d", i + 1), media = repeat > 0 ? "t1x" + repeat + ".mp3" : "t" + (i % 3 + 1) + ".mp3";
        boolean pay = n(album, "needPay") == 1, trial = pay && i < n(album, "trialTracks"), expired = n(album, "expiredTrack") == i + 1 || n(album, "expired") == 1;
        String link = n(album, "noUrlTrack") == i + 1 ? "" : url("media/" + (n(album, "hlsTrack") == i + 1 ? media.replace(".mp3", ".m3u8") : media));
        Map<String, Object> t = o("id", id, "name", String.format(s(album, "trackName"), i + 1),
                "tibetanName", s(album, "tibetanName"), "duration", String.format("%02d:%02d", seconds / 60, seconds % 60), "logoUrl", url("img/album/" + aid + ".jpg"),
                "playUrl", link, "playUrlHigh", link.replace("media/", "media/high/"), "playurlLow", link,
                "downloadUrl", link, "fileSize", String.valueOf(size(media)),
                "createTime", LocalDateTime.parse(s(album, "createTime"), SEC).plusDays(i).format(SEC),
                "columnId", aid, "columnName", s(album, "columnName"), "columnLogo", url("img/album/" + aid + ".jpg"),
                "coverSquare", url("img/album/" + aid + ".jpg"), "coverLong", url("img/album/" + aid + "-long.jpg"),
                "providerName", "藏语广播", "anchorperson", s(album, "anchor"), "artist", s(album, "anchor"),
                "anchorpersonList", anchors(album), "description", s(album, "descriptionSimple"), "resourceType", "3",
                "dataType", 0, "listenNum", listened("song", id), "listeningNum", listened("song", id), "index", i + 1,
                "ifDownload", pay ? 0 : 1, "isCollect", -1, "shareUrl", url("web/share.html?columnId=" + aid + "&songId=" + id),
                "isVip", 0, "needPay", pay ? 1 : 0, "songNeedPay", pay ? 1 : 0, "isPurchased", 0, "isSongPurchased", 0,
                "isAudition", trial ? 1 : 0, "listenType", trial ? n(album, "listenType") : 0,
                "songVirtualPrice", pay ? n(album, "trackPrice") : 0, "isExpired", 0, "expire", expired ? 1 : 0);
        if (expired) {
            t.put("expireEnd", EXPIRED_END);
        }
        return t;
    }

    private long size(String media) {
        try {
            return Files.size(dir.resolve("media").resolve(media));
        } catch (IOException e) {
            return 0;
        }
    }

    private List<Map<String, Object>> tracks(Map<String, Object> album) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < n(album, "tracks"); i++) {
            l.add(track(album, i));
        }
        return l;
    }

    private int albumListens(Map<String, Object> album) {
        int sum = n(album, "listenNum");
        for (int i = 0; i < n(album, "tracks"); i++) {
            sum += listened("song", s(track(album, i), "id"));
        }
        return sum;
    }

    /** A column's listens: its seed count and those of its episodes (episodes(column)). */
    private int columnListens(Map<String, Object> column, List<Map<String, Object>> episodes) {
        int sum = n(column, "listenNum");
        for (Map<String, Object> ep : episodes) {
            sum += listened("program", s(ep, "id"));
        }
        return sum;
    }

    private int subscribers(String type, String id) {
        int c = 0;
        for (Set<String> subs : subscriptions.values()) {
            c += subs.contains(type + ":" + id) ? 1 : 0;
        }
        return c;
    }

    private boolean subscribed(String uid, String type, String id) {
        return uid != null && subscriptions.getOrDefault(uid, Set.of()).contains(type + ":" + id);
    }

    private Map<String, Object> albumInfo(Map<String, String> p) {
        Map<String, Object> a = find("albums", "columnId", p.get("albumId"));
        if (a == null) {
            return fail("专辑不存在");
        }
        String aid = s(a, "columnId");
        int sort = intArg(p.get("sortType"), -1);
        sort = sort == 1 || sort == 2 ? sort : n(a, "sortType");
        List<Map<String, Object>> items = tracks(a);
        int page = intArg(p.get("page"), 0);
        if (page < 0 || !p.getOrDefault("songId", "").isEmpty()) { // the page holding the song asked for
            page = indexOf(items, p.get("songId"), sort) / n(seed, "perPage");
        }
        boolean pay = n(a, "needPay") == 1;
        List<Map<String, Object>> types = new ArrayList<>();
        types.add(category(s(a, "categoryId")));
        Map<String, Object> bean = ok("columnId", aid, "columnName", s(a, "columnName"), "tibetanName", s(a, "tibetanName"),
                "logoUrl", url("img/album/" + aid + ".jpg"), "coverSquare", url("img/album/" + aid + ".jpg"),
                "coverLong", url("img/album/" + aid + "-long.jpg"), "descriptionSimple", s(a, "descriptionSimple"),
                "anchorpersons", s(a, "anchor"), "anchorpersonList", anchors(a), "atypeInfo", types,
                "providerCode", Integer.parseInt(PROVIDER), "providerName", "藏语广播", "type", "3", "contentType", "1",
                "ownerNickName", s(a, "anchor"), "shareUrl", url("web/share.html?columnId=" + aid), "dataType", 0,
                "isSubscribe", subscribed(p.get("userId"), "3", aid) ? 1 : 0,
                "subscribeNum", n(a, "subscribeNum") + subscribers("3", aid), "listenNum", albumListens(a),
                "collect", 0, "isVip", 0, "needPay", pay ? 1 : 0, "songNeedPay", pay ? 1 : 0, "isPurchased", 0,
                "isExpired", 0, "expireTime", 0, "originalPriceV", pay ? Double.parseDouble(s(a, "price")) : 0,
                "discountedPriceV", pay ? s(a, "price") : "", "totalPrice", pay ? s(a, "price") : "",
                "notPurchasedSongCount", pay ? n(a, "tracks") : 0, "expire", n(a, "expired"));
        if (n(a, "expired") == 1) {
            bean.put("expireEnd", EXPIRED_END);
        }
        if ("1".equals(p.get("detail"))) {
            bean.put("descriptions", s(a, "descriptions"));
        }
        return page(bean, items, page, sort);
    }

    // -- stations, schedules and programme columns

    private Map<String, Object> station(String id) {
        return find("stations", "channelId", id);
    }

    private String liveUrl(String ch) {
        return url("live/" + ch + "?type=1");
    }

    /** Programmes of one station on one day, typed 2 (ended, replay), 1 (on air, live) or 3 (not started). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> programmes(Map<String, Object> st, LocalDate day) {
        List<Map<String, Object>> l = new ArrayList<>();
        String ch = s(st, "channelId");
        LocalDateTime now = LocalDateTime.now();
        List<List<Object>> schedule = (List<List<Object>>) st.get("schedule");
        for (int i = 0; i < schedule.size(); i++) {
            List<Object> slot = schedule.get(i);
            LocalDateTime start = day.atTime(LocalTime.parse((String) slot.get(0)));
            LocalDateTime end = "24:00".equals(slot.get(1)) ? day.plusDays(1).atStartOfDay() : day.atTime(LocalTime.parse((String) slot.get(1)));
            String type = end.isBefore(now) || end.isEqual(now) ? "2" : start.isAfter(now) ? "3" : "1";
            boolean replay = "2".equals(type) && slot.size() < 5; // a fifth entry ("no replay") marks a programme not kept
            String id = ch + "-" + day.format(ID_DAY) + "-" + i, col = (String) slot.get(3), media = "t" + (i % 3 + 1) + ".mp3";
            Map<String, Object> column = find("columns", "columnId", col);
            String logo = url("img/column/" + col + ".jpg");
            l.add(o("id", id, "name", slot.get(2), "columnId", col, "channelId", ch, "columnRoomId", "",
                    "cover", logo, "coverSquare", logo, "coverLong", logo, "logo", logo,
                    "logoList", List.of(o("url", logo, "id", col)), "startTime", start.format(HM), "endTime", end.format(HM),
                    "startTimeWithDay", start.format(MIN), "endTimeWithDay", end.format(MIN), "programDate", day.format(DAY),
                    "type", type, "playUrl", replay ? url("media/" + media) : "1".equals(type) ? liveUrl(ch) : "",
                    "playUrlHigh", replay ? url("media/high/" + media) : "1".equals(type) ? url("live/" + ch + ".m3u8") : "",
                    "duration", "00:04", "providerCode", PROVIDER, "listenNum", listened("program", id),
                    "description", column == null ? "" : s(column, "descriptions"), "anchorpersonList", column == null ? List.of() : anchors(column),
                    "broadcastName", s(st, "name"), "shareUrl", url("web/share.html?programId=" + id),
                    "isSubscribe", 0, "isBook", 0, "bookType", 0, "programCount", 1, "appraiseCount", 0, "tibetanName", ""));
        }
        return l;
    }

    private Map<String, Object> current(Map<String, Object> st) {
        for (Map<String, Object> prog : programmes(st, LocalDate.now())) {
            if ("1".equals(prog.get("type"))) {
                return prog;
            }
        }
        return o();
    }

    private Map<String, Object> radioDetail(String ch, String uid, boolean withPrograms) {
        Map<String, Object> st = station(ch);
        if (st == null) {
            return fail("电台不存在");
        }
        Map<String, Object> bean = ok("channelId", ch, "broadCastId", ch, "broadcastName", s(st, "name"),
                "broadcastIntroduce", s(st, "introduce"), "broadcastLiveImg", url("img/station/" + ch + ".png"),
                "broadcastPlayUrl", liveUrl(ch), "playUrlHigh", url("live/" + ch + ".m3u8"),
                "broadcastPlayUrlMp3", liveUrl(ch), "broadcastPlayUrlHighMp3", liveUrl(ch), "broadcastVideoPlayUrl", "",
                "shareUrl", url("web/share.html?channelId=" + ch), "mainShareUrl", url("web/share.html?channelId=" + ch),
                "modelType", "1", "interactiveModelType", "0", "day", "", "isMain", n(st, "isMain"),
                "isSubscribe", subscribed(uid, "9", ch) ? 1 : 0, "cTotal", n(st, "subscribeNum") + subscribers("9", ch));
        if (withPrograms) {
            bean.put("progamlist", programmes(st, LocalDate.now()));
        }
        return bean;
    }

    private Map<String, Object> programList(Map<String, String> p) {
        Map<String, Object> st = station(p.get("channelId"));
        if (st == null) {
            return fail("电台不存在");
        }
        String from = p.getOrDefault("startDate", ""), to = p.getOrDefault("endDate", "");
        LocalDate day = from.isEmpty() ? LocalDate.now() : LocalDate.parse(from), last = to.isEmpty() ? day : LocalDate.parse(to);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; !day.isAfter(last) && i < 7; day = day.plusDays(1), i++) {
            days.add(o("datetime", day.format(DAY), "progamlist", programmes(st, day)));
        }
        Map<String, Object> cur = current(st);
        long next = cur.isEmpty() ? 0 : java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(s(cur, "endTimeWithDay"), MIN)).getSeconds();
        String ch = s(st, "channelId");
        return ok("broadcastName", s(st, "name"), "broadcastPlayUrl", liveUrl(ch), "playUrlHigh", url("live/" + ch + ".m3u8"),
                "broadcastLiveImg", url("img/station/" + ch + ".png"), "modelType", "1", "interactiveModelType", "0",
                "nextLiveTime", next, "con", days);
    }

    /** Past broadcasts of a programme column over the last week, as the column's "tracks". */
    private List<Map<String, Object>> episodes(Map<String, Object> column) {
        List<Map<String, Object>> l = new ArrayList<>();
        Map<String, Object> st = station(s(column, "channelId"));
        for (int d = 6; d >= 0; d--) {
            for (Map<String, Object> prog : programmes(st, LocalDate.now().minusDays(d))) {
                if (s(prog, "columnId").equals(s(column, "columnId")) && "2".equals(prog.get("type"))) {
                    prog.putAll(o("index", l.size() + 1, "name", prog.get("name") + " " + prog.get("programDate"), "columnName", s(column, "columnName"),
                            "columnLogo", prog.get("logo"), "logoUrl", prog.get("logo"), "downloadUrl", prog.get("playUrl"),
                            "stationId", prog.get("channelId"), "dataType", 1, "resourceType", "8", "ifDownload", 1,
                            "isCollect", -1, "isAudition", 0, "isVip", 0, "needPay", 0, "fileSize",
                            String.valueOf(size(s(prog, "playUrl").substring(s(prog, "playUrl").lastIndexOf('/') + 1)))));
                    l.add(prog);
                }
            }
        }
        return l;
    }

    private Map<String, Object> columnDetail(Map<String, String> p) {
        Map<String, Object> c = find("columns", "columnId", p.get("columnId"));
        if (c == null) {
            return fail("节目集不存在");
        }
        String cid = s(c, "columnId");
        int sort = intArg(p.get("sortType"), 2);
        List<Map<String, Object>> eps = episodes(c);
        Map<String, Object> bean = ok("columnId", cid, "columnName", s(c, "columnName"), "logoUrl", url("img/column/" + cid + ".jpg"),
                "coverSquare", url("img/column/" + cid + ".jpg"), "descriptions", s(c, "descriptions"),
                "descriptionSimple", s(c, "descriptions"), "anchorpersons", s(c, "anchor"), "anchorpersonList", anchors(c),
                "atypeInfo", List.of(), "providerCode", Integer.parseInt(PROVIDER), "dataType", 1, "type", "8",
                "shareUrl", url("web/share.html?columnId=" + cid), "isSubscribe", subscribed(p.get("userId"), "8", cid) ? 1 : 0,
                "subscribeNum", subscribers("8", cid), "listenNum", columnListens(c, eps), "isVip", 0, "needPay", 0, "isPurchased", 0);
        return page(bean, eps, Math.max(0, intArg(p.get("page"), 0)), sort == 1 ? 1 : 2);
    }

    /** A track (album) or a programme (station-yyyyMMdd-slot), as SongInfoBean. */
    private Map<String, Object> songInfo(String id) {
        Map<String, Object> song = song(id);
        return song == null ? fail("节目不存在") : ok("songInfo", song);
    }

    private Map<String, Object> song(String id) {
        if (id == null) {
            return null;
        }
        for (Map<String, Object> a : list(seed, "albums")) {
            String aid = s(a, "columnId");
            if (id.startsWith(aid) && id.length() == aid.length() + 3) {
                int i = intArg(id.substring(aid.length()), 0) - 1;
                return i >= 0 && i < n(a, "tracks") ? track(a, i) : null;
            }
        }
        String[] parts = id.split("-");
        if (parts.length == 3 && station(parts[0]) != null) {
            try {
                List<Map<String, Object>> day = programmes(station(parts[0]), LocalDate.parse(parts[1], ID_DAY));
                Map<String, Object> prog = day.get(Integer.parseInt(parts[2]));
                Map<String, Object> column = find("columns", "columnId", s(prog, "columnId"));
                prog.putAll(o("logoUrl", prog.get("logo"), "columnName", column == null ? "" : s(column, "columnName"),
                        "columnLogo", prog.get("logo"), "downloadUrl", prog.get("playUrl"), "ifDownload", "2".equals(prog.get("type")) ? 1 : 0,
                        "isAudition", 0, "isVip", 0, "needPay", 0, "dataType", 1));
                return prog;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    // -- recommendations

    private Map<String, Object> detailOf(String ref) {
        String kind = ref.substring(0, ref.indexOf(':')), id = ref.substring(ref.indexOf(':') + 1);
        if (kind.equals("album")) {
            Map<String, Object> a = find("albums", "columnId", id);
            boolean pay = n(a, "needPay") == 1;
            return o("id", id, "albumId", id, "albumName", s(a, "columnName"), "name", s(a, "columnName"),
                    "tibetanName", s(a, "tibetanName"), "logo", url("img/album/" + id + ".jpg"),
                    "coverSquare", url("img/album/" + id + ".jpg"), "type", "1", "originalType", "1", "providerCode", PROVIDER,
                    "descriptions", s(a, "descriptionSimple"), "descriptionSimple", s(a, "descriptionSimple"),
                    "songCount", n(a, "tracks"), "listenNum", albumListens(a), "clickCount", albumListens(a),
                    "createTime", s(a, "createTime"), "userNames", s(a, "anchor"), "anchorpersonList", anchors(a),
                    "isVip", 0, "needPay", pay ? 1 : 0, "songNeedPay", pay ? 1 : 0, "isAudition", 0, "isOver", 0);
        }
        if (kind.equals("song")) {
            Map<String, Object> t = song(id);
            return o("id", id, "albumId", t.get("columnId"), "albumName", t.get("columnName"), "name", t.get("name"),
                    "logo", t.get("logoUrl"), "coverSquare", t.get("logoUrl"), "playUrl", t.get("playUrl"),
                    "playUrlHigh", t.get("playUrlHigh"), "type", "12", "providerCode", PROVIDER, "duration", t.get("duration"),
                    "startTime", t.get("duration"), "descriptions", t.get("description"), "userNames", t.get("anchorperson"),
                    "listenNum", t.get("listenNum"), "clickCount", t.get("listenNum"), "createTime", t.get("createTime"),
                    "isVip", 0, "needPay", t.get("needPay"), "songNeedPay", t.get("songNeedPay"),
                    "isAudition", t.get("isAudition"), "listenType", t.get("listenType"), "expire", t.get("expire"), "expireEnd", t.get("expireEnd"));
        }
        if (kind.equals("column")) {
            Map<String, Object> c = find("columns", "columnId", id);
            List<Map<String, Object>> eps = episodes(c);
            int heard = columnListens(c, eps);
            return o("id", id, "albumId", id, "name", s(c, "columnName"), "logo", url("img/column/" + id + ".jpg"),
                    "coverSquare", url("img/column/" + id + ".jpg"), "type", "7", "providerCode", PROVIDER,
                    "descriptions", s(c, "descriptions"), "userNames", s(c, "anchor"), "songCount", eps.size(),
                    "listenNum", heard, "clickCount", heard);
        }
        if (kind.equals("station")) {
            Map<String, Object> st = station(id), cur = current(st);
            int heard = n(st, "listenNum") + listened("broadcast", id);
            return o("id", id, "radioId", id, "name", s(st, "name"), "logo", url("img/station/" + id + ".png"),
                    "descriptions", s(cur, "name"), "playUrl", liveUrl(id), "playUrlHigh", url("live/" + id + ".m3u8"),
                    "type", "4", "listenNum", heard, "clickCount", heard, "isMain", n(st, "isMain"), "providerCode", PROVIDER,
                    "con", stationItem(st));
        }
        Map<String, Object> ad = list(seed, "ads").get(intArg(id, 0));
        return o("id", s(ad, "ad_id"), "albumId", s(ad, "action_column_id"), "name", s(ad, "ad_name"), "type", "1",
                "providerCode", PROVIDER, "logo", url("img/ad/" + s(ad, "ad_id") + ".jpg"),
                "adConBean", adCon(ad));
    }

    /** An ad as AdBean.Con. */
    private Map<String, Object> adCon(Map<String, Object> ad) {
        return o("ad_id", s(ad, "ad_id"), "ad_name", s(ad, "ad_name"), "ad_type", n(ad, "ad_type"),
                "ad_remarks", s(ad, "ad_remarks"), "action", s(ad, "action"), "action_column_id", s(ad, "action_column_id"),
                "materialInfo", o("material_type", 2, "material_name", s(ad, "ad_name"),
                        "material_image_url", url("img/ad/" + s(ad, "ad_id") + ".jpg"),
                        "material_audio_url", url("media/" + s(ad, "audio"))));
    }

    /** A station as RadioModel.Con / BroadcastDetailsBean (the two read the same keys). */
    private Map<String, Object> stationItem(Map<String, Object> st) {
        String ch = s(st, "channelId");
        Map<String, Object> cur = current(st);
        int heard = n(st, "listenNum") + listened("broadcast", ch);
        return o("broadCastId", ch, "broadCastName", s(st, "name"), "radioId", ch, "logoUrl", url("img/station/" + ch + ".png"),
                "playUrl", liveUrl(ch), "playUrlHigh", url("live/" + ch + ".m3u8"), "listenNum", heard,
                "clickCount", String.valueOf(heard), "isMain", n(st, "isMain"), "modelType", "1", "interactiveModelType", "0",
                "switchStatus", "1", "columnRoomId", "", "con", o("id", s(cur, "columnId"), "name", s(cur, "name"),
                        "anchorperson", "", "logoList", cur.getOrDefault("logoList", List.of())));
    }

    @SuppressWarnings("unchecked")
    private List<String> pool(Map<String, Object> section) {
        List<String> refs = new ArrayList<>((List<String>) section.get("items"));
        for (Object cat : (List<Object>) section.getOrDefault("categoryList", List.of())) {
            for (Map<String, Object> a : list(seed, "albums")) {
                if (s(a, "categoryId").equals(cat) && !refs.contains("album:" + s(a, "columnId"))) {
                    refs.add("album:" + s(a, "columnId"));
                }
            }
        }
        return refs;
    }

    /** A home section as RecommendBean.ConBean; batch picks which slice of its pool is shown. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> section(Map<String, Object> sec, int batch) {
        List<String> pool = pool(sec);
        int size = ((List<String>) sec.get("items")).size();
        List<Map<String, Object>> details = new ArrayList<>();
        for (int i = 0; i < Math.min(size, pool.size()); i++) {
            details.add(detailOf(pool.get((batch * size + i) % pool.size())));
        }
        List<Map<String, Object>> cats = new ArrayList<>();
        for (Object cat : (List<Object>) sec.getOrDefault("categoryList", List.of())) {
            cats.add(o("categoryId", cat, "categoryName", s(category((String) cat), "categoryName"), "hasMore", true));
        }
        Map<String, Object> con = o("id", s(sec, "id"), "name", s(sec, "name"), "tibetanName", s(sec, "tibetanName"),
                "type", n(sec, "type"), "layout", n(sec, "layout"), "exLayout", s(sec, "exLayout"), "showRows", s(sec, "showRows"),
                "categoryId", cats.isEmpty() ? "" : cats.get(0).get("categoryId"), "categoryList", cats,
                "headerHide", false, "titleHideMore", cats.isEmpty(), "songInforReget", false, "detailList", details);
        if (n(sec, "layout") == 12 && n(sec, "type") == 100) {
            List<Map<String, Object>> sd = new ArrayList<>();
            for (Map<String, Object> d : details) {
                Map<String, Object> x = new LinkedHashMap<>(d);
                x.putAll(o("resourceId", d.get("albumId"), "resourceName", d.get("name"), "description", d.get("descriptions")));
                sd.add(x);
            }
            con.put("sectionListRet", List.of(o("sectionDetails", sd)));
            con.put("detailList", List.of());
        }
        return con;
    }

    private Map<String, Object> radioHome(Map<String, String> p) {
        Map<String, Object> st = station(p.get("channelId"));
        if (st == null) {
            return fail("电台不存在");
        }
        List<Map<String, Object>> banners = new ArrayList<>(), cons = new ArrayList<>();
        Map<String, Object> cur = current(st);
        for (Map<String, Object> b : list(seed, "banners")) {
            banners.add(o("url", url("img/banner/" + s(b, "id") + ".jpg"), "linkUrl", url(s(b, "link")), "columnId", s(b, "columnId"),
                    "broadcastingName", s(st, "name"), "broadcastingPlayUrl", liveUrl(s(st, "channelId")),
                    "currentProgramName", s(cur, "name"), "programColumnName", s(cur, "name")));
        }
        for (Map<String, Object> sec : list(seed, "sections")) {
            cons.add(section(sec, batches.getOrDefault(s(sec, "id"), 0)));
        }
        return ok("bannerList", banners, "cons", cons);
    }

    private Map<String, Object> changeBatch(Map<String, String> p) {
        Map<String, Object> sec = find("sections", "id", p.get("sectionId"));
        if (sec == null) {
            return fail("栏目不存在");
        }
        int batch = batches.merge(s(sec, "id"), 1, Integer::sum);
        return ok("con", section(sec, batch).get("detailList"));
    }

    private Map<String, Object> guessMore(Map<String, String> p) {
        List<String> refs = new ArrayList<>();
        Map<String, Object> sec = find("sections", "id", p.get("sectionId"));
        for (String ref : sec == null ? List.<String>of() : pool(sec)) {
            Map<String, Object> a = ref.startsWith("album:") ? find("albums", "columnId", ref.substring(6)) : null;
            if (a != null && (p.getOrDefault("categoryId", "").isEmpty() || s(a, "categoryId").equals(p.get("categoryId")))) {
                refs.add(ref);
            }
        }
        int per = n(seed, "guessPerPage"), from = Math.max(0, intArg(p.get("page"), 0)) * per;
        List<Map<String, Object>> con = new ArrayList<>();
        for (int i = from; i < Math.min(refs.size(), from + per); i++) {
            con.add(detailOf(refs.get(i)));
        }
        return ok("con", con);
    }

    private Map<String, Object> related(Map<String, String> p) {
        String type = p.getOrDefault("resourceType", ""), id = p.getOrDefault("resourceId", "");
        if (type.equals("broadcast")) {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> st : list(seed, "stations")) {
                if (!s(st, "channelId").equals(id)) l.add(stationItem(st));
            }
            return ok("broadcastSection", List.of(o("layout", 2, "sectionId", 1, "sectionName", "推荐电台", "showRow", 1, "sectionDetails", l)));
        }
        if (type.equals("programe")) {
            Map<String, Object> col = find("columns", "columnId", id);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : list(seed, "columns")) {
                String cid = s(c, "columnId");
                if (col != null && !cid.equals(id) && s(c, "channelId").equals(s(col, "channelId"))) {
                    List<Map<String, Object>> eps = episodes(c);
                    l.add(o("id", cid, "columnId", cid, "name", s(c, "columnName"), "channelId", s(c, "channelId"),
                            "coverSquare", url("img/column/" + cid + ".jpg"), "logo", url("img/column/" + cid + ".jpg"),
                            "description", s(c, "descriptions"), "tibetanName", "", "programCount", eps.size(), "listenNum", columnListens(c, eps)));
                }
            }
            return ok("con", o("showNumber", l.size(), "layout", 0, "showRows", 1, "programe", l));
        }
        List<String> cats = Arrays.asList(p.getOrDefault("categoryIds", "").split(","));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : list(seed, "albums")) {
            if (cats.contains(s(a, "categoryId")) && !s(a, "columnId").equals(id)) l.add(detailOf("album:" + s(a, "columnId")));
        }
        return ok("con", List.of(o("id", "related", "name", "相关推荐", "type", 6, "layout", 0, "detailList", l)));
    }

    private Map<String, Object> listenCount(Map<String, String> p) {
        String type = p.getOrDefault("type", ""), id = p.getOrDefault("id", "");
        if (!Set.of("program", "broadcast", "song").contains(type) || id.isEmpty()) {
            return fail("参数错误");
        }
        listens.merge(type + ":" + id, 1, Integer::sum);
        return ok();
    }

    // ------------------------------------------------------------------ users, SMS, subscriptions

    private Map<String, Object> userByPhone(String phone) {
        return phone == null ? null : users.get(phone);
    }

    private Map<String, Object> userById(String id) {
        for (Map<String, Object> u : users.values()) {
            if (s(u, "id").equals(id)) return u;
        }
        return null;
    }

    private Map<String, Object> newUser(String phone, String password) {
        Map<String, Object> u = o("id", String.valueOf(10001 + users.size()), "phone", phone, "password", password,
                "nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "name", "", "icon", "",
                "sex", "1", "birthday", "", "address", "", "type", 0, "isNewUser", "1");
        users.put(phone, u);
        return u;
    }

    private String token() {
        return new java.math.BigInteger(128, random).toString(16);
    }

    /** LoginBean with a fresh token pair; the token doubles as the code of the next SMS auto-login. */
    private Map<String, Object> loggedIn(Map<String, Object> u) {
        u.putAll(o("token", token(), "accessToken", token(), "refreshToken", token()));
        return session(u);
    }

    /** LoginBean of the session the user has now. */
    private Map<String, Object> session(Map<String, Object> u) {
        Map<String, Object> mode = o("id", u.get("id"), "token", u.get("token"), "accessToken", u.get("accessToken"),
                "refreshToken", u.get("refreshToken"), "phone", u.get("phone"), "nickName", u.get("nickName"),
                "name", u.get("name"), "icon", u.get("icon"), "sex", u.get("sex"), "birthday", u.get("birthday"),
                "address", u.get("address"), "anchorpersonId", "", "programId", "", "videoId", "", "role", 0,
                "type", u.get("type"), "isSign", 0, "isNewUser", u.get("isNewUser"), "hasPass", !s(u, "password").isEmpty(),
                "tackModel", "", "bindList", List.of(o("type", 0, "accountNumber", u.get("phone"))));
        u.put("isNewUser", "0");
        return ok("con", List.of(mode));
    }

    /** Checks (and with use, uses up) the code sent to phone for one of the types; codes last ten minutes. */
    private boolean codeOk(String phone, String code, boolean use, String... types) {
        for (String type : types) {
            Object[] sent = smsCodes.get(phone + "|" + type);
            if (sent != null && sent[0].equals(code) && System.currentTimeMillis() - (long) sent[1] < 600_000) {
                if (use) smsCodes.remove(phone + "|" + type);
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> sms(Map<String, String> p) {
        String phone = p.getOrDefault("phone", ""), type = p.getOrDefault("type", "");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (p.containsKey("code")) {
            return codeOk(phone, p.get("code"), false, type) ? ok() : fail("验证码错误或已过期");
        }
        try {
            String plain = aes(p.getOrDefault("nonce", ""), Cipher.DECRYPT_MODE);
            String time = new String(Base64.getMimeDecoder().decode(plain.substring(plain.indexOf('_') + 1)), StandardCharsets.UTF_8);
            if (!plain.startsWith(p.get("appCode") + "_")
                    || Math.abs(java.time.Duration.between(LocalDateTime.parse(time, SEC), LocalDateTime.now()).getSeconds()) > 600) {
                return fail("请求已过期");
            }
        } catch (Exception e) {
            return fail("参数错误");
        }
        boolean known = users.containsKey(phone);
        if (type.equals("1001") && known) {
            return fail("该手机号已注册");
        }
        if ((type.equals("1002") || type.equals("1010")) && !known) {
            return fail("该手机号未注册");
        }
        if (!Set.of("1001", "1002", "1010", "1014").contains(type)) {
            return fail("短信类型错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "|" + type, new Object[]{code, System.currentTimeMillis()});
        // A real SMS gateway delivers the code to the phone. Here it is only printed to standard
        // output and kept in smsCodes, where lastSmsCode finds it.
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + code + "，10分钟内有效。");
        return ok("des", "验证码已发送");
    }

    private Map<String, Object> login(Map<String, String> p) {
        Map<String, Object> u = userByPhone(p.get("phone"));
        if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(p.get("password"))) {
            return fail("手机号或密码错误");
        }
        return loggedIn(u);
    }

    private Map<String, Object> loginBySms(Map<String, String> p) {
        String phone = p.getOrDefault("phone", ""), code = p.getOrDefault("code", "");
        Map<String, Object> u = userByPhone(phone);
        if (u != null && !code.isEmpty() && code.equals(u.get("token"))) {
            return loggedIn(u);
        }
        if (!codeOk(phone, code, true, "1014")) {
            return fail("验证码错误或已过期");
        }
        return loggedIn(u == null ? newUser(phone, "") : u);
    }

    private Map<String, Object> register(Map<String, String> p) {
        String phone = p.getOrDefault("phone", ""), password = p.getOrDefault("password", "");
        if (users.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (password.length() < 6) {
            return fail("密码至少6位");
        }
        if (!codeOk(phone, p.get("code"), true, "1001")) {
            return fail("验证码错误或已过期");
        }
        return loggedIn(newUser(phone, password));
    }

    private Map<String, Object> resetPassword(Map<String, String> p) {
        Map<String, Object> u = userByPhone(p.get("phone"));
        String password = p.getOrDefault("password", ""), code = p.getOrDefault("code", "");
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (password.length() < 6) {
            return fail("密码至少6位");
        }
        boolean allowed = !code.isEmpty() ? codeOk(s(u, "phone"), code, true, "1002", "1010")
                : "1".equals(p.get("flag")) ? s(u, "password").isEmpty()
                : !s(u, "password").isEmpty() && s(u, "password").equals(p.get("oldPassword"));
        if (!allowed) {
            return fail(!code.isEmpty() ? "验证码错误或已过期" : "原密码错误");
        }
        u.put("password", password);
        if (!code.isEmpty()) u.remove("token"); // a forgotten-password reset ends the other sessions
        return ok("des", "密码已修改");
    }

    private Map<String, Object> userInfo(Map<String, String> p) {
        Map<String, Object> u = userById(p.get("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String uid = s(u, "id");
        Set<String> subs = subscriptions.getOrDefault(uid, Set.of());
        int albums = 0, columns = 0, stations = 0;
        for (String sub : subs) {
            albums += sub.startsWith("3:") ? 1 : 0;
            columns += sub.startsWith("8:") ? 1 : 0;
            stations += sub.startsWith("9:") ? 1 : 0;
        }
        return ok("object", o("baseInfo", o("appUserId", uid, "userName", u.get("phone"), "nickName", u.get("nickName"),
                        "userIcon", u.get("icon"), "userSex", intArg(s(u, "sex"), 1), "userBrithday", u.get("birthday"),
                        "userAddress", u.get("address"), "isVip", 0, "vipTime", "", "lastTime", "",
                        "systemTime", LocalDateTime.now().format(SEC), "user_type", u.get("type"), "iconStatus", 0, "nameStatus", 0),
                "accountInfo", List.of(o("accountType", 0, "sumMoney", 0, "balanceMoney", 0)),
                "userExtendInfo", o("followNum", 0, "collectNum", 0, "collectNewsNum", 0, "collectShort", 0,
                        "albumNum", albums, "columnNum", columns, "programeNum", 0, "broadcastingNum", stations),
                "userLevelInfo", o(), "nimInfo", o(), "adminResource", o(), "tackInfo", o(),
                "bindList", List.of(o("accountNumber", u.get("phone"), "nickName", u.get("nickName"), "type", 0)),
                "alipayInfo", o()));
    }

    private Map<String, Object> updateInfo(Map<String, String> p) {
        Map<String, Object> u = userById(p.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        for (String k : List.of("nickName", "name", "sex", "birthday", "address")) {
            if (p.containsKey(k)) u.put(k, p.get(k));
        }
        if (s(u, "nickName").isEmpty()) {
            return fail("昵称不能为空");
        }
        return session(u);
    }

    private Map<String, Object> record(Map<String, String> p) {
        records.add(new TreeMap<>(p));
        return ok();
    }

    private Map<String, Object> subscribe(Map<String, String> p, boolean add) {
        String uid = p.getOrDefault("uid", ""), type = p.getOrDefault("resourceType", ""), id = p.getOrDefault("resourceId", "");
        boolean exists = type.equals("3") ? find("albums", "columnId", id) != null
                : type.equals("8") ? find("columns", "columnId", id) != null : type.equals("9") && station(id) != null;
        if (uid.isEmpty() || !exists) {
            return fail("订阅对象不存在");
        }
        Set<String> subs = subscriptions.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        subs.remove(type + ":" + id);
        if (add) subs.add(type + ":" + id);
        return ok("des", add ? "订阅成功" : "已取消订阅");
    }

    private List<String> subscribedIds(String uid, String... types) {
        List<String> l = new ArrayList<>();
        for (String sub : subscriptions.getOrDefault(uid, Set.of())) {
            if (Arrays.asList(types).contains(sub.substring(0, sub.indexOf(':')))) l.add(0, sub);
        }
        return l;
    }

    private Map<String, Object> subscribedAlbums(Map<String, String> p) {
        List<String> subs = subscribedIds(p.getOrDefault("uid", ""), "3", "8");
        int per = n(seed, "perPage"), from = Math.max(0, intArg(p.get("page"), 0)) * per;
        List<Map<String, Object>> con = new ArrayList<>();
        for (String sub : subs.subList(Math.min(from, subs.size()), Math.min(subs.size(), from + per))) {
            String type = sub.substring(0, 1), id = sub.substring(2);
            if (type.equals("3")) {
                Map<String, Object> a = find("albums", "columnId", id), last = track(a, n(a, "tracks") - 1);
                con.add(o("columnId", id, "resourceType", "3", "columnName", s(a, "columnName"), "tibetanName", s(a, "tibetanName"),
                        "pic", url("img/album/" + id + ".jpg"), "songName", last.get("name"), "description", s(a, "descriptionSimple"),
                        "descriptionSimple", s(a, "descriptionSimple"), "updateTime", last.get("createTime"), "providerCode", PROVIDER,
                        "shareUrl", url("web/share.html?columnId=" + id), "isOver", 0, "expire", 0));
            } else {
                Map<String, Object> c = find("columns", "columnId", id);
                List<Map<String, Object>> eps = episodes(c);
                Map<String, Object> last = eps.isEmpty() ? o() : eps.get(eps.size() - 1);
                con.add(o("columnId", id, "resourceType", "8", "columnName", s(c, "columnName"), "logo", url("img/column/" + id + ".jpg"),
                        "songName", s(last, "name"), "description", s(c, "descriptions"), "descriptionSimple", s(c, "descriptions"),
                        "updateTime", last.isEmpty() ? "" : s(last, "endTimeWithDay") + ":00", "providerCode", PROVIDER,
                        "shareUrl", url("web/share.html?columnId=" + id), "isOver", 0, "programId", s(last, "id"),
                        "broadcastId", s(c, "channelId"), "playUrl", s(last, "playUrl"), "startTime", s(last, "startTime"),
                        "endTime", s(last, "endTime"), "expire", 0));
            }
        }
        return ok("con", con);
    }

    private Map<String, Object> subscribedStations(Map<String, String> p) {
        List<String> subs = subscribedIds(p.getOrDefault("uid", ""), "9");
        int per = n(seed, "perPage"), page = Math.max(0, intArg(p.get("page"), 0)), from = page * per;
        List<Map<String, Object>> con = new ArrayList<>();
        for (String sub : subs.subList(Math.min(from, subs.size()), Math.min(subs.size(), from + per))) {
            con.add(stationItem(station(sub.substring(2))));
        }
        return ok("totalPage", (subs.size() + per - 1) / per, "count", subs.size(), "currentPage", page, "perPage", per, "con", con);
    }

    private Map<String, Object> addFeedback(Map<String, String> p) {
        if (p.getOrDefault("content", "").trim().isEmpty()) {
            return fail("反馈内容不能为空");
        }
        feedback.add(new TreeMap<>(p));
        return ok("des", "感谢您的反馈");
    }

    private Map<String, Object> shareInfo(Map<String, String> p) {
        Map<String, Object> song = song(p.get("songId"));
        if (song == null) {
            return fail("节目不存在");
        }
        String title = s(song, "name"), desc = s(song, "columnName"), logo = s(song, "logoUrl");
        String link = url("web/share.html?columnId=" + s(song, "columnId") + "&songId=" + s(song, "id"));
        return ok("object", o("qqTitle", title, "qqDescription", desc, "qqLogo", logo, "shareFriend", link, "shareSpace", link,
                "weiTitle", title, "weiDescription", desc, "weiLogo", logo));
    }

    // ------------------------------------------------------------------ media

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    /** A file, honouring "Range: bytes=a-b" / "bytes=a-" with 206 and Content-Range. */
    private static void sendFile(HttpExchange ex, Path file, String type) throws IOException {
        if (!Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        sendData(ex, Files.readAllBytes(file), type);
    }

    /** Sends the bytes whole or, when asked for, the requested range of them. */
    private static void sendData(HttpExchange ex, byte[] data, String type) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, type, data);
            return;
        }
        String[] r = range.substring(6).split("-", -1);
        int from = r[0].isEmpty() ? Math.max(0, data.length - Integer.parseInt(r[1])) : Integer.parseInt(r[0]);
        int to = r[0].isEmpty() || r[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(r[1]));
        if (from >= data.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        send(ex, 206, type, Arrays.copyOfRange(data, from, to + 1));
    }

    /** A small square PNG whose colour follows the image's name. */
    private static byte[] image(String name) throws IOException {
        // Every img/ path gets this generated PNG with status 200, even a .jpg name or an id that
        // exists nowhere. An image host would serve the stored picture instead.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * live/CH.m3u8: a sliding HLS window of 2-second MP3 segments live/CH/SEQ.mp3; live/CH: a shoutcast-style
     * endless MP3 stream paced at its bitrate, with icy metadata every 8192 bytes when asked for.
     */
    private void live(HttpExchange ex, String path) throws IOException {
        String ch = path.replaceFirst("[./].*", "");
        Map<String, Object> st = station(ch);
        if (st == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (path.endsWith(".m3u8")) {
            long seq = System.currentTimeMillis() / 2000 - 2;
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
            for (long i = seq; i < seq + 3; i++) {
                m3u8.append("#EXTINF:2.0,\n").append(base).append("/live/").append(ch).append('/').append(i).append(".mp3\n");
            }
            send(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.contains("/")) {
            long seq = intArg(path.substring(path.indexOf('/') + 1).replace(".mp3", ""), 0);
            sendFile(ex, dir.resolve("media").resolve("live" + seq % 3 + ".mp3"), "audio/mpeg");
        } else {
            boolean meta = "1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"));
            ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
            ex.getResponseHeaders().set("icy-br", "32");
            if (meta) ex.getResponseHeaders().set("icy-metaint", "8192");
            // A fixed length of 2^30 bytes is announced here, whereas a real endless radio stream
            // is sent without a declared length.
            ex.sendResponseHeaders(200, 1L << 30);
            byte[][] parts = new byte[3][];
            for (int i = 0; i < 3; i++) parts[i] = Files.readAllBytes(dir.resolve("media").resolve("live" + i + ".mp3"));
            OutputStream out = ex.getResponseBody();
            byte[] block = new byte[8192];
            int part = 0, pos = 0;
            try {
                for (int sent = 0; ; sent++) {
                    for (int i = 0; i < block.length; i++) {
                        if (pos == parts[part].length) {
                            part = (part + 1) % 3;
                            pos = 0;
                        }
                        block[i] = parts[part][pos++];
                    }
                    while (down.contains("live/" + path)) Thread.sleep(200); // the stream stalls
                    out.write(block);
                    if (meta) {
                        byte[] title = sent == 0 ? ("StreamTitle='" + s(current(st), "name") + "';").getBytes(StandardCharsets.UTF_8) : new byte[0];
                        byte[] m = Arrays.copyOf(new byte[]{(byte) ((title.length + 15) / 16)}, 1 + (title.length + 15) / 16 * 16);
                        System.arraycopy(title, 0, m, 1, title.length);
                        out.write(m);
                    }
                    out.flush();
                    if (sent > 1) Thread.sleep(2048);
                }
            } catch (IOException | InterruptedException e) {
                // the listener went away
            }
        }
    }

    // ------------------------------------------------------------------ JSON

    /** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, numbers Double. */
    static final class Json {
        private final String t;
        private int i;

        Json(String text) {
            t = text;
        }

        Object value() {
            skip();
            char c = t.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                for (skip(); t.charAt(i) != '}'; skip()) {
                    String k = (String) value();
                    skip();
                    i++;
                    m.put(k, value());
                    skip();
                    if (t.charAt(i) == ',') i++;
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                for (skip(); t.charAt(i) != ']'; skip()) {
                    l.add(value());
                    skip();
                    if (t.charAt(i) == ',') i++;
                }
                i++;
                return l;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; t.charAt(i) != '"'; i++) {
                    char ch = t.charAt(i);
                    if (ch == '\\') {
                        ch = t.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(t.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (ch == 'n') {
                            ch = '\n';
                        } else if (ch == 't') {
                            ch = '\t';
                        }
                    }
                    sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < t.length() && ",}] \n\r\t".indexOf(t.charAt(i)) < 0) i++;
            String word = t.substring(start, i);
            return word.equals("null") ? null : word.equals("true") || word.equals("false") ? Boolean.valueOf(word) : (Object) Double.valueOf(word);
        }

        private void skip() {
            while (i < t.length() && Character.isWhitespace(t.charAt(i))) i++;
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(v, sb);
            return sb.toString();
        }

        private static void write(Object v, StringBuilder sb) {
            if (v instanceof Map) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    sb.append(sep);
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                    sep = ",";
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                String sep = "";
                for (Object x : (List<?>) v) {
                    sb.append(sep);
                    write(x, sb);
                    sep = ",";
                }
                sb.append(']');
            } else if (v instanceof String) {
                sb.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else if (v instanceof Double && (Double) v % 1 == 0) {
                sb.append(((Double) v).longValue());
            } else {
                sb.append(v);
            }
        }
    }
}
