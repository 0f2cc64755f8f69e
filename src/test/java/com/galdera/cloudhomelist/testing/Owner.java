package com.galdera.cloudhomelist.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.JiQiKuanAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import standin.Store;

/** The owner's side of the screen tests: login state, other roles' work through the server's methods, input. */
public final class Owner {
    private Owner() {
    }

    /** A registered owner in the state login leaves (userId, userName, userPwd, payPwd). */
    public static Store.User loggedIn(Store store) {
        Store.User u = Screens.newOwner(store, "123456");
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "userId", u.userid);
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "userName", u.username);
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "userPwd", "123456");
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "payPwd", "");
        return u;
    }

    /** A method of the stand-in as another role's screen calls it: servlet, method, then names and values. */
    public static JsonObject call(String servlet, String method, String... kv) {
        StringBuilder url = new StringBuilder("http://203.0.113.10/yunjiahui-server//" + servlet + "?method=" + method);
        for (int i = 0; i < kv.length; i += 2) {
            url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        try {
            return JsonParser.parseString(AppTest.get(url.toString())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Uploads a small PNG as the partner screens do and returns its image id. */
    public static String image() {
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        return call("image.kl", "upload", "input", Base64.getEncoder().encodeToString(png))
                .getAsJsonObject("data").get("imageid").getAsString();
    }

    public static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** On the instalment page just started (JiQiKuanAy): 立即支付, then pays from the balance with the pay password. */
    public static void payInstalment(String payPassword) {
        JiQiKuanAy kuan = open(Screens.nextStarted());
        Screens.click(kuan.findViewById(R.id.btn_liji_pay));
        PayAy pay = open(Screens.nextStarted());
        fill(pay, R.id.et_pay_pwd, payPassword);
        Screens.click(pay.findViewById(R.id.btn_sure_pay));
        Loopers.idleMainUntil(pay::isFinishing, 10000, 100);
        AppTest.assertNoUrlCarries("zhifumima");
    }

    /** Waits for a list to hold a row that matches and taps it; returns the row's position. */
    public static int tapRow(AdapterView<?> list, java.util.function.Predicate<Object> row) {
        int[] at = {-1};
        Loopers.idleMainUntil(() -> {
            if (list.getAdapter() == null) {
                return false;
            }
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (row.test(list.getAdapter().getItem(i))) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000, 100);
        list.performItemClick(null, at[0], at[0]);
        return at[0];
    }

    /** Starts the screen that the last intent names, as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a picker's answer back to the screen that asked for it. */
    public static void answer(Activity a, Intent request, int resultCode, String key, String value) {
        shadowOf(a).receiveResult(request, resultCode, new Intent().putExtra(key, value));
    }
}
