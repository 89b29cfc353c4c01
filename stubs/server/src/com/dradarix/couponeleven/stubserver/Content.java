/*
 * Content: part of StubServer, the stand-in for the app's server written for this project.
 * Articles (headline / college) with their share counts, invite posters and links, share records
 * and their pages, uploads, feedback and the FAQ.
 */
package com.dradarix.couponeleven.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.dradarix.couponeleven.stubserver.StubServer.*;

final class Content {

    /**
     * Registers each handler of this part with route, legacy or page; each lambda gets the request
     * r and either returns a reply or throws what fail() builds.
     */
    static void register() {
        route("app/article/getBanner", r -> ok(Goods.current(arr("articleBanners"))));
        route("app/article/getPage", r -> {
            String type = r.s("type");
            // Pages the matching articles ten to a page, then swaps the records for article()
            // views, so the client gets a fixed field set rather than the stored objects.
            JsonObject pg = page(articles(type), r, 10);
            JsonArray recs = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("records")) recs.add(article(e.getAsJsonObject(), r));
            pg.add("records", recs);
            return ok(pg);
        });
        legacy("app/Article/listInfo", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : page(articles(r.s("type")), r, 10).getAsJsonArray("records")) {
                JsonObject a = e.getAsJsonObject();
                // The older list uses lower-case keys such as createtime, keeps num and itemid as
                // strings, sends an empty couponid and puts the records under list with no paging
                // fields.
                list.add(o("id", s(a, "id"), "title", s(a, "title"), "content", s(a, "content"), "itemid", s(a, "itemid"), "couponid", "",
                        "num", s(a, "num"), "createtime", s(a, "createTime"), "goodsinfo", goodsinfo(a)));
            }
            return lok(o("list", list));
        });
        // Counted by the article the request names: phone login stores no legacy token to send.
        legacy("app/Article/share", r -> {
            JsonObject a = by("articles", "id", r.need("id", "缺少文章"));
            if (a == null) throw fail("文章不存在");
            // num is kept as a string: it is read as a number, truncated, raised by one and
            // written back, so "41" becomes "42".
            a.addProperty("num", String.valueOf((long) d(a, "num") + 1));
            arr("shareLog").add(o("articleId", s(a, "id"), "time", now()));
            return lok(s(a, "num"));
        });
        route("app/article/shareDay", r -> {
            JsonObject u = user(r);
            // One shareDays entry per user and day(0) value: a second share on that day replies
            // with the already-shared message and adds nothing.
            for (JsonObject l : all("shareDays")) if (s(l, "userId").equals(s(u, "id")) && s(l, "day").equals(day(0))) return ok("今日已分享");
            arr("shareDays").add(o("userId", s(u, "id"), "day", day(0)));
            return ok("分享成功");
        });

        // ---- invite
        route("app/share/getPoster", r -> {
            JsonObject u = user(r);
            JsonArray ps = new JsonArray();
            for (JsonObject p : all("posters")) if (p.get("display").getAsBoolean()) ps.add(p);
            return ok(o("code", s(u, "requestcode"), "url", invite(u), "posters", ps));
        });
        route("app/share/shareApp", r -> ok(invite(user(r))));
        page("share/register", r -> {
            // The user is found by the invite code that invite() puts in the link; an unknown code
            // still gives a page, not an error reply.
            JsonObject u = by("users", "requestcode", r.s("code"));
            if (u == null) return Raw.html("邀请码不存在", "<p>请向好友确认邀请码</p>");
            return Raw.html("邀请你一起省钱", "<p>" + s(u, "nickName") + " 邀请你注册</p><p class=\"code\">邀请码：" + s(u, "requestcode") + "</p>");
        });

        // ---- share records
        H save = r -> {
            JsonObject rec = new JsonObject();
            for (String k : r.p.keySet()) if (!k.equals("sign") && !k.equals("timestamp")) rec.addProperty(k, r.s(k));
            if (r.s("title").isEmpty()) throw fail("缺少分享内容");
            String id = nextId("shares");
            rec.addProperty("id", id);
            rec.addProperty("createTime", now());
            arr("shares").add(rec);
            return ok("{base}/share/item?id=" + id);
        };
        route("app/share/saveData", save);
        route("app/share/save", save);
        page("share/item", r -> {
            JsonObject rec = by("shares", "id", r.s("id"));
            if (rec == null) return Raw.html("分享不存在", "");
            return Raw.html(esc(s(rec, "title")), "<img src=\"" + esc(s(rec, "imgPath")) + "\"><p class=\"price\">券后价 ¥" + esc(s(rec, "newPrice"))
                    + "</p><p>原价 ¥" + esc(s(rec, "oldPrice").isEmpty() ? s(rec, "reservePrice") : s(rec, "oldPrice")) + "</p><p class=\"tpwd\">复制口令 "
                    + esc(s(rec, "code")) + " 打开淘宝</p>");
        });

        // ---- uploads, feedback, FAQ
        route("app/fileUpload/singleSaveAll", r -> {
            List<String> paths = new ArrayList<>();
            String ct = r.type;
            int b = ct.indexOf("boundary=");
            if (b < 0) throw fail("请选择图片");
            // From a content type like multipart/form-data; boundary="abc" this takes the text
            // after boundary= (nine characters), drops quotes and anything after a semicolon, and
            // prefixes two dashes, giving --abc.
            String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0];
            // ISO-8859-1 maps each byte to one char and back, so the image bytes pass through the
            // split and the getBytes below unchanged.
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                // Skips parts with no blank line after their headers, such as the preamble and the
                // closing --, and parts whose field is not files.
                if (h < 0 || !part.substring(0, h).contains("name=\"files\"")) continue;
                String data = part.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                // Names follow the count of stored uploads, so the first is upload/1.jpg whatever
                // the file's type; the reply lists them with a leading slash.
                String path = "upload/" + (UPLOADS.size() + 1) + ".jpg";
                UPLOADS.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
                paths.add("/" + path);
            }
            if (paths.isEmpty()) throw fail("请选择图片");
            return ok(paths);
        });
        route("app/problemFeedback/add", r -> {
            JsonObject u = user(r);
            arr("feedback").add(o("id", nextId("feedback"), "userId", s(u, "id"), "content", r.need("content", "请填写反馈内容"), "imgs", r.s("imgs"), "createTime", now()));
            return ok("提交成功");
        });
        route("app/user/faq/getAll", r -> ok(arr("faq")));

        // ---- pages the seeded links lead to
        page("page/guide", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject a : articles("ACADEMY")) b.append(s(a, "title")).append(s(a, "content"));
            return Raw.html("新手指南", b.toString());
        });
        page("page/activity", r -> {
            StringBuilder b = new StringBuilder();
            // Lists goods passing Goods.tb whose fav matches the favoritesId of the first
            // favorites entry, so this page needs at least one favorite stored.
            for (JsonObject g : Goods.find(g -> Goods.tb(g) && has(g, "fav", s(arr("favorites").get(0).getAsJsonObject(), "favoritesId"))))
                b.append("<p>").append(s(g, "title")).append(" ¥").append(m2(Goods.fin(g))).append("</p>");
            return Raw.html(s(db.getAsJsonObject("home").getAsJsonObject("alipayLink"), "name"), b.toString());
        });
    }

    /**
     * An empty type selects every article; otherwise either articleType or academyType may match.
     * The sort is stable, so equal displayorder keeps stored order.
     */
    static List<JsonObject> articles(String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : all("articles")) if (type.isEmpty() || type.equals(s(a, "articleType")) || type.equals(s(a, "academyType"))) l.add(a);
        l.sort(Comparator.comparingInt((JsonObject a) -> n(a, "displayorder")));
        return l;
    }

    /** The article's goods as the TaobaoGoodBean JSON text the client parses (links without scheme). */
    static String goodsinfo(JsonObject a) {
        // Gives an empty string, not null, when no goods row has the article's itemid, so both
        // article views carry goodsinfo as text.
        JsonObject g = by("goods", "id", s(a, "itemid"));
        return g == null ? "" : GSON.toJson(Goods.bean(g, "0.356", 100, true));
    }

    static JsonObject article(JsonObject a, Req r) {
        JsonObject x = pick(a, "academyType,articleType,author,content,createTime,discription,id,num,title");
        x.addProperty("couponid", "");
        x.addProperty("displayorder", n(a, "displayorder"));
        x.addProperty("enabled", true);
        x.addProperty("goodsinfo", goodsinfo(a));
        x.addProperty("isLike", 0);
        x.addProperty("itemid", (long) d(a, "itemid"));
        x.addProperty("likeNum", n(a, "likeNum"));
        x.addProperty("thumb", "");
        return x;
    }

    static String invite(JsonObject u) { return "{base}/share/register?code=" + s(u, "requestcode"); }

    /**
     * & is replaced first, so the entities made by the later replacements are not escaped again:
     * <a&b> becomes &lt;a&amp;b&gt;. Escaping the double quote stops a value ending the quoted src
     * attribute in share/item.
     */
    static String esc(String v) { return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
