// Stands in for the backend's work-order endpoints (wos/*): orders, comments, repairs, inspections, drafts, stations, storage.
package biz.minomex.emergency.stub;

import static biz.minomex.emergency.stub.Api.display;
import static biz.minomex.emergency.stub.Api.fail;
import static biz.minomex.emergency.stub.Api.m;
import static biz.minomex.emergency.stub.Api.ok;
import static biz.minomex.emergency.stub.Api.s;
import static biz.minomex.emergency.stub.Api.toInt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Work orders (status 3 to do, 4 repaired, 5 closed), inspections, drafts and storage-in records (1 submitted, 2 approved, 3 out, 5 refused). */
final class ApiWorkOrder {
    /** Inspection and draft fields as the form sends them. */
    static final String[] FORM = {"site", "targetTime", "problem", "existing", "available", "patrolImg", "handleImg",
            "guaranteeImg", "handle", "guarantee", "remarks", "gid"};
    static final int PAGE = 10;

    final Api api;
    final List<Map<String, String>> orders = new ArrayList<>();
    final List<Map<String, String>> comments = new ArrayList<>();
    final List<Map<String, String>> inspections = new ArrayList<>();
    final Map<String, Map<String, String>> drafts = new LinkedHashMap<>();
    /** Equipment catalogue: number in stock, site = default count for a type-1 station, sites = for the others. */
    final List<Map<String, String>> wares = new ArrayList<>();
    final List<Map<String, String>> storage = new ArrayList<>();
    private int seq = 5000;

    private ApiWorkOrder(Api api) {
        this.api = api;
        loadSeed();
    }

    static void register(Api api) {
        ApiWorkOrder w = new ApiWorkOrder(api);
        api.routes.put("wos/wo", w::orders);
        api.routes.put("wos/info", w::info);
        api.routes.put("wos/comment", w::comment);
        api.routes.put("wos/repair", w::repair);
        api.routes.put("wos/wos", w::inspections);
        api.routes.put("wos/add", w::add);
        api.routes.put("wos/save", w::save);
        api.routes.put("wos/extract", p -> {
            Map<String, String> d = w.drafts.get(s(p, "id"));
            return m("code", 100, "status", d == null ? 2 : toInt(d.get("status")), "data", d);
        });
        api.routes.put("wos/good", p -> ok(w.goods()));
        api.routes.put("wos/site", w::sites);
        api.routes.put("wos/siteUp", w::siteUp);
        api.routes.put("wos/warehousing", w::warehousing);
        api.routes.put("wos/warehousingUp", w::warehousingUp);
        api.routes.put("wos/warehousingList", w::warehousingList);
    }

    // ---- work orders ----

    /** All orders for a manager (no id); otherwise those of the user's station or founded/repaired by the user. */
    private Object orders(Map<String, String> p) {
        Map<String, String> u = api.users.get(s(p, "id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> o : orders)
            if (!p.containsKey("id") || u != null && (o.get("site").equals(u.get("site")) || s(p, "id").equals(o.get("founder"))
                    || s(p, "id").equals(o.get("repairUser"))))
                out.add(0, m("id", o.get("id"), "no", o.get("no"), "status", o.get("status"), "site", stationName(o.get("site")),
                        "creationTime", o.get("creationTime")));
        return ok(out);
    }

    private Object info(Map<String, String> p) {
        Map<String, String> o = find(orders, s(p, "id"));
        if (o == null) return fail("工单不存在");
        Map<String, Object> wo = new LinkedHashMap<>(o);
        wo.put("founder", display(api.users.get(o.get("founder"))));
        wo.put("site", stationName(o.get("site")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> c : comments)
            if (c.get("uid").equals(o.get("id"))) {
                Map<String, String> u = api.users.get(c.get("openId"));
                list.add(m("id", c.get("openId"), "cid", u == null || s(u, "avatar").isEmpty() ? "" : "/" + u.get("avatar"),
                        "openId", display(u), "creationTime", c.get("creationTime"), "content", c.get("content")));
            }
        return ok(m("wo", wo, "comment", list, "site", station(o.get("site"))));
    }

    /** One comment of at most 150 characters per user and order. */
    private Object comment(Map<String, String> p) {
        if (find(orders, s(p, "uid")) == null) return fail("工单不存在");
        if (!api.users.containsKey(s(p, "openId"))) return fail("用户不存在");
        String content = s(p, "content").trim();
        if (content.isEmpty() || content.length() > 150) return fail("评论内容须为1至150个字");
        for (Map<String, String> c : comments)
            if (c.get("uid").equals(s(p, "uid")) && c.get("openId").equals(s(p, "openId"))) return fail("您已发表过评论");
        comments.add(rec("uid", s(p, "uid"), "openId", s(p, "openId"), "content", content, "creationTime", now()));
        return ok(null);
    }

    private Object repair(Map<String, String> p) {
        Map<String, String> o = find(orders, s(p, "id"));
        if (o == null || !"3".equals(o.get("status"))) return fail("该工单不是待办工单");
        if (s(p, "repair").trim().isEmpty()) return fail("请填写维修情况");
        o.put("status", "4");
        o.put("repair", s(p, "repair").trim());
        o.put("repairImg", s(p, "repairImg"));
        o.put("repairUser", s(p, "repairUser"));
        o.put("repairTime", now());
        return ok(null);
    }

    // ---- inspections and drafts ----

    private Object inspections(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> i : inspections)
            if ((!p.containsKey("id") || s(p, "id").equals(i.get("founder"))) && (s(p, "status").isEmpty() || s(p, "status").equals(i.get("status")))) {
                Map<String, Object> v = new LinkedHashMap<>(i);
                v.put("site", stationName(i.get("site")));
                v.put("founder", display(api.users.get(i.get("founder"))));
                out.add(0, v);
            }
        return ok(out);
    }

    /** Records an inspection; a repair request (guarantee text or photos) opens a work order to do. The draft is used up. */
    private Object add(Map<String, String> p) {
        if (station(s(p, "site")) == null) return fail("请选择站体");
        if (!api.users.containsKey(s(p, "founder"))) return fail("用户不存在");
        Map<String, String> i = rec("no", "XJ" + seq, "status", "1", "founder", s(p, "founder"), "creationTime", now());
        for (String k : FORM) i.put(k, s(p, k));
        inspections.add(i);
        if (!i.get("guarantee").isEmpty() || !i.get("guaranteeImg").isEmpty())
            orders.add(rec("no", "GD" + seq, "status", "3", "founder", i.get("founder"), "site", i.get("site"), "creationTime", now(),
                    "guarantee", i.get("guarantee"), "guaranteeImg", i.get("guaranteeImg"), "repair", "", "repairImg", "", "repairTime", ""));
        drafts.remove(i.get("founder"));
        return m("code", 100, "error", "", "data", i.get("id"));
    }

    /** status 1 keeps the user's draft, status 2 drops it. */
    private Object save(Map<String, String> p) {
        String uid = s(p, "id");
        if (!api.users.containsKey(uid)) return fail("用户不存在");
        if (toInt(s(p, "status")) != 1) {
            drafts.remove(uid);
            return m("code", 100, "status", 2);
        }
        Map<String, String> d = rec("no", "", "status", "1", "founder", uid, "creationTime", now(), "repairUser", s(p, "repairUser"));
        for (String k : FORM) d.put(k, s(p, k));
        drafts.put(uid, d);
        return m("code", 100, "status", 1);
    }

    // ---- stations and equipment ----

    private List<Map<String, Object>> goods() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> g : wares)
            out.add(m("id", g.get("id"), "name", g.get("name"), "site", toInt(g.get("site")), "sites", toInt(g.get("sites")),
                    "number", toInt(g.get("number"))));
        return out;
    }

    private Object sites(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> st : api.stations)
            if (st.get("name").contains(s(p, "name").trim())) out.add(m("id", st.get("id"), "name", st.get("name"), "type", st.get("type")));
        return ok(out);
    }

    private Object siteUp(Map<String, String> p) {
        Map<String, String> st = station(s(p, "id"));
        if (st == null) return fail("站点不存在");
        if (Double.isNaN(Api.toDouble(s(p, "latitude"))) || Double.isNaN(Api.toDouble(s(p, "longitude")))) return fail("位置无效");
        st.put("latitude", s(p, "latitude"));
        st.put("longitude", s(p, "longitude"));
        st.put("address", s(p, "address"));
        st.put("region", s(p, "qd"));
        for (String k : new String[]{"qd", "qdm", "jd", "jddm"}) st.put(k, s(p, k));
        return ok(null);
    }

    /** Checks a "id:n,id:n" list against the catalogue's stock. */
    private String badGood(String good) {
        if (good.isEmpty()) return "请选择入库器材";
        for (String item : good.split(",")) {
            String[] kv = item.split(":");
            Map<String, String> w = find(wares, kv[0]);
            int n = kv.length > 1 ? toInt(kv[1]) : 1;
            if (w == null || n < 1 || n > toInt(w.get("number"))) return "库存不足";
        }
        return null;
    }

    private Object warehousing(Map<String, String> p) {
        if (station(s(p, "site")) == null) return fail("请选择站体");
        // the older form sends a type index "0".."16" with a date range instead of "id:n" quantities
        boolean older = p.containsKey("startTime");
        String bad = older ? (s(p, "good").matches("1[0-6]|[0-9]") ? null : "请选择入库类型") : badGood(s(p, "good"));
        if (bad != null) return fail(bad);
        storage.add(rec("site", s(p, "site"), "founder", s(p, "founder"), "good", s(p, "good"), "detailed", s(p, "detailed"),
                "status", "1", "creationTime", now(), "startTime", s(p, "startTime"), "endTime", s(p, "endTime")));
        return m("code", 100, "error", "", "status", 1);
    }

    /** Only a record still under review ("1") or refused ("5") can be changed; it goes back to review. */
    private Object warehousingUp(Map<String, String> p) {
        Map<String, String> r = find(storage, s(p, "id"));
        if (r == null || !("1".equals(r.get("status")) || "5".equals(r.get("status")))) return fail("该记录不可修改");
        String bad = badGood(s(p, "good"));
        if (bad != null) return fail(bad);
        for (String k : new String[]{"site", "good", "detailed", "founder"}) r.put(k, s(p, k));
        r.put("status", "1");
        return m("code", 100, "error", "", "status", 1);
    }

    /** The user's records, newest first, of one status when statuw is given; page "limit" of PAGE rows. */
    private Object warehousingList(Map<String, String> p) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : storage)
            if (r.get("founder").equals(s(p, "id")) && (!p.containsKey("statuw") || s(p, "statuw").equals(r.get("status")))) out.add(0, r);
        return ok(Api.page(out, toInt(s(p, "limit")), PAGE));
    }

    // ---- helpers ----

    private Map<String, String> station(String id) {
        for (Map<String, String> st : api.stations) if (st.get("id").equals(id)) return st;
        return null;
    }

    private String stationName(String id) {
        Map<String, String> st = station(id);
        return st == null ? "" : st.get("name");
    }

    private static Map<String, String> find(List<Map<String, String>> list, String id) {
        for (Map<String, String> r : list) if (r.get("id").equals(id)) return r;
        return null;
    }

    private Map<String, String> rec(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(++seq));
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Reads this area's seed lines: ware (catalogue), order and storage. */
    private void loadSeed() {
        Api.seed((kind, rec) -> {
            if (kind.equals("ware")) wares.add(rec);
            else if (kind.equals("order") || kind.equals("storage")) {
                Map<String, String> x = rec();
                x.putAll(rec);
                (kind.equals("order") ? orders : storage).add(x);
            }
        });
    }
}
