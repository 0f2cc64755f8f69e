/*
 * Drives the designer's 我的 screens under Robolectric. Each test signs in a fresh designer and
 * seeds the server's store through Designers calls, then builds activities and checks both the
 * shown text and the store. Screens are mostly opened in two steps: a click records the next
 * started intent, and started() checks that intent's target and builds the activity from it, so
 * extras pass through as they would in the app. Waits poll the main looper through
 * Loopers.idleMainUntil until a view shows the expected text or a list reaches a row count. Store
 * reads hold the store's monitor. Row, photo and tab helpers come from DesignerDemandTest.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.DesignerDemandTest.home;
import static com.galdera.cloudhomelist.DesignerDemandTest.openRow;
import static com.galdera.cloudhomelist.DesignerDemandTest.rowView;
import static com.galdera.cloudhomelist.DesignerDemandTest.takePhoto;
import static com.galdera.cloudhomelist.DesignerDemandTest.text;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.tapSharePlatform;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdera.cloudhomelist.designpackage.activity.MyAccountActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyAddWorkActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyDiaryActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyDiaryDetailActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyMessageActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyPaihangActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyPersonCenterActivity;
import com.galdera.cloudhomelist.designpackage.activity.MySetting;
import com.galdera.cloudhomelist.designpackage.activity.MySettingFankui;
import com.galdera.cloudhomelist.designpackage.activity.MySettingLogin;
import com.galdera.cloudhomelist.designpackage.activity.MySettingSheng;
import com.galdera.cloudhomelist.designpackage.activity.MySettingZhiFu;
import com.galdera.cloudhomelist.designpackage.activity.MyWorkActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyWorkDetailActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyWriteDiaryActivity;
import com.galdera.cloudhomelist.designpackage.activity.ShouYe;
import com.galdera.cloudhomelist.designpackage.activity.TiXianActivity;
import com.galdera.cloudhomelist.designpackage.activity.TiXianInputPwdActivity;
import com.galdera.cloudhomelist.designpackage.activity.TiXianJiLuActivity;
import com.galdera.cloudhomelist.designpackage.model.Diary;
import com.galdera.cloudhomelist.designpackage.model.ShejishiZuopin;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.AboutUsActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Designers;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import standin.Store;

/** The designer's 我的 tab: summary, profile, account and withdrawals, messages, ranking, works, diary, settings. */
public class DesignerMyTest extends AppTest {

    /**
     * As in DesignerDemandTest, a fresh designer is signed in before any screen is built.
     */
    private Store.User signedIn() {
        Store.User d = Designers.newDesigner(server.store());
        Designers.signIn(app(), d);
        return d;
    }

    /**
     * Builds a screen with no intent, for screens that need no extras.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Takes the intent the last click started, checks its target, and builds that screen from it
     * so the extras carry over. The test fails if the click started a different screen.
     */
    private static <T extends Activity> T started(Class<T> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * setText replaces the field's whole content, so typing into a field again overwrites the
     * earlier value.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Polls until the view's text equals the expected value, for screens that fill only after a
     * request returns.
     */
    private static void waitText(Activity a, int id, String text) {
        Loopers.idleMainUntil(() -> text.equals(text(a, id)), 10000, 100);
    }

    /**
     * Waits until the list has an adapter with exactly count rows, then returns that adapter.
     */
    private static ListAdapter rows(Activity a, int list, int count) {
        ListView lv = a.findViewById(list);
        Loopers.idleMainUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count, 10000, 100);
        return lv.getAdapter();
    }

    /**
     * Seeds an order that gives the designer a withdrawable balance and sets his pay password
     * through the server. The returned "3000" is the balance the tests expect; it is not read from
     * the store.
     */
    private String withdrawable(Store.User d, String payPassword) {
        Designers.order(server.store(), d, 99);
        Designers.call("tongyong.kl?method=changeZhiFuMiMa", "userId", d.userid, "newPwd", payPassword);
        return "3000";
    }

    @Test
    public void theMyTabShowsTheDesignersNameFeeAndRatings() {
        Store.User d = signedIn();
        // Ratings of 5, 4 and 3 average to 4.0, which the 综合评分 line is expected to show, while 专业
        // shows the 5 that was given.
        String id = Designers.order(server.store(), d, 99);
        Designers.call("zhuangxiugongsi.kl?method=sjsPingJia", "shejiId", id, "userid", Designers.OWNER,
                "shejishiId", d.userid, "zhuanye", "5", "goutong", "4", "fuwu", "3", "neirong", "满意");
        ShouYe home = home();
        DesignerDemandTest.tab(home, R.id.shouyemy);
        waitText(home, R.id.my_floatingintegral, "综合评分:4.0分");
        assertEquals(d.profile.get("name"), text(home, R.id.my_username));
        assertEquals("5.0", text(home, R.id.MyFragment_TextView_ZHuanye));
        assertEquals("150", text(home, R.id.my_shoufei));
        assertNoUrlCarries("password");
    }

    @Test
    public void theDesignerEditsHisProfileAndAvatar() {
        Store.User d = signedIn();
        MyPersonCenterActivity a = start(MyPersonCenterActivity.class);
        // Waits until the form shows the stored name, so the screen's load has finished before any
        // click.
        waitText(a, R.id.edt_name, d.profile.get("name"));
        // A first save with the loaded values, before anything is changed; nothing is asserted
        // about it.
        a.findViewById(R.id.baocun).performClick();
        a.findViewById(R.id.MyPersonCenter_Img).performClick();
        takePhoto(a);
        // Picking a gallery photo makes the screen start a crop intent, which is answered with a
        // 200 by 200 bitmap in the data extra.
        Intent crop = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The store's image count is taken before the crop result, so the wait below ends once the
        // avatar upload adds an image.
        int before = server.store().images.size();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        Loopers.idleMainUntil(() -> {
            synchronized (server.store()) {
                return server.store().images.size() > before;
            }
        }, 10000, 100);
        type(a, R.id.edt_name, "王设计");
        type(a, R.id.edt_tel, "13911112222");
        type(a, R.id.edt_year, "8");
        type(a, R.id.edt_quyu, "杭州市");
        type(a, R.id.edt_style, "新中式");
        type(a, R.id.edt_fanwei, "全案设计");
        // Lets the upload's calls come back before saving, so the save carries the new photo id.
        settleUpload();
        a.findViewById(R.id.baocun).performClick();
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
        synchronized (server.store()) {
            assertEquals("王设计", d.profile.get("name"));
            assertEquals("新中式", d.profile.get("shanchang"));
            // photoid has to name an image the store holds.
            assertTrue(server.store().images.containsKey(d.profile.get("photoid")));
        }
        assertNoUrlCarries("password");
    }

    private static void settleUpload() {
        DesignerDemandTest.settle();
    }

    @Test
    public void aProfileWithoutANameIsNotSaved() {
        // The form's required fields
        Store.User d = signedIn();
        MyPersonCenterActivity a = start(MyPersonCenterActivity.class);
        waitText(a, R.id.edt_name, d.profile.get("name"));
        // The first save uses the loaded values. The second, with the name cleared, is refused on
        // the device, and the stored name stays the same.
        a.findViewById(R.id.baocun).performClick();
        type(a, R.id.edt_name, "");
        a.findViewById(R.id.baocun).performClick();
        assertEquals("请输入您的姓名", toast());
        synchronized (server.store()) {
            assertEquals(d.profile.get("name"), server.store().user(d.userid).profile.get("name"));
        }
    }

    @Test
    public void theDesignerSeesHisBalancesAndHisProjectsEarnings() {
        Store.User d = signedIn();
        // These two orders are expected to show 3000 withdrawable and 1500 frozen, and the balance
        // is their sum, 3000 + 1500 = 4500.
        Designers.order(server.store(), d, 99);
        Designers.order(server.store(), d, 4);
        MyAccountActivity a = start(MyAccountActivity.class);
        waitText(a, R.id.my_account_TextView_Yue, "￥4500");
        assertEquals("￥3000", text(a, R.id.my_account_TextView_ketixian));
        assertEquals("￥1500", text(a, R.id.my_account_TextView_Dongjie));
        // One finished project and one in progress; the second list is read without a wait of its
        // own once the first has filled.
        rows(a, R.id.mylistview_yiwancheng, 1);
        ListView working = a.findViewById(R.id.mylistview_weiwancheng);
        assertEquals(1, working.getAdapter().getCount());
    }

    @Test
    public void theDesignerWithdrawsToAlipayWithHisPayPassword() {
        Store.User d = signedIn();
        withdrawable(d, "135790");
        // Kept as a controller so the account screen can be paused and resumed around the
        // withdrawal, as if it had gone to the back and returned.
        ActivityController<MyAccountActivity> screen = Robolectric.buildActivity(MyAccountActivity.class).setup();
        MyAccountActivity account = screen.get();
        waitText(account, R.id.my_account_TextView_ketixian, "￥3000");
        account.findViewById(R.id.myketixian).performClick();
        screen.pause();
        TiXianActivity a = started(TiXianActivity.class);
        waitText(a, R.id.Tixian_TextView_Ketixian, "3000");
        type(a, R.id.Tixian_EditText_Zhifubaozhanghao, "designer@alipay.com");
        type(a, R.id.Tixian_EditText_ZhifubaoName, "李设计");
        type(a, R.id.Tixian_EditText_ZhifubaoMoney, "1000");
        // No radio is clicked, so the default option's fields are used; the stored record later
        // shows type 0.
        a.findViewById(R.id.txtTixian).performClick();
        TiXianInputPwdActivity pwd = started(TiXianInputPwdActivity.class);
        assertEquals("提现金额:￥1000", text(pwd, R.id.Tixian_TextView_Yue));
        // This must match the pay password that withdrawable() set.
        type(pwd, R.id.TixanInputPwd_EditText_Pwd, "135790");
        pwd.findViewById(R.id.pwad_suretixian).performClick();
        assertEquals("提现成功", toast());
        assertTrue(pwd.isFinishing());
        screen.resume();
        // After resume, the account shows 3000 - 1000 = 2000 withdrawable and the 1000 as frozen,
        // matching the store.
        waitText(account, R.id.my_account_TextView_ketixian, "￥2000");
        assertEquals("￥1000", text(account, R.id.my_account_TextView_Dongjie));
        synchronized (server.store()) {
            Store.Account acc = server.store().account(d.userid);
            assertEquals(2000, acc.available);
            assertEquals(1000, acc.frozen);
            // The latest withdrawal record holds the user, the typed account number and type 0.
            Map<String, String> tx = server.store().orders.withdrawals.get(server.store().orders.withdrawals.size() - 1);
            assertEquals(d.userid, tx.get("userId"));
            assertEquals("designer@alipay.com", tx.get("accountNo"));
            assertEquals("0", tx.get("type"));
        }
    }

    @Test
    public void aWithdrawalAboveTheBalanceOrWithAWrongPayPasswordIsRefused() {
        // The form's balance check; the server's pay password check; an empty password
        Store.User d = signedIn();
        withdrawable(d, "135790");
        TiXianActivity a = start(TiXianActivity.class);
        waitText(a, R.id.Tixian_TextView_Ketixian, "3000");
        // The bank-card option switches the form to the card fields.
        a.findViewById(R.id.radio_yinhangka).performClick();
        type(a, R.id.Tixian_EditText_Yinhangkahao, "6222000011112222");
        type(a, R.id.Tixian_EditText_YinhangkName, "李设计");
        type(a, R.id.Tixian_EditText_Yinhangkakaihuhang, "工商银行");
        // 3500 is more than the 3000 available, so it is refused on the device; 500 is then
        // accepted and opens the password screen.
        type(a, R.id.Tixian_EditText_Yinhangkamoney, "3500");
        a.findViewById(R.id.txtTixian).performClick();
        assertEquals("请输入提现的金额小于可提现余额", toast());
        type(a, R.id.Tixian_EditText_Yinhangkamoney, "500");
        a.findViewById(R.id.txtTixian).performClick();
        TiXianInputPwdActivity pwd = started(TiXianInputPwdActivity.class);
        // Submitting with no password is refused on the device.
        pwd.findViewById(R.id.pwad_suretixian).performClick();
        assertEquals("请输入支付密码", toast());
        type(pwd, R.id.TixanInputPwd_EditText_Pwd, "111111");
        pwd.findViewById(R.id.pwad_suretixian).performClick();
        // A wrong password is refused by the server, so that toast arrives later and is polled
        // for.
        Loopers.idleMainUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000, 100);
        synchronized (server.store()) {
            // None of the attempts moved any money.
            assertEquals(3000, server.store().account(d.userid).available);
        }
    }

    @Test
    public void theDesignerReadsHisWithdrawalHistory() {
        Store.User d = signedIn();
        withdrawable(d, "135790");
        // The withdrawal is made through the server directly, with type 1 and a bank card, so the
        // history has one row to show.
        Designers.call("shejishi.kl?method=tiXian", "userId", d.userid, "type", "1", "accountNo", "6222000011112222",
                "password", "135790", "money", "800", "name", "李设计", "yinHang", "工商银行");
        MyAccountActivity account = start(MyAccountActivity.class);
        account.findViewById(R.id.my_account_tixian).performClick();
        TiXianJiLuActivity a = started(TiXianJiLuActivity.class);
        rows(a, R.id.tixianjiluLv, 1);
        View row = rowView(a.findViewById(R.id.tixianjiluLv), 0);
        // A fresh withdrawal is listed as under review, with its amount.
        assertEquals("状态:审核中", ((TextView) row.findViewById(R.id.Tixian_TextView_State)).getText().toString());
        assertEquals("￥800", ((TextView) row.findViewById(R.id.Tixian_TextView_Money)).getText().toString());
    }

    @Test
    public void theDesignerReadsHisOwnMessages() {
        Store.User d = signedIn();
        // This seeded order produces a single message for the designer.
        Designers.order(server.store(), d, 3);
        MyMessageActivity a = start(MyMessageActivity.class);
        ListAdapter rows = rows(a, R.id.mymessageLv, 1);
        View row = rows.getView(0, null, a.findViewById(R.id.mymessageLv));
        assertEquals("您的报价已被选中,等待对方支付", ((TextView) row.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void theDesignerViewsTheDesignersRanking() {
        signedIn();
        long designers;
        synchronized (server.store()) {
            // The expected row count is the number of users in the store whose type and mark are
            // both "1", counted under the store's lock.
            designers = server.store().users.values().stream().filter(u -> "1".equals(u.type) && "1".equals(u.mark)).count();
        }
        MyPaihangActivity a = start(MyPaihangActivity.class);
        rows(a, R.id.yejiLv, (int) designers);
        // Month and day are appended without zero padding, so the screen's date must be unpadded
        // as well; the trailing space comes before the time.
        LocalDate today = LocalDate.now();
        assertTrue(text(a, R.id.MyPaihang_TextView_Time),
                text(a, R.id.MyPaihang_TextView_Time).startsWith("更新于" + today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth() + " "));
    }

    @Test
    public void theDesignerBrowsesHisWorks() {
        Store.User d = signedIn();
        // Seeds a work with two image ids joined by ";".
        Designers.call("shejishi.kl?method=insertSjszp", "sjsId", d.userid, "zpName", "湖畔别墅", "kongjian", "客厅",
                "mianji", "120-150", "huxing", "三室两厅", "fengge", "新中式", "miaoshu", "留白", "images",
                Designers.image() + ";" + Designers.image());
        MyWorkActivity works = start(MyWorkActivity.class);
        ListAdapter rows = rows(works, R.id.myworkLv, 1);
        assertEquals("湖畔别墅", ((ShejishiZuopin.DataEntity) rows.getItem(0)).getZpName());
        openRow(works.findViewById(R.id.myworkLv), 0);
        MyWorkDetailActivity a = started(MyWorkDetailActivity.class);
        // The detail's page counter is expected to read 1/3 for this work.
        waitText(a, R.id.tv_yeshu, "1/3");
    }

    @Test
    public void theDesignerAddsAWork() {
        Store.User d = signedIn();
        MyWorkActivity works = start(MyWorkActivity.class);
        works.findViewById(R.id.addWork).performClick();
        MyAddWorkActivity a = started(MyAddWorkActivity.class);
        Spinner style = a.findViewById(R.id.addwork_fengge);
        // Both spinners fill from requests. All 8 style entries must be loaded before index 1 is
        // selected, and the server later reports that choice as 新中式.
        Loopers.idleMainUntil(() -> style.getAdapter() != null && style.getAdapter().getCount() == 8
                && ((Spinner) a.findViewById(R.id.addwork_kongjian)).getAdapter() != null, 10000, 100);
        style.setSelection(1);
        type(a, R.id.addwork_name, "城市公寓");
        type(a, R.id.addwork_miaoshu, "小户型收纳");
        a.findViewById(R.id.addwork_submit).performClick();
        // Submitting with a name but no picture is refused.
        assertEquals("请填写作品名称并上传图片", toast());
        a.findViewById(R.id.addwork_add).performClick();
        takePhoto(a);
        // One image in the grid means the upload has finished.
        Loopers.idleMainUntil(() -> ((GridView) a.findViewById(R.id.addwork_gridview)).getAdapter().getCount() == 1, 10000, 100);
        // Earlier toasts are cleared, so the next read sees only the submit's result.
        ShadowToast.reset();
        a.findViewById(R.id.addwork_submit).performClick();
        assertEquals("添加成功", toast());
        // The stored work is read back through the server's list and detail calls.
        com.google.gson.JsonArray list = Designers.call("shejishi.kl?method=querySjszpList", "sjsId", d.userid).getAsJsonArray();
        com.google.gson.JsonObject work = Designers.call("shejishi.kl?method=querySjszpDetail", "zpId",
                list.get(0).getAsJsonObject().get("zpId").getAsString()).getAsJsonObject();
        assertEquals("城市公寓", work.get("zpName").getAsString());
        assertEquals("新中式", work.get("fengge").getAsString());
        assertEquals(1, work.getAsJsonArray("images").size());
    }

    @Test
    public void theDesignerDeletesAWork() {
        Store.User d = signedIn();
        Designers.call("shejishi.kl?method=insertSjszp", "sjsId", d.userid, "zpName", "旧作", "images", Designers.image());
        MyWorkActivity works = start(MyWorkActivity.class);
        ListView list = works.findViewById(R.id.myworkLv);
        rows(works, R.id.myworkLv, 1);
        // The delete button of a freshly built row still removes the work, both on screen and in
        // the store.
        rowView(list, 0).findViewById(R.id.mywork_del).performClick();
        assertEquals("删除成功", toast());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, Designers.call("shejishi.kl?method=querySjszpList", "sjsId", d.userid).getAsJsonArray().size());
    }

    @Test
    public void theDesignerReadsAndSharesHisDiary() {
        Store.User d = signedIn();
        // A diary entry with one image, seeded through the server.
        Designers.call("tongyong.kl?method=insertMyLog", "userId", d.userid, "log", "今天量房", "images", Designers.image());
        MyDiaryActivity diary = start(MyDiaryActivity.class);
        rows(diary, R.id.mydiaryLv, 1);
        openRow(diary.findViewById(R.id.mydiaryLv), 0);
        MyDiaryDetailActivity a = started(MyDiaryDetailActivity.class);
        assertEquals("今天量房", text(a, R.id.MyDiaryDetials_TextView_Content));
        assertEquals(d.profile.get("name"), text(a, R.id.MyDiaryDetials_TextView_Name));
        a.findViewById(R.id.MyDiaryDetials_Layout_Fenxiang).performClick();
        // Taps the first platform in the share sheet.
        tapSharePlatform(0);
        assertEquals("分享成功", toast());
    }

    @Test
    public void theDesignerWritesADiaryEntry() {
        Store.User d = signedIn();
        start(MyDiaryActivity.class).findViewById(R.id.addDiary).performClick();
        MyWriteDiaryActivity a = started(MyWriteDiaryActivity.class);
        // An empty entry is refused before any content or photo is added.
        a.findViewById(R.id.writediary_submit).performClick();
        assertEquals("请填写日记内容", toast());
        type(a, R.id.writediary_content, "完成效果图初稿");
        a.findViewById(R.id.writediary_add).performClick();
        takePhoto(a);
        Loopers.idleMainUntil(() -> ((GridView) a.findViewById(R.id.writediary_gridview)).getAdapter().getCount() == 1, 10000, 100);
        ShadowToast.reset();
        a.findViewById(R.id.writediary_submit).performClick();
        assertEquals("发布成功", toast());
        synchronized (server.store()) {
            // The latest log entry belongs to this designer and holds the text and the one
            // uploaded image.
            standin.Extras.Log log = server.store().extras.logs.get(server.store().extras.logs.size() - 1);
            assertEquals(d.userid, log.userId);
            assertEquals("完成效果图初稿", log.log);
            assertEquals(1, log.images.size());
        }
    }

    @Test
    public void theDesignerDeletesADiaryEntryAndTheOtherStillOpens() {
        Store.User d = signedIn();
        // After row 0 is deleted, the remaining row opens 第一篇, so the list showed 第二篇 first and
        // that was the entry removed.
        Designers.call("tongyong.kl?method=insertMyLog", "userId", d.userid, "log", "第一篇");
        Designers.call("tongyong.kl?method=insertMyLog", "userId", d.userid, "log", "第二篇");
        MyDiaryActivity diary = start(MyDiaryActivity.class);
        ListView list = diary.findViewById(R.id.mydiaryLv);
        rows(diary, R.id.mydiaryLv, 2);
        rowView(list, 0).findViewById(R.id.mydiary_del).performClick();
        assertEquals("删除成功", toast());
        assertEquals(1, list.getAdapter().getCount());
        synchronized (server.store()) {
            assertEquals(1, server.store().extras.logs.stream().filter(l -> l.userId.equals(d.userid)).count());
        }
        openRow(list, 0);
        Intent detail = nextStarted();
        // The detail receives the entry as a serializable "data" extra.
        assertEquals("第一篇", ((Diary.DataEntity.MyLogEntity) detail.getSerializableExtra("data")).getLog());
    }

    @Test
    public void theDesignerChangesHisLoginPassword() {
        Store.User d = signedIn();
        MySettingLogin a = start(MySettingLogin.class);
        type(a, R.id.MySettingLogin_EditText_Pwd, "123456");
        type(a, R.id.MySettingLogin_EditText_NewPwd, "abc654");
        type(a, R.id.MySettingLogin_EditText_RePwd, "abc654");
        a.findViewById(R.id.edit_loginpwd_sure).performClick();
        assertEquals("修改成功", toast());
        synchronized (server.store()) {
            assertEquals("abc654", d.password);
        }
        // The new password is also stored on the device under userPwd.
        assertEquals("abc654", SharedUtil.getString(app(), "userPwd"));
        // the 我的 tab logs in with the saved password
        ShouYe home = home();
        DesignerDemandTest.tab(home, R.id.shouyemy);
        waitText(home, R.id.my_username, d.profile.get("name"));
    }

    @Test
    public void aWrongOldPasswordOrTwoDifferentNewOnesAreRefused() {
        // The form's checks
        Store.User d = signedIn();
        MySettingLogin a = start(MySettingLogin.class);
        // A wrong old password is refused first. Once it is corrected, differing new passwords are
        // refused next, and the stored password stays 123456 throughout.
        type(a, R.id.MySettingLogin_EditText_Pwd, "000000");
        type(a, R.id.MySettingLogin_EditText_NewPwd, "abc654");
        type(a, R.id.MySettingLogin_EditText_RePwd, "abc654");
        a.findViewById(R.id.edit_loginpwd_sure).performClick();
        assertEquals("旧密码输入有误请重新输入", toast());
        type(a, R.id.MySettingLogin_EditText_Pwd, "123456");
        type(a, R.id.MySettingLogin_EditText_RePwd, "abc655");
        a.findViewById(R.id.edit_loginpwd_sure).performClick();
        assertEquals("两次密码输入不一致请重新输入", toast());
        synchronized (server.store()) {
            assertEquals("123456", d.password);
        }
    }

    private static String code(Store.User d) {
        synchronized (server.store()) {
            // Returns the first code the store sent to that phone; get() throws if none was sent,
            // which fails the test.
            return server.store().codes.stream().filter(c -> c.phone.equals(d.username)).findFirst().get().code;
        }
    }

    @Test
    public void theDesignerSetsHisPayPasswordWithAnSmsCode() {
        Store.User d = signedIn();
        MySettingZhiFu a = start(MySettingZhiFu.class);
        type(a, R.id.MYSettingZhifu_EditText_Phone, d.username);
        // Requests a code for the account's own phone, which code() then reads from the store.
        a.findViewById(R.id.MYSettingZhifu_TextView_Yzm).performClick();
        assertEquals("验证码已经发出", toast());
        type(a, R.id.MYSettingZhifu_EditText_Yzm, code(d));
        type(a, R.id.MYSettingZhifu_EditText_Pwd, "246810");
        type(a, R.id.MYSettingZhifu_EditText_Repwd, "246810");
        // Earlier toasts are cleared, so the toast read next is the one from this submit.
        ShadowToast.reset();
        a.findViewById(R.id.edit_zhifupwd_sure).performClick();
        assertEquals("修改成功", toast());
        synchronized (server.store()) {
            assertEquals("246810", d.zhifumima);
        }
    }

    @Test
    public void aWrongSmsCodeOrABadPhoneSetsNoPayPassword() {
        // The server's code check; the form's phone check; the account's own phone
        Store.User d = signedIn();
        MySettingZhiFu a = start(MySettingZhiFu.class);
        // A 7-digit phone is refused on the device before any code is sent.
        type(a, R.id.MYSettingZhifu_EditText_Phone, "1390000");
        a.findViewById(R.id.MYSettingZhifu_TextView_Yzm).performClick();
        assertEquals("请输入11位手机号码", toast());
        type(a, R.id.MYSettingZhifu_EditText_Phone, d.username);
        ShadowToast.reset();
        a.findViewById(R.id.MYSettingZhifu_TextView_Yzm).performClick();
        assertEquals("验证码已经发出", toast());
        // Picks a code that is sure to differ from the real one.
        String wrong = code(d).equals("000000") ? "111111" : "000000";
        type(a, R.id.MYSettingZhifu_EditText_Yzm, wrong);
        type(a, R.id.MYSettingZhifu_EditText_Pwd, "246810");
        type(a, R.id.MYSettingZhifu_EditText_Repwd, "246810");
        a.findViewById(R.id.edit_zhifupwd_sure).performClick();
        Loopers.idleMainUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000, 100);
        synchronized (server.store()) {
            assertEquals("", d.zhifumima);
        }
        Store.User other = Designers.newDesigner(server.store());
        // Sends the other designer a code through the server, so the form can carry a valid code
        // for a phone that is not this account's.
        Designers.call("user.kl?method=registerMobile", "username", other.username, "modify", "3");
        type(a, R.id.MYSettingZhifu_EditText_Phone, other.username);
        type(a, R.id.MYSettingZhifu_EditText_Yzm, code(other));
        a.findViewById(R.id.edit_zhifupwd_sure).performClick();
        // The server refuses the mismatched phone, and neither account ends up with a pay
        // password.
        Loopers.idleMainUntil(() -> "手机号与当前账号不符".equals(ShadowToast.getTextOfLatestToast()), 10000, 100);
        synchronized (server.store()) {
            assertEquals("", d.zhifumima);
            assertEquals("", other.zhifumima);
        }
    }

    @Test
    public void theDesignerSendsFeedback() {
        Store.User d = signedIn();
        MySettingFankui a = start(MySettingFankui.class);
        // Empty feedback is refused before any request is made.
        a.findViewById(R.id.setting_commit).performClick();
        assertEquals("请输入您的意见", toast());
        type(a, R.id.content, "希望增加报价模板");
        a.findViewById(R.id.setting_commit).performClick();
        // The success toast comes from the server's answer, so it is polled for.
        Loopers.idleMainUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10000, 100);
        synchronized (server.store()) {
            Map<String, String> row = server.store().extras.feedback.get(server.store().extras.feedback.size() - 1);
            assertEquals(d.userid, row.get("userId"));
            assertEquals("希望增加报价模板", row.get("yiJian"));
        }
    }

    @Test
    public void theSettingsShowTheVersionAndOpenAboutAndStatement() throws Exception {
        signedIn();
        MySetting a = start(MySetting.class);
        // The expected text is built from the package manager's versionName for this app.
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertEquals("当前版本:" + version, text(a, R.id.banben));
        a.findViewById(R.id.setting_about).performClick();
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // About is opened with Flag set to "0".
        assertEquals("0", about.getStringExtra("Flag"));
        a.findViewById(R.id.setting_shengming).performClick();
        assertEquals(MySettingSheng.class.getName(), nextStarted().getComponent().getClassName());
        // Clearing the cache only asks first, in an alert dialog.
        a.findViewById(R.id.setting_clear).performClick();
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void theDesignerLogsOut() {
        signedIn();
        // home is built first so the test can see logout finish it, along with the settings
        // screen.
        ShouYe home = home();
        MySetting a = start(MySetting.class);
        a.findViewById(R.id.setting_tuichu).performClick();
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("1", toLogin.getStringExtra("biaozhi")); // a login opens a home again
        // Logout clears userid and userPwd to empty strings.
        assertEquals("", SharedUtil.getString(app(), "userid"));
        assertEquals("", SharedUtil.getString(app(), "userPwd"));
        assertTrue(home.isFinishing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void theDesignerSharesTheAppFromTheMyTab() {
        signedIn();
        ShouYe home = home();
        DesignerDemandTest.tab(home, R.id.shouyemy);
        home.findViewById(R.id.my_share).performClick();
        // Picks the first platform, and success is reported by a toast.
        tapSharePlatform(0);
        assertEquals("分享成功", toast());
    }
}
