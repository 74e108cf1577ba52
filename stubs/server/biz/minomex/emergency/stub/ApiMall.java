// Stands in for the backend's mall, WeChat pay (server side), points, station goods and statistics endpoints.
package biz.minomex.emergency.stub;

import static biz.minomex.emergency.stub.Api.fail;
import static biz.minomex.emergency.stub.Api.m;
import static biz.minomex.emergency.stub.Api.ok;
import static biz.minomex.emergency.stub.Api.page;
import static biz.minomex.emergency.stub.Api.s;
import static biz.minomex.emergency.stub.Api.toDouble;
import static biz.minomex.emergency.stub.Api.toInt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/** Commodities with stock, orders (unpaid until WeChat's pay notice), point records, and counts over Api's state. */
final class ApiMall {
    static final String WX_APP_ID = "YOUR_WX_APP_ID", WX_MCH_ID = "1900000109", WX_KEY = "stub-merchant-key";

    private final Api api;
    private final Map<String, Map<String, String>> commodities = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> points = new ArrayList<>();
    /** Goods id -> image, brand, specifications and instructions of that station equipment. */
    private final Map<String, Map<String, String>> equip = new LinkedHashMap<>();
    /** User id -> the time (ms) they became a volunteer. */
    private final Map<String, String> joined = new LinkedHashMap<>();
    private final Random random = new Random();
    private int seq = 1;

    private ApiMall(Api api) {
        this.api = api;
    }

    static void register(Api api) {
        ApiMall a = new ApiMall(api);
        a.loadSeed();
        Map<String, java.util.function.Function<Map<String, String>, Object>> r = api.routes;
        r.put("mall/list", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> c : a.commodities.values())
                out.add(m("id", c.get("id"), "name", c.get("name"), "price", toDouble(c.get("price")), "img", c.get("img")));
            return ok(out);
        });
        r.put("mall/goods", p -> {
            Map<String, String> c = a.commodities.get(s(p, "id"));
            return c == null ? fail("商品不存在") : ok(m("commodity", a.commodity(c), "max", toInt(c.get("stock"))));
        });
        r.put("v1/weixin/apppay.json", a::appPay);
        r.put("v1/weixin/notify.json", a::payNotify);
        r.put("mall/info", p -> {
            Map<String, String> o = a.orders.get(s(p, "id"));
            if (o == null) return fail("订单不存在");
            return ok(m("commodity", a.commodity(a.commodities.get(o.get("goods"))), "order", m("exchange", o.get("exchange"),
                    "total", toDouble(o.get("total")), "no", o.get("no"), "creationTime", o.get("creationTime"))));
        });
        r.put("mall/order/*", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> o : a.orders.values())
                if (o.get("user").equals(s(p, "*")) && "1".equals(o.get("paid"))) {
                    Map<String, String> c = a.commodities.get(o.get("goods"));
                    out.add(0, m("name", c.get("name"), "no", o.get("no"), "total", toDouble(o.get("total")), "img", c.get("img")));
                }
            return ok(out);
        });
        r.put("user/jifen", p -> {
            List<Object> list = new ArrayList<>();
            int sum = 0;
            for (Map<String, String> pt : a.points)
                if (pt.get("user").equals(s(p, "id")) && (toInt(s(p, "type")) == 0 || pt.get("type").equals(s(p, "type")))) {
                    list.add(0, m("name", pt.get("name"), "creationTime", pt.get("creationTime"), "price", s(pt, "price"),
                            "score", s(pt, "score"), "jifen", toInt(pt.get("jifen"))));
                    sum += toInt(pt.get("jifen"));
                }
            return ok(m("list", list, "sum", (double) sum));
        });
        r.put("seekHelp/goods", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> g : api.goods) {
                Map<String, String> e = a.equip.getOrDefault(g.get("id"), new LinkedHashMap<>());
                out.add(m("supplierId", g.get("number"), "img", s(e, "img"), "name", g.get("name"),
                        "specifications", s(e, "specifications"), "brand", s(e, "brand"), "describe", s(e, "describe")));
            }
            return ok(out);
        });
        r.put("good/seekHelp/introduce", p -> {
            StringBuilder html = new StringBuilder("<html><body><h3>综合应急站</h3><ul>");
            for (Map<String, String> st : api.stations)
                html.append("<li>").append(st.get("name")).append("：").append(st.get("region")).append(st.get("address")).append("</li>");
            return html.append("</ul></body></html>").toString();
        });
        r.put("count/seekUser", a::seekUser);
        r.put("count/info", a::countInfo);
        r.put("count/site", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> st : api.stations) {
                int uses = 0;
                for (Map<String, String> u : api.unlocks) if (st.get("id").equals(u.get("site"))) uses++;
                out.add(m("name", st.get("name"), "describe", String.valueOf(uses), "region", st.get("region"), "address", st.get("address")));
            }
            return ok(out);
        });
        r.put("count/seek", p -> {
            List<Object> out = new ArrayList<>();
            for (Api.Help h : api.helps.values())
                out.add(0, m("creationTime", String.valueOf(h.creationTime), "mobileId", api.users.get(h.mobileId).get("phone"),
                        "receiptTime", receipt(h) == 0 ? "" : String.valueOf(receipt(h)), "chatroom", h.chatroom));
            return ok(page(out, toInt(s(p, "page")), 20));
        });
        r.put("count/user", p -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            Map<String, Map<String, Object>> byDay = new TreeMap<>();
            for (Map.Entry<String, String> j : a.joined.entrySet()) {
                long t = Long.parseLong(j.getValue());
                Map<String, Object> row = byDay.computeIfAbsent(day.format(new Date(t)), k -> m("creationTime", String.valueOf(t), "rylx", 0, "role", 0));
                String role = s(api.users.get(j.getKey()), "role");
                if (role.equals("5")) row.put("rylx", (int) row.get("rylx") + 1);
                else if (role.equals("4")) row.put("role", (int) row.get("role") + 1);
            }
            List<Object> out = new ArrayList<>(byDay.values());
            java.util.Collections.reverse(out);
            return ok(out);
        });
    }

    private Map<String, Object> commodity(Map<String, String> c) {
        return m("price", toDouble(c.get("price")), "name", c.get("name"), "content", c.get("content"), "takeCare", c.get("takeCare"), "img", c.get("img"));
    }

    /** Places an unpaid order and answers with the prepay parameters the app hands to WeChat. */
    private Object appPay(Map<String, String> p) {
        Map<String, String> c = commodities.get(s(p, "id"));
        int num = toInt(s(p, "num"));
        if (!api.users.containsKey(s(p, "user"))) return ok(m("error", "请先登录"));
        if (c == null) return ok(m("error", "商品不存在"));
        if (num < 1 || num > toInt(c.get("stock"))) return ok(m("error", "库存不足"));
        Map<String, String> o = new LinkedHashMap<>();
        o.put("no", String.format("M%d%04d", System.currentTimeMillis() / 1000, seq++));
        o.put("user", s(p, "user"));
        o.put("goods", c.get("id"));
        o.put("num", String.valueOf(num));
        o.put("total", String.valueOf(toDouble(c.get("price")) * num));
        o.put("creationTime", String.valueOf(System.currentTimeMillis()));
        o.put("paid", "0");
        o.put("exchange", "");
        o.put("prepayid", "wx" + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        orders.put(o.get("no"), o);
        Map<String, String> req = new TreeMap<>();
        req.put("appid", WX_APP_ID);
        req.put("partnerid", WX_MCH_ID);
        req.put("prepayid", o.get("prepayid"));
        req.put("noncestr", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("package", "Sign=WXPay");
        Map<String, Object> data = new LinkedHashMap<>(req);
        data.remove("package");
        data.put("sign", sign(req));
        data.put("out_trade_no", o.get("no"));
        return ok(data);
    }

    /** WeChat's pay notice: a paid order takes the stock, gets an exchange code and gives its buyer contribution points. */
    private Object payNotify(Map<String, String> p) {
        Map<String, String> o = orders.get(s(p, "out_trade_no"));
        if (o == null) return m("return_code", "FAIL", "return_msg", "订单不存在");
        if ("SUCCESS".equals(s(p, "result_code")) && "0".equals(o.get("paid"))) {
            Map<String, String> c = commodities.get(o.get("goods"));
            c.put("stock", String.valueOf(Math.max(0, toInt(c.get("stock")) - toInt(o.get("num")))));
            o.put("paid", "1");
            o.put("exchange", String.format("%08d", random.nextInt(100000000)));
            int jifen = (int) toDouble(o.get("total"));
            Map<String, String> pt = new LinkedHashMap<>();
            pt.put("user", o.get("user"));
            pt.put("type", "3");
            pt.put("name", c.get("name"));
            pt.put("creationTime", String.valueOf(System.currentTimeMillis()));
            pt.put("price", o.get("total"));
            pt.put("jifen", String.valueOf(jifen));
            points.add(pt);
            Map<String, String> u = api.users.get(o.get("user"));
            u.put("integral", String.valueOf(toDouble(u.get("integral")) + jifen));
        }
        return m("return_code", "SUCCESS", "return_msg", "OK");
    }

    /** WeChat's MD5 signature: the sorted key=value pairs, then the merchant key. */
    static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        // Every pair is signed, even one whose value is empty, whereas WeChat Pay's own signing
        // leaves out parameters with an empty value; the pairs built in appPay are never empty, so
        // this gives the same result there.
        for (Map.Entry<String, String> e : sorted.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.append("key=").append(WX_KEY).toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's rescue records: their own help requests (type 1) and the rescues they joined (type 2, by rescue id). */
    private Object seekUser(Map<String, String> p) {
        String uid = s(p, "id");
        List<Object> out = new ArrayList<>();
        for (Api.Help h : api.helps.values()) {
            Api.Member mb = h.members.get(uid);
            String status = "4".equals(h.status) ? "5" : h.status;
            if (uid.equals(h.mobileId)) out.add(0, record(h, h.id, "1", status));
            else if (mb != null) out.add(0, record(h, mb.rid, "2", "4".equals(mb.status) ? "4" : status));
        }
        return ok(out);
    }

    private Map<String, Object> record(Api.Help h, String id, String type, String status) {
        return m("id", id, "type", type, "creationTime", String.valueOf(h.creationTime), "no", h.id,
                "mobileId", api.users.get(h.mobileId).get("phone"), "status", status, "chatroom", h.chatroom);
    }

    private Object countInfo(Map<String, String> p) {
        for (Api.Help h : api.helps.values()) {
            boolean mine = "1".equals(s(p, "type")) && h.id.equals(s(p, "id"));
            for (Api.Member mb : h.members.values()) mine |= "2".equals(s(p, "type")) && mb.rid.equals(s(p, "id"));
            if (!mine) continue;
            Map<String, Object> c = api.comments.getOrDefault(s(p, "type") + ":" + s(p, "id"), m("evaluate", 0, "comment", ""));
            long receipt = receipt(h);
            return ok(m("mobileId", api.users.get(h.mobileId).get("phone"), "seekDescribe", typeName(h) + (s(h.other).isEmpty() ? "" : "," + h.other),
                    "receiptTime", String.valueOf(receipt == 0 ? h.creationTime : receipt), "creationTime", String.valueOf(h.creationTime),
                    "evaluate", c.get("evaluate"), "comment", c.get("comment")));
        }
        return fail("订单不存在");
    }

    private String typeName(Api.Help h) {
        for (Map<String, Object> d : api.dicts.getOrDefault("qzlx", new ArrayList<>()))
            if (d.get("code").equals(h.type)) return (String) d.get("detail");
        return "求助";
    }

    /** When the first volunteer took the help request, or 0. */
    private static long receipt(Api.Help h) {
        long first = 0;
        for (Api.Member mb : h.members.values()) if (first == 0 || mb.time < first) first = mb.time;
        return first;
    }

    /** Reads this file's own kinds of seed records: commodity, points, equip, joined. */
    private void loadSeed() {
        Api.seed((kind, rec) -> {
            if (kind.equals("commodity")) commodities.put(rec.get("id"), rec);
            else if (kind.equals("points")) points.add(rec);
            else if (kind.equals("equip")) equip.put(rec.get("id"), rec);
            else if (kind.equals("joined")) joined.put(rec.get("user"), rec.get("time"));
        });
    }
}
