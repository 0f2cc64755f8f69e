/*
 * Takes the owner through ordering services in Robolectric: packages from the package list, a
 * supervisor booking, paid and free house inspections, and an air test. Each flow ends on the pay
 * screen or a toast. Company data is set up with Owner.call on the company's own methods. Orders
 * that the screens create are found afterwards with lastOrder, which scans the server's store for
 * the owner's orders of one kind. Their fields are compared with the extras the app put on the pay
 * intent. PayAy debits the owner's balance, which is topped up by recharges that succeed only
 * while a billing handler approving every charge is swapped in.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.AppointVisorAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.EnvironmentTestAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitGongSiAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitMealOrderAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitSetMealAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitVisorAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FreeTestHouseAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MealDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MeTestHouseAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.VisorPersonDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FitJianLiModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FitMealModel;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Orders;
import standin.Store;

/** The owner's packages, supervision, house inspection and air test jobs, and paying for them. */
public class OwnerServiceTest extends AppTest {
    /**
     * Company user that adds the packages and is expected as provider on package orders.
     */
    private static final String COMPANY = "100004";
    /**
     * Supervisor user tapped in the list and expected as the booked order's addressed user.
     */
    private static final String SUPERVISOR = "100007";

    /**
     * Returns the match that the map's iteration reaches last, or null when the owner has no order
     * of that kind; the lock keeps the scan from running while the server writes.
     */
    private static Orders.Order lastOrder(Store.User owner, int kind) {
        synchronized (server.store()) {
            Orders.Order last = null;
            for (Orders.Order o : server.store().orders.orders.values()) {
                if (o.userid.equals(owner.userid) && o.kind == kind) {
                    last = o;
                }
            }
            return last;
        }
    }

    /** A package the company adds and puts on sale through its own methods. */
    private static String pkg(String name) {
        // Adds the package as COMPANY with a fixed price and one uploaded image, then reads tcid
        // from the data object of the response.
        String tcid = Owner.call("zhuangxiugongsi.kl", "insertTaocan", "userid", COMPANY, "name", name, "fengge", "北欧",
                "jiage", "39800", "imageid", Owner.image(), "qita", "设施").getAsJsonObject("data").get("tcid").getAsString();
        // The status update with mark "1" comes second, once tcid is known, and puts the package
        // on sale so it can show in FitSetMealAy's grid.
        Owner.call("zhuangxiugongsi.kl", "zxgsTcStatusUpdate", "tcId", tcid, "mark", "1");
        return tcid;
    }

    private static MealDetailAy openPackage(String name) {
        FitSetMealAy list = Robolectric.buildActivity(FitSetMealAy.class).setup().get();
        // Picks the grid row by the model's name, so other packages in the list do not affect the
        // test.
        Owner.tapRow((GridView) list.findViewById(R.id.gv_custom_made),
                row -> name.equals(((FitMealModel.DataBean) row).getName()));
        return Owner.open(nextStarted());
    }

    private static void time(Activity a, int id) {
        // what the date-time picker writes
        ((TextView) a.findViewById(id)).setText("2027-03-01  09:30");
    }

    @Test
    public void salesOrderIsChosenWhenThePackagesFailedToLoad() {
        // Proxy port 1 makes the package requests fail, so the sort choice is tested with no list
        // loaded.
        System.setProperty("http.proxyPort", "1"); // no network for this test
        FitSetMealAy list = Robolectric.buildActivity(FitSetMealAy.class).setup().get();
        click(list.findViewById(R.id.ll_sales_count));
        // Read by field name through reflection; after the sales-count click it holds the choices.
        GridView choices = ReflectionHelpers.getField(list, "gv_feng_ge");
        choices.performItemClick(null, 1, 1); // 高
        assertEquals("高", ((TextView) list.findViewById(R.id.tv_sales_count)).getText().toString());
    }

    @Test
    public void aPackageIsViewedWithItsCompanyAndOrdered() {
        Store.User owner = Owner.loggedIn(server.store());
        // Screens.newPhone() only makes the package name unique, so openPackage finds this test's
        // row.
        String name = "北欧整装" + Screens.newPhone();
        String tcid = pkg(name);
        MealDetailAy detail = openPackage(name);
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        ((RadioButton) detail.findViewById(R.id.rb_goods_paramter)).setChecked(true);
        // The goods-parameter tab loads the company; the wait ends once the company-name view
        // exists and shows the expected name.
        Loopers.idleMainUntil(() -> detail.findViewById(R.id.tv_gongsi_name) != null
                && "云家装饰".contentEquals(((TextView) detail.findViewById(R.id.tv_gongsi_name)).getText()), 10000, 100);
        click(detail.findViewById(R.id.rl_chakan_detail));
        Intent company = nextStarted();
        assertEquals(FitGongSiAy.class.getName(), company.getComponent().getClassName());
        // Only checks that the company page opens; the test goes on from the detail page.
        Owner.open(company);

        click(detail.findViewById(R.id.btn_liji_appoint));
        FitMealOrderAy form = Owner.open(nextStarted());
        time(form, R.id.tv_choose_appoint_time);
        click(form.findViewById(R.id.rl_house_type));
        // The house-type row opens a chooser, and Owner.answer hands "平层" back to the form as the
        // houseType result.
        Owner.answer(form, nextStarted(), 40, "houseType", "平层");
        Owner.fill(form, R.id.et_name, "赵先生", R.id.et_phone, "13833334444", R.id.et_mianji, "88",
                R.id.et_address, "杭州市上城区", R.id.et_address_detail, "3幢303", R.id.et_beizhu, "");
        click(form.findViewById(R.id.btn_sure));
        // Submitting goes on to FitServiceAy rather than a pay screen; the order is then read from
        // the store.
        assertEquals(FitServiceAy.class.getName(), nextStarted().getComponent().getClassName());
        Orders.Order o = lastOrder(owner, Orders.PACKAGE);
        synchronized (server.store()) {
            assertEquals(tcid, o.tcid);
            assertEquals(COMPANY, o.provider);
            // The chosen house type is stored in the order's fangwu_type field.
            assertEquals("平层", o.f("fangwu_type"));
        }
    }

    @Test
    public void aPackageIsSavedOnceToTheFavourites() {
        Store.User owner = Owner.loggedIn(server.store());
        String name = "收藏套餐" + Screens.newPhone();
        pkg(name);
        MealDetailAy detail = openPackage(name);
        click(detail.findViewById(R.id.btn_add_shopping_car));
        assertEquals("收藏成功!", Screens.toast());
        // Clearing the shown toasts makes the next toast() read only the second click's toast.
        ShadowToast.reset();
        click(detail.findViewById(R.id.btn_add_shopping_car));
        String again = Screens.toast();
        assertFalse("收藏成功!".equals(again));
        // Counts how often the name appears in the cart response: split with limit -1 keeps
        // trailing empty parts, so one occurrence gives two parts and a count of 1, and a
        // duplicate save would give 2.
        assertEquals(1, Owner.call("user.kl", "queryShopCar", "userid", owner.userid).toString().split(name, -1).length - 1);
    }

    @Test
    public void aSupervisorIsViewedBookedAndPaidFromTheBalance() {
        Store.User owner = Owner.loggedIn(server.store());
        FitVisorAy list = Robolectric.buildActivity(FitVisorAy.class).setup().get();
        // Picks the row by jianlishiId, so the booking goes to SUPERVISOR whatever the list order.
        Owner.tapRow((ListView) list.findViewById(R.id.lv_fit_visor),
                row -> SUPERVISOR.equals(((FitJianLiModel.DataBean) row).getJianlishiId()));
        VisorPersonDetailAy profile = Owner.open(nextStarted());
        Loopers.idleMainUntil(() -> profile.findViewById(R.id.tv_work_year) != null, 5000);
        assertEquals("10年", ((TextView) profile.findViewById(R.id.tv_work_year)).getText().toString());
        assertEquals("杭州市", ((TextView) profile.findViewById(R.id.tv_service_area)).getText().toString());

        click(profile.findViewById(R.id.btn_liji_appoint));
        AppointVisorAy form = Owner.open(nextStarted());
        // The area list is read by field name through reflection; tapping its "100" row should
        // raise the total to 200.
        ListView areas = ReflectionHelpers.getField(form, "lv_mianji");
        Owner.tapRow(areas, row -> "100".equals(row));
        Loopers.idleMainUntil(() -> ((TextView) form.findViewById(R.id.tv_all_price)).getText().toString().contains("200"), 5000, 100);
        time(form, R.id.tv_choose_appoint_time);
        Owner.fill(form, R.id.et_name, "钱女士", R.id.et_phone, "13844445555", R.id.et_house_area, "100",
                R.id.et_address, "杭州市拱墅区", R.id.et_address_detail, "4幢404", R.id.et_beizhu, "");
        click(form.findViewById(R.id.btn_sure));
        Intent pay = nextStarted();
        assertEquals(PayAy.class.getName(), pay.getComponent().getClassName());
        // The booking ends on PayAy with an amount of 200 and, in jianliId, the id of the order
        // just stored.
        assertEquals("200", pay.getStringExtra("jine"));
        Orders.Order o = lastOrder(owner, Orders.SUPERVISION);
        synchronized (server.store()) {
            assertEquals(SUPERVISOR, o.addressed);
            assertEquals(o.id, pay.getStringExtra("jianliId"));
        }

        // the balance comes from a recharge that the outside billing service reports paid
        Owner.call("tongyong.kl", "changeZhiFuMiMa", "userId", owner.userid, "newPwd", "654321");
        // The current billing is kept so that it can be put back after each recharge.
        standin.Billing unpaid;
        synchronized (server.store()) {
            unpaid = server.store().billing();
        }
        // Approves every charge, so the recharge request below credits the owner's balance.
        server.setBilling((what, user, amount) -> true);
        try {
            get("http://203.0.113.10/yunjiahui-server/zhifubao/chongzhi.jsp?userId=" + owner.userid + "&jine=150");
        } catch (java.io.IOException e) {
            // A failed request ends the test instead of leaving the balance unchanged.
            throw new AssertionError(e);
        } finally {
            // Restored even when the request fails, so only this one recharge is approved.
            server.setBilling(unpaid);
        }
        PayAy payScreen = Owner.open(pay);
        Owner.fill(payScreen, R.id.et_pay_pwd, "111111");
        click(payScreen.findViewById(R.id.btn_sure_pay));
        // A wrong password gets its own toast before the balance is checked.
        assertEquals("支付密码错误", Screens.toast());
        ShadowToast.reset();
        Owner.fill(payScreen, R.id.et_pay_pwd, "654321");
        click(payScreen.findViewById(R.id.btn_sure_pay));
        // With the right password, the 150 balance is short of the 200 price, so the payment
        // should not succeed and the order stays unpaid.
        String shortOfMoney = Screens.toast();
        assertFalse(shortOfMoney, "支付成功".equals(shortOfMoney));
        synchronized (server.store()) {
            assertFalse(o.paid);
        }
        server.setBilling((what, user, amount) -> true);
        try {
            get("http://203.0.113.10/yunjiahui-server/zhifubao/chongzhi.jsp?userId=" + owner.userid + "&jine=50");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        } finally {
            server.setBilling(unpaid);
        }
        // 150 plus 50 makes 200, exactly the price; the button is clicked again with the correct
        // password still in the field.
        ShadowToast.reset();
        click(payScreen.findViewById(R.id.btn_sure_pay));
        assertEquals("支付成功", Screens.toast());
        synchronized (server.store()) {
            assertTrue(o.paid);
            // Paying 200 out of a balance of 200 leaves 0 available.
            assertEquals(0, server.store().account(owner.userid).available);
        }
    }

    /** The paid inspection form, filled in for the given area before its prices load (精装 tapped first when asked), once they have. */
    private MeTestHouseAy inspectionForm(boolean finishedFirst, String area, String name, String phone, String detailAddress) {
        // Only created, not started, so the fields and the 精装 choice are set before the later
        // lifecycle steps load the prices.
        org.robolectric.android.controller.ActivityController<MeTestHouseAy> c = Robolectric.buildActivity(MeTestHouseAy.class).create();
        MeTestHouseAy house = c.get();
        if (finishedFirst) {
            click(house.findViewById(R.id.rl_jing_zhuang));
        }
        Owner.fill(house, R.id.et_write_area, area, R.id.et_call_name, name, R.id.et_write_phone, phone,
                R.id.et_detail_address, detailAddress, R.id.et_beizhu, "");
        // Runs the remaining lifecycle steps; the wait below ends once tv_mao_pei_price has any
        // text, showing that the prices arrived.
        c.start().postCreate(null).resume().visible();
        Loopers.idleMainUntil(() -> ((TextView) house.findViewById(R.id.tv_mao_pei_price)).getText().length() > 0, 5000, 100);
        time(house, R.id.tv_service_time);
        click(house.findViewById(R.id.iv_dingwei_address));
        // The location icon opens an address screen, and Owner.answer returns the given address to
        // the form.
        Owner.answer(house, nextStarted(), 16, "address", "杭州市余杭区");
        return house;
    }

    @Test
    public void aPaidInspectionIsPricedAndAnAirTestLeftUnpaidByAlipay() {
        Store.User owner = Owner.loggedIn(server.store());
        MeTestHouseAy house = inspectionForm(false, "120", "孙先生", "13855556666", "5幢505");
        TextView total = (TextView) house.findViewById(R.id.tv_all_count);
        // The total must start with a nonzero digit and end with 元, so a zero or empty total keeps
        // the wait going.
        Loopers.idleMainUntil(() -> total.getText().toString().matches("[1-9].*元"), 5000, 100);
        click(house.findViewById(R.id.btn_sure));
        Intent pay = nextStarted();
        assertEquals(PayAy.class.getName(), pay.getComponent().getClassName());
        Orders.Order inspection = lastOrder(owner, Orders.INSPECTION);
        synchronized (server.store()) {
            assertEquals(inspection.id, pay.getStringExtra("yanfangId"));
            // Compared as doubles, so the stored price and the intent amount match even when only
            // one of them is written with a decimal part.
            assertEquals(Double.parseDouble(inspection.f("jiage")), Double.parseDouble(pay.getStringExtra("jine")), 0.001);
        }

        EnvironmentTestAy air = Robolectric.buildActivity(EnvironmentTestAy.class).setup().get();
        click(air.findViewById(R.id.iv_jia));
        // One tap on iv_jia should raise the room count to 2.
        Loopers.idleMainUntil(() -> "2".contentEquals(((TextView) air.findViewById(R.id.tv_room_count)).getText()), 5000, 100);
        time(air, R.id.tv_service_time);
        Owner.fill(air, R.id.et_call_name, "周女士", R.id.et_write_phone, "13866667777", R.id.et_write_house_area, "80",
                R.id.et_address, "杭州市萧山区", R.id.et_detail_address, "6幢606", R.id.et_beizhu, "");
        click(air.findViewById(R.id.btn_sure));
        Intent airPay = nextStarted();
        Orders.Order test = lastOrder(owner, Orders.ENV);
        synchronized (server.store()) {
            assertEquals(test.id, airPay.getStringExtra("hjjcId"));
            assertEquals(600, Double.parseDouble(airPay.getStringExtra("jine")), 0.001);
            // The air test for two rooms is charged 600, both on the intent and as the stored
            // jiage.
            assertEquals("600", test.f("jiage"));
        }
        PayAy payScreen = Owner.open(airPay);
        ((RadioButton) payScreen.findViewById(R.id.rb_zhifubao_pay)).setChecked(true);
        click(payScreen.findViewById(R.id.btn_sure_pay));
        assertFalse("支付成功".equals(Screens.toast()));
        synchronized (server.store()) {
            assertFalse(test.paid);
        }
    }

    @Test
    public void aSmallInspectionIsChargedTheTotalShownForTheTypeChosen() {
        // Below 100 m² the screen shows and charges 100 m²; switching to 精装 reprices it
        Store.User owner = Owner.loggedIn(server.store());
        MeTestHouseAy house = inspectionForm(false, "80", "郑先生", "13899990000", "8幢808");
        TextView total = (TextView) house.findViewById(R.id.tv_all_count);
        // 80 m² is billed as 100: 200.0 for the default type and 300.0 for 精装, which is 2 and 3
        // per m².
        Loopers.idleMainUntil(() -> "200.0元".contentEquals(total.getText()), 5000, 100);
        click(house.findViewById(R.id.rl_jing_zhuang));
        Loopers.idleMainUntil(() -> "300.0元".contentEquals(total.getText()), 5000, 100);
        click(house.findViewById(R.id.btn_sure));
        assertEquals(300, Double.parseDouble(nextStarted().getStringExtra("jine")), 0.001);
        synchronized (server.store()) {
            // The stored price follows the type chosen last, as the pay amount does.
            assertEquals(300, Double.parseDouble(lastOrder(owner, Orders.INSPECTION).f("jiage")), 0.001);
        }
        // None of the listed personal fields may appear as a URL parameter in the requests the
        // form made.
        assertNoUrlCarries("name", "mobile", "dizhi", "xiangxidizhi", "longitude", "latitude");
    }

    @Test
    public void aFinishedHouseChosenBeforeThePricesArriveIsChargedAtItsPrice() {
        Owner.loggedIn(server.store());
        MeTestHouseAy house = inspectionForm(true, "80", "钱先生", "13800001111", "9幢909");
        // Choosing 精装 before the prices load gives the same 300.0 as choosing it afterwards.
        Loopers.idleMainUntil(() -> "300.0元".contentEquals(((TextView) house.findViewById(R.id.tv_all_count)).getText()), 5000, 100);
        click(house.findViewById(R.id.btn_sure));
        assertEquals(300, Double.parseDouble(nextStarted().getStringExtra("jine")), 0.001);
    }

    @Test
    public void aFreeInspectionIsRequested() {
        Store.User owner = Owner.loggedIn(server.store());
        FreeTestHouseAy form = Robolectric.buildActivity(FreeTestHouseAy.class).setup().get();
        click(form.findViewById(R.id.rl_jing_zhuang));
        time(form, R.id.tv_service_time);
        Owner.fill(form, R.id.et_write_area, "95", R.id.et_call_name, "吴先生", R.id.et_write_phone, "13877778888",
                R.id.et_address, "杭州市临平区", R.id.et_detail_address, "7幢707", R.id.et_beizhu, "");
        click(form.findViewById(R.id.btn_sure));
        // The free form ends with a toast, not a pay screen.
        assertEquals("发布成功!", Screens.toast());
        synchronized (server.store()) {
            // The area is stored as typed; the free form does not raise 95 to 100.
            assertEquals("95", lastOrder(owner, Orders.FREE_INSPECTION).f("mianji"));
        }
        assertNoUrlCarries("name", "mobile", "dizhi", "xiangxidizhi", "longitude", "latitude");
    }
}
