package com.galdera.cloudhomelist.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galdera.cloudhomelist.utils.SharedUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import standin.StandInServer;

/**
 * The fitment company's tests (F2): the state its login leaves, and the other roles' steps that its jobs wait
 * for, made through the stand-in's own methods as those roles' screens call them.
 */
public final class Company {
    public static final String ID = "100004";
    public static final String PHONE = "13900000003";
    public static final String PASSWORD = "123456";
    public static final String PAY_PASSWORD = "666666"; // the same as Fitment.PAY_PWD: both set the seed company's
    private static final String[] STEPS = {"3 pay", "4 zhuangxiugongsi?kaishifuwu", "5 upload", "6 user?querentuzhi",
            "7 pay", "8 upload", "9 user?querenshuidiantuzhi", "10 pay", "11 upload", "12 user?querennimutuzhi", "13 pay",
            "14 upload", "15 user?querenyouqituzhi", "16 upload", "98 user?querenfuwuwancheng"};
    private static final String BASE = "http://203.0.113.10/yunjiahui-server/";

    private Company() {
    }

    /** What LoginActivity saves for a company (type 3). */
    public static void loggedIn(Context c) {
        SharedUtil.putString(c, "userid", ID);
        SharedUtil.putString(c, "userName", PHONE);
        SharedUtil.putString(c, "userPwd", PASSWORD);
        SharedUtil.putString(c, "payPwd", "");
    }

    /** A call of servlet?method=… with the names and values given; the reply must be Y. */
    public static JsonObject ok(String servletMethod, String... namesAndValues) {
        JsonObject reply = call(servletMethod, namesAndValues);
        if (!"Y".equals(reply.get("status").getAsString())) {
            throw new AssertionError(servletMethod + ": " + reply);
        }
        return reply;
    }

    public static JsonObject call(String servletMethod, String... namesAndValues) {
        StringBuilder url = new StringBuilder(BASE).append(servletMethod.replace("?", ".kl?method="));
        for (int i = 0; i < namesAndValues.length; i += 2) {
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            return JsonParser.parseString(AppTest.get(url.toString())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Waits until the list shows an item that matches, and returns its position. */
    @SuppressWarnings("unchecked")
    public static <T> int row(ListView list, Predicate<T> match) {
        int[] at = {-1};
        Loopers.idleMainUntil(() -> {
            ListAdapter a = list.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (match.test((T) a.getItem(i))) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000, 100);
        return at[0];
    }

    /** The row view the list's adapter makes for that position. */
    public static View rowView(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A dialer on the device: ACTION_DIAL of a tel: number resolves, as the screens check before dialing. */
    public static void dialer(Context c) {
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        shadowOf(c.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(c.getPackageManager()).addIntentFilterForActivity(dialer, filter);
    }

    /** The user sets his pay password (tongyong.kl changeZhiFuMiMa). */
    public static void payPassword(String userid, String password) {
        ok("tongyong?changeZhiFuMiMa", "userId", userid, "newPwd", password);
    }

    /** The user recharges his balance through the billing service, which for once answers paid. */
    public static void recharge(StandInServer server, String userid, long yuan) {
        paid(server, () -> ok("zhifubao/chongzhi.jsp", "userId", userid, "jine", String.valueOf(yuan)));
    }

    /** Runs an outside payment with the billing stand-in answering paid, then unpaid again. */
    public static void paid(StandInServer server, Runnable payment) {
        server.setBilling((what, userId, amount) -> true);
        try {
            payment.run();
        } finally {
            server.setBilling((what, userId, amount) -> false);
        }
    }

    /** An uploaded picture's id (image.kl upload), a tiny PNG. */
    public static String image() {
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        return ok("image?upload", "input", png).getAsJsonObject("data").get("imageid").getAsString();
    }

    /** The company's package on sale (insertTaocan, then zxgsTcStatusUpdate), with the letters in qita. */
    public static String packageOnSale(String name, String qita) {
        String tcid = ok("zhuangxiugongsi?insertTaocan", "userid", ID, "name", name, "jiage", "800", "fengge", "现代简约",
                "imageid", image(), "qita", qita, "jifen", "0").getAsJsonObject("data").get("tcid").getAsString();
        ok("zhuangxiugongsi?zxgsTcStatusUpdate", "tcId", tcid, "mark", "1");
        return tcid;
    }

    /** An owner orders the package (user.kl insertZxdd, as FitMealOrderAy sends it). */
    public static String packageOrder(String ownerId, String tcid, String name, String mobile) {
        return ok("user?insertZxdd", "userid", ownerId, "tcid", tcid, "zhuangxiugongsiid", ID, "time", "2030-05-01",
                "name", name, "mobile", mobile, "mianji", "90", "fangwuType", "三室两厅", "dizhi", "杭州市西湖区",
                "xiangxidizhi", "文一路8号", "beizhu", "尽快开工", "longitude", "120.1", "latitude", "30.2")
                .getAsJsonObject("data").get("ddid").getAsString();
    }

    /** The company's quote of 100000 in 30/30/30/10 (insertZxddBj). */
    public static void quote(String ddid) {
        ok("zhuangxiugongsi?insertZxddBj", "ddid", ddid, "zongjine", "100000", "yqbf", "30", "eqbf", "30",
                "sqbf", "30", "siqbf", "10");
    }

    /** The order quoted and moved on by the owner's payments and confirmations and the company's steps, up to mark. */
    public static String projectAt(StandInServer server, String ownerId, String ddid, int mark) {
        quote(ddid);
        String[] due = {"30000", "30000", "30000", "10000"};
        int paid = 0;
        for (String step : STEPS) {
            String[] s = step.split(" ");
            if (Integer.parseInt(s[0]) >= mark) {
                break;
            }
            if (s[1].equals("pay")) {
                String jine = due[paid++];
                paid(server, () -> ok("zhifubao/zhuangxiuZhifu.jsp", "userId", ownerId, "ddId", ddid,
                        "jine", jine));
            } else if (s[1].equals("upload")) {
                upload(ddid, Integer.parseInt(s[0]));
            } else {
                ok(s[1], "ddid", ddid);
            }
        }
        return ddid;
    }

    /** The company's upload of that stage, through the server's method the upload screens call. */
    private static void upload(String ddid, int mark) {
        String image = image();
        if (mark == 8 || mark == 11) {
            StringBuilder sd = new StringBuilder("[");
            for (int i = 1; i <= 4; i++) {
                sd.append(i > 1 ? "," : "").append("{\"xuhao\":\"").append(i).append("\",\"name\":\"组").append(i)
                        .append("\",\"miaoshu\":\"说明").append(i).append("\",\"image\":\"").append(image).append("\"}");
            }
            ok(mark == 8 ? "zhuangxiugongsi?shangchuanshuidian" : "zhuangxiugongsi?shangchuannimu", "ddid", ddid,
                    "sd", sd.append("]").toString());
        } else {
            String method = mark == 5 ? "shangchuantuzhi" : mark == 14 ? "shangchuanyouqituzhi" : "fuwuwancheng";
            ok("zhuangxiugongsi?" + method, "ddid", ddid, "miaoshu", "阶段照片", "image", image);
        }
    }
}
