/*
 * Tests the owner's "my" page, personal information and design orders against the in-process
 * server store. Before each test, setUp logs an owner in and creates a new designer. Most tests
 * seed an order through server calls (quotedDesign or Designers.order), open FitServiceAy, tap the
 * order with tapChild and follow the screens each tap starts. Results are checked on screen and in
 * the store, where the order's mark, its provider and the owner's available balance are read under
 * the store's lock. tapChild is also imported by the foreman order tests.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Designers;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.EditOwnInformAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.OwnInformationAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.BaoJiaDetail_design;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.BaojiaChooseList_sheji;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.DesignShiGongTuAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.DesignXiaoGuoTuAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.JiQiKuanAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiDesignlAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_design;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_design1;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaojiaStylistModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** The owner's "my" page, personal information and design orders. */
public class OwnerOrderDesignTest extends AppTest {
    private Store store;
    private Store.User owner;
    private Store.User designer;

    @Before
    public void setUp() {
        // This is the same object every synchronized block here locks on.
        store = server.store();
        owner = Owner.loggedIn(store);
        // A new designer for each test means every quote comes from a known user whose id the
        // quote row can be matched by.
        designer = Designers.newDesigner(store);
    }

    /** The owner's design request, grabbed and quoted by the designer (1000 + 2000: 一期 1500). */
    static String quotedDesign(String ownerId, Store.User designer) {
        // Inserts the design request as the given owner and keeps the returned shejiid. Every
        // later call in this helper, and every caller, refers to the order by that id.
        String id = Owner.call("user.kl", "insertSheji", "userid", ownerId, "fanwei", "全案设计", "fengge", "现代简约",
                "time", "2026-12-20 10:00", "name", "业主小王", "mobile", "13900000000", "mianji", "95",
                "fangwu_type", "两室一厅", "dizhi", "杭州市西湖区", "xiangxidizhi", "幸福小区1号", "beizhu", "采光好")
                .getAsJsonObject("data").get("shejiid").getAsString();
        // The designer grabs the request before quoting it.
        Designers.call("shejishi.kl?method=qiangdan", "userid", designer.userid, "shejiid", id);
        // The quote is a 1000 design fee plus 2000 for main materials, 3000 in all, and the
        // deposit screen later shows ￥1500, half of it. The two ids in pingmiantu are what later
        // fill the two-cell plan grid.
        Designers.call("shejishi.kl?method=insertSjBaojia", "userid", designer.userid, "shejiid", id,
                "shejishoufei", "1000", "zhucaipeigou", "2000", "pingmiantu", "71;72");
        return id;
    }

    /** Waits for a group of the order list to hold the child, and taps it. */
    static void tapChild(Activity a, int listId, int group, int child) {
        ExpandableListView list = a.findViewById(listId);
        // Waits up to 10000 ms for the adapter to exist and for the group to have more than child
        // entries, so the child index is valid. For example, group 3 child 0 needs at least one
        // child in group 3.
        Loopers.idleMainUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getChildrenCount(group) > child, 10000, 100);
        // The group is expanded first, because only children of an expanded group have a flat list
        // position.
        list.expandGroup(group);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // Clicks by flat position with no view and id 0, which reaches the list's child-click
        // handling just as a tap would.
        list.performItemClick(null, flat, 0);
    }

    /**
     * Reads the order's stage number under the store lock.
     */
    private int mark(String id) {
        synchronized (store) {
            return store.orders.get(id).mark;
        }
    }

    @Test
    public void myPageShowsTheNicknameAndTheOrderCounts() {
        // The nickname is set in the store before MainActivity is built, so the page loads it from
        // the server.
        synchronized (store) {
            owner.nickname = "小王";
        }
        // This one quoted request is what the under-review count of "1" is expected to reflect.
        quotedDesign(owner.userid, designer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_my));
        // The servicing count is expected to be hidden, since this owner has only the one request
        // under review.
        Loopers.idleMainUntil(() -> main.findViewById(R.id.tv_user_name) != null
                && "小王".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString())
                && "1".equals(((TextView) main.findViewById(R.id.tv_checking_num)).getText().toString())
                && main.findViewById(R.id.tv_servicing_num).getVisibility() == View.GONE, 10000, 100); // each count has its own request
    }

    @Test
    public void cancelsADesignRequestUnderReview() {
        String id = quotedDesign(owner.userid, designer);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class).setup().get();
        ExpandableListView list = fit.findViewById(R.id.lv_wait_service);
        Loopers.idleMainUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getChildrenCount(3) == 1, 10000, 100);
        // Builds a fresh row from the adapter, passing no view to reuse, instead of reading one
        // off the screen. Its cancel button still carries the adapter's listener.
        View row = list.getExpandableListAdapter().getChildView(3, 0, false, null, list);
        click(row.findViewById(R.id.btn_cancel_appoint));
        // Confirms the cancel dialog with its sure button.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // The group empties only after the server has answered, so the store check below follows
        // it.
        Loopers.idleMainUntil(() -> list.getExpandableListAdapter().getChildrenCount(3) == 0, 10000, 100);
        synchronized (store) {
            assertTrue(store.orders.get(id).closed);
        }
    }

    @Test
    public void choosesAQuotedDesignerAndPaysTheDepositFromTheBalance() {
        String id = quotedDesign(owner.userid, designer);
        // The password and balance are set up server-side. A balance of 5000 covers the 1500
        // deposit and leaves 3500.
        Company.payPassword(owner.userid, "666666");
        Company.recharge(server, owner.userid, 5000);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class).setup().get();
        tapChild(fit, R.id.lv_wait_service, 3, 0);
        OrderDetailAy_design detail = Owner.open(nextStarted());
        click(detail.findViewById(R.id.rb_baojia_xinxi));
        Loopers.idleMainUntil(() -> detail.findViewById(R.id.lv_baojia) != null, 10000, 100);
        ListView quotes = detail.findViewById(R.id.lv_baojia);
        int at = Company.row(quotes, (BaojiaStylistModel.DataBean q) -> designer.userid.equals(q.getShejishiid()));
        // Clicks the designer's quote row by its position, which opens that quote's detail.
        quotes.performItemClick(Company.rowView(quotes, at), at, at);
        BaoJiaDetail_design plans = Owner.open(nextStarted());
        click(plans.findViewById(R.id.rb_pingmian_tu));
        Loopers.idleMainUntil(() -> plans.findViewById(R.id.gv_pingmian_tu) != null
                && ((GridView) plans.findViewById(R.id.gv_pingmian_tu)).getCount() == 2, 10000, 100);
        assertEquals(View.GONE, plans.findViewById(R.id.tv_no_data).getVisibility());
        // Clicks the choose button on the quote row in the still-open order detail, not on the
        // plan screen.
        click(Company.rowView(quotes, at).findViewById(R.id.btn_choose_person));
        PayAy pay = Owner.open(nextStarted());
        // Choosing the designer moves the order to mark 3 before anything is paid.
        assertEquals(3, mark(id));
        assertEquals("￥1500", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        Owner.fill(pay, R.id.et_pay_pwd, "666666");
        click(pay.findViewById(R.id.btn_sure_pay));
        assertEquals("支付成功", toast());
        Loopers.idleMainUntil(pay::isFinishing, 10000, 100);
        synchronized (store) {
            // Paying 1500 from 5000 moves the order to mark 4, records the designer as provider
            // and leaves 3500.
            assertEquals(4, store.orders.get(id).mark);
            assertEquals(designer.userid, store.orders.get(id).provider);
            assertEquals(3500, store.account(owner.userid).available);
        }
    }

    @Test
    public void aPaymentIsRefusedWithAWrongPasswordAShortBalanceOrAnUnpaidAlipay() {
        String id = quotedDesign(owner.userid, designer);
        // Selects the designer directly on the server, so the order is at mark 3 without going
        // through the UI.
        Designers.call("zhuangxiugongsi.kl?method=xuanze", "shejiid", id, "shejishiid", designer.userid);
        Company.payPassword(owner.userid, "666666");
        // A balance of 1000 is deliberately below the 1500 amount that PayAy is started with.
        Company.recharge(server, owner.userid, 1000);
        // PayAy is opened straight from an intent carrying the amount and the order id.
        PayAy pay = Robolectric.buildActivity(PayAy.class, new Intent()
                .putExtra("jine", "1500").putExtra("shejiId", id)).setup().get();
        click(pay.findViewById(R.id.btn_sure_pay));
        assertEquals("请输入支付密码", toast());
        Owner.fill(pay, R.id.et_pay_pwd, "111111");
        click(pay.findViewById(R.id.btn_sure_pay));
        assertEquals("支付密码错误", toast());
        Owner.fill(pay, R.id.et_pay_pwd, "666666");
        click(pay.findViewById(R.id.btn_sure_pay));
        // With the right password, the short balance is refused with a message that mentions the
        // balance.
        String shortBalance = toast();
        assertTrue(shortBalance, shortBalance.contains("余额"));
        click(pay.findViewById(R.id.rb_zhifubao_pay));
        click(pay.findViewById(R.id.btn_sure_pay));
        // Switching to the Alipay option and paying without a completed payment is reported as
        // unfinished.
        assertEquals("支付未完成", toast());
        synchronized (store) {
            // None of the four refusals changed the mark or the balance, and the screen stays
            // open.
            assertEquals(3, store.orders.get(id).mark);
            assertEquals(1000, store.account(owner.userid).available);
        }
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void followsADesignConfirmsTheRenderingsAndPaysTheSecondInstalment() {
        // Designers.order yields an order at mark 6 that belongs to Designers.OWNER. The app's
        // userId preference is switched to that owner so the servicing list shows the order.
        String id = Designers.order(store, designer, 6);
        SharedUtil.putString(app(), "userId", Designers.OWNER);
        Company.payPassword(Designers.OWNER, "666666");
        // A balance of 1200 pays the second instalment exactly, leaving 0.
        Company.recharge(server, Designers.OWNER, 1200);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class,
                new Intent().putExtra("servicing", "servicing")).setup().get();
        tapChild(fit, R.id.lv_servicing, 3, 0);
        // The controller is kept so that OwnerInspectionTest.refreshed can reload the same page
        // after the mark changes.
        ActivityController<MyOrderDetaiDesignlAy> page = Robolectric.buildActivity(MyOrderDetaiDesignlAy.class,
                nextStarted()).setup();
        TextView erqi = page.get().findViewById(R.id.tv_order_state5);
        // At mark 6 the second-instalment state is empty. It reads 未支付 at mark 7 and is empty
        // again once paid at 8.
        assertEquals("", erqi.getText().toString());
        click(page.get().findViewById(R.id.rl_order_baojia));
        BaojiaChooseList_sheji chosen = Owner.open(nextStarted());
        TextView who = chosen.findViewById(R.id.tv_design_name);
        Loopers.idleMainUntil(() -> ("设计师:" + designer.nickname).equals(who.getText().toString()), 10000, 100);
        assertEquals("￥3000元", ((TextView) chosen.findViewById(R.id.tv_price)).getText().toString());
        String paidAt;
        synchronized (store) {
            // Reads the chosen quote's payment time for the first instalment, which must already
            // be set and is shown on the first-instalment screen.
            paidAt = store.orders.chosen(store.orders.get(id)).paid[1];
        }
        assertTrue(!paidAt.isEmpty());
        click(page.get().findViewById(R.id.rl_yiqi_kuan));
        JiQiKuanAy first = Owner.open(nextStarted());
        assertEquals("于" + paidAt + "已支付", ((TextView) first.findViewById(R.id.btn_finished_pay)).getText().toString());
        click(page.get().findViewById(R.id.rl_design_xiaoguo_tu));
        DesignXiaoGuoTuAy tu = Owner.open(nextStarted());
        GridView grid = tu.findViewById(R.id.gv_sheji_xiaoguo_tu);
        // Waits for the rendering grid to hold exactly one image before confirming.
        Loopers.idleMainUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 10000, 100);
        click(tu.findViewById(R.id.btn_sure_finish));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Loopers.idleMainUntil(tu::isFinishing, 10000, 100);
        // Confirming the renderings moves the order from mark 6 to 7.
        assertEquals(7, mark(id));
        OwnerInspectionTest.refreshed(page, 7);
        assertEquals("未支付", ((TextView) page.get().findViewById(R.id.tv_order_state5)).getText().toString());
        click(page.get().findViewById(R.id.rl_erqi_kuan));
        Owner.payInstalment("666666");
        synchronized (store) {
            // Paying 1200 from 1200 moves the order to mark 8 and leaves the owner's balance at 0.
            assertEquals(8, store.orders.get(id).mark);
            assertEquals(0, store.account(Designers.OWNER).available);
        }
        OwnerInspectionTest.refreshed(page, 8);
        assertEquals("", ((TextView) page.get().findViewById(R.id.tv_order_state5)).getText().toString()); // paid now
    }

    @Test
    public void readsADesignRequestUnderReviewAndPhonesTheContact() {
        // The request is inserted but never grabbed, so it stays under review and opens
        // OrderDetailAy_design1 rather than the quoted-order detail.
        Owner.call("user.kl", "insertSheji", "userid", owner.userid, "fanwei", "局部设计", "fengge", "北欧",
                "time", "2026-12-21 09:00", "name", "王先生", "mobile", "13912345678", "mianji", "88",
                "fangwu_type", "三室一厅", "dizhi", "杭州市滨江区", "xiangxidizhi", "江南大道8号", "beizhu", "周末");
        Company.dialer(app());
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class).setup().get();
        tapChild(fit, R.id.lv_wait_service, 3, 0);
        OrderDetailAy_design1 detail = Owner.open(nextStarted());
        TextView address = detail.findViewById(R.id.tv_address_detail);
        // The detail fills in after its own request, so the test waits on the address before
        // checking the other fields.
        Loopers.idleMainUntil(() -> "江南大道8号".equals(address.getText().toString()), 10000, 100);
        assertEquals("北欧", ((TextView) detail.findViewById(R.id.tv_fit_style)).getText().toString());
        click(detail.findViewById(R.id.iv_call));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone button starts ACTION_DIAL with a tel: URI built from the request's mobile
        // field.
        assertEquals("tel:13912345678", dial.getDataString());
    }

    @Test
    public void viewsAndEditsThePersonalInformation() {
        synchronized (store) {
            owner.nickname = "小王";
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_my));
        Loopers.idleMainUntil(() -> main.findViewById(R.id.iv_login) != null, 10000, 100);
        click(main.findViewById(R.id.iv_login));
        OwnInformationAy info = Owner.open(nextStarted());
        TextView name = info.findViewById(R.id.tv_name);
        Loopers.idleMainUntil(() -> "小王".equals(name.getText().toString()), 10000, 100);
        // The information page shows the owner's username in its phone field.
        assertEquals(owner.username, ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        click(info.findViewById(R.id.tv_edit));
        EditOwnInformAy edit = Owner.open(nextStarted());
        EditText newName = edit.findViewById(R.id.et_name);
        // The edit form must arrive prefilled with the current nickname before the test overwrites
        // it.
        Loopers.idleMainUntil(() -> "小王".equals(newName.getText().toString()), 10000, 100);
        Owner.fill(edit, R.id.et_name, "王小二", R.id.et_sheng, "浙江省", R.id.et_shi, "杭州市", R.id.et_qu, "西湖区");
        click(edit.findViewById(R.id.btn_sure));
        assertEquals("保存成功!", toast());
        Loopers.idleMainUntil(edit::isFinishing, 10000, 100);
        synchronized (store) {
            // Saving writes the new nickname back to the store's user object.
            assertEquals("王小二", owner.nickname);
        }
        // The save must not carry a password parameter in any request URL.
        assertNoUrlCarries("password");
    }

    @Test
    public void confirmsTheConstructionDrawings() {
        // Starts from an order at mark 9, owned by Designers.OWNER, which the next line makes the
        // app's user.
        String id = Designers.order(store, designer, 9);
        SharedUtil.putString(app(), "userId", Designers.OWNER);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class,
                new Intent().putExtra("servicing", "servicing")).setup().get();
        tapChild(fit, R.id.lv_servicing, 3, 0);
        MyOrderDetaiDesignlAy page = Owner.open(nextStarted());
        click(page.findViewById(R.id.rl_design_shigong_tu));
        DesignShiGongTuAy tu = Owner.open(nextStarted());
        TextView note = tu.findViewById(R.id.tv_miaosu);
        Loopers.idleMainUntil(() -> "阶段成果".equals(note.getText().toString()), 10000, 100);
        click(tu.findViewById(R.id.btn_sure_finish));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Loopers.idleMainUntil(tu::isFinishing, 10000, 100);
        // Confirming the construction drawings moves the order from mark 9 to 10.
        assertEquals(10, mark(id));
    }
}
