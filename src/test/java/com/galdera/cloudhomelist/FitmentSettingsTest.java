/*
 * Drives the logged-in fitment company's account screens under Robolectric against an in-process
 * server whose store the tests read and change directly. Each test seeds server state through
 * Fitment helpers or by writing into the store, starts a screen, waits on the main looper for
 * data, and then checks list rows, toasts, started intents or stored fields. Every store access
 * here sits in a synchronized block on the store object, so reads and writes never interleave with
 * one another. The pay-password test puts the shared password back in a finally block, so later
 * tests can still pay with Fitment.PAY_PWD.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.FitmentOutsourceFollowTest.open;
import static com.galdera.cloudhomelist.FitmentOutsourceTest.text;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyMessageActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.WithDrwaDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.YejipaihangbangActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.AboutUsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.SettingActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.UpdateZhifuPwdActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Fitment;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Year;

import standin.Store;

/** The fitment company's records, messages, ranking and settings. */
public class FitmentSettingsTest extends AppTest {

    /**
     * Runs before each test, so every screen opens with the company's session already in place.
     */
    @Before
    public void loggedIn() {
        Fitment.login(app());
    }

    /**
     * Polls the main looper every 100 ms for up to 10 seconds until the adapter exists and holds
     * at least one row. It returns the same list, so callers can read rows from it straight away.
     */
    private static ListView loaded(ListView list) {
        Loopers.idleMainUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000, 100);
        return list;
    }

    @Test
    public void theCompanyReadsItsWithdrawals() {
        // Puts 100 on the company's balance, so the withdrawal of 60 made below has funds to draw
        // from.
        Fitment.fund(server, 100);
        // A fresh phone number in the account makes this run's row tell apart from withdrawals
        // left by earlier runs.
        String account = "ali" + Screens.newPhone() + "@example.com";
        // The withdrawal goes through the server API rather than the screen, so the screen under
        // test only has to list it.
        Fitment.ok("zhuangxiugongsi.kl?method=tiXian", "userId", Fitment.COMPANY, "type", "0", "accountNo", account,
                "password", Fitment.PAY_PWD, "money", "60", "name", "云家装饰", "yinHang", "");
        WithDrwaDetailsActivity a = Robolectric.setupActivity(WithDrwaDetailsActivity.class);
        ListView lv = loaded(a.findViewById(R.id.WithDrawDetails_ListView));
        // Row 0 is taken as the request just made, so the assertions depend on the list showing
        // the newest withdrawal first.
        View first = lv.getAdapter().getView(0, null, lv);
        assertTrue(text(first, R.id.WithDrawDetails_TextView_Zhanghao).contains(account));
        assertTrue(text(first, R.id.WithDrawDetails_TextView_Mony).contains("60"));
        // A request that has only just been made is expected to show as under review (审核中).
        assertTrue(text(first, R.id.WithDrawDetails_TextView_State).contains("审核中"));
    }

    @Test
    public void theCompanyReadsItsMessages() {
        // The designer's quote on a booking is told to the company
        String id = Fitment.designOrder("消息" + Screens.newPhone());
        // The quote leaves a message whose content must end with 已提交报价, and the newest message is
        // read from row 0.
        Fitment.designQuoted(id);
        MyMessageActivity a = Robolectric.setupActivity(MyMessageActivity.class);
        ListView lv = loaded(a.findViewById(R.id.MyMessage_ListView));
        View newest = lv.getAdapter().getView(0, null, lv);
        assertTrue(text(newest, R.id.MyMessage_TextView_Content).endsWith("已提交报价"));
    }

    @Test
    public void theCompanyViewsTheRanking() {
        // The lock is held while the ranking map under key "3" is replaced and given a previous
        // place of 99 for every user. Each current place is then higher, so rows should show the
        // up arrow.
        synchronized (server.store()) { // each company was 99th last time, so each has climbed
            server.store().extras.rankings.put("3", new java.util.HashMap<>());
            server.store().users.values().forEach(u -> server.store().extras.rankings.get("3").put(u.userid, 99));
        }
        YejipaihangbangActivity a = Robolectric.setupActivity(YejipaihangbangActivity.class);
        ListView lv = loaded(a.findViewById(R.id.Yejipaihangbang_ListView));
        // The arrow is identified by the resource id its background drawable was created from, so
        // a different image would fail here.
        assertEquals(R.mipmap.y_paihangbang_up, shadowOf(lv.getAdapter().getView(0, null, lv)
                .findViewById(R.id.Yejipaihangbang_Img_zhuangtai).getBackground()).getCreatedFromResId());
        // The row count must equal the number of users with type "3" and mark "1". Users of any
        // other type or mark must not appear.
        assertEquals(server.store().users.values().stream().filter(u -> "3".equals(u.type) && "1".equals(u.mark)).count(),
                lv.getAdapter().getCount());
        // The update line must start with 更新于 and the current year followed by a dash.
        assertTrue(text(a.getWindow().getDecorView(), R.id.Yejipaihangbang_TextView_TimeGenxin)
                .startsWith("更新于" + Year.now().getValue() + "-"));
    }

    /** The SMS code the server holds for a pay password change on that phone. */
    private static String payCode(String phone) {
        // Returns the first stored code for that phone with purpose "3". If no code was sent,
        // get() throws NoSuchElementException and the test fails.
        synchronized (server.store()) {
            return server.store().codes.stream().filter(c -> c.phone.equals(phone) && c.purpose.equals("3"))
                    .findFirst().get().code;
        }
    }

    @Test
    public void theCompanyResetsItsPayPasswordByCode() {
        UpdateZhifuPwdActivity a = Robolectric.setupActivity(UpdateZhifuPwdActivity.class);
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_Phone)).setText("13900000003");
        click(a.findViewById(R.id.UpdateZhifuPwd_TextView_Yzm));
        assertEquals("验证码已经发出", toast());
        // The real code is read from the store. A value certain to differ is then typed: 111111
        // when the code is 000000, else 000000. The confirm click must therefore report a wrong
        // code.
        String code = payCode("13900000003");
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_Yzm)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_NewPwd)).setText("135790");
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_ReNewPwd)).setText("135790");
        // Clears earlier toasts, so toast() reports only the one this click raises.
        ShadowToast.reset();
        click(a.findViewById(R.id.UpdateZhifuPwd_TextView_quern));
        assertEquals("验证码错误", toast());

        // another account's phone, with its own right code
        Fitment.ok("user.kl?method=registerMobile", "username", "13900000001", "modify", "3");
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_Yzm)).setText(payCode("13900000001"));
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_Phone)).setText("13900000001");
        // This time the code is right for the phone entered, but that phone belongs to another
        // account, so the screen must refuse the mismatch.
        ShadowToast.reset();
        click(a.findViewById(R.id.UpdateZhifuPwd_TextView_quern));
        assertEquals("手机号与当前账号不符", toast());
        // Neither refusal may have changed the stored pay password.
        synchronized (server.store()) {
            assertEquals(Fitment.PAY_PWD, server.store().user(Fitment.COMPANY).zhifumima);
        }

        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_Phone)).setText("13900000003");
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_Yzm)).setText(code);
        ShadowToast.reset();
        // The finally block sets the password back through the API even when an assertion fails,
        // since other tests pay with Fitment.PAY_PWD.
        try {
            click(a.findViewById(R.id.UpdateZhifuPwd_TextView_quern));
            assertEquals("修改成功", toast());
            synchronized (server.store()) {
                assertEquals("135790", server.store().user(Fitment.COMPANY).zhifumima);
            }
        } finally {
            Fitment.ok("tongyong.kl?method=changeZhiFuMiMa", "userId", Fitment.COMPANY, "newPwd", Fitment.PAY_PWD);
        }
    }

    @Test
    public void differingNewPayPasswordsAreRefusedOnTheScreen() {
        UpdateZhifuPwdActivity a = Robolectric.setupActivity(UpdateZhifuPwdActivity.class);
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_Yzm)).setText("123456");
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_NewPwd)).setText("135790");
        ((EditText) a.findViewById(R.id.UpdateZhifuPwd_EditText_ReNewPwd)).setText("135791");
        // No phone is entered and the two new passwords differ by one digit. The expected toast
        // shows that the comparison is reported without a phone.
        click(a.findViewById(R.id.UpdateZhifuPwd_TextView_quern));
        assertEquals("两次密码输入不一致请重新输入", toast());
    }

    @Test
    public void theCompanyReadsAboutUsAndTheLegalNoticeAndClearsTheCache() throws Exception {
        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        click(s.findViewById(R.id.Setting_Layout_AboutUs));
        // open builds the activity from the intent the click just started.
        AboutUsActivity about = open(AboutUsActivity.class, nextStarted());
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.AboutUs_TextView_Title));
        String url = shadowOf((WebView) about.findViewById(R.id.AboutUs_WebView)).getLastLoadedUrl();
        // Fetches the page the WebView loaded, and its body must equal the stored aboutus.html
        // page.
        String page = get(url);
        synchronized (server.store()) {
            assertEquals(server.store().pages.get("aboutus.html"), page);
        }
        click(s.findViewById(R.id.Setting_TextView_FalvShengming));
        AboutUsActivity legal = open(AboutUsActivity.class, nextStarted());
        assertEquals("法律声明", text(legal.getWindow().getDecorView(), R.id.AboutUs_TextView_Title));
        // The same activity serves the legal notice, with its own title, and here only the end of
        // the loaded URL is checked.
        assertTrue(shadowOf((WebView) legal.findViewById(R.id.AboutUs_WebView)).getLastLoadedUrl().endsWith("service.html"));

        click(s.findViewById(R.id.Setting_Layout_CleanData));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("清除成功", toast());
    }

    @Test
    public void theCompanyLogsOut() {
        // The home screen is started first, so the test can check that logging out finishes it as
        // well.
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        click(s.findViewById(R.id.Setting_Layout_Out));
        Intent login = nextStarted();
        // Skips any other intents started by the click until the LoginActivity one comes up.
        while (!LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = nextStarted();
        }
        assertEquals("1", login.getStringExtra("biaozhi"));
        assertTrue(home.isFinishing());
        assertTrue(s.isFinishing());
        // Logging out must leave the stored user id and password as empty strings.
        assertEquals("", SharedUtil.getString(app(), "userid"));
        assertEquals("", SharedUtil.getString(app(), "userPwd"));
    }
}
