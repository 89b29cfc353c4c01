/*
 * Money: part of StubServer, the stand-in for the app's server written for this project.
 * Orders, earnings (summed from the stored records), Alipay binding, withdrawals checked against
 * the balance, red packets, and membership/course orders that stay unpaid.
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

final class Money {

    /** A user's sums, derived from earnings, opened red packets and withdrawals. */
    static final class Sums {
        final List<JsonObject> recs = new ArrayList<>();
        final JsonObject u;
        double settled, unsettled, withdrawn, red, balance;

        Sums(JsonObject u) {
            this.u = u;
            for (JsonObject e : all("earnings")) if (s(e, "uid").equals(s(u, "id"))) {
                recs.add(e);
                if (e.get("settled").getAsBoolean()) settled += d(e, "credit2"); else unsettled += d(e, "credit2");
            }
            for (JsonObject p : all("redPackets")) if (s(p, "userId").equals(s(u, "id")) && n(p, "status") != 0) red += d(p, "money");
            for (JsonObject w : all("withdrawals"))
                if (s(w, "userId").equals(s(u, "id")) && !s(w, "status").equals("2") && !s(w, "status").equals("3")) withdrawn += d(w, "money");
            balance = settled + red - withdrawn;
        }

        double sum(Predicate<JsonObject> p) { double t = 0; for (JsonObject e : recs) if (p.test(e)) t += d(e, "credit2"); return t; }

        double forecast(int day) { return sum(e -> s(e, "createTime").startsWith(day(day))); }

        double rests(int day) { return sum(e -> s(e, "createTime").startsWith(day(day)) && !s(e, "type").equals("1")); }

        String payNum(int day) {
            int c = 0;
            for (JsonObject o : all("orders")) if (s(o, "sellerid").equals(s(u, "id")) && s(o, "createTime").startsWith(day(day))) c++;
            return String.valueOf(c);
        }
    }

    static void register() {
        route("app/order/getPage", r -> {
            JsonObject u = user(r);
            String pf = r.s("platform"), st = r.s("status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : all("orders"))
                if (s(o, "sellerid").equals(s(u, "id")) && (pf.isEmpty() || pf.equals("0") || pf.equals(s(o, "platform"))) && (st.isEmpty() || st.equals(s(o, "orderstatus"))))
                    l.add(o);
            l.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
            return ok(page(l, r, 10));
        });

        route("app/user/earnings/getBase", r -> {
            Sums m = new Sums(user(r));
            String tm = month(0), lm = month(-1);
            return ok(o("balance", m2(m.balance), "todayForecast", m2(m.forecast(0)), "yesterdayForecast", m2(m.forecast(-1)),
                    "thisMonthForecast", m2(m.sum(e -> s(e, "createTime").startsWith(tm))), "lastMonthForecast", m2(m.sum(e -> s(e, "createTime").startsWith(lm))),
                    "lastMonthSettlement", m2(m.sum(e -> e.get("settled").getAsBoolean() && s(e, "createTime").startsWith(lm))),
                    "sumSettlement", m2(m.settled), "sumWithdrawDeposit", m2(m.withdrawn), "todayPayNum", m.payNum(0), "yesterdayPayNum", m.payNum(-1),
                    "todayRests", m2(m.rests(0)), "yesterdayRests", m2(m.rests(-1))));
        });
        route("app/user/earnings/getAlreadyEarnings", r -> ok(page(earnings(r, true, "2".equals(r.s("type")) ? "offline" : "online"), r, 10)));
        route("app/user/earnings/getForecastEarnings", r -> ok(page(earnings(r, false, ""), r, 10)));
        route("app/user/earnings/getEarnings", r -> ok(page(earnings(r, null, ""), r, 10)));
        route("app/user/earnings/getEarningsPage", r -> {
            List<JsonObject> l = earnings(r, null, "");
            for (JsonObject e : l) { e.addProperty("id", s(e, "id")); e.addProperty("rechargetype", s(e, "rechargetype")); }
            return ok(page(l, r, 10));
        });

        route("app/user/earnings/getAliPay", r -> {
            JsonObject u = user(r);
            if (s(u, "alipayAccount").isEmpty()) throw fail("账户不存在");
            return ok(o("id", s(u, "id"), "name", s(u, "alipayName"), "balance", m2(new Sums(u).balance), "aliPayAccount", s(u, "alipayAccount")));
        });
        route("app/user/earnings/bindAliPay", r -> {
            JsonObject u = user(r);
            if (s(u, "mobile").isEmpty()) throw fail("请先绑定手机号");
            if (!s(u, "mobile").equals(r.s("mobile"))) throw fail("手机号与账号不符");
            String name = r.need("name", "请输入真实姓名"), account = r.need("account", "请输入支付宝账号");
            checkCode(r.s("mobile"), r.s("code"));
            u.addProperty("alipayName", name);
            u.addProperty("alipayAccount", account);
            return ok("绑定成功");
        });
        route("app/user/earnings/addWithdrawDepositApply", r -> {
            JsonObject u = user(r);
            String key = s(u, "id") + "|" + r.s("timestamp") + "|" + r.s("sign");
            for (JsonElement e : arr("withdrawKeys")) if (e.getAsString().equals(key) && !r.s("timestamp").isEmpty()) return ok("提交成功");
            if (s(u, "alipayAccount").isEmpty()) throw fail("请先绑定支付宝");
            double money = d(r.need("money", "请输入提现金额"));
            if (money < d(s(db, "withdrawMin"))) throw fail("提现金额不能少于" + s(db, "withdrawMin") + "元");
            if (money > new Sums(u).balance + 1e-9) throw fail("可提现余额不足");
            arr("withdrawals").add(o("id", nextId("withdrawals"), "userId", s(u, "id"), "money", m2(money), "name", s(u, "alipayName"),
                    "aliPayAcount", s(u, "alipayAccount"), "status", "0", "statusTitle", "审核中", "createTime", now(), "updateTime", now()));
            arr("withdrawKeys").add(key);
            return ok("提交成功");
        });
        route("app/user/earnings/getWithdrawDeposit", r -> {
            JsonObject u = user(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : all("withdrawals")) if (s(w, "userId").equals(s(u, "id"))) l.add(w);
            l.sort(Comparator.comparing((JsonObject w) -> s(w, "createTime")).reversed());
            return ok(page(l, r, 10));
        });

        route("app/user/userHongBao/getMoneyByUserId", r -> {
            JsonObject u = user(r), p = packet(u);
            return ok(o("code", s(u, "requestcode"), "url", "{base}/share/register?code=" + s(u, "requestcode"),
                    "userHongBaoVo", o("money", s(p, "money"), "status", n(p, "status"), "time", s(p, "time"), "userId", (long) d(u, "id"))));
        });
        route("app/user/userHongBao/saveMoney", r -> {
            JsonObject p = packet(user(r));
            if (n(p, "status") != 0) throw fail("红包已领取");
            p.addProperty("status", 1);
            p.addProperty("time", now());
            return ok("恭喜获得" + s(p, "money") + "元红包，已存入余额");
        });

        // ---- membership / course: the order is created and stays unpaid
        route("app/user/upgrad/wxPay", r -> {
            JsonObject ord = upgrade(user(r), r.s("type"), r.s("updown"), "WXPAY");
            return ok(o("appid", "stub-unregistered-app", "partnerid", "0", "prepayid", "unpaid-" + s(ord, "orderNum"),
                    "noncestr", token().substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "UNSIGNED"));
        });
        route("api/UserUpgrade/getAlipayParameter", r -> {
            JsonObject ord = upgrade(user(r.s("sellerid")), r.s("type"), r.s("updown"), "ALIPAY");
            return ok("app_id=0&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp=" + now()
                    + "&biz_content={\"out_trade_no\":\"" + s(ord, "orderNum") + "\",\"total_amount\":\"" + s(ord, "amount")
                    + "\",\"subject\":\"" + s(ord, "subject") + "\"}&sign=UNSIGNED");
        });
        route("app/userPay/notifyUrl", r -> {
            JsonObject u = user(r), last = null;
            for (JsonObject o : all("upgradeOrders")) if (s(o, "userId").equals(s(u, "id"))) last = o;
            if (last == null) throw fail("暂无订单");
            return ok(s(last, "orderNum"));
        });
        route("app/user/upgrad/orderStauts", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject o : all("upgradeOrders"))
                if (s(o, "userId").equals(s(u, "id")) && s(o, "status").equals("1") && s(o, "type").equals("1")) out.add(o("updown", s(o, "updown")));
            return ok(out);
        });
    }

    /** The user's earnings (settled true/false, or null for all), in the channel ("" = any) and month ("time"). */
    static List<JsonObject> earnings(Req r, Boolean settled, String channel) {
        JsonObject u = user(r);
        String time = r.s("time");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : new Sums(u).recs) {
            if (settled != null && e.get("settled").getAsBoolean() != settled) continue;
            if (!channel.isEmpty() && !channel.equals(s(e, "channel"))) continue;
            if (!s(e, "createTime").startsWith(time)) continue;
            JsonObject buyer = by("users", "id", s(e, "buyer"));
            JsonObject c = pick(e, "createTime,credit2,id,logno,moneytype,rechargetype,sellerid,title,totalMoney,type,uid,status");
            c.addProperty("buytime", s(e, "createTime").substring(0, 7));
            c.addProperty("headPic", buyer == null ? "" : s(buyer, "headimgurl"));
            c.addProperty("nickName", buyer == null ? "" : s(buyer, "nickName"));
            c.addProperty("uid", (long) d(e, "uid"));
            l.add(c);
        }
        l.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        return l;
    }

    static JsonObject packet(JsonObject u) {
        JsonObject p = by("redPackets", "userId", s(u, "id"));
        if (p == null) throw fail("暂无红包");
        return p;
    }

    static JsonObject upgrade(JsonObject u, String type, String updown, String channel) {
        String price = s(db.getAsJsonObject("upgradePrices"), type);
        if (price.isEmpty()) throw fail("套餐不存在");
        JsonObject ord = o("orderNum", "UP" + System.currentTimeMillis() + (arr("upgradeOrders").size() + 1), "userId", s(u, "id"), "type", type,
                "updown", updown, "amount", price, "subject", "1".equals(type) ? "课程" : "会员升级", "status", "0", "payChannel", channel, "createTime", now());
        arr("upgradeOrders").add(ord);
        return ord;
    }
}
