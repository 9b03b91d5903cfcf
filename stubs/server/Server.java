/*
 * Stand-in for the app's backend and for Aliyun OSS: not the real service, a small local
 * replacement so that the app can be run and its jobs done. It answers the UrlService endpoints
 * that the app calls (loansupermarket-app, loansupermarket-pay, loansupermarket-credit) with the
 * envelope {"code","msg","data"} ("000" success, "401" bad or missing token, other codes with a
 * message), keeps its state in memory, reads its content (articles, banners, forum posts and
 * comments, help, banks, seeded users, texts) from data.json beside this file, serves solid PNG
 * images at /img/<name>.png, and stores OSS objects on PUT /<bucket>/<key> and serves them on GET.
 * Every SMS or captcha code it "sends" is printed on stdout, e.g. "SMS 13800000000 type 1: 123456"
 * and "CAPTCHA 13800000000: 4821".
 *
 * Start (JDK 17, no dependencies):  java stubs/server/Server.java [port] [data file]
 * Port 8080 by default (the app's base_url and oss_endpoint settings).
 *
 * This file is ASCII only, so that it compiles the same under any locale: the user-facing
 * (Chinese) texts are the "messages" of data.json.
 */

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.URI;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class Server {

    static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
    static final Object LOCK = new Object();
    static final SecureRandom RANDOM = new SecureRandom();
    static final ZoneOffset ZONE = ZoneOffset.ofHours(8);

    // ---------------------------------------------------------------- content and settings
    static Map<String, Object> messages = new HashMap<>();
    static Map<String, Object> images = new HashMap<>();
    static double enchashmentRate = 0.6;
    static double minMoney = 100;
    static double maxMoney = 50000;
    static long smsValidMs = 5 * 60_000L;
    static int payCodeTries = 3;
    static int payCodeSends = 5;
    static int detailComments = 5;
    static int moreArticles = 4;

    // ---------------------------------------------------------------- state (guarded by LOCK)
    static final Map<String, User> usersByPhone = new LinkedHashMap<>();
    static final Map<String, User> sessions = new HashMap<>();              // token -> user
    static final Map<String, String> captchas = new HashMap<>();            // phone, or client, -> captcha
    static final Map<String, Code> smsCodes = new HashMap<>();              // phone + "/" + smsType -> code
    static final List<Bank> banks = new ArrayList<>();
    static final Map<String, Item> items = new LinkedHashMap<>();           // "1:<cmsId>" article, "2:<pid>" post
    static final List<Article> articles = new ArrayList<>();
    static final List<Post> posts = new ArrayList<>();
    static final List<String[]> banners = new ArrayList<>();                // {image, cmsId}
    static final List<String[]> help = new ArrayList<>();                   // {question, answer}
    static final List<String[]> seedBorrowRecords = new ArrayList<>();      // {phone, money}
    static final Map<Long, Card> cards = new LinkedHashMap<>();
    static final Map<String, Order> orders = new LinkedHashMap<>();
    static final Map<String, OssObject> objects = new HashMap<>();          // "/bucket/key" -> object
    static final Map<String, byte[]> pngCache = new HashMap<>();
    static long nextUserId = 1, nextCardId = 1, nextPostId = 1, orderSeq = 0, lastTime = 0;

    static final class User {
        long id;
        String phone, pwd, nickName = "", name = "", idCard = "", headImg = "";
        boolean insurance;
        final Set<String> likes = new HashSet<>();                    // item keys
        final Map<String, Long> collects = new LinkedHashMap<>();     // item key -> time
        final Map<String, Long> history = new LinkedHashMap<>();      // item key -> time
    }

    static final class Code {
        final String code;
        final long time;

        Code(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    static final class Bank {
        String code, name, color;
        boolean debit, credit;
    }

    /** What articles and posts share: a key, counts, a title and a time. */
    static class Item {
        int visitType;          // 1 article, 2 forum post
        String id, title;
        long createTime;
        int reads, likes, collects;

        String key() {
            return visitType + ":" + id;
        }
    }

    static final class Article extends Item {
        int type;
        String author, summary, content, image;
    }

    static final class Post extends Item {
        User author;
        String content;
        List<String> images = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        Post post;
        User author;
        String content;
        long time;
    }

    static final class Card {
        long dataId;
        User owner;
        int cardType;           // 1 debit card, 2 credit card
        Bank bank;
        String cardCode, phone, realName, idCard;
        int defaultFlag;
    }

    static final class Order {
        String orderNo;
        User user;
        double amount, rate, fee;
        Card payCard, settleCard;
        int status;             // 1 waiting, 7 success, 3 failed
        long createTime;
        String payCode;
        long payCodeTime;
        int sends, wrongTries;
        String message = "";
    }

    static final class OssObject {
        byte[] body;
        String contentType, etag;
        long time;
    }

    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A raw (non-envelope) answer, such as the captcha image. */
    static final class Raw {
        final byte[] body;
        final String contentType;

        Raw(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    // ---------------------------------------------------------------- start

    public static void main(String[] args) throws Exception {
        int port = 8080;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        }
        Path dataFile = args.length > 1 ? Path.of(args[1]) : findDataFile();
        load(dataFile);
        registerRoutes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.createContext("/", Server::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        OUT.println("Stand-in backend and OSS listening on http://127.0.0.1:" + port + "/ (data: " + dataFile + ", "
                + articles.size() + " articles, " + posts.size() + " posts, " + banks.size() + " banks, "
                + usersByPhone.size() + " users)");
    }

    /** data.json beside this source file (found from the launcher's arguments), else in the usual places. */
    static Path findDataFile() {
        List<Path> candidates = new ArrayList<>();
        ProcessHandle.current().info().arguments().ifPresent(a -> {
            for (String s : a) {
                if (s.endsWith("Server.java")) {
                    Path p = Path.of(s).toAbsolutePath().getParent();
                    if (p != null) {
                        candidates.add(p.resolve("data.json"));
                    }
                }
            }
        });
        candidates.add(Path.of("stubs", "server", "data.json"));
        candidates.add(Path.of("data.json"));
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                return p;
            }
        }
        throw new IllegalStateException("data.json not found (tried " + candidates + "); pass its path as the second argument");
    }

    // ---------------------------------------------------------------- loading data.json

    @SuppressWarnings("unchecked")
    static void load(Path file) throws IOException {
        Map<String, Object> root = (Map<String, Object>) new JsonReader(Files.readString(file, StandardCharsets.UTF_8)).read();
        messages = map(root.get("messages"));
        images = map(root.get("images"));
        Map<String, Object> settings = map(root.get("settings"));
        enchashmentRate = num(settings.get("enchashmentRate"), enchashmentRate);
        minMoney = num(settings.get("minMoney"), minMoney);
        maxMoney = num(settings.get("maxMoney"), maxMoney);
        smsValidMs = (long) (num(settings.get("smsCodeMinutes"), 5) * 60_000L);
        payCodeTries = (int) num(settings.get("payCodeTries"), payCodeTries);
        payCodeSends = (int) num(settings.get("payCodeSends"), payCodeSends);
        detailComments = (int) num(settings.get("detailComments"), detailComments);
        moreArticles = (int) num(settings.get("moreArticles"), moreArticles);

        for (Object o : list(root.get("banks"))) {
            Map<String, Object> m = map(o);
            Bank b = new Bank();
            b.code = str(m.get("code"));
            b.name = str(m.get("name"));
            b.color = str(m.get("color"));
            b.debit = Boolean.TRUE.equals(m.get("debit"));
            b.credit = Boolean.TRUE.equals(m.get("credit"));
            banks.add(b);
        }
        for (Object o : list(root.get("users"))) {
            Map<String, Object> m = map(o);
            User u = newUser(str(m.get("phone")), str(m.get("pwd")));
            u.nickName = str(m.get("nickName"));
            String head = str(m.get("headImg"));
            u.headImg = head.isEmpty() ? "" : "/img/" + head + ".png";
        }
        for (Object o : list(root.get("articles"))) {
            Map<String, Object> m = map(o);
            Article a = new Article();
            a.visitType = 1;
            a.id = str(m.get("id"));
            a.type = (int) num(m.get("type"), 1);
            a.title = str(m.get("title"));
            a.author = str(m.get("author"));
            a.summary = str(m.get("summary"));
            a.content = str(m.get("content"));
            a.image = str(m.get("image"));
            a.createTime = time(m.get("createTime"));
            a.reads = (int) num(m.get("reads"), 0);
            a.likes = (int) num(m.get("likes"), 0);
            a.collects = (int) num(m.get("collects"), 0);
            articles.add(a);
            items.put(a.key(), a);
        }
        articles.sort(Comparator.comparingLong((Article a) -> a.createTime).reversed());
        for (Object o : list(root.get("banners"))) {
            Map<String, Object> m = map(o);
            banners.add(new String[]{str(m.get("image")), str(m.get("cmsId"))});
        }
        for (Object o : list(root.get("posts"))) {
            Map<String, Object> m = map(o);
            Post p = new Post();
            p.visitType = 2;
            long id = (long) num(m.get("id"), nextPostId);
            nextPostId = Math.max(nextPostId, id + 1);
            p.id = String.valueOf(id);
            p.author = usersByPhone.get(str(m.get("author")));
            if (p.author == null) {
                throw new IllegalStateException("post " + id + ": author " + m.get("author") + " is not a user of data.json");
            }
            p.title = str(m.get("title"));
            p.content = str(m.get("content"));
            for (Object img : list(m.get("images"))) {
                p.images.add(str(img));
            }
            p.createTime = time(m.get("createTime"));
            p.reads = (int) num(m.get("reads"), 0);
            p.likes = (int) num(m.get("likes"), 0);
            p.collects = (int) num(m.get("collects"), 0);
            posts.add(p);
            items.put(p.key(), p);
        }
        for (Object o : list(root.get("comments"))) {
            Map<String, Object> m = map(o);
            Post p = (Post) items.get("2:" + str(m.get("postId")));
            User u = usersByPhone.get(str(m.get("author")));
            if (p == null || u == null) {
                throw new IllegalStateException("comment " + m + ": unknown post or author");
            }
            Comment c = new Comment();
            c.post = p;
            c.author = u;
            c.content = str(m.get("content"));
            c.time = time(m.get("time"));
            p.comments.add(c);
        }
        for (Object o : list(root.get("help"))) {
            Map<String, Object> m = map(o);
            help.add(new String[]{str(m.get("question")), str(m.get("answer"))});
        }
        for (Object o : list(root.get("borrowRecords"))) {
            Map<String, Object> m = map(o);
            seedBorrowRecords.add(new String[]{str(m.get("phone")), money(num(m.get("money"), 0))});
        }
    }

    static User newUser(String phone, String pwd) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.pwd = pwd;
        usersByPhone.put(phone, u);
        return u;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Map<String, Route> ROUTES = new HashMap<>();

    static void get(String path, Handler h) {
        ROUTES.put("/" + path, new Route("GET", h));
    }

    static void post(String path, Handler h) {
        ROUTES.put("/" + path, new Route("POST", h));
    }

    /** One request: its method, path, host, headers, body and all query, form and multipart text fields. */
    static final class Req {
        String method, path, host, client;
        Headers headers;
        byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();

        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.trim().isEmpty()) {
                    return v.trim();
                }
            }
            return "";
        }

        String need(String... names) {
            String v = p(names);
            if (v.isEmpty()) {
                throw err("100", "paramMissing");
            }
            return v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String token() {
            String t = headers.getFirst("token");
            if (t == null || t.trim().isEmpty()) {
                t = p("token");
            }
            return t == null ? "" : t.trim();
        }

        /** The logged-in user, else "401". */
        User user() {
            User u = sessions.get(token());
            if (u == null) {
                throw err("401", "tokenInvalid");
            }
            return u;
        }

        /** The logged-in user, or null for a missing or stale token (public endpoints). */
        User optUser() {
            return sessions.get(token());
        }

        /** The URL prefix of this server as the client reached it, e.g. http://127.0.0.1:8080 */
        String base() {
            return "http://" + host;
        }
    }

    static ApiError err(String code, String messageKey) {
        return new ApiError(code, msg(messageKey));
    }

    static String msg(String key) {
        Object m = messages.get(key);
        return m == null ? key : m.toString();
    }

    static void handle(HttpExchange ex) {
        String logCode = "";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            // from the raw target: the OSS SDK sends "//key", which URI would read as a host
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            r.path = URI.create((q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/")).getPath();
            r.headers = ex.getRequestHeaders();
            r.client = ex.getRemoteAddress().getAddress().getHostAddress() + " " + r.headers.getFirst("User-Agent");
            String host = r.headers.getFirst("Host");
            r.host = host == null || host.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host;
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            String contentType = String.valueOf(r.headers.getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (!"POST".equals(r.method)) {
                // PUT bodies are OSS objects, whatever their Content-Type
            } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(r.body, StandardCharsets.UTF_8), r.params);
            } else if (contentType.startsWith("multipart/form-data")) {
                parseMultipart(r, r.headers.getFirst("Content-Type"));
            }

            Route route = ROUTES.get(r.path);
            if (route != null) {
                Object data;
                String code = "000";
                String message = "";
                synchronized (LOCK) {
                    try {
                        if (!route.method.equals(r.method)) {
                            throw err("405", "methodNotAllowed");
                        }
                        data = route.handler.handle(r);
                    } catch (ApiError e) {
                        data = null;
                        code = e.code;
                        message = e.getMessage();
                    }
                }
                if (data instanceof Raw) {
                    logCode = "raw";
                    send(ex, 200, ((Raw) data).contentType, ((Raw) data).body, null);
                } else {
                    if ("000".equals(code)) {
                        message = msg("ok");
                    }
                    logCode = code;
                    Map<String, Object> env = new LinkedHashMap<>();
                    env.put("code", code);
                    env.put("msg", message);
                    env.put("data", data);
                    send(ex, 200, "application/json;charset=UTF-8", Json.write(env).getBytes(StandardCharsets.UTF_8), null);
                }
            } else if (r.path.startsWith("/img/") && r.path.endsWith(".png") && ("GET".equals(r.method) || "HEAD".equals(r.method))) {
                logCode = "png";
                String name = r.path.substring(5, r.path.length() - 4);
                byte[] png;
                synchronized (LOCK) {
                    png = imagePng(name, r.i("w", 0), r.i("h", 0));
                }
                send(ex, 200, "image/png", "HEAD".equals(r.method) ? null : png, null);
            } else {
                logCode = oss(ex, r);
            }
        } catch (Throwable t) {
            t.printStackTrace(OUT);
            logCode = "500";
            try {
                Map<String, Object> env = new LinkedHashMap<>();
                env.put("code", "500");
                env.put("msg", msg("serverError"));
                env.put("data", null);
                send(ex, 500, "application/json;charset=UTF-8", Json.write(env).getBytes(StandardCharsets.UTF_8), null);
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            OUT.println("REQ " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + logCode);
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body, Map<String, String> headers) throws IOException {
        Headers h = ex.getResponseHeaders();
        if (contentType != null) {
            h.set("Content-Type", contentType);
        }
        if (headers != null) {
            headers.forEach(h::set);
        }
        if (body == null || body.length == 0) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Text parts of a multipart/form-data body become params; file parts are only counted. */
    static void parseMultipart(Req r, String contentType) {
        int bi = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int files = 0;
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher nm = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!nm.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                if (!content.isEmpty()) {
                    files++;
                }
            } else {
                r.params.put(nm.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        r.params.put("#files", String.valueOf(files));
    }

    // ---------------------------------------------------------------- OSS

    /**
     * PUT stores the body under its path, GET/HEAD serve it. Path-style requests are
     * /bucket/key; a virtual-host-style request (Host bucket.127.0.0.1:8080) gets the bucket
     * put in front. A PUT needs at least two path segments (bucket and key).
     */
    static String oss(HttpExchange ex, Req r) throws IOException {
        String path = r.path;
        String hostName = r.host.replaceFirst(":\\d+$", "");
        int dot = hostName.indexOf('.');
        if (dot > 0) {
            String rest = hostName.substring(dot + 1);
            if (rest.equals("localhost") || rest.matches("\\d+\\.\\d+\\.\\d+\\.\\d+")) {
                path = "/" + hostName.substring(0, dot) + path;
            }
        }
        Map<String, String> h = new LinkedHashMap<>();
        h.put("x-oss-request-id", hex(randomBytes(12)).toUpperCase(Locale.ROOT));
        h.put("Server", "AliyunOSS");
        String[] segments = path.replaceAll("^/+", "").split("/");
        // Any PUT is stored without checking the Authorization signature, unlike OSS, which
        // answers 403 to an unsigned or wrongly signed write to a private bucket.
        if ("PUT".equals(r.method)) {
            if (segments.length < 2 || segments[1].isEmpty()) {
                send(ex, 400, "application/xml", ossError("InvalidObjectName", "bucket and key needed", h), h);
                return "400";
            }
            String md5 = Base64.getEncoder().encodeToString(digest("MD5", r.body));
            String sent = r.headers.getFirst("Content-MD5");
            if (sent != null && !sent.trim().equals(md5)) {
                send(ex, 400, "application/xml", ossError("InvalidDigest", "Content-MD5 does not match the body", h), h);
                return "400";
            }
            OssObject o = new OssObject();
            o.body = r.body;
            String ct = r.headers.getFirst("Content-Type");
            o.contentType = ct == null || ct.isEmpty() ? "application/octet-stream" : ct;
            o.etag = "\"" + hex(digest("MD5", r.body)).toUpperCase(Locale.ROOT) + "\"";
            synchronized (LOCK) {
                o.time = now();
                objects.put(path, o);
            }
            h.put("ETag", o.etag);
            h.put("Content-MD5", md5);
            send(ex, 200, null, null, h);
            OUT.println("OSS stored " + path + " (" + r.body.length + " bytes)");
            return "200";
        }
        if ("GET".equals(r.method) || "HEAD".equals(r.method)) {
            OssObject o;
            synchronized (LOCK) {
                o = objects.get(path);
            }
            // A missing object here gets the app's JSON envelope with 404. OSS answers a missing
            // key with an XML Error whose Code is NoSuchKey. A GET of a bare bucket also ends here
            // as 404, where OSS would list the bucket's objects.
            if (o == null) {
                Map<String, Object> env = new LinkedHashMap<>();
                env.put("code", "404");
                env.put("msg", msg("notFound"));
                env.put("data", null);
                send(ex, 404, "application/json;charset=UTF-8", Json.write(env).getBytes(StandardCharsets.UTF_8), null);
                return "404";
            }
            h.put("ETag", o.etag);
            h.put("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(o.time).atOffset(ZoneOffset.UTC)));
            send(ex, 200, o.contentType, "HEAD".equals(r.method) ? null : o.body, h);
            return "200";
        }
        // DELETE and every other method end here as 405, while OSS deletes an object on DELETE.
        send(ex, 405, "application/xml", ossError("MethodNotAllowed", "method not allowed", h), h);
        return "405";
    }

    static byte[] ossError(String code, String message, Map<String, String> h) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + h.get("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- routes

    static void registerRoutes() {
        // ---- account
        get("loansupermarket-app/img/getVerifyCode", Server::getVerifyCode);
        get("loansupermarket-app/sms/sendSmsByImg", Server::sendSmsByImg);
        post("loansupermarket-app/user/login", Server::login);
        post("loansupermarket-app/user/codeLogin", Server::codeLogin);
        post("loansupermarket-app/user/registerLogin", Server::register);
        post("loansupermarket-app/user/resetPwd", Server::resetPwd);
        post("loansupermarket-app/user/loginOut", Server::loginOut);
        post("loansupermarket-app/user/idenAuttt", Server::idenAuttt);
        post("loansupermarket-app/personal/headimage", Server::updateHeadImg);
        post("loansupermarket-app/personal/getApplyListCount", Server::getApplyListCount);
        post("loansupermarket-app/index/getInsurance", Server::getInsurance);
        post("loansupermarket-credit/credit/idcard/ocrIdCardFront", Server::ocrIdCardFront);
        // ---- home, information, forum, help
        get("loansupermarket-app/index/getBorrowAmount", Server::getBorrowRecord);
        get("loansupermarket-app/information/getInformationBannar", Server::getInformationBannar);
        get("loansupermarket-app/information/getInformationList", Server::getInformationList);
        get("loansupermarket-app/information/getInformationBranchList", Server::getInformationBranchList);
        get("loansupermarket-app/index/getCmsDesc", Server::getCmsDesc);
        post("loansupermarket-app/information/insertInformationVisit", Server::insertVisit);
        get("loansupermarket-app/information/getCustomInformationVisit", Server::getCustomInformationVisit);
        post("loansupermarket-app/information/deleteInformationVisit", Server::deleteInformationVisit);
        post("loansupermarket-app/favor/insertInformationFavor", Server::insertInformationFavor);
        post("loansupermarket-app/collect/insertInformationVisit", Server::insertCollect);
        get("loansupermarket-app/collect/getCustomInformationVisit", Server::getStoreList);
        post("loansupermarket-app/collect/deleteInformationVisit", Server::deleteStore);
        post("loansupermarket-app/post/list", Server::getForumList);
        post("loansupermarket-app/post/getPost", Server::getForumDetails);
        post("loansupermarket-app/comment/add", Server::addForumResult);
        post("loansupermarket-app/comment/postComment", Server::getAllComment);
        post("loansupermarket-app/personal/postList", Server::postList);
        post("loansupermarket-app/personal/postListComment", Server::postListComment);
        post("loansupermarket-app/index/getHelpCenter", Server::getHelpCenter);
        // ---- bank cards
        get("loansupermarket-pay/card/bind/loadSupportBank", Server::loadSupportBank);
        get("loansupermarket-pay/card/bind/loadBindCardList", Server::loadBindCardList);
        get("loansupermarket-pay/card/bind/unbindCard", Server::unbindCard);
        post("loansupermarket-pay/card/bind/setDefaultCard", Server::setDefaultCard);
        get("loansupermarket-pay/card/bind/getIdCardInfo", Server::getIdCardInfo);
        post("loansupermarket-pay/card/bind/checkBankCard", Server::checkBankCard);
        post("loansupermarket-pay/card/bind/sendSmsCode", Server::sendSmsCode);
        post("loansupermarket-pay/card/bind/bindCreditCard", r -> bindCard(r, 2));
        post("loansupermarket-pay/card/bind/bindDebitCard", r -> bindCard(r, 1));
        // ---- withdrawal
        get("loansupermarket-pay/order/haveCard", Server::haveCard);
        post("loansupermarket-pay/pay/createOrder", Server::createOrder);
        post("loansupermarket-pay/pay/sendPayValidateCode", Server::sendPayValidateCode);
        post("loansupermarket-pay/pay/bindCardPay", Server::bindCardPay);
        get("loansupermarket-pay/order/enchashmentRecord", Server::enchashmentRecord);
        get("loansupermarket-pay/order/enchashmentDetails", Server::enchashmentDetails);
    }

    // ---------------------------------------------------------------- account

    /**
     * A new 4-digit captcha, as a PNG that shows it; the code is printed. It belongs to the phone
     * of the request or, when the request names none (the app's captcha dialog does not know the
     * phone), to the client that asked (its address and User-Agent), and then serves the next SMS
     * request of that client, whatever its phone.
     */
    static Object getVerifyCode(Req r) {
        String phone = r.p("phone", "mobile");
        String code = digits(4);
        captchas.put(phone.isEmpty() ? r.client : phone, code);
        OUT.println("CAPTCHA " + (phone.isEmpty() ? "(" + r.client + ")" : phone) + ": " + code);
        return new Raw(captchaPng(code), "image/png");
    }

    /** Checks the image captcha (one use), then "sends" an SMS code for (phone, smsType). */
    static Object sendSmsByImg(Req r) {
        String phone = phone(r.need("phone"));
        String smsType = r.need("smsType");
        if (r.i("reqType", 2) == 2) {
            String captcha = captchas.remove(phone);
            String clientCaptcha = captchas.remove(r.client);
            if (captcha == null) {
                captcha = clientCaptcha;
            }
            if (captcha == null) {
                throw err("112", "captchaMissing");
            }
            if (!captcha.equals(r.p("imgCode"))) {
                throw err("112", "captchaWrong");
            }
        }
        boolean registered = usersByPhone.containsKey(phone);
        if (("1".equals(smsType) || "5".equals(smsType)) && !registered) {
            throw err("112", "phoneNotRegistered");
        }
        if ("2".equals(smsType) && registered) {
            throw err("112", "phoneRegistered");
        }
        sendSms(phone, smsType);
        return msg("smsSent");
    }

    static void sendSms(String phone, String smsType) {
        String code = digits(6);
        smsCodes.put(phone + "/" + smsType, new Code(code, now()));
        OUT.println("SMS " + phone + " type " + smsType + ": " + code);
    }

    /** Checks and uses up the SMS code sent to (phone, smsType). */
    static void checkSms(String phone, String smsType, String code) {
        Code c = smsCodes.get(phone + "/" + smsType);
        if (c == null) {
            throw err("112", "smsMissing");
        }
        if (now() - c.time > smsValidMs) {
            smsCodes.remove(phone + "/" + smsType);
            throw err("112", "smsExpired");
        }
        if (!c.code.equals(code)) {
            throw err("112", "smsWrong");
        }
        smsCodes.remove(phone + "/" + smsType);
    }

    static Object login(Req r) {
        String phone = phone(r.need("phone"));
        String pwd = r.need("pwd", "password");
        User u = usersByPhone.get(phone);
        if (u == null) {
            throw err("112", "phoneNotRegistered");
        }
        if (!u.pwd.equals(pwd)) {
            throw err("112", "pwdWrong");
        }
        return loginEntity(r, u, newSession(u));
    }

    static Object codeLogin(Req r) {
        String phone = phone(r.need("phone"));
        String code = r.need("code", "smsCode");
        User u = usersByPhone.get(phone);
        if (u == null) {
            throw err("112", "phoneNotRegistered");
        }
        checkSms(phone, "1", code);
        return loginEntity(r, u, newSession(u));
    }

    static Object register(Req r) {
        String phone = phone(r.need("phone"));
        String code = r.need("code", "smsCode");
        String pwd = r.need("pwd", "password");
        if (usersByPhone.containsKey(phone)) {
            throw err("112", "phoneRegistered");
        }
        if (!pwd.matches("[A-Za-z0-9]{6,16}")) {
            throw err("100", "pwdInvalid");
        }
        checkSms(phone, "2", code);
        User u = newUser(phone, pwd);
        OUT.println("USER registered " + phone);
        return loginEntity(r, u, newSession(u));
    }

    static Object resetPwd(Req r) {
        String phone = phone(r.need("phone"));
        String code = r.need("code", "smsCode");
        String pwd = r.need("pwd", "password", "newPwd");
        User u = usersByPhone.get(phone);
        if (u == null) {
            throw err("112", "phoneNotRegistered");
        }
        if (!pwd.matches("[A-Za-z0-9]{6,16}")) {
            throw err("100", "pwdInvalid");
        }
        checkSms(phone, "5", code);
        u.pwd = pwd;
        OUT.println("USER password reset " + phone);
        return loginEntity(r, u, null);
    }

    static Object loginOut(Req r) {
        r.user();
        sessions.remove(r.token());
        return msg("loginOut");
    }

    /** Real-name info: nickname always, name and ID number once (then they must stay the same). */
    static Object idenAuttt(Req r) {
        User u = r.user();
        String nickName = r.p("nickName");
        String name = r.need("name");
        String idCard = r.need("idCard").toUpperCase(Locale.ROOT);
        if (nickName.isEmpty() || nickName.length() > 16) {
            throw err("100", "nickNameInvalid");
        }
        if (!isTrueName(name)) {
            throw err("100", "nameInvalid");
        }
        if (!isIdCard(idCard)) {
            throw err("100", "idCardInvalid");
        }
        if (!u.name.isEmpty() && (!u.name.equals(name) || !u.idCard.equals(idCard))) {
            throw err("112", "realNameLocked");
        }
        u.nickName = nickName;
        u.name = name;
        u.idCard = idCard;
        return loginEntity(r, u, r.token());
    }

    /** The head image key must be an object uploaded to the OSS stand-in. */
    static Object updateHeadImg(Req r) {
        User u = r.user();
        String key = r.need("url").replaceAll("^/+", "");
        String found = null;
        long newest = -1;
        for (Map.Entry<String, OssObject> e : objects.entrySet()) {
            if (e.getKey().endsWith("/" + key) && e.getValue().time > newest) {
                found = e.getKey();
                newest = e.getValue().time;
            }
        }
        if (found == null) {
            throw err("112", "headImgMissing");
        }
        u.headImg = found;
        return r.base() + found;
    }

    static Object getApplyListCount(Req r) {
        User u = r.user();
        int records = 0, done = 0, bound = 0;
        for (Order o : orders.values()) {
            if (o.user == u) {
                records++;
                if (o.status == 7) {
                    done++;
                }
            }
        }
        for (Card c : cards.values()) {
            if (c.owner == u) {
                bound++;
            }
        }
        return obj("applyCount", String.valueOf(done), "enchashmentRecordCount", String.valueOf(records),
                "paybindAccount", String.valueOf(bound));
    }

    static Object getInsurance(Req r) {
        User u = r.user();
        if (u.name.isEmpty() || u.idCard.isEmpty()) {
            throw err("112", "insuranceNeedRealName");
        }
        if (u.insurance) {
            throw err("112", "insuranceTaken");
        }
        u.insurance = true;
        return msg("insuranceOk");
    }

    /** A stand-in of the OCR service: it "reads" the user's stored real name and ID number. */
    static Object ocrIdCardFront(Req r) {
        User u = r.user();
        if (u.name.isEmpty() || u.idCard.isEmpty() || "0".equals(r.params.get("#files"))) {
            throw err("111", "ocrFailed");
        }
        return obj("name", u.name, "idcardCode", u.idCard);
    }

    static String newSession(User u) {
        String token = hex(randomBytes(16));
        sessions.put(token, u);
        return token;
    }

    static Map<String, Object> loginEntity(Req r, User u, String token) {
        return obj("token", token, "pwd", hex(digest("MD5", u.pwd.getBytes(StandardCharsets.UTF_8))),
                "name", u.name, "idCard", u.idCard, "nickName", u.nickName, "head_Img_Url", url(r, u.headImg));
    }

    // ---------------------------------------------------------------- home, information, forum

    /** Recent successful withdrawals (all users, newest first), then the seeded ones. */
    static Object getBorrowRecord(Req r) {
        List<Object> out = new ArrayList<>();
        List<Order> done = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.status == 7) {
                done.add(o);
            }
        }
        done.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed());
        for (Order o : done) {
            out.add(obj("phone", maskPhone(o.user.phone), "money", money(o.amount)));
        }
        for (String[] s : seedBorrowRecords) {
            out.add(obj("phone", maskPhone(s[0]), "money", s[1]));
        }
        return out.size() > 20 ? new ArrayList<>(out.subList(0, 20)) : out;
    }

    static Object getInformationBannar(Req r) {
        List<Object> out = new ArrayList<>();
        for (String[] b : banners) {
            out.add(obj("imgUrl", r.base() + "/img/" + b[0] + ".png", "cmsId", b[1]));
        }
        return out;
    }

    static Object getInformationList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Article a : page(articles, r)) {
            out.add(articleRow(r, a));
        }
        return out;
    }

    static Object getInformationBranchList(Req r) {
        int type = r.i("type", 0);
        List<Article> of = new ArrayList<>();
        for (Article a : articles) {
            if (a.type == type) {
                of.add(a);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Article a : page(of, r)) {
            out.add(articleRow(r, a));
        }
        return out;
    }

    static Map<String, Object> articleRow(Req r, Article a) {
        return obj("id", a.id, "title", a.title, "detail", a.summary, "titleImg", url(r, "/img/" + a.image + ".png"),
                "create_time", a.createTime, "readsCount", String.valueOf(a.reads), "favorCount", String.valueOf(a.likes),
                "collectCount", String.valueOf(a.collects));
    }

    /** Article details with this user's like/collect flags and more articles (same type first). */
    static Object getCmsDesc(Req r) {
        Article a = article(r.need("cmsId"));
        User u = r.optUser();
        List<Article> more = new ArrayList<>();
        for (Article o : articles) {
            if (o != a && o.type == a.type) {
                more.add(o);
            }
        }
        for (Article o : articles) {
            if (o != a && o.type != a.type) {
                more.add(o);
            }
        }
        List<Object> moreRows = new ArrayList<>();
        for (Article o : more.subList(0, Math.min(moreArticles, more.size()))) {
            moreRows.add(articleRow(r, o));
        }
        return obj("id", a.id, "title", a.title, "titleImg", url(r, "/img/" + a.image + ".png"), "author", a.author,
                "detail", a.content, "createTime", a.createTime, "readsCount", String.valueOf(a.reads),
                "favorCount", String.valueOf(a.likes), "collectCount", String.valueOf(a.collects),
                "isFavor", u != null && u.likes.contains(a.key()) ? 1 : 0,
                "isCollect", u != null && u.collects.containsKey(a.key()) ? 1 : 0,
                "informationMoreList", moreRows);
    }

    /** Statistics of an opened article (visitType 1) or post (2): one more read, and the user's history. */
    static Object insertVisit(Req r) {
        Item it = item(r.need("visitType"), r.need("informationId"));
        it.reads++;
        User u = r.optUser();
        if (u != null) {
            u.history.remove(it.key());
            u.history.put(it.key(), now());
        }
        return msg("visitOk");
    }

    /** Like: works without login too (the screens send it either way); answers the new count. */
    static Object insertInformationFavor(Req r) {
        Item it = item(r.need("visitType"), r.need("informationId"));
        User u = r.optUser();
        if (u != null) {
            if (!u.likes.add(it.key())) {
                throw err("112", "alreadyLiked");
            }
        }
        it.likes++;
        return String.valueOf(it.likes);
    }

    /** Collect (favourite): login needed; answers the new count. */
    static Object insertCollect(Req r) {
        User u = r.user();
        Item it = item(r.need("visitType"), r.need("informationId"));
        if (u.collects.containsKey(it.key())) {
            throw err("112", "alreadyCollected");
        }
        u.collects.put(it.key(), now());
        it.collects++;
        return String.valueOf(it.collects);
    }

    static Object getStoreList(Req r) {
        User u = r.user();
        return userItemRows(r, u.collects, r.i("visitType", 0));
    }

    static Object getCustomInformationVisit(Req r) {
        User u = r.user();
        return userItemRows(r, u.history, r.i("visitType", 0));
    }

    static Object deleteStore(Req r) {
        User u = r.user();
        for (String key : idKeys(r)) {
            if (u.collects.remove(key) != null) {
                Item it = items.get(key);
                it.collects = Math.max(0, it.collects - 1);
            }
        }
        return msg("deleteOk");
    }

    static Object deleteInformationVisit(Req r) {
        User u = r.user();
        for (String key : idKeys(r)) {
            u.history.remove(key);
        }
        return msg("deleteOk");
    }

    /** The item keys named by the request: ids in any of the usual fields, as "1,2", "[1, 2]" or one id. */
    static Set<String> idKeys(Req r) {
        String visitType = r.p("visitType");
        Set<String> keys = new LinkedHashSet<>();
        for (String field : new String[]{"informationIds", "informationId", "ids", "id", "cmsIds", "cmsId", "postIds", "postId"}) {
            String v = r.p(field);
            if (v.isEmpty()) {
                continue;
            }
            for (String id : v.split("[^A-Za-z0-9_-]+")) {
                if (id.isEmpty()) {
                    continue;
                }
                if (!visitType.isEmpty()) {
                    keys.add(visitType + ":" + id);
                } else {
                    keys.add("1:" + id);
                    keys.add("2:" + id);
                }
            }
        }
        if (keys.isEmpty()) {
            throw err("100", "paramMissing");
        }
        return keys;
    }

    /** Favourites or history rows (StoreBean / MyTrackEntity), newest first, of one visitType (0 = both). */
    static List<Object> userItemRows(Req r, Map<String, Long> marks, int visitType) {
        List<Map.Entry<String, Long>> entries = new ArrayList<>();
        for (Map.Entry<String, Long> e : marks.entrySet()) {
            if (visitType == 0 || items.get(e.getKey()).visitType == visitType) {
                entries.add(e);
            }
        }
        entries.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : page(entries, r)) {
            Item it = items.get(e.getKey());
            Map<String, Object> row = obj("informationId", it.id, "title", it.title, "create_time", it.createTime,
                    "readsCount", String.valueOf(it.reads), "favorCount", String.valueOf(it.likes),
                    "collectCount", String.valueOf(it.collects));
            if (it instanceof Article) {
                Article a = (Article) it;
                row.putAll(obj("detail", a.summary, "titleImg", url(r, "/img/" + a.image + ".png"), "nickname", a.author,
                        "bwImg", "", "discuss_count", "0"));
            } else {
                Post p = (Post) it;
                row.putAll(obj("detail", p.content, "titleImg", p.images.isEmpty() ? "" : url(r, "/img/" + p.images.get(0) + ".png"),
                        "nickname", nick(p.author), "bwImg", head(r, p.author), "discuss_count", String.valueOf(p.comments.size())));
            }
            out.add(row);
        }
        return out;
    }

    static Object getForumList(Req r) {
        List<Post> sorted = new ArrayList<>(posts);
        sorted.sort(Comparator.comparingLong((Post p) -> p.createTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Post p : page(sorted, r)) {
            out.add(obj("id", Long.parseLong(p.id), "title", p.title, "nickname", nick(p.author), "bwImg", head(r, p.author),
                    "create_time", p.createTime, "readsCount", String.valueOf(p.reads), "favorCount", String.valueOf(p.likes),
                    "collectCount", String.valueOf(p.collects), "discuss_count", String.valueOf(p.comments.size())));
        }
        return out;
    }

    static Object getForumDetails(Req r) {
        Post p = post(r.need("pid"));
        User u = r.optUser();
        List<String> pics = new ArrayList<>();
        for (String img : p.images) {
            pics.add(url(r, "/img/" + img + ".png"));
        }
        Map<String, Object> info = obj("id", Long.parseLong(p.id), "title", p.title, "content", p.content, "cTime", p.createTime,
                "readscount", String.valueOf(p.reads), "bwImg", head(r, p.author), "nickname", p.author.nickName,
                "pName", maskPhone(p.author.phone), "dianZCount", p.likes, "commentnum", p.comments.size(),
                "shouCangCount", p.collects, "imgUrl", pics.size() == 1 ? pics.get(0) : "", "commentUrl", pics);
        List<Comment> newest = newestComments(p.comments);
        return obj("postInfo", info, "favor", u != null && u.likes.contains(p.key()) ? "1" : "0",
                "collect", u != null && u.collects.containsKey(p.key()) ? "1" : "0",
                "commentList", commentRows(r, newest.subList(0, Math.min(detailComments, newest.size()))));
    }

    static Object addForumResult(Req r) {
        User u = r.user();
        Post p = post(r.need("postId", "pid"));
        String content = r.p("content");
        if (content.isEmpty() || content.codePointCount(0, content.length()) > 200) {
            throw err("100", "commentInvalid");
        }
        Comment c = new Comment();
        c.post = p;
        c.author = u;
        c.content = content;
        c.time = now();
        p.comments.add(c);
        return msg("commentOk");
    }

    static Object getAllComment(Req r) {
        Post p = post(r.need("pid"));
        return commentRows(r, page(newestComments(p.comments), r));
    }

    static List<Comment> newestComments(List<Comment> comments) {
        List<Comment> sorted = new ArrayList<>(comments);
        sorted.sort(Comparator.comparingLong((Comment c) -> c.time).reversed());
        return sorted;
    }

    static List<Object> commentRows(Req r, List<Comment> comments) {
        List<Object> out = new ArrayList<>();
        for (Comment c : comments) {
            out.add(obj("nickname", c.author.nickName, "name", maskPhone(c.author.phone), "pinglunTime", c.time, "time", c.time,
                    "commentHeadImg", head(r, c.author), "content", c.content));
        }
        return out;
    }

    /** My posts (the token comes in the header). */
    static Object postList(Req r) {
        User u = r.user();
        List<Post> mine = new ArrayList<>();
        for (Post p : posts) {
            if (p.author == u) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparingLong((Post p) -> p.createTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Post p : page(mine, r)) {
            out.add(obj("id", Long.parseLong(p.id), "title", p.title, "detail", p.content, "time", p.createTime,
                    "like_counts", String.valueOf(p.likes), "favor_counts", String.valueOf(p.collects),
                    "num", String.valueOf(p.comments.size()), "reads_count", String.valueOf(p.reads)));
        }
        return out;
    }

    /** My comments, each with its post. */
    static Object postListComment(Req r) {
        User u = r.user();
        List<Comment> mine = new ArrayList<>();
        for (Post p : posts) {
            for (Comment c : p.comments) {
                if (c.author == u) {
                    mine.add(c);
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Comment c : page(newestComments(mine), r)) {
            Post p = c.post;
            out.add(obj("post_id", Long.parseLong(p.id), "title", p.title, "tiziContent", p.content, "content", c.content,
                    "create_time", c.time, "like_counts", String.valueOf(p.likes), "favor_counts", String.valueOf(p.collects),
                    "num", String.valueOf(p.comments.size()), "reads_count", String.valueOf(p.reads)));
        }
        return out;
    }

    static Object getHelpCenter(Req r) {
        List<Object> out = new ArrayList<>();
        for (String[] h : page(help, r)) {
            out.add(obj("question", h[0], "answer", h[1]));
        }
        return out;
    }

    // ---------------------------------------------------------------- bank cards

    /** cardType 1 debit banks, 2 credit banks. */
    static Object loadSupportBank(Req r) {
        int cardType = r.i("cardType", 0);
        if (cardType != 1 && cardType != 2) {
            throw err("100", "cardTypeInvalid");
        }
        List<Object> out = new ArrayList<>();
        for (Bank b : banks) {
            if (cardType == 1 ? b.debit : b.credit) {
                out.add(obj("bankCode", b.code, "bankName", b.name, "thumbnail", bankImg(r, b)));
            }
        }
        return out;
    }

    /** cardType "1" debit, "2" credit; status, when given, must be "1" (bound). */
    static Object loadBindCardList(Req r) {
        User u = r.user();
        int cardType = r.i("cardType", 0);
        String status = r.p("status");
        List<Object> out = new ArrayList<>();
        if (!status.isEmpty() && !"1".equals(status)) {
            return out;
        }
        for (Card c : cards.values()) {
            if (c.owner == u && (cardType == 0 || c.cardType == cardType)) {
                out.add(obj("dataId", c.dataId, "bankName", c.bank.name, "bankThumbnail", bankImg(r, c.bank),
                        "cardCodeSub", tail(c.cardCode), "defaultFlag", c.defaultFlag));
            }
        }
        return out;
    }

    static Object unbindCard(Req r) {
        Card c = ownCard(r.user(), r.need("dataId"));
        cards.remove(c.dataId);
        if (c.defaultFlag == 1) {
            for (Card o : cards.values()) {
                if (o.owner == c.owner && o.cardType == c.cardType) {
                    o.defaultFlag = 1;
                    break;
                }
            }
        }
        return msg("unbindOk");
    }

    static Object setDefaultCard(Req r) {
        Card c = ownCard(r.user(), r.need("dataId"));
        for (Card o : cards.values()) {
            if (o.owner == c.owner && o.cardType == c.cardType) {
                o.defaultFlag = o == c ? 1 : 0;
            }
        }
        return msg("setDefaultOk");
    }

    static Object getIdCardInfo(Req r) {
        User u = r.user();
        return obj("realName", u.name, "idcardCode", u.idCard);
    }

    /** "111" with a message when the card number fails the Luhn check (the app then offers edit or continue). */
    static Object checkBankCard(Req r) {
        r.user();
        String cardCode = r.need("cardCode").replace(" ", "");
        if (!cardCode.matches("\\d{12,19}")) {
            throw err("100", "cardNumberInvalid");
        }
        if (!luhn(cardCode)) {
            throw err("111", "cardLuhnFailed");
        }
        Bank bank = cardBank(r, cardType(r));
        return obj("bankCode", bank.code, "bankName", bank.name, "cardCodeSub", tail(cardCode));
    }

    /** The credit card's SMS code (the debit card's comes from sendSmsByImg smsType 3): smsType 4. */
    static Object sendSmsCode(Req r) {
        User u = r.user();
        int cardType = cardType(r);
        checkCardForm(r, u, cardType);
        sendSms(phone(r.need("phoneCode")), "4");
        return obj(); // SendCreditResultBean carries no fields
    }

    /** Binds a debit (1, SMS type 3) or credit (2, SMS type 4) card; the first of its kind is the default. */
    static Object bindCard(Req r, int cardType) {
        User u = r.user();
        if (cardType(r) != cardType) {
            throw err("100", "cardTypeInvalid");
        }
        Bank bank = checkCardForm(r, u, cardType);
        if (cardType == 2) {
            String validDate = r.need("validDate");
            String validNo = r.need("validNo");
            if (!validDate.matches("\\d{2}/?\\d{2}(\\d{2})?")) {
                throw err("100", "validDateInvalid");
            }
            if (!validNo.matches("\\d{3}")) {
                throw err("100", "validNoInvalid");
            }
        } else {
            for (Card c : cards.values()) {
                if (c.owner == u && c.cardType == 1) {
                    throw err("112", "debitCardExists");
                }
            }
        }
        String phone = phone(r.need("phoneCode"));
        checkSms(phone, cardType == 1 ? "3" : "4", r.need("smsCode"));
        Card c = new Card();
        c.dataId = nextCardId++;
        c.owner = u;
        c.cardType = cardType;
        c.bank = bank;
        c.cardCode = r.p("cardCode").replace(" ", "");
        c.phone = phone;
        c.realName = r.p("realName");
        c.idCard = r.p("idcardCode").toUpperCase(Locale.ROOT);
        c.defaultFlag = 1;
        for (Card o : cards.values()) {
            if (o.owner == u && o.cardType == cardType) {
                c.defaultFlag = 0;
                break;
            }
        }
        cards.put(c.dataId, c);
        if (u.name.isEmpty()) {
            u.name = c.realName;
            u.idCard = c.idCard;
        }
        OUT.println("CARD bound for " + u.phone + ": " + (cardType == 1 ? "debit " : "credit ") + bank.code + " ****" + tail(c.cardCode));
        return obj(); // BindCreditBankResultBean / BindDepositBankResultBean carry no fields
    }

    /** Holder, ID number, card number, bank and phone of a card form; answers the bank. */
    static Bank checkCardForm(Req r, User u, int cardType) {
        String realName = r.need("realName");
        String idCard = r.need("idcardCode").toUpperCase(Locale.ROOT);
        String cardCode = r.need("cardCode").replace(" ", "");
        phone(r.need("phoneCode"));
        if (!isTrueName(realName)) {
            throw err("100", "nameInvalid");
        }
        if (!isIdCard(idCard)) {
            throw err("100", "idCardInvalid");
        }
        if (!u.name.isEmpty() && (!u.name.equals(realName) || !u.idCard.equals(idCard))) {
            throw err("112", "realNameMismatch");
        }
        if (!cardCode.matches("\\d{12,19}")) {
            throw err("100", "cardNumberInvalid");
        }
        for (Card c : cards.values()) {
            if (c.owner == u && c.cardCode.equals(cardCode)) {
                throw err("112", "cardBound");
            }
        }
        return cardBank(r, cardType);
    }

    static int cardType(Req r) {
        int t = r.i("cardType", 0);
        if (t != 1 && t != 2) {
            throw err("100", "cardTypeInvalid");
        }
        return t;
    }

    static Bank cardBank(Req r, int cardType) {
        String code = r.need("bankCode");
        for (Bank b : banks) {
            if (b.code.equals(code) && (cardType == 1 ? b.debit : b.credit)) {
                return b;
            }
        }
        throw err("112", "bankUnsupported");
    }

    static Card ownCard(User u, String dataId) {
        Card c;
        try {
            c = cards.get(Long.parseLong(dataId));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null || c.owner != u) {
            throw err("112", "cardNotFound");
        }
        return c;
    }

    // ---------------------------------------------------------------- withdrawal

    static Card defaultCard(User u, int cardType) {
        Card first = null;
        for (Card c : cards.values()) {
            if (c.owner == u && c.cardType == cardType) {
                if (c.defaultFlag == 1) {
                    return c;
                }
                if (first == null) {
                    first = c;
                }
            }
        }
        return first;
    }

    /** The default credit card (borrow*) and debit card (reach*), rate and limits; ids 0 when a card is missing. */
    static Object haveCard(Req r) {
        User u = r.user();
        Card credit = defaultCard(u, 2);
        Card debit = defaultCard(u, 1);
        return obj("creditId", credit == null ? 0 : credit.dataId, "borrowName", credit == null ? "" : credit.bank.name,
                "borrowCardNo", credit == null ? "" : tail(credit.cardCode),
                "borrowCodeBankImgUrl", credit == null ? "" : bankImg(r, credit.bank),
                "saveId", debit == null ? 0 : debit.dataId, "reachName", debit == null ? "" : debit.bank.name,
                "reachCardNo", debit == null ? "" : tail(debit.cardCode),
                "reachCardBankImgUrl", debit == null ? "" : bankImg(r, debit.bank),
                "enchashment_rate", enchashmentRate, "minMoney", minMoney, "maxMoney", maxMoney);
    }

    static Object createOrder(Req r) {
        User u = r.user();
        double amount;
        try {
            amount = Double.parseDouble(r.need("orderAmount"));
        } catch (NumberFormatException e) {
            throw err("100", "amountInvalid");
        }
        if (amount <= 0 || amount != Math.floor(amount)) {
            throw err("100", "amountInvalid");
        }
        if (amount < minMoney || amount > maxMoney) {
            throw new ApiError("112", msg("amountRange") + " (" + money(minMoney) + "-" + money(maxMoney) + ")");
        }
        Card pay = cardOrNull(u, r.p("payId"));
        if (pay == null || pay.cardType != 2) {
            throw err("112", "creditCardMissing");
        }
        Card settle = cardOrNull(u, r.p("settlementId"));
        if (settle == null || settle.cardType != 1) {
            throw err("112", "debitCardMissing");
        }
        Order o = new Order();
        o.createTime = now();
        o.orderNo = "TX" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochMilli(o.createTime).atOffset(ZONE))
                + String.format("%04d", ++orderSeq % 10000);
        o.user = u;
        o.amount = amount;
        o.rate = enchashmentRate;
        o.fee = Math.round(amount * enchashmentRate) / 100.0;
        o.payCard = pay;
        o.settleCard = settle;
        o.status = 1;
        o.message = msg("statusWaiting");
        orders.put(o.orderNo, o);
        OUT.println("ORDER " + o.orderNo + " for " + u.phone + ": " + money(amount) + " (fee " + money(o.fee) + ")");
        return obj("orderNo", o.orderNo);
    }

    static Card cardOrNull(User u, String dataId) {
        try {
            Card c = cards.get(Long.parseLong(dataId));
            return c != null && c.owner == u ? c : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Order ownOrder(Req r) {
        User u = r.user();
        Order o = orders.get(r.need("orderNo"));
        if (o == null || o.user != u) {
            throw err("112", "orderNotFound");
        }
        return o;
    }

    /** The pay code goes to the credit card's phone; "114" once the order is closed or after too many sends. */
    static Object sendPayValidateCode(Req r) {
        Order o = ownOrder(r);
        if (o.status != 1) {
            throw err("114", "orderClosed");
        }
        if (o.sends >= payCodeSends) {
            throw err("114", "paySendsExceeded");
        }
        o.sends++;
        o.payCode = digits(6);
        o.payCodeTime = now();
        OUT.println("SMS " + o.payCard.phone + " order " + o.orderNo + ": " + o.payCode);
        return msg("smsSent");
    }

    /** Right code: "000" and status 7. Wrong: "113"; the last allowed wrong try fails the order ("111", status 3). */
    static Object bindCardPay(Req r) {
        Order o = ownOrder(r);
        String code = r.need("validateCode");
        if (o.status == 7) {
            throw err("112", "orderPaid");
        }
        if (o.status != 1) {
            throw new ApiError("111", o.message);
        }
        if (o.payCode == null) {
            throw err("113", "payCodeMissing");
        }
        if (now() - o.payCodeTime > smsValidMs) {
            o.payCode = null;
            throw err("113", "payCodeExpired");
        }
        if (!o.payCode.equals(code)) {
            o.wrongTries++;
            if (o.wrongTries >= payCodeTries) {
                o.status = 3;
                o.message = msg("payFailedTries");
                OUT.println("ORDER " + o.orderNo + " failed: too many wrong codes");
                throw new ApiError("111", o.message);
            }
            throw err("113", "payCodeWrong");
        }
        o.payCode = null;
        o.status = 7;
        o.message = msg("statusSuccess");
        OUT.println("ORDER " + o.orderNo + " paid");
        return msg("paySuccess");
    }

    static Object enchashmentRecord(Req r) {
        User u = r.user();
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user == u) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Order o : page(mine, r)) {
            out.add(obj("order_no", o.orderNo, "borrow_amount", o.amount, "create_time", o.createTime, "status_id", o.status));
        }
        return out;
    }

    static Object enchashmentDetails(Req r) {
        Order o = ownOrder(r);
        return obj("order_no", o.orderNo, "create_time", o.createTime, "borrow_amount", o.amount,
                "commission_amount", o.fee, "commission_rate", o.rate, "status_id", o.status, "massage", o.message,
                "borrower_id", o.user.id, "pay_id", o.payCard.dataId, "settlement_id", o.settleCard.dataId,
                "borrowCardName", o.payCard.bank.name, "borrowCode", o.payCard.bank.code, "borrowCardNo", tail(o.payCard.cardCode),
                "borrowCard", maskCard(o.payCard.cardCode), "borrowCodeBankImgUrl", bankImg(r, o.payCard.bank),
                "reachCardName", o.settleCard.bank.name, "reachCode", o.settleCard.bank.code, "reachCardNo", tail(o.settleCard.cardCode),
                "reachCard", maskCard(o.settleCard.cardCode), "reachCardBankImgUrl", bankImg(r, o.settleCard.bank));
    }

    // ---------------------------------------------------------------- lookups and rules

    static Item item(String visitType, String id) {
        if (!"1".equals(visitType) && !"2".equals(visitType)) {
            throw err("100", "visitTypeInvalid");
        }
        Item it = items.get(visitType + ":" + id);
        if (it == null) {
            throw err("112", "1".equals(visitType) ? "articleNotFound" : "postNotFound");
        }
        return it;
    }

    static Article article(String id) {
        return (Article) item("1", id);
    }

    static Post post(String id) {
        return (Post) item("2", id);
    }

    static String phone(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw err("100", "phoneInvalid");
        }
        return phone;
    }

    static boolean isTrueName(String name) {
        return name.matches("[\\u4e00-\\u9fa5\\u00b7]{2,15}");
    }

    /** 18 characters: area, a real birth date, sequence and the ISO 7064 check character; or 15 digits (old cards). */
    static boolean isIdCard(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        try {
            java.time.LocalDate birth = java.time.LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(java.time.LocalDate.now()) || birth.getYear() < 1900) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    // ---------------------------------------------------------------- small helpers

    /** Strictly increasing milliseconds, so that "newest first" is always well defined. */
    static long now() {
        long t = System.currentTimeMillis();
        if (t <= lastTime) {
            t = lastTime + 1;
        }
        lastTime = t;
        return t;
    }

    /** Page pageNum (from 1) of pageSize rows; without pageSize, everything. */
    static <T> List<T> page(List<T> all, Req r) {
        int size = r.i("pageSize", 0);
        if (size <= 0) {
            return all;
        }
        int num = Math.max(1, r.i("pageNum", 1));
        long from = (long) (num - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static String url(Req r, String serverPath) {
        if (serverPath == null || serverPath.isEmpty()) {
            return "";
        }
        return serverPath.startsWith("http") ? serverPath : r.base() + serverPath;
    }

    static String bankImg(Req r, Bank b) {
        return r.base() + "/img/bank_" + b.code + ".png";
    }

    static String head(Req r, User u) {
        return u.headImg.isEmpty() ? r.base() + "/img/head_" + u.id + ".png" : url(r, u.headImg);
    }

    static String nick(User u) {
        return u.nickName.isEmpty() ? maskPhone(u.phone) : u.nickName;
    }

    static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String tail(String cardCode) {
        return cardCode.length() <= 4 ? cardCode : cardCode.substring(cardCode.length() - 4);
    }

    static String maskCard(String cardCode) {
        return cardCode.length() <= 8 ? cardCode : cardCode.substring(0, 4) + " **** **** " + tail(cardCode);
    }

    static String money(double m) {
        return BigDecimal.valueOf(m).stripTrailingZeros().toPlainString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static double num(Object o, double def) {
        return o instanceof Number ? ((Number) o).doubleValue() : def;
    }

    /** "yyyy-MM-dd HH:mm" (UTC+8) or epoch milliseconds. */
    static long time(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        String s = str(o);
        if (s.isEmpty()) {
            return now();
        }
        return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).toInstant(ZONE).toEpochMilli();
    }

    // ---------------------------------------------------------------- images

    /** A solid PNG: colour and size from data.json "images" (a "#RRGGBB" or {color, w, h}), banks from their colour, else from the name. */
    static byte[] imagePng(String name, int w, int h) {
        String cacheKey = name + "/" + w + "x" + h;
        byte[] cached = pngCache.get(cacheKey);
        if (cached != null) {
            return cached;
        }
        Object spec = images.get(name);
        String color = null;
        int dw = 240, dh = 160;
        if (spec instanceof String) {
            color = (String) spec;
        } else if (spec instanceof Map) {
            Map<String, Object> m = map(spec);
            color = str(m.get("color"));
            dw = (int) num(m.get("w"), dw);
            dh = (int) num(m.get("h"), dh);
        }
        if (color == null && name.startsWith("bank_")) {
            for (Bank b : banks) {
                if (name.equals("bank_" + b.code)) {
                    color = b.color;
                    dw = 96;
                    dh = 96;
                }
            }
        }
        if (name.startsWith("head_")) {
            dw = 96;
            dh = 96;
        }
        int rgb;
        if (color != null && color.matches("#[0-9a-fA-F]{6}")) {
            rgb = Integer.parseInt(color.substring(1), 16);
        } else {
            // a mid-bright colour from the name's hash
            rgb = hueColor((name.hashCode() & 0xffff) / 65536.0);
        }
        int width = w > 0 ? Math.min(w, 2048) : dw;
        int height = h > 0 ? Math.min(h, 2048) : dh;
        int[] px = new int[width * height];
        java.util.Arrays.fill(px, rgb);
        byte[] png = png(width, height, px);
        pngCache.put(cacheKey, png);
        return png;
    }

    /** A colour of the given hue (0..1) at saturation 0.55 and brightness 0.85. */
    static int hueColor(double hue) {
        double v = 0.85, sat = 0.55, h6 = hue * 6;
        int sector = (int) h6 % 6;
        double f = h6 - Math.floor(h6);
        double p = v * (1 - sat), q = v * (1 - sat * f), t = v * (1 - sat * (1 - f));
        double[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        double[] c = rgb[sector];
        return ((int) Math.round(c[0] * 255) << 16) | ((int) Math.round(c[1] * 255) << 8) | (int) Math.round(c[2] * 255);
    }

    /** 3x5 pixel glyphs of the digits 0-9, one row of three bits each. */
    static final int[][] GLYPHS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 2, 2, 2}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** A 120x48 captcha showing the code in blocky digits, with a little noise. */
    static byte[] captchaPng(String code) {
        int w = 120, h = 48, scale = 6;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xEEF3F8);
        for (int i = 0; i < 60; i++) {
            px[RANDOM.nextInt(px.length)] = 0x9AA7B5;
        }
        int[] inks = {0x1F3A93, 0xB03A2E, 0x117A65, 0x7D3C98};
        for (int d = 0; d < code.length(); d++) {
            int[] g = GLYPHS[code.charAt(d) - '0'];
            int x0 = 10 + d * 27, y0 = 9 + RANDOM.nextInt(5) - 2;
            int ink = inks[d % inks.length];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((g[row] & (4 >> col)) != 0) {
                        for (int y = 0; y < scale; y++) {
                            for (int x = 0; x < scale; x++) {
                                int pixelX = x0 + col * scale + x, pixelY = y0 + row * scale + y;
                                if (pixelX >= 0 && pixelX < w && pixelY >= 0 && pixelY < h) {
                                    px[pixelY * w + pixelX] = ink;
                                }
                            }
                        }
                    }
                }
            }
        }
        return png(w, h, px);
    }

    /** An 8-bit RGB PNG of the given 0xRRGGBB pixels. */
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(Deflater.BEST_COMPRESSION))) {
                byte[] line = new byte[1 + w * 3];
                for (int y = 0; y < h; y++) {
                    line[0] = 0;
                    for (int x = 0; x < w; x++) {
                        int p = rgb[y * w + x];
                        line[1 + x * 3] = (byte) (p >> 16);
                        line[2 + x * 3] = (byte) (p >> 8);
                        line[3 + x * 3] = (byte) p;
                    }
                    z.write(line);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---------------------------------------------------------------- JSON

    /** Writes maps, lists, strings, numbers, booleans and null. */
    static final class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(sb, o);
            return sb.toString();
        }

        static void write(StringBuilder sb, Object o) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    string(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object x : (List<?>) o) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    write(sb, x);
                }
                sb.append(']');
            } else if (o instanceof Double || o instanceof Float) {
                double d = ((Number) o).doubleValue();
                sb.append(Double.isFinite(d) ? BigDecimal.valueOf(d).stripTrailingZeros().toPlainString() : "null");
            } else if (o instanceof Number || o instanceof Boolean) {
                sb.append(o);
            } else {
                string(sb, o.toString());
            }
        }

        static void string(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                            sb.append(String.format("\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            sb.append('"');
        }
    }

    /** Reads JSON into LinkedHashMap, ArrayList, String, Long or Double, Boolean and null. */
    static final class JsonReader {
        final String s;
        int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object read() {
            Object v = value();
            ws();
            if (i != s.length()) {
                throw error("trailing text");
            }
            return v;
        }

        Object value() {
            ws();
            if (i >= s.length()) {
                throw error("unexpected end");
            }
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    i++;
                    Map<String, Object> m = new LinkedHashMap<>();
                    ws();
                    if (peek('}')) {
                        i++;
                        return m;
                    }
                    while (true) {
                        ws();
                        String k = string();
                        ws();
                        expect(':');
                        m.put(k, value());
                        ws();
                        if (peek(',')) {
                            i++;
                        } else {
                            expect('}');
                            return m;
                        }
                    }
                }
                case '[': {
                    i++;
                    List<Object> l = new ArrayList<>();
                    ws();
                    if (peek(']')) {
                        i++;
                        return l;
                    }
                    while (true) {
                        l.add(value());
                        ws();
                        if (peek(',')) {
                            i++;
                        } else {
                            expect(']');
                            return l;
                        }
                    }
                }
                case '"':
                    return string();
                case 't':
                    word("true");
                    return Boolean.TRUE;
                case 'f':
                    word("false");
                    return Boolean.FALSE;
                case 'n':
                    word("null");
                    return null;
                default:
                    return number();
            }
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (i >= s.length()) {
                    throw error("unterminated string");
                }
                char c = s.charAt(i++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                        break;
                    default: sb.append(e);
                }
            }
        }

        Object number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            if (n.isEmpty()) {
                throw error("unexpected character");
            }
            if (n.contains(".") || n.contains("e") || n.contains("E")) {
                return Double.parseDouble(n);
            }
            return Long.parseLong(n);
        }

        void word(String w) {
            if (!s.startsWith(w, i)) {
                throw error("expected " + w);
            }
            i += w.length();
        }

        boolean peek(char c) {
            return i < s.length() && s.charAt(i) == c;
        }

        void expect(char c) {
            if (!peek(c)) {
                throw error("expected '" + c + "'");
            }
            i++;
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        IllegalStateException error(String what) {
            int line = 1;
            for (int k = 0; k < Math.min(i, s.length()); k++) {
                if (s.charAt(k) == '\n') {
                    line++;
                }
            }
            return new IllegalStateException("data.json line " + line + ": " + what);
        }
    }
}
