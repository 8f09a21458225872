// Stand-in for the app's API server (https://api.example/api/..., api/ServerApi.java): in memory, seeded from seed.json, blank placeholder images and APK.
package com.calrorio.read.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers the app's JSON API from in-memory data loaded from seed.json, and nothing is saved.
 * handle reads the query and a form or multipart body into a Req. Then, under the server's lock,
 * it maps the token header to a user and passes the path after /api/ to api, whose results ok,
 * done and fail wrap as code 1 or 0 with msg and data. A Fail from need, which has no message,
 * becomes the login prompt: code 401 on SIMPLE paths, -1 elsewhere. Other paths serve uploaded
 * avatars, one fixed PNG, or APK bytes.
 */
public class ApiServer {

    static class Seed {
        List<Ch> channels, sorts, picSorts, banners;
        List<Book> books;
        List<User> users;
        List<Comment> comments;
        List<String> hot;
        List<Pic> pictures;
        List<Goods> goods;
        List<Task> tasks;
        List<Plan> plans;
        Map<String, Integer> ratio;
        Map<String, String> app;
        int signCoin, inviteCoin, inviteMoney;
    }

    static class Ch { int id, channel; String name, link; }

    static class Book { int id, channel, sort, finish, type, hits; String title, author, desc, grade; List<String> keywords; List<Chap> chapters; }

    static class Chap { int id, book, price, pages; String title, text; }

    static class Pic { int id, sort, n, like; String title; Set<Integer> likers = new HashSet<>(); }

    static class Goods { int id, price, sold, n; String type, name; }

    static class Task { int id, reward; String name, key; }

    static class Plan { int id, coin, money; String desc; }

    static class Comment { int pid, book, user, like; String content, time; Set<Integer> likers = new HashSet<>(); List<Comment> replies = new ArrayList<>(); }

    static class User {
        int id, sex, remain, integral, money, earned, invited;
        String phone, password, username, openid, img, name = "", tel = "", address = "";
        Set<Integer> shelf = new LinkedHashSet<>(), bought = new HashSet<>(), auto = new HashSet<>();
        LinkedHashMap<Integer, Integer> read = new LinkedHashMap<>();
        Map<Integer, Integer> grades = new HashMap<>();
        Set<String> tasks = new HashSet<>();
        List<Object> coins = new ArrayList<>(), points = new ArrayList<>(), cash = new ArrayList<>(), sales = new ArrayList<>(), orders = new ArrayList<>();
    }

    static class Req {
        Map<String, String> p = new HashMap<>();
        byte[] file;
        User u;
        String host;

        String s(String k) { return p.getOrDefault(k, ""); }

        int i(String k) {
            try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return 0; }
        }
    }

    static class Fail extends RuntimeException { Fail(String msg) { super(msg); } }

    /**
     * Every path outside /api/ and /apk/ with no uploaded file gets these same bytes. So covers,
     * banners, comic pages, pictures and even the share links built in fun/shareInfo all load one
     * fixed image rather than real content.
     */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN49+4dAAWYAsspex20AAAAAElFTkSuQmCC");
    private static final Set<String> SIMPLE = new HashSet<>(Arrays.asList(("user/setPwd user/updInfo book/shelf/del book/shelf/add book/comment/like book/paid "
            + "book/autoPaid book/comment/add beautifulImg/praise shop/purchase task/finish fun/shareFin user/useInvite shop/withdrawal user/exchange").split(" ")));
    private static final String[] SECTIONS = {"", "编辑推荐", "热门连载", "完本精品", "新书速递", "专题推荐"};
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer http;
    private final Seed s;
    private final Gson gson = new Gson();
    private final Random rnd = new Random();
    private final Map<Integer, Book> books = new HashMap<>();
    private final Map<Integer, Chap> chaps = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> dropped = new HashSet<>();
    private boolean noChannels;
    private int ids;

    private ApiServer(int port) throws IOException {
        // User ids are overwritten by list position (the third seeded user becomes id 3), and
        // comments get fresh pids and the startup time, so any such values in seed.json are
        // ignored.
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            s = gson.fromJson(in, Seed.class);
        }
        for (Book b : s.books) {
            books.put(b.id, b);
            for (Chap c : b.chapters) { c.book = b.id; chaps.put(c.id, c); }
        }
        for (int i = 0; i < s.users.size(); i++) s.users.get(i).id = i + 1;
        for (Comment c : s.comments) {
            c.pid = ++ids;
            c.time = now();
            for (Comment x : c.replies) x.time = c.time;
        }
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone (also written to System.out). */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Sets the app version that fun/init reports (the seed's equals the app's, so no update is offered). */
    public synchronized void version(String version) {
        s.app.put("version", version);
    }

    /** Requests to these paths (as in ServerApi, "book/comment/like") get the connection closed with no answer, a network failure; none clears it. */
    public synchronized void drop(String... paths) {
        dropped.clear();
        dropped.addAll(Arrays.asList(paths));
    }

    /** With none, bestchoice/getChannel answers success with an empty list (a server with no channel set up yet). */
    public synchronized void noChannels(boolean none) {
        noChannels = none;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ApiServer on http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "image/png";
        byte[] out;
        if (path.startsWith("/api/")) {
            Req r = new Req();
            r.host = "http://" + ex.getRequestHeaders().getFirst("Host");
            parse(ex.getRequestURI().getRawQuery(), r.p);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) {
                String all = new String(body.toByteArray(), ISO_8859_1);
                for (String part : all.split(Pattern.quote("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")))) {
                    int i = part.indexOf("\r\n\r\n");
                    Matcher m = NAME.matcher(part);
                    if (i < 0 || !m.find()) continue;
                    byte[] v = part.substring(i + 4, part.length() - 2).getBytes(ISO_8859_1);
                    if (part.substring(0, i).contains("filename=")) r.file = v;
                    else r.p.put(m.group(1), new String(v, UTF_8));
                }
            } else {
                parse(body.toString("UTF-8"), r.p);
            }
            synchronized (this) {
                if (dropped.contains(path.substring(5))) { ex.close(); return; }
                r.u = tokens.get(ex.getRequestHeaders().getFirst("token"));
                out = gson.toJson(reply(path.substring(5), r)).getBytes(UTF_8);
            }
            type = "application/json;charset=utf-8";
        } else if (path.startsWith("/apk/")) {
            synchronized (this) { if (!path.equals("/apk/calrorio-" + s.app.get("version") + ".apk")) { ex.sendResponseHeaders(404, -1); ex.close(); return; } }
            // A request for the current version's APK name gets these short text bytes rather than
            // a package, so a downloaded update cannot be installed.
            out = "placeholder apk".getBytes(UTF_8);
            type = "application/vnd.android.package-archive";
        } else {
            synchronized (this) { out = uploads.getOrDefault(path, PNG); }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void parse(String q, Map<String, String> p) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private Object reply(String path, Req r) {
        try {
            return api(path, r);
        } catch (Fail f) {
            return f.getMessage() != null ? fail(f.getMessage()) : m("code", SIMPLE.contains(path) ? 401 : -1, "msg", "请先登录");
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail("服务器错误");
        }
    }

    private Object api(String path, Req r) {
        User u = r.u;
        switch (path) {
            case "fun/init":
                return ok(m("app", m("version", s.app.get("version"), "url", r.host + "/apk/calrorio-" + s.app.get("version") + ".apk", "desc", s.app.get("desc"))));
            case "bestchoice/getChannel":
                return ok(s.channels.stream().filter(c -> !noChannels).map(c -> m("channel_id", c.id, "channel_name", c.name)).collect(Collectors.toList()));
            case "bestchoice/list": {
                int ch = r.i("channel");
                List<Object> pos = new ArrayList<>();
                for (int t = 1; t < SECTIONS.length; t++) pos.add(m("id", ch * 10 + t, "type", t, "title", SECTIONS[t], "content", items(section(ch, t), r)));
                return ok(m("banner", Stream.concat(s.banners.stream().filter(b -> b.channel == ch)
                        .map(b -> m("articleid", 0, "image", img(r, "banner/link-" + b.id), "link", r.host + b.link)), section(ch, 2).stream().limit(3)
                        .map(b -> m("articleid", b.id, "image", img(r, "banner/" + b.id), "link", ""))).collect(Collectors.toList()), "res_pos", pos));
            }
            case "bestchoice/list/more":
                return ok(m("result", page(items(section(r.i("id") / 10, r.i("id") % 10), r), r)));
            case "bookStack/rankingList":
                return ok(m("result", items(section(r.i("channel"), 2), r)));
            case "bookStack/navigation": {
                List<Object> chs = new ArrayList<>(), sorts = new ArrayList<>();
                chs.add(m("id", 0, "name", "全部"));
                sorts.add(m("id", 0, "name", "全部"));
                for (Ch c : s.channels) chs.add(m("id", c.id, "name", c.name));
                for (Ch c : s.sorts) if (r.i("channel") == 0 || c.channel == r.i("channel")) sorts.add(m("id", c.id, "name", c.name));
                return ok(Arrays.asList(m("title", "频道", "list", chs), m("title", "分类", "list", sorts),
                        m("title", "状态", "list", Arrays.asList(m("id", 0, "name", "全部"), m("id", 1, "name", "连载"), m("id", 2, "name", "完结")))));
            }
            case "bookStack/list":
                return ok(m("result", page(items(filter(b -> (r.i("channel") == 0 || b.channel == r.i("channel"))
                        && (r.i("finish") == 0 || b.finish == r.i("finish")) && (r.i("sortid") == 0 || b.sort == r.i("sortid"))), r), r)));
            case "searchBook/search": {
                String k = r.s("search").trim();
                return ok(m("result", page(items(filter(b -> !k.isEmpty() && (b.title + "\n" + b.author + "\n" + String.join("\n", b.keywords)).contains(k)), r), r)));
            }
            case "searchBook/searchList":
                return ok(s.hot.stream().map(k -> m("keyName", k)).collect(Collectors.toList()));

            case "user/sendcode": {
                // No SMS goes out: the code, zero-padded to six digits (4217 gives 004217), is
                // only stored for user/login to compare and printed.
                String code = String.format("%06d", rnd.nextInt(1000000));
                codes.put(r.s("phone"), code);
                System.out.println("[ApiServer] SMS code for " + r.s("phone") + ": " + code);
                return done("验证码已发送");
            }
            case "user/login": {
                String phone = r.s("phone");
                User v = s.users.stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
                if (r.p.containsKey("code")) {
                    if (!r.s("code").equals(codes.get(phone))) return fail("验证码错误");
                    codes.remove(phone);
                    if (v == null) return login(newUser(phone, "书友" + phone.substring(Math.max(0, phone.length() - 4)), null), 1);
                } else if (v == null || !r.s("password").equals(v.password)) {
                    return fail("手机号或密码错误");
                }
                return login(v, 0);
            }
            case "user/wechatLogin": {
                String id = r.s("openid");
                User v = s.users.stream().filter(x -> id.equals(x.openid)).findFirst().orElse(null);
                if (v != null) return login(v, 0);
                v = newUser(null, r.s("username"), id);
                v.sex = r.i("sex");
                v.img = r.s("image");
                return login(v, 1);
            }
            case "user/setPwd":
                need(u);
                if (r.s("password").isEmpty()) return fail("请输入密码");
                u.password = r.s("password");
                return done("密码设置成功");
            case "user/my":
                need(u);
                return ok(m("img", avatar(u, r), "username", u.username, "remain", u.remain, "integral", u.integral, "money", u.money,
                        "invate_code", invite(u), "is_invate", u.invited));
            case "user/myInfo":
                need(u);
                return ok(m("username", u.username, "image", avatar(u, r), "sex", u.sex, "name", u.name, "tel", u.tel, "address", u.address));
            case "user/updInfo":
                need(u);
                if (!r.s("username").isEmpty()) u.username = r.s("username");
                u.sex = r.i("sex");
                u.name = r.s("name");
                u.tel = r.s("tel");
                u.address = r.s("address");
                if (r.file != null) uploads.put(u.img = "/img/avatar/" + u.id + "-" + ++ids + ".png", r.file);
                return done("保存成功");

            case "book/shelf": {
                List<Object> shelf = new ArrayList<>();
                Map<String, Object> last = null;
                if (u != null) {
                    for (int id : u.shelf) shelf.add(0, item(books.get(id), r));
                    for (Map.Entry<Integer, Integer> e : u.read.entrySet()) {
                        Book b = books.get(e.getKey());
                        Chap c = chaps.get(e.getValue());
                        last = item(b, r);
                        last.put("chapter_name", c.title);
                        last.put("ratio", (b.chapters.indexOf(c) + 1) * 100 / b.chapters.size());
                    }
                }
                List<Book> rec = section(0, 2);
                rec.removeIf(b -> u != null && u.shelf.contains(b.id));
                return ok(m("lastRead", last, "rec", m("data", items(rec, r)), "shelf", shelf));
            }
            case "book/shelf/add":
                need(u);
                return u.shelf.add(book(r.i("articleid")).id) ? done("已加入书架") : fail("已在书架中");
            case "book/shelf/del":
                need(u);
                for (String id : r.s("articleid").split(",")) u.shelf.remove(Integer.valueOf(id.trim()));
                return done("删除成功");
            case "book/detail": {
                Book b = book(r.i("articleid"));
                b.hits++;
                Map<String, Object> d = info(b, u, r);
                d.put("comment", comments(b).stream().limit(3).map(c -> comment(c, u, r)).collect(Collectors.toList()));
                d.put("relate", items(filter(x -> x.channel == b.channel && x != b), r));
                return ok(d);
            }
            case "book/info":
                return ok(info(book(r.i("articleid")), u, r));
            case "book/chapters":
                return ok(book(r.i("articleid")).chapters.stream().map(c -> m("chapterid", c.id, "subhead", c.title, "is_vip", c.price > 0 ? 1 : 0,
                        "is_paid", u != null && u.bought.contains(c.id) ? 1 : 0)).collect(Collectors.toList()));
            case "book/content":
            case "book/cartoon": {
                Book b = book(r.i("articleid"));
                Chap c = chaps.get(r.i("chapterid"));
                if (c == null || c.book != b.id) return fail("章节不存在");
                boolean open = c.price == 0 || u != null && (u.bought.contains(c.id) || u.auto.contains(b.id) && buy(u, b, c));
                if (u != null) {
                    u.read.remove(b.id);
                    u.read.put(b.id, c.id);
                    u.tasks.add(today() + "read");
                }
                Object content = path.equals("book/content") ? (open ? c.text : "") : pics("comic/" + c.id, open ? c.pages : 0, r);
                return m("code", open ? 1 : 2, "msg", open ? "成功" : "本章需要购买", "data",
                        m("chapterid", c.id, "subhead", c.title, "content", content, "price", c.price, "remain", u == null ? 0 : u.remain));
            }
            case "book/paid": {
                need(u);
                Chap c = chaps.get(r.i("chapterid"));
                if (c == null) return fail("章节不存在");
                if (r.i("auto_paid") == 1) u.auto.add(c.book); else u.auto.remove(c.book);
                if (c.price == 0 || u.bought.contains(c.id)) return done("已购买");
                return buy(u, books.get(c.book), c) ? done("购买成功") : fail("阅读币不足，请先充值");
            }
            case "book/autoPaid":
                need(u);
                if (r.i("type") == 1) u.auto.add(book(r.i("articleid")).id); else u.auto.remove(r.i("articleid"));
                return done(r.i("type") == 1 ? "已开启自动购买" : "已关闭自动购买");
            case "book/sign":
                need(u);
                if (!u.tasks.add(today() + "sign")) return fail("今天已经签到过了");
                u.remain += s.signCoin;
                rec(u.coins, "每日签到", 2, s.signCoin);
                return ok(m("coin", s.signCoin));

            case "book/comment/commentList":
                return ok(m("result", page(comments(book(r.i("articleid"))).stream().map(c -> comment(c, u, r)).collect(Collectors.toList()), r)));
            case "book/comment/info": {
                Comment c = get(s.comments, x -> x.pid == r.i("pid"), "评论不存在");
                Map<String, Object> d = comment(c, u, r);
                d.put("list", c.replies.stream().map(x -> m("image", avatar(user(x.user), r),
                        "username", user(x.user).username, "content", x.content, "create_time", x.time)).collect(Collectors.toList()));
                return ok(m("result", d));
            }
            case "book/comment/like": {
                need(u);
                Comment c = get(s.comments, x -> x.pid == r.i("pid"), "评论不存在");
                if (!c.likers.add(u.id)) return fail("已经点过赞了");
                c.like++;
                return done("点赞成功");
            }
            case "book/comment/add": {
                need(u);
                if (r.s("content").trim().isEmpty()) return fail("请输入评论内容");
                Comment c = new Comment();
                c.user = u.id;
                c.content = r.s("content");
                c.time = now();
                if (r.i("pid") > 0) {
                    get(s.comments, x -> x.pid == r.i("pid"), "评论不存在").replies.add(c);
                } else {
                    c.book = book(r.i("articleid")).id;
                    c.pid = ++ids;
                    s.comments.add(0, c);
                    if (r.i("grade") > 0) u.grades.put(c.book, r.i("grade"));
                }
                u.tasks.add(today() + "comment");
                return done("发表成功");
            }

            case "user/lastRead": {
                need(u);
                List<Book> l = u.read.keySet().stream().map(books::get).collect(Collectors.toList());
                Collections.reverse(l);
                return ok(m("result", page(items(l, r), r)));
            }
            case "user/paid":
                need(u);
                return ok(m("result", page(items(filter(b -> b.chapters.stream().anyMatch(c -> u.bought.contains(c.id))), r), r)));
            case "user/getRecord":
                need(u);
                return ok(m("result", page(r.i("type") == 1 ? u.coins : r.i("type") == 2 ? u.points : u.cash, r)));
            case "user/getUserSaleLog":
                need(u);
                return ok(m("total", u.earned, "result", page(u.sales, r)));
            case "user/getRatio":
                return ok(s.ratio);
            case "user/exchange": {
                need(u);
                int t = r.i("type"), n = r.i("money"), got = n * s.ratio.get(t == 1 ? "money_to_integral" : t == 2 ? "money_to_remain" : "integral_to_remain");
                if (n <= 0 || n > (t == 3 ? u.integral : u.money)) return fail(t == 3 ? "积分不足" : "余额不足");
                if (t == 3) {
                    u.integral -= n;
                    rec(u.points, "积分兑换阅读币", 1, n);
                } else {
                    u.money -= n;
                }
                if (t == 1) {
                    u.integral += got;
                    rec(u.points, "余额兑换积分", 2, got);
                } else {
                    u.remain += got;
                    rec(u.coins, t == 3 ? "积分兑换阅读币" : "余额兑换阅读币", 2, got);
                }
                return done("兑换成功");
            }
            case "user/useInvite": {
                need(u);
                if (u.invited == 1) return fail("已经填写过邀请码了");
                User v = get(s.users, x -> x != u && invite(x).equalsIgnoreCase(r.s("code").trim()), "邀请码无效");
                u.invited = 1;
                u.remain += s.inviteCoin;
                rec(u.coins, "填写邀请码奖励", 2, s.inviteCoin);
                v.money += s.inviteMoney;
                v.earned += s.inviteMoney;
                v.sales.add(0, m("desc", "邀请好友 " + u.username, "num", s.inviteMoney, "created_at", now()));
                return done("填写成功，获得" + s.inviteCoin + "阅读币");
            }
            case "shop/withdrawal": {
                need(u);
                int n = r.i("money");
                if (r.s("wechat_id").trim().isEmpty()) return fail("请输入提现微信号");
                if (n < 100) return fail("提现金额最低100元");
                if (n > u.money) return fail("提现金额大于所剩余额");
                u.money -= n;
                rec(u.cash, "提现到微信 " + r.s("wechat_id"), 1, n);
                return done("提现申请已提交");
            }
            case "fun/shareInfo": {
                need(u);
                if (r.i("type") == 1) {
                    Book b = book(r.i("articleid"));
                    return ok(m("title", "《" + b.title + "》", "image", img(r, "cover/" + b.id), "link", r.host + "/share/book/" + b.id + "?code=" + invite(u), "content", b.desc));
                }
                return ok(m("title", "邀你一起来读书", "image", img(r, "share"), "link", r.host + "/share/invite?code=" + invite(u),
                        "content", "填写我的邀请码 " + invite(u) + "，领取" + s.inviteCoin + "阅读币"));
            }
            case "fun/shareFin":
                need(u);
                u.tasks.add(today() + "share");
                return done("分享成功");
            case "task/list":
                need(u);
                return ok(m("result", s.tasks.stream().map(t -> m("id", t.id, "task_name", t.name, "reward_integral", t.reward, "status", status(u, t)))
                        .collect(Collectors.toList())));
            case "task/finish": {
                need(u);
                Task t = get(s.tasks, x -> x.id == r.i("tid"), "任务不存在");
                if (status(u, t) != 1) return fail(status(u, t) == 0 ? "任务还没有完成" : "奖励已经领取过了");
                u.tasks.add(today() + "claim" + t.id);
                u.integral += t.reward;
                rec(u.points, t.name, 2, t.reward);
                return done("领取成功，积分+" + t.reward);
            }

            case "beautifulImg/getSort":
                return ok(s.picSorts.stream().map(c -> m("id", c.id, "name", c.name)).collect(Collectors.toList()));
            case "beautifulImg/list":
                return ok(m("result", page(s.pictures.stream().filter(p -> r.i("sort") == 0 || p.sort == r.i("sort"))
                        .map(p -> m("id", p.id, "title", p.title, "cover", pics("pic/" + p.id, Math.min(p.n, 3), r))).collect(Collectors.toList()), r)));
            case "beautifulImg/details": {
                Pic p = get(s.pictures, x -> x.id == r.i("id"), "图片不存在");
                return ok(m("title", p.title, "image", pics("pic/" + p.id, p.n, r), "like", p.like, "is_like", u != null && p.likers.contains(u.id) ? 1 : 0));
            }
            case "beautifulImg/praise": {
                need(u);
                Pic p = get(s.pictures, x -> x.id == r.i("id"), "图片不存在");
                if (!p.likers.add(u.id)) return fail("已经点过赞了");
                p.like++;
                return done("点赞成功");
            }
            // The sent file is ignored and nothing is stored; the call only checks that the
            // picture id exists.
            case "beautifulImg/upload":
                get(s.pictures, x -> x.id == r.i("id"), "图片不存在");
                return done("成功");

            case "shop/list": {
                need(u);
                Map<String, List<Object>> groups = new LinkedHashMap<>();
                for (Goods g : s.goods) groups.computeIfAbsent(g.type, k -> new ArrayList<>())
                        .add(m("id", g.id, "cover", img(r, "goods/" + g.id + "-1"), "price", g.price, "sold", g.sold, "name", g.name));
                List<Object> l = new ArrayList<>();
                groups.forEach((k, v) -> l.add(m("goods_type", k, "goods", v)));
                return ok(m("result", m("integral", u.integral, "goods", l)));
            }
            case "shop/details": {
                need(u);
                Goods g = get(s.goods, x -> x.id == r.i("id"), "商品不存在");
                return ok(m("image", pics("goods/" + g.id, g.n, r), "address_status", u.address.isEmpty() ? 0 : 1,
                        "address_res", m("name", u.name, "tel", u.tel, "address", u.address)));
            }
            case "shop/purchase": {
                need(u);
                Goods g = get(s.goods, x -> x.id == r.i("id"), "商品不存在");
                if (u.integral < g.price) return fail("积分不足");
                u.integral -= g.price;
                g.sold++;
                u.name = r.s("name");
                u.tel = r.s("tel");
                u.address = r.s("address");
                rec(u.points, "兑换" + g.name, 1, g.price);
                u.orders.add(0, m("cover", img(r, "goods/" + g.id + "-1"), "name", g.name, "price", g.price, "created_at", now(), "order_status", 0));
                return done("兑换成功");
            }
            case "shop/purchaseRecord":
                need(u);
                return ok(m("result", u.orders));
            case "shop/payConfig":
                return ok(m("result", s.plans));
            case "shop/pay":
            case "shop/wechatpay": {
                need(u);
                // Only fixed, unsigned payment parameters are built and no coins are ever
                // credited, so a payment begun from them cannot complete or raise remain.
                Plan p = get(s.plans, x -> x.id == r.i("id"), "充值方案不存在");
                String no = "CR" + System.currentTimeMillis() + u.id;
                System.out.println("[ApiServer] order " + no + ": " + p.coin + " coins for " + p.money + " yuan (no payment taken)");
                return ok(m("result", path.equals("shop/pay") ? "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + no
                        + "&total_amount=" + p.money + "&subject=" + p.coin + "阅读币" : m("appid", "wx0000000000000000", "partnerid", "1900000000",
                        "prepayid", "wx" + no, "package", "Sign=WXPay", "noncestr", no, "timestamp", System.currentTimeMillis() / 1000, "sign", "UNSIGNED")));
            }
            default:
                return fail("未知接口 " + path);
        }
    }

    private Object login(User u, int fresh) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return ok(m("token", token, "new_user", fresh));
    }

    private User newUser(String phone, String name, String openid) {
        User u = new User();
        u.id = s.users.size() + 1;
        u.phone = phone;
        u.username = name;
        u.openid = openid;
        s.users.add(u);
        return u;
    }

    private User user(int id) {
        return s.users.get(id - 1);
    }

    private Book book(int id) {
        Book b = books.get(id);
        if (b == null) throw new Fail("书籍不存在");
        return b;
    }

    private List<Book> filter(Predicate<Book> f) {
        return s.books.stream().filter(f).collect(Collectors.toList());
    }

    /** Books of a channel (0 = all) as a recommendation section of the given style shows them. */
    private List<Book> section(int ch, int type) {
        List<Book> l = filter(b -> ch == 0 || b.channel == ch);
        if (type == 2) l.sort((a, b) -> b.hits - a.hits);
        if (type == 3 && l.stream().anyMatch(b -> b.finish == 2)) l.removeIf(b -> b.finish != 2);
        if (type == 4) Collections.reverse(l);
        return l;
    }

    private Map<String, Object> item(Book b, Req r) {
        return m("articleid", b.id, "type", b.type, "title", b.title, "author", b.author, "desc", b.desc, "image", img(r, "cover/" + b.id),
                "keywords", b.keywords, "grade", b.grade, "link", "");
    }

    private List<Object> items(List<Book> l, Req r) {
        return l.stream().map(b -> item(b, r)).collect(Collectors.toList());
    }

    private Map<String, Object> info(Book b, User u, Req r) {
        Map<String, Object> d = item(b, r);
        d.put("is_shelf", u != null && u.shelf.contains(b.id) ? 1 : 0);
        d.put("is_auto_paid", u != null && u.auto.contains(b.id) ? 1 : 0);
        d.put("user_grade", u == null ? 0 : u.grades.getOrDefault(b.id, 0));
        return d;
    }

    private List<Comment> comments(Book b) {
        return s.comments.stream().filter(c -> c.book == b.id).collect(Collectors.toList());
    }

    private Map<String, Object> comment(Comment c, User u, Req r) {
        return m("pid", c.pid, "image", avatar(user(c.user), r), "username", user(c.user).username, "content", c.content, "create_time", c.time,
                "like", c.like, "comment_num", c.replies.size(), "is_like", u != null && c.likers.contains(u.id) ? 1 : 0);
    }

    private boolean buy(User u, Book b, Chap c) {
        if (u.remain < c.price) return false;
        u.remain -= c.price;
        u.bought.add(c.id);
        rec(u.coins, "购买《" + b.title + "》" + c.title, 1, c.price);
        return true;
    }

    private int status(User u, Task t) {
        return u.tasks.contains(today() + "claim" + t.id) ? 2 : u.tasks.contains(today() + t.key) ? 1 : 0;
    }

    private static String invite(User u) {
        return "CR" + (1000 + u.id);
    }

    private static String avatar(User u, Req r) {
        return u.img == null || u.img.isEmpty() ? img(r, "avatar/0") : u.img.startsWith("/") ? r.host + u.img : u.img;
    }

    private static String img(Req r, String name) {
        return r.host + "/img/" + name + ".png";
    }

    private static List<String> pics(String name, int n, Req r) {
        return IntStream.rangeClosed(1, n).mapToObj(i -> img(r, name + "-" + i)).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> l, Req r) {
        int p = Math.max(r.i("page"), 1);
        return new ArrayList<>(l.subList(Math.min((p - 1) * 10, l.size()), Math.min(p * 10, l.size())));
    }

    private static <T> T get(List<T> l, Predicate<T> f, String msg) {
        return l.stream().filter(f).findFirst().orElseThrow(() -> new Fail(msg));
    }

    private static void need(User u) {
        if (u == null) throw new Fail(null);
    }

    private static void rec(List<Object> l, String desc, int type, int num) {
        l.add(0, m("desc", desc, "created_at", now(), "type", type, "num", num));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Object ok(Object data) {
        return m("code", 1, "msg", "成功", "data", data);
    }

    private static Object done(String msg) {
        return m("code", 1, "msg", msg);
    }

    private static Object fail(String msg) {
        return m("code", 0, "msg", msg);
    }
}
