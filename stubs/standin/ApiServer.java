package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * STAND-IN for the app's own backend (the shop-guide server behind api.example, shop.example,
 * api.shop.example and app.example), which cannot be had here. It is not the real server: it
 * answers the calls the app makes (the URLs in its pre/ classes, CiwuGlobalParams and
 * H5Activity) from the small data set in data.json next to this class, and keeps members,
 * favourites and footprints in memory for its own life.
 *
 * <p>Use: {@code ApiServer s = ApiServer.startAsProxy();} makes every plain-http request of this
 * JVM (the app's fixed URLs included) go to it, through the http.proxyHost/http.proxyPort system
 * properties; {@code s.stop()} ends it and clears those properties. {@code ApiServer.start(port)}
 * only starts it (0 = a free port); {@link #getPort()} tells the port.
 *
 * <p>Routes, on the path only (the host is ignored):
 * <ul>
 * <li>/index.php/Mobile/Public/* and /index.php/Mobile/User/*: JSON {status, errstring, result};
 * every call reads form-urlencoded body parameters (UTF-8) and query parameters. Errors of a
 * known call (missing parameter 400, unknown or absent key 401, unknown id 404, bad value 400)
 * come with HTTP 200 and that code in "status", like the app expects of its backend; an unknown
 * path answers HTTP 404 with a 404 JSON envelope.</li>
 * <li>/index.php/Home/Home/index?id=N: a small HTML page (HTTP 404 page for an unknown id).</li>
 * <li>/img/...: one generated placeholder PNG for any name (anything from "@" on is ignored).</li>
 * </ul>
 * Lists are paged: page is 1-based (absent = 1), 4 items a page, result {page, pagesize, list};
 * a page past the end has an empty list.
 */
public class ApiServer {

    /** Items per page of every paged list. */
    public static final int PAGESIZE = 4;

    private static final String MOBILE = "/index.php/Mobile/";
    private static final String H5_PATH = "/index.php/Home/Home/index";
    private static final long BASE_TIME = 1451606400L; // 2016-01-01, base of the *_time fields
    private static final BigDecimal[] PRICE_BOUNDS = {
            null, new BigDecimal(0), new BigDecimal(50), new BigDecimal(200),
            new BigDecimal(500), new BigDecimal(1000), null};

    private final HttpServer server;
    private final ExecutorService pool;
    private final byte[] png = makePng();
    private boolean proxySet;

    // data (read-only after load)
    private final List<JSONObject> categories, objects, situations, topics, shops, goods,
            collections, banners, hotwords, news, pages;
    private final Map<String, JSONObject> goodsById = new HashMap<String, JSONObject>();
    private final Map<String, JSONObject> collById = new HashMap<String, JSONObject>();

    // member state (guarded by this)
    private final Map<String, Member> byKey = new HashMap<String, Member>();
    private final Map<String, Member> byName = new HashMap<String, Member>();
    private int nextRecordId = 1001;

    private static class Member {
        String key, username, headpic = "", sex = "", area = "", lang = "";
        final List<String> favourites = new ArrayList<String>(); // goods ids, most recent first
        final List<Record> history = new ArrayList<Record>();    // most recent first
    }

    private static class Record {
        final int id;
        final String goodsId;
        final long time;

        Record(int id, String goodsId, long time) {
            this.id = id;
            this.goodsId = goodsId;
            this.time = time;
        }
    }

    /** An error answer: status and errstring of the envelope. */
    private static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // ------------------------------------------------------------------ life cycle

    private ApiServer(int port) throws IOException {
        JSONObject data = loadData();
        categories = list(data, "categories");
        objects = list(data, "objects");
        situations = list(data, "situations");
        topics = list(data, "topics");
        shops = list(data, "shops");
        goods = list(data, "goods");
        collections = list(data, "collections");
        banners = list(data, "banners");
        hotwords = list(data, "hotwords");
        news = list(data, "news");
        pages = list(data, "pages");
        for (JSONObject g : goods) goodsById.put(g.getString("goods_id"), g);
        for (JSONObject c : collections) collById.put(c.getString("collection_id"), c);

        server = HttpServer.create(new InetSocketAddress(
                InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = a free port). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts the server on a free port and sets http.proxyHost=127.0.0.1 and
     * http.proxyPort=&lt;port&gt;, so the app's fixed http URLs reach it.
     */
    public static ApiServer startAsProxy() {
        ApiServer s = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.getPort()));
        s.proxySet = true;
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Stops the server; clears the proxy properties if they still point at it. */
    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        if (proxySet && String.valueOf(getPortQuietly()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        proxySet = false;
    }

    private int getPortQuietly() {
        try {
            return getPort();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JSONObject loadData() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("data.json");
        if (in == null) throw new IOException("standin/data.json not found next to ApiServer.class");
        try {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        } finally {
            in.close();
        }
    }

    private static List<JSONObject> list(JSONObject data, String name) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray a = data.getJSONArray(name);
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null) path = "";
            Map<String, String> p = params(ex);
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
            } else if (path.equals(H5_PATH) || path.equals(H5_PATH + "/")) {
                servePage(ex, p.get("id"));
            } else if (path.startsWith(MOBILE)) {
                String name = path.substring(MOBILE.length());
                if (name.endsWith("/")) name = name.substring(0, name.length() - 1);
                int http = 200;
                JSONObject answer;
                try {
                    // The lock covers byKey, byName, nextRecordId and the favourite counts that
                    // goodsJson reads. The catalogue lists need no lock because nothing changes
                    // them after the constructor.
                    synchronized (this) {
                        answer = ok(call(name, p));
                    }
                } catch (ApiError e) {
                    answer = envelope(e.status, e.getMessage());
                    // Only an unknown call name becomes HTTP 404. An unknown goods, collection,
                    // topic or shop id keeps HTTP 200 and carries 404 in status only.
                    if (e.status == 404 && e.getMessage().startsWith("no such call")) http = 404;
                }
                sendJson(ex, http, answer);
            } else {
                sendJson(ex, 404, envelope(404, "no such path: " + path));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, envelope(500, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // A multipart body is not parsed, so in that case only the query parameters count.
        if (body.length > 0 && (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), p); // body wins over the query
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v); // undecodable: keep it raw
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static void sendJson(HttpExchange ex, int code, JSONObject answer) throws IOException {
        send(ex, code, "application/json; charset=utf-8",
                JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void servePage(HttpExchange ex, String id) throws IOException {
        JSONObject page = find(pages, "id", id);
        String title = page == null ? "Page not found" : page.getString("title");
        String text = page == null ? "There is no page with id " + id + "." : page.getString("text");
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head>\n<body><h1>" + esc(title) + "</h1>\n<p>" + esc(text) + "</p></body></html>\n";
        send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ envelope and helpers

    private static JSONObject envelope(int status, String errstring) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("errstring", errstring == null ? "" : errstring);
        return o;
    }

    private static JSONObject ok(Object result) {
        JSONObject o = envelope(200, "");
        if (result instanceof Answer) { // a result with its own errstring
            o.put("errstring", ((Answer) result).errstring);
            result = ((Answer) result).result;
        }
        o.put("result", result);
        return o;
    }

    /** A successful result that carries a non-empty errstring (shown as a toast by the app). */
    private static class Answer {
        final String errstring;
        final Object result;

        Answer(String errstring, Object result) {
            this.errstring = errstring;
            this.result = result;
        }
    }

    /** A parameter, trimmed; null if absent, empty or "null". */
    private static String opt(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null) return null;
        v = v.trim();
        return v.isEmpty() || v.equals("null") ? null : v;
    }

    private static String req(Map<String, String> p, String name) {
        String v = opt(p, name);
        if (v == null) throw new ApiError(400, "missing parameter: " + name);
        return v;
    }

    private static int pageOf(Map<String, String> p) {
        String v = opt(p, "page");
        if (v == null) return 1;
        try {
            int n = Integer.parseInt(v);
            if (n >= 1) return n;
        } catch (NumberFormatException e) {
            // fall through
        }
        throw new ApiError(400, "bad page: " + v);
    }

    private static JSONObject paged(List<?> all, int page) {
        JSONObject r = new JSONObject(true);
        r.put("page", page);
        r.put("pagesize", PAGESIZE);
        List<Object> list = new ArrayList<Object>();
        // Long arithmetic keeps a huge page number from overflowing. Page 3 gives from = 8 and
        // takes items 8 to 11, and a page past the end yields an empty list.
        long from = (long) (page - 1) * PAGESIZE;
        for (long i = from; i < all.size() && i < from + PAGESIZE; i++) list.add(all.get((int) i));
        r.put("list", list);
        return r;
    }

    private static JSONObject find(List<JSONObject> in, String field, String value) {
        if (value == null) return null;
        for (JSONObject o : in) if (value.equals(o.getString(field))) return o;
        return null;
    }

    private static boolean has(JSONObject o, String listField, String id) {
        JSONArray a = o.getJSONArray(listField);
        return a != null && a.contains(id);
    }

    private static String time(long base, String id) {
        long n;
        try {
            n = Long.parseLong(id);
        } catch (NumberFormatException e) {
            n = 0;
        }
        // For id "5", base + 5 * 86400 is five days after the base. An id that is not a number
        // gives the base itself.
        return String.valueOf(base + n * 86400L);
    }

    /** The member of "key"; with required, an absent or unknown key is a 401 error. */
    private Member member(Map<String, String> p, boolean required) {
        String key = opt(p, "key");
        Member m = key == null ? null : byKey.get(key);
        if (m == null && required) {
            throw new ApiError(401, key == null ? "please log in (missing key)" : "unknown key, please log in again");
        }
        return m; // optional: an unknown key counts as not logged in
    }

    private JSONObject goodsOrFail(String id) {
        JSONObject g = goodsById.get(id);
        if (g == null) throw new ApiError(404, "no such goods: " + id);
        return g;
    }

    private JSONObject collOrFail(String id) {
        JSONObject c = collById.get(id);
        if (c == null) throw new ApiError(404, "no such collection: " + id);
        return c;
    }

    // ------------------------------------------------------------------ JSON of the items

    private JSONObject goodsJson(JSONObject g, Member m) {
        String id = g.getString("goods_id");
        int favs = 0;
        // The reported goods_fav_num is the data file's count plus the number of in-memory members
        // whose favourites hold this id.
        for (Member x : byKey.values()) if (x.favourites.contains(id)) favs++;
        String firstColl = "";
        for (JSONObject c : collections) {
            if (has(c, "goods", id)) {
                firstColl = c.getString("collection_id");
                break;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("goods_id", id);
        o.put("collection_id", firstColl);
        o.put("goods_status", "1");
        o.put("goods_order", String.valueOf(goods.indexOf(g) + 1));
        o.put("goods_title", g.getString("goods_title"));
        o.put("goods_brief", g.getString("goods_brief"));
        o.put("cover_img", g.getString("cover_img"));
        o.put("detail_img", g.getString("detail_img"));
        o.put("goods_price", g.getString("goods_price"));
        o.put("taobao_id", g.getString("taobao_id"));
        o.put("taobao_title", g.getString("goods_title"));
        o.put("shop_id", g.getString("shop_id"));
        o.put("plug_category_id", g.getString("category"));
        o.put("goods_fav_num", String.valueOf(g.getIntValue("goods_fav_num") + favs));
        o.put("goods_time", time(BASE_TIME, id));
        o.put("is_favorite", m != null && m.favourites.contains(id) ? 1 : 0);
        o.put("is_match", 0);
        return o;
    }

    private JSONObject collJson(JSONObject c) {
        String id = c.getString("collection_id");
        JSONObject cat = find(categories, "plug_category_id", c.getString("plug_category_id"));
        JSONObject topic = find(topics, "topic_id", c.getString("topic_id"));
        JSONObject o = new JSONObject(true);
        o.put("collection_id", id);
        o.put("collection_title", c.getString("collection_title"));
        o.put("collection_brief", c.getString("collection_brief"));
        o.put("collection_img", c.getString("collection_img"));
        o.put("topic_id", c.getString("topic_id"));
        o.put("plug_category_id", c.getString("plug_category_id"));
        o.put("is_match", c.getString("is_match"));
        o.put("collection_time", time(BASE_TIME + 3600, id));
        o.put("collection_order", String.valueOf(collections.indexOf(c) + 1));
        o.put("collection_status", "1");
        o.put("plug_category_title", cat == null ? "" : cat.getString("plug_category_title"));
        o.put("topic_title", topic == null ? "" : topic.getString("topic_title"));
        List<Object> sits = new ArrayList<Object>();
        for (JSONObject s : situations) {
            if (has(c, "situation_ids", s.getString("plug_situation_id"))) sits.add(plug(s, "situation"));
        }
        List<Object> objs = new ArrayList<Object>();
        for (JSONObject s : objects) {
            if (has(c, "object_ids", s.getString("plug_object_id"))) objs.add(plug(s, "object"));
        }
        o.put("plug_situations", sits);
        o.put("plug_objects", objs);
        return o;
    }

    private JSONObject plug(JSONObject item, String kind) {
        List<JSONObject> all = kind.equals("object") ? objects : situations;
        JSONObject o = new JSONObject(true);
        o.put("plug_" + kind + "_id", item.getString("plug_" + kind + "_id"));
        o.put("plug_" + kind + "_title", item.getString("plug_" + kind + "_title"));
        o.put("plug_" + kind + "_order", String.valueOf(all.indexOf(item) + 1));
        o.put("plug_" + kind + "_status", "1");
        return o;
    }

    private JSONObject categoryHead(JSONObject cat) {
        JSONObject o = new JSONObject(true);
        o.put("plug_category_id", cat.getString("plug_category_id"));
        o.put("plug_category_title", cat.getString("plug_category_title"));
        o.put("plug_category_order", String.valueOf(categories.indexOf(cat) + 1));
        o.put("plug_category_status", "1");
        return o;
    }

    private List<JSONObject> goodsOf(JSONObject c, Member m) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray ids = c.getJSONArray("goods");
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                JSONObject g = goodsById.get(ids.getString(i));
                if (g != null) out.add(goodsJson(g, m));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ calls

    private Object call(String name, Map<String, String> p) {
        switch (name) {
            case "Public/collectionList": return collectionList(p);
            case "Public/bannerList": return new ArrayList<Object>(banners);
            case "Public/collectionDetail": return collectionDetail(p, false);
            case "Public/collectionDetailMatch": return collectionDetail(p, true);
            case "Public/goodsList": return goodsList(p);
            case "Public/goodsDetail": return goodsDetail(p);
            case "Public/configList": return configList(p);
            case "Public/hotwords": return hotwordList();
            case "Public/newsList": return newsList(p);
            case "Public/login": return login(p);
            case "User/info": return info(member(p, true));
            case "User/addFav": return addFav(p);
            case "User/delFav": return delFav(p);
            case "User/favList": return favList(p);
            case "User/addHistory": return addHistory(p);
            case "User/delHistory": return delHistory(p);
            case "User/historyList": return historyList(p);
            default: throw new ApiError(404, "no such call: " + name);
        }
    }

    private Object collectionList(Map<String, String> p) {
        if ("1".equals(opt(p, "is_all_category"))) {
            List<Object> out = new ArrayList<Object>();
            for (JSONObject cat : categories) {
                String cid = cat.getString("plug_category_id");
                List<JSONObject> in = new ArrayList<JSONObject>();
                for (JSONObject c : collections) if (cid.equals(c.getString("plug_category_id"))) in.add(collJson(c));
                JSONObject o = categoryHead(cat);
                o.put("new", cat.getBooleanValue("new"));
                // Only the first PAGESIZE collections of each category are included here.
                o.put("collections", paged(in, 1).get("list")); // the first page; more by category_id
                out.add(o);
            }
            return out;
        }
        int page = pageOf(p);
        String category = opt(p, "category_id");
        String match = opt(p, "is_match");
        String topic = opt(p, "topic_id");
        String object = opt(p, "object_id");
        String situation = opt(p, "situation_id");
        if (match != null && !match.equals("0") && !match.equals("1")) throw new ApiError(400, "bad is_match: " + match);
        if (topic != null && find(topics, "topic_id", topic) == null) throw new ApiError(404, "no such topic: " + topic);
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject c : collections) {
            if (category != null && !category.equals(c.getString("plug_category_id"))) continue;
            if (match != null && !match.equals(c.getString("is_match"))) continue;
            if (topic != null && !topic.equals(c.getString("topic_id"))) continue;
            if (object != null && !has(c, "object_ids", object)) continue;
            if (situation != null && !has(c, "situation_ids", situation)) continue;
            out.add(collJson(c));
        }
        return paged(out, page);
    }

    private Object collectionDetail(Map<String, String> p, boolean match) {
        JSONObject c = collOrFail(req(p, "collection_id"));
        Member m = member(p, false);
        JSONObject o = collJson(c);
        List<JSONObject> list = goodsOf(c, m);
        if (match) {
            for (JSONObject g : list) g.put("attribute_title", goodsById.get(g.getString("goods_id")).getString("attribute_title"));
        }
        o.put("goods", list);
        return o;
    }

    private Object goodsList(Map<String, String> p) {
        Member m = member(p, false);
        String sort = opt(p, "sort");
        int dir = 0;
        if (sort != null) {
            String s = sort.replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
            if (s.equals("goods_price asc")) dir = 1;
            else if (s.equals("goods_price desc")) dir = -1;
            else throw new ApiError(400, "bad sort: " + sort);
        }
        int price = 0;
        String priceStr = opt(p, "price");
        if (priceStr != null) {
            try {
                price = Integer.parseInt(priceStr);
            } catch (NumberFormatException e) {
                price = -1;
            }
            if (price < 0 || price > 5) throw new ApiError(400, "bad price: " + priceStr);
        }
        String category = opt(p, "category_id");
        String shopId = opt(p, "shop_id");
        String object = opt(p, "object_id");
        String situation = opt(p, "situation_id");
        String keyword = opt(p, "keyword");
        String kw = keyword == null ? null : keyword.toLowerCase(Locale.ROOT);
        JSONObject shop = null;
        if (shopId != null) {
            shop = find(shops, "shop_id", shopId);
            if (shop == null) throw new ApiError(404, "no such shop: " + shopId);
        }
        boolean allCategories = "1".equals(opt(p, "is_all_category"));
        // With is_all_category=1 the page parameter is ignored, and each category gets its first
        // page.
        int page = allCategories ? 1 : pageOf(p);

        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject g : goods) {
            if (category != null && !category.equals(g.getString("category"))) continue;
            if (shopId != null && !shopId.equals(g.getString("shop_id"))) continue;
            if (object != null && !has(g, "object_ids", object)) continue;
            if (situation != null && !has(g, "situation_ids", situation)) continue;
            if (price > 0 && !inRange(g.getBigDecimal("goods_price"), price)) continue;
            if (kw != null && !contains(g.getString("goods_title"), kw) && !contains(g.getString("goods_brief"), kw)) continue;
            found.add(g);
        }
        if (dir != 0) {
            final int d = dir;
            Collections.sort(found, new Comparator<JSONObject>() { // stable: equal prices keep their order
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return d * a.getBigDecimal("goods_price").compareTo(b.getBigDecimal("goods_price"));
                }
            });
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject g : found) items.add(goodsJson(g, m));

        if (allCategories) {
            List<Object> out = new ArrayList<Object>();
            for (JSONObject cat : categories) {
                String cid = cat.getString("plug_category_id");
                List<JSONObject> in = new ArrayList<JSONObject>();
                for (JSONObject g : items) if (cid.equals(g.getString("plug_category_id"))) in.add(g);
                JSONObject o = categoryHead(cat);
                o.put("goods", paged(in, 1).get("list")); // the first page; more by category_id
                out.add(o);
            }
            return out;
        }
        // Outfit rows are added only for a keyword search without a shop or price filter, and they
        // come after the matching goods.
        if (kw != null && shopId == null && price == 0) {
            // outfits (match collections) found by the keyword come after the goods
            for (JSONObject c : collections) {
                if (!"1".equals(c.getString("is_match"))) continue;
                if (category != null && !category.equals(c.getString("plug_category_id"))) continue;
                if (object != null && !has(c, "object_ids", object)) continue;
                if (situation != null && !has(c, "situation_ids", situation)) continue;
                if (!contains(c.getString("collection_title"), kw) && !contains(c.getString("collection_brief"), kw)) continue;
                JSONObject o = new JSONObject(true);
                o.put("goods_id", "");
                o.put("collection_id", c.getString("collection_id"));
                o.put("goods_title", c.getString("collection_title"));
                o.put("goods_brief", c.getString("collection_brief"));
                o.put("goods_price", "");
                o.put("cover_img", c.getString("collection_img").split(",")[0]);
                o.put("taobao_id", "");
                o.put("is_favorite", 0);
                o.put("is_match", 1);
                items.add(o);
            }
        }
        JSONObject r = paged(items, page);
        if (shop != null) {
            JSONObject o = new JSONObject(true);
            o.put("shop_id", shopId);
            o.put("shop_title", shop.getString("shop_title"));
            o.put("shop_cover", shop.getString("shop_cover"));
            o.putAll(r);
            return o;
        }
        return r;
    }

    private static boolean inRange(BigDecimal v, int range) {
        // Range 1 is [0, 50), 2 is [50, 200), 3 is [200, 500), 4 is [500, 1000) and 5 is 1000 and
        // up. Price 0 skips this check, so the leading null is never read.
        BigDecimal lo = PRICE_BOUNDS[range], hi = PRICE_BOUNDS[range + 1];
        return v != null && v.compareTo(lo) >= 0 && (hi == null || v.compareTo(hi) < 0);
    }

    private static boolean contains(String s, String lowerKeyword) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(lowerKeyword);
    }

    private Object goodsDetail(Map<String, String> p) {
        JSONObject g = goodsOrFail(req(p, "goods_id"));
        Member m = member(p, false);
        JSONObject o = goodsJson(g, m);
        o.remove("is_match");
        List<JSONObject> related = new ArrayList<JSONObject>();
        for (JSONObject x : goods) {
            if (x != g && x.getString("category").equals(g.getString("category"))) related.add(goodsJson(x, m));
        }
        List<JSONObject> colls = new ArrayList<JSONObject>();
        for (JSONObject c : collections) {
            if (colls.size() < 6 && has(c, "goods", g.getString("goods_id"))) {
                JSONObject full = collJson(c);
                JSONObject r = new JSONObject(true);
                for (String k : new String[]{"collection_id", "plug_category_id", "collection_title",
                        "collection_brief", "collection_img", "collection_order", "collection_status",
                        "collection_time", "is_match", "topic_id"}) {
                    r.put(k, full.get(k));
                }
                colls.add(r);
            }
        }
        o.put("related_goods", related);
        o.put("related_collections", colls);
        return o;
    }

    private Object configList(Map<String, String> p) {
        String config = req(p, "config");
        List<JSONObject> all;
        if (config.equals("object")) all = objects;
        else if (config.equals("situation")) all = situations;
        else throw new ApiError(400, "bad config: " + config);
        List<Object> list = new ArrayList<Object>();
        for (JSONObject x : all) list.add(plug(x, config));
        JSONObject r = new JSONObject(true);
        r.put("page", 1);
        r.put("pagesize", list.size());
        r.put("list", list);
        return r;
    }

    private Object hotwordList() {
        List<Object> out = new ArrayList<Object>();
        for (JSONObject h : hotwords) {
            JSONObject o = new JSONObject(true);
            o.putAll(h);
            o.put("plug_hotwords_order", String.valueOf(hotwords.indexOf(h) + 1));
            o.put("plug_hotwords_status", "1");
            out.add(o);
        }
        return out;
    }

    private Object newsList(Map<String, String> p) {
        String cate = req(p, "cate_id");
        List<Object> list = new ArrayList<Object>();
        for (JSONObject n : news) {
            if (cate.equals(n.getString("cate_id"))) {
                JSONObject o = new JSONObject(true);
                o.put("news_id", n.getString("news_id"));
                o.put("news_title", n.getString("news_title"));
                o.put("news_content_body", n.getString("news_content_body"));
                list.add(o);
            }
        }
        JSONObject r = new JSONObject(true);
        r.put("list", list);
        return r;
    }

    // ------------------------------------------------------------------ members

    private Object login(Map<String, String> p) {
        String username = req(p, "username");
        Member m = byName.get(username);
        boolean created = m == null;
        if (created) {
            m = new Member();
            m.username = username;
            m.key = UUID.randomUUID().toString().replace("-", "");
            byName.put(username, m);
            byKey.put(m.key, m);
        }
        if (opt(p, "headpic") != null) m.headpic = opt(p, "headpic");
        if (opt(p, "sex") != null) m.sex = opt(p, "sex");
        if (opt(p, "area") != null) m.area = opt(p, "area");
        if (opt(p, "lang") != null) m.lang = opt(p, "lang");
        return new Answer(created ? "Welcome, " + username : "Welcome back, " + username, memberJson(m));
    }

    private static JSONObject memberJson(Member m) {
        JSONObject o = new JSONObject(true);
        o.put("member_list_key", m.key);
        o.put("member_list_username", m.username);
        o.put("member_list_headpic", m.headpic);
        o.put("member_list_sex", m.sex);
        o.put("member_list_area", m.area);
        o.put("member_list_lang", m.lang);
        return o;
    }

    private Object info(Member m) {
        JSONObject o = memberJson(m);
        o.put("favorite_count", String.valueOf(m.favourites.size()));
        o.put("history_count", String.valueOf(m.history.size()));
        return o;
    }

    private Object addFav(Map<String, String> p) {
        Member m = member(p, true);
        String id = goodsOrFail(req(p, "goods_id")).getString("goods_id");
        // Adding a favourite twice still succeeds, with a null result and this errstring.
        if (m.favourites.contains(id)) return new Answer("already in favourites", null);
        m.favourites.add(0, id);
        return null;
    }

    private Object delFav(Map<String, String> p) {
        Member m = member(p, true);
        String id = goodsOrFail(req(p, "goods_id")).getString("goods_id");
        if (!m.favourites.remove(id)) return new Answer("not in favourites", null);
        return null;
    }

    private Object favList(Map<String, String> p) {
        Member m = member(p, true);
        int page = pageOf(p);
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (String id : m.favourites) out.add(goodsJson(goodsById.get(id), m));
        return paged(out, page);
    }

    private Object addHistory(Map<String, String> p) {
        Member m = member(p, true);
        String id = goodsOrFail(req(p, "goods_id")).getString("goods_id");
        for (int i = 0; i < m.history.size(); i++) {
            if (m.history.get(i).goodsId.equals(id)) {
                m.history.remove(i);
                break;
            }
        }
        // Record ids come from one counter shared by all members, starting at 1001. Viewing a
        // goods item again drops its old record and adds a new one with a new id at the front.
        m.history.add(0, new Record(nextRecordId++, id, System.currentTimeMillis() / 1000));
        return null;
    }

    private Object delHistory(Map<String, String> p) {
        Member m = member(p, true);
        String id = req(p, "id");
        // The id "," clears the whole history. Any other value is matched as a record id first,
        // then as a goods id.
        if (id.equals(",")) {
            m.history.clear();
            return null;
        }
        for (int i = 0; i < m.history.size(); i++) { // a record id first (they start at 1001) ...
            if (String.valueOf(m.history.get(i).id).equals(id)) {
                m.history.remove(i);
                return null;
            }
        }
        for (int i = 0; i < m.history.size(); i++) { // ... then a goods id
            if (m.history.get(i).goodsId.equals(id)) {
                m.history.remove(i);
                return null;
            }
        }
        throw new ApiError(404, "no such footprint: " + id);
    }

    private Object historyList(Map<String, String> p) {
        Member m = member(p, true);
        int page = pageOf(p);
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Record r : m.history) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(r.id));
            o.putAll(goodsJson(goodsById.get(r.goodsId), m));
            o.put("history_time", String.valueOf(r.time));
            out.add(o);
        }
        return paged(out, page);
    }

    // ------------------------------------------------------------------ placeholder image

    /** A 64x64 RGB PNG: a coloured disc with a darker bar on a light background. */
    private static byte[] makePng() {
        int w = 64, h = 64;
        // Each of the 64 rows is one filter byte plus 3 bytes per pixel, so 64 * (1 + 192) = 12352
        // bytes.
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                int dx = x - 32, dy = y - 32;
                int rgb = 0xEEEEEE;
                if (dx * dx + dy * dy <= 22 * 22) rgb = 0xE57373;
                if (y >= 40 && y < 46 && x >= 18 && x < 46) rgb = 0xB71C1C;
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        // Per the PNG format, width and height are 4-byte big-endian values (only the low byte is
        // set, which is enough for 64), followed by bit depth 8 and colour type 2 (RGB).
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
