/*
 * Walks the supervisor through an order's life: sign-in and the home summary, browsing and
 * grabbing owners' requests, turning appointments off and on, the project lists, the order
 * timeline and each stage report. The @Before method logs in and creates a fresh owner, and each
 * test places that owner's requests. advance pushes an order to a chosen mark before any screen
 * opens. Checks pair what the screens show with order fields read under the store lock. The moves
 * shown here: grabbing sets mark 1, starting service takes 3 to 4, the water and electric report
 * takes 4 to 5, and the final report takes 10 to 98.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.tapSharePlatform;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static com.galdera.cloudhomelist.testing.Supervisor.advance;
import static com.galdera.cloudhomelist.testing.Supervisor.open;
import static com.galdera.cloudhomelist.testing.Supervisor.request;
import static com.galdera.cloudhomelist.testing.Supervisor.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.supervisorpackager.Bean.MyClose;
import com.galdera.cloudhomelist.supervisorpackager.Bean.YeZhu;
import com.galdera.cloudhomelist.supervisorpackager.activity.DingDanActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.DingDanInfoActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.HomeActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyCloseActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyFinishActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyFinishInfoActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyFuWuActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyProjectActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyShuiDianActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.MyShuiDianInfoActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.UserActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.testing.Supervisor;
import com.galdera.cloudhomelist.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import standin.Orders;
import standin.Store;

/** The supervisor's requests and projects: from his home through the grab, the stages and the results. */
public class SupervisorProjectTest extends AppTest {
    /**
     * Replaced before every test, so requests never mix with another test's owner.
     */
    private Store.User owner;

    @Before
    public void loggedIn() {
        Supervisor.loggedIn();
        owner = Screens.newOwner(server.store(), "123456");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls the looper until the view's text equals the expected string exactly.
     */
    private static void waitText(Activity a, int id, String text) {
        Loopers.idleMainUntil(() -> text.equals(text(a, id)), 10000, 100);
    }

    /**
     * Acts on whichever dialog was shown most recently, so it must be called right after the tap
     * that opens it.
     */
    private static void dialogClick(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * Takes no lock itself; every caller here wraps it in a block synchronized on the store.
     */
    private Orders.Order order(String id) {
        return server.store().orders.get(id);
    }

    /**
     * Opens the timeline directly with the order id, as if reached from a list; the type parameter
     * lets callers take the activity as any type they name.
     */
    private static <T extends Activity> T timeline(String id) {
        return open(new Intent(app(), DingDanInfoActivity.class).putExtra("jianliid", id));
    }

    @Test
    public void heSignsInAndSeesHisHomeSummary() {
        // Signs in through the real login screen with the fixture phone and password 123456.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_write_phone)).setText(Supervisor.PHONE);
        ((EditText) login.findViewById(R.id.et_write_pwd)).setText("123456");
        click(login.findViewById(R.id.tiao));
        HomeActivity home = open(nextStarted());
        waitText(home, R.id.Y_House_Home_TextView_Name, "陈监理");
        // The signing count must read as a number followed by the signings suffix.
        assertTrue(text(home, R.id.Y_House_Home_TextView_Qianyuesheji).matches("\\d+次签约"));
        assertEquals("2m²", text(home, R.id.home_money));
        assertTrue(text(home, R.id.Y_House_Home_TextView_Fudongjifen).startsWith("综合评分"));
        assertNoUrlCarries("password");
    }

    @Test
    public void heSharesTheApp() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The image is removed before sharing, so the share must work without it on disk.
        new File(FileUtils.SDPATH, "dddd.png").delete(); // one that the designer's My tab saved
        click(home.findViewById(R.id.home_share));
        // Chooses the first platform in the share panel.
        tapSharePlatform(0);
        assertEquals("分享成功", toast());
    }

    @Test
    public void heBrowsesTheRequestsAndOpensOne() {
        // A request booked with him
        String id = request(owner.userid, "1500", "周末上门", Supervisor.ID);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.home_user));
        UserActivity list = open(nextStarted());
        tapRow((ListView) list.findViewById(R.id.user_listview), r -> id.equals(((YeZhu) r).getJianliId()));
        DingDanActivity detail = open(nextStarted());
        assertEquals("1500", text(detail, R.id.dingdan_two));
        assertEquals("周末上门", text(detail, R.id.dingdan_userdetail_beizhu));
        assertEquals("三室一厅", text(detail, R.id.dingdan_usertype));
        // The owner's phone stays hidden until the request is grabbed.
        assertEquals("抢单成功后可查看>>", text(detail, R.id.dingdan_usertel));
    }

    @Test
    public void heSwitchesAppointmentsOffAndOn() {
        UserActivity a = Robolectric.setupActivity(UserActivity.class);
        // Appointments start switched on: the first tap offers to close them and the second to
        // open them, so the order of the two halves matters.
        click(a.findViewById(R.id.user_btn));
        assertEquals("确定关闭", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok)).getText().toString());
        dialogClick(R.id.ok);
        Loopers.idleMainUntil(() -> {
            synchronized (server.store()) {
                // The store's yuyue field becomes "0" when closed and "1" when opened again.
                return "0".equals(server.store().user(Supervisor.ID).yuyue);
            }
        }, 10000, 100);
        click(a.findViewById(R.id.user_btn));
        assertEquals("确定开启", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok)).getText().toString());
        dialogClick(R.id.ok);
        Loopers.idleMainUntil(() -> {
            synchronized (server.store()) {
                return "1".equals(server.store().user(Supervisor.ID).yuyue);
            }
        }, 10000, 100);
    }

    @Test
    public void heGrabsARequestAndFollowsIt() {
        String id = request(owner.userid, "1800", "");
        UserActivity list = Robolectric.setupActivity(UserActivity.class);
        tapRow((ListView) list.findViewById(R.id.user_listview), r -> id.equals(((YeZhu) r).getJianliId()));
        DingDanActivity detail = open(nextStarted());
        click(detail.findViewById(R.id.dingdan_btn));
        dialogClick(R.id.ok);
        Intent next = nextStarted();
        assertEquals(DingDanInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("jianliid"));
        synchronized (server.store()) {
            // Grabbing makes the supervisor the order's provider and sets mark 1.
            assertEquals(Supervisor.ID, order(id).provider);
            assertEquals(1, order(id).mark);
        }
        DingDanInfoActivity info = open(next);
        waitText(info, R.id.dingdaninfo_pingtaititle, "已完成");
    }

    @Test
    public void aRequestAlreadyGrabbedIsRefused() {
        String id = request(owner.userid, "1800", "");
        // Builds the detail intent with mark "0" extras, as an ungrabbed list row would, so the
        // screen still offers the grab.
        Intent in = new Intent(app(), DingDanActivity.class).putExtra("jianliid", id).putExtra("mark", "0")
                .putExtra("money", "1800");
        DingDanActivity detail = open(in);
        // The order is grabbed behind the open screen, so the server refuses this tap with the
        // already-grabbed toast.
        advance(server, owner.userid, id, "1800", 1);
        click(detail.findViewById(R.id.dingdan_btn));
        dialogClick(R.id.ok);
        assertEquals("该订单已被抢", toast());
    }

    @Test
    public void heListsHisProjectsAndOpensTheOneHeTaps() {
        // One order is kept at mark 1 as work in progress; the other is pushed to 99 as finished.
        String working = request(owner.userid, "1600", "");
        advance(server, owner.userid, working, "1600", 1);
        String done = request(owner.userid, "1700", "");
        advance(server, owner.userid, done, "1700", 99);
        MyProjectActivity a = Robolectric.setupActivity(MyProjectActivity.class);
        ListView list = (ListView) a.findViewById(R.id.project_listview);
        tapRow(list, r -> working.equals(((GZResultMessage) r).getJianliId()));
        assertEquals(working, nextStarted().getStringExtra("jianliid"));

        ((android.widget.Spinner) a.findViewById(R.id.project_wancheng)).setSelection(1);
        click(a.findViewById(R.id.project_time));
        tapRow(list, r -> done.equals(((GZResultMessage) r).getJianliId()));
        // After the reload every row must be at mark 99, so the in-progress order is gone.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertEquals("99", ((GZResultMessage) list.getAdapter().getItem(i)).getMark());
        }
    }

    @Test
    public void heSeesAProjectTheOwnerClosed() {
        String id = request(owner.userid, "1900", "");
        advance(server, owner.userid, id, "1900", 1);
        // The owner cancels the order through the server before the project list opens.
        Supervisor.call("user.kl", "cancelYuYue", "ddId", id, "type", "4", "mark", "1");
        MyProjectActivity projects = Robolectric.setupActivity(MyProjectActivity.class);
        click(projects.findViewById(R.id.myproject_closeTv));
        MyCloseActivity closed = open(nextStarted());
        tapRow((ListView) closed.findViewById(R.id.myclose_listview), r -> "1900".equals(((MyClose) r).getJiaGe()));
    }

    @Test
    public void hisTimelineOffersTheNextStep() {
        String id = request(owner.userid, "2000", "");
        advance(server, owner.userid, id, "2000", 3);
        DingDanInfoActivity info = timeline(id);
        // At mark 3 the service stage waits for confirmation, and tapping it opens the service
        // screen with mark "3".
        waitText(info, R.id.dingdaninfo_fuwutitle, "待确认");
        click(info.findViewById(R.id.dingdaninfo_fuwuformation));
        Intent next = nextStarted();
        assertEquals(MyFuWuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("jianliid"));
        assertEquals("3", next.getStringExtra("mark"));
    }

    @Test
    public void heStartsTheService() {
        String id = request(owner.userid, "2000", "");
        advance(server, owner.userid, id, "2000", 3);
        MyFuWuActivity a = open(new Intent(app(), MyFuWuActivity.class).putExtra("jianliid", id).putExtra("mark", "3"));
        click(a.findViewById(R.id.fuwu_btn));
        // Service starts only after the dialog's yes button is pressed.
        dialogClick(R.id.fuwu_yes);
        Loopers.idleMainUntil(() -> text(a, R.id.fuwu_btn).endsWith("已开始服务"), 10000, 100);
        synchronized (server.store()) {
            assertEquals(4, order(id).mark);
        }
    }

    @Test
    public void heSubmitsTheWaterAndElectricReport() {
        String id = request(owner.userid, "2000", "");
        advance(server, owner.userid, id, "2000", 4);
        DingDanInfoActivity info = timeline(id);
        waitText(info, R.id.dingdaninfo_shuidiantitle, "待确认");
        // At mark 4 the second stage icon uses the service drawable.
        assertEquals(R.mipmap.lyj_fuwu, shadowOf(((ImageView) info.findViewById(R.id.iv2)).getDrawable()).getCreatedFromResId());
        click(info.findViewById(R.id.dingdaninfo_shuidianformation));
        MyShuiDianActivity a = open(nextStarted());
        ((EditText) a.findViewById(R.id.myshuidian_shuoming)).setText("线路规范");
        GridView grid = (GridView) a.findViewById(R.id.myshuidian_gridview);
        grid.performItemClick(null, 0, 0);
        Supervisor.pickPhoto(a);
        // The grid shows two items once the photo is picked, yet the report stores only one image.
        Loopers.idleMainUntil(() -> grid.getAdapter().getCount() == 2, 10000, 100);
        click(a.findViewById(R.id.myshuidian_commit));
        assertEquals("提交成功", toast());
        synchronized (server.store()) {
            assertEquals(5, order(id).mark);
            @SuppressWarnings("unchecked")
            Map<String, Object> report = (Map<String, Object>) order(id).stages.get("shuidian");
            assertEquals("线路规范", report.get("text"));
            assertEquals(1, ((List<?>) report.get("images")).size());
        }
    }

    @Test
    public void aReportNeedsAPhotoAndTheStageItBelongsTo() {
        String id = request(owner.userid, "2000", "");
        advance(server, owner.userid, id, "2000", 3);
        MyShuiDianActivity a = open(new Intent(app(), MyShuiDianActivity.class).putExtra("jianliid", id));
        ((EditText) a.findViewById(R.id.myshuidian_shuoming)).setText("线路规范");
        // With no photo, the form refuses before anything is sent.
        click(a.findViewById(R.id.myshuidian_commit));
        assertEquals("请上传图片", toast());
        ((GridView) a.findViewById(R.id.myshuidian_gridview)).performItemClick(null, 0, 0);
        Supervisor.pickPhoto(a);
        GridView grid = (GridView) a.findViewById(R.id.myshuidian_gridview);
        Loopers.idleMainUntil(() -> grid.getAdapter().getCount() == 2, 10000, 100);
        ShadowToast.reset();
        click(a.findViewById(R.id.myshuidian_commit));
        // The order is at mark 3, not the stage this report belongs to, so the server refuses it
        // and the mark stays 3.
        assertEquals("订单状态不符", toast());
        synchronized (server.store()) {
            assertEquals(3, order(id).mark);
        }
    }

    @Test
    public void heSubmitsTheFinalResult() {
        String id = request(owner.userid, "2000", "");
        // Mark 10 is where the timeline offers the final result as pending.
        advance(server, owner.userid, id, "2000", 10);
        DingDanInfoActivity info = timeline(id);
        waitText(info, R.id.dingdaninfo_wanchengtitle, "待确认");
        click(info.findViewById(R.id.dingdaninfo_wanchengformation));
        Intent next = nextStarted();
        assertEquals(MyFinishActivity.class.getName(), next.getComponent().getClassName());
        MyFinishActivity a = open(next);
        ((EditText) a.findViewById(R.id.myshuidian_shuoming)).setText("整体合格");
        ((GridView) a.findViewById(R.id.myshuidian_gridview)).performItemClick(null, 0, 0);
        Supervisor.pickPhoto(a);
        GridView grid = (GridView) a.findViewById(R.id.myshuidian_gridview);
        Loopers.idleMainUntil(() -> grid.getAdapter().getCount() == 2, 10000, 100);
        click(a.findViewById(R.id.myshuidian_commit));
        assertEquals("提交成功", toast());
        synchronized (server.store()) {
            // The final report moves the order to mark 98.
            assertEquals(98, order(id).mark);
        }
    }

    @Test
    public void heViewsASubmittedStageReport() {
        String id = request(owner.userid, "2000", "");
        advance(server, owner.userid, id, "2000", 4);
        // Submits the water and electric report through the server, with two images joined by a
        // semicolon.
        Supervisor.call("jianli.kl", "shuiDianShiGong", "jianliId", id, "miaoShu", "两处插座偏低",
                "images", Supervisor.image() + ";" + Supervisor.image());
        // Setting mark 6 makes the timeline show this stage as completed.
        Supervisor.call("user.kl", "jianliChangeMark", "jianliid", id, "mark", "6");
        DingDanInfoActivity info = timeline(id);
        waitText(info, R.id.dingdaninfo_shuidiantitle, "已完成");
        click(info.findViewById(R.id.dingdaninfo_shuidianformation));
        MyShuiDianInfoActivity a = open(nextStarted());
        waitText(a, R.id.myshuidianinfo_shuoming, "两处插座偏低");
        assertEquals(2, ((GridView) a.findViewById(R.id.myshuidianinfo_shuominggridview)).getAdapter().getCount());
    }

    @Test
    public void heViewsTheFinalResultNotThePaintingReport() {
        String id = request(owner.userid, "2000", "");
        // At mark 99 the final stage is completed, and its screen must show the final result text,
        // not another stage's report.
        advance(server, owner.userid, id, "2000", 99);
        DingDanInfoActivity info = timeline(id);
        waitText(info, R.id.dingdaninfo_wanchengtitle, "已完成");
        click(info.findViewById(R.id.dingdaninfo_wanchengformation));
        MyFinishInfoActivity a = open(nextStarted());
        waitText(a, R.id.myfinishinfo__shuoming, "监理合格");
        GridView grid = (GridView) a.findViewById(R.id.myfinishinfo__shuominggridview);
        // The final result carries one image, and the grid that shows it must be visible.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }
}
