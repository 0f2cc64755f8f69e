package com.galdera.cloudhomelist.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AdapterView;

import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import standin.StandInServer;

/** The supervisor's side of the screen tests: the seed supervisor's login state and the other roles' work. */
public final class Supervisor {
    public static final String ID = "100007";
    public static final String PHONE = "13900000006";

    private Supervisor() {
    }

    /** The state login leaves for the seed supervisor (type 6). */
    public static void loggedIn() {
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "userid", ID);
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "userName", PHONE);
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "userPwd", "123456");
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "payPwd", "");
    }

    /** A method of the stand-in as a screen calls it: servlet, method, then names and values. */
    public static JsonObject call(String servlet, String method, String... kv) {
        StringBuilder url = new StringBuilder("http://203.0.113.10/yunjiahui-server/" + servlet + "?method=" + method);
        for (int i = 0; i < kv.length; i += 2) {
            url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        try {
            return JsonParser.parseString(AppTest.get(url.toString())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An owner's supervision request as the owner's booking screen sends it (user.kl insertJianli); its id. */
    public static String request(String ownerId, String price, String remark) {
        return request(ownerId, price, remark, "");
    }

    /** The same request booked with one supervisor (jianslishiid, as AppointVisorAy sends it). */
    public static String request(String ownerId, String price, String remark, String visorId) {
        return call("user.kl", "insertJianli", "userid", ownerId, "type", "全程监理", "time", "2024-05-01 10:00",
                "jiage", price, "name", "王先生", "mobile", "13812340000", "fangwu_type", "三室一厅", "mianji", "120",
                "dizhi", "杭州市西湖区", "xiangxidizhi", "文三路1号", "beizhu", remark, "jianslishiid", visorId,
                "longitude", "120.1", "latitude", "30.2").getAsJsonObject("data").get("jianliId").getAsString();
    }

    /** A small picture on the server (image.kl upload), as the upload screens send it; its id. */
    public static String image() {
        return call("image.kl", "upload", "input", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
                .getAsJsonObject("data").get("imageid").getAsString();
    }

    /**
     * Moves the owner's order on to the mark through the server's methods, as each role's screen does: the
     * supervisor grabs, the owner pays (the billing stand-in switched to paid for that call), the supervisor starts
     * and reports, the owner confirms.
     */
    public static void advance(StandInServer server, String ownerId, String id, String price, int to) {
        String[][] steps = {
                {"1", "jianli.kl", "insertOrder", "jianliId", id, "userId", ID},
                {"3", "pay"},
                {"4", "jianli.kl", "serviceStatus", "jianliId", id, "status", "4"},
                {"5", "jianli.kl", "shuiDianShiGong", "jianliId", id, "miaoShu", "水电合格", "images", image()},
                {"6", "user.kl", "jianliChangeMark", "jianliid", id, "mark", "6"},
                {"7", "jianli.kl", "niMuShiGong", "jianliId", id, "miaoShu", "泥木合格", "images", image()},
                {"8", "user.kl", "jianliChangeMark", "jianliid", id, "mark", "8"},
                {"9", "jianli.kl", "youQiShiGong", "jianliId", id, "miaoShu", "油漆合格", "images", image()},
                {"10", "user.kl", "jianliChangeMark", "jianliid", id, "mark", "10"},
                {"98", "jianli.kl", "jianliJieGuo", "jianliId", id, "miaoShu", "监理合格", "images", image()},
                {"99", "user.kl", "jianliChangeMark", "jianliid", id, "mark", "99"}};
        for (String[] step : steps) {
            if (Integer.parseInt(step[0]) > to) {
                return;
            }
            JsonObject reply;
            if (step[1].equals("pay")) {
                server.setBilling((what, user, amount) -> true);
                try {
                    reply = call("zhifubao/jianliZhifu.jsp", "", "userId", ownerId, "jianliId", id, "jine", price);
                } finally {
                    server.setBilling((what, user, amount) -> false);
                }
            } else {
                String[] kv = new String[step.length - 3];
                System.arraycopy(step, 3, kv, 0, kv.length);
                reply = call(step[1], step[2], kv);
            }
            if (!"Y".equals(reply.get("status").getAsString())) {
                throw new AssertionError("step to " + step[0] + ": " + reply);
            }
        }
    }

    /** Starts the screen the intent names, as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a list row that matches and taps it. */
    public static void tapRow(AdapterView<?> list, Predicate<Object> row) {
        int[] at = {-1};
        Loopers.idleMainUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (row.test(list.getAdapter().getItem(i))) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000, 100);
        list.performItemClick(null, at[0], at[0]);
    }

    /** Picks a photo from the gallery for the picker the screen opened ("相册" of the 图片来源 choice). */
    public static void pickPhoto(Activity a) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = Screens.nextStarted();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
    }
}
