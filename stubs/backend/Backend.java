/*
 * Stand-in for the app's own HTTP backend, which can't be had. A small working server on the JDK's
 * com.sun.net.httpserver: every path answers {"code","msg","data"} computed from the JSON data files
 * beside this class (catalog, store, welfare, settings; on the class path as backend/*.json; store and
 * rank data may hold ad rows, passed on as they are) and from its in-memory state (users by token,
 * shelves, sign-ins, rewards); covers and ad images are its own placeholder PNGs (backend/*.png).
 * Each request is recorded so tests can check what the app sent. Run alone: java backend.Backend [port]
 * (default 8686).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
    static final int PAGE_SIZE = 10;
    static final int EPISODE_SECONDS = 90;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** product_type 1..4 of the requests. */
    private static final String[] TYPES = {"", "book", "comic", "audio", "drama"};
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final HttpServer server;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> log = new HashMap<>();
    private final Map<String, List<Item>> catalog = new LinkedHashMap<>();
    private final Map<Long, Item> items = new HashMap<>();
    private final JsonObject store = json("store"), welfare = json("welfare"), settings = json("settings");
    private final Map<String, User> users = new LinkedHashMap<>(); // by token
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> turns = new HashMap<>(); // refresh offsets per viewer and block
    private final Map<String, List<Map<String, Object>>> comments = new HashMap<>(); // by type/id, newest first
    private final Random random = new Random();
    private long nextUserId = 10001;
    /** Today for the sign-in rules; tests may fix it. */
    public Clock clock = Clock.systemDefaultZone();

    static final class Item {
        long id;
        String type, name, author, description;
        List<String> tags;
        int chapters, channel, finished;
        long views;
    }

    static final class User {
        long id;
        String token, udid, nickname, avatar = "", mobile = "", wechat = "", inviteCode, invitedBy = "";
        int gender, gold;
        final Map<String, LinkedHashSet<Long>> shelf = new HashMap<>();
        final TreeSet<LocalDate> signed = new TreeSet<>(), repaired = new TreeSet<>();
        final List<Map<String, Object>> rewards = new ArrayList<>();
        LocalDate shared;
        Map<String, Object> pop;

        LinkedHashSet<Long> shelf(String type) {
            return shelf.computeIfAbsent(type, k -> new LinkedHashSet<>());
        }
    }

    /** An answer with code != 0. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    final class Req {
        final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        User optUser() {
            return users.get(s("token"));
        }

        User user() {
            User u = optUser();
            if (u == null) throw new Fail(2, "请先登录");
            return u;
        }

        /** Whose refresh turn it is: the user, else the device. */
        String viewer() {
            User u = optUser();
            return u != null ? "u" + u.id : "d" + s("udid");
        }

        String type() {
            int t = i("product_type", 0);
            if (t < 1 || t >= TYPES.length) throw new Fail(1, "作品类型错误");
            return TYPES[t];
        }

        Item item(String key, String type) {
            Item it = null;
            try {
                it = items.get(Long.parseLong(s(key)));
            } catch (NumberFormatException ignored) {
            }
            if (it == null || !it.type.equals(type)) throw new Fail(1, "作品不存在");
            return it;
        }

        String channel() {
            return "2".equals(s("channel_id")) ? "2" : "1";
        }
    }

    private Backend(int port) throws IOException {
        JsonObject c = json("catalog");
        for (String type : Arrays.copyOfRange(TYPES, 1, TYPES.length)) {
            List<Item> list = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray(type)) {
                JsonArray a = e.getAsJsonArray();
                Item it = new Item();
                it.type = type;
                it.id = a.get(0).getAsLong();
                it.name = a.get(1).getAsString();
                it.author = a.get(2).getAsString();
                it.description = a.get(3).getAsString();
                it.tags = Arrays.asList(a.get(4).getAsString().split(","));
                it.chapters = a.get(5).getAsInt();
                it.views = a.get(6).getAsLong();
                it.channel = a.get(7).getAsInt();
                it.finished = a.get(8).getAsInt();
                list.add(it);
                items.put(it.id, it);
            }
            catalog.put(type, list);
        }
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/media/", this::media);
        server.createContext("/image/", this::image);
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The params of every request made to this path, oldest first. */
    public synchronized List<Map<String, String>> requests(String path) {
        return new ArrayList<>(log.getOrDefault(path, Collections.emptyList()));
    }

    /** The last code sent to this mobile by /user/send-code (there is no SMS here), or null. */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** Replaces one entry of the settings data (a test sets, e.g., the start page). */
    public synchronized void setting(String key, String json) {
        settings.add(key, JsonParser.parseString(json));
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println(b.url());
    }

    private void routes() {
        routes.put("/service/check-setting", r -> m("system_setting", settings.get("system_setting"),
                "start_page", settings.get("start_page")));
        routes.put("/user/device-login", this::deviceLogin);
        routes.put("/user/send-code", this::sendCode);
        routes.put("/user/mobile-login", this::mobileLogin);
        routes.put("/user/app-login-wechat", this::wechatLogin);
        routes.put("/user/app-bind-wechat", this::wechatBind);
        routes.put("/user/sync-device", this::syncDevice);
        routes.put("/user/data", this::userData);
        routes.put("/user/set-nickname", this::setNickname);
        routes.put("/user/set-gender", this::setGender);
        routes.put("/user/set-avatar", this::setAvatar);
        // The one-tap token can only be checked by JVerification's own service, which can't be had.
        routes.put("/user/one-click-login", r -> {
            throw new Fail(1, "一键登录不可用");
        });
        routes.put("/user/center", this::userCenter);
        routes.put("/user/app-share", this::appShare);
        routes.put("/user/share-reward", this::shareReward);
        routes.put("/novel/share-novel", this::shareNovel);
        for (String type : new String[]{"book", "comic", "audio"}) {
            routes.put("/" + type + "/store", r -> store(r, type));
            routes.put("/" + type + "/refresh", r -> refresh(r, type));
            routes.put("/" + type + "/recommend-more", r -> more(r, type));
        }
        routes.put("/book/guess-like", this::guessLike);
        routes.put("/book/category-index", r -> classify(r, "book"));
        routes.put("/comic/list", r -> classify(r, "comic"));
        routes.put("/audio/category-index", r -> classify(r, "audio"));
        routes.put("/rank/index", r -> rankIndex(r, "book"));
        routes.put("/rank/comic-index", r -> rankIndex(r, "comic"));
        routes.put("/audio/top-index", r -> rankIndex(r, "audio"));
        routes.put("/rank/book-list", r -> rankList(r, "book"));
        routes.put("/rank/comic-list", r -> rankList(r, "comic"));
        routes.put("/audio/top-list", r -> rankList(r, "audio"));
        routes.put("/audio/info-recommend", this::audioRecommend);
        routes.put("/drama/info", this::dramaInfo);
        routes.put("/search/index", this::searchIndex);
        routes.put("/search/search", this::search);
        routes.put("/shelf/list", this::shelfList);
        routes.put("/shelf/add", this::shelfAdd); // no app code adds to a shelf; tests fill one with it
        routes.put("/shelf/del", this::shelfDel);
        routes.put("/welfare/sign-center", this::signCenter);
        routes.put("/welfare/sign", this::sign);
        routes.put("/welfare/repair-sign", this::repairSign);
        routes.put("/welfare/invite-code", this::inviteCode);
        routes.put("/welfare/reward-history", r -> page(r.user().rewards, r.i("page_num", 1), x -> x));
        routes.put("/advert/video-check", this::videoCheck);
        for (String type : new String[]{"book", "comic", "audio"}) {
            routes.put("/" + type + "/info", r -> card(r.item(type + "_id", type)));
        }
        routes.put("/book/catalog", r -> catalog(r, "book"));
        routes.put("/audio/catalog", r -> catalog(r, "audio"));
        routes.put("/book/down-option", this::downOptions);
        routes.put("/book/down", this::down);
        routes.put("/comment/list", r -> page(comments.getOrDefault(r.type() + "/" + r.item("id", r.type()).id,
                Collections.emptyList()), r.i("page_num", 1), x -> x));
        routes.put("/comment/post", this::postComment);
    }

    // ---------------------------------------------------------------- users

    private Object deviceLogin(Req r) {
        String udid = r.s("udid");
        if (udid.isEmpty()) throw new Fail(1, "缺少设备号");
        for (User u : users.values()) {
            if (udid.equals(u.udid) && u.mobile.isEmpty() && u.wechat.isEmpty()) return login(u);
        }
        return login(newUser(udid, "游客"));
    }

    private Object sendCode(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return m("tip", "验证码已发送");
    }

    private Object mobileLogin(Req r) {
        String mobile = r.s("mobile");
        if (r.s("code").isEmpty() || !r.s("code").equals(codes.get(mobile))) throw new Fail(1, "验证码错误");
        codes.remove(mobile);
        for (User u : users.values()) if (mobile.equals(u.mobile)) return login(u);
        User u = guestOrNew(r, "书友");
        u.mobile = mobile;
        return login(u);
    }

    private Object wechatLogin(Req r) {
        String code = r.s("code");
        if (code.isEmpty()) throw new Fail(1, "微信授权失败");
        for (User u : users.values()) if (code.equals(u.wechat)) return login(u);
        User u = guestOrNew(r, "微信用户");
        u.wechat = code;
        return login(u);
    }

    private Object wechatBind(Req r) {
        User me = r.user();
        String code = r.s("code");
        if (code.isEmpty()) throw new Fail(1, "微信授权失败");
        for (User u : users.values()) {
            if (u != me && code.equals(u.wechat)) throw new Fail(1, "该微信已绑定其他账号");
        }
        me.wechat = code;
        return m("tip", "绑定成功");
    }

    private Object syncDevice(Req r) {
        if (r.s("device_id").isEmpty()) throw new Fail(1, "缺少推送设备号");
        return m("device_id", r.s("device_id"));
    }

    /** The caller's guest account becomes the signed-in one; else a new account. */
    private User guestOrNew(Req r, String name) {
        User u = r.optUser();
        return u != null && u.mobile.isEmpty() && u.wechat.isEmpty() ? u : newUser(r.s("udid"), name);
    }

    private User newUser(String udid, String name) {
        User u = new User();
        u.id = nextUserId++;
        u.udid = udid;
        u.nickname = name + u.id;
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(u.id);
        u.inviteCode = Long.toString(u.id * 7919, 36).toUpperCase(Locale.ROOT);
        users.put(u.token, u);
        return u;
    }

    private Map<String, Object> profile(User u) {
        return m("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "invite_code", u.inviteCode,
                "is_guest", u.mobile.isEmpty() && u.wechat.isEmpty() ? 1 : 0);
    }

    private Object login(User u) {
        Map<String, Object> p = profile(u);
        p.put("token", u.token);
        return p;
    }

    private Object userData(Req r) {
        User u = r.user();
        String mobile = u.mobile.isEmpty() ? "未绑定" : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
        return m("panel_list", Arrays.asList(
                Arrays.asList(row("头像", u.avatar, "avatar"), row("昵称", u.nickname, "nickname"),
                        row("性别", u.gender == 1 ? "男" : u.gender == 2 ? "女" : "未设置", "gender")),
                Arrays.asList(row("ID", String.valueOf(u.id), "uid"), row("手机号", mobile, "mobile"),
                        row("微信", u.wechat.isEmpty() ? "未绑定" : "已绑定", "wechat"))));
    }

    private static Map<String, Object> row(String title, String desc, String action) {
        return m("title", title, "desc", desc, "action", action);
    }

    private Object setNickname(Req r) {
        User u = r.user();
        String name = r.s("nickname");
        if (name.isEmpty() || name.length() > 16) throw new Fail(1, "昵称须为1到16个字");
        u.nickname = name;
        return m("nickname", name);
    }

    private Object setGender(Req r) {
        User u = r.user();
        int g = r.i("gender", 0);
        if (g != 1 && g != 2) throw new Fail(1, "性别参数错误");
        u.gender = g;
        return m("gender", g);
    }

    private Object setAvatar(Req r) {
        User u = r.user();
        String avatar = r.s("avatar");
        if (!avatar.startsWith("data:image/") || avatar.length() > 200_000) throw new Fail(1, "头像图片不正确");
        u.avatar = avatar;
        return m();
    }

    private Object userCenter(Req r) {
        User u = r.optUser();
        List<List<Map<String, Object>>> panels = new ArrayList<>();
        for (JsonElement panel : settings.getAsJsonArray("mine_panel")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : panel.getAsJsonArray()) {
                String action = e.getAsJsonObject().get("action").getAsString();
                String desc = "";
                if (u == null) {
                    if (action.equals("gold")) desc = "登录领福利";
                } else if (action.equals("gold")) {
                    desc = u.gold + "金币";
                } else if (action.equals("sign")) {
                    desc = u.signed.contains(today()) ? "今日已签到" : "去签到";
                } else if (action.equals("invite")) {
                    desc = "邀请码 " + u.inviteCode;
                }
                rows.add(row(e.getAsJsonObject().get("title").getAsString(), desc, action));
            }
            panels.add(rows);
        }
        return m("user", u == null ? null : profile(u), "panel_list", panels);
    }

    private Object appShare(Req r) {
        User u = r.optUser();
        String code = u == null ? "" : u.inviteCode;
        JsonObject share = settings.getAsJsonObject("share");
        return m("link", url() + "/share/app?code=" + code, "my_code", code, "desc", share.get("desc").getAsString());
    }

    private Object shareReward(Req r) {
        User u = r.user();
        if (today().equals(u.shared)) return m("tip", "今日分享奖励已领取");
        u.shared = today();
        int gold = welfare.get("share_reward").getAsInt();
        reward(u, "分享奖励", gold);
        return m("tip", "分享成功，获得" + gold + "金币");
    }

    private Object shareNovel(Req r) {
        Item it = r.item("novel_id", "book");
        User u = r.optUser();
        String code = u == null ? "" : u.inviteCode;
        return m("link", url() + "/share/book/" + it.id + "?code=" + code, "my_code", code,
                "desc", it.author + "：" + it.description);
    }

    // ---------------------------------------------------------------- catalog

    private List<Map<String, Object>> tags(Item it) {
        JsonArray colors = settings.getAsJsonArray("tag_colors");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : it.tags) {
            out.add(m("tab", t, "color", colors.get(Math.abs(t.hashCode()) % colors.size()).getAsString()));
        }
        return out;
    }

    /** One work as the app's BaseBookComic. */
    private Map<String, Object> card(Item it) {
        return m(it.type + "_id", it.id, "name", it.name, "cover", url() + "/image/cover.png", "author", it.author,
                "description", it.description, "tag", tags(it), "total_chapters", it.chapters,
                "is_finished", it.finished, "finished", it.finished == 1 ? "已完结" : "连载中",
                "total_views", String.valueOf(it.views), "heat_number", String.format(Locale.ROOT, "%.1f万热度", it.views / 10000.0),
                "ad_type", 0);
    }

    private <T> Map<String, Object> page(List<T> all, int pageNum, Function<T, Object> f) {
        int total = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int cur = Math.max(1, pageNum);
        int from = Math.min(all.size(), (cur - 1) * PAGE_SIZE);
        List<Object> list = all.subList(from, Math.min(all.size(), from + PAGE_SIZE)).stream().map(f).collect(Collectors.toList());
        return m("list", list, "current_page", cur, "total_page", total);
    }

    private Map<String, Object> cards(List<Item> list, int pageNum) {
        return page(list, pageNum, this::card);
    }

    private List<Item> inChannel(String type, String channel) {
        return catalog.get(type).stream().filter(it -> channel.isEmpty() || String.valueOf(it.channel).equals(channel))
                .collect(Collectors.toList());
    }

    private Map<String, Object> label(JsonObject b, List<Item> list) {
        long expire = b.has("limited") ? LocalTime.now(clock).until(LocalTime.MAX, ChronoUnit.SECONDS) : 0;
        return m("recommend_id", b.get("id").getAsLong(), "label", b.get("label").getAsString(), "style", b.get("style").getAsInt(),
                "can_refresh", b.get("refresh").getAsInt() == 1, "expire_time", expire, "ad_type", 0,
                "list", list.stream().map(this::card).collect(Collectors.toList()));
    }

    private List<Item> ids(JsonObject b) {
        List<Item> out = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("ids")) out.add(items.get(id.getAsLong()));
        return out;
    }

    private Object store(Req r, String type) {
        List<Object> blocks = new ArrayList<>();
        for (JsonElement b : store.getAsJsonObject(type).getAsJsonArray(r.channel())) {
            blocks.add(b.getAsJsonObject().has("ad_type") ? ad(b.getAsJsonObject()) : label(b.getAsJsonObject(), ids(b.getAsJsonObject())));
        }
        return m("label", blocks);
    }

    /** An ad row of the data as the server sends it, its image (a path here) served by this stand-in. */
    private JsonObject ad(JsonObject row) {
        JsonObject ad = row.deepCopy();
        if (row.has("ad_image")) ad.addProperty("ad_image", url() + row.get("ad_image").getAsString());
        return ad;
    }

    /** The next items of the block's channel, a new slice on each call. */
    private Object refresh(Req r, String type) {
        for (Map.Entry<String, JsonElement> ch : store.getAsJsonObject(type).entrySet()) {
            for (JsonElement e : ch.getValue().getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                if (!String.valueOf(b.get("id")).equals(r.s("recommend_id"))) continue; // ad rows have no id
                int n = b.getAsJsonArray("ids").size();
                return m("list", rotate(r.viewer() + "/" + r.s("recommend_id"), inChannel(type, ch.getKey()), n));
            }
        }
        throw new Fail(1, "推荐模块不存在");
    }

    /** The whole list of a block ("more"): its own items, then the rest of its channel, paged. */
    private Object more(Req r, String type) {
        for (Map.Entry<String, JsonElement> ch : store.getAsJsonObject(type).entrySet()) {
            for (JsonElement e : ch.getValue().getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                if (!String.valueOf(b.get("id")).equals(r.s("recommend_id"))) continue; // ad rows have no id
                LinkedHashSet<Item> all = new LinkedHashSet<>(ids(b));
                all.addAll(inChannel(type, ch.getKey()));
                Map<String, Object> page = cards(new ArrayList<>(all), r.i("page_num", 1));
                page.put("label", b.get("label").getAsString());
                return page;
            }
        }
        throw new Fail(1, "推荐模块不存在");
    }

    /** The cards of the next n items of the pool for this key, a new slice on each call. */
    private List<Object> rotate(String key, List<Item> pool, int n) {
        int start = turns.merge(key, n, Integer::sum);
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < Math.min(n, pool.size()); k++) out.add(card(pool.get((start + k) % pool.size())));
        return out;
    }

    private Object guessLike(Req r) {
        Item book = r.item("book_id", "book");
        List<Item> pool = catalog.get("book").stream().filter(it -> it != book && it.channel == book.channel)
                .sorted(Comparator.comparing((Item it) -> it.tags.stream().noneMatch(book.tags::contains))
                        .thenComparing(it -> -it.views))
                .collect(Collectors.toList());
        return m("list", rotate(r.viewer() + "/guess/" + book.id, pool, 3));
    }

    private Object classify(Req r, String type) {
        boolean channels = !type.equals("comic");
        String ch = channels ? r.channel() : "";
        List<Item> pool = inChannel(type, ch);
        List<String> cates = pool.stream().flatMap(it -> it.tags.stream()).distinct().collect(Collectors.toList());
        String cate = cates.contains(r.s("cate_id")) ? r.s("cate_id") : "0";
        String fin = r.s("finished").matches("[12]") ? r.s("finished") : "0";
        String order = r.s("order").equals("2") ? "2" : "1";
        List<Item> found = pool.stream()
                .filter(it -> cate.equals("0") || it.tags.contains(cate))
                .filter(it -> fin.equals("0") || it.finished == (fin.equals("2") ? 1 : 0))
                .sorted(order.equals("2") ? Comparator.comparing((Item it) -> -it.id) : Comparator.comparing((Item it) -> -it.views))
                .collect(Collectors.toList());
        List<Object> boxes = new ArrayList<>();
        if (channels) boxes.add(box("频道", "channel_id", ch, "男频", "1", "女频", "2"));
        List<String> pairs = new ArrayList<>(Arrays.asList("全部", "0"));
        for (String c : cates) pairs.addAll(Arrays.asList(c, c));
        boxes.add(box("分类", "cate_id", cate, pairs.toArray(new String[0])));
        boxes.add(box("状态", "finished", fin, "全部", "0", "连载", "1", "完结", "2"));
        boxes.add(box("排序", "order", order, "人气", "1", "最新", "2"));
        return m("search_box", boxes, "list", cards(found, r.i("page_num", 1)));
    }

    /** A filter row: display/value pairs, the chosen value checked. */
    private static Map<String, Object> box(String label, String field, String chosen, String... pairs) {
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < pairs.length; k += 2) {
            list.add(m("display", pairs[k], "value", pairs[k + 1], "checked", pairs[k + 1].equals(chosen) ? 1 : 0));
        }
        return m("label", label, "field", field, "list", list);
    }

    private Object rankIndex(Req r, String type) {
        List<Object> tabs = new ArrayList<>();
        String time = "更新于" + today().format(DateTimeFormatter.ofPattern("MM-dd"));
        for (JsonElement e : settings.getAsJsonArray("rank")) {
            JsonObject t = e.getAsJsonObject();
            tabs.add(m("rank_type", t.get("rank_type").getAsString(), "label", t.get("label").getAsString(),
                    "tips", t.get("tips").getAsString(), "update_time", time));
        }
        return m("rank_tab", tabs, "list", rankList(r, type));
    }

    private Map<String, Object> rankList(Req r, String type) {
        JsonObject tab = null;
        for (JsonElement e : settings.getAsJsonArray("rank")) {
            JsonObject t = e.getAsJsonObject();
            if (tab == null && (r.s("rank_type").isEmpty() || t.get("rank_type").getAsString().equals(r.s("rank_type")))) tab = t;
        }
        if (tab == null) throw new Fail(1, "榜单不存在");
        String ch = r.s("channel_id").matches("[12]") ? r.s("channel_id") : "";
        String sort = tab.get("sort").getAsString();
        Comparator<Item> byViews = Comparator.comparing((Item it) -> -it.views);
        List<Item> list = inChannel(type, ch).stream()
                .filter(it -> !sort.equals("finished") || it.finished == 1)
                .sorted(sort.equals("new") ? Comparator.comparing((Item it) -> -it.id)
                        : sort.equals("shelf") ? Comparator.comparing((Item it) -> -shelved(it)).thenComparing(byViews) : byViews)
                .collect(Collectors.toList());
        Map<String, Object> page = cards(list, r.i("page_num", 1));
        if (tab.has("ad") && page.get("current_page").equals(1)) { // the tab's ad row, at its place on the first page
            @SuppressWarnings("unchecked") List<Object> rows = (List<Object>) page.get("list");
            rows.add(Math.min(tab.getAsJsonObject("ad").get("at").getAsInt(), rows.size()), ad(tab.getAsJsonObject("ad")));
        }
        return page;
    }

    private long shelved(Item it) {
        return users.values().stream().filter(u -> u.shelf(it.type).contains(it.id)).count();
    }

    /** The audio catalogue by views, a page at a time. */
    private Object audioRecommend(Req r) {
        return cards(catalog.get("audio").stream().sorted(Comparator.comparing((Item it) -> -it.views))
                .collect(Collectors.toList()), r.i("page_num", 1));
    }

    private Object dramaInfo(Req r) {
        Item d = r.item("drama_id", "drama");
        User u = r.optUser();
        List<Object> episodes = new ArrayList<>();
        for (int n = 1; n <= d.chapters; n++) {
            episodes.add(m("id", d.id * 1000 + n, "drama_id", d.id, "title", "第" + n + "集", "content", url() + "/media/drama/" + (d.id * 1000 + n) + ".wav",
                    "duration_time", EPISODE_SECONDS, "is_vip", 0, "display_order", n, "play_num", d.views / d.chapters));
        }
        Map<String, Object> drama = card(d);
        drama.put("total_views", d.views);
        drama.put("is_fav", u != null && u.shelf("drama").contains(d.id));
        drama.put("favors", shelved(d));
        drama.put("last_chapter", "第" + d.chapters + "集");
        drama.put("last_chapter_id", d.id * 1000 + d.chapters);
        drama.put("drama_list", episodes);
        return m("audio", drama);
    }

    /** A work's chapters, a page at a time; order 2 lists the newest first. */
    private Object catalog(Req r, String type) {
        Item it = r.item(type + "_id", type);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int n = 1; n <= it.chapters; n++) {
            all.add(m("chapter_id", it.id * 10000 + n, "chapter_title", (type.equals("book") ? "第" + n + "章" : "第" + n + "集")));
        }
        if (r.s("order").equals("2")) Collections.reverse(all);
        Map<String, Object> page = page(all, r.i("page_num", 1), x -> x);
        page.put("total_chapters", it.chapters);
        return page;
    }

    /** Download ranges of 100 chapters, then the whole book. */
    private Object downOptions(Req r) {
        Item it = r.item("book_id", "book");
        List<Object> list = new ArrayList<>();
        for (int start = 1; start <= it.chapters; start += 100) {
            int end = Math.min(it.chapters, start + 99);
            list.add(downOption(it, "第" + start + "-" + end + "章", start == 1 ? "免费" : "", start, end));
        }
        list.add(downOption(it, "全本", "推荐", 1, it.chapters));
        return m("list", list);
    }

    private static Map<String, Object> downOption(Item it, String label, String tag, int start, int end) {
        return m("book_id", it.id, "label", label, "tag", tag, "s_chapter", it.id * 10000 + start, "down_num", end - start + 1);
    }

    /** The chapters from s_chapter on, as one file. */
    private Object down(Req r) {
        Item it = r.item("book_id", "book");
        long first = r.i("s_chapter", 0) - it.id * 10000;
        int num = r.i("down_num", 0);
        if (first < 1 || num < 1 || first + num - 1 > it.chapters) throw new Fail(1, "下载章节不存在");
        return m("file_name", "book_" + it.id + "_" + first + "_" + (first + num - 1) + ".txt");
    }

    private Object postComment(Req r) {
        User u = r.user();
        Item it = r.item("id", r.type());
        String content = r.s("content");
        if (content.isEmpty() || content.length() > 200) throw new Fail(1, "评论须为1到200个字");
        Map<String, Object> c = m("nickname", u.nickname, "content", content,
                "time", LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        comments.computeIfAbsent(it.type + "/" + it.id, k -> new ArrayList<>()).add(0, c);
        return m("tip", "评论成功");
    }

    private Object searchIndex(Req r) {
        List<Item> hot = catalog.get(r.type()).stream().sorted(Comparator.comparing((Item it) -> -it.views))
                .collect(Collectors.toList());
        return m("hot_word", hot.stream().limit(8).map(it -> it.name).collect(Collectors.toList()),
                "list", hot.stream().limit(PAGE_SIZE).map(this::card).collect(Collectors.toList()));
    }

    private Object search(Req r) {
        String type = r.type(), word = r.s("keyword").toLowerCase(Locale.ROOT);
        if (word.isEmpty()) throw new Fail(1, "请输入搜索内容");
        List<Item> found = catalog.get(type).stream().filter(it -> it.name.toLowerCase(Locale.ROOT).contains(word))
                .collect(Collectors.toList());
        return cards(found, r.i("page_num", 1));
    }

    // ---------------------------------------------------------------- shelf

    private Object shelfList(Req r) {
        List<Item> list = r.user().shelf(r.type()).stream().map(items::get).collect(Collectors.toList());
        Collections.reverse(list);
        return m("list", list.stream().map(this::card).collect(Collectors.toList()));
    }

    private Object shelfAdd(Req r) {
        User u = r.user();
        String type = r.type();
        Item it = r.item("id", type);
        u.shelf(type).remove(it.id);
        u.shelf(type).add(it.id);
        return m("tip", "已加入书架");
    }

    /** id may list several ids, comma separated. */
    private Object shelfDel(Req r) {
        User u = r.user();
        String type = r.type();
        int removed = 0;
        for (String id : r.s("id").split(",")) {
            try {
                if (u.shelf(type).remove(Long.parseLong(id.trim()))) removed++;
            } catch (NumberFormatException ignored) {
            }
        }
        if (removed == 0) throw new Fail(1, "书架中没有该作品");
        return m("tip", "已移出书架");
    }

    // ---------------------------------------------------------------- welfare

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private int award(LocalDate d) {
        return welfare.getAsJsonArray("sign_awards").get(d.getDayOfWeek().getValue() - 1).getAsInt();
    }

    /** Days signed in a row up to today (or up to yesterday while today is not signed yet). */
    private static int streak(User u, LocalDate today) {
        LocalDate d = u.signed.contains(today) ? today : today.minusDays(1);
        int n = 0;
        for (; u.signed.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    private int repairsLeft(User u, LocalDate monday) {
        return welfare.get("repair_per_week").getAsInt() - u.repaired.tailSet(monday).size();
    }

    private void reward(User u, String title, int gold) {
        u.gold += gold;
        u.rewards.add(0, m("title", title, "award", "+" + gold + "金币",
                "date", LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
    }

    private Object signCenter(Req r) {
        User u = r.user();
        LocalDate today = today(), monday = today.with(DayOfWeek.MONDAY);
        int days = streak(u, today);
        boolean signed = u.signed.contains(today);
        List<Object> calendar = new ArrayList<>();
        for (int k = 0; k < 7; k++) {
            LocalDate d = monday.plusDays(k);
            int status = u.signed.contains(d) ? 1 : d.isBefore(today) ? 2 : 0;
            calendar.add(m("date", d.toString(), "day", WEEK[k], "award", "+" + award(d), "sign_status", status,
                    "repair_sign_title", status == 2 ? "补签" + WEEK[k] : ""));
        }
        List<Object> extras = new ArrayList<>();
        String extraDesc = "连续签到奖励已全部达成";
        for (JsonElement e : welfare.getAsJsonArray("sign_extra")) {
            int need = e.getAsJsonObject().get("days").getAsInt(), gold = e.getAsJsonObject().get("award").getAsInt();
            extras.add(m("days", need, "title", "连签" + need + "天", "award", "+" + gold + "金币", "status", days >= need ? 1 : 0));
            if (days < need && extraDesc.startsWith("连续")) extraDesc = "再连续签到" + (need - days) + "天可额外获得" + gold + "金币";
        }
        Map<String, Object> pop = u.pop != null ? u.pop : m("need_pop", 0);
        u.pop = null;
        List<String> rules = new ArrayList<>();
        welfare.getAsJsonArray("sign_rule").forEach(e -> rules.add(e.getAsString()));
        return m("sign", m("sign_word", "已连续签到" + days + "天",
                        "sign_tips", signed ? "今日已签到，明日签到可得" + award(today.plusDays(1)) + "金币" : "今日签到可得" + award(today) + "金币"),
                "sign_extra_award", m("desc", extraDesc, "items", extras),
                "sign_pop", pop,
                "repair_info", m("desc", "本周还可补签" + repairsLeft(u, monday) + "次", "items", new ArrayList<>()),
                "sign_calendar", calendar,
                "sign_rule", rules);
    }

    private Object sign(Req r) {
        User u = r.user();
        LocalDate today = today();
        if (!u.signed.add(today)) throw new Fail(1, "今天已经签到过了");
        int days = streak(u, today), gold = award(today), extra = 0;
        reward(u, "每日签到", gold);
        for (JsonElement e : welfare.getAsJsonArray("sign_extra")) {
            if (e.getAsJsonObject().get("days").getAsInt() == days) extra += e.getAsJsonObject().get("award").getAsInt();
        }
        if (extra > 0) reward(u, "连续签到" + days + "天奖励", extra);
        u.pop = m("need_pop", 1, "title", "签到成功", "award", gold + extra, "desc", "获得" + (gold + extra) + "金币");
        return m("tip", "签到成功，获得" + (gold + extra) + "金币");
    }

    private Object repairSign(Req r) {
        User u = r.user();
        LocalDate today = today(), monday = today.with(DayOfWeek.MONDAY), d;
        try {
            d = LocalDate.parse(r.s("date"));
        } catch (DateTimeParseException e) {
            throw new Fail(1, "日期不正确");
        }
        if (d.isBefore(monday) || !d.isBefore(today)) throw new Fail(1, "只能补签本周之前漏签的日子");
        if (u.signed.contains(d)) throw new Fail(1, "这一天已经签到过了");
        if (repairsLeft(u, monday) <= 0) throw new Fail(1, "本周补签次数已用完");
        u.signed.add(d);
        u.repaired.add(d);
        return m("tip", "补签成功");
    }

    private Object inviteCode(Req r) {
        User me = r.user();
        String code = r.s("code").toUpperCase(Locale.ROOT);
        if (code.isEmpty()) throw new Fail(1, "请输入邀请码");
        if (!me.invitedBy.isEmpty()) throw new Fail(1, "已经填写过邀请码");
        if (code.equals(me.inviteCode)) throw new Fail(1, "不能填写自己的邀请码");
        User inviter = users.values().stream().filter(u -> code.equals(u.inviteCode)).findFirst()
                .orElseThrow(() -> new Fail(1, "邀请码无效"));
        me.invitedBy = code;
        int gold = welfare.get("invitee_reward").getAsInt();
        reward(me, "填写邀请码奖励", gold);
        reward(inviter, "邀请好友奖励", welfare.get("invite_reward").getAsInt());
        return m("tip", "填写成功，获得" + gold + "金币");
    }

    private Object videoCheck(Req r) {
        JsonObject ads = settings.getAsJsonObject("adverts");
        JsonElement ad = ads.get(r.s("position"));
        return ad != null ? ad : m("ad_type", 0, "advert_id", "", "ad_android_key", "");
    }

    // ---------------------------------------------------------------- plumbing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, Object> reply;
        try {
            Map<String, String> p = params(ex);
            synchronized (this) {
                log.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
                Function<Req, Object> route = routes.get(path);
                if (route == null) throw new Fail(404, "未知接口 " + path);
                reply = m("code", 0, "msg", "ok", "data", route.apply(new Req(p)));
            }
        } catch (Fail f) {
            reply = m("code", f.code, "msg", f.getMessage(), "data", null);
        } catch (RuntimeException e) {
            reply = m("code", 500, "msg", "服务器错误: " + e, "data", null);
        }
        byte[] body = GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** An episode's media: EPISODE_SECONDS of silence as 8 kHz 8-bit mono WAV, which ExoPlayer plays. */
    private void media(HttpExchange ex) throws IOException {
        int rate = 8000, size = rate * EPISODE_SECONDS;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + size).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(UTF_8)).putInt(size);
        Arrays.fill(b.array(), 44, 44 + size, (byte) 128);
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, b.capacity());
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b.array());
        }
    }

    /** A placeholder image beside this class (cover.png for every work, ad.png for the ad rows). */
    private void image(HttpExchange ex) throws IOException {
        byte[] png;
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + ex.getRequestURI().getPath().substring(7))) {
            png = in == null ? new byte[0] : in.readAllBytes();
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(png.length > 0 ? 200 : 404, png.length > 0 ? png.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png);
        }
    }

    /** The JSON body's fields as strings. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), UTF_8).trim();
        }
        if (!body.isEmpty()) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException e) {
                throw new Fail(400, "请求体不是JSON对象");
            }
        }
        return p;
    }

    private static JsonObject json(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name + ".json")) {
            if (in == null) throw new IllegalStateException("backend/" + name + ".json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A map of key/value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }
}
