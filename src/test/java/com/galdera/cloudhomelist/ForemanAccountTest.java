/*
 * Drives the foreman's account screens in Robolectric against the in-process server that AppTest
 * provides, and checks both the toast each screen shows and what the server's store records. Each
 * test starts from the preference login that loggedInForeman writes. Taps go through
 * Screens.click, and toast and nextStarted read back the outcome. Most store reads happen while
 * holding the store's monitor. Orders and projects are seeded with ForemanOrderTest's helpers,
 * which go through the server's own methods. Tests that change shared server state (the billing
 * switch, the login password, the order-taking flag) restore it in finally blocks, so later tests
 * start from the defaults.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.ForemanOrderTest.FOREMAN;
import static com.galdera.cloudhomelist.ForemanOrderTest.call;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.overmanpackage.activity.ForgetLoginPassActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.ForgetPayPassActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.JiLuActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.MessageActivty;
import com.galdera.cloudhomelist.overmanpackage.activity.MuBanActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.MyCountActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.NewMuBanActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.SettingActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.TiXianActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.YejiActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.Store;

/** The foreman's account, passwords, messages, ranking, order-taking switch and templates. */
public class ForemanAccountTest extends AppTest {

    /**
     * Writes the same three preference keys as ForemanOrderTest's setup, so every screen here sees
     * the foreman's id and saved credentials. The password test uses "123456" as the old login
     * password, and its finally block sets the server back to that value.
     */
    @Before
    public void loggedInForeman() {
        SharedUtil.putString(app(), "userid", FOREMAN);
        SharedUtil.putString(app(), "userName", "13900000004");
        SharedUtil.putString(app(), "userPwd", "123456");
    }

    /**
     * Returns the foreman's record in the server store; callers read its fields inside a
     * synchronized block on the store.
     */
    private static Store.User foreman() {
        return server.store().user(FOREMAN);
    }

    /**
     * Sets EditText contents from alternating view-id and text arguments. Ids must sit at even
     * indexes as Integers with a String after each, or a cast fails; an odd count throws on the
     * last index. For example, fill(a, id1, "x", id2, "y") runs with i = 0 and then i = 2.
     */
    private static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    @Test
    public void heResetsHisPayPasswordWithAnSmsCode() {
        ForgetPayPassActivity a = Robolectric.setupActivity(ForgetPayPassActivity.class);
        fill(a, R.id.forget_tel, "13900000004");
        click(a.findViewById(R.id.forget_tv));
        // The code request has to succeed before the store holds any code for this phone.
        assertEquals("验证码已经发出", toast());
        String code;
        synchronized (server.store()) {
            // Takes the code the server generated for this phone from the store. findFirst().get()
            // throws NoSuchElementException if none was recorded.
            code = server.store().codes.stream().filter(c -> c.phone.equals("13900000004")).findFirst().get().code;
        }
        fill(a, R.id.forget_pass, code, R.id.forget_password, "654321", R.id.forget_repassword, "654321");
        // Clears the code-sent toast so that toast() returns the one raised by the confirm tap.
        ShadowToast.reset();
        click(a.findViewById(R.id.edit_zhifupwd_sure));
        assertEquals("修改成功", toast());
        synchronized (server.store()) {
            // Checks the new pay password in the store, which proves the screen reached the server
            // and did more than show a toast.
            assertEquals("654321", foreman().zhifumima);
        }
    }

    @Test
    public void aPayPasswordResetWithAWrongCodeOrUnequalPasswordsIsRefused() {
        ForgetPayPassActivity a = Robolectric.setupActivity(ForgetPayPassActivity.class);
        // No code is entered and the two passwords differ; the missing-code refusal comes first,
        // which shows the order the screen checks in.
        fill(a, R.id.forget_tel, "13900000004", R.id.forget_password, "111111", R.id.forget_repassword, "222222");
        click(a.findViewById(R.id.edit_zhifupwd_sure));
        assertEquals("请输入验证码", toast());
        // Once any code is present, the mismatch refusal follows, so the code's value plays no
        // part here.
        fill(a, R.id.forget_pass, "000000");
        click(a.findViewById(R.id.edit_zhifupwd_sure));
        assertEquals("两次密码输入不一致请重新输入", toast());
    }

    @Test
    public void heWithdrawsFromAFinishedProjectAndSeesTheRecord() throws IOException {
        // Runs every step of ForemanOrderTest.project, including all four instalment payments, so
        // the account has money to withdraw.
        ForemanOrderTest.project("提现项目", 99);
        // Sets the pay password that the withdrawal screen asks for below.
        call("tongyong.kl", "changeZhiFuMiMa", "userId", FOREMAN, "newPwd", "888888");
        long available;
        synchronized (server.store()) {
            // Reads the balance up front, both to wait for it on screen and to compare it after
            // the withdrawal.
            available = server.store().account(FOREMAN).available;
        }
        MyCountActivity account = Robolectric.setupActivity(MyCountActivity.class);
        TextView ketixian = (TextView) account.findViewById(R.id.MyCount_TextView_TixianMoney);
        // Polls every 100 ms for up to 10000 ms. It uses contains rather than equals, so any text
        // around the number on the label is tolerated.
        Loopers.idleMainUntil(() -> ketixian.getText().toString().contains(String.valueOf(available)), 10000, 100);

        // Builds the intent the withdrawal screen reads: account, amount 300, holder name, an
        // empty bank and Type "0". The refusal test below uses Type "1" with a bank name.
        Intent in = new Intent(app(), TiXianActivity.class).putExtra("accountNo", "zfb@example.com")
                .putExtra("money", "300").putExtra("name", "张工长").putExtra("yinHang", "").putExtra("Type", "0");
        TiXianActivity a = Robolectric.buildActivity(TiXianActivity.class, in).setup().get();
        fill(a, R.id.editText, "888888");
        click(a.findViewById(R.id.button));
        // Billing is switched on after the first tap and before the dialog's OK, so the payout
        // made on confirmation succeeds. The finally block switches it back off even if an
        // assertion fails.
        server.setBilling((what, userId, amount) -> true); // the payout service pays it out
        Intent records;
        try {
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            // The button must be disabled at once, or a second tap could send a second withdrawal.
            assertFalse(a.findViewById(R.id.button).isEnabled()); // no second withdrawal from a second tap
            // A successful withdrawal starts the records screen; its intent is kept and replayed
            // below.
            records = nextStarted();
        } finally {
            server.setBilling((what, userId, amount) -> false);
        }
        assertEquals(JiLuActivity.class.getName(), records.getComponent().getClassName());
        synchronized (server.store()) {
            // The balance must drop by exactly the amount withdrawn; a balance of 1000 before must
            // read 700 after.
            assertEquals(available - 300, server.store().account(FOREMAN).available);
        }
        // Starts the records screen with the same intent the withdrawal screen sent, so it gets
        // the same extras.
        JiLuActivity jilu = Robolectric.buildActivity(JiLuActivity.class, records).setup().get();
        ListView list = (ListView) jilu.findViewById(R.id.Jilu_ListView);
        Loopers.idleMainUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000, 100);
        // Builds row 0 straight from the adapter, without waiting for a layout pass.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.tixian_zhanghu)).getText().toString().contains("zfb@example.com"));
        assertEquals("状态:提现成功", ((TextView) row.findViewById(R.id.tixian_zhuangtai)).getText().toString());
    }

    @Test
    public void aWithdrawalWithAWrongPayPasswordOrBeyondTheBalanceIsRefused() throws IOException {
        call("tongyong.kl", "changeZhiFuMiMa", "userId", FOREMAN, "newPwd", "888888");
        // Each pair is {pay password, amount}. The first has a wrong password and amount 1. The
        // second has the right password and an amount far beyond the balance. answers[i] is the
        // toast expected for tries[i].
        String[][] tries = {{"123123", "1"}, {"888888", "99999999"}};
        String[] answers = {"支付密码错误", "可提现余额不足"};
        for (int i = 0; i < tries.length; i++) {
            Intent in = new Intent(app(), TiXianActivity.class).putExtra("accountNo", "6222000011112222")
                    .putExtra("money", tries[i][1]).putExtra("name", "张工长").putExtra("yinHang", "工商银行")
                    .putExtra("Type", "1");
            // A fresh screen for each try keeps the first refusal from leaving state in the
            // second.
            TiXianActivity a = Robolectric.buildActivity(TiXianActivity.class, in).setup().get();
            fill(a, R.id.editText, tries[i][0]);
            // Resetting makes toast() report this try's refusal rather than the previous one.
            ShadowToast.reset();
            click(a.findViewById(R.id.button));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            assertEquals(answers[i], toast());
        }
    }

    @Test
    public void heChangesHisLoginPasswordAndTheSavedOneFollows() throws IOException {
        ForgetLoginPassActivity a = Robolectric.setupActivity(ForgetLoginPassActivity.class);
        fill(a, R.id.ForgetLoginPass_OldPwd, "123456", R.id.ForgetLoginPass_NewPwd, "abc999",
                R.id.ForgetLoginPass_ReNewPwd, "abc999");
        // The finally block sets the server password back to "123456" through changeDengLuMiMa,
        // using "abc999" as the old one, so later tests log in unchanged.
        try {
            click(a.findViewById(R.id.UpdateLogonPwd_TextView_quern));
            assertEquals("修改成功", toast());
            // The screen also replaces the password saved in shared preferences.
            assertEquals("abc999", SharedUtil.getString(app(), "userPwd"));
            synchronized (server.store()) {
                assertEquals("abc999", foreman().password);
            }
        } finally {
            call("tongyong.kl", "changeDengLuMiMa", "userId", FOREMAN, "oldPwd", "abc999", "newPwd", "123456");
        }
    }

    @Test
    public void aWrongOldLoginPasswordIsRefusedOnTheScreen() {
        // The new passwords match, so the refusal can only come from the wrong old password.
        ForgetLoginPassActivity a = Robolectric.setupActivity(ForgetLoginPassActivity.class);
        fill(a, R.id.ForgetLoginPass_OldPwd, "000000", R.id.ForgetLoginPass_NewPwd, "abc999",
                R.id.ForgetLoginPass_ReNewPwd, "abc999");
        click(a.findViewById(R.id.UpdateLogonPwd_TextView_quern));
        assertEquals("旧密码输入有误请重新输入", toast());
    }

    @Test
    public void heReadsHisMessages() throws IOException {
        // A quote chosen by the owner leaves him a message
        String id = ForemanOrderTest.project("消息项目", 3);
        // The project fixture runs up to mark 3, which includes xuanzeGz, so at least one message
        // exists.
        MessageActivty a = Robolectric.setupActivity(MessageActivty.class);
        ListView list = (ListView) a.findViewById(R.id.messageactivity_listview);
        // Waits until the adapter is set and holds a row.
        Loopers.idleMainUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000, 100);
        android.view.View row = list.getAdapter().getView(0, null, list);
        // Row 0 must be the quote-selected message; a different message sorted first would fail
        // here.
        assertEquals("您的报价已被选中,等待对方支付",
                ((TextView) row.findViewById(R.id.message_content)).getText().toString());
    }

    @Test
    public void heSeesTheForemensRanking() {
        YejiActivity a = Robolectric.setupActivity(YejiActivity.class);
        ListView list = (ListView) a.findViewById(R.id.Yejipaihangbang_ListView);
        // Waits for the ranking to load before reading its items.
        Loopers.idleMainUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000, 100);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads each item's "name" field by reflection, so renaming that field in the row
            // model breaks this test.
            names.add((String) org.robolectric.util.ReflectionHelpers.getField(list.getAdapter().getItem(i), "name"));
        }
        // The foreman's display name must be listed and the other name must not be. On failure,
        // the message prints the whole list.
        assertTrue(names.toString(), names.contains("张工长") && !names.contains("云家装饰"));
        Screens.waitUpdatedToday(a, server.store().clock);
    }

    @Test
    public void heTurnsOrderTakingOffAndOn() throws IOException {
        SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
        try {
            // A tap on the toggle and the dialog's OK turn order-taking off; the wait below
            // confirms that the store flag reads "0".
            click(a.findViewById(R.id.settingactivity_closeIv));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            Loopers.idleMainUntil(() -> {
                synchronized (server.store()) {
                    return "0".equals(foreman().jiedan);
                }
            }, 10000, 100);
            // an order he cannot grab while off
            String id = ForemanOrderTest.ownersOrder("暂停接单");
            // Uses a raw get rather than call, because call asserts status "Y" and this grab is
            // expected to come back "N".
            String reply = get("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=insertJd&userid=" + FOREMAN
                    + "&yygzid=" + id);
            assertTrue(reply, reply.contains("\"N\""));
            // The same toggle and OK turn order-taking back on, confirmed by the flag "1".
            click(a.findViewById(R.id.settingactivity_closeIv));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            Loopers.idleMainUntil(() -> {
                synchronized (server.store()) {
                    return "1".equals(foreman().jiedan);
                }
            }, 10000, 100);
        } finally {
            // Restores the flag to "1" through the server even if a wait times out, so other tests
            // find the foreman taking orders.
            call("gongzhang.kl", "updateJiedan", "userid", FOREMAN, "mark", "1");
        }
    }

    @Test
    public void heSavesListsAndDeletesAQuoteTemplate() throws IOException {
        NewMuBanActivity a = Robolectric.setupActivity(NewMuBanActivity.class);
        // Adds a group and titles it in the dialog; row 0 of the list below is that group.
        click(a.findViewById(R.id.newmuban_add));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.muban_title)).setText("地面");
        click(d.findViewById(R.id.muban_yes));
        ListView rows = (ListView) a.findViewById(R.id.newmuban_listview);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        // Opens the item dialog for the group. The four fields get project, detail, unit price 60
        // and area 1.
        click(row.findViewById(R.id.addmuban_listview_write));
        d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.muban_project, R.id.muban_xiangjie, R.id.muban_danjia, R.id.muban_mianji};
        String[] values = {"铺地砖", "800x800", "60", "1"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) d.findViewById(ids[i])).setText(values[i]);
        }
        click(d.findViewById(R.id.muban_yes));
        // The confirm button asks for the template title in a further dialog before saving.
        click(a.findViewById(R.id.newmuban_ok));
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.muban_title)).setText("两室地面");
        click(d.findViewById(R.id.muban_yes));
        assertEquals("模板保存成功", toast());
        // Takes element 0 of the foreman's templates as the one just saved, which holds while he
        // has no other template.
        JsonObject saved = call("gongzhang.kl", "queryBaoJiaMoBan", "userid", FOREMAN).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("两室地面", saved.get("name").getAsString());
        String mbid = saved.get("mbid").getAsString();
        // Fetches the template's items by mbid; they must include the item entered above.
        assertTrue(call("gongzhang.kl", "queryGongZhangBaoJiaMb", "mbid", mbid).toString().contains("铺地砖"));

        MuBanActivity list = Robolectric.setupActivity(MuBanActivity.class);
        ListView templates = (ListView) list.findViewById(R.id.muban_lsitview);
        // The template list screen loads asynchronously, so the test waits for a row.
        Loopers.idleMainUntil(() -> templates.getAdapter() != null && templates.getAdapter().getCount() > 0, 10000, 100);
        android.view.View first = templates.getAdapter().getView(0, null, templates);
        assertEquals("两室地面", ((TextView) first.findViewById(R.id.muban_name)).getText().toString());
        ShadowToast.reset();
        // Deletion must report success on screen and remove the template on the server.
        click(first.findViewById(R.id.muban_delete));
        assertEquals("删除数据成功", toast());
        // Uses a raw get because the deleted template's reply is a refusal that call would reject.
        String reply = get("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryGongZhangBaoJiaMb&mbid=" + mbid);
        assertTrue(reply, reply.contains("模板不存在"));
    }

    @Test
    public void heListsAndDeletesHisCases() throws IOException {
        // Creates a case directly with insertGzal and keeps the alid from the reply's data object.
        String alid = call("gongzhang.kl", "insertGzal", "userid", FOREMAN, "fengge", "北欧", "name", "案例业主",
                "mobile", "13800000000", "mianji", "88", "fangwuType", "平层", "fangwuHuxing", "两室一厅",
                "dizhi", "杭州市", "xiangxidizhi", "1号", "longitude", "", "latitude", "", "beizhu", "",
                "shigongfangshi", "").getAsJsonObject("data").get("alid").getAsString();
        com.galdera.cloudhomelist.overmanpackage.activity.AnLiActivity a =
                Robolectric.setupActivity(com.galdera.cloudhomelist.overmanpackage.activity.AnLiActivity.class);
        ListView list = (ListView) a.findViewById(R.id.anliactivity_listview);
        Loopers.idleMainUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000, 100);
        // Row 0 must be this case, which holds while he has no other case.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("北欧", ((TextView) row.findViewById(R.id.anliactivity_fengge)).getText().toString());
        click(row.findViewById(R.id.anliactivity_delete));
        assertEquals("删除成功", toast());
        // Uses a raw get for the same reason as the template check: a missing case is not a "Y"
        // reply.
        String reply = get("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryAlById&alid=" + alid);
        assertTrue(reply, reply.contains("案例不存在"));
    }

    @Test
    public void heLogsOutFromTheSettings() {
        // The home screen is started first so the test can check that logout finishes it as well
        // as the settings screen.
        com.galdera.cloudhomelist.overmanpackage.activity.MyActivity home =
                Robolectric.setupActivity(com.galdera.cloudhomelist.overmanpackage.activity.MyActivity.class);
        com.galdera.cloudhomelist.overmanpackage.activity.SysSetingActivity a =
                Robolectric.setupActivity(com.galdera.cloudhomelist.overmanpackage.activity.SysSetingActivity.class);
        click(a.findViewById(R.id.Setting_Layout_Out));
        // Logout starts the login screen with "biaozhi" set to "1" and empties the saved user id.
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("biaozhi"));
        assertEquals("", SharedUtil.getString(app(), "userid"));
        assertTrue(home.isFinishing() && a.isFinishing());
    }
}
