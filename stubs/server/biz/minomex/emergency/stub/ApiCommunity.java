// Stands in for the backend's community endpoints: posts and their sign-ups, community staff, nearby services.
package biz.minomex.emergency.stub;

import static biz.minomex.emergency.stub.Api.fail;
import static biz.minomex.emergency.stub.Api.m;
import static biz.minomex.emergency.stub.Api.ok;
import static biz.minomex.emergency.stub.Api.page;
import static biz.minomex.emergency.stub.Api.s;
import static biz.minomex.emergency.stub.Api.toInt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Posts (type 1 service, 2 training) with the users signed up for each, and the nearby street (jd) and committee (jw) offices. */
final class ApiCommunity {
    private final Api api;
    private final List<Map<String, String>> posts = new ArrayList<>();
    private final List<Map<String, String>> services = new ArrayList<>();
    private final Map<String, Set<String>> signups = new LinkedHashMap<>();

    private ApiCommunity(Api api) {
        this.api = api;
        Api.seed((kind, rec) -> {
            if (kind.equals("post")) posts.add(rec);
            else if (kind.equals("service")) services.add(rec);
        });
    }

    static void register(Api api) {
        ApiCommunity c = new ApiCommunity(api);
        api.routes.put("community/list", c::list);
        api.routes.put("community/info", c::info);
        api.routes.put("community/add", c::add);
        api.routes.put("community/user", c::staff);
        api.routes.put("community/user/list", c::staff);
        api.routes.put("community/nearby", c::nearby);
        api.routes.put("community/nearby/list", c::nearby);
    }

    /** Posts of one type, newest first, 20 a page. */
    private Object list(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> post : posts)
            if (post.get("type").equals(s(p, "type")))
                out.add(m("id", post.get("id"), "title", post.get("title"), "creationTime", post.get("creationTime"), "lcon", post.get("lcon")));
        out.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("creationTime")), Long.parseLong((String) a.get("creationTime"))));
        return ok(page(out, toInt(s(p, "page")), 20));
    }

    private Map<String, String> post(Map<String, String> p) {
        for (Map<String, String> post : posts) if (post.get("id").equals(s(p, "id"))) return post;
        return null;
    }

    private Object info(Map<String, String> p) {
        Map<String, String> post = post(p);
        if (post == null) return fail("帖子不存在");
        boolean signed = signups.getOrDefault(post.get("id"), new HashSet<>()).contains(s(p, "userId"));
        return ok(m("id", post.get("id"), "title", post.get("title"), "creationTime", post.get("creationTime"),
                "content", post.get("content"), "signup", signed ? "1" : "0"));
    }

    /** Signs the user up for the post, once. */
    private Object add(Map<String, String> p) {
        Map<String, String> post = post(p);
        if (post == null) return fail("帖子不存在");
        if (!api.users.containsKey(s(p, "userId"))) return fail("用户不存在");
        if (!signups.computeIfAbsent(post.get("id"), k -> new HashSet<>()).add(s(p, "userId"))) return fail("您已报名");
        return ok(null);
    }

    /** Users of one role ("" = all) with their count, 20 a page. */
    private Object staff(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> u : api.users.values())
            if (s(p, "role").isEmpty() || u.get("role").equals(s(p, "role")))
                out.add(m("accountName", s(u, "name"), "phone", u.get("phone"), "role", u.get("role")));
        return ok(m("count", String.valueOf(out.size()), "user", page(out, toInt(s(p, "page")), 20)));
    }

    /** Offices in a district ("" = all) of a type ("" = all), 20 a page; with the districts that have offices. */
    private Object nearby(Map<String, String> p) {
        List<Map<String, Object>> ld = new ArrayList<>();
        List<Map<String, Object>> urban = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map<String, String> sv : services) {
            if ((s(p, "region").isEmpty() || sv.get("region").equals(s(p, "region"))) && (s(p, "type").isEmpty() || sv.get("type").equals(s(p, "type"))))
                ld.add(m("name", sv.get("name"), "code", sv.get("code")));
            if (seen.add(sv.get("region")))
                for (Map<String, String> r : api.regions)
                    if (r.get("id").equals(sv.get("region"))) urban.add(m("code", r.get("id"), "name", r.get("name") + r.get("suffix")));
        }
        return ok(m("ld", page(ld, toInt(s(p, "page")), 20), "urban", urban));
    }
}
