/*
 * Drives the designer's project screens under Robolectric against the store that server.store()
 * returns. Each test seeds an order at a given mark with Designers.order, opens an activity from
 * an Intent carrying shejiid and mark, and clicks through it. It then checks both the screen text
 * and the order's mark, stage rows or account in the store. A click does not start the next
 * activity by itself: the test takes its Intent with nextStarted() and builds that activity from
 * it. Every read of the store's orders and accounts is made inside synchronized (server.store()).
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.DesignerDemandTest.home;
import static com.galdera.cloudhomelist.DesignerDemandTest.openRow;
import static com.galdera.cloudhomelist.DesignerDemandTest.row;
import static com.galdera.cloudhomelist.DesignerDemandTest.rowView;
import static com.galdera.cloudhomelist.DesignerDemandTest.settle;
import static com.galdera.cloudhomelist.DesignerDemandTest.takePhoto;
import static com.galdera.cloudhomelist.DesignerDemandTest.text;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdera.cloudhomelist.designpackage.activity.DesignResultActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyProjectDetailActivity;
import com.galdera.cloudhomelist.designpackage.activity.ProjectErQiMoneyActivity;
import com.galdera.cloudhomelist.designpackage.activity.ProjectSanQiMoneyActivity;
import com.galdera.cloudhomelist.designpackage.activity.ProjectServiceActivity;
import com.galdera.cloudhomelist.designpackage.activity.ProjectShejixiaoguotuActivity;
import com.galdera.cloudhomelist.designpackage.activity.ProjectYiQiMoneyActivity;
import com.galdera.cloudhomelist.designpackage.activity.ShouYe;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Designers;
import com.galdera.cloudhomelist.testing.Loopers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.Orders;
import standin.Store;

/** The designer's 项目 tab: his projects, their timeline and instalments, and the service he delivers. */
public class DesignerProjectTest extends AppTest {

    /**
     * Creates a new designer in the store and signs the app in as that user, so the screens below
     * load his orders.
     */
    private Store.User signedIn() {
        Store.User d = Designers.newDesigner(server.store());
        Designers.signIn(app(), d);
        return d;
    }

    /** The project's timeline, loaded. */
    private static MyProjectDetailActivity detail(String id, String mark) {
        // The mark given here is only what the screen is told; it need not match the store's mark,
        // as the timeline test passes "3" for an order at mark 4.
        Intent in = new Intent(app(), MyProjectDetailActivity.class).putExtra("shejiid", id).putExtra("mark", mark);
        MyProjectDetailActivity a = Robolectric.buildActivity(MyProjectDetailActivity.class, in).setup().get();
        // The first instalment reading ￥1500 is the sign that the detail data has arrived; every
        // order these tests seed shows that amount, so an order with another first instalment
        // would never satisfy this wait.
        Loopers.idleMainUntil(() -> text(a, R.id.ProjectDetails_TextView_Money1).equals("￥1500"), 10000, 100);
        return a;
    }

    /** From the timeline step to the upload screen: one photo, a description, submitted. */
    private void deliver(String id, String mark, int step, String flag, int to, String stageKey) {
        MyProjectDetailActivity timeline = detail(id, mark);
        // step is the view id of a timeline entry (xiaoguo, shigong or wancheng); the click only
        // records an Intent, which nextStarted() hands back.
        timeline.findViewById(step).performClick();
        Intent upload = nextStarted();
        assertEquals(DesignResultActivity.class.getName(), upload.getComponent().getClassName());
        // Flag picks the stage the upload belongs to: the callers use "0" for effect drawings, "1"
        // for construction drawings and "2" for completion photos.
        assertEquals(flag, upload.getStringExtra("Flag"));
        DesignResultActivity a = Robolectric.buildActivity(DesignResultActivity.class, upload).setup().get();
        a.findViewById(R.id.designresult_add).performClick();
        takePhoto(a);
        // The photo lands in the grid asynchronously, and submitting before the grid holds one
        // image would hit the screen's 请上传图片 check instead.
        Loopers.idleMainUntil(() -> ((GridView) a.findViewById(R.id.designresult_gridview)).getAdapter().getCount() == 1,
                10000, 100);
        ((EditText) a.findViewById(R.id.designresult_miaoshu)).setText("按客户意见定稿");
        a.findViewById(R.id.designresult_submit).performClick();
        assertEquals("上传成功", toast());
        Intent shown = nextStarted();
        assertEquals(ProjectShejixiaoguotuActivity.class.getName(), shown.getComponent().getClassName());
        ProjectShejixiaoguotuActivity result = Robolectric.buildActivity(ProjectShejixiaoguotuActivity.class, shown).setup().get();
        assertEquals("按客户意见定稿", text(result, R.id.Project_Shejixiaoguotu_TextView_Content));
        // to is the mark the order must reach after the upload, e.g. 5 becomes 6 for the effect
        // drawings.
        assertEquals(to, Designers.mark(server.store(), id));
        synchronized (server.store()) {
            // stageKey names the list on the order that holds this stage's uploads; exactly one
            // row carrying the typed description shows the submit was stored once.
            List<Map<String, Object>> rows = Orders.stageRows(server.store().orders.get(id), stageKey);
            assertEquals(1, rows.size());
            assertEquals("按客户意见定稿", rows.get(0).get("miaoshu"));
        }
    }

    @Test
    public void theDesignerListsHisProjectsInProgressAndFinished() {
        Store.User d = signedIn();
        // The third argument is the order's mark; the mark-3 order turns up in the in-progress
        // list below and the mark-99 order in the list shown first.
        String working = Designers.order(server.store(), d, 3);
        String done = Designers.order(server.store(), d, 99);
        ShouYe home = home();
        DesignerDemandTest.tab(home, R.id.shouyeproject);
        ListView list = home.findViewById(R.id.myprojectLv);
        row(list, done, true);
        settle();
        // Before the spinner changes, the list holds the mark-99 order alone.
        assertEquals(1, list.getAdapter().getCount());
        ((Spinner) home.findViewById(R.id.spinner)).setSelection(1);
        int at = row(list, working, true);
        assertEquals(1, list.getAdapter().getCount());
        // ￥3000 is the sum of the three instalments the timeline shows: 1500 + 1200 + 300.
        assertEquals("￥3000", ((TextView) rowView(list, at).findViewById(R.id.show_item_money)).getText().toString());
        assertEquals("95㎡", ((TextView) rowView(list, at).findViewById(R.id.show_item_type)).getText().toString());
        openRow(list, at);
        Intent detail = nextStarted();
        assertEquals(MyProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(working, detail.getStringExtra("shejiid"));
        // The mark travels as a string extra, taken from the order's current mark.
        assertEquals("3", detail.getStringExtra("mark"));
    }

    @Test
    public void theDesignerReadsAProjectsTimelineAndItsFirstInstalment() {
        Store.User d = signedIn();
        String id = Designers.order(server.store(), d, 4);
        MyProjectDetailActivity a = detail(id, "3");
        // The second and third instalments, ￥1200 and ￥300, sit beside the first ￥1500 that detail
        // already waited for.
        assertEquals("￥1200", text(a, R.id.ProjectDetails_TextView_Money2));
        assertEquals("￥300", text(a, R.id.ProjectDetails_TextView_Money3));
        a.findViewById(R.id.my_project_yiqi).performClick();
        Intent yiqi = nextStarted();
        assertEquals(ProjectYiQiMoneyActivity.class.getName(), yiqi.getComponent().getClassName());
        ProjectYiQiMoneyActivity first = Robolectric.buildActivity(ProjectYiQiMoneyActivity.class, yiqi).setup().get();
        assertEquals("￥1500", text(first, R.id.yiqi_money));
        // At mark 4 the first instalment is paid, so its status ends in 已支付！, while the second
        // screen still reads 未支付！.
        assertTrue(text(first, R.id.sure).endsWith("已支付！"));
        a.findViewById(R.id.my_project_erqi).performClick();
        ProjectErQiMoneyActivity second = Robolectric.buildActivity(ProjectErQiMoneyActivity.class, nextStarted()).setup().get();
        assertEquals("￥1200", text(second, R.id.yiqi_money));
        assertEquals("未支付！", text(second, R.id.erqi_sure));
    }

    @Test
    public void theSecondAndThirdInstalmentScreensShowTheirOwnAmountAndPayment() {
        // Each instalment screen shows its own instalment
        Store.User d = signedIn();
        String id = Designers.order(server.store(), d, 11);
        String[] paid;
        synchronized (server.store()) {
            Orders.Order o = server.store().orders.get(id);
            // paid holds each instalment's payment time as the screens print it; indexes 2 and 3
            // belong to the second and third instalments.
            paid = server.store().orders.chosen(o).paid;
        }
        MyProjectDetailActivity a = detail(id, "11");
        a.findViewById(R.id.my_project_erqi).performClick();
        ProjectErQiMoneyActivity second = Robolectric.buildActivity(ProjectErQiMoneyActivity.class, nextStarted()).setup().get();
        // The second and third screens reuse the yiqi_money view id for their own amount.
        assertEquals("￥1200", text(second, R.id.yiqi_money));
        assertEquals("于" + paid[2] + "已支付！", text(second, R.id.erqi_sure));
        a.findViewById(R.id.my_project_sanqi).performClick();
        ProjectSanQiMoneyActivity third = Robolectric.buildActivity(ProjectSanQiMoneyActivity.class, nextStarted()).setup().get();
        assertEquals("￥300", text(third, R.id.yiqi_money));
        assertEquals("于" + paid[3] + "已支付！", text(third, R.id.sanqi_sure));
    }

    @Test
    public void theDesignerStartsServiceOnAPaidProject() {
        Store.User d = signedIn();
        String id = Designers.order(server.store(), d, 4);
        detail(id, "4").findViewById(R.id.service).performClick();
        Intent service = nextStarted();
        assertEquals(ProjectServiceActivity.class.getName(), service.getComponent().getClassName());
        ProjectServiceActivity a = Robolectric.buildActivity(ProjectServiceActivity.class, service).setup().get();
        a.findViewById(R.id.sure_service).performClick();
        // The confirmation is the latest dialog shown, and qiangyes is its confirming button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.qiangyes).performClick();
        // The button text becomes the order's kaishi time plus 已开始服务 once the mark has moved from
        // 4 to 5, checked just below.
        Loopers.idleMainUntil(() -> text(a, R.id.sure_service).endsWith("已开始服务"), 10000, 100);
        assertEquals(5, Designers.mark(server.store(), id));
        synchronized (server.store()) {
            assertEquals(server.store().orders.get(id).times.get("kaishi") + "已开始服务", text(a, R.id.sure_service));
        }
    }

    @Test
    public void serviceDoesNotStartBeforeTheFirstInstalmentIsPaid() {
        // Mark 3, the owner has not paid
        Store.User d = signedIn();
        String id = Designers.order(server.store(), d, 3);
        Intent in = new Intent(app(), ProjectServiceActivity.class).putExtra("shejiid", id).putExtra("mark", "3");
        ProjectServiceActivity a = Robolectric.buildActivity(ProjectServiceActivity.class, in).setup().get();
        a.findViewById(R.id.sure_service).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.qiangyes).performClick();
        settle();
        // The dialog staying open and the mark staying 3 show that the refusal changed nothing on
        // either side.
        assertTrue(confirm.isShowing());
        assertEquals(3, Designers.mark(server.store(), id));
    }

    @Test
    public void theDesignerDeliversTheEffectDrawings() {
        String id = Designers.order(server.store(), signedIn(), 5);
        // Mark 5 with the xiaoguo step and Flag "0" moves the order to 6 and stores the upload
        // under shejiTzList.
        deliver(id, "5", R.id.xiaoguo, "0", 6, "shejiTzList");
    }

    @Test
    public void theDesignerDeliversTheConstructionDrawings() {
        String id = Designers.order(server.store(), signedIn(), 8);
        // Mark 8 with the shigong step and Flag "1" moves the order to 9 and stores the upload
        // under shejiSgList.
        deliver(id, "8", R.id.shigong, "1", 9, "shejiSgList");
    }

    @Test
    public void theDesignerDeliversTheCompletionPhotosAndTheOwnerClosesTheService() {
        Store.User d = signedIn();
        String id = Designers.order(server.store(), d, 11);
        // Delivering the completion photos takes mark 11 to 98; the owner's closing is then made
        // by calling shejidingdanwancheng directly.
        deliver(id, "11", R.id.wancheng, "2", 98, "shejiWcList");
        Designers.call("zhuangxiugongsi.kl?method=shejidingdanwancheng", "shejiid", id);
        // With the order at 98, the wancheng step opens the photo viewer with Flag "2" rather than
        // the upload screen.
        MyProjectDetailActivity a = detail(id, "98");
        a.findViewById(R.id.wancheng).performClick();
        Intent photos = nextStarted();
        assertEquals(ProjectShejixiaoguotuActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("2", photos.getStringExtra("Flag"));
        synchronized (server.store()) {
            Store.Account acc = server.store().account(d.userid);
            // Once the service is closed, the designer's account holds the whole 3000 as
            // available, with nothing frozen.
            assertEquals(3000, acc.available);
            assertEquals(0, acc.frozen);
        }
    }

    @Test
    public void aStageWithoutImagesIsNotSentAndAStagePastItsMarkIsRefused() {
        // The screen's check, and the server's guard when the stage already moved on
        Store.User d = signedIn();
        // Mark 6 is already past mark 5, where the effect-drawing stage that Flag "0" uploads to
        // is delivered.
        String id = Designers.order(server.store(), d, 6);
        Intent in = new Intent(app(), DesignResultActivity.class).putExtra("shejiid", id).putExtra("Flag", "0");
        DesignResultActivity a = Robolectric.buildActivity(DesignResultActivity.class, in).setup().get();
        a.findViewById(R.id.designresult_submit).performClick();
        // The first submit carries no image, so the screen itself stops it with 请上传图片.
        assertEquals("请上传图片", toast());
        a.findViewById(R.id.designresult_add).performClick();
        takePhoto(a);
        Loopers.idleMainUntil(() -> ((GridView) a.findViewById(R.id.designresult_gridview)).getAdapter().getCount() == 1,
                10000, 100);
        a.findViewById(R.id.designresult_submit).performClick();
        // With an image the request is sent and the server answers 订单状态不符; the toast is polled
        // because the reply comes later.
        Loopers.idleMainUntil(() -> "订单状态不符".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000, 100);
        // The refused upload leaves the mark at 6.
        assertEquals(6, Designers.mark(server.store(), id));
    }
}
