/*
 * Drives the supervisor's account screens under Robolectric against the in-process server, whose
 * store the tests read and change directly. Each test starts from the logged-in supervisor set up
 * in the @Before method, taps through real activities, and waits on the main looper until the
 * screen or the store shows the expected result. It then checks both the screen and the store. The
 * tests read and change the store only while holding its lock. Helpers build a paid and finished
 * project, snapshot the account balances, fill the withdrawal form and open the settings screen,
 * so each test starts from a known point.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static com.galdera.cloudhomelist.testing.Supervisor.advance;
import static com.galdera.cloudhomelist.testing.Supervisor.call;
import static com.galdera.cloudhomelist.testing.Supervisor.open;
import static com.galdera.cloudhomelist.testing.Supervisor.request;
import static com.galdera.cloudhomelist.testing.Supervisor.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.AboutUsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.ForBackActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.ForgetLoginPassActivity;
import com.galdera.cloudhomelist.supervisorpackager.Bean.DataEntity;
import com.galdera.cloudhomelist.supervisorpackager.Bean.Message;
import com.galdera.cloudhomelist.supervisorpackager.Bean.TiXianJiLu;
import com.galdera.cloudhomelist.supervisorpackager.Bean.UserCount;
import com.galdera.cloudhomelist.supervisorpackager.activity.AddRiZhiActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.ChengJiActivivty;
import com.galdera.cloudhomelist.supervisorpackager.activity.HomeActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.KeTiXianActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyCountActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyMessageActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.PayPassActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.PersonActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.SettingActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.TiXianActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.TiXianJiLuActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.WriteActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.WriteInfoActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.testing.Supervisor;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import standin.Store;

/** The supervisor's account, messages, logs, ranking, profile and settings. */
public class SupervisorAccountTest extends AppTest {

    /**
     * The store is not assumed fresh: tests use nanoTime-suffixed texts, fresh phone numbers and
     * balances read beforehand, and the password test restores what it changes.
     */
    @Before
    public void loggedIn() {
        Supervisor.loggedIn();
    }

    /**
     * The cast to TextView also covers EditText fields, which are read through the same call.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Arguments alternate between a view id and the text to put in it. An odd count throws on the
     * missing text, and a view that is not an EditText throws ClassCastException.
     */
    private static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * Copies only the two balances under the store lock, so the test keeps a snapshot that later
     * withdrawals or payments cannot change. Before-and-after comparisons depend on this copy.
     */
    private static Store.Account account() {
        synchronized (server.store()) {
            Store.Account acc = server.store().account(Supervisor.ID);
            Store.Account copy = new Store.Account();
            copy.available = acc.available;
            copy.frozen = acc.frozen;
            return copy;
        }
    }

    /** A project the owner paid and confirmed to the end: its money is his to withdraw. */
    private static String finishedProject(String price) {
        Store.User owner = Screens.newOwner(server.store(), "123456");
        String id = request(owner.userid, price, "");
        // Pushes the order to mark 99, the mark every row of the finished list is later required
        // to carry.
        advance(server, owner.userid, id, price, 99);
        return id;
    }

    @Test
    public void heViewsHisAccount() {
        finishedProject("2100");
        // Read after the project is finished, so the expected balance already includes its
        // payment.
        Store.Account acc = account();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.home_usercount));
        MyCountActivity a = open(nextStarted());
        // Polls until the withdrawable label shows the yen sign before the available balance; for
        // example, an available balance of 2100 must appear as ￥2100.
        Loopers.idleMainUntil(() -> ("￥" + acc.available).equals(text(a, R.id.mycount_tixian)), 10000, 100);
        // The total is available plus frozen; for example, 2100 available and 300 frozen must show
        // ￥2400.
        assertEquals("￥" + (acc.available + acc.frozen), text(a, R.id.mycount_total));
        ListView finished = (ListView) a.findViewById(R.id.MyCount_ListView_Yiwancheng);
        // The finished list must hold the 2100 project, and tapping its row must succeed.
        tapRow(finished, r -> "2100".equals(((UserCount) r).getJiaGe()));
        // Every row in the finished list must be at mark 99, so no unfinished order leaks into it.
        for (int i = 0; i < finished.getAdapter().getCount(); i++) {
            assertEquals("99", ((UserCount) finished.getAdapter().getItem(i)).getMark());
        }
    }

    /** The withdrawal form filled for Alipay, once the balance shows; the confirm screen it opens. */
    private static TiXianActivity withdrawalForm(String account, String money) {
        KeTiXianActivity form = Robolectric.setupActivity(KeTiXianActivity.class);
        // The regex matches only a non-empty run of digits, so a blank or non-numeric balance
        // label keeps the wait going before the form is filled.
        Loopers.idleMainUntil(() -> text(form, R.id.Money_TextView_Yue).matches("\\d+"), 10000, 100);
        // The three pairs are the Alipay account, the account holder's name and the amount, in
        // that order.
        fill(form, R.id.Money_TextView_ZhifubaoZHanghao, account, R.id.Money_TextView_ZhifubaoName, "陈监理",
                R.id.Money_TextView_ZhifubaoMoney, money);
        click(form.findViewById(R.id.Money_TextView_Tixian));
        // Submitting a valid form starts the confirm screen, which asks for the pay password.
        return open(nextStarted());
    }

    @Test
    public void heWithdrawsMoneyAndSeesTheRecord() {
        finishedProject("2200");
        // Sets the pay password through the server, so the confirm step has a known password
        // whatever earlier tests left.
        call("tongyong.kl", "changeZhiFuMiMa", "userId", Supervisor.ID, "newPwd", "888888");
        long before = account().available;
        // A fresh number as the Alipay account lets both the store record and the list row be
        // matched to this withdrawal alone.
        String alipay = Screens.newPhone();
        TiXianActivity confirm = withdrawalForm(alipay, "300");
        fill(confirm, R.id.editText, "888888");
        click(confirm.findViewById(R.id.button));
        // The password is only sent once the dialog's ok button is pressed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertFalse(confirm.findViewById(R.id.button).isEnabled()); // no second withdrawal from a second tap
        assertEquals("提现申请已提交", toast());
        // A successful withdrawal moves on to the records screen.
        TiXianJiLuActivity records = open(nextStarted());
        // Available drops by exactly the amount; for example, 5000 before becomes 4700.
        assertEquals(before - 300, account().available);
        synchronized (server.store()) {
            // Takes the newest withdrawal as the last entry in the store's list.
            Map<String, String> tx = server.store().orders.withdrawals.get(server.store().orders.withdrawals.size() - 1);
            assertEquals(alipay, tx.get("accountNo"));
            assertEquals("0", tx.get("type"));
            assertEquals(Supervisor.ID, tx.get("userId"));
        }
        ListView list = (ListView) records.findViewById(R.id.Jilu_ListView);
        tapRow(list, r -> alipay.equals(((TiXianJiLu) r).getAccountNo()));
        // Renders the list's first row and checks that its status label reads as still under
        // review.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("审核：审核中", ((TextView) row.findViewById(R.id.tixian_zhuangtai)).getText().toString());
    }

    @Test
    public void aWithdrawalNeedsTheRightPayPasswordAndEnoughBalance() {
        finishedProject("2300");
        call("tongyong.kl", "changeZhiFuMiMa", "userId", Supervisor.ID, "newPwd", "888888");
        long before = account().available;
        TiXianActivity confirm = withdrawalForm(Screens.newPhone(), "100");
        // A password other than the 888888 set above must be refused with the wrong-password toast
        // and leave the balance untouched.
        fill(confirm, R.id.editText, "111111");
        click(confirm.findViewById(R.id.button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("支付密码错误", toast());
        assertEquals(before, account().available);

        // Clears recorded toasts so the next check cannot pass on the earlier message.
        ShadowToast.reset();
        KeTiXianActivity form = Robolectric.setupActivity(KeTiXianActivity.class);
        Loopers.idleMainUntil(() -> text(form, R.id.Money_TextView_Yue).matches("\\d+"), 10000, 100);
        fill(form, R.id.Money_TextView_ZhifubaoZHanghao, "13800001111", R.id.Money_TextView_ZhifubaoName, "陈监理",
                R.id.Money_TextView_ZhifubaoMoney, String.valueOf(before + 1));
        click(form.findViewById(R.id.Money_TextView_Tixian));
        assertEquals("请输入提现的金额小于可提现余额", toast());
    }

    @Test
    public void heReadsHisMessages() {
        Store.User owner = Screens.newOwner(server.store(), "123456");
        String id = request(owner.userid, "2400", "");
        // Advancing the order to mark 3 is enough to leave a message naming the 2400 yuan payment,
        // which the message list must show.
        advance(server, owner.userid, id, "2400", 3);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.home_message));
        MyMessageActivity a = open(nextStarted());
        tapRow((ListView) a.findViewById(R.id.messageactivity_listview),
                r -> ((Message) r).getMessage().contains("已支付订单款2400元"));
    }

    @Test
    public void heWritesOpensAndDeletesAWorkLog() {
        // The nanoTime suffix makes the text unique, so the store search and the row match find
        // only this test's log.
        String text = "今日巡查" + System.nanoTime();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.home_write));
        WriteActivity logs = open(nextStarted());
        click(logs.findViewById(R.id.write_add));
        AddRiZhiActivity add = open(nextStarted());
        fill(add, R.id.myshuidian_shuoming, text);
        click(add.findViewById(R.id.myshuidian_commit));
        assertEquals("提交成功", toast());
        synchronized (server.store()) {
            // The stored log must carry both the text and the supervisor's id.
            assertTrue(server.store().extras.logs.stream().anyMatch(l -> l.log.equals(text) && l.userId.equals(Supervisor.ID)));
        }

        // Opening a new log list makes it load again with the new entry.
        logs = open(new Intent(app(), WriteActivity.class));
        ListView list = (ListView) logs.findViewById(R.id.write_listview);
        tapRow(list, r -> text.equals(((DataEntity) r).getLog()));
        Intent detail = nextStarted();
        assertEquals(WriteInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the supervisor's display name as an extra.
        assertEquals("陈监理", detail.getStringExtra("name"));
        open(detail);

        // Finds the row's position by scanning the adapter. tapRow has already found the row, so
        // the loop ends before running past the last item.
        int at = 0;
        while (!text.equals(((DataEntity) list.getAdapter().getItem(at)).getLog())) {
            at++;
        }
        // Builds that row's view through the adapter and clicks its delete button, so this relies
        // on the listener being set in getView.
        click(list.getAdapter().getView(at, null, list).findViewById(R.id.write_lsitview_del));
        // Deletion completes asynchronously, so this polls until no stored log has the text.
        Loopers.idleMainUntil(() -> {
            synchronized (server.store()) {
                return server.store().extras.logs.stream().noneMatch(l -> l.log.equals(text));
            }
        }, 10000, 100);
    }

    @Test
    public void heViewsTheSupervisorsRanking() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.home_yeji));
        ChengJiActivivty a = open(nextStarted());
        ListView list = (ListView) a.findViewById(R.id.Yejipaihangbang_ListView);
        // Rows are matched by their name field, read through reflection; the supervisor's own
        // entry must be in the ranking.
        tapRow(list, r -> "陈监理".equals(ReflectionHelpers.getField(r, "name")));
        Screens.waitUpdatedToday(a, server.store().clock);
        // No row may carry the one name that must stay out of this ranking.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(!"云家装饰".equals(ReflectionHelpers.getField(list.getAdapter().getItem(i), "name")));
        }
    }

    @Test
    public void heEditsHisProfileAndAvatar() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.Y_House_Home_HeadImg));
        PersonActivity a = open(nextStarted());
        String company;
        synchronized (server.store()) {
            // The company is read from the store so the screen can be compared with it and checked
            // again after the save.
            company = server.store().user(Supervisor.ID).profile.get("gongsi");
        }
        Loopers.idleMainUntil(() -> "陈监理".equals(text(a, R.id.person_nameet)), 10000, 100);
        assertEquals(company, text(a, R.id.person_gongsiet));
        assertNoUrlCarries("password");

        click(a.findViewById(R.id.PersonCenter_img));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 相册
        Intent gallery = nextStarted();
        // Returning a content uri from the gallery makes the screen start a crop request next.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent()); // a crop with no picture is passed over
        Bitmap cropped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // A 20×20 bitmap in the data extra is a usable crop result, which the screen uploads.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // touxiang turns non-empty once the upload's reply has been handled.
        Loopers.idleMainUntil(() -> !"".equals(ReflectionHelpers.getField(a, "touxiang")), 10000, 100);

        // The value modulo 100000000 has at most eight digits; for example, 1234567890123 gives
        // 67890123.
        String qq = String.valueOf(System.nanoTime() % 100000000L);
        // The first tap of the edit button makes the fields editable, and the second tap saves
        // them.
        click(a.findViewById(R.id.person_bianji));
        fill(a, R.id.person_qqet, qq);
        click(a.findViewById(R.id.person_bianji));
        assertEquals("修改成功", toast());
        synchronized (server.store()) {
            Map<String, String> profile = server.store().user(Supervisor.ID).profile;
            assertEquals(qq, profile.get("qq"));
            // Saving the qq must keep the company and store the uploaded avatar id.
            assertEquals(company, profile.get("gongsi"));
            assertEquals(ReflectionHelpers.getField(a, "touxiang"), profile.get("photoid"));
        }
    }

    @Test
    public void aProfileWithoutNameIsNotSaved() {
        PersonActivity a = Robolectric.setupActivity(PersonActivity.class);
        Loopers.idleMainUntil(() -> "陈监理".equals(text(a, R.id.person_nameet)), 10000, 100);
        click(a.findViewById(R.id.person_bianji));
        // The first tap made the name editable; it is now emptied so the second tap tries to save
        // it.
        fill(a, R.id.person_nameet, "");
        click(a.findViewById(R.id.person_bianji));
        assertEquals("请输入您的姓名", toast());
        synchronized (server.store()) {
            // The refused save leaves the stored name unchanged.
            assertEquals("陈监理", server.store().user(Supervisor.ID).profile.get("name"));
        }
    }

    /**
     * Goes through the home screen's settings entry, so tests see settings as the app starts it.
     */
    private static SettingActivity settings() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.home_setting));
        return open(nextStarted());
    }

    @Test
    public void heChangesHisLoginPassword() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.Setting_Layout_UpdatePwd));
        ForgetLoginPassActivity a = open(nextStarted());
        try {
            // The ampersand in the new password checks that it survives being sent and later
            // reused.
            fill(a, R.id.ForgetLoginPass_OldPwd, "123456", R.id.ForgetLoginPass_NewPwd, "6543&21",
                    R.id.ForgetLoginPass_ReNewPwd, "6543&21");
            click(a.findViewById(R.id.UpdateLogonPwd_TextView_quern));
            assertEquals("修改成功", toast());
            synchronized (server.store()) {
                assertEquals("6543&21", server.store().user(Supervisor.ID).password);
            }
            // The locally saved password must change too, or later requests would use the old one.
            assertEquals("6543&21", SharedUtil.getString(app(), "userPwd"));
            // the profile is read with the new password, & and all
            PersonActivity person = Robolectric.setupActivity(PersonActivity.class);
            Loopers.idleMainUntil(() -> "陈监理".equals(text(person, R.id.person_nameet)), 10000, 100);
        } finally {
            // Restores the password through the server even when an assertion fails, because other
            // tests log in with 123456.
            call("tongyong.kl", "changeDengLuMiMa", "userId", Supervisor.ID, "oldPwd", "6543&21", "newPwd", "123456");
        }
    }

    @Test
    public void aWrongOldPasswordIsRefusedOnThePhone() {
        ForgetLoginPassActivity a = Robolectric.setupActivity(ForgetLoginPassActivity.class);
        fill(a, R.id.ForgetLoginPass_OldPwd, "000000", R.id.ForgetLoginPass_NewPwd, "654321",
                R.id.ForgetLoginPass_ReNewPwd, "654321");
        // The mismatch is caught on the phone, and the store keeps 123456.
        click(a.findViewById(R.id.UpdateLogonPwd_TextView_quern));
        assertEquals("旧密码输入有误请重新输入", toast());
        synchronized (server.store()) {
            assertEquals("123456", server.store().user(Supervisor.ID).password);
        }
    }

    private static String code() {
        synchronized (server.store()) {
            // Takes the first stored code for the supervisor's phone. If none exists, get() throws
            // NoSuchElementException.
            return server.store().codes.stream().filter(c -> c.phone.equals(Supervisor.PHONE)).findFirst().get().code;
        }
    }

    @Test
    public void heResetsHisPayPasswordWithAnSmsCode() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.Setting_Layout_UpdateZhifuPwd));
        PayPassActivity a = open(nextStarted());
        fill(a, R.id.forget_tel, Supervisor.PHONE);
        click(a.findViewById(R.id.forget_tv));
        assertEquals("验证码已经发出", toast());
        ShadowToast.reset();
        // Picks a code certain to be wrong: 111111 if the real code is 000000, otherwise 000000.
        // The new password and its repeat are filled at the same time.
        fill(a, R.id.forget_pass, "000000".equals(code()) ? "111111" : "000000", R.id.forget_password, "246810",
                R.id.forget_repassword, "246810");
        click(a.findViewById(R.id.edit_zhifupwd_sure));
        assertEquals("验证码错误", toast());

        ShadowToast.reset();
        // Only the code field is refilled; the new password fields keep 246810 from the failed
        // attempt.
        fill(a, R.id.forget_pass, code());
        click(a.findViewById(R.id.edit_zhifupwd_sure));
        assertEquals("修改成功", toast());
        synchronized (server.store()) {
            assertEquals("246810", server.store().user(Supervisor.ID).zhifumima);
        }
    }

    @Test
    public void heReadsAboutUsAndTheLegalStatement() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.Setting_Layout_AboutUs));
        AboutUsActivity about = open(nextStarted());
        assertEquals("关于我们", text(about, R.id.AboutUs_TextView_Title));
        // The settings activity stays usable, so the legal statement entry is tapped on it
        // directly; both entries open the same activity with different titles.
        click(s.findViewById(R.id.Setting_Layout_Falvshengming));
        AboutUsActivity legal = open(nextStarted());
        assertEquals("法律声明", text(legal, R.id.AboutUs_TextView_Title));
    }

    @Test
    public void heSendsFeedback() {
        // The unique suffix lets the polling below match only this feedback, stored with the
        // supervisor's id.
        String text = "希望增加夜间模式" + System.nanoTime();
        SettingActivity s = settings();
        click(s.findViewById(R.id.Setting_Layout_ForBack));
        ForBackActivity a = open(nextStarted());
        fill(a, R.id.ForBack_TextView_Fankui, text);
        click(a.findViewById(R.id.ForBack_TextView_Tijiao));
        Loopers.idleMainUntil(() -> {
            synchronized (server.store()) {
                return server.store().extras.feedback.stream()
                        .anyMatch(f -> f.get("yiJian").equals(text) && f.get("userId").equals(Supervisor.ID));
            }
        }, 10000, 100);
    }

    @Test
    public void heClearsTheCacheSeesTheVersionAndLogsOut() {
        SettingActivity s = settings();
        assertTrue(text(s, R.id.Setting_TextView_Genxin).startsWith("当前版本:"));
        click(s.findViewById(R.id.Setting_Layout_Huancun));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("清除成功", toast());

        click(s.findViewById(R.id.Setting_Layout_Out));
        // Logging out starts the login screen with the biaozhi extra set to "1".
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("biaozhi"));
        // Both saved credentials are reset to empty strings.
        assertEquals("", SharedUtil.getString(app(), "userid"));
        assertEquals("", SharedUtil.getString(app(), "userPwd"));
        assertTrue(s.isFinishing());
        // The home screen is reached through its static instance and must also be finishing, so
        // logout closes the whole supervisor task.
        assertTrue(HomeActivity.instance.isFinishing());
    }
}
