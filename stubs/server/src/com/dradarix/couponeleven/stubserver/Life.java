/*
 * Life: part of StubServer, the stand-in for the app's server written for this project.
 * Local shops filtered by class, area, keyword and distance from the caller's position; their
 * coupon cards and who claimed them; the bill calculation at a shop (the payment order it records
 * stays unpaid); and the driving-distance web service of the map provider, worked out here.
 */
package com.dradarix.couponeleven.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.dradarix.couponeleven.stubserver.StubServer.*;

final class Life {

    /**
     * Two families of shop routes: local/life replies through record(), with numeric ids, and
     * app/life through full(), with each value a string.
     */
    static void register() {
        // ---- "local/life" family
        route("local/life/getBase", r -> {
            JsonObject b = db.getAsJsonObject("lifeBase");
            return ok(o("topBanner", Goods.current(b.getAsJsonArray("topBanner")), "centerBanner", b.get("centerBanner"),
                    "classify", b.get("classify"), "tradingArea", b.get("tradingArea")));
        });
        route("local/life/getShopPage", r -> {
            JsonObject pg = page(shops(r), r, 10);
            JsonArray recs = new JsonArray();
            // Keeps the paging fields of page() and swaps only the records, unlike
            // app/life/getShopPage, which replies with the records alone.
            for (JsonElement e : pg.getAsJsonArray("records")) recs.add(record(e.getAsJsonObject(), r));
            pg.add("records", recs);
            return ok(pg);
        });
        route("local/life/getShopInfo", r -> ok(record(shop(r.need("shopId", "缺少店铺")), r)));
        route("local/life/getHotKeyword", r -> ok(Goods.first(db.getAsJsonArray("lifeHotKeywords"), r.i("num", 10))));
        route("app/life/getHotKeyword", r -> ok(Goods.first(db.getAsJsonArray("lifeHotKeywords"), r.i("num", 10))));

        // ---- "app/life" family
        route("app/life/getBase", r -> {
            JsonObject h = db.getAsJsonObject("lifeHome");
            JsonArray cls = new JsonArray();
            for (JsonElement e : db.getAsJsonObject("lifeBase").getAsJsonArray("classify")) {
                JsonObject c = e.getAsJsonObject();
                // Each class is cut to these six fields; the banners come from lifeHome, not the
                // lifeBase that local/life/getBase uses.
                cls.add(o("id", s(c, "id"), "createTime", s(c, "createTime"), "sort", s(c, "sort"), "parentId", s(c, "parentId"), "name", s(c, "name"), "picUrl", s(c, "picUrl")));
            }
            return ok(o("topBanner", h.get("topBanner"), "belowBanner", h.get("belowBanner"), "classify", cls));
        });
        route("app/life/getShopPage", r -> {
            JsonObject pg = page(shops(r), r, 10);
            JsonArray recs = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("records")) recs.add(full(e.getAsJsonObject(), r));
            return ok(o("records", recs));
        });
        route("app/life/getShopInfo", r -> ok(full(shop(r.need("shopId", "缺少店铺")), r)));
        route("app/life/getCardInfo", r -> {
            // card() takes either the internal id or the WeChat cardId, and cardBean works out
            // isAllowToReceive and usable for the mobile sent.
            JsonObject c = card(r.need("cardId", "缺少卡券"));
            if (c == null) throw fail("卡券不存在");
            return ok(cardBean(c, r.s("mobile")));
        });
        route("app/life/getOneCard", r -> {
            JsonObject last = null;
            // Keeps the last matching claim, so the reply is the most recently stored one. The
            // mobile check runs inside the loop, so with no claims stored a missing mobile gives
            // the no-card message.
            for (JsonObject cl : all("cardClaims")) if (s(cl, "mobile").equals(r.need("mobile", "请先绑定手机号"))) last = cl;
            if (last == null) throw fail("暂无卡券");
            return ok(cardBean(card(s(last, "cardId")), r.s("mobile")));
        });
        route("app/life/payMoneyCalculate", r -> {
            JsonObject sh = shop(r.need("shopId", "缺少店铺"));
            double amount = d(r.need("amount", "请输入消费金额")), plain = d(r.s("noDiscount"));
            // amount must be positive; noDiscount, the part no card may reduce, must lie between
            // zero and amount.
            if (amount <= 0 || plain < 0 || plain > amount) throw fail("金额有误");
            double base = amount - plain, best = 0;
            JsonObject bestCard = null;
            for (JsonObject cl : all("cardClaims")) {
                JsonObject c = card(s(cl, "cardId"));
                // Only unused claims of the caller's mobile, on cards of this shop that pass
                // valid(), are weighed.
                if (c == null || !s(cl, "mobile").equals(r.s("mobile")) || !s(c, "shopId").equals(s(sh, "id")) || !valid(c) || !s(cl, "usedBy").isEmpty()) continue;
                // A CASH card saves reduceMoney once base reaches leastMoneyToUse (least 100,
                // reduce 20: base 150 saves 20, base 80 saves 0); a DISCOUNT card saves discount
                // percent of base floored to cents (discount 15: base 200 saves 30, base 99.99
                // saves 14.99).
                double save = "CASH".equals(s(c, "cardType")) ? (base >= d(c, "leastMoneyToUse") ? d(c, "reduceMoney") : 0)
                        : "DISCOUNT".equals(s(c, "cardType")) ? Math.floor(base * d(c, "discount")) / 100 : 0;
                // Only the one card with the largest saving applies; the strict greater-than keeps
                // the earliest claim on a tie, and a card saving nothing is never chosen.
                if (save > best) { best = save; bestCard = c; }
            }
            String id = nextId("payments");
            // The payment is stored unpaid and the claim is not marked used here, so the same card
            // can win the next calculation too.
            arr("payments").add(o("id", id, "mobile", r.s("mobile"), "shopId", s(sh, "id"), "amount", m2(amount), "payPrice", m2(amount - best),
                    "cardId", bestCard == null ? "" : s(bestCard, "id"), "status", "unpaid", "createTime", now()));
            // With no card chosen, cardPrice, cardType and cartTitle go out as null and payPrice
            // equals amount.
            return ok(o("id", id, "payPrice", m2(amount - best), "cardPrice", bestCard == null ? null : m2(best),
                    "cardType", bestCard == null ? null : s(bestCard, "cardType"), "cartTitle", bestCard == null ? null : s(bestCard, "title")));
        });

        // ---- cards by user (WeChat card package); "id" is the card's shop, which 去使用 on a held card opens
        route("local/card/getWxCardList", r -> {
            JsonObject u = user(r.s("sellerId"));
            // Every 市 is removed from the city name before it is compared with the shops' stored
            // city, and an empty name skips the city check; the shops themselves come through
            // shops(r), with its filters and order.
            String city = r.s("cityName").replace("市", "");
            List<JsonObject> sh = shops(r);
            JsonArray out = new JsonArray();
            for (JsonObject x : sh) {
                if (!city.isEmpty() && !s(x, "city").equals(city)) continue;
                // Only cards passing valid() are listed; wxUserCard is the user's claim on the
                // card, or null without one.
                for (JsonObject c : all("cards")) if (s(c, "shopId").equals(s(x, "id")) && valid(c)) {
                    JsonObject cl = claim(c, s(u, "mobile"));
                    out.add(o("cardId", s(c, "cardId"), "cardStatus", "CARD_STATUS_VERIFY_OK", "cardType", s(c, "cardType"), "cid", s(x, "classId"),
                            "discount", d(c, "discount"), "id", s(x, "id"), "leastMoneyToUse", s(c, "leastMoneyToUse"), "merchantId", s(x, "merchantId"),
                            "reduceMoney", s(c, "reduceMoney"), "shopName", s(x, "shopName"), "wxId", s(x, "wxID"), "wxUserCard", cl));
                }
            }
            return ok(out);
        });
        route("local/card/getWxCardPage", r -> {
            JsonObject u = user(r.s("sellerId")), sh = shop(r.need("shopId", "缺少店铺"));
            List<JsonObject> l = new ArrayList<>();
            // Unlike getWxCardList, every card of the shop is listed whatever its dates.
            // cardNumber counts claims and totalQuantity is what remains: 50 issued with 12
            // claimed sends 12 and 38.
            for (JsonObject c : all("cards")) if (s(c, "shopId").equals(s(sh, "id"))) {
                JsonObject cl = claim(c, s(u, "mobile"));
                l.add(o("activateUserForm", null, "allowToReceive", allow(c, s(u, "mobile")), "beginTime", s(c, "beginTime"), "brandName", s(sh, "shopName"),
                        "cardId", s(c, "cardId"), "cardJson", "", "cardNumber", claims(c), "cardStatus", "CARD_STATUS_VERIFY_OK", "cardType", s(c, "cardType"),
                        "condition", null, "createTime", s(c, "createTime"), "dateType", s(c, "dateType"), "discount", n(c, "discount"), "endTime", s(c, "endTime"),
                        "fixedBeginTerm", n(c, "fixedBeginTerm"), "fixedTerm", n(c, "fixedTerm"), "id", (long) d(c, "id"), "leastMoneyToUse", s(c, "leastMoneyToUse"),
                        "logo", s(sh, "logo"), "maxIncreaseBonus", "0", "merchantId", (long) d(sh, "merchantId"), "qrCodeExprieTime", "", "qrcodeUrl", "",
                        "reduceMoney", s(c, "reduceMoney"), "shopIds", null, "shopName", s(sh, "shopName"), "subMid", 0, "title", s(c, "title"),
                        "totalQuantity", n(c, "totalQuantity") - claims(c), "tuijian", n(c, "tuijian"), "usable", null, "userCard", cl, "wxCardUrl", null,
                        "wxUserCard", cl, "wxid", s(sh, "wxID")));
            }
            return ok(page(l, r, 10));
        });
        // the card reaches the user only through WeChat, so handing out its ext records no claim
        legacy("api/posservice/CouponGetCardExt", r -> {
            JsonObject u = user(r), c = card(r.need("cardid", "缺少卡券"));
            if (c == null) throw fail("卡券不存在");
            // One message covers all three refusals of allow(): out of date, none left, or already
            // claimed by this mobile.
            if (!allow(c, s(u, "mobile"))) throw fail("该卡券已领取或已领完");
            // The ext is JSON text with a timestamp in seconds, a 16-character nonce cut from
            // token() and the fixed signature UNSIGNED; the reply is returned bare, not through ok
            // or lok.
            String ext = GSON.toJson(o("code", "", "openid", "", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "nonce_str", token().substring(0, 16), "signature", "UNSIGNED"));
            return o("cardid", s(c, "cardId"), "cardext", ext);
        });

        // ---- driving distance (map web service): straight-line distance between the points
        route("distance/v1", r -> {
            try {
                double[] from = point(r.s("from"));
                JsonArray els = new JsonArray();
                // to holds one or more lat,lng points joined by semicolons; each gets its own
                // element measured from the single from point.
                for (String t : r.s("to").split(";")) {
                    double[] to = point(t);
                    double m = Math.round(meters(from[0], from[1], to[0], to[1]));
                    // Distance is rounded metres and duration is metres divided by 8.3, truncated:
                    // 1000 m gives 120.
                    els.add(o("from", o("lat", from[0], "lng", from[1]), "to", o("lat", to[0], "lng", to[1]), "distance", m, "duration", (int) (m / 8.3)));
                }
                return o("status", 0, "message", "query ok", "result", o("elements", els));
            } catch (RuntimeException e) {
                return o("status", 310, "message", "请求参数信息有误", "result", null);
            }
        });
    }

    // ---------------------------------------------------------------- helpers

    static double[] point(String s) {
        // Parts after the second comma are ignored and spaces around each number are trimmed, so "
        // 30.1, 120.2" reads as 30.1 and 120.2.
        String[] p = s.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance on a sphere of radius 6371000 m, with a and b the half-differences in
        // radians; points one degree of latitude apart on one meridian give about 111195 m.
        double r = 6371000, a = Math.toRadians(lat2 - lat1) / 2, b = Math.toRadians(lng2 - lng1) / 2;
        double h = Math.sin(a) * Math.sin(a) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(b) * Math.sin(b);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** Metres from the caller's position (Latitude/Longitude), or -1 when it is not given. */
    static double dist(JsonObject sh, Req r) {
        // A result of -1 never exceeds a limit, so shops() keeps every shop when no position is
        // sent and, all distances being equal, leaves them in stored order.
        if (r.s("Latitude").isEmpty() || r.s("Longitude").isEmpty()) return -1;
        return meters(d(r.s("Latitude")), d(r.s("Longitude")), d(sh, "latitude"), d(sh, "longitude"));
    }

    /** Shops matching the request's filters, nearest first; "distance" up to 1000 is in km, above in metres. */
    static List<JsonObject> shops(Req r) {
        double lim = d(r.s("distance"));
        // No limit when distance is not above zero; up to 1000 it is read as kilometres, so 5
        // gives 5000 m, while 3000 is read as 3000 m.
        double max = lim <= 0 ? Double.MAX_VALUE : lim <= 1000 ? lim * 1000 : lim;
        String kw = r.s("keyword");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("shops")) {
            if (!r.s("classId").isEmpty() && !r.s("classId").equals(s(x, "classId"))) continue;
            if (!r.s("tradingAreaId").isEmpty() && !r.s("tradingAreaId").equals(s(x, "tradingAreaId"))) continue;
            if (!r.s("status").isEmpty() && !r.s("status").equals(s(x, "status"))) continue;
            // Commas around both sides make acType match a whole item of the shop's comma list: 1
            // matches 2,1,5 but not 12.
            if (!r.s("acType").isEmpty() && !("," + s(x, "acTypes") + ",").contains("," + r.s("acType") + ",")) continue;
            // The fields are joined without a separator, so a keyword also matches text running
            // across the end of one field and the start of the next.
            if (!kw.isEmpty() && !(s(x, "shopName") + s(x, "shopSubName") + s(x, "className") + s(x, "label") + s(x, "address")).contains(kw)) continue;
            if (dist(x, r) > max) continue;
            l.add(x);
        }
        l.sort(Comparator.comparingDouble(x -> dist(x, r)));
        return l;
    }

    static JsonObject shop(String id) {
        JsonObject x = by("shops", "id", id);
        if (x == null) throw fail("店铺不存在");
        return x;
    }

    static JsonObject card(String id) {
        JsonObject c = by("cards", "id", id);
        return c != null ? c : by("cards", "cardId", id);
    }

    static int claims(JsonObject c) {
        int k = 0;
        // Counts each claim of the card, used or not, so totalQuantity minus this is what is left
        // to hand out.
        for (JsonObject cl : all("cardClaims")) if (s(cl, "cardId").equals(s(c, "id"))) k++;
        return k;
    }

    static JsonObject claim(JsonObject c, String mobile) {
        // An empty mobile matches no claim, so such callers hold nothing; the first stored match
        // is returned.
        for (JsonObject cl : all("cardClaims")) if (s(cl, "cardId").equals(s(c, "id")) && !mobile.isEmpty() && s(cl, "mobile").equals(mobile)) return cl;
        return null;
    }

    /**
     * Inclusive at both ends; dates compare as strings, which orders them correctly only when both
     * sides share day(0)'s fixed-width format.
     */
    static boolean valid(JsonObject c) { String t = day(0); return s(c, "beginTime").compareTo(t) <= 0 && s(c, "endTime").compareTo(t) >= 0; }

    static boolean allow(JsonObject c, String mobile) { return valid(c) && claims(c) < n(c, "totalQuantity") && claim(c, mobile) == null; }

    static JsonObject record(JsonObject x, Req r) {
        JsonObject o = pick(x, "activity,address,classId,className,closingTime,contact,createTime,id,images,label,latitude,localImage,logo,longitude,"
                + "openingTime,phone,shopName,shopSubName,telephone,wxID");
        // These fields go out as whole numbers: the stored value is read as a number and
        // truncated, so "12" gives 12.
        for (String k : "cityId,countyId,csmShopId,giftNum,maxReduceMoney,merchantId,provinceId,status,tradingAreaId".split(",")) o.addProperty(k, (long) d(x, k));
        JsonArray cards = new JsonArray();
        // Cards are built for an empty mobile, so isAllowToReceive here reflects only dates and
        // stock, and usable is always 0.
        for (JsonObject c : all("cards")) if (s(c, "shopId").equals(s(x, "id"))) cards.add(cardBean(c, ""));
        o.addProperty("categories", s(x, "className"));
        o.addProperty("cardNum", cards.size());
        o.add("cards", cards);
        o.addProperty("creator", 0);
        o.addProperty("minDiscount", d(x, "minDiscount"));
        o.add("number", null);
        o.add("remark", null);
        return o;
    }

    /** LifeShopPageBean.RecordsBean: every value a string, with banners, cards, info and shop blocks. */
    static JsonObject full(JsonObject x, Req r) {
        JsonObject o = pick(x, "address,className,closingTime,contact,createTime,id,images,latitude,longitude,openingTime,phone,shopName,shopSubName,telephone,wxID,classId");
        for (String k : "cityId,countyId,merchantId,provinceId,status,csmShopId".split(",")) o.addProperty(k, s(x, k));
        JsonArray cards = new JsonArray(), banners = new JsonArray();
        int got = 0;
        // number sums the claims of all this shop's cards, so two cards claimed 3 and 4 times give
        // 7.
        for (JsonObject c : all("cards")) if (s(c, "shopId").equals(s(x, "id"))) { cards.add(cardBean(c, r.s("mobile"))); got += claims(c); }
        int i = 0;
        // Banner ids count only the non-empty images, from 1: "a,,b" gives a as 1 and b as 2.
        for (String img : s(x, "images").split(",")) if (!img.isEmpty()) banners.add(o("accountId", s(x, "merchantId"), "id", String.valueOf(++i), "value", img));
        double dm = dist(x, r);
        o.addProperty("cardNum", String.valueOf(cards.size()));
        o.addProperty("categories", s(x, "className"));
        o.addProperty("creator", s(x, "contact"));
        // Rounded metres, or an empty string when the request carries no position.
        o.addProperty("distance", dm < 0 ? "" : String.valueOf(Math.round(dm)));
        o.addProperty("number", String.valueOf(got));
        o.addProperty("remark", s(x.getAsJsonObject("info"), "info"));
        o.add("banners", banners);
        o.add("cards", cards);
        o.add("info", x.get("info"));
        o.add("shop", o("address", s(x, "address"), "people", s(x, "people"), "phone", s(x, "phone"), "openTime", s(x, "openTime"), "telephone", s(x, "telephone")));
        return o;
    }

    /** LifeShopPageBean.CardsBean; isAllowToReceive is for the given mobile. */
    static JsonObject cardBean(JsonObject c, String mobile) {
        JsonObject sh = by("shops", "id", s(c, "shopId"));
        String type = s(c, "cardType");
        String cond = "CASH".equals(type) ? "满" + s(c, "leastMoneyToUse") + "元减" + s(c, "reduceMoney") + "元" : "DISCOUNT".equals(type) ? (100 - n(c, "discount")) / 10.0 + "折" : s(c, "title");
        // The condition text: CASH reads 满least元减reduce元, DISCOUNT turns the percentage off into a
        // 折 figure (discount 15 gives 8.5折), other types reuse the title; usable is 1 only when
        // this mobile holds a claim and the card passes valid().
        return o("cardNumber", String.valueOf(claims(c)), "beginTime", s(c, "beginTime"), "brandName", s(sh, "shopName"), "leastMoneyToUse", s(c, "leastMoneyToUse"),
                "cardJson", "", "reduceMoney", s(c, "reduceMoney"), "cardStatus", "CARD_STATUS_VERIFY_OK", "dateType", s(c, "dateType"), "createTime", s(c, "createTime"),
                "discount", s(c, "discount"), "endTime", s(c, "endTime"), "title", s(c, "title"), "cardType", type, "fixedBeginTerm", s(c, "fixedBeginTerm"),
                "fixedTerm", s(c, "fixedTerm"), "shopIds", s(c, "shopId"), "isAllowToReceive", allow(c, mobile), "usable", claim(c, mobile) != null && valid(c) ? "1" : "0",
                "tuijian", s(c, "tuijian"), "condition", cond, "activateUserForm", "", "cardId", s(c, "cardId"), "content", cond, "maxIncreaseBonus", "0",
                "logo", s(sh, "logo"), "merchantId", s(sh, "merchantId"), "qrCodeExprieTime", "", "qrcodeUrl", "", "id", s(c, "id"), "subMid", "",
                "totalQuantity", String.valueOf(n(c, "totalQuantity") - claims(c)), "wxid", s(sh, "wxID"));
    }
}
