/*
 * Runs one set of Robolectric tests against an inspector's screens, with each subclass supplying a
 * Role that names his home activity, order kind, servlet and parameter names. Before each test his
 * id, phone and passwords are written into SharedUtil. Each test then builds server state by
 * direct HTTP calls through ok(), drives the app's activities by clicks, and opens every started
 * Intent with open(). Order state is read back from server.store() while holding that store's
 * lock. The marks asserted follow an order's life: 1 once grabbed, 4 once started, 98 after a
 * result is uploaded and 99 after the owner confirms.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.tapSharePlatform;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import standin.Orders;

/**
 * The jobs of the house inspector and the environment inspector: their screens are
 * one code (the house classes copy or extend the environment ones), so each test here runs for both roles
 * (HouseInspectorTest, EnvironmentInspectorTest). An owner's steps come through the stand-in's own methods.
 */
public abstract class InspectorJobs extends AppTest {

    /** What differs between the two roles. */
    protected static final class Role {
        /** ranked: a name his ranking screen lists. */
        String id, phone, name, ranked, servlet, idKey, insert, confirm, confirmKey, payPage;
        /**
         * The activity every test starts from, built and set up through Robolectric.buildActivity.
         */
        Class<? extends Activity> home;
        /**
         * Resource id of the logout item on the settings screen.
         */
        int logout;
        /**
         * Order type sent as the "type" parameter; comparing it with Orders.ENV picks the name of
         * the result-upload method.
         */
        int kind;
    }

    /**
     * User id of the owner who books, pays and rates in the owner-side calls.
     */
    private static final String OWNER = "100001";
    /** A 1×1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * Prefix of every URL ok() builds; the servlet and method are appended to it.
     */
    private static final String BASE = "http://203.0.113.10/yunjiahui-server/";
    /**
     * Shared counter that is never reset, so the addresses, texts and picture URIs built from it
     * differ within a run.
     */
    private static int seq;

    /**
     * Called once per test, in loggedIn; every helper reads the result through r.
     */
    protected abstract Role role();

    private Role r;

    @Before
    public void loggedIn() {
        // The role must be set first, because the SharedUtil writes below read its id and phone.
        r = role();
        SharedUtil.putString(app(), "userid", r.id);
        SharedUtil.putString(app(), "userName", r.phone);
        SharedUtil.putString(app(), "userPwd", "123456");
        // The pay password stays empty here; the withdrawal tests set one on the server before
        // using it.
        SharedUtil.putString(app(), "payPwd", "");
    }

    @After
    public void unpaid() {
        // Puts billing back to "not paid" after each test, so no later test inherits a billing
        // service that answers paid.
        server.setBilling((what, userId, amount) -> false);
    }

    // ---- the jobs ----

    @Test
    public void homeShowsHisSummary() {
        // An owner rated a finished order of his
        String id = finishedOrder();
        // The scores are professional 5, communication 2 and service 4; the comparison at the end
        // of this test relies on communication being the lower of the first two.
        ok("user?insertPf", "userid", OWNER, "ddid", id, "type", String.valueOf(r.kind), "gongchengshiid", r.id,
                "zhuanye", "5", "goutong", "2", "fuwu", "4", "neirong", "准时专业");
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        // The name comes back from a server call, so this polls rather than reading the view once.
        waitText(home, R.id.My_TextView_Name, r.name);
        assertTrue(text(home, R.id.My_TextView_Qianyue).endsWith("次签约"));
        assertTrue(text(home, R.id.My_TextView_Pinfen).startsWith("综合评分"));
        // each bar shows its own rating
        int[][] bars = {{R.id.My_Rating_Zhuanye, R.id.My_TextView_Zhuanye}, {R.id.My_Rating_Goutong, R.id.My_TextView_Goutong},
                {R.id.My_Rating_Fuwu, R.id.My_TextView_Fuwu}};
        for (int[] bar : bars) {
            // Each text is parsed as a float and compared with its bar's rating within 0.5, so
            // text 4.2 still matches a rating of 4.0.
            assertEquals(Float.parseFloat(text(home, bar[1])), ((RatingBar) home.findViewById(bar[0])).getRating(), 0.5f);
        }
        // The rating posted above gave communication 2 and professional 5, so the communication
        // bar must sit below the professional one.
        assertTrue(((RatingBar) home.findViewById(R.id.My_Rating_Goutong)).getRating()
                < ((RatingBar) home.findViewById(R.id.My_Rating_Zhuanye)).getRating());
    }

    @Test
    public void homeSharesTheApp() {
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        new File(FileUtils.SDPATH, "dddd.png").delete(); // one that the designer's My tab saved
        click(home.findViewById(R.id.My_Img_Fenxiang));
        tapSharePlatform(0);
        assertEquals("分享成功", toast());
    }

    @Test
    public void browsesRequestsAndGrabsOne() {
        // A fresh address, so rowWith finds this test's request rather than one left on the server
        // by another test.
        String address = address();
        String id = request(address);
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_xuqiu));
        Activity requests = open(nextStarted());
        ListView list = (ListView) requests.findViewById(R.id.xuqiuLv);
        // rowWith polls until the list has loaded a row showing the address, and returns its
        // position.
        int row = rowWith(list, address);
        // The click gets a newly built row view, and the row index serves as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity item = open(nextStarted());
        click(item.findViewById(R.id.btn));
        // Confirms the grab in the dialog that the button opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qiangyes));
        Activity detail = open(nextStarted());
        waitText(detail, R.id.dingdan_txt, "已完成");
        // The store is read under its own lock because the server side writes to it.
        synchronized (server.store()) {
            Orders.Order o = server.store().orders.get(id);
            // A successful grab records him as the provider and sets mark 1.
            assertEquals(r.id, o.provider);
            assertEquals(1, o.mark);
        }
    }

    @Test
    public void aRequestTheOwnerCancelledCannotBeGrabbed() {
        String address = address();
        String id = request(address);
        Activity requests = Robolectric.buildActivity(r.home).setup().get();
        click(requests.findViewById(R.id.my_xuqiu));
        requests = open(nextStarted());
        ListView list = (ListView) requests.findViewById(R.id.xuqiuLv);
        int row = rowWith(list, address);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity item = open(nextStarted());
        // The owner cancels after the item screen has loaded but before the grab, so the screen
        // still offers the grab button for an order that is now closed.
        ok("user?cancelYuYue", "ddId", id, "type", String.valueOf(r.kind), "mark", "0");
        click(item.findViewById(R.id.btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qiangyes));
        String shown = toast();
        // Either refusal toast is accepted; the assertion message shows what was actually shown.
        assertTrue(shown, shown.equals("订单已关闭") || shown.equals("抢单失败!"));
        synchronized (server.store()) {
            // The provider stays the empty string, so the closed order was never assigned.
            assertEquals("", server.store().orders.get(id).provider);
        }
    }

    @Test
    public void listsHisProjectsAndOpensOne() {
        String address = address();
        String id = grabbed(address);
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_project));
        Activity projects = open(nextStarted());
        ListView list = (ListView) projects.findViewById(R.id.myprojectLv);
        int row = rowWith(list, address);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity detail = open(nextStarted());
        waitText(detail, R.id.dingdan_txt, "已完成");
        // Opens the order information screen of this project.
        click(detail.findViewById(R.id.huanjian_my_project_dingdan));
        Activity order = open(nextStarted());
        assertTrue(texts(order.getWindow().getDecorView()).contains("业主小王"));
        // The order screen holds its phone view under one of two ids, so whichever is present is
        // the one clicked.
        View tel = order.findViewById(R.id.detail_tel) != null ? order.findViewById(R.id.detail_tel)
                : order.findViewById(R.id.tel);
        // A dialer activity is registered for ACTION_DIAL on this exact number so that the click's
        // intent has an activity to resolve to.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13900000000")), dialer);
        click(tel);
        // The dial intent must carry the owner's number exactly as it was booked.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getData().toString());
        synchronized (server.store()) {
            // Opening the project and dialling leave the order at mark 1.
            assertEquals(1, server.store().orders.get(id).mark);
        }
    }

    @Test
    public void viewsClosedProjects() {
        String address = address();
        String id = grabbed(address);
        // Cancelling with mark 1 closes an already grabbed order, which should move it into his
        // closed list.
        ok("user?cancelYuYue", "ddId", id, "type", String.valueOf(r.kind), "mark", "1");
        Activity projects = Robolectric.buildActivity(r.home).setup().get();
        click(projects.findViewById(R.id.my_project));
        projects = open(nextStarted());
        click(projects.findViewById(R.id.yiguanbi));
        Activity closed = open(nextStarted());
        // The closed screen's list is found by its type, not by an id.
        ListView list = find(closed.getWindow().getDecorView(), ListView.class);
        int row = rowWith(list, address);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity order = open(nextStarted());
        String shown = texts(order.getWindow().getDecorView());
        assertTrue(shown, shown.contains("业主小王") && shown.contains("13900000000") && shown.contains(address));
    }

    @Test
    public void startsTheInspection() {
        String id = grabbed(address());
        // Paying first is what allows the start; the unpaid test below follows the same steps
        // without this call.
        pay(id);
        Activity detail = detail(id);
        click(detail.findViewById(R.id.huanjian_startservice));
        Activity service = open(nextStarted());
        click(service.findViewById(R.id.sure_service));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qiangyes));
        // The button's text changes once the server accepts, so the test polls for it.
        Loopers.idleMainUntil(() -> text(service, R.id.sure_service).endsWith("已开始服务!"), 10000, 100);
        assertEquals(4, mark(id));
    }

    @Test
    public void anUnpaidOrderCannotBeStarted() {
        String id = grabbed(address());
        Activity detail = detail(id);
        click(detail.findViewById(R.id.huanjian_startservice));
        Activity service = open(nextStarted());
        click(service.findViewById(R.id.sure_service));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qiangyes));
        // A refusal leaves nothing on the screen to wait for, so this waits a fixed 1000 ms for
        // the reply before the mark is read.
        idle(1000);
        // Without payment the order stays at mark 1.
        assertEquals(1, mark(id));
        assertTrue(!text(service, R.id.sure_service).endsWith("已开始服务!"));
    }

    @Test
    public void uploadsTheResultAndTheOwnerConfirmsIt() throws IOException {
        String id = started();
        Activity detail = detail(id);
        click(detail.findViewById(R.id.huanjian_result));
        Activity result = open(nextStarted());
        ((EditText) result.findViewById(R.id.huanjian_result_content)).setText("空气合格,无裂缝");
        // Committing without a picture is refused locally with a toast.
        assertEquals("请上传图片", tap(result.findViewById(R.id.huanjian_result_commit)));
        // Adds one uploaded picture to the grid before the real commit.
        takePicture(result, (GridView) result.findViewById(R.id.huanjian_result_grid));
        click(result.findViewById(R.id.huanjian_result_commit));
        // The result screen finishes itself once the upload has been accepted.
        Loopers.idleMainUntil(result::isFinishing, 10000, 100);
        // An uploaded result waits at mark 98 for the owner.
        assertEquals(98, mark(id));
        // The owner's confirm call, whose method and id parameter names differ between the roles.
        ok("user?" + r.confirm, r.confirmKey, id);
        synchronized (server.store()) {
            Orders.Order o = server.store().orders.get(id);
            assertEquals(99, o.mark);
            // The result text is kept under the order's "jieguo" stage.
            assertEquals("空气合格,无裂缝", ((Map<?, ?>) o.stages.get("jieguo")).get("text"));
        }
    }

    @Test
    public void viewsTheResult() {
        String id = started();
        // Uploads a result server-side, as his own screen would, with the method name chosen by
        // kind.
        ok(r.servlet + "?" + (r.kind == Orders.ENV ? "huanjianJieGuo" : "yanfangJieGuo"), r.idKey, id,
                "jieGuoMiaoShu", "甲醛0.05", "images", image());
        Activity detail = detail(id);
        // The detail screen marks an uploaded result as awaiting confirmation.
        waitText(detail, R.id.result_txt, "待确认");
        click(detail.findViewById(R.id.huanjian_result));
        Activity shown = open(nextStarted());
        waitText(shown, R.id.content, "甲醛0.05");
        GridView grid = (GridView) shown.findViewById(R.id.gridview);
        // Polls until the result screen's grid has an adapter holding the single uploaded image.
        Loopers.idleMainUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 10000, 100);
    }

    @Test
    public void viewsHisAccount() {
        String address = address();
        String id = started(address);
        long frozen;
        synchronized (server.store()) {
            // The frozen sum is read before the screen opens; the screen must show it as "¥" +
            // frozen + ".00", so 300 is shown as ¥300.00.
            frozen = server.store().account(r.id).frozen;
        }
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_account));
        Activity account = open(nextStarted());
        waitText(account, R.id.dongjie, "¥" + frozen + ".00");
        ListView working = (ListView) account.findViewById(R.id.mylistview_weiwancheng);
        // The started order appears in the unfinished list under the owner's name.
        rowWith(working, "业主小王");
        // Viewing the account leaves the order at mark 4.
        assertEquals(4, mark(id));
    }

    @Test
    public void withdrawsMoneyAndSeesTheRecord() {
        // A finished, confirmed order puts money in his available balance.
        finishedOrder();
        // Sets the pay password on the server, because loggedIn stored only an empty one.
        ok("tongyong?changeZhiFuMiMa", "userId", r.id, "newPwd", "888888");
        long before = available();
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_account));
        Activity account = open(nextStarted());
        click(account.findViewById(R.id.myketixian));
        Activity form = open(nextStarted());
        // The form shows the available balance as a plain number, equal to the value read from the
        // store.
        waitText(form, R.id.Tixian_TextView_Ketixian, String.valueOf(before));
        ((EditText) form.findViewById(R.id.Tixian_EditText_Zhifubaozhanghao)).setText("alipay@example.com");
        ((EditText) form.findViewById(R.id.Tixian_EditText_ZhifubaoName)).setText("验房人");
        ((EditText) form.findViewById(R.id.Tixian_EditText_ZhifubaoMoney)).setText("100");
        click(form.findViewById(R.id.txtTixian));
        Activity pwd = open(nextStarted());
        ((EditText) pwd.findViewById(R.id.TixanInputPwd_EditText_Pwd)).setText("888888");
        // The correct password yields the success toast.
        assertEquals("提现成功", tap(pwd.findViewById(R.id.pwad_suretixian)));
        // Exactly the 100 withdrawn comes off the available balance.
        assertEquals(before - 100, available());

        // The account activity from before is still in use, so the records button is clicked on
        // it.
        click(account.findViewById(R.id.my_account_tixian));
        Activity records = open(nextStarted());
        ListView list = find(records.getWindow().getDecorView(), ListView.class);
        // The new record shows the account it was paid to.
        rowWith(list, "alipay@example.com");
    }

    @Test
    public void aWrongPayPasswordOrAShortBalanceStopsAWithdrawal() {
        finishedOrder();
        ok("tongyong?changeZhiFuMiMa", "userId", r.id, "newPwd", "888888");
        long before = available();
        Activity form = Robolectric.buildActivity(r.home).setup().get();
        click(form.findViewById(R.id.my_account));
        click(open(nextStarted()).findViewById(R.id.myketixian));
        form = open(nextStarted());
        waitText(form, R.id.Tixian_TextView_Ketixian, String.valueOf(before));
        ((EditText) form.findViewById(R.id.Tixian_EditText_Zhifubaozhanghao)).setText("alipay@example.com");
        ((EditText) form.findViewById(R.id.Tixian_EditText_ZhifubaoName)).setText("验房人");
        ((EditText) form.findViewById(R.id.Tixian_EditText_ZhifubaoMoney)).setText(String.valueOf(before + 1));
        // One more than the balance is refused before any password is asked; with 300 available, a
        // request for 301 gets this toast.
        assertEquals("请输入提现的金额小于可提现余额", tap(form.findViewById(R.id.txtTixian)));

        ((EditText) form.findViewById(R.id.Tixian_EditText_ZhifubaoMoney)).setText("50");
        click(form.findViewById(R.id.txtTixian));
        Activity pwd = open(nextStarted());
        ((EditText) pwd.findViewById(R.id.TixanInputPwd_EditText_Pwd)).setText("111111");
        assertEquals("支付密码错误", tap(pwd.findViewById(R.id.pwad_suretixian)));
        // A wrong pay password leaves the balance as it was.
        assertEquals(before, available());
    }

    @Test
    public void readsHisMessages() {
        // The owner's payment tells him
        String id = grabbed(address());
        // The owner's payment is what puts the message in his list.
        pay(id);
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_message));
        Activity messages = open(nextStarted());
        rowWith(find(messages.getWindow().getDecorView(), ListView.class), "已支付订单款");
    }

    @Test
    public void viewsTheRanking() {
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_ranking));
        Activity ranking = open(nextStarted());
        // r.ranked must appear in the ranking list.
        rowWith(find(ranking.getWindow().getDecorView(), ListView.class), r.ranked);
        Screens.waitUpdatedToday(ranking, server.store().clock);
    }

    @Test
    public void editsHisProfile() {
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_headimg));
        Activity person = open(nextStarted());
        waitText(person, R.id.person_nameet, r.name);
        click(person.findViewById(R.id.person_center_edit));
        // The seq suffix makes the text differ from any value a former test saved, so the equality
        // below proves this edit.
        String zishu = "十年经验" + (++seq);
        ((EditText) person.findViewById(R.id.person_zishuet)).setText(zishu);
        // The same button that switched the screen into editing now saves.
        assertEquals("修改成功", tap(person.findViewById(R.id.person_center_edit)));
        synchronized (server.store()) {
            assertEquals(zishu, server.store().user(r.id).profile.get("zishu"));
        }
    }

    @Test
    public void theTimeHeaderReversesTheOrderOfHisProjects() {
        // Newest first, and oldest first after a tap on the time header
        grabbed(address());
        String newest = address();
        // Grabbed last, so it should be the newest project.
        grabbed(newest);
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_project));
        Activity projects = open(nextStarted());
        ListView list = (ListView) projects.findViewById(R.id.myprojectLv);
        // Newest first: the later project sits at row 0.
        assertEquals(0, rowWith(list, newest));
        click(projects.findViewById(R.id.project_time));
        // The count guard makes sure both rows are loaded, so row 0 lacking the newest address
        // means the order really flipped.
        Loopers.idleMainUntil(() -> list.getAdapter().getCount() > 1
                && !texts(list.getAdapter().getView(0, null, list)).contains(newest), 10000, 100);
    }

    @Test
    public void changesHisLoginPassword() {
        Activity change = settingsItem(R.id.setting_edit_loginpwd);
        ((EditText) change.findViewById(R.id.et_now_pwd)).setText("123456");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_again_write_new_pwd)).setText("abc124");
        // A mismatched confirmation is refused locally.
        assertEquals("再次确认密码不一致!", tap(change.findViewById(R.id.huanjian_edit_loginpwd_sure)));
        ((EditText) change.findViewById(R.id.et_again_write_new_pwd)).setText("abc123");
        // The password is put back in finally, so a failed assertion still leaves the account as
        // the other tests expect it.
        try {
            assertEquals("修改成功!", tap(change.findViewById(R.id.huanjian_edit_loginpwd_sure)));
            synchronized (server.store()) {
                assertEquals("abc123", server.store().user(r.id).password);
            }
            assertEquals("abc123", SharedUtil.getString(app(), "userPwd")); // what the next start logs in with
            assertNoUrlCarries("oldPwd", "newPwd");
        } finally {
            // the seed account's password again, for the other tests
            ok("tongyong?changeDengLuMiMa", "userId", r.id, "oldPwd", "abc123", "newPwd", "123456");
        }
    }

    @Test
    public void aWrongCurrentPasswordChangesNothing() {
        Activity change = settingsItem(R.id.setting_edit_loginpwd);
        ((EditText) change.findViewById(R.id.et_now_pwd)).setText("000000");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_again_write_new_pwd)).setText("abc123");
        // A wrong current password is sent with a valid new pair.
        click(change.findViewById(R.id.huanjian_edit_loginpwd_sure));
        // The refusal changes nothing visible to wait for, so a fixed idle stands in for a visible
        // signal.
        idle(1000);
        synchronized (server.store()) {
            // The stored password is still the seed one.
            assertEquals("123456", server.store().user(r.id).password);
        }
    }

    @Test
    public void changesHisPayPassword() {
        Activity change = settingsItem(R.id.setting_edit_zhifupwd);
        ((EditText) change.findViewById(R.id.et_write_phone)).setText(r.phone);
        ((EditText) change.findViewById(R.id.et_write_yanzheng)).setText("246810");
        // Phone and code are filled but the new password is empty, which is refused locally.
        assertEquals("不能为空!", tap(change.findViewById(R.id.huanjian_edit_zhifupwd_sure)));
        ((EditText) change.findViewById(R.id.et_write_pwd)).setText("246810");
        assertEquals("修改成功!", tap(change.findViewById(R.id.huanjian_edit_zhifupwd_sure)));
        synchronized (server.store()) {
            // The new pay password is stored in the user's zhifumima field.
            assertEquals("246810", server.store().user(r.id).zhifumima);
        }
        assertNoUrlCarries("newPwd");
    }

    @Test
    public void readsAboutUsAndTheStatement() throws IOException {
        Activity about = settingsItem(R.id.setting_about);
        // Fetches the URL the web view last loaded and checks that the page names its subject.
        assertTrue(get(shadowOf(find(about.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl())
                .contains("关于我们"));
        Activity statement = settingsItem(R.id.setting_shengming);
        assertTrue(get(shadowOf(find(statement.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl())
                .contains("法律声明"));
    }

    @Test
    public void sendsFeedback() {
        Activity feedback = settingsItem(R.id.setting_fankui);
        // An empty text is refused with a toast before anything is sent.
        assertEquals("请输入您的意见", tap(feedback.findViewById(R.id.huanjian_setting_commit)));
        // The seq suffix keeps this entry distinct from other feedback in the store.
        String text = "希望增加夜间预约" + (++seq);
        ((EditText) feedback.findViewById(R.id.content)).setText(text);
        assertEquals("提交成功", tap(feedback.findViewById(R.id.huanjian_setting_commit)));
        synchronized (server.store()) {
            // Matches a feedback entry by both his id and this exact text.
            assertTrue(server.store().extras.feedback.stream()
                    .anyMatch(f -> f.get("userId").equals(r.id) && f.get("yiJian").equals(text)));
        }
    }

    @Test
    public void checksForUpdatesClearsTheCacheAndLogsOut() {
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_xitongsetting));
        Activity settings = open(nextStarted());
        click(settings.findViewById(R.id.setting_update));
        // The update check answers in a dialog, whose message view is read.
        assertEquals("当前为最新版本!",
                ((TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_message)).getText().toString());
        click(settings.findViewById(R.id.setting_clear));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The cache-clear confirmation ends with this toast.
        assertEquals("清除成功", toast());
        // The logout item's id comes from the role.
        click(settings.findViewById(r.logout));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries "biaozhi" set to "1".
        assertEquals("1", login.getStringExtra("biaozhi"));
        // Logging out empties the stored user id.
        assertEquals("", SharedUtil.getString(app(), "userid"));
        // Both the home and settings activities are finishing after logout.
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
    }

    // ---- the other roles' steps and his earlier ones, through the stand-in's own methods ----

    static String address() {
        // The seq part separates addresses within a run; the nanoTime % 100000 part separates
        // runs, where seq starts over from 0. For example, seq 7 with a time ending in 12345 gives
        // 文三路7号12345.
        return "文三路" + (++seq) + "号" + System.nanoTime() % 100000;
    }

    /** The owner books an inspection at that address (user.kl insertYanfang / insertHjjc). */
    String request(String address) {
        // Books with fixed details, including the owner's name and phone that later tests look for
        // on screen.
        JsonObject reply = ok("user?" + r.insert, "userid", OWNER, "type", "毛坯", "mianji", "90", "jzmj", "90",
                "jiage", "300", "time", "2027-01-05 10:00", "name", "业主小王", "mobile", "13900000000",
                "dizhi", "杭州市西湖区", "xiangxidizhi", address, "beizhu", "周末上门", "shuliang", "3",
                "longitude", "120.111", "latitude", "30.111");
        // The new order's id is read from data under r.idKey, the same key later calls pass it by.
        return reply.getAsJsonObject("data").get(r.idKey).getAsString();
    }

    /** A request he has grabbed. */
    private String grabbed(String address) {
        String id = request(address);
        // His grab of the request, made directly on the server for 300.
        ok(r.servlet + "?insertOrder", r.idKey, id, "userId", r.id, "money", "300");
        return id;
    }

    /** The owner pays the order through the billing service, which for once answers paid. */
    private void pay(String id) {
        // Billing answers paid only for the duration of this call.
        server.setBilling((what, userId, amount) -> true);
        try {
            // The pay page is a .jsp path, so ok() appends the parameters to it without any method
            // name.
            ok(r.payPage, "userId", OWNER, r.idKey, id, "jine", "300");
        } finally {
            // Switched back in finally, so a failing pay call cannot leave billing answering paid.
            server.setBilling((what, userId, amount) -> false);
        }
    }

    private String started() {
        // Each started order gets a fresh address.
        return started(address());
    }

    /** A grabbed, paid order whose service he has started (mark 4). */
    private String started(String address) {
        String id = grabbed(address);
        pay(id);
        // Sets status 4 directly, skipping the screens that the start test covers.
        ok(r.servlet + "?serviceStatus", r.idKey, id, "status", "4");
        return id;
    }

    /** An order he finished and the owner confirmed: its money is his to withdraw. */
    private String finishedOrder() {
        String id = started();
        // Uploads a "合格" result with one picture, then has the owner confirm it.
        ok(r.servlet + "?" + (r.kind == Orders.ENV ? "huanjianJieGuo" : "yanfangJieGuo"), r.idKey, id,
                "jieGuoMiaoShu", "合格", "images", image());
        ok("user?" + r.confirm, r.confirmKey, id);
        return id;
    }

    /** An uploaded picture (image.kl upload). */
    private static String image() {
        // Uploads the PNG as a base64 "input" and returns the image id from the reply.
        return ok("image?upload", "input", PNG)
                .getAsJsonObject("data").get("imageid").getAsString();
    }

    private int mark(String id) {
        synchronized (server.store()) {
            // Read under the store lock, like every other read of the store.
            return server.store().orders.get(id).mark;
        }
    }

    private long available() {
        synchronized (server.store()) {
            // His available balance as the store holds it.
            return server.store().account(r.id).available;
        }
    }

    /** His projects list opened from the home, then the project of that id. */
    private Activity detail(String id) {
        Activity projects = Robolectric.buildActivity(r.home).setup().get();
        click(projects.findViewById(R.id.my_project));
        projects = open(nextStarted());
        ListView list = (ListView) projects.findViewById(R.id.myprojectLv);
        String address;
        synchronized (server.store()) {
            // The order's detailed address is the text used to find its row in his projects list.
            address = server.store().orders.get(id).fields.get("xiangxidizhi");
        }
        int row = rowWith(list, address);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity detail = open(nextStarted());
        // Waits until the detail screen has loaded before returning it.
        waitText(detail, R.id.dingdan_txt, "已完成");
        return detail;
    }

    /** Home → 设置 → that item. */
    private Activity settingsItem(int item) {
        Activity home = Robolectric.buildActivity(r.home).setup().get();
        click(home.findViewById(R.id.my_xitongsetting));
        Activity settings = open(nextStarted());
        click(settings.findViewById(item));
        // Opens whatever activity the settings item started.
        return open(nextStarted());
    }

    /** Takes a picture for the grid's add cell with the camera, and waits for its upload. */
    private static void takePicture(Activity a, GridView grid) throws IOException {
        // A new content URI per call, numbered by seq.
        Uri picture = Uri.parse("content://media/external/images/media/" + (++seq));
        // Registers the PNG bytes under that URI, so the app's read of the chosen picture gets a
        // real image.
        shadowOf(a.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(Base64.getDecoder().decode(PNG)));
        // The grid's last cell is the add cell.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // 相册
        Intent album = nextStarted();
        // Delivers the picker's result to the activity, as if the picture at that URI had been
        // chosen.
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
        // The grid grows by one cell: with only the add cell present, add is 0 and the wait ends
        // at 2 cells.
        Loopers.idleMainUntil(() -> grid.getAdapter().getCount() == add + 2, 10000, 100);
    }

    // ---- screens ----

    @SuppressWarnings("unchecked")
    static Activity open(Intent in) {
        try {
            // The class named by the intent's component must be on the test classpath.
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
            return Robolectric.buildActivity(c, in).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of propagating a checked exception.
            throw new AssertionError(e);
        }
    }

    /** A tap that the screen answers with a toast: its text. */
    private static String tap(View v) {
        // Clearing earlier toasts first means toast() reports the one this click produced.
        ShadowToast.reset();
        click(v);
        return toast();
    }

    /** Lets the app's calls answer for a while, when nothing on the screen tells that they did. */
    private static void idle(long millis) {
        // The condition turns true once millis have passed; the limit given is 5000 ms longer, so
        // it is reached first.
        long end = System.currentTimeMillis() + millis;
        Loopers.idleMainUntil(() -> System.currentTimeMillis() > end, millis + 5000, 100);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity a, int id, String expected) {
        // Polls until the view's text equals the expected value exactly.
        Loopers.idleMainUntil(() -> expected.equals(text(a, id)), 10000, 100);
    }

    /** Waits until a row of the list shows that text; its position. */
    static int rowWith(ListView list, String text) {
        // One-element array, so the lambda can hand the found row back.
        int[] at = {-1};
        Loopers.idleMainUntil(() -> {
            ListAdapter a = list.getAdapter();
            // A null adapter, before the list is filled, counts as no match.
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (texts(a.getView(i, null, list)).contains(text)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000, 100);
        // Stays -1 if the wait ends without a match.
        return at[0];
    }

    /** All the texts a view shows. */
    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        // ListView children are skipped, since rows are read through the adapter instead; a
        // ListView's own text is still appended if it were a TextView.
        if (v instanceof ViewGroup && !(v instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first view of the type, the root itself included, or
        // null when there is none.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A call of servlet?method=… with the names and values given; the reply must be Y. */
    private static JsonObject ok(String servletMethod, String... namesAndValues) {
        // A .jsp path is used as given; otherwise the first "?" becomes ".kl?method=", so
        // "user?insertPf" becomes BASE + "user.kl?method=insertPf".
        StringBuilder url = new StringBuilder(BASE).append(servletMethod.contains(".jsp") ? servletMethod
                : servletMethod.replace("?", ".kl?method="));
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // '?' is added only when the URL has none yet, so a .jsp path gets '?' before its
            // first pair and the others get '&'; each value is UTF-8 URL-encoded. An odd number of
            // arguments makes the last name read past the array and throw.
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            // The reply body must be a JSON object.
            JsonObject reply = JsonParser.parseString(get(url.toString())).getAsJsonObject();
            assertNotNull(reply);
            // Any status other than "Y" fails with the method and the whole reply.
            if (!"Y".equals(reply.get("status").getAsString())) {
                throw new AssertionError(servletMethod + ": " + reply);
            }
            return reply;
        } catch (IOException e) {
            // The I/O failure is rethrown unchecked, so helpers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
