/*
 * Goods: part of StubServer, the stand-in for the app's server written for this project.
 * One goods store (Taobao/Tmall, JD, PDD) rendered in each shape the app reads; search by keyword
 * and class, sorting and paging; categories, selections, flash-sale slots, brands, themes; share
 * links and favourites per user; and the outside item/coupon pages the app opens.
 */
package com.dradarix.couponeleven.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.dradarix.couponeleven.stubserver.StubServer.*;

final class Goods {

    static void register() {
        // ---- classes
        route("app/index/getClazz", r -> ok(classes("home", "0")));
        route("revision/indexAndroidPage/getFirstClassify", r -> {
            // the home tab strip: the curated page first (HomeFactory shows position 0 as it), then the classes
            JsonArray l = new JsonArray();
            l.add(home().get("curated"));
            l.addAll(classes("home", "0"));
            return ok(l);
        });
        route("revision/indexPage/getSecondClassify", r -> ok(classes("home", r.need("firstId", "缺少分类"))));
        route("revision/indexPage/get24HClassfy", r -> ok(classes("hot24", "0")));
        route("app/jdGoods/getClazz", r -> ok(classes("jd", "0")));
        route("app/goods/getClazz", r -> ok(classes("pdd", "0")));
        route("revision/wantToBuy/getBrandClassfy", r -> ok(o("images", "/img/brand_top.jpg", "brandClassfy", classes("brand", "0"))));
        legacy("app/Category/showCategory", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement c : classes("home", "0")) l.add(pick(c.getAsJsonObject(), "id,name"));
            return lok(o("list", l));
        });
        legacy("app/Category/showSecondCategory", r -> {
            JsonObject parent = by("classes", "id", r.need("id", "缺少分类"));
            if (parent == null) throw fail("分类不存在");
            JsonArray l = new JsonArray();
            for (JsonElement c : classes("home", r.s("id"))) {
                JsonObject x = pick(c.getAsJsonObject(), "id,name");
                x.addProperty("advimg", s(c.getAsJsonObject(), "images"));
                l.add(x);
            }
            return lok(o("name", s(parent, "name"), "list", l));
        });

        // ---- home
        route("app/index/getBase", r -> ok(homeBase()));
        route("revision/indexAndroidPage/getNewBase", r -> ok(homeBase()));
        route("app/index/getTopBanner", r -> ok(current(home().getAsJsonArray("topBanner"))));
        route("app/index/getAlipayLink", r -> ok(home().get("alipayLink")));
        route("app/index/getBroadcast", r -> ok(broadcasts()));
        route("revision/indexPage/getBobo", r -> ok(broadcasts()));
        route("app/item/getHotKeyword", r -> ok(first(db.getAsJsonArray("hotKeywords"), r.i("num", 10))));

        // ---- Taobao lists
        route("app/index/getFavoritesItemPage", r -> ok(recordPage(find(g -> tb(g) && has(g, "fav", r.need("favoritesId", "缺少选品库"))), r)));
        route("revision/indexPage/getSpikeProduct", r -> ok(recordPage(find(g -> tb(g) && has(g, "fav", r.need("favoriteId", "缺少场次"))), r)));
        route("app/item/findPageByKeyword", Goods::search);
        route("revision/indexPage/getClassifyProduct", Goods::search);
        route("app/index/getTaobaoTablePage", r -> {
            JsonObject pg = page(sorted(find(Goods::tb), "total_sales", false), r, 10);
            JsonArray recs = new JsonArray(), beans = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("records")) { recs.add(table(e.getAsJsonObject())); beans.add(bean(e.getAsJsonObject(), ratio(r), 1, false)); }
            return ok(o("records", recs, "recordss", beans));
        });
        route("app/user/getRecommendPage", r -> {
            JsonObject u = by("users", "id", r.s("userId"));
            List<JsonObject> l = find(g -> tb(g) && g.get("rec").getAsBoolean() && (u == null || collect(s(u, "id"), s(g, "id")) == null));
            JsonObject pg = page(l, r, 10);
            JsonArray recs = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("records")) recs.add(recommend(e.getAsJsonObject()));
            return ok(o("records", recs));
        });
        route("revision/indexPage/getHotSale", r -> {
            String cid = r.s("cid");
            List<JsonObject> l = sorted(find(g -> tb(g) && (cid.isEmpty() || cid.equals("0") || has(g, "cls", cid))), "total_sales", false);
            return ok(hdkPage(l, r.i("minId", 1), r.i("back", 10)));
        });
        route("revision/wantToBuy/specialTheme", r -> {
            if (by("themes", "id", r.need("id", "缺少专题")) == null) throw fail("专题不存在");
            return ok(hdkPage(find(g -> has(g, "themes", r.s("id"))), 1, 100));
        });
        route("revision/wantToBuy/supSpecialTheme", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : all("themes")) {
                JsonObject x = t.deepCopy();
                x.addProperty("activity_start_time", secs(s(t, "activity_start_time")));
                x.addProperty("activity_end_time", secs(s(t, "activity_end_time")));
                data.add(x);
            }
            return ok(o("code", "1", "data", data, "msg", "SUCCESS"));
        });
        route("revision/wantToBuy/goodsSpecial", r -> {
            List<JsonObject> subs = all("subjects");
            int no = Math.max(1, r.i("minId", 1)), size = 2;
            JsonArray data = new JsonArray();
            for (int i = (no - 1) * size; i < Math.min(subs.size(), no * size); i++) {
                JsonObject sj = subs.get(i), x = pick(sj, "activity_end_time,activity_start_time,content,copy_text,name,share_times,show_text,subject_id");
                JsonArray items = new JsonArray();
                for (JsonElement id : sj.getAsJsonArray("items")) items.add(hdk(by("goods", "id", id.getAsString())));
                x.addProperty("activity_start_time", secs(s(sj, "activity_start_time")));
                x.addProperty("activity_end_time", secs(s(sj, "activity_end_time")));
                x.add("item_data", items);
                data.add(x);
            }
            return ok(o("code", "1", "data", data, "min_id", String.valueOf(no + 1), "msg", "SUCCESS"));
        });
        route("revision/wantToBuy/circleOfFriends", r -> {
            List<JsonObject> cs = all("circles");
            int no = Math.max(1, r.i("minId", 1)), size = 10;
            JsonArray data = new JsonArray();
            for (int i = (no - 1) * size; i < Math.min(cs.size(), no * size); i++) {
                JsonObject c = cs.get(i), g = by("goods", "id", s(c, "itemid"));
                data.add(o("comment", s(c, "comment"), "content", s(c, "content"), "copy_comment", s(c, "comment"), "copy_content", s(c, "content") + "\n" + s(g, "title"),
                        "couponmoney", cpn(g), "couponurl", couponUrl(g), "dummy_click_statistics", s(c, "dummy_click_statistics"), "edit_id", s(c, "edit_id"),
                        "itemendprice", m2(fin(g)), "itemid", s(g, "id"), "itempic", pic(g), "itemprice", s(g, "price"), "itemtitle", s(g, "title"),
                        "show_comment", s(c, "comment"), "show_content", s(c, "content"), "show_time", String.valueOf(epoch(s(c, "show_time")) / 1000), "tkrates", s(g, "rate")));
            }
            return ok(o("code", "1", "data", data, "min_id", String.valueOf(no + 1), "msg", "SUCCESS"));
        });

        // ---- brands
        route("revision/wantToBuy/getBrand", r -> {
            String cat = r.s("brandcat");
            List<JsonObject> bs = new ArrayList<>();
            for (JsonObject b : all("brands")) if (cat.isEmpty() || cat.equals("0") || cat.equals(s(b, "brandcat"))) bs.add(b);
            int no = Math.max(1, r.i("minId", 1)), size = Math.max(1, r.i("back", 10));
            JsonArray data = new JsonArray();
            for (int i = (no - 1) * size; i < Math.min(bs.size(), no * size); i++) {
                JsonObject x = brand(bs.get(i));
                x.add("item", x.remove("items"));
                data.add(x);
            }
            return ok(o("code", "1", "data", data, "min_id", String.valueOf(no + 1), "msg", "SUCCESS"));
        });
        route("revision/wantToBuy/getSingleBrandInfor", r -> {
            JsonObject b = by("brands", "id", r.need("id", "缺少品牌"));
            if (b == null) throw fail("品牌不存在");
            return ok(o("image", "/img/brand" + s(b, "id") + "_top.jpg", "singleBrandInfor", o("code", "1", "data", List.of(brand(b)), "min_id", "2", "msg", "SUCCESS")));
        });

        // ---- JD / PDD
        route("app/jdGoods/getPage", r -> {
            List<JsonObject> l = find(g -> "JD".equals(s(g, "pf")) && matches(g, r.s("keyword")));
            JsonObject pg = page(l, r, 10);
            JsonArray recs = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("records")) recs.add(jd(e.getAsJsonObject()));
            pg.add("records", recs);
            return ok(pg);
        });
        route("app/jdGoods/createCouponlink", r -> ok(jdLink(r, true)));
        route("app/jdGoods/createWxlink", r -> ok(jdLink(r, false)));
        route("app/goods/findPage", r -> {
            String cat = r.s("catId"), kw = r.s("keyword"), gid = r.s("goodsId");
            List<JsonObject> l = find(g -> "PDD".equals(s(g, "pf")) && (gid.isEmpty() || gid.equals(s(g, "id")))
                    && (cat.isEmpty() || cat.equals("0") || inClass(g, c -> cat.equals(s(c, "value")))) && matches(g, kw));
            String st = r.s("sortType");
            if (st.equals("6")) l = sorted(l, "total_sales", false);
            else if (st.equals("3")) l = sorted(l, "price", true);
            JsonObject pg = page(l, r, 10);
            JsonArray recs = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("records")) recs.add(pdd(e.getAsJsonObject()));
            pg.add("records", recs);
            return ok(pg);
        });
        route("app/goods/getGoodsDetails", r -> {
            JsonArray out = new JsonArray();
            JsonObject g = by("goods", "id", r.s("id"));
            if (g != null && "PDD".equals(s(g, "pf"))) {
                JsonObject x = pdd(g);
                x.addProperty("cat_id", x.remove("category_id").getAsString());
                out.add(x);
            }
            return ok(out);
        });
        route("app/goods/createPromotionUrl", r -> {
            JsonObject u = user(r), g = by("goods", "id", r.need("goodsId", "缺少商品"));
            if (g == null || !"PDD".equals(s(g, "pf"))) throw fail("商品不存在");
            // Every URL field of PDD's promotion-link result points to the same local goods page,
            // and we_app_info is null, whereas PDD's service returns distinct short, long and
            // mini-program links.
            String url = "{base}/pdd/goods?id=" + s(g, "id") + "&uid=" + s(u, "id");
            return ok(o("goods_promotion_url_list", List.of(o("mobile_short_url", url, "mobile_url", url, "short_url", url, "url", url,
                    "we_app_info", null, "we_app_web_view_short_url", url, "we_app_web_view_url", url))));
        });

        // ---- Taobao password (tpwd)
        route("app/item/createTbkTpwd", r -> ok(tpwd(r.need("url", "缺少链接"), r.s("userId"))));
        legacy("app/TaobaoItem/word", r -> lok(o("list", o("request_id", token().substring(0, 10), "data", o("model", tpwd(r.need("url", "缺少链接"), r.s("userId")))))));

        // ---- legacy lists
        legacy("app/TaobaoItem/optional", r -> {
            String w = r.s("words"), rank = r.s("rank");
            List<JsonObject> l = find(g -> tb(g) && matches(g, w) && (!"1".equals(r.s("iscoupon")) || !cpn(g).equals("0")));
            if (!rank.isEmpty()) l = sorted(l, rank.equals("1") ? "total_sales" : "rate", "2".equals(r.s("sort")));
            JsonArray beans = new JsonArray();
            for (JsonElement e : page(l, r, 10).getAsJsonArray("records")) beans.add(bean(e.getAsJsonObject(), "0.356", 1, false));
            if (beans.size() == 0) throw fail("调用出错，请重新尝试");
            return lok(o("list", o("result_list", o("map_data", beans)), "couponGood", null));
        });
        legacy("app/TaobaoItem/itemLibrary", r -> {
            String fav = r.s("favoriteid");
            JsonArray beans = new JsonArray();
            for (JsonElement e : page(find(g -> tb(g) && (fav.isEmpty() || has(g, "fav", fav))), r, 10).getAsJsonArray("records"))
                beans.add(bean(e.getAsJsonObject(), "0.356", 1, false));
            return lok(o("list", o("results", o("uatm_tbk_item", beans))));
        });
        legacy("app/Banner/index", r -> {
            JsonArray libs = new JsonArray(), pics = new JsonArray(), cats = new JsonArray();
            boolean firstLib = true;
            for (JsonObject f : all("favorites")) {
                JsonArray beans = new JsonArray();
                for (JsonObject g : find(g -> tb(g) && has(g, "fav", s(f, "favoritesId")))) beans.add(bean(g, "0.356", 1, false));
                libs.add(o("id", s(f, "id"), "bannername", s(f, "name"), "cate", "", "thumb", "", "favoriteid", s(f, "favoritesId"),
                        "goods", o("results", o("uatm_tbk_item", beans)), "first", firstLib));
                firstLib = false;
            }
            for (JsonElement b : current(home().getAsJsonArray("topBanner"))) pics.add(legacyBanner(b.getAsJsonObject()));
            for (JsonElement b : home().getAsJsonArray("labels")) cats.add(legacyBanner(b.getAsJsonObject()));
            return lok(o("list", o("goodsLibrary", libs, "picture", pics, "category", cats), "types", new JsonArray(), "part2", new JsonArray(),
                    "part4", new JsonArray(), "part5", new JsonArray(), "selectedGoods", libs.size() > 0 ? libs.get(0) : null,
                    "todayCheap", pics.size() > 0 ? pics.get(0) : null));
        });
        legacy("app/Banner/setEarn", r -> lok(o("list", arr("earnSettings"))));

        // ---- favourites
        route("app/collect/getPage", r -> {
            JsonObject u = user(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : all("collects")) if (s(c, "userId").equals(s(u, "id"))) l.add(snap(c));
            l.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
            JsonObject pg = page(l, r, 10);
            JsonArray beans = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("records")) beans.add(collectBean(e.getAsJsonObject(), s(u, "commissionRatio")));
            return ok(o("records", pg.get("records"), "recordss", beans, "total", l.size(), "limit", pg.get("limit").getAsString()));
        });
        route("app/collect/save", r -> {
            JsonObject u = user(r);
            String id = r.need("numIid", "缺少商品");
            JsonObject c = collect(s(u, "id"), id);
            if ("false".equals(r.s("isAdd"))) {
                if (c == null) throw fail("未收藏该商品");
                arr("collects").remove(c);
                return ok("已取消收藏");
            }
            if (c == null) arr("collects").add(c = o("id", nextId("collects"), "userId", s(u, "id"), "numIid", id, "createTime", now()));
            for (String k : COLLECT_FIELDS.split(",")) if (r.p.containsKey(k)) c.addProperty(k, r.s(k));
            return ok("收藏成功");
        });
        route("app/collect/haveCollect", r -> ok(collect(user(r).get("id").getAsString(), r.s("numIid")) != null));
        route("app/collect/delete", r -> {
            JsonObject c = by("collects", "id", r.need("collectId", "缺少收藏"));
            if (c == null) throw fail("收藏不存在");
            arr("collects").remove(c);
            return ok("已取消收藏");
        });

        // ---- the outside pages these links lead to
        page("tb/item.htm", r -> itemPage(r.s("id"), ""));
        page("tb/coupon", r -> itemPage(r.s("id"), "coupon"));
        page("jd/union", r -> itemPage(r.s("sku"), r.s("coupon").isEmpty() ? "" : "coupon"));
        page("pdd/goods", r -> itemPage(r.s("id"), "coupon"));
    }

    static final String COLLECT_FIELDS = "title,pictUrl,smallImages,reservePrice,zkFinalPrice,itemUrl,commissionRate,volume,couponRemainCount,"
            + "couponInfo,clickUrl,platformType,couponStartTime,couponEndTime";

    // ---------------------------------------------------------------- queries

    static JsonObject home() { return db.getAsJsonObject("home"); }

    static boolean tb(JsonObject g) { return "TB".equals(s(g, "pf")) || "TM".equals(s(g, "pf")); }

    static List<JsonObject> find(Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : all("goods")) if (p.test(g)) l.add(g);
        return l;
    }

    static boolean inClass(JsonObject g, Predicate<JsonObject> p) {
        for (JsonElement e : g.getAsJsonArray("cls")) { JsonObject c = by("classes", "id", e.getAsString()); if (c != null && p.test(c)) return true; }
        return false;
    }

    /** Keyword over title and short title, or the name/keyword of one of the goods' classes. */
    static boolean matches(JsonObject g, String kw) {
        return kw.isEmpty() || s(g, "title").contains(kw) || s(g, "short").contains(kw)
                || inClass(g, c -> kw.equals(s(c, "name")) || kw.equals(s(c, "keyWord")));
    }

    static List<JsonObject> sorted(List<JsonObject> l, String field, boolean asc) {
        Comparator<JsonObject> c = "total_sales".equals(field) ? Comparator.comparingDouble(g -> d(g, "sales"))
                : "rate".equals(field) ? Comparator.comparingDouble(g -> d(g, "rate")) : "price".equals(field) ? Comparator.comparingDouble(Goods::fin) : null;
        if (c != null) l.sort(asc ? c : c.reversed());
        return l;
    }

    static Object search(Req r) {
        String kw = r.s("keyword");
        List<JsonObject> l;
        boolean lookup = kw.contains("id=");
        if (lookup) {
            String id = kw.substring(kw.indexOf("id=") + 3).split("&")[0];
            l = find(g -> tb(g) && s(g, "id").equals(id));
        } else l = sorted(find(g -> tb(g) && matches(g, kw)), r.s("orderByField"), "true".equals(r.s("isAsc")));
        JsonObject pg = page(l, r, 10);
        JsonArray recs = new JsonArray(), beans = new JsonArray();
        for (JsonElement e : pg.getAsJsonArray("records")) { recs.add(searchRecord(e.getAsJsonObject())); beans.add(bean(e.getAsJsonObject(), ratio(r), 100, false)); }
        JsonObject out = o("current", pg.get("current"), "pages", pg.get("pages"), "records", recs, "size", pg.get("size"), "total", pg.get("total"));
        if (lookup) out.add("recordss", beans);
        return ok(out);
    }

    static String ratio(Req r) {
        JsonObject u = by("users", "id", r.s("userId"));
        return u == null ? "0.356" : s(u, "commissionRatio");
    }

    static JsonObject collect(String uid, String numIid) {
        for (JsonObject c : all("collects")) if (s(c, "userId").equals(uid) && s(c, "numIid").equals(numIid)) return c;
        return null;
    }

    // ---------------------------------------------------------------- values

    static String pic(JsonObject g) { return "{base}/img/" + s(g, "pic") + ".jpg"; }

    static List<String> pics(JsonObject g) { return List.of(pic(g), "{base}/img/" + s(g, "pic") + "_2.jpg"); }

    static String cpn(JsonObject g) { return s(g, "cpn").isEmpty() ? "0" : s(g, "cpn"); }

    static double fin(JsonObject g) { return Math.max(0, d(g, "price") - d(cpn(g))); }

    static String info(JsonObject g) { return s(g, "cpn").isEmpty() ? "" : "满" + s(g, "cpnFee") + "元减" + s(g, "cpn") + "元"; }

    static String itemUrl(JsonObject g) { return "{base}/tb/item.htm?id=" + s(g, "id"); }

    static String couponUrl(JsonObject g) { return s(g, "cpn").isEmpty() ? itemUrl(g) : "{base}/tb/coupon?id=" + s(g, "id"); }

    static String rel(String url) { return url.replace("{base}", "//{host}"); }

    /**
     * The seller id is worked out from the shop name's hash into the range 100000 to 999999, not
     * taken from Taobao, so two goods from shops with the same name always share one seller id.
     */
    static long sellerId(JsonObject g) { return 100000 + Math.abs(s(g, "shop").hashCode() % 900000); }

    static String secs(String date) { return nz(date).isEmpty() ? "" : String.valueOf(epoch(date) / 1000); }

    static String ms(String date) { return nz(date).isEmpty() ? "" : String.valueOf(epoch(date)); }

    static String nz(String v) { return v == null ? "" : v; }

    static JsonObject cls(JsonObject g, int i) {
        JsonArray a = g.getAsJsonArray("cls");
        JsonObject c = a.size() > i ? by("classes", "id", a.get(i).getAsString()) : null;
        return c == null ? o("id", 0, "name", "") : c;
    }

    // ---------------------------------------------------------------- shapes

    static JsonArray classes(String kind, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : all("classes"))
            if (kind.equals(s(c, "kind")) && parent.equals(s(c, "parentId")))
                out.add(o("bgImg", "/img/cls" + s(c, "id") + "_bg.jpg", "createTime", "", "favoritesId", "", "id", n(c, "id"), "images", "/img/cls" + s(c, "id") + ".png",
                        "name", s(c, "name"), "sort", n(c, "sort"), "type", kind, "value", s(c, "value"), "keyWord", s(c, "keyWord")));
        return out;
    }

    static JsonArray current(JsonArray banners) {
        JsonArray out = new JsonArray();
        String t = now();
        for (JsonElement e : banners) {
            JsonObject b = e.getAsJsonObject();
            if ((s(b, "beginTime").isEmpty() || s(b, "beginTime").compareTo(t) <= 0) && (s(b, "endTime").isEmpty() || s(b, "endTime").compareTo(t) >= 0)) out.add(b);
        }
        return out;
    }

    static JsonObject homeBase() {
        JsonObject h = home();
        return o("belowBanner", h.get("belowBanner"), "favorites", arr("favorites"), "labels", h.get("labels"), "topBanner", current(h.getAsJsonArray("topBanner")),
                "explosiveSpikeLabels", arr("spikeLabels"), "understandLink", h.get("understandLink"));
    }

    static JsonArray broadcasts() {
        List<JsonObject> os = all("orders");
        os.removeIf(x -> s(x, "orderstatus").equals("0"));
        os.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject x : os.subList(0, Math.min(10, os.size()))) {
            JsonObject u = by("users", "id", s(x, "sellerid"));
            String nick = u == null ? "" : s(u, "nickName");
            out.add(o("commission", m2(d(x, "estimatecome") * (u == null ? 0.356 : d(u, "commissionRatio"))), "itemId", s(by("goods", "title", s(x, "title")), "id"),
                    "itemName", s(x, "title"), "sellerName", nick.isEmpty() ? "" : nick.charAt(0) + "**", "time", s(x, "createTime")));
        }
        return out;
    }

    static JsonArray first(JsonArray a, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(n, a.size()); i++) out.add(a.get(i));
        return out;
    }

    static JsonObject legacyBanner(JsonObject b) {
        return o("id", s(b, "id"), "bannername", s(b, "name"), "cate", s(b, "type"), "thumb", s(b, "imgPath"), "favoriteid", s(b, "favoritesId"),
                "isopen", "1", "bgcolor", "", "type", s(b, "jumpType"), "rebate", "", "name", s(b, "name"), "link", s(b, "link"));
    }

    /** HomeChiocenGoodsBean: selections and flash-sale slots (rate in percent, dates yyyy-MM-dd). */
    static JsonObject recordPage(List<JsonObject> l, Req r) {
        JsonObject pg = page(l, r, 10);
        JsonArray recs = new JsonArray();
        for (JsonElement e : pg.getAsJsonArray("records")) {
            JsonObject g = e.getAsJsonObject();
            recs.add(o("category", n(cls(g, 0), "id"), "clickUrl", itemUrl(g), "commissionRate", s(g, "rate"), "couponClickUrl", couponUrl(g),
                    "couponEndTime", s(g, "cpnEnd"), "couponInfo", info(g), "couponRemainCount", s(g, "cpnRemain"), "couponStartTime", s(g, "cpnStart"),
                    "couponTotalCount", s(g, "cpnTotal"), "eventEndTime", "", "eventStartTime", "", "itemUrl", itemUrl(g), "nick", s(g, "shop"),
                    "numIid", Long.parseLong(s(g, "id")), "pictUrl", pic(g), "provcity", "", "reservePrice", s(g, "orig"), "sellerId", sellerId(g),
                    "shopTitle", s(g, "shop"), "smallImages", pics(g), "status", 1, "title", s(g, "title"), "tkRate", s(g, "rate"), "type", 0,
                    "userType", "TM".equals(s(g, "pf")) ? 1 : 0, "volume", (long) d(g, "sales"), "zkFinalPrice", s(g, "price"), "zkFinalPriceWap", s(g, "price"),
                    "goodsPrice", m2(fin(g)), "goodsCoupon", cpn(g), "goodsAward", m2(fin(g) * d(g, "rate") / 100)));
        }
        return o("records", recs, "total", pg.get("total"), "size", pg.get("size"), "current", pg.get("current"), "pages", pg.get("pages"));
    }

    /** SearchTBGoodsListRecord (rate in basis points). */
    static JsonObject searchRecord(JsonObject g) {
        JsonObject c1 = cls(g, 0), c2 = cls(g, 1);
        // shopDsr is fixed at 49000 for every goods, whereas Taobao's material search reports each
        // shop's own rating.
        return o("categoryId", (long) d(c2, "id"), "categoryName", s(c2, "name"), "commissionRate", String.valueOf(Math.round(d(g, "rate") * 100)),
                "commissionType", "MKT", "couponEndTime", s(g, "cpnEnd"), "couponId", s(g, "cpn").isEmpty() ? "" : "C" + s(g, "id"), "couponInfo", info(g),
                "couponRemainCount", n(g, "cpnRemain"), "couponShareUrl", rel(couponUrl(g)), "couponStartTime", s(g, "cpnStart"), "couponTotalCount", n(g, "cpnTotal"),
                "includeDxjh", "false", "includeMkt", "true", "infoDxjh", "{}", "itemUrl", itemUrl(g), "levelOneCategoryId", (long) d(c1, "id"),
                "levelOneCategoryName", s(c1, "name"), "numIid", Long.parseLong(s(g, "id")), "pictUrl", pic(g), "provcity", "", "reservePrice", s(g, "orig"),
                "sellerId", sellerId(g), "shopDsr", 49000, "shopTitle", s(g, "shop"), "shortTitle", s(g, "short"), "smallImages", pics(g), "title", s(g, "title"),
                "tkTotalCommi", "", "tkTotalSales", "", "url", rel(itemUrl(g)), "userType", "TM".equals(s(g, "pf")) ? 1 : 0, "volume", (int) d(g, "sales"),
                "whiteImage", "", "zkFinalPrice", s(g, "price"));
    }

    /** UserCenterGoodBean record (rate in percent, dates epoch ms, links protocol-relative). */
    static JsonObject recommend(JsonObject g) {
        JsonObject c1 = cls(g, 0), c2 = cls(g, 1);
        return o("userType", "TM".equals(s(g, "pf")) ? 1 : 0, "volume", (int) d(g, "sales"), "categoryId", s(c2, "id"), "categoryName", s(c2, "name"),
                "clickUrl", rel(itemUrl(g)), "commissionRate", s(g, "rate"), "itemDescription", s(g, "desc"), "itemId", s(g, "id"), "levelOneCategoryId", s(c1, "id"),
                "levelOneCategoryName", s(c1, "name"), "pictUrl", rel(pic(g)), "sellerId", String.valueOf(sellerId(g)), "shopTitle", s(g, "shop"),
                "shortTitle", s(g, "short"), "title", s(g, "title"), "zkFinalPrice", s(g, "price"), "couponAmount", cpn(g), "couponClickUrl", rel(couponUrl(g)),
                "couponEndTime", ms(s(g, "cpnEnd")), "couponRemainCount", s(g, "cpnRemain"), "couponStartFee", s(g, "cpnFee").isEmpty() ? "0" : s(g, "cpnFee"),
                "couponStartTime", ms(s(g, "cpnStart")), "couponTotalCount", s(g, "cpnTotal"), "smallImages", pics(g), "whiteImage", "");
    }

    /** TaobaoTablePageBean record (tkRate in basis points). */
    static JsonObject table(JsonObject g) {
        return o("couponTotalCount", s(g, "cpnTotal"), "type", "", "userType", "TM".equals(s(g, "pf")) ? "1" : "0", "sellerId", String.valueOf(sellerId(g)),
                "pictUrl", pic(g), "nick", s(g, "shop"), "status", "1", "reservePrice", s(g, "orig"), "numIid", s(g, "id"), "title", s(g, "title"), "provcity", "",
                "couponEndTime", s(g, "cpnEnd"), "smallImages", pics(g), "couponInfo", info(g), "volume", s(g, "sales"), "couponClickUrl", couponUrl(g),
                "itemUrl", itemUrl(g), "eventStartTime", "", "category", s(cls(g, 0), "id"), "couponStartTime", s(g, "cpnStart"), "couponRemainCount", s(g, "cpnRemain"),
                "zkFinalPrice", s(g, "price"), "tkRate", String.valueOf(Math.round(d(g, "rate") * 100)), "eventEndTime", "", "zkFinalPriceWap", s(g, "price"), "clickUrl", itemUrl(g));
    }

    /** HDK-style item (rate in percent, coupon dates epoch seconds, shoptype B = Tmall, C = Taobao). */
    static JsonObject hdk(JsonObject g) {
        int total = n(g, "cpnTotal"), remain = n(g, "cpnRemain");
        return o("activity_type", "普通活动", "couponendtime", secs(s(g, "cpnEnd")), "couponexplain", info(g), "couponmoney", cpn(g), "couponnum", String.valueOf(total),
                "couponreceive2", String.valueOf(total - remain), "couponstarttime", secs(s(g, "cpnStart")), "couponsurplus", String.valueOf(remain), "couponurl", couponUrl(g),
                "cuntao", "0", "discount", String.format("%.1f", 10 * fin(g) / Math.max(0.01, d(g, "orig"))), "end_time", "", "fqcat", s(cls(g, 0), "id"), "general_index", "",
                "guide_article", s(g, "desc"), "is_brand", s(g, "brand").isEmpty() ? "0" : "1", "is_live", "0", "itemdesc", s(g, "desc"), "itemendprice", m2(fin(g)),
                "itemid", s(g, "id"), "itempic", pic(g), "itempic_copy", "", "itemprice", s(g, "price"), "itemsale", s(g, "sales"), "itemsale2", s(g, "sales"),
                "itemshorttitle", s(g, "short"), "itemtitle", s(g, "title"), "planlink", "", "product_id", s(g, "id"), "report_status", "", "seller_name", s(g, "shop"),
                "sellernick", s(g, "shop"), "shopname", s(g, "shop"), "shoptype", "TM".equals(s(g, "pf")) ? "B" : "C", "start_time", "", "starttime", "",
                "tkmoney", m2(fin(g) * d(g, "rate") / 100), "tkrates", s(g, "rate"), "tktype", "营销计划", "todaysale", String.valueOf((int) d(g, "sales") / 30),
                "userid", "", "videoid", "0");
    }

    static JsonObject hdkPage(List<JsonObject> l, int no, int size) {
        JsonArray data = new JsonArray();
        no = Math.max(1, no);
        for (int i = (no - 1) * size; i < Math.min(l.size(), no * size); i++) data.add(hdk(l.get(i)));
        return o("code", "1", "data", data, "min_id", String.valueOf(no + 1), "msg", "SUCCESS");
    }

    static JsonObject brand(JsonObject b) {
        JsonObject x = pick(b, "brand_logo,brandbgpic,brandcat,fav_id,fq_brand_name,id,introduce,tb_brand_name");
        x.addProperty("inside_logo", s(b, "brand_logo"));
        JsonArray items = new JsonArray();
        for (JsonObject g : find(g -> s(b, "id").equals(s(g, "brand")))) items.add(hdk(g));
        x.add("items", items);
        return x;
    }

    /** JD record (rate in percent, coupon dates epoch ms, link without scheme). */
    static JsonObject jd(JsonObject g) {
        JsonObject c = cls(g, 0);
        JsonArray coupons = new JsonArray();
        if (!s(g, "cpn").isEmpty())
            coupons.add(o("beginTime", ms(s(g, "cpnStart")), "bindType", "1", "discount", s(g, "cpn"), "endTime", ms(s(g, "cpnEnd")),
                    "link", "//{host}/jd/union?sku=" + s(g, "id") + "&coupon=1", "platformType", "0", "quota", s(g, "cpnFee")));
        return o("cid", s(c, "id"), "cid2", "", "cid2Name", "", "cid3", "", "cid3Name", "", "cidName", s(c, "name"), "commissionShare", s(g, "rate"),
                "couponList", coupons, "imageurl", s(g, "pic") + ".jpg", "imgUrl", pic(g), "inOrderCount", s(g, "sales"), "isJdSale", "1", "isSeckill", "0",
                "materiaUrl", "{base}/jd/union?sku=" + s(g, "id"), "pcPrice", s(g, "orig"), "skuId", s(g, "id"), "skuName", s(g, "title"), "vid", "",
                "wlCommissionShare", s(g, "rate"), "wlPrice", s(g, "price"));
    }

    /** PDD record (prices in cents, rate per mille, coupon dates epoch seconds). */
    static JsonObject pdd(JsonObject g) {
        JsonObject c = cls(g, 0);
        JsonArray cats = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("cls")) { JsonObject x = by("classes", "id", e.getAsString()); if (x != null) cats.add((int) d(x, "value")); }
        int cents = (int) Math.round(d(g, "price") * 100);
        // The shop scores (480, 475, 478), the percentages and the evaluation score and count are
        // fixed for every goods, whereas PDD's goods search reports them for each goods.
        return o("avg_desc", 480, "avg_lgst", 475, "avg_serv", 478, "cat_ids", cats, "category_id", (int) d(c, "value"), "category_name", s(c, "name"),
                "coupon_discount", (int) Math.round(d(cpn(g)) * 100), "coupon_end_time", (long) d(secs(s(g, "cpnEnd"))),
                "coupon_min_order_amount", (int) Math.round(d(s(g, "cpnFee")) * 100), "coupon_remain_quantity", n(g, "cpnRemain"),
                "coupon_start_time", (long) d(secs(s(g, "cpnStart"))), "coupon_total_quantity", n(g, "cpnTotal"), "create_at", 0, "desc_pct", 0.5,
                "goods_desc", s(g, "desc"), "goods_eval_count", 0, "goods_eval_score", 4.8, "goods_gallery_urls", pics(g), "goods_id", Long.parseLong(s(g, "id")),
                "goods_image_url", pic(g), "goods_name", s(g, "title"), "goods_thumbnail_url", pic(g), "has_coupon", !s(g, "cpn").isEmpty(), "lgst_pct", 0.5,
                "mall_cps", 1, "mall_name", s(g, "shop"), "merchant_type", 1, "min_group_price", cents, "min_normal_price", cents, "opt_id", (int) d(c, "value"),
                "opt_ids", cats, "opt_name", s(c, "name"), "promotion_rate", (int) Math.round(d(g, "rate") * 10), "serv_pct", 0.5, "sold_quantity", (int) d(g, "sales"));
    }

    /**
     * TaobaoGoodBean with the figures the client would otherwise work out (rate in percent when
     * rateScale is 1, basis points when 100); relative = links without scheme (article goodsinfo).
     */
    static JsonObject bean(JsonObject g, String ratio, int rateScale, boolean relative) {
        double f = fin(g);
        String comm = m2(Math.floor(f * d(g, "rate") / 100 * d(ratio) * 100) / 100);
        String click = relative ? rel(itemUrl(g)) : itemUrl(g), coupon = relative ? rel(couponUrl(g)) : couponUrl(g);
        boolean tm = "TM".equals(s(g, "pf"));
        return o("small_images", o("string", pics(g)), "tk_rate", s(g, "rate"), "coupon_click_url", coupon, "click_url", click, "type", "",
                "category_id", s(cls(g, 1), "id"), "coupon_amount", cpn(g), "coupon_start_fee", s(g, "cpnFee"), "item_description", s(g, "desc"), "item_id", s(g, "id"),
                "level_one_category_name", s(cls(g, 0), "name"), "commission_rate", String.valueOf(Math.round(d(g, "rate") * rateScale)), "commission_type", "MKT",
                "coupon_id", "", "coupon_info", info(g), "coupon_remain_count", s(g, "cpnRemain"), "coupon_share_url", coupon, "coupon_share_url_new", coupon,
                "coupon_start_time", s(g, "cpnStart"), "coupon_end_time", s(g, "cpnEnd"), "coupon_total_count", s(g, "cpnTotal"), "item_url", itemUrl(g),
                "num_iid", s(g, "id"), "pict_url", pic(g), "reserve_price", s(g, "orig"), "seller_id", String.valueOf(sellerId(g)), "shop_title", s(g, "shop"),
                "title", s(g, "title"), "url", click, "user_type", tm ? "1" : "0", "volume", s(g, "sales"), "zk_final_price", s(g, "price"), "final_price", m2(f),
                "original_price", s(g, "cpn").isEmpty() ? s(g, "orig") : s(g, "price"), "coupon_price", cpn(g), "vip_commission", comm, "svip_commission", comm,
                "collectId", "", "goodsSource", tm ? "天猫" : "淘宝", "goodsSource1", "", "goodsShareUrl", "", "images", pics(g), "todaysale", "",
                "goodsWenAn", s(g, "desc"), "isFirst", false, "has_coupon", !s(g, "cpn").isEmpty(), "isUserCenter", false);
    }

    /** A favourite with its stored snapshot, completed from the goods store where the snapshot lacks a field. */
    static JsonObject snap(JsonObject c) {
        JsonObject g = by("goods", "id", s(c, "numIid")), x = pick(c, "createTime,id,numIid,userId");
        String pf = g == null ? "0" : "TM".equals(s(g, "pf")) ? "1" : "PDD".equals(s(g, "pf")) ? "3" : "JD".equals(s(g, "pf")) ? "4" : "0";
        String[] fallback = g == null ? new String[14] : new String[]{s(g, "title"), pic(g), String.join(",", pics(g)), s(g, "cpn").isEmpty() ? s(g, "orig") : s(g, "price"), m2(fin(g)), itemUrl(g),
                s(g, "rate"), s(g, "sales"), s(g, "cpnRemain"), cpn(g), couponUrl(g), pf, s(g, "cpnStart"), s(g, "cpnEnd")};
        String[] keys = COLLECT_FIELDS.split(",");
        for (int i = 0; i < keys.length; i++) x.addProperty(keys[i], c.has(keys[i]) ? s(c, keys[i]) : nz(fallback[i]));
        x.addProperty("isAdd", "true");
        return x;
    }

    static JsonObject collectBean(JsonObject c, String ratio) {
        // the app sends the price after the coupon as zkFinalPrice and its shown original price as reservePrice
        double zk = d(c, "zkFinalPrice"), cp = d(c, "couponInfo"), f = zk;
        String comm = m2(Math.floor(f * d(c, "commissionRate") / 100 * d(ratio) * 100) / 100);
        String pf = s(c, "platformType");
        List<String> imgs = new ArrayList<>();
        for (String i : s(c, "smallImages").split(",")) if (!i.isEmpty()) imgs.add(i);
        return o("title", s(c, "title"), "pict_url", s(c, "pictUrl"), "small_images", o("string", imgs), "images", imgs, "num_iid", s(c, "numIid"),
                "item_id", s(c, "numIid"), "item_url", s(c, "itemUrl"), "url", s(c, "clickUrl"), "click_url", s(c, "clickUrl"), "coupon_share_url", s(c, "clickUrl"),
                "coupon_share_url_new", s(c, "clickUrl"), "reserve_price", s(c, "reservePrice"), "zk_final_price", s(c, "zkFinalPrice"), "final_price", m2(f),
                "original_price", s(c, "reservePrice"), "coupon_price", m2(cp), "coupon_amount", m2(cp), "coupon_info", cp > 0 ? "减" + m2(cp) + "元" : "",
                "has_coupon", cp > 0, "commission_rate", s(c, "commissionRate"), "tk_rate", s(c, "commissionRate"), "vip_commission", comm, "svip_commission", comm,
                "volume", s(c, "volume"), "coupon_remain_count", s(c, "couponRemainCount"), "coupon_start_time", s(c, "couponStartTime"),
                "coupon_end_time", s(c, "couponEndTime"), "user_type", pf, "collectId", s(c, "id"),
                "goodsSource", pf.equals("1") ? "天猫" : pf.equals("3") ? "拼多多" : pf.equals("4") ? "京东" : "淘宝", "isFirst", false, "isUserCenter", false);
    }

    // ---------------------------------------------------------------- links and pages

    /** A Taobao password for the link: the same link and user give the same password. */
    static String tpwd(String url, String uid) {
        String a = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        long h = (url + "|" + uid).hashCode() & 0xffffffffL;
        StringBuilder b = new StringBuilder();
        // Unlike Taobao's password service, which registers the password so that the Taobao app
        // can open the link, this only hashes the link and user id locally, so the Taobao app
        // cannot resolve the result.
        for (int i = 0; i < 11; i++) { b.append(a.charAt((int) (h % a.length()))); h = h / a.length() + (long) (i + 1) * 7919 * (b.charAt(i) + 1); }
        return "￥" + b + "￥";
    }

    static String jdLink(Req r, boolean coupon) {
        JsonObject u = user(r), g = by("goods", "id", r.need("materialids", "缺少商品"));
        if (g == null || !"JD".equals(s(g, "pf"))) throw fail("商品不存在");
        if (coupon && s(g, "cpn").isEmpty()) throw fail("该商品暂无优惠券");
        return "{base}/jd/union?sku=" + s(g, "id") + "&uid=" + s(u, "id") + (coupon ? "&coupon=1" : "");
    }

    static Raw itemPage(String id, String kind) {
        JsonObject g = by("goods", "id", id);
        if (g == null) return Raw.html("商品不存在", "<p>该商品已下架</p>");
        String c = "coupon".equals(kind) && !s(g, "cpn").isEmpty() ? "<p class=\"coupon\">优惠券：" + info(g) + "，有效期 " + s(g, "cpnStart") + " 至 " + s(g, "cpnEnd") + "</p>" : "";
        return Raw.html(s(g, "title"), "<img src=\"" + pic(g) + "\"><p>" + s(g, "shop") + "</p><p class=\"price\">¥" + s(g, "price") + "</p>" + c
                + "<p>月销 " + s(g, "sales") + "</p>");
    }
}
