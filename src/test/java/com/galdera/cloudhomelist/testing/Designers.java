package com.galdera.cloudhomelist.testing;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.Orders;
import standin.Store;

/**
 * The designer's tests: a designer account, the state his login leaves, and design orders that the
 * owner (and the designer, for earlier steps) moved on through the stand-in's own calls.
 */
public final class Designers {
    public static final String OWNER = "100001";

    private Designers() {
    }

    /** An approved designer added to the stand-in, as registration and review leave one. */
    public static Store.User newDesigner(Store store) {
        Store.User u = Screens.newOwner(store, "123456");
        synchronized (store) {
            u.type = "1";
            u.profile.put("name", "设计师" + u.username.substring(7));
            u.profile.put("shejishoufei", "150");
            u.nickname = u.profile.get("name");
        }
        return u;
    }

    /** What the designer's login saves. */
    public static void signIn(Context context, Store.User u) {
        SharedUtil.putString(context, "userid", u.userid);
        SharedUtil.putString(context, "userName", u.username);
        SharedUtil.putString(context, "userPwd", u.password);
        SharedUtil.putString(context, "payPwd", u.zhifumima);
    }

    /** One call of the stand-in ("servlet.kl?method=...&name=value..."); its data, which must be a Y. */
    public static JsonElement call(String method, String... namesAndValues) {
        StringBuilder url = new StringBuilder("http://203.0.113.10/app-server/").append(method);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            url.append('&').append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            JsonObject reply = JsonParser.parseString(AppTest.get(url.toString())).getAsJsonObject();
            assertEquals(url + ": " + reply.get("message"), "Y", reply.get("status").getAsString());
            return reply.get("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The owner's design request at the given address detail; its shejiid. */
    public static String request(String xiangxidizhi) {
        return call("user.kl?method=insertSheji", "userid", OWNER, "fanwei", "全案设计", "fengge", "现代简约",
                "time", "2026-12-20 10:00", "name", "业主小王", "mobile", "13900000000", "mianji", "95",
                "fangwu_type", "两室一厅", "dizhi", "杭州市西湖区", "xiangxidizhi", xiangxidizhi, "beizhu", "采光好")
                .getAsJsonObject().get("shejiid").getAsString();
    }

    /** An uploaded image's id. */
    public static String image() {
        return call("image.kl?method=upload", "input", "iVBORw0KGgo=").getAsJsonObject().get("imageid").getAsString();
    }

    /**
     * A design order of the designer moved on to that mark: grabbed and quoted (fees 1000 + 2000, so
     * 一期 1500, 二期 1200, 三期 300), chosen by the owner (3), each instalment paid as it falls due
     * (the billing stand-in paid), the stages uploaded by him and confirmed by the owner.
     */
    public static String order(Store store, Store.User designer, int mark) {
        String id = request("幸福小区" + System.nanoTime() % 100000 + "号");
        if (mark >= 1) {
            call("shejishi.kl?method=qiangdan", "userid", designer.userid, "shejiid", id);
        }
        if (mark >= 2) {
            call("shejishi.kl?method=insertSjBaojia", "userid", designer.userid, "shejiid", id,
                    "shejishoufei", "1000", "zhucaipeigou", "2000");
        }
        if (mark >= 3) {
            call("zhuangxiugongsi.kl?method=xuanze", "shejiid", id, "shejishiid", designer.userid);
        }
        String[][] steps = {{"4", "pay"}, {"5", "shejishi.kl?method=kaishiFuwu"},
                {"6", "shejishi.kl?method=shangchauntuzi"}, {"7", "zhuangxiugongsi.kl?method=querenxiaoguotuzi"},
                {"8", "pay"}, {"9", "shejishi.kl?method=shangchuanshigong"},
                {"10", "zhuangxiugongsi.kl?method=querenshigongtu"}, {"11", "pay"},
                {"98", "shejishi.kl?method=shangchuanwancheng"}, {"99", "zhuangxiugongsi.kl?method=shejidingdanwancheng"}};
        for (String[] step : steps) {
            if (mark < Integer.parseInt(step[0])) {
                break;
            }
            if ("pay".equals(step[1])) {
                synchronized (store) {
                    Orders.Order o = store.orders.get(id);
                    store.orders.pay(id, Orders.DESIGN, OWNER, store.orders.due(o), false);
                }
            } else {
                call(step[1], "shejiid", id, "image", image(), "miaoshu", "阶段成果");
            }
        }
        return id;
    }

    public static int mark(Store store, String id) {
        synchronized (store) {
            return store.orders.get(id).mark;
        }
    }
}
