/*
 * Covers the owner's after-sales flows: rating a finished supervision, complaining about one in
 * service, asking for and cancelling maintenance on a finished package order, reading why an order
 * closed, and viewing a free-design order. Orders are set up through the Supervisor, Company and
 * Owner.call helpers. The right list row is reached with OwnerInspectionTest.clickInRow, and
 * OwnerInspectionTest.finished covers the screen finishing. Records are then checked in
 * server.store() while holding its monitor. For ratings and maintenance, a second server call for
 * the same order must answer with status N.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.owner.OwnerInspectionTest.clickInRow;
import static com.galdera.cloudhomelist.owner.OwnerInspectionTest.finished;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.testing.Supervisor;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FreeServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.OrderDetailFreeAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShenSuWeiBaoAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.TouSuShenQingAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.WeiBaoShenQingAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ClosedYuanYinAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ServicePingJiaAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.Info2;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ShenSuWeiBaoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.Extras;
import standin.Orders;

/** The owner's ratings, complaints, maintenance requests, closed orders and free-service orders. */
public class OwnerAfterSalesTest extends AppTest {

    /**
     * Returns the first complaint whose ddId equals the given order id, scanning while holding the
     * store's monitor. It returns null when none exists.
     */
    private static Extras.Complaint complaint(String ddId) {
        synchronized (server.store()) {
            for (Extras.Complaint c : server.store().extras.complaints) {
                if (c.ddId.equals(ddId)) {
                    return c;
                }
            }
            return null;
        }
    }

    /** Picks the first problem of the complaint form's list and fills the rest. */
    private static void fillComplaint(TouSuShenQingAy form, String detail) {
        // The problem list comes up as an AlertDialog whose items may arrive later. The wait
        // therefore requires both the dialog and a non-empty list before item 0 is clicked.
        click(form.findViewById(R.id.rl_choose_problem));
        Loopers.idleMainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() > 0, 10000, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Owner.fill(form, R.id.et_detail, detail, R.id.et_name, "孙先生", R.id.et_phone, "13855556666");
    }

    @Test
    public void theOwnerRatesAFinishedSupervision() {
        String owner = Owner.loggedIn(server.store()).userid;
        String id = Supervisor.request(owner, "2000", "监理" + Screens.newPhone());
        Supervisor.advance(server, owner, id, "2000", 99);
        // On the finished tab, the row is chosen by its jianli id. Its btn_cancel_appoint button
        // is expected to open the rating screen, as the next assertion checks.
        clickInRow("finished", R.id.lv_finished, 2, row -> id.equals(row.getJianliId()), R.id.btn_cancel_appoint);
        Intent rate = nextStarted();
        assertEquals(ServicePingJiaAy.class.getName(), rate.getComponent().getClassName());
        ServicePingJiaAy screen = Owner.open(rate);
        ((RatingBar) screen.findViewById(R.id.ztxtRating)).setRating(4);
        ((RatingBar) screen.findViewById(R.id.goutongRating)).setRating(5);
        ((RatingBar) screen.findViewById(R.id.serviceRating)).setRating(3);
        Owner.fill(screen, R.id.et_neirong, "认真负责");
        click(screen.findViewById(R.id.btn_sure_finish));
        // Submitting raises a confirmation that OwnerInspectionTest.confirm accepts before the
        // screen finishes.
        OwnerInspectionTest.confirm();
        finished(screen);
        synchronized (server.store()) {
            Orders.Order o = server.store().orders.require(id, Orders.SUPERVISION);
            assertFalse(o.pingjiaid.isEmpty());
            // The newest rating is the last entry in the list. It must carry the order's
            // pingjiaid, name the supervisor as target, and store the goutong bar's 5 stars as
            // 5.0.
            Map<String, String> r = server.store().orders.ratings.get(server.store().orders.ratings.size() - 1);
            assertEquals(o.pingjiaid, r.get("pingjiaid"));
            assertEquals(Supervisor.ID, r.get("target"));
            assertEquals("5.0", r.get("goutong"));
            assertEquals("认真负责", r.get("neirong"));
        }
        // one rating an order
        assertEquals("N", Owner.call("user.kl", "insertPf", "ddid", id, "userid", owner, "gongchengshiid", Supervisor.ID,
                "neirong", "", "goutou", "1.0", "zhuanye", "1.0", "fuwu", "1.0", "type", "4").get("status").getAsString());
    }

    @Test
    public void theOwnerFilesAComplaintAndReadsIt() {
        String owner = Owner.loggedIn(server.store()).userid;
        String id = Supervisor.request(owner, "2000", "监理" + Screens.newPhone());
        Supervisor.advance(server, owner, id, "2000", 4);
        // A request advanced with 4 is looked for on the servicing tab. The same row button there
        // opens the complaint form.
        clickInRow("servicing", R.id.lv_servicing, 2, row -> id.equals(row.getJianliId()), R.id.btn_cancel_appoint);
        TouSuShenQingAy form = Owner.open(nextStarted());
        // Only the detail is filled, so the submit must be refused as incomplete.
        Owner.fill(form, R.id.et_detail, "监理未到场");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请填写完整!", Screens.toast());
        // The Screens.newPhone suffix makes the detail unique. The complaint list further down can
        // then match this complaint alone.
        String detail = "墙面开裂" + Screens.newPhone();
        fillComplaint(form, detail);
        click(form.findViewById(R.id.btn_submit));
        assertEquals("提交成功", Screens.toast());
        finished(form);
        Extras.Complaint c = complaint(id);
        synchronized (server.store()) {
            // Type 4 and the supervisor as receiver tie the stored complaint to the supervision
            // order.
            assertEquals("4", c.type);
            assertEquals(Supervisor.ID, c.receiver);
            assertEquals(detail, c.detail);
        }

        // Opens the complaint list fresh; tapRow must find the row carrying the unique detail.
        ShenSuWeiBaoAy list = Robolectric.buildActivity(ShenSuWeiBaoAy.class).setup().get();
        Owner.tapRow((ListView) list.findViewById(R.id.lv_shensu),
                row -> detail.equals(((ShenSuWeiBaoModel.DataBean) row).getDetail()));
    }

    @Test
    public void theOwnerAsksForMaintenanceOnAFinishedPackageAndCancelsIt() {
        String owner = Owner.loggedIn(server.store()).userid;
        // Orders a package that is put on sale here and advances its project with
        // Company.projectAt. The order is then sought on the finished tab, where its maintenance
        // button opens the request form.
        String ddid = Company.projectAt(server, owner,
                Company.packageOrder(owner, Company.packageOnSale("维保套餐" + Screens.newPhone(), "设施"), "周先生", "13866667777"), 100);
        clickInRow("finished", R.id.lv_finished, 4, row -> ddid.equals(row.getDdId()), R.id.btn_order_weibao);
        Intent ask = nextStarted();
        assertEquals(WeiBaoShenQingAy.class.getName(), ask.getComponent().getClassName());
        WeiBaoShenQingAy form = Owner.open(ask);
        // fillComplaint takes a TouSuShenQingAy, so passing the maintenance form compiles only
        // because the form is one. It shares the complaint form's fields and problem dialog.
        fillComplaint(form, "卫生间漏水");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("提交成功", Screens.toast());
        finished(form);
        Extras.Complaint c = complaint(ddid);
        synchronized (server.store()) {
            // The order's weibaoid must equal the new request's id, and the company must be its
            // receiver.
            assertEquals(c.weiBaoId, server.store().orders.require(ddid, Orders.PACKAGE).weibaoid);
            assertEquals(Company.ID, c.receiver);
        }
        // one open request an order
        assertEquals("N", Owner.call("user.kl", "weiBao", "userId", owner, "ddId", ddid, "type", "6", "miaoShu", "漏水",
                "detail", "", "tel", "13866667777", "name", "周先生").get("status").getAsString());

        // On the maintenance tab the request must show as waiting. Cancelling it after the
        // confirmation must answer 已取消, set mark to 3 and empty the list.
        ShenSuWeiBaoAy lists = Robolectric.buildActivity(ShenSuWeiBaoAy.class).setup().get();
        ((RadioButton) lists.findViewById(R.id.rb_weibao)).setChecked(true);
        Loopers.idleMainUntil(() -> lists.findViewById(R.id.lv_weibao) != null, 10000, 100);
        ListView weibao = lists.findViewById(R.id.lv_weibao);
        int at = Owner.tapRow(weibao, row -> c.weiBaoId.equals(((Info2) row).weiBaoId));
        assertEquals("等待处理", ((TextView) weibao.getAdapter().getView(at, null, weibao).findViewById(R.id.tv_state)).getText().toString());
        click(weibao.getAdapter().getView(at, null, weibao).findViewById(R.id.btn_cancel));
        OwnerInspectionTest.confirm();
        assertEquals("已取消", Screens.toast());
        assertEquals("3", complaint(ddid).mark);
        Loopers.idleMainUntil(() -> weibao.getAdapter().getCount() == 0, 10000, 100);
    }

    @Test
    public void theOwnerSeesWhyAnOrderClosed() {
        String owner = Owner.loggedIn(server.store()).userid;
        String id = Supervisor.request(owner, "2000", "监理" + Screens.newPhone());
        // Cancels the request through the server with mark 0. The closed-order screen must then
        // show the user-cancel reason and a non-empty time.
        Owner.call("user.kl", "cancelYuYue", "ddId", id, "type", "4", "mark", "0");
        clickInRow("closed", R.id.lv_closed, 2, row -> id.equals(row.getJianliId()), R.id.btn_cancel_appoint);
        Intent why = nextStarted();
        assertEquals(ClosedYuanYinAy.class.getName(), why.getComponent().getClassName());
        ClosedYuanYinAy screen = Owner.open(why);
        Loopers.idleMainUntil(() -> "用户取消预约".contentEquals(((TextView) screen.findViewById(R.id.tv_closed_yuanyin)).getText()), 10000, 100);
        assertFalse(((TextView) screen.findViewById(R.id.tv_closed_time)).getText().toString().isEmpty());
    }

    @Test
    public void theOwnerViewsAFreeDesignOrder() {
        String owner = Owner.loggedIn(server.store()).userid;
        String remark = "免费设计" + Screens.newPhone();
        // The remark carries a unique suffix. tapRow below takes any row, so the remark shown on
        // the detail screen is what proves that this order was opened.
        Owner.call("user.kl", "insertMfsj", "userid", owner, "time", "2027-03-01 09:30", "fanwei", "全包", "fengge", "中式",
                "name", "吴女士", "mobile", "13877778888", "mianji", "100", "fangwu_type", "两室一厅", "dizhi", "杭州市",
                "xiangxidizhi", "5幢", "beizhu", remark, "longitude", "120.1", "latitude", "30.2");
        FitServiceAy services = Robolectric.buildActivity(FitServiceAy.class).setup().get();
        click(services.findViewById(R.id.tv_free_service));
        FreeServiceAy free = Owner.open(nextStarted());
        Owner.tapRow((ListView) free.findViewById(R.id.lv_free_design), row -> true);
        Intent detail = nextStarted();
        assertEquals(OrderDetailFreeAy.class.getName(), detail.getComponent().getClassName());
        OrderDetailFreeAy screen = Owner.open(detail);
        Loopers.idleMainUntil(() -> screen.findViewById(R.id.et_beizhu) != null
                && remark.contentEquals(((TextView) screen.findViewById(R.id.et_beizhu)).getText()), 10000, 100);
        assertEquals("两室一厅", ((TextView) screen.findViewById(R.id.tv_fangwu_leixing)).getText().toString());
    }
}
