// Stands in for the backend's messages, safety checklists and learning pages (seed kinds message, safety, study, activity).
package biz.minomex.emergency.stub;

import static biz.minomex.emergency.stub.Api.fail;
import static biz.minomex.emergency.stub.Api.m;
import static biz.minomex.emergency.stub.Api.ok;
import static biz.minomex.emergency.stub.Api.s;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ApiMapTools {
    private final Api api;
    private final List<Map<String, String>> messages = new ArrayList<>();
    private final List<Map<String, String>> safety = new ArrayList<>();
    private final List<Map<String, String>> studies = new ArrayList<>();
    private final List<Map<String, String>> activities = new ArrayList<>();
    /** "messageId$userId" of the messages a user has opened. */
    private final Set<String> read = new HashSet<>();

    private ApiMapTools(Api api) {
        this.api = api;
    }

    static void register(Api api) {
        ApiMapTools t = new ApiMapTools(api);
        t.load();
        api.routes.put("message/list/*", t::messageList);
        api.routes.put("message/info/*", t::messageInfo);
        api.routes.put("dicts", t::dicts);
        api.routes.put("study/list", p -> t.studyList(s(p, "title")));
        api.routes.put("study/index/", p -> t.page("应急学习", t.links(t.studies, "/study/info/")));
        api.routes.put("study/info/*", p -> t.show(t.studies, s(p, "*")));
        api.routes.put("activitys", p -> t.page("活动", t.links(t.activities, "/activitys/info/")));
        // activitys/info/<id>/<userId>
        api.routes.put("activitys/info/*", p -> t.show(t.activities, s(p, "*").split("/")[0]));
    }

    /** The seeded messages for everyone, newest first, and a chat room row for each rescue the user is in. */
    private Object messageList(Map<String, String> p) {
        String user = s(p, "*");
        if (!api.users.containsKey(user)) return fail("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Api.Help h : api.helps.values())
            if (h.mobileId.equals(user) || h.members.containsKey(user))
                out.add(m("id", h.id, "type", "3", "title", h.groupId + "$" + h.id,
                        "content", Api.display(api.users.get(h.mobileId)), "creationTime", String.valueOf(h.creationTime)));
        for (Map<String, String> msg : messages)
            out.add(m("id", msg.get("id"), "type", msg.get("kind") + (read.contains(msg.get("id") + "$" + user) ? "$0" : "$1"),
                    "title", msg.get("title"), "content", msg.get("kind").equals("5") ? msg.get("post") : msg.get("title"),
                    "creationTime", msg.get("creationTime")));
        out.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("creationTime")), Long.parseLong((String) a.get("creationTime"))));
        return ok(out);
    }

    /** Opens message "id$userId": marks it read and answers its HTML and the activity it leads to. */
    private Object messageInfo(Map<String, String> p) {
        String[] key = s(p, "*").split("\\$");
        for (Map<String, String> msg : messages)
            if (key.length == 2 && msg.get("id").equals(key[0]) && api.users.containsKey(key[1])) {
                read.add(s(p, "*"));
                return ok(m("content", msg.get("content"), "founder", s(msg, "founder")));
            }
        return fail("消息不存在");
    }

    /** Without a code the checklist categories, with one the items of that category. */
    private Object dicts(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> d : safety)
            if (s(d, "parent").equals(s(p, "code"))) out.add(m("name", d.get("name"), "code", d.get("code"), "nick", s(d, "nick")));
        return m("code", 100, "error", "", "data", out);
    }

    /** A bare array of the study items whose title holds the given text. */
    private Object studyList(String title) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> st : studies)
            if (!title.isEmpty() && st.get("title").contains(title)) out.add(m("id", st.get("id"), "title", st.get("title")));
        return out;
    }

    private String links(List<Map<String, String>> items, String base) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> i : items)
            b.append("<p><a href=\"").append(base).append(i.get("id")).append("\">").append(i.get("title")).append("</a></p>");
        return b.toString();
    }

    private Object show(List<Map<String, String>> items, String id) {
        for (Map<String, String> i : items) if (i.get("id").equals(id)) return page(i.get("title"), i.get("content"));
        return null;
    }

    private String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private void load() {
        Api.seed((kind, rec) -> {
            if (kind.equals("message")) messages.add(rec);
            else if (kind.equals("safety")) safety.add(rec);
            else if (kind.equals("study")) studies.add(rec);
            else if (kind.equals("activity")) activities.add(rec);
        });
    }
}
