// Stands in for the backend's real-name certification: the H5 page the app opens and the staff's review.
package biz.minomex.emergency.stub;

import static biz.minomex.emergency.stub.Api.fail;
import static biz.minomex.emergency.stub.Api.m;
import static biz.minomex.emergency.stub.Api.ok;
import static biz.minomex.emergency.stub.Api.s;

import java.util.Map;

/** Certification: "c:t" in the user's "cert" is 1:1 none, 2:2 submitted, 3:3 approved, 3:4 refused. */
final class ApiAccount {

    private ApiAccount() {
    }

    static void register(Api api) {
        // GET /certification/index/<userId> shows the form; posting it submits name and ID number for review
        api.routes.put("certification/index/*", p -> page(api.users.get(s(p, "*")), p));
        // the staff's review: pass=1 approves, anything else refuses
        api.routes.put("certification/review", p -> {
            Map<String, String> u = api.users.get(s(p, "userId"));
            if (u == null || !"2:2".equals(u.get("cert"))) return fail("没有待审核的实名信息");
            u.put("cert", "1".equals(s(p, "pass")) ? "3:3" : "3:4");
            return ok(m("cert", u.get("cert")));
        });
    }

    private static String page(Map<String, String> u, Map<String, String> p) {
        if (u == null) return html("用户不存在");
        String msg = "";
        if (p.containsKey("idCard")) {
            if (s(p, "accountName").trim().isEmpty() || !s(p, "idCard").matches("\\d{17}[\\dXx]")) {
                msg = "<p>姓名或身份证号码有误</p>";
            } else if (!"2:2".equals(u.get("cert")) && !"3:3".equals(u.get("cert"))) {
                u.put("name", s(p, "accountName").trim());
                u.put("idCard", s(p, "idCard").toUpperCase());
                u.put("cert", "2:2");
            }
        }
        if ("2:2".equals(u.get("cert"))) return html("您的实名认证信息已提交，请耐心等待工作人员审核");
        if ("3:3".equals(u.get("cert"))) return html("您已实名");
        return html("实名认证" + msg + "<form method=\"post\"><input name=\"accountName\" placeholder=\"姓名\">"
                + "<input name=\"idCard\" placeholder=\"身份证号码\"><button>提交</button></form>");
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }
}
