package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elnerel.rrnovel.util.AesUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's book API server (http://api.books.example/book/), which can't be had: a
 * small HTTP server on 127.0.0.1, in memory, seeded from seed.json (a few books with chapters,
 * categories, banners, VIP prices). It reads each request as BaseRequest builds it (form field
 * "data" = AES of the signed envelope {args:{head,commArgs,body}, call, sign, timestamp, ua}) and
 * answers {code, msg, data}. SMS codes are printed to its log, as a gateway would send them.
 * Orders stay unpaid unless a test calls markPaid. Run main() for a standalone server.
 */
public final class ApiServer {
    private static final List<String> NEED_LOGIN = Arrays.asList("getUserInfo", "getBookShelfList", "addNovelFromBookshelf",
            "delNovelFromBookshelf", "addReadProgress", "orderDredgeVip", "queryWxPayResult", "getVipPayRecordsInfo");
    private static final long DAY = 24L * 3600 * 1000;
    private final HttpServer http;
    private final JSONObject seed;
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final Map<String, Integer> turns = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    /** Port 0 picks a free port; the seed file is the system property rrnovel.seed or stubs/server/seed.json. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, System.getProperty("rrnovel.seed", "stubs/server/seed.json"));
    }

    private ApiServer(int port, String seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        for (Object u : seed.getJSONArray("users")) users.put(((JSONObject) u).getString("mobileNo"), (JSONObject) u);
        // Binds the loopback address only, so only this machine can reach it, unlike the remote
        // API server.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/book/", this::serve);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/book/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this number and not yet used. */
    public String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** What the payment gateway's notice would do: the order is paid and its months are added to the user's VIP. */
    public void markPaid(String outTradeNo) {
        JSONObject order = orders.get(outTradeNo), user = userById(order.getIntValue("userId"));
        long from = Math.max(System.currentTimeMillis(), user.getLongValue("vipEnd"));
        order.put("status", 2);
        order.put("payTime", System.currentTimeMillis());
        order.put("startTime", from);
        order.put("endTime", from + order.getIntValue("months") * 30 * DAY);
        user.put("vipEnd", order.getLongValue("endTime"));
        user.put("buyVipType", order.getIntValue("priceId"));
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), data = "";
            for (String field : form.split("&")) if (field.startsWith("data=")) data = URLDecoder.decode(field.substring(5), "UTF-8");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesUtil.Companion.getAES_KEY().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AesUtil.Companion.getIv().getBytes(StandardCharsets.UTF_8)));
            JSONObject envelope = JSON.parseObject(new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8));
            String call = envelope.getString("call");
            JSONObject args = envelope.getJSONObject("args"), user = null;
            for (JSONObject u : users.values()) if (u.getString("token") != null && u.getString("token").equals(args.getJSONObject("head").getString("token"))) user = u;
            if (!AesUtil.Companion.sign(envelope.getString("ua"), call, envelope.getString("timestamp")).equals(envelope.getString("sign"))) answer = fail(403, "签名错误");
            else if (user == null && NEED_LOGIN.contains(call)) answer = fail(401, "请先登录");
            else answer = handle(call, args.getJSONObject("body"), user);
        } catch (Exception e) {
            answer = fail(400, "请求无效: " + e);
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private JSONObject handle(String call, JSONObject b, JSONObject user) {
        String mobile = b.getString("mobileNo");
        JSONObject account = mobile == null ? null : users.get(mobile), check;
        switch (call) {
            case "sendCode":
                codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                System.out.println("[ApiServer] SMS to " + mobile + ": your code is " + codes.get(mobile));
                return ok("ok");
            case "register":
                if ((check = checkCode(b)) != null) return check;
                if (account != null) return fail(5002, "该手机号已注册");
                users.put(mobile, new JSONObject().fluentPut("userId", 100 + users.size()).fluentPut("mobileNo", mobile).fluentPut("password", b.getString("password")));
                return ok("ok");
            case "resetPwd":
                if ((check = checkCode(b)) != null) return check;
                if (account == null) return fail(6002, "用户不存在");
                account.put("password", b.getString("password"));
                return ok("ok");
            case "login":
                if (b.getIntValue("loginType") == 1) {
                    if ((check = checkCode(b)) != null) return check;
                    if (account == null) return fail(6002, "用户不存在");
                } else if (account == null || !account.getString("password").equals(b.getString("password"))) return fail(6001, "手机号或密码错误");
                account.put("token", UUID.randomUUID().toString());
                return ok(userInfo(account));
            case "getUserInfo":
                return ok(userInfo(user));
            case "getBookShelfList": {
                JSONArray books = new JSONArray();
                for (Object id : list(user, "shelf")) books.add(book((Integer) id, user));
                return ok(new JSONObject().fluentPut("books", books));
            }
            case "addNovelFromBookshelf":
                if (book(b.getIntValue("novelBookId"), user) == null) return fail(404, "书籍不存在");
                if (!list(user, "shelf").contains(b.getIntValue("novelBookId"))) list(user, "shelf").add(b.getIntValue("novelBookId"));
                return ok("ok");
            case "delNovelFromBookshelf":
                list(user, "shelf").remove(Integer.valueOf(b.getIntValue("novelBookId")));
                return ok("ok");
            case "getBookShelfBannerAndTips": {
                JSONArray bars = new JSONArray();
                for (Object text : seed.getJSONArray("bars")) bars.add(new JSONObject().fluentPut("content", text));
                return ok(new JSONObject().fluentPut("banners", seed.get("banners")).fluentPut("bars", bars));
            }
            case "getRecommendListData": // each call ("change") turns the section to its next batch
                return ok(section(b.getIntValue("type"), b.getIntValue("parentId"),
                        turns.merge(b.getIntValue("type") + "/" + b.getIntValue("parentId"), 1, Integer::sum), user));
            case "getBookSearchRecommend":
                return ok(section(103, 0, b.getIntValue("page"), user));
            case "getConcentrationListData": {
                JSONArray types = new JSONArray();
                for (Object id : seed.getJSONObject("concentration").getJSONArray(b.getString("typeId"))) types.add(section((Integer) id, 0, 0, user));
                return ok(new JSONObject().fluentPut("type", b.getIntValue("typeId")).fluentPut("banners", seed.get("banners")).fluentPut("classifyTypes", types));
            }
            case "getBookTypes": {
                JSONArray items = b.getIntValue("type") == 2 ? seed.getJSONArray("categories") : seed.getJSONArray("concentrationTypes");
                for (Object item : items) for (Object child : list((JSONObject) item, "children"))
                    ((JSONObject) child).put("books_total", find(((JSONObject) child).getIntValue("category_id"), null, user).size());
                return ok(new JSONObject().fluentPut("items", items));
            }
            case "getBookTypeList":
                return ok(new JSONObject().fluentPut("books", page(find(b.getIntValue("categoryId"), null, user), b.getIntValue("page"), 10)));
            case "getApiBooks":
                return ok(new JSONObject().fluentPut("apiBooks", page(seed.getJSONArray("apiBooks"), b.getIntValue("page"), b.getIntValue("pageSize"))));
            case "getNoverDetail": {
                JSONObject book = book(b.getIntValue("novelBookId"), user);
                return book == null ? fail(404, "书籍不存在") : ok(book);
            }
            case "getNovelChapterList":
            case "getNovelContentList": {
                JSONObject book = book(b.getIntValue("novelBookId"), user);
                if (book == null) return fail(404, "书籍不存在");
                if (b.getBooleanValue("download") && vipStatus(user) != 1) return fail(7001, "开通会员后可下载整本书");
                boolean chapters = call.equals("getNovelChapterList");
                int start = chapters ? 0 : b.getIntValue("start"), end = chapters ? book.getIntValue("chapterCount") : Math.min(start + b.getIntValue("count"), book.getIntValue("chapterCount"));
                JSONArray list = new JSONArray();
                for (int i = Math.max(start, 0); i < end; i++) {
                    JSONObject chapter = new JSONObject().fluentPut("chapterId", book.getIntValue("novelBookId") * 1000 + i + 1).fluentPut("chapterName", "第" + (i + 1) + "章");
                    StringBuilder text = new StringBuilder();
                    for (int p = 0; !chapters && p < 6; p++) text.append("　　").append(seedBook(book).getString("text")).append('\n');
                    list.add(chapters ? chapter : chapter.fluentPut("content", text.toString()));
                }
                return ok(new JSONObject().fluentPut(chapters ? "chapterList" : "contentList", list));
            }
            case "addReadProgress":
                map(user, "progress").put(b.getString("novelBookId"), b.getString("currentReadProgress"));
                return ok("ok");
            case "getDredgeVipCost":
                return ok(new JSONObject().fluentPut("memberPrices", seed.get("prices")));
            case "orderDredgeVip": {
                JSONObject price = null;
                for (Object p : seed.getJSONArray("prices")) if (((JSONObject) p).getIntValue("id") == b.getIntValue("priceId")) price = (JSONObject) p;
                if (price == null) return fail(404, "套餐不存在");
                if (price.getBigDecimal("limitPrice").multiply(new BigDecimal(100)).intValue() != b.getIntValue("amount")) return fail(8001, "金额不符");
                String no = "RR" + System.currentTimeMillis() + random.nextInt(1000);
                orders.put(no, new JSONObject().fluentPut("outTradeNo", no).fluentPut("userId", user.getIntValue("userId")).fluentPut("priceId", price.get("id"))
                        .fluentPut("priceName", price.get("name")).fluentPut("months", price.get("months")).fluentPut("payChannel", b.getIntValue("payType")).fluentPut("status", 7));
                // These WeChat fields are fixed strings, not a prepay order from WeChat, so the
                // real WeChat SDK cannot pay with them; queryWxPayResult keeps answering status 7
                // until markPaid sets 2.
                JSONObject wx = new JSONObject().fluentPut("appId", "wx-standin").fluentPut("partnerId", "standin").fluentPut("prepayId", no)
                        .fluentPut("noncestr", UUID.randomUUID().toString()).fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("wxPackage", "Sign=WXPay").fluentPut("sign", "standin");
                // The Alipay string carries no app id or signature, so the real Alipay SDK would
                // refuse it; the PayTask stub answers 6001 for any string.
                return ok(new JSONObject().fluentPut("payMode", b.getIntValue("payType")).fluentPut("outTradeNo", no)
                        .fluentPut("aliOrderString", "out_trade_no=" + no + "&total_amount=" + price.get("limitPrice")).fluentPut("wxPay", b.getIntValue("payType") == 2 ? wx : null));
            }
            case "queryWxPayResult": {
                JSONObject order = orders.get(String.valueOf(b.getString("outTradeNo")));
                if (order == null || order.getIntValue("userId") != user.getIntValue("userId")) return fail(404, "订单不存在");
                return ok(new JSONObject().fluentPut("status", order.get("status")).fluentPut("payMode", b.getIntValue("payMode")));
            }
            case "getVipPayRecordsInfo": {
                JSONArray records = new JSONArray();
                for (JSONObject o : orders.values()) if (o.getIntValue("userId") == user.getIntValue("userId") && o.getIntValue("status") == 2) records.add(o);
                return ok(records.toJSONString());
            }
            case "getShowDredgeLayout":
                return ok(seed.get("showDredgeLayout"));
            case "getBookSearchButton":
                return ok(new JSONObject().fluentPut("classifyTypeTitle", b.getString("keyword")).fluentPut("classifyTypeMode", 1).fluentPut("books", find(0, b.getString("keyword"), user)));
            case "getSearchText": {
                JSONArray authors = new JSONArray(), books = new JSONArray();
                for (Object o : find(0, b.getString("keyword"), user)) {
                    JSONObject book = (JSONObject) o, author = new JSONObject().fluentPut("id", book.get("novelBookId")).fluentPut("name", book.get("author"));
                    if (book.getString("author").contains(b.getString("keyword")) && authors.stream().noneMatch(a -> ((JSONObject) a).get("name").equals(book.get("author")))) authors.add(author);
                    if (book.getString("novelBookName").contains(b.getString("keyword"))) books.add(new JSONObject().fluentPut("id", book.get("novelBookId")).fluentPut("name", book.get("novelBookName")));
                }
                return ok(new JSONObject().fluentPut("authors", authors).fluentPut("books", books));
            }
            default:
                return fail(404, "未知接口 " + call);
        }
    }

    private JSONObject checkCode(JSONObject b) {
        String code = codes.get(String.valueOf(b.getString("mobileNo")));
        if (code == null) return fail(102, "验证码已过期，请重新获取");
        if (!code.equals(b.getString("code"))) return fail(5006, "验证码错误");
        codes.remove(b.getString("mobileNo"));
        return null;
    }

    private JSONObject userInfo(JSONObject user) {
        long end = user.getLongValue("vipEnd");
        return new JSONObject().fluentPut("userId", user.get("userId")).fluentPut("mobileNo", user.get("mobileNo")).fluentPut("token", user.get("token"))
                .fluentPut("status", vipStatus(user)).fluentPut("endTime", end == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)))
                .fluentPut("buyVipType", user.getIntValue("buyVipType"));
    }

    private static int vipStatus(JSONObject user) {
        long end = user == null ? 0 : user.getLongValue("vipEnd");
        return end == 0 ? 0 : end > System.currentTimeMillis() ? 1 : 2;
    }

    private JSONObject userById(int userId) {
        for (JSONObject u : users.values()) if (u.getIntValue("userId") == userId) return u;
        return null;
    }

    private JSONObject seedBook(JSONObject book) {
        for (Object o : seed.getJSONArray("books")) if (((JSONObject) o).getIntValue("novelBookId") == book.getIntValue("novelBookId")) return (JSONObject) o;
        return null;
    }

    /** One book as the app reads it: detail fields, list fields, and this user's shelf state and progress. */
    private JSONObject book(int id, JSONObject user) {
        for (Object o : seed.getJSONArray("books")) {
            JSONObject book = (JSONObject) o;
            if (book.getIntValue("novelBookId") != id) continue;
            JSONObject copy = new JSONObject(new HashMap<>(book)).fluentPut("operationAction", 1).fluentPut("copyRights", "")
                    .fluentPut("updateStatus", book.getBooleanValue("updateState") ? 1 : 0)
                    .fluentPut("isOnBookshelf", user != null && list(user, "shelf").contains(id))
                    .fluentPut("currentReadProgress", user == null ? "" : String.valueOf(map(user, "progress").getOrDefault(String.valueOf(id), "")));
            copy.remove("text");
            return copy;
        }
        return null;
    }

    /** Books of a category (or its parent), or whose name or author holds the keyword. */
    private JSONArray find(int categoryId, String keyword, JSONObject user) {
        JSONArray found = new JSONArray();
        for (Object o : seed.getJSONArray("books")) {
            JSONObject book = (JSONObject) o;
            if (keyword != null ? book.getString("novelBookName").contains(keyword) || book.getString("author").contains(keyword)
                    : book.getIntValue("categoryId") == categoryId || book.getIntValue("parentId") == categoryId)
                found.add(book(book.getIntValue("novelBookId"), user));
        }
        return found;
    }

    /** A recommendation section; each batch (page) shows the next three of its books. */
    private JSONObject section(int id, int parentId, int batch, JSONObject user) {
        JSONObject section = seed.getJSONObject("sections").getJSONObject(String.valueOf(id));
        if (section == null) return new JSONObject().fluentPut("classifyTypeId", id).fluentPut("books", new JSONArray());
        JSONArray all = new JSONArray(), books = new JSONArray();
        for (Object bookId : section.getJSONArray("books")) {
            JSONObject book = book((Integer) bookId, user);
            if (id != 102 || parentId == 0 || book.getIntValue("categoryId") == parentId) all.add(book);
        }
        for (int i = 0; i < Math.min(3, all.size()); i++) books.add(all.get((Math.abs(batch) * 3 + i) % all.size()));
        return new JSONObject().fluentPut("classifyTypeId", id).fluentPut("classifyTypeTitle", section.get("title"))
                .fluentPut("classifyTypeMode", section.get("mode")).fluentPut("books", books);
    }

    private static JSONArray page(JSONArray items, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return new JSONArray(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    private static JSONArray list(JSONObject owner, String key) {
        if (owner.getJSONArray(key) == null) owner.put(key, new JSONArray());
        return owner.getJSONArray(key);
    }

    private static JSONObject map(JSONObject owner, String key) {
        if (owner.getJSONObject(key) == null) owner.put(key, new JSONObject());
        return owner.getJSONObject(key);
    }

    private static JSONObject ok(Object data) {
        return new JSONObject().fluentPut("code", 0).fluentPut("msg", "").fluentPut("data", data);
    }

    private static JSONObject fail(int code, String msg) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
