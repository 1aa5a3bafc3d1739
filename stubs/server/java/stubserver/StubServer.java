// Stand-in for the app's backend (Constans.NETWORK_PATH), which can't be had here: an in-memory HTTP server seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Answers the app's API calls from in-memory JSON tables loaded from seed.json, on a loopback port
 * chosen at start, so url() is only known after start(). Every request to /api/ runs through the
 * synchronized handle, one at a time: files/ paths return generated banner PNGs or uploaded head
 * images, and every other path has its query and form fields merged into one map and sent through
 * route. A route's result, or a Fail's code and message, goes into a code/msg/data JSON envelope
 * that is always sent with HTTP status 200. Any other runtime error becomes code 500. Changes live
 * only as long as the instance. Charges stay unpaid until confirmPayment is called on them.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] CHANNELS = {"支付宝", "微信", "银行卡"};

    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> charges = new HashMap<>();
    private final Random random = new Random();

    /** A refused request: its code and message go into the reply envelope. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(JsonObject db) throws IOException {
        this.db = db;
        JsonArray banners = db.getAsJsonArray("banners");
        for (int i = 0; i < banners.size(); i++) {
            files.put("banner_" + (i + 1) + ".png", png(banners.get(i).getAsJsonObject().get("color").getAsString()));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static StubServer start() {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new StubServer(GSON.fromJson(r, JsonObject.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** What the payment provider's notify would do: the pending charge is paid into the user's balance. */
    public synchronized void confirmPayment(String orderInfo) {
        JsonObject c = charges.get(orderInfo);
        if (c == null || c.get("paid").getAsBoolean()) {
            throw new IllegalArgumentException("没有待支付的订单: " + orderInfo);
        }
        c.addProperty("paid", true);
        JsonObject u = user(c.get("phone").getAsString());
        BigDecimal amount = c.get("amount").getAsBigDecimal();
        u.addProperty("balance", u.get("balance").getAsBigDecimal().add(amount));
        record(u, c.get("channel").getAsString() + "充值 +" + money(amount));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        if (path.startsWith("files/")) {
            byte[] b = files.get(path.substring("files/".length()));
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
            send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b);
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            }
            JsonElement data = route(path, p, type, body);
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            reply.add("data", data);
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器内部错误");
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(String path, Map<String, String> p, String contentType, byte[] body) {
        switch (path) {
            case "messagecode/send": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
                codes.put(phone, String.format(Locale.US, "%06d", random.nextInt(1000000)));
                return null;
            }
            case "member/login": {
                JsonObject u = find("users", "phone", p.get("phone"));
                if (u == null || !u.get("password").getAsString().equals(p.get("password"))
                        || role(u).get("type").getAsInt() != num(p, "type")) throw fail("账号或密码错误");
                return userInfo(u);
            }
            case "member/index":
                return userInfo(user(p.get("phone")));
            case "member/save": {
                JsonObject u = user(p.get("phone"));
                for (String k : new String[]{"name", "address", "alipayNumber", "wxpayNumber"}) {
                    if (p.containsKey(k)) u.addProperty(k, p.get(k));
                }
                return userInfo(u);
            }
            case "member/changeHead": {
                JsonObject u = user(p.get("phone"));
                String name = "head_" + (files.size() + 1) + ".jpg";
                files.put(name, part(body, contentType, "head"));
                u.addProperty("filePath", url() + "files/" + name);
                return u.get("filePath");
            }
            case "member/role/queryMemberRoles": {
                int type = num(p, "type");
                JsonArray a = new JsonArray();
                for (JsonObject r : where("roles", r -> r.get("type").getAsInt() == type)) {
                    JsonObject o = new JsonObject();
                    o.add("id", r.get("id"));
                    o.add("name", r.get("name"));
                    a.add(o);
                }
                return a;
            }
            case "member/address/queryMemberAddress": {
                String phone = user(p.get("phone")).get("phone").getAsString();
                return array(where("addresses", a -> phone.equals(a.get("phone").getAsString())));
            }
            case "member/address/saveMemberAddress": {
                String phone = user(p.get("phone")).get("phone").getAsString();
                JsonObject a = new JsonObject();
                a.addProperty("id", nextId("addresses"));
                a.addProperty("phone", phone);
                fill(a, p, "name", "mobile", "address");
                a.addProperty("beingUsed", where("addresses", o -> phone.equals(o.get("phone").getAsString())).isEmpty());
                db.getAsJsonArray("addresses").add(a);
                return null;
            }
            case "member/address/editSaveMemberAddress":
                fill(byId("addresses", p), p, "name", "mobile", "address");
                return null;
            case "member/address/setDefault": {
                JsonObject a = byId("addresses", p);
                for (JsonObject o : where("addresses", o -> o.get("phone").equals(a.get("phone")))) {
                    o.addProperty("beingUsed", o == a);
                }
                return null;
            }
            case "member/address/removeMemberAddress": {
                JsonObject a = byId("addresses", p);
                db.getAsJsonArray("addresses").remove(a);
                List<JsonObject> rest = where("addresses", o -> o.get("phone").equals(a.get("phone")));
                if (a.get("beingUsed").getAsBoolean() && !rest.isEmpty()) rest.get(0).addProperty("beingUsed", true);
                return null;
            }
            case "member/queryMyBankCard": {
                String phone = user(p.get("phone")).get("phone").getAsString();
                return array(where("bankCards", c -> phone.equals(c.get("phone").getAsString())));
            }
            case "member/saveMyBankCard": {
                JsonObject u = user(p.get("phone"));
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId("bankCards"));
                c.add("phone", u.get("phone"));
                fill(c, p, "name", "cardNo", "openBank", "mobile");
                db.getAsJsonArray("bankCards").add(c);
                return c;
            }
            case "member/queryMyBalance": {
                JsonObject w = new JsonObject();
                w.add("balance", user(p.get("phone")).get("balance"));
                return w;
            }
            case "member/saveWithdrawDepositRecord": {
                JsonObject u = user(p.get("phone"));
                BigDecimal amount = amount(p, "amount");
                int type = num(p, "type");
                if (type < 0 || type > 2) throw fail("提现渠道不正确");
                if (type == 2) {
                    JsonObject card = find("bankCards", "id", p.get("cardId"));
                    if (card == null || !card.get("phone").equals(u.get("phone"))) throw fail("请选择银行卡");
                }
                BigDecimal balance = u.get("balance").getAsBigDecimal();
                if (amount.compareTo(balance) > 0) throw fail("余额不足");
                u.addProperty("balance", balance.subtract(amount));
                record(u, "提现到" + CHANNELS[type] + " -" + money(amount));
                return null;
            }
            case "member/queryMyTransactionRecord": {
                String phone = user(p.get("phone")).get("phone").getAsString();
                return page(newest(where("records", r -> phone.equals(r.get("phone").getAsString())), "createTime"), p);
            }
            case "pay/alipay":
                return charge(p, "total_fee", "支付宝");
            case "pay/wxpay": {
                JsonObject o = new JsonObject();
                o.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
                o.addProperty("partnerid", "1900000000");
                o.addProperty("prepayid", charge(p, "total_fee", "微信").get("orderInfo").getAsString());
                o.addProperty("packageValue", "Sign=WXPay");
                o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                o.addProperty("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US));
                return o;
            }
            case "supplygood/validatePublisher": {
                JsonObject u = find("users", "phone", p.get("phone"));
                JsonObject o = new JsonObject();
                o.addProperty("result", u != null && u.get("roleId").getAsInt() == num(p, "type"));
                return o;
            }
            case "supplygood/save": {
                JsonObject u = user(p.get("phone"));
                if (empty(p.get("address"))) throw fail("请选择地址");
                JsonObject o = new JsonObject();
                o.addProperty("id", nextId("orders"));
                o.add("phone", u.get("phone"));
                o.addProperty("status", 0);
                o.addProperty("createTime", now());
                String[] keys = {"hbweight", "huabweight", "sbweight", "bzweight", "qtweight"};
                for (int i = 0; i < keys.length; i++) o.addProperty("weight" + (i + 1), p.get(keys[i]));
                fill(o, p, "address", "mobile", "descn");
                o.addProperty("latitude", dbl(p, "latitude"));
                o.addProperty("longitude", dbl(p, "longitude"));
                db.getAsJsonArray("orders").add(o);
                return null;
            }
            case "supplygood/queryMyOrder": {
                String phone = user(p.get("phone")).get("phone").getAsString();
                int status = num(p, "status");
                return page(newest(where("orders", o -> phone.equals(o.get("phone").getAsString())
                        && o.get("status").getAsInt() == status), "createTime"), p);
            }
            case "supplygood/removeById": {
                JsonObject o = byId("orders", p);
                if (o.get("status").getAsInt() != 0) throw fail("订单已被领取，不能删除");
                db.getAsJsonArray("orders").remove(o);
                return null;
            }
            case "supplygood/receiveOrder": {
                JsonObject r = user(p.get("phone"));
                if (role(r).get("type").getAsInt() != 2) throw fail("您不是收货员，不能领取");
                JsonObject o = byId("orders", p);
                if (o.get("status").getAsInt() != 0) throw fail("该订单已被领取");
                o.add("receiverName", r.get("name"));
                o.add("receiverMobile", r.has("mobile") ? r.get("mobile") : r.get("phone"));
                o.addProperty("status", 1);
                return null;
            }
            case "supplygood/confirmReceiptMyOrder": {
                JsonObject o = byId("orders", p);
                if (o.get("status").getAsInt() != 2) throw fail("订单状态不正确");
                if (o.has("confirmed") && o.get("confirmed").getAsBoolean()) throw fail("该订单已确认收货");
                o.addProperty("confirmed", true);
                return null;
            }
            case "index/queryImg": {
                JsonArray imgs = new JsonArray();
                JsonArray banners = db.getAsJsonArray("banners");
                for (int i = 0; i < banners.size(); i++) {
                    JsonObject o = new JsonObject();
                    o.add("url", banners.get(i).getAsJsonObject().get("url"));
                    o.addProperty("filePath", url() + "files/banner_" + (i + 1) + ".png");
                    imgs.add(o);
                }
                JsonObject home = new JsonObject();
                home.add("imgs", imgs);
                return home;
            }
            case "index/queryAboutUs": {
                JsonObject o = new JsonObject();
                o.add("content", db.get("aboutUs"));
                return o;
            }
            case "message/queryMessages": {
                String status = p.get("status");
                return page(newest(where("messages", m -> m.get("status").getAsString().equals(status)), "createTime"), p);
            }
            case "product/queryProducts":
                return page(newest(where("products", o -> true), "createTime"), p);
            case "distribution/order/queryBarreledWaterPrice":
                user(p.get("phone"));
                return db.get("water");
            case "distribution/order/saveOrder": {
                JsonObject u = user(p.get("phone"));
                JsonObject a = find("addresses", "id", p.get("addressId"));
                if (a == null || !a.get("phone").equals(u.get("phone"))) throw fail("请选择地址");
                JsonObject water = db.getAsJsonObject("water");
                int number = num(p, "number");
                if (number < 1 || number > water.get("count").getAsInt()) throw fail("数量不正确");
                BigDecimal money = amount(p, "money");
                if (money.compareTo(water.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(number))) != 0) {
                    throw fail("金额不正确");
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", nextId("waterOrders"));
                o.add("phone", u.get("phone"));
                o.addProperty("status", 0);
                o.addProperty("time", now());
                o.add("sender", a.get("name"));
                o.add("receiver_mobile", a.get("mobile"));
                o.add("receiver_address", a.get("address"));
                o.addProperty("number", number);
                o.addProperty("money", money);
                db.getAsJsonArray("waterOrders").add(o);
                return null;
            }
            case "distribution/order/queryMyDistributionOrder": {
                String phone = user(p.get("phone")).get("phone").getAsString();
                return array(newest(where("waterOrders", o -> phone.equals(o.get("phone").getAsString())), "time"));
            }
            case "distribution/order/confirmReceipt": {
                JsonObject o = byId("waterOrders", p);
                if (o.get("status").getAsInt() != 1) throw fail("订单状态不正确");
                o.addProperty("status", 2);
                return null;
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            throw fail("参数错误: " + key);
        }
    }

    private static double dbl(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            throw fail("参数错误: " + key);
        }
    }

    private static BigDecimal amount(Map<String, String> p, String key) {
        try {
            BigDecimal b = new BigDecimal(p.get(key).trim());
            if (b.signum() > 0) return b;
        } catch (NullPointerException | NumberFormatException ignored) {
        }
        throw fail("金额不正确");
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static void fill(JsonObject o, Map<String, String> p, String... keys) {
        for (String k : keys) o.addProperty(k, p.get(k));
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private JsonObject byId(String table, Map<String, String> p) {
        JsonObject o = find(table, "id", p.get("id"));
        if (o == null) throw fail("记录不存在");
        return o;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (test.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonElement e : db.getAsJsonArray(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private JsonObject user(String phone) {
        JsonObject u = find("users", "phone", phone);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private JsonObject role(JsonObject user) {
        return find("roles", "id", user.get("roleId").getAsString());
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"phone", "name", "address", "alipayNumber", "wxpayNumber", "filePath"}) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        o.add("roleName", role(u).get("name"));
        return o;
    }

    private void record(JsonObject user, String result) {
        JsonObject r = new JsonObject();
        r.add("phone", user.get("phone"));
        r.addProperty("createTime", now());
        r.addProperty("result", result);
        db.getAsJsonArray("records").add(r);
    }

    private JsonObject charge(Map<String, String> p, String feeKey, String channel) {
        JsonObject c = new JsonObject();
        c.add("phone", user(p.get("phone")).get("phone"));
        c.addProperty("amount", amount(p, feeKey));
        c.addProperty("channel", channel);
        c.addProperty("paid", false);
        String id = "CH" + System.currentTimeMillis() + (charges.size() + 1);
        charges.put(id, c);
        JsonObject o = new JsonObject();
        o.addProperty("orderInfo", id);
        return o;
    }

    /** Newest first; among equal times the later added comes first. */
    private static List<JsonObject> newest(List<JsonObject> l, String key) {
        Collections.reverse(l);
        l.sort(Comparator.comparing((JsonObject o) -> o.get(key).getAsString()).reversed());
        return l;
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static JsonArray page(List<JsonObject> l, Map<String, String> p) {
        int index = p.containsKey("pageindex") ? Math.max(1, num(p, "pageindex")) : 1;
        int size = p.containsKey("pagesize") ? Math.max(1, num(p, "pagesize")) : 10;
        int from = Math.min(l.size(), (index - 1) * size);
        return array(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static void parse(String s, Map<String, String> p) {
        if (empty(s)) return;
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i < 0) continue;
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of the multipart/form-data part with the given name. */
    private static byte[] part(byte[] body, String contentType, String name) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw fail("请上传文件");
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] mark = boundary.getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            int headEnd = indexOf(body, gap, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) return Arrays.copyOfRange(body, headEnd + 4, next - 2);
            at = next;
        }
        throw fail("请上传文件");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] png(String color) throws IOException {
        BufferedImage img = new BufferedImage(150, 60, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(color.substring(1), 16);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
