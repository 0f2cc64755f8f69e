/*
 * Drives the owner's package-order screens in Robolectric against the test server and checks the
 * order state that the server keeps in its store. Each test first builds an order through the
 * Company helpers and moves it on to a given mark. It then opens the service list, taps into the
 * order's detail page and acts as the owner. Results are read back from store while holding a lock
 * on store itself, both for the order's mark and for the owner's account balance. The mark reached
 * after each action is the main assertion, so the tests pin down the order of steps the server
 * accepts.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.owner.OwnerOrderDesignTest.tapChild;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiTaoCanAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_taocan;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ShangChuanTuZhiAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ShuiDianNiMuYouQiBuildTaoCanDetailAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.StartServiceAy;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** The owner's package orders: quote and instalments, following, start, drawings, stages. */
public class OwnerOrderPackageTest extends AppTest {
    /**
     * Store shared with the server; every read of it in this class synchronizes on this object.
     */
    private Store store;
    private Store.User owner;

    @Before
    public void setUp() {
        // Fetched again before every test, so each test reads the store that the current server
        // writes to.
        store = server.store();
        // The logged-in owner, whose userid and username the order helpers and the account checks
        // use.
        owner = Owner.loggedIn(store);
    }

    /** The owner's order of the company's package, moved on by the company and the owner up to that mark. */
    private String order(int mark) {
        // Appends System.nanoTime() modulo 10000, a number from 0 to 9999, so that packages
        // created in one store get different names.
        String tcid = Company.packageOnSale("简约套餐" + System.nanoTime() % 10000, "A");
        String ddid = Company.packageOrder(owner.userid, tcid, "业主", owner.username);
        // Below mark 3 the order comes back as it was created; from 3 up, Company.projectAt moves
        // it on, so order(5) returns an order at mark 5.
        return mark >= 3 ? Company.projectAt(server, owner.userid, ddid, mark) : ddid;
    }

    private int mark(String id) {
        // The lock stops this read from interleaving with the server updating the same order.
        synchronized (store) {
            return store.orders.get(id).mark;
        }
    }

    /** Taps the package row of the in-service list; the detail page it opens. */
    private MyOrderDetaiTaoCanAy inService() {
        // Built with the "servicing" extra, as every in-service tap in this class is; the
        // waiting-order test builds the screen without it and taps lv_wait_service instead.
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class,
                new Intent().putExtra("servicing", "servicing")).setup().get();
        tapChild(fit, R.id.lv_servicing, 4, 0);
        // The detail page is opened from the intent that the tap started, not built here.
        return Owner.open(nextStarted());
    }

    @Test
    public void readsTheQuoteAndPaysTheFirstInstalment() {
        // At mark 3 the quote tab offers the first instalment; paying it should move the order to
        // 4.
        String ddid = order(3);
        // The password and a recharge of 30000 are set up on the company side before any screen
        // opens, so PayAy has a balance to debit.
        Company.payPassword(owner.userid, "666666");
        Company.recharge(server, owner.userid, 30000);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class).setup().get();
        tapChild(fit, R.id.lv_wait_service, 4, 0);
        OrderDetailAy_taocan detail = Owner.open(nextStarted());
        click(detail.findViewById(R.id.rb_baojia_xinxi));
        // the layout's button is enabled before the quote loads; the text says it has loaded
        Loopers.idleMainUntil(() -> detail.findViewById(R.id.btn_pay_yiqi_kuan) != null
                && "支付一期款".contentEquals(((TextView) detail.findViewById(R.id.btn_pay_yiqi_kuan)).getText()), 10000, 100);
        click(detail.findViewById(R.id.btn_pay_yiqi_kuan));
        PayAy pay = Owner.open(nextStarted());
        Owner.fill(pay, R.id.et_pay_pwd, "666666");
        click(pay.findViewById(R.id.btn_sure_pay));
        assertEquals("支付成功", toast());
        // The store is read only after PayAy is finishing, so the checks see the state after the
        // payment response was handled.
        Loopers.idleMainUntil(pay::isFinishing, 10000, 100);
        assertEquals(4, mark(ddid));
        synchronized (store) {
            // Zero left means the first instalment took the whole 30000 that was recharged.
            assertEquals(0, store.account(owner.userid).available);
        }
    }

    @Test
    public void followsThePackageOrderAndStartsTheService() {
        String ddid = order(5);
        MyOrderDetaiTaoCanAy page = inService();
        click(page.findViewById(R.id.rl_start_service));
        StartServiceAy start = Owner.open(nextStarted());
        click(start.findViewById(R.id.btn_start_service));
        // Starting takes the confirm dialog's sure button as well as the screen button.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        View started = start.findViewById(R.id.btn_yi_start_service);
        // btn_yi_start_service turning visible is the screen's sign that the server accepted the
        // start.
        Loopers.idleMainUntil(() -> started.getVisibility() == View.VISIBLE, 10000, 100);
        synchronized (store) {
            assertTrue(store.orders.get(ddid).startConfirmed);
            // Confirming the start sets startConfirmed but leaves the mark at 5.
            assertEquals(5, store.orders.get(ddid).mark);
        }
    }

    @Test
    public void paysTheSecondInstalmentTheCompanyQuoted() {
        // The company's quote is 30/30/30/10 of 100000
        String ddid = order(7);
        Company.payPassword(owner.userid, "666666");
        Company.recharge(server, owner.userid, 30000);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class,
                new Intent().putExtra("servicing", "servicing")).setup().get();
        tapChild(fit, R.id.lv_servicing, 4, 0);
        // Kept as a controller so that the same page can be pulled to refresh after the payment.
        ActivityController<MyOrderDetaiTaoCanAy> controller = Robolectric.buildActivity(MyOrderDetaiTaoCanAy.class, nextStarted()).setup();
        MyOrderDetaiTaoCanAy page = controller.get();
        TextView erqi = page.findViewById(R.id.tv_money5);
        // tv_money5 reaching 30000.0 means the quote has loaded: 30 percent of 100000 for the
        // second instalment, with the last 10 percent, 10000.0, in tv_money9.
        Loopers.idleMainUntil(() -> "￥30000.0".equals(erqi.getText().toString()), 10000, 100);
        assertEquals("￥10000.0", ((TextView) page.findViewById(R.id.tv_money9)).getText().toString());
        click(page.findViewById(R.id.rl_erqi_kuan));
        Owner.payInstalment("666666");
        // Paying the second instalment moves the order from 7 to 8.
        assertEquals(8, mark(ddid));
        synchronized (store) {
            // 30000 recharged minus the 30000 second instalment leaves 0.
            assertEquals(0, store.account(owner.userid).available);
        }
        // Refreshes the page after the payment so that the state line is read again.
        OwnerInspectionTest.pulled(controller, R.id.refresh_taocan, 8);
        assertEquals("", ((TextView) controller.get().findViewById(R.id.tv_order_state5)).getText().toString()); // paid now
    }

    @Test
    public void confirmsTheDesignDrawings() {
        // At mark 6 the drawings page lists the drawings; confirming them should move the order to
        // 7.
        String ddid = order(6);
        MyOrderDetaiTaoCanAy page = inService();
        click(page.findViewById(R.id.rl_shangchuan_tuzhi));
        ShangChuanTuZhiAy drawings = Owner.open(nextStarted());
        GridView grid = drawings.findViewById(R.id.gv_shang_chuan_tu_zhi);
        // Waits until exactly one drawing has loaded, so the confirm click lands on a filled page.
        Loopers.idleMainUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 10000, 100);
        click(drawings.findViewById(R.id.btn_sure_finish));
        // Looked up after the click; its text changing is how the page shows the confirmation went
        // through.
        Button done = drawings.findViewById(R.id.btn_sure_finish);
        Loopers.idleMainUntil(() -> "服务已完成".equals(done.getText().toString()), 10000, 100);
        assertEquals(7, mark(ddid));
    }

    @Test
    public void confirmsTheMudAndWoodStage() {
        // The stage confirmed here starts from mark 12 and should end at 13.
        String ddid = order(12);
        MyOrderDetaiTaoCanAy page = inService();
        click(page.findViewById(R.id.rl_nimu_shigong));
        ShuiDianNiMuYouQiBuildTaoCanDetailAy stage = Owner.open(nextStarted());
        TextView note = stage.findViewById(R.id.shuidian_kaigong);
        // The note filling in shows that the stage detail has loaded.
        Loopers.idleMainUntil(() -> "说明1".equals(note.getText().toString()), 10000, 100);
        click(stage.findViewById(R.id.btn_start_service));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // Only the store's mark is checked; the wait calls mark(), which takes the store lock on
        // each check.
        Loopers.idleMainUntil(() -> mark(ddid) == 13, 10000, 100);
    }
}
