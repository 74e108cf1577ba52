// Stands in for the app's backend: endpoints and in-memory state, seeded from seed.txt.
package biz.minomex.emergency.stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

/** State and endpoints. Every call runs under this object's lock. */
final class Api {
    static final Map<String, String> ROLES = new HashMap<>();

    static {
        ROLES.put("1", "管理人员");
        ROLES.put("2", "项目管理");
        ROLES.put("3", "社会人士");
        ROLES.put("4", "志愿者");
        ROLES.put("5", "责任志愿者");
    }

    /** Volunteers within this many metres of a help request are notified. */
    static final double NEARBY_METRES = 10000;

    final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    final List<Map<String, String>> stations = new ArrayList<>();
    final List<Map<String, String>> goods = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> dicts = new LinkedHashMap<>();
    final List<Map<String, String>> regions = new ArrayList<>();
    final List<Map<String, String>> cabinets = new ArrayList<>();
    final List<Map<String, String>> unlocks = new ArrayList<>();
    final Map<String, Help> helps = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> comments = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 2000;

    static final class Help {
        String id, mobileId, type, other, chatroom, latitude, longitude, groupId, endBy;
        /** 1 waiting, 2 being rescued, 3 finished, 4 cancelled by the seeker. */
        String status = "1";
        int nearby;
        long creationTime = System.currentTimeMillis();
        final Map<String, Member> members = new LinkedHashMap<>();
        final Map<String, Assist> assists = new LinkedHashMap<>();
    }

    static final class Member {
        String userId, rid, assist;
        /** When the member took the help request. */
        long time = System.currentTimeMillis();
        /** 1 on the way / assisting, 2 done, 4 left ("有事退出"). */
        String status = "1";
        boolean seen;
    }

    /** A reinforcement call by a member: 1 nobody yet, 3 someone accepted, 2 cancelled, 4 full and reported. */
    static final class Assist {
        String id, userId;
        int num, nearby, status = 1;
        final List<String> uSet = new ArrayList<>();
    }

    /** One entry of a user's "ts" list. Rescue ones are read through seekHelp/often, the others through rescue/sh. */
    static final class Notice {
        String id, userId, helpId, status, content, assist = "", latitude = "", longitude = "";
        Object data = "";
        transient boolean rescue;
    }

    Api() {
        loadSeed();
        routes.put("getCode", this::getCode);
        routes.put("login", this::login);
        routes.put("seekHelp/Location", this::location);
        routes.put("seekHelp/info", this::info);
        routes.put("seekHelp/isAppoval", p -> ok(user(p, "userId") == null ? "1:1" : user(p, "userId").get("cert")));
        routes.put("seekHelp/upRole", this::upRole);
        routes.put("seekHelp/leave", p -> setOnline(user(p, "id"), "0"));
        routes.put("seekHelp/synchro", this::synchro);
        routes.put("seekHelp/rescue", this::rescue);
        routes.put("seekHelp/sh", this::sh);
        routes.put("seekHelp/add", this::add);
        routes.put("seekHelp/heip", this::heip);
        routes.put("seekHelp/often", this::often);
        routes.put("seekHelp/response", this::response);
        routes.put("seekHelp/confirm", this::confirm);
        routes.put("seekHelp/responseEnd", this::responseEnd);
        routes.put("seekHelp/eend", this::eend);
        routes.put("seekHelp/addPeople", this::addPeople);
        routes.put("seekHelp/assistEnd", this::assistEnd);
        routes.put("seekHelp/gnoticeDel", this::gnoticeDel);
        routes.put("seekHelp/gnoticeDelId", p -> {
            notices.removeIf(n -> n.userId.equals(s(p, "userId")) && n.id.equals(s(p, "id")));
            return ok(null);
        });
        routes.put("comment", p -> {
            comments.put(s(p, "type") + ":" + s(p, "id"), m("evaluate", toInt(s(p, "evaluate")), "comment", s(p, "comment")));
            return ok(null);
        });
        routes.put("comment/info", p -> ok(comments.getOrDefault(s(p, "type") + ":" + s(p, "id"), m("evaluate", 0, "comment", ""))));
        routes.put("UploadForbase64", p -> {
            String path = store(s(p, "base64Data"));
            if (user(p, "userId") != null) user(p, "userId").put("avatar", path);
            return ok(path);
        });
        routes.put("wos/Upload", p -> ok(store(s(p, "base64Data"))));
        routes.put("getExitPhoneCode", p -> byPhone(s(p, "phone")) != null ? m("code", "101", "detail", "该手机号已被使用")
                : sendCode(s(p, "phone")) ? m("code", "100", "detail", "验证码已发送") : m("code", "101", "detail", "请输入正确的手机号码"));
        routes.put("seekHelp/newPhone", this::newPhone);
        routes.put("seekHelp/yz", this::verify);
        routes.put("seekHelp/exitUser", p -> update(p, "accountName", "name", "sex", "sex"));
        routes.put("seekHelp/apply", this::apply);
        routes.put("seekHelp/upApply", p -> update(p, "workcity", "workcity", "workad", "workad", "housecity", "housecity",
                "housead", "housead", "occupation", "occupation"));
        routes.put("seekHelp/ad", this::regions);
        routes.put("seekHelp/equipment", this::equipment);
        routes.put("lock/info", this::lockInfo);
        routes.put("site/info", this::siteInfo);
        // endpoints of the other areas
        ApiCommunity.register(this);
        ApiAccount.register(this);
        ApiMapTools.register(this);
        ApiWorkOrder.register(this);
        ApiMall.register(this);
    }

    /**
     * Answers one request: a reply object, a String, file bytes, or null for "no such path".
     * Null-valued parameters arrive as "null" and count as absent.
     */
    synchronized Object call(String method, String path, Map<String, String> p) {
        p.values().removeIf("null"::equals);
        if (path.startsWith("/stub/")) return stub(path.substring(6), p);
        String key = path.startsWith("/ifs/") ? path.substring(5) : path.substring(1);
        Function<Map<String, String>, Object> route = routes.get(key);
        // "a/b/*" routes take the rest of the path as parameter "*"
        for (int i = key.lastIndexOf('/'); route == null && i > 0; i = key.lastIndexOf('/', i - 1))
            if ((route = routes.get(key.substring(0, i) + "/*")) != null) p.put("*", key.substring(i + 1));
        if (route != null) return route.apply(p);
        String[] lock = path.split("/");
        if (lock.length == 5 && lock[1].equals("lock") && lock[2].equals("open")) return unlock(lock[3], lock[4], p);
        return "GET".equals(method) ? files.get(path.substring(1)) : null;
    }

    private Object stub(String what, Map<String, String> p) {
        if (what.equals("sms")) return codes.get(s(p, "phone"));
        if (what.equals("state"))
            return m("users", users, "helps", helps, "notices", notices, "comments", comments, "unlocks", unlocks,
                    "files", new ArrayList<>(files.keySet()));
        return null;
    }

    // ---- login and user ----

    private Object getCode(Map<String, String> p) {
        return sendCode(s(p, "phone")) ? m("code", 100, "msg", "验证码已发送") : m("code", 101, "msg", "请输入正确的手机号码");
    }

    /** The SMS gateway: a new 6-digit code, printed and kept for the phone. */
    private boolean sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) return false;
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stub] SMS to " + phone + ": " + code);
        return true;
    }

    private Object login(Map<String, String> p) {
        String phone = s(p, "phone");
        if (s(p, "code").isEmpty() || !s(p, "code").equals(codes.get(phone)))
            return m("state", "101", "error", "验证码错误");
        codes.remove(phone);
        Map<String, String> u = byPhone(phone);
        if (u == null) {
            u = new LinkedHashMap<>();
            u.put("id", next());
            u.put("phone", phone);
            for (String k : "name idCard occupation workad housead workcity housecity avatar age".split(" ")) u.put(k, "");
            u.put("role", "3");
            u.put("sex", "0");
            u.put("vapply", "0");
            u.put("cert", "1:1");
            u.put("integral", "0");
            u.put("latitude", s(p, "latitude"));
            u.put("longitude", s(p, "longitude"));
            users.put(u.get("id"), u);
        }
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        u.put("cid", s(p, "cid"));
        u.put("online", "1");
        // The "imtls" value is just the token with a "sig-" prefix, so unlike a Tencent IM
        // UserSig, which is signed with the app's secret key, it would not pass the IM service's
        // login check.
        return m("state", "100", "error", "", "data", m("userId", u.get("id"), "token", u.get("token"),
                "name", u.get("name"), "phone", phone, "avatar", u.get("avatar"), "vapply", u.get("vapply"),
                "sex", m("code", u.get("sex"), "detail", sexName(u.get("sex"))),
                "role", m("code", u.get("role"), "detail", ROLES.get(u.get("role"))),
                "objectIM", m("nickName", u.get("id"), "imtls", "sig-" + u.get("token")),
                "dict_qzlx", dicts.getOrDefault("qzlx", new ArrayList<>())));
    }

    private Object info(Map<String, String> p) {
        Map<String, String> u = user(p, "id");
        if (u == null) return fail("用户不存在");
        return ok(m("user", m("id", u.get("id"), "accountName", u.get("name"), "sex", u.get("sex"),
                "age", s(u, "age").isEmpty() ? null : u.get("age"), "idCard", u.get("idCard"), "phone", u.get("phone"), "occupation", u.get("occupation"),
                "workad", u.get("workad"), "housead", u.get("housead"), "role", u.get("role"),
                "workcity", u.get("workcity"), "housecity", u.get("housecity"), "vapply", u.get("vapply"),
                "avatar", u.get("avatar"), "integral", toDouble(u.get("integral")))));
    }

    private Object newPhone(Map<String, String> p) {
        String phone = s(p, "phone");
        Map<String, String> u = user(p, "userId");
        if (u == null) return fail("用户不存在");
        if (s(p, "code").isEmpty() || !s(p, "code").equals(codes.get(phone))) return fail("验证码错误");
        if (byPhone(phone) != null) return fail("该手机号已被使用");
        codes.remove(phone);
        u.put("phone", phone);
        return ok(null);
    }

    /** The identity check before a phone change or an application: the certified name and ID number. */
    private Object verify(Map<String, String> p) {
        Map<String, String> u = user(p, "Id");
        if (u == null) return fail("用户不存在");
        if (!"3:3".equals(u.get("cert")) || !s(p, "accountName").equals(u.get("name")) || !s(p, "idCard").equalsIgnoreCase(s(u, "idCard")))
            return fail("您输入的信息与您的实名信息不符");
        return ok(null);
    }

    private Object apply(Map<String, String> p) {
        Map<String, String> u = user(p, "id");
        if (u == null) return fail("用户不存在");
        if ("2".equals(u.get("vapply")) || "3".equals(u.get("vapply"))) return fail("您的申请已提交，请勿重复申请");
        for (String k : new String[]{"workcity", "housecity"})
            if (p.containsKey(k)) u.put(k, regionPath(s(p, k)));
        for (String k : new String[]{"workad", "housead", "occupation"}) u.put(k, s(p, k));
        u.put("vapply", "2");
        return m("code", 100, "error", "", "status", 2);
    }

    /** Copies request fields onto the user: pairs of (request key, user key). The user is "id". */
    private Object update(Map<String, String> p, String... pairs) {
        Map<String, String> u = user(p, "id");
        if (u == null) return fail("用户不存在");
        for (int i = 0; i < pairs.length; i += 2) if (p.containsKey(pairs[i])) u.put(pairs[i + 1], s(p, pairs[i]));
        return m("code", 100, "error", "", "status", 1);
    }

    private Object regions(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> r : regions)
            if (r.get("parent").equals(String.valueOf(toInt(s(p, "code"))))) {
                Map<String, String> city = region(r.get("parent"));
                out.add(m("id", toInt(r.get("id")), "name", r.get("name"), "suffix", r.get("suffix"), "countyId", r.get("id"),
                        "cityName", city == null ? "" : city.get("name") + city.get("suffix"), "countyName", r.get("name") + r.get("suffix")));
            }
        return ok(out);
    }

    /** "id_name,id_name,id_name" from the province down to the given region; "" for none. */
    private String regionPath(String id) {
        String path = "";
        for (Map<String, String> r = region(id); r != null; r = region(r.get("parent")))
            path = r.get("id") + "_" + r.get("name") + r.get("suffix") + (path.isEmpty() ? "" : "," + path);
        return path;
    }

    private Map<String, String> region(String id) {
        for (Map<String, String> r : regions) if (r.get("id").equals(id)) return r;
        return null;
    }

    private Map<String, String> cabinet(String no, String sn) {
        for (Map<String, String> c : cabinets) if (c.get("sn").equals(sn) && c.get("no").equals(no)) return c;
        return null;
    }

    private Object equipment(Map<String, String> p) {
        Map<String, String> c = cabinet(String.valueOf(toInt(s(p, "no"))), s(p, "sn"));
        if (c == null) return fail("该锁不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> g : goods)
            if (("," + c.get("goods") + ",").contains("," + g.get("id") + ","))
                out.add(m("goodsId", g.get("id"), "goodsName", g.get("name"), "number", toInt(g.get("number"))));
        return ok(out);
    }

    /** POST to the URL in a cabinet's QR code: opens the lock and keeps the unlock record. */
    private Object unlock(String no, String sn, Map<String, String> p) {
        Map<String, String> c = cabinet(no, sn);
        if (c == null) return m("code", "1", "detail", "该锁不存在");
        if (!users.containsKey(s(p, "mobile"))) return m("code", "2", "detail", "请先登录");
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("id", next());
        rec.put("site", c.get("site"));
        rec.put("mobileId", users.get(s(p, "mobile")).get("phone"));
        rec.put("createTime", String.valueOf(System.currentTimeMillis()));
        rec.put("goodId", s(p, "goodId"));
        rec.put("type", s(p, "type"));
        unlocks.add(rec);
        return m("code", "0", "detail", "开锁成功");
    }

    private Object lockInfo(Map<String, String> p) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> r : unlocks) if (r.get("site").equals(s(p, "id"))) list.add(0, r);
        return ok(m("list", page(list, toInt(s(p, "page")), 20)));
    }

    private Object siteInfo(Map<String, String> p) {
        for (Map<String, String> st : stations) {
            if (!st.get("id").equals(s(p, "id"))) continue;
            List<Map<String, Object>> staff = new ArrayList<>();
            for (Map<String, String> u : users.values())
                if (st.get("id").equals(u.get("site")))
                    staff.add(m("id", u.get("id"), "accountName", s(u, "name"), "phone", u.get("phone"), "role", u.get("role"),
                            "nickname", s(u, "avatar"), "isAppoval", "3:3".equals(u.get("cert")) ? "1" : "0"));
            return ok(m("site", m("id", st.get("id"), "name", st.get("name"), "region", st.get("region"), "address", st.get("address")),
                    "user", staff));
        }
        return fail("站点不存在");
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, page) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private Object upRole(Map<String, String> p) {
        Map<String, String> u = user(p, "id");
        if (u != null && "3".equals(u.get("vapply")) && "3".equals(u.get("role"))) u.put("role", "4");
        return u == null ? fail("用户不存在") : ok(u.get("role"));
    }

    private Object setOnline(Map<String, String> u, String online) {
        if (u == null) return fail("用户不存在");
        u.put("online", online);
        return ok(null);
    }

    private Object synchro(Map<String, String> p) {
        Map<String, String> u = user(p, "userId");
        if (u != null && !Double.isNaN(toDouble(s(p, "latitude"))) && !Double.isNaN(toDouble(s(p, "longitude")))) {
            u.put("latitude", s(p, "latitude"));
            u.put("longitude", s(p, "longitude"));
        }
        return setOnline(u, "1");
    }

    // ---- map ----

    private Object location(Map<String, String> p) {
        int type = toInt(s(p, "type"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (type == 1) {
            for (Map<String, String> st : stations)
                out.add(m("id", st.get("id"), "name", st.get("name"), "type", st.get("type"), "latitude", st.get("latitude"),
                        "longitude", st.get("longitude"), "address", st.get("address"), "region", st.get("region")));
        } else if (type == 2) {
            for (Map<String, String> u : users.values())
                if (!"3".equals(u.get("role")) && "1".equals(u.get("online")) && !s(u, "latitude").isEmpty())
                    out.add(m("id", u.get("id"), "name", display(u), "latitude", u.get("latitude"),
                            "longitude", u.get("longitude"), "role", u.get("role")));
        } else if (type == 3) {
            for (Help h : helps.values())
                if (s(p, "status").isEmpty() ? open(h) : h.status.equals(s(p, "status")))
                    out.add(m("id", h.id, "name", display(users.get(h.mobileId)), "type", h.type, "latitude", h.latitude,
                            "longitude", h.longitude, "address", h.chatroom, "region", ""));
        }
        double lat = toDouble(s(p, "latitude")), lng = toDouble(s(p, "longitude")), within = toDouble(s(p, "distance"));
        if (!Double.isNaN(lat) && !Double.isNaN(lng) && within > 0)
            out.removeIf(r -> metres(lat, lng, toDouble((String) r.get("latitude")), toDouble((String) r.get("longitude"))) > within);
        return ok(out);
    }

    // ---- help requests: the seeker's side ----

    private Object add(Map<String, String> p) {
        Map<String, String> seeker = user(p, "mobileId");
        if (seeker == null) return fail("用户不存在");
        Help h = ownOpenHelp(seeker.get("id"));
        if (h == null) {
            h = new Help();
            h.id = next();
            h.mobileId = seeker.get("id");
            h.type = s(p, "type");
            h.other = s(p, "other");
            h.chatroom = p.containsKey("chatroom") ? s(p, "chatroom") : "";
            h.latitude = p.containsKey("latitude") ? s(p, "latitude") : s(seeker, "latitude");
            h.longitude = p.containsKey("longitude") ? s(p, "longitude") : s(seeker, "longitude");
            // The group ID only copies the "@TGS#" prefix of IDs that Tencent IM gives the groups
            // it creates; no IM group is created for it here.
            h.groupId = "@TGS#" + h.id;
            helps.put(h.id, h);
            String data = StubServer.GSON.toJson(m("phone", seeker.get("phone"), "name", plain(display(seeker))));
            for (Map<String, String> v : volunteersNear(h)) {
                notice(v.get("id"), h, "1", typeName(h.type) + "：" + h.chatroom, data, "", false);
                h.nearby++;
            }
        }
        return ok(m("id", h.id, "im", m("groupId", h.groupId)));
    }

    private Object sh(Map<String, String> p) {
        Help h = ownOpenHelp(s(p, "userId"));
        return ok(m("seekHelpIng", h == null ? null : helpView(h), "ts", userNotices(s(p, "userId"))));
    }

    private Object heip(Map<String, String> p) {
        Help h = helps.get(s(p, "heipId"));
        return h == null || !open(h) ? fail("单号已完成或不存在") : ok(helpView(h));
    }

    private Object eend(Map<String, String> p) {
        Help h = helps.get(s(p, "helpId"));
        if (h == null) return fail("单号已完成或不存在");
        if (open(h)) {
            h.status = "4";
            dropCalls(h, null);
            for (Member mb : active(h, null)) {
                mb.status = "2";
                notice(mb.userId, h, "6", "呼救者暂不需要救助，已取消该求助", "", "", true);
            }
        }
        return ok(null);
    }

    private Object gnoticeDel(Map<String, String> p) {
        String uid = s(p, "userId"), v = s(p, "helpId");
        notices.removeIf(n -> n.userId.equals(uid) && (v.equals(n.helpId) || v.equals(n.id)));
        Help h = helps.get(v);
        if (h != null && uid.equals(h.mobileId))
            for (Member mb : h.members.values()) if ("4".equals(mb.status)) mb.seen = true;
        return ok(null);
    }

    // ---- help requests: the volunteers' side ----

    private Object rescue(Map<String, String> p) {
        String uid = s(p, "userId");
        Help h = rescueOf(uid);
        Member mb = h == null ? null : h.members.get(uid);
        List<Object> ts = new ArrayList<>(userNotices(uid));
        if (h != null)
            ts.add(0, m("id", mb.rid, "helpId", h.id, "status", "2", "content", "救助中", "assist", s(mb.assist),
                    "latitude", h.latitude, "longitude", h.longitude, "data", ""));
        Assist own = h == null ? null : openAssist(h, uid);
        return ok(m("status", h == null ? 1 : 2, "hid", h == null ? "" : h.id, "rid", h == null ? "" : mb.rid,
                "assist", own == null ? "" : own.id, "ts", ts));
    }

    private Object response(Map<String, String> p) {
        String uid = s(p, "userId"), assistId = s(p, "assist");
        Map<String, String> u = users.get(uid);
        Help h = helps.get(s(p, "heipId"));
        if (u == null) return fail("用户不存在");
        if (h == null || !open(h)) return fail(h != null && "4".equals(h.status) ? "求助者已取消该求助" : "该求助已结束");
        Member mb = h.members.get(uid);
        if (mb != null && "1".equals(mb.status)) return ok(helpView(h));
        Assist a = assistId.isEmpty() ? null : h.assists.get(assistId);
        if (!assistId.isEmpty() && (a == null || a.status == 2)) return fail("该增援请求已取消");
        if (a != null && a.uSet.size() >= a.num) return fail("该增援请求人数已满");
        if (rescueOf(uid) != null) return fail("您正在参与其他救助");
        mb = new Member();
        mb.userId = uid;
        mb.rid = next();
        mb.assist = assistId;
        h.members.put(uid, mb);
        h.status = "2";
        notices.removeIf(n -> n.userId.equals(uid) && h.id.equals(n.helpId) && !n.rescue);
        if (a != null) {
            a.uSet.add(uid);
            a.status = 3;
            if (a.uSet.size() >= a.num) notices.removeIf(n -> a.id.equals(n.assist) && !n.rescue);
        }
        String text = display(u) + "已接单，正往求助者的位置奔跑...";
        notice(h.mobileId, h, "10", text, "", assistId, true);
        for (Member o : active(h, uid)) notice(o.userId, h, "10", text, "", assistId, true);
        return ok(helpView(h));
    }

    private Object often(Map<String, String> p) {
        String uid = s(p, "userId");
        Help h = helps.get(s(p, "heipId"));
        if (h == null) return fail("单号已完成或不存在");
        List<Notice> ts = new ArrayList<>();
        for (Notice n : notices) if (n.rescue && n.userId.equals(uid) && h.id.equals(n.helpId)) ts.add(n);
        Map<String, Object> sh = new LinkedHashMap<>();
        List<String> active = new ArrayList<>(), left = new ArrayList<>();
        for (Member mb : h.members.values()) {
            Map<String, String> u = users.get(mb.userId);
            if ("1".equals(mb.status)) active.add(mb.userId);
            if ("1".equals(mb.status) || "2".equals(mb.status)) {
                sh.put(mb.userId, m("phone", u.get("phone"), "name", display(u), "status", mb.status,
                        "latitude", nz(u.get("latitude")), "longitude", nz(u.get("longitude")), "assist", s(mb.assist)));
            } else if ("4".equals(mb.status)) left.add(mb.userId);
        }
        Map<String, Object> aSet = new LinkedHashMap<>();
        for (Assist a : h.assists.values()) {
            if (a.status != 1 && a.status != 3) continue;
            Map<String, String> caller = users.get(a.userId);
            aSet.put(a.id, m("id", a.id, "helpId", h.id, "userId", a.userId, "phone", caller.get("phone"), "tName", display(caller),
                    "num", a.num, "tnum", a.uSet.size(), "maxNum", 6, "nearby", a.nearby, "status", a.status, "uSet", new ArrayList<>(a.uSet)));
            if (a.uSet.size() >= a.num && a.userId.equals(uid)) a.status = 4;
        }
        return ok(m("ts", ts, "sh", sh, "zs", m("uSet", active, "aSet", aSet, "xSet", left)));
    }

    private Object confirm(Map<String, String> p) {
        String uid = s(p, "userId");
        Help h = helps.get(s(p, "helpId"));
        if (h == null || !"2".equals(h.status)) return fail("该求助已结束");
        List<Member> others = active(h, uid);
        if (others.isEmpty()) {
            finish(h);
        } else {
            h.endBy = uid;
            for (Member o : others)
                notice(o.userId, h, "7", display(users.get(uid)) + "发起了结束救助，请确认救助是否已经结束", "0", "", true);
        }
        return ok(null);
    }

    private Object responseEnd(Map<String, String> p) {
        String rid = s(p, "RescueId"), type = s(p, "type");
        Help h = null;
        Member mb = null;
        for (Help x : helps.values())
            for (Member y : x.members.values())
                if (y.rid.equals(rid) && y.userId.equals(s(p, "userId"))) {
                    h = x;
                    mb = y;
                }
        if (h == null || !"2".equals(h.status) || !"1".equals(mb.status)) return m("code", 112, "error", "重复操作");
        String name = display(users.get(mb.userId));
        if (type.equals("2") || type.equals("3")) {
            mb.status = type.equals("2") ? "2" : "4";
            if (mb.userId.equals(h.endBy)) h.endBy = null;
            if (type.equals("3")) {
                notice(h.mobileId, h, "4", "志愿者-" + name + "因临时有事，已退出本次救助", "", "", true);
                for (Member o : active(h, null)) notice(o.userId, h, "12", "志愿者-" + name + "因临时有事，已退出本次救助", "", "", true);
            }
            List<Member> rest = active(h, h.endBy);
            if (rest.isEmpty() && (h.endBy != null || type.equals("2"))) finish(h);
        } else if (type.equals("4") && h.endBy != null) {
            h.endBy = null;
            String hid = h.id;
            notices.removeIf(n -> n.rescue && "7".equals(n.status) && hid.equals(n.helpId));
            for (Member o : active(h, mb.userId)) notice(o.userId, h, "8", "志愿者-" + name + "认为救助尚未结束，请继续救助", "", "", true);
        }
        return ok(null);
    }

    private Object addPeople(Map<String, String> p) {
        String uid = s(p, "userId");
        Help h = helps.get(s(p, "heipId"));
        int num = toInt(s(p, "num"));
        if (h == null || !"2".equals(h.status) || h.members.get(uid) == null || !"1".equals(h.members.get(uid).status))
            return fail("本次救助已结束，无法请求增援");
        if (num < 1 || num > 6) return fail("增援人数须为1至6人");
        if (openAssist(h, uid) != null) return fail("您已发起增援请求，请等待其他志愿者响应");
        Assist a = new Assist();
        a.id = next();
        a.userId = uid;
        a.num = num;
        h.assists.put(a.id, a);
        Map<String, String> caller = users.get(uid);
        String name = plain(display(caller));
        String data = StubServer.GSON.toJson(m("phone", caller.get("phone"), "type", toInt(h.type), "assist", a.id, "name", name,
                "str", "此单为志愿者" + name + "发出的呼叫增援单，需增援" + num + "人", "status", 9));
        for (Map<String, String> v : volunteersNear(h)) {
            notice(v.get("id"), h, "9", "志愿者<font color='#F46C39'>" + name + "</font>发出呼叫增援，需增援" + num + "人", data, a.id, false);
            a.nearby++;
        }
        return m("code", 100, "error", "");
    }

    private Object assistEnd(Map<String, String> p) {
        Help h = helps.get(s(p, "heipId"));
        Assist a = h == null ? null : h.assists.get(s(p, "assistId"));
        if (a == null || !a.userId.equals(s(p, "userId")) || a.status == 2) return fail("增援请求不存在");
        a.status = 2;
        notices.removeIf(n -> a.id.equals(n.assist) && !n.rescue);
        return ok(null);
    }

    // ---- helpers ----

    /** Ends a rescue: members still on it get "3", the seeker "12", and the open calls are withdrawn. */
    private void finish(Help h) {
        h.status = "3";
        h.endBy = null;
        dropCalls(h, null);
        for (Member mb : h.members.values())
            if ("1".equals(mb.status)) {
                mb.status = "2";
                notice(mb.userId, h, "3", "本次救助已结束", "", "", true);
            }
        notice(h.mobileId, h, "12", "本次救助已结束", "", "", true);
    }

    private void dropCalls(Help h, String userId) {
        notices.removeIf(n -> !n.rescue && h.id.equals(n.helpId) && (userId == null || userId.equals(n.userId)));
    }

    private Map<String, Object> helpView(Help h) {
        Map<String, String> seeker = users.get(h.mobileId);
        Map<String, Object> uSet = new LinkedHashMap<>();
        for (Member mb : h.members.values()) {
            if (!"1".equals(mb.status) && !("4".equals(mb.status) && !mb.seen)) continue;
            Map<String, String> u = users.get(mb.userId);
            uSet.put(mb.userId, m("status", mb.status, "name", display(u), "phone", u.get("phone"),
                    "latitude", nz(u.get("latitude")), "longitude", nz(u.get("longitude"))));
        }
        return m("id", h.id, "mobileId", h.mobileId, "type", h.type, "seekHelp", typeName(h.type), "groupId", h.groupId,
                "latitude", h.latitude, "longitude", h.longitude, "nearby", h.nearby, "tUser", display(seeker),
                "tName", display(seeker), "phone", seeker.get("phone"), "status", h.status, "chatroom", h.chatroom,
                "other", h.other, "creationTime", String.valueOf(h.creationTime), "uSet", uSet);
    }

    private void notice(String userId, Help h, String status, String content, Object data, String assist, boolean rescue) {
        Notice n = new Notice();
        n.id = next();
        n.userId = userId;
        n.helpId = h.id;
        n.status = status;
        n.content = content;
        n.data = data;
        n.assist = assist;
        n.latitude = h.latitude;
        n.longitude = h.longitude;
        n.rescue = rescue;
        notices.add(n);
    }

    private List<Notice> userNotices(String userId) {
        List<Notice> out = new ArrayList<>();
        for (Notice n : notices) if (!n.rescue && n.userId.equals(userId)) out.add(n);
        return out;
    }

    /** Online volunteers other than the seeker and the help's members, not on another rescue, near the help. */
    private List<Map<String, String>> volunteersNear(Help h) {
        List<Map<String, String>> out = new ArrayList<>();
        double lat = toDouble(h.latitude), lng = toDouble(h.longitude);
        for (Map<String, String> v : users.values()) {
            String id = v.get("id");
            if ("3".equals(v.get("role")) || !"1".equals(v.get("online")) || id.equals(h.mobileId)
                    || h.members.containsKey(id) || rescueOf(id) != null) continue;
            double d = metres(lat, lng, toDouble(s(v, "latitude")), toDouble(s(v, "longitude")));
            if (Double.isNaN(d) || d <= NEARBY_METRES) out.add(v);
        }
        return out;
    }

    private Help ownOpenHelp(String userId) {
        Help found = null;
        for (Help h : helps.values()) if (h.mobileId.equals(userId) && open(h)) found = h;
        return found;
    }

    private Help rescueOf(String userId) {
        for (Help h : helps.values())
            if ("2".equals(h.status) && h.members.containsKey(userId) && "1".equals(h.members.get(userId).status)) return h;
        return null;
    }

    private static List<Member> active(Help h, String except) {
        List<Member> out = new ArrayList<>();
        for (Member mb : h.members.values()) if ("1".equals(mb.status) && !mb.userId.equals(except)) out.add(mb);
        return out;
    }

    private static Assist openAssist(Help h, String userId) {
        for (Assist a : h.assists.values())
            if (a.userId.equals(userId) && (a.status == 1 || a.status == 3) && a.uSet.size() < a.num) return a;
        return null;
    }

    private static boolean open(Help h) {
        return "1".equals(h.status) || "2".equals(h.status);
    }

    private String store(String base64) {
        String path = "upload/" + next() + ".jpg";
        files.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    private String typeName(String code) {
        for (Map<String, Object> d : dicts.getOrDefault("qzlx", new ArrayList<>()))
            if (d.get("code").equals(code)) return (String) d.get("detail");
        return "求助";
    }

    private Map<String, String> user(Map<String, String> p, String key) {
        return users.get(s(p, key));
    }

    private Map<String, String> byPhone(String phone) {
        for (Map<String, String> u : users.values()) if (phone.equals(u.get("phone"))) return u;
        return null;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    static String display(Map<String, String> u) {
        return u == null ? "" : s(u, "name").isEmpty() ? u.get("phone") : u.get("name");
    }

    static String sexName(String code) {
        return "1".equals(code) ? "男" : "2".equals(code) ? "女" : "";
    }

    /** Text that goes inside the "data" strings, which the app reads after stripping backslashes. */
    static String plain(String text) {
        return text.replaceAll("[\"\\\\<>&='\\s]", "");
    }

    static String nz(String v) {
        return v == null || v.isEmpty() ? "0.0" : v;
    }

    static String s(String v) {
        return v == null ? "" : v;
    }

    static String s(Map<String, String> p, String key) {
        return s(p.get(key));
    }

    static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static Map<String, Object> ok(Object data) {
        return m("code", 100, "error", "", "data", data);
    }

    static Map<String, Object> fail(String error) {
        return m("code", 101, "error", error);
    }

    /** Hands each record of seed.txt to the reader: its kind (the first field) and its key=value fields. */
    static void seed(BiConsumer<String, Map<String, String>> reader) {
        InputStreamReader in = new InputStreamReader(Api.class.getResourceAsStream("seed.txt"), StandardCharsets.UTF_8);
        try (BufferedReader r = new BufferedReader(in)) {
            for (String line; (line = r.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.trim().split("\\|", -1);
                Map<String, String> rec = new LinkedHashMap<>();
                for (int i = 1; i < parts.length; i++) {
                    int eq = parts[i].indexOf('=');
                    if (eq > 0) rec.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                }
                reader.accept(parts[0], rec);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void loadSeed() {
        seed((kind, rec) -> {
            if (kind.equals("user")) users.put(rec.get("id"), rec);
            else if (kind.equals("station")) stations.add(rec);
            else if (kind.equals("goods")) goods.add(rec);
            else if (kind.equals("region")) regions.add(rec);
            else if (kind.equals("cabinet")) cabinets.add(rec);
            else if (kind.equals("unlock")) {
                rec.put("id", next());
                rec.put("mobileId", users.get(rec.get("mobileId")).get("phone"));
                unlocks.add(rec);
            }
            else if (kind.equals("dict"))
                dicts.computeIfAbsent(rec.get("group"), k -> new ArrayList<>())
                        .add(m("code", rec.get("code"), "detail", rec.get("detail")));
        });
    }
}
