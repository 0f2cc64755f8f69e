/*
 * Follows the owner's supervision, air test and house inspection orders from the owner's service
 * list into their detail, result and profile screens. Orders are created and moved forward with
 * direct server calls, through assigned and inspection here or the Supervisor helper, with billing
 * allowed only during the payment step. order finds a row in one group of FitServiceAy's
 * expandable list and leaves that list in the shared static field, which tapOrder and clickInRow
 * then use, so each must run right after its own order call. Stage changes are checked on the
 * server through mark and on screen through refreshed or pulled, which wait on the activity's
 * private mark field.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.testing.Supervisor;
import com.tuesda.walker.circlerefresh.CircleRefreshLayout;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.YanFangPersonDetail;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.YeZhuPingJiaModel;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.CheckHouseResultAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.HuanJianResultAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailCheckHouseAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailEvnironmentAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailJianLiAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_jianli;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_yanfang;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderFinishedAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ShuiDianBuildDetail_jianliAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Predicate;

import standin.Orders;

/** The owner's supervision, air test and house inspection orders: following them, confirming, finishing. */
public class OwnerInspectionTest extends AppTest {
    /**
     * Inspector ids that assigned gives the air test and house inspection orders to, chosen by
     * kind.
     */
    static final String ENV_INSPECTOR = "100006", HOUSE_INSPECTOR = "100003";

    /** Opens the owner's service list on a tab ("servicing", "finished", "closed"); waits for the order in a group. */
    static int[] order(String tab, int listId, int group, Predicate<FitServiceCheckingModel.DataBean> row) {
        // A new service list is built on each call, with the tab name given as both extra key and
        // value.
        FitServiceAy a = Robolectric.buildActivity(FitServiceAy.class, new Intent().putExtra(tab, tab)).setup().get();
        // Holds the row's flat position in the whole list, used for item clicks, and its child
        // index in the group, used to build the row view; both stay -1 until a match is found.
        int[] at = {-1, -1};
        Loopers.idleMainUntil(() -> {
            // The static list is reassigned on every poll, so after the wait it points at this
            // activity's list.
            list = a.findViewById(listId);
            if (list == null || list.getExpandableListAdapter() == null) {
                return false;
            }
            // Only the given group is searched; the tests use group 1 for air tests, 2 for
            // supervision and 5 for house inspection, matching the id getter each predicate reads.
            for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(group); c++) {
                if (row.test((FitServiceCheckingModel.DataBean) list.getExpandableListAdapter().getChild(group, c))) {
                    // The packed child position becomes a flat position that counts the group
                    // headers and expanded children above it.
                    at[0] = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, c));
                    at[1] = c;
                    return true;
                }
            }
            return false;
        }, 10000, 100);
        return at;
    }

    /**
     * Set by order and read by tapOrder and clickInRow; each later order call replaces it.
     */
    private static ExpandableListView list;

    /** Taps the order's row in the owner's service list. */
    static void tapOrder(String tab, int listId, int group, Predicate<FitServiceCheckingModel.DataBean> row) {
        int[] at = order(tab, listId, group, row);
        // Clicks the row by flat position, passing no view and the position as the id.
        list.performItemClick(null, at[0], at[0]);
    }

    /** Clicks a button of the order's row in the owner's service list. */
    static void clickInRow(String tab, int listId, int group, Predicate<FitServiceCheckingModel.DataBean> row, int button) {
        int[] at = order(tab, listId, group, row);
        // A fresh child view is built with nothing to recycle, so the clicked button is bound to
        // this order's row.
        View v = list.getExpandableListAdapter().getChildView(group, at[1], false, null, list);
        click(v.findViewById(button));
    }

    /** Presses 确定 in the app's own confirm dialog (lc_dialog_click4). */
    static void confirm() {
        // Waits until any dialog exists, then presses the sure button in the latest dialog's
        // window.
        Loopers.idleMainUntil(() -> ShadowDialog.getLatestDialog() != null, 10000, 100);
        Dialog d = ShadowDialog.getLatestDialog();
        d.getWindow().findViewById(R.id.sure).performClick();
    }

    static int mark(String id, int kind) {
        synchronized (server.store()) {
            // Reads the stored order's mark for this id and kind under the store's monitor.
            return server.store().orders.require(id, kind).mark;
        }
    }

    static void finished(Activity a) {
        // Waits up to 10 s for the activity to be finishing.
        Loopers.idleMainUntil(a::isFinishing, 10000, 100);
    }

    /** Runs the provider's and billing's steps of an air test or inspection order up to its result (98). */
    static String inspection(String ownerId, boolean env) {
        // Picks servlet and id parameter by kind, sets the service status to 4, then posts a
        // passing result with one image; the order must then be at mark 98.
        String id = assigned(ownerId, env), servlet = env ? "huanjian.kl" : "yanfang.kl", key = env ? "hjjcId" : "yanfangId";
        Owner.call(servlet, "serviceStatus", key, id, "status", "4");
        Owner.call(servlet, env ? "huanjianJieGuo" : "yanfangJieGuo", key, id, "jieGuoMiaoShu", "检测合格",
                "images", Owner.image());
        assertEquals(98, mark(id, env ? Orders.ENV : Orders.INSPECTION));
        return id;
    }

    /** An air test or inspection order, paid and taken by the inspector. */
    static String assigned(String ownerId, boolean env) {
        String servlet = env ? "huanjian.kl" : "yanfang.kl", key = env ? "hjjcId" : "yanfangId";
        // Creates the order with fixed data; its price of 600 or 900 is the amount paid below.
        String id = env
                ? Owner.call("user.kl", "insertHjjc", "userid", ownerId, "type", "甲醛检测", "shuliang", "3", "jiage", "600",
                "time", "2027-03-01 09:30", "name", "钱女士", "mobile", "13822223333", "jzmj", "90", "dizhi", "杭州市",
                "xiangxidizhi", "2幢", "beizhu", "", "longitude", "120.1", "latitude", "30.2")
                .getAsJsonObject("data").get("hjjcId").getAsString()
                : Owner.call("user.kl", "insertYanfang", "userid", ownerId, "type", "毛坯", "mianji", "90", "jiage", "900",
                "time", "2027-03-01 09:30", "name", "钱女士", "mobile", "13822223333", "dizhi", "杭州市",
                "xiangxidizhi", "2幢", "beizhu", "", "longitude", "120.1", "latitude", "30.2")
                .getAsJsonObject("data").get("yanfangId").getAsString();
        // Billing accepts every charge only around the payment call; the finally block restores
        // refusal even when that call fails, so any charge after it is refused again.
        server.setBilling((what, user, amount) -> true);
        try {
            Owner.call(env ? "zhifubao/huanjianZhifu.jsp" : "zhifubao/yanfangZhifu.jsp", "", "userId", ownerId, key, id,
                    "jine", env ? "600" : "900");
        } finally {
            server.setBilling((what, user, amount) -> false);
        }
        // Gives the paid order to the inspector for its kind.
        Owner.call(servlet, "insertOrder", key, id, "userId", env ? ENV_INSPECTOR : HOUSE_INSPECTOR);
        return id;
    }

    @Test
    public void theOwnerConfirmsTheSupervisorsWaterAndElectricReport() {
        String owner = Owner.loggedIn(server.store()).userid;
        String remark = "监理" + Screens.newPhone();
        // The remark carries a fresh suffix so the order's info screen can be recognised by it.
        String id = Supervisor.request(owner, "2000", remark);
        // Supervisor.advance is given mark 5, and confirming the water and electric stage must
        // move the order to 6.
        Supervisor.advance(server, owner, id, "2000", 5);
        tapOrder("servicing", R.id.lv_servicing, 2, row -> id.equals(row.getJianliId()));
        // The controller is kept so the same detail page can be cycled later by refreshed.
        ActivityController<MyOrderDetailJianLiAy> page = Robolectric.buildActivity(MyOrderDetailJianLiAy.class, nextStarted()).setup();
        MyOrderDetailJianLiAy detail = page.get();
        click(detail.findViewById(R.id.rl_submit_order));
        OrderDetailAy_jianli info = Owner.open(nextStarted());
        // The info screen fills from the server, so it is polled until the remark appears.
        Loopers.idleMainUntil(() -> remark.contentEquals(((TextView) info.findViewById(R.id.tv_beizhu)).getText()), 10000, 100);
        // The stage report is opened from the detail page, which stays alive behind the info
        // screen.
        click(detail.findViewById(R.id.rl_shuidian_shigong));
        Intent report = nextStarted();
        assertEquals(ShuiDianBuildDetail_jianliAy.class.getName(), report.getComponent().getClassName());
        ShuiDianBuildDetail_jianliAy stage = Owner.open(report);
        // Waits for the stage description submitted for the supervisor to load.
        Loopers.idleMainUntil(() -> "水电合格".contentEquals(((TextView) stage.findViewById(R.id.tv_miaosu)).getText()), 10000, 100);
        click(stage.findViewById(R.id.btn_sure_finished));
        confirm();
        finished(stage);
        assertEquals(6, mark(id, Orders.SUPERVISION));
        refreshed(page, 6);
        assertEquals("", ((TextView) page.get().findViewById(R.id.tv_order_state2)).getText().toString()); // no longer 待确认开始
    }

    /** Back on an order's page, which reads the order again, until it shows that stage. */
    static void refreshed(ActivityController<? extends Activity> page, int mark) {
        // Runs the activity through pause, stop, restart and resume on the same controller so it
        // reads the order again, then polls its private mark field by reflection until it equals
        // the wanted stage.
        page.pause().stop().restart().start().resume();
        Loopers.idleMainUntil(() -> mark == (int) ReflectionHelpers.getField(page.get(), "mark"), 10000, 100);
    }

    /** Pulls an order's page down to refresh it, until it shows that stage. */
    static void pulled(ActivityController<? extends Activity> page, int refreshId, int mark) {
        // Calls refreshing() on the listener held in the layout's private listener field instead
        // of simulating a pull gesture, then polls the page's mark like refreshed.
        CircleRefreshLayout refresh = page.get().findViewById(refreshId);
        ((CircleRefreshLayout.OnCircleRefreshListener) ReflectionHelpers.getField(refresh, "listener")).refreshing();
        Loopers.idleMainUntil(() -> mark == (int) ReflectionHelpers.getField(page.get(), "mark"), 10000, 100);
    }

    @Test
    public void theAirTestShowsItsServiceStartedAfterAPull() {
        String owner = Owner.loggedIn(server.store()).userid;
        // The order is paid and assigned, but its service has not started when the detail page
        // first loads.
        String id = assigned(owner, true);
        tapOrder("servicing", R.id.lv_servicing, 1, row -> id.equals(row.getHjjcId()));
        ActivityController<MyOrderDetailEvnironmentAy> page = Robolectric.buildActivity(MyOrderDetailEvnironmentAy.class, nextStarted()).setup();
        // The service starts on the server while the page is showing, so only a reload can reveal
        // it.
        Owner.call("huanjian.kl", "serviceStatus", "hjjcId", id, "status", "4");
        pulled(page, R.id.refresh_huanjian, 4);
        // The second step image must no longer come from the lc_kaishi_fuwu_false drawable.
        assertNotEquals(R.mipmap.lc_kaishi_fuwu_false,
                shadowOf(page.get().findViewById(R.id.iv_image2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theInspectionShowsItsServiceStartedWhenTheInspectorBegins() {
        String owner = Owner.loggedIn(server.store()).userid;
        String id = assigned(owner, false);
        tapOrder("servicing", R.id.lv_servicing, 5, row -> id.equals(row.getYanfangId()));
        ActivityController<MyOrderDetailCheckHouseAy> page = Robolectric.buildActivity(MyOrderDetailCheckHouseAy.class, nextStarted()).setup();
        Owner.call("yanfang.kl", "serviceStatus", "yanfangId", id, "status", "4");
        // Unlike the air test, this page picks up the change by being cycled rather than pulled.
        refreshed(page, 4);
        assertNotEquals(R.mipmap.lc_kaishi_fuwu_false,
                shadowOf(page.get().findViewById(R.id.iv_image2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aSupervisorStageIsConfirmedOnlyWhenReported() {
        // The owner's confirmation must name the next mark of a submitted report
        String owner = Owner.loggedIn(server.store()).userid;
        String id = Supervisor.request(owner, "2000", "监理" + Screens.newPhone());
        Supervisor.advance(server, owner, id, "2000", 4);
        // Before any report, asking for mark 6 is refused with status N.
        assertEquals("N", Owner.call("user.kl", "jianliChangeMark", "jianliid", id, "mark", "6").get("status").getAsString());
        Owner.call("jianli.kl", "shuiDianShiGong", "jianliId", id, "miaoShu", "水电合格", "images", Owner.image());
        // With the report in place, skipping ahead to 8 is refused as well, and the unchanged mark
        // 5 shows neither call moved the order.
        assertEquals("N", Owner.call("user.kl", "jianliChangeMark", "jianliid", id, "mark", "8").get("status").getAsString());
        assertEquals(5, mark(id, Orders.SUPERVISION));
    }

    /** What the order detail's finish row starts for an environment check in service. */
    private Intent environmentResult(String id) {
        // Opens the air test's detail from the servicing tab and returns the intent its finish row
        // starts, without opening it.
        tapOrder("servicing", R.id.lv_servicing, 1, row -> id.equals(row.getHjjcId()));
        MyOrderDetailEvnironmentAy detail = Owner.open(nextStarted());
        click(detail.findViewById(R.id.rl_service_finish));
        return nextStarted();
    }

    @Test
    public void theOwnerConfirmsTheEnvironmentCheckResult() {
        String owner = Owner.loggedIn(server.store()).userid;
        String id = inspection(owner, true);
        Intent result = environmentResult(id);
        assertEquals(HuanJianResultAy.class.getName(), result.getComponent().getClassName());
        HuanJianResultAy screen = Owner.open(result);
        // Waits for the result grid to show the single image submitted with the result.
        Loopers.idleMainUntil(() -> ((GridView) screen.findViewById(R.id.gv_huanjian_result)).getAdapter() != null
                && ((GridView) screen.findViewById(R.id.gv_huanjian_result)).getAdapter().getCount() == 1, 10000, 100);
        click(screen.findViewById(R.id.btn_sure_finished));
        confirm();
        finished(screen);
        // Confirming moves the order from 98 to 99.
        assertEquals(99, mark(id, Orders.ENV));
    }

    @Test
    public void aRefusedEnvironmentConfirmationLeavesTheResultOpen() {
        // The server refuses (the order is no longer at 98); the screen says so and stays
        String owner = Owner.loggedIn(server.store()).userid;
        String id = inspection(owner, true);
        HuanJianResultAy screen = Owner.open(environmentResult(id));
        // The owner's confirmation is sent directly first, so the button press below reaches the
        // server with the order already past 98.
        Owner.call("user.kl", "huanjianQueRenWanCheng", "huanjianid", id);
        click(screen.findViewById(R.id.btn_sure_finished));
        confirm();
        assertEquals("订单状态不符", Screens.toast());
        // After the refusal the screen must still be open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theOwnerReadsAndConfirmsTheHouseInspectionResult() {
        String owner = Owner.loggedIn(server.store()).userid;
        String id = inspection(owner, false);
        // Group 5 of the servicing tab lists house inspections.
        tapOrder("servicing", R.id.lv_servicing, 5, row -> id.equals(row.getYanfangId()));
        MyOrderDetailCheckHouseAy detail = Owner.open(nextStarted());
        click(detail.findViewById(R.id.rl_submit_order));
        OrderDetailAy_yanfang info = Owner.open(nextStarted());
        // Waits for the contact name stored on the order to show on the info screen.
        Loopers.idleMainUntil(() -> "钱女士".contentEquals(((TextView) info.findViewById(R.id.tv_name)).getText()), 10000, 100);
        // The finish row is clicked on the detail page, still alive behind the info screen.
        click(detail.findViewById(R.id.rl_service_finish));
        Intent result = nextStarted();
        assertEquals(CheckHouseResultAy.class.getName(), result.getComponent().getClassName());
        CheckHouseResultAy screen = Owner.open(result);
        // Waits for the result description posted by inspection.
        Loopers.idleMainUntil(() -> "检测合格".contentEquals(((TextView) screen.findViewById(R.id.tv_result_miaoshu)).getText()), 10000, 100);
        click(screen.findViewById(R.id.btn_sure_finished));
        confirm();
        finished(screen);
        assertEquals(99, mark(id, Orders.INSPECTION));
    }

    @Test
    public void theOwnerViewsTheHouseInspectorsProfileFromTheOrder() {
        String owner = Owner.loggedIn(server.store()).userid;
        String id = inspection(owner, false);
        // Confirming completion on the server and adding a rating moves the order to the finished
        // tab and gives the inspector one review.
        Owner.call("user.kl", "yanfangQueRenWanCheng", "yanfangid", id);
        Owner.call("user.kl", "insertPf", "ddid", id, "userid", owner, "gongchengshiid", HOUSE_INSPECTOR,
                "neirong", "验得仔细", "goutou", "4.0", "zhuanye", "5.0", "fuwu", "4.0", "type", "1");
        tapOrder("finished", R.id.lv_finished, 5, row -> id.equals(row.getYanfangId()));
        MyOrderDetailCheckHouseAy order = Owner.open(nextStarted());
        // Waits for the inspector's name to load before the avatar is tapped.
        Loopers.idleMainUntil(() -> "王验房".contentEquals(((TextView) order.findViewById(R.id.tv_name)).getText()), 10000, 100);
        click(order.findViewById(R.id.iv_touxiang));
        YanFangPersonDetail profile = Owner.open(nextStarted());
        assertEquals("王验房", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        // The specialty score entered in the rating, 5.0, shows inside the profile's label.
        assertEquals("专业:5.0星", ((TextView) profile.findViewById(R.id.tv_zhuanye)).getText().toString());
        assertEquals("杭州验房中心", ((TextView) profile.findViewById(R.id.tv_suoshu_gongsi)).getText().toString());
        ((RadioButton) profile.findViewById(R.id.rb_service_pingjia)).setChecked(true);
        // The review list is looked up on each poll because it may not exist until its tab is
        // shown; it must hold exactly the one rating's text.
        Loopers.idleMainUntil(() -> {
            ListView reviews = profile.findViewById(R.id.lv_service_pingjia);
            return reviews != null && reviews.getAdapter() != null && reviews.getAdapter().getCount() == 1
                    && "验得仔细".equals(((YeZhuPingJiaModel.DataBean) reviews.getAdapter().getItem(0)).getNeirong());
        }, 10000, 100);
    }

    @Test
    public void theOwnerConfirmsTheWholeSupervisionFinished() {
        String owner = Owner.loggedIn(server.store()).userid;
        String id = Supervisor.request(owner, "3000", "监理" + Screens.newPhone());
        // Supervisor.advance is given mark 98, and confirming on screen must move the order to 99.
        Supervisor.advance(server, owner, id, "3000", 98);
        tapOrder("servicing", R.id.lv_servicing, 2, row -> id.equals(row.getJianliId()));
        MyOrderDetailJianLiAy detail = Owner.open(nextStarted());
        // The finish row starts OrderFinishedAy, which shows the final supervision description
        // before it is confirmed.
        click(detail.findViewById(R.id.rl_order_finish));
        Intent finish = nextStarted();
        assertEquals(OrderFinishedAy.class.getName(), finish.getComponent().getClassName());
        OrderFinishedAy screen = Owner.open(finish);
        Loopers.idleMainUntil(() -> "监理合格".contentEquals(((TextView) screen.findViewById(R.id.tv_miaoshu)).getText()), 10000, 100);
        click(screen.findViewById(R.id.btn_sure_finished));
        confirm();
        finished(screen);
        assertEquals(99, mark(id, Orders.SUPERVISION));
    }
}
