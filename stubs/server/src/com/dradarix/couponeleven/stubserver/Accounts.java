/*
 * Accounts: part of StubServer, the stand-in for the app's server written for this project.
 * Sign-in (phone + password, SMS code, WeChat ids, legacy tokens), registration with an inviter's
 * code, profile, tags, team, daily check-in and the coupon tribe, all kept in the in-memory state.
 */
package com.dradarix.couponeleven.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static com.dradarix.couponeleven.stubserver.StubServer.*;

final class Accounts {

    static void register() {
        // ---- SMS codes
        route("app/sendCode", r -> ok(sent(sendCode(r.need("mobile", "请输入手机号")))));
        legacy("app/Send/sendInfo", r -> {
            String m = r.need("mobile", "请输入手机号");
            if (by("users", "mobile", m) != null) throw fail("该手机号已注册");
            return lok(sent(sendCode(m)));
        });
        legacy("app/Send/sendCodeLogin", r -> {
            String m = r.need("mobile", "请输入手机号");
            if (by("users", "mobile", m) == null) throw fail("该手机号未注册");
            return lok(sent(sendCode(m)));
        });

        // ---- new API sign-in / registration
        route("app/pwdLogin", r -> ok(bindBean(pwdUser(r.s("mobile"), r.s("password")))));
        route("app/updatePassword", r -> {
            JsonObject u = registered(r.s("mobile"));
            checkCode(r.s("mobile"), r.s("code"));
            u.addProperty("password", r.need("password", "请输入新密码"));
            return ok(bindBean(u));
        });
        route("app/wxLogin", r -> {
            JsonObject u = wxUser(r.s("openId"), r.s("unionId"));
            if (u == null) throw new Fail(502, "该微信未注册");
            return ok(bindBean(u));
        });
        route("app/register", r -> {
            JsonObject parent = by("users", "requestcode", r.need("code", "请输入邀请码"));
            if (parent == null) throw fail("邀请码不存在");
            if (r.s("openId").isEmpty() && r.s("unionId").isEmpty()) throw fail("微信信息缺失");
            if (wxUser(r.s("openId"), r.s("unionId")) != null) throw fail("该微信已注册");
            JsonObject u = newUser("", "", s(parent, "id"));
            wx(u, r);
            return ok(bindBean(u));
        });
        route("app/bind", r -> {
            String m = r.need("mobile", "请输入手机号");
            checkCode(m, r.s("code"));
            JsonObject u = by("users", "mobile", m);
            JsonObject other = wxUser(r.s("openId"), r.s("unionId"));
            if (other != null && other != u) throw fail("该微信已绑定其他账号");
            if (u == null) u = newUser(m, "", "");
            else if (!s(u, "unionId").isEmpty() && !s(u, "unionId").equals(r.s("unionId"))) throw fail("该手机号已绑定其他微信");
            wx(u, r);
            return ok(bindBean(u));
        });
        route("app/inform", r -> { registered(r.s("mobile")); return ok("ok"); });

        // ---- legacy sign-in (token in the param JSON)
        legacy("app/Member/passLogin", r -> lok(tokenBean(pwdUser(r.s("mobile"), r.s("pwd")))));
        legacy("app/Member/codeLogin", r -> {
            JsonObject u = registered(r.s("mobile"));
            checkCode(r.s("mobile"), r.s("code"));
            return lok(tokenBean(u));
        });
        legacy("app/Member/register", r -> {
            JsonObject parent = by("users", "requestcode", r.need("requestcode", "请输入邀请码"));
            if (parent == null) throw fail("邀请码不存在");
            String m = r.need("mobile", "请输入手机号");
            if (by("users", "mobile", m) != null) throw fail("该手机号已注册");
            checkCode(m, r.s("code"));
            return lok(tokenBean(newUser(m, r.need("pwd", "请输入密码"), s(parent, "id"))));
        });
        legacy("app/Send/freshToken", r -> {
            String uid = TOKENS.remove(r.s("token"));
            if (uid == null) throw new Fail(5, "登录已失效，请重新登录");
            return lok(tokenBean(user(uid)));
        });
        legacy("app/Seller/logout", r -> {
            if (TOKENS.remove(r.s("token")) == null) throw new Fail(10, "token已失效");
            return lok("退出成功");
        });

        // ---- profile
        route("app/user/getInfo", r -> ok(center(user(r), r)));
        route("app/user/bind", r -> {
            JsonObject u = user(r);
            JsonObject other = wxUser(r.s("openId"), r.s("unionId"));
            if (other != null && other != u) throw fail("该微信已绑定其他账号");
            wx(u, r);
            return ok("绑定成功");
        });
        route("app/user/updateUser", r -> {
            JsonObject u = user(r);
            if (!r.s("mobile").isEmpty()) {
                checkCode(r.s("mobile"), r.s("code"));
                JsonObject other = by("users", "mobile", r.s("mobile"));
                if (other != null && other != u) throw fail("该手机号已被占用");
                u.addProperty("mobile", r.s("mobile"));
            }
            if (!r.s("headimgurl").isEmpty()) u.addProperty("headimgurl", r.s("headimgurl"));
            if (!r.s("nickName").isEmpty()) u.addProperty("nickName", r.s("nickName"));
            return ok("修改成功");
        });
        route("app/user/updatePassword", r -> {
            JsonObject u = user(r);
            if (!s(u, "mobile").equals(r.s("mobile"))) throw fail("手机号与账号不符");
            checkCode(r.s("mobile"), r.s("code"));
            u.addProperty("password", r.need("password", "请输入新密码"));
            return ok("修改成功");
        });
        route("app/user/getUserIsCorrect", r -> {
            JsonObject u = user(r);
            if (!s(u, "mobile").equals(r.s("mobile"))) throw fail("手机号与账号不符");
            checkCode(r.s("mobile"), r.s("code"));
            return ok("验证成功");
        });
        route("app/fileUpload/base64Save", r -> {
            String b64 = r.raw.substring(r.raw.indexOf(',') + 1).trim();
            if (b64.startsWith("\"")) b64 = b64.replace("\"", "");
            byte[] img;
            try { img = Base64.getMimeDecoder().decode(b64); } catch (IllegalArgumentException e) { throw fail("图片格式错误"); }
            if (img.length == 0) throw fail("图片为空");
            String path = "/upload/" + (UPLOADS.size() + 1) + ".jpg";
            UPLOADS.put(path.substring(1), img);
            return ok(path);
        });
        route("revision/zero/judgeIsNew", r -> {
            JsonObject u = user(r);
            for (JsonObject o : all("orders")) if (s(o, "sellerid").equals(s(u, "id"))) throw new Fail(502, "您已不是新用户");
            return ok("新用户");
        });

        // ---- Taobao authorisation: the auth page issues a code, bandRealtion consumes it
        route("app/authorization/getAuthUrl", r -> {
            JsonObject u = user(r);
            if (!s(u, "relationId").isEmpty()) throw new Fail(502, "已授权");
            return ok("{base}/taobao/oauth/authorize?state=" + s(u, "id"));
        });
        page("taobao/oauth/authorize", r -> {
            JsonObject u = user(r.s("state"));
            // Unlike Taobao's authorisation page, which asks the user to sign in and consent
            // before redirecting, this page issues a code at once, with no screen in between, and
            // always redirects to the same local address on port 12345.
            String code = token().substring(0, 12);
            AUTH_CODES.put(code, s(u, "id"));
            return new Raw(302, "text/plain", new byte[0], "http://127.0.0.1:12345/?code=" + code + "&state=" + s(u, "id"));
        });
        route("app/authorization/bandRealtion", r -> {
            JsonObject u = user(r);
            if (!s(u, "id").equals(AUTH_CODES.remove(r.s("code")))) throw fail("授权码无效");
            // The relation id comes from the user's id instead of being assigned by Taobao's
            // publisher registration: user 7 gets 2300000007.
            u.addProperty("relationId", String.valueOf(2300000000L + (long) d(u, "id")));
            return ok(o("isTrue", true, "relationId", s(u, "relationId")));
        });

        // ---- tags
        route("app/user/tag/getAll", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject t : all("tags")) {
                JsonObject c = pick(t, "id,name,isIsRadio");
                c.addProperty("parentId", "0");
                c.addProperty("createTime", "");
                JsonArray sons = new JsonArray();
                boolean any = false;
                for (JsonElement e : t.getAsJsonArray("sons")) {
                    JsonObject son = pick(e.getAsJsonObject(), "id,name");
                    boolean on = has(u, "tagIds", s(son, "id"));
                    any |= on;
                    son.addProperty("parentId", s(t, "id"));
                    son.addProperty("createTime", "");
                    son.addProperty("checked", on);
                    sons.add(son);
                }
                c.addProperty("checked", any);
                c.add("sons", sons);
                out.add(c);
            }
            return ok(out);
        });
        route("app/user/tag/saveTag", r -> {
            JsonObject u = user(r);
            JsonArray ids = new JsonArray();
            try {
                for (JsonElement e : JsonParser.parseString(r.s("tagids")).getAsJsonArray()) {
                    if (!tagExists(e.getAsString())) throw fail("标签不存在");
                    ids.add(e.getAsString());
                }
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw fail("标签格式错误");
            }
            u.add("tagIds", ids);
            return ok("保存成功");
        });

        // ---- team
        route("app/user/team/getUserInfo", r -> {
            JsonObject u = user(r);
            JsonObject p = by("users", "id", s(u, "parentId"));
            return ok(o("directlyUnderCount", downline(s(u, "id"), false).size(), "recommendCount", recommended(s(u, "id")).size(),
                    "parentNickName", p == null ? "" : s(p, "nickName"), "nickName", s(u, "nickName"), "headimgurl", s(u, "headimgurl")));
        });
        route("app/user/team/getPage", r -> {
            JsonObject u = user(r);
            String type = r.s("type");
            List<JsonObject> l = "RECOMMEND".equals(type) ? recommended(s(u, "id")) : downline(s(u, "id"), !"DIRECTLY_UNDER".equals(type));
            if ("2".equals(r.s("searchType")) && !r.s("levelType").isEmpty()) l.removeIf(m -> n(m, "gradeId") != (int) d(r.s("levelType")) + 1); // levelType 1 VIP, 2 SVIP
            Comparator<JsonObject> c = "1".equals(r.s("searchType"))
                    ? Comparator.comparingInt(m -> downline(s(m, "id"), false).size())
                    : Comparator.comparing(m -> s(m, "createTime"));
            boolean desc = "1".equals(r.s("searchType")) ? "1".equals(r.s("juniorType")) : !"0".equals(r.s("timeType"));
            l.sort(desc ? c.reversed() : c);
            return ok(page(members(l), r, 15));
        });
        route("app/user/team/searchPage", r -> {
            JsonObject u = user(r);
            String k = r.s("keyword");
            List<JsonObject> l = downline(s(u, "id"), true);
            l.removeIf(m -> !s(m, "nickName").contains(k) && !s(m, "mobile").contains(k));
            return ok(page(members(l), r, 15));
        });

        // ---- daily check-in and coupon tribe
        route("app/couponWorkshop/getSignInInfo", r -> {
            JsonObject u = user(r);
            List<JsonObject> top = all("users");
            top.sort(Comparator.comparingDouble((JsonObject m) -> d(m, "couponForce")).reversed());
            JsonArray users = new JsonArray();
            for (JsonObject m : top.subList(0, Math.min(10, top.size()))) users.add(pick(m, "nickName,headimgurl,couponForce"));
            return ok(o("couponForce", s(u, "couponForce"), "lastSignInDay", s(u, "lastSignInDay"), "continuousDay", streak(u), "users", users));
        });
        route("app/couponWorkshop/signIn", r -> {
            JsonObject u = user(r);
            String last = s(u, "lastSignInDay");
            if (last.startsWith(day(0))) throw fail("今天已经签到过了");
            int streak = last.startsWith(day(-1)) ? n(u, "continuousDay") + 1 : 1;
            int pts = Math.min(streak, 7); // the day of the run, as CheckInSuccessDialog shows it (+N券力值)
            u.addProperty("continuousDay", streak);
            u.addProperty("lastSignInDay", now());
            u.addProperty("couponForce", String.valueOf((long) d(u, "couponForce") + pts));
            record(u, "forceRecords", String.valueOf(pts), "每日签到");
            JsonArray dia = u.getAsJsonArray("diamonds");
            int idx = 0;
            for (JsonElement e : dia) idx = Math.max(idx, (int) d(s(e.getAsJsonObject(), "index")) + 1);
            dia.add(o("index", String.valueOf(idx), "value", String.format("%.5f", pts * d(s(db, "diamondRate")))));
            return ok("签到成功，获得" + pts + "券力");
        });
        route("app/couponWorkshop/getCouponKing", r -> {
            JsonObject u = user(r);
            return ok(o("couponForce", s(u, "couponForce"), "couponKing", s(u, "couponKing"), "list", u.get("diamonds")));
        });
        route("app/couponWorkshop/addCouponKing", r -> {
            JsonObject u = user(r);
            JsonArray dia = u.getAsJsonArray("diamonds");
            for (int i = 0; i < dia.size(); i++) {
                JsonObject dm = dia.get(i).getAsJsonObject();
                if (s(dm, "index").equals(r.s("index"))) {
                    dia.remove(i);
                    u.addProperty("couponKing", String.format("%.5f", d(u, "couponKing") + d(dm, "value")));
                    record(u, "kingRecords", s(dm, "value"), "领取券金");
                    return ok(s(dm, "value"));
                }
            }
            throw fail("该券金已领取");
        });
        route("app/couponWorkshop/getCouponKingRecordPage", r -> ok(records(user(r), "kingRecords", r)));
        route("app/couponWorkshop/getCouponForceRecordPage", r -> ok(records(user(r), "forceRecords", r)));
    }

    // ---------------------------------------------------------------- helpers

    static String sent(String code) { return "验证码已发送"; }

    static JsonObject registered(String mobile) {
        if (mobile.isEmpty()) throw fail("请输入手机号");
        JsonObject u = by("users", "mobile", mobile);
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    static JsonObject pwdUser(String mobile, String pwd) {
        JsonObject u = registered(mobile);
        if (pwd.isEmpty() || !pwd.equals(s(u, "password"))) throw fail("手机号或密码错误");
        return u;
    }

    static JsonObject wxUser(String openId, String unionId) {
        JsonObject u = by("users", "unionId", unionId);
        return u != null ? u : by("users", "openId", openId);
    }

    static void wx(JsonObject u, Req r) {
        for (String[] k : new String[][]{{"openId", "openId"}, {"unionId", "unionId"}, {"nickName", "nickName"}, {"headPic", "headimgurl"},
                {"sex", "sex"}, {"province", "province"}, {"city", "city"}})
            if (!r.s(k[0]).isEmpty()) u.addProperty(k[1], r.s(k[0]));
    }

    static JsonObject newUser(String mobile, String pwd, String parentId) {
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
            code = b.toString();
        } while (by("users", "requestcode", code) != null);
        JsonObject u = o("id", nextId("users"), "mobile", mobile, "password", pwd, "nickName",
                mobile.isEmpty() ? "新用户" : "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "headimgurl", "", "sex", "0",
                "province", "", "city", "", "requestcode", code, "parentId", parentId, "gradeId", 1, "relationId", "", "commissionRatio", "0.356",
                "openId", "", "unionId", "", "alipayName", "", "alipayAccount", "", "tagIds", new JsonArray(), "couponForce", "0",
                "couponKing", "0.00000", "lastSignInDay", "", "continuousDay", 0, "diamonds", new JsonArray(), "kingRecords", new JsonArray(),
                "forceRecords", new JsonArray(), "createTime", now());
        arr("users").add(u);
        return u;
    }

    static JsonObject bindBean(JsonObject u) {
        return o("id", s(u, "id"), "mobile", s(u, "mobile"), "requestcode", s(u, "requestcode"), "adzoneid", s(u, "relationId"),
                "sellerlevel", n(u, "gradeId"), "relation_id", s(u, "relationId"), "commissionRatio", s(u, "commissionRatio"));
    }

    static JsonObject tokenBean(JsonObject u) {
        String t = token();
        TOKENS.put(t, s(u, "id"));
        return o("id", s(u, "id"), "token", t, "isBindMobile", s(u, "mobile").isEmpty() ? 0 : 1, "type", s(u, "gradeId"),
                "adzoneid", s(u, "relationId"), "pdd_p_id", "", "adzone", o("siteid", "", "adzoneid", s(u, "relationId"), "pdd_p_id", ""));
    }

    /** The user a legacy token names; an unknown token asks for a fresh one (status 10). */
    static JsonObject tokenUser(String token) {
        String uid = TOKENS.get(token);
        if (uid == null) throw new Fail(10, "token已失效");
        return user(uid);
    }

    static JsonObject grade(JsonObject u) {
        JsonObject g = by("grades", "id", s(u, "gradeId"));
        return g == null ? o("id", n(u, "gradeId"), "name", "", "picUrl", "", "createTime", "") : g;
    }

    static JsonObject center(JsonObject u, Req r) {
        Money.Sums m = new Money.Sums(u);
        return o("alipay", s(u, "alipayAccount"), "mobile", s(u, "mobile"), "headimgurl", s(u, "headimgurl"), "nickName", s(u, "nickName"),
                "requestcode", s(u, "requestcode"), "grade", grade(u), "balance", m2(m.balance), "todayForecast", m2(m.forecast(0)),
                "sumForecast", m2(m.unsettled), "openid", s(u, "openId"), "unionId", s(u, "unionId"), "relation_id", s(u, "relationId"),
                "commissionRatio", s(u, "commissionRatio"), "noSettleIncome", m2(m.unsettled), "alreadySettleIncome", m2(m.settled),
                "banners", db.getAsJsonObject("home").get("meBanners"));
    }

    static boolean tagExists(String id) {
        for (JsonObject t : all("tags")) for (JsonElement e : t.getAsJsonArray("sons")) if (s(e.getAsJsonObject(), "id").equals(id)) return true;
        return false;
    }

    /** Direct invitees, or (whole) every member below the user. */
    static List<JsonObject> downline(String id, boolean whole) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : all("users"))
            if (s(m, "parentId").equals(id)) {
                out.add(m);
                if (whole) out.addAll(downline(s(m, "id"), true));
            }
        return out;
    }

    /** The levels below the user's direct invitees: the whole downline without the direct ones. */
    static List<JsonObject> recommended(String id) {
        List<JsonObject> out = downline(id, true);
        out.removeAll(downline(id, false));
        return out;
    }

    static List<JsonObject> members(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : l) {
            JsonObject p = by("users", "id", s(m, "parentId"));
            out.add(o("createTime", s(m, "createTime"), "grade", s(grade(m), "name"), "headimgurl", s(m, "headimgurl"), "mobile", mask(s(m, "mobile")),
                    "nickName", s(m, "nickName"), "junior", String.valueOf(downline(s(m, "id"), false).size()), "parentName", p == null ? "" : s(p, "nickName")));
        }
        return out;
    }

    /** The current run of days: it lapses when neither today nor yesterday was a check-in. */
    static int streak(JsonObject u) {
        String last = s(u, "lastSignInDay");
        return last.startsWith(day(0)) || last.startsWith(day(-1)) ? n(u, "continuousDay") : 0;
    }

    static void record(JsonObject u, String key, String value, String explain) {
        JsonArray a = u.getAsJsonArray(key);
        a.add(o("id", a.size() + 1, "userId", (long) d(u, "id"), "value", value, "explain", explain, "createTime", now()));
    }

    static JsonObject records(JsonObject u, String key, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("userId", (long) d(u, "id"));
            l.add(c);
        }
        l.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        return page(l, r, 10);
    }

}
