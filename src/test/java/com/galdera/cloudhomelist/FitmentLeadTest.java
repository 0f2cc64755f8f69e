/*
 * Robolectric tests of the company's owner-demand screens: free design and inspection leads,
 * buying one from the balance, and the customers it has bought. Leads are created as a fresh owner
 * through direct server calls, and each test finds its own row by id among whatever the list
 * holds. Buying goes from the list or the lead's detail through the payment chooser to the balance
 * screen (toBalancePayment). Each purchase is checked against both the toast and the store's
 * balance and lead record.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_Mykehu_Activity;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_Sheji_OrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_Yanfang_OrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_ZhifuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_ZhifuOrderActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Orders;
import standin.Store;

/** The company's owner demand: free design and inspection leads, buying one from the balance, its customers. */
public class FitmentLeadTest extends AppTest {
    /**
     * A fresh owner for each test, whose username is also the leads' mobile number.
     */
    private Store.User owner;

    @Before
    public void companyLoggedIn() {
        Company.loggedIn(app());
        owner = Screens.newOwner(server.store(), "123456");
    }

    /**
     * Files a design lead as the owner and returns its shejiid from the response's data.
     */
    private String designLead() {
        return Company.ok("user?insertMfsj", "userid", owner.userid, "time", "2030-06-01", "fanwei", "全包设计",
                "fengge", "北欧", "name", "设计客户" + owner.username, "mobile", owner.username, "mianji", "120",
                "fangwu_type", "三室一厅", "dizhi", "杭州市", "xiangxidizhi", "文二路1号", "beizhu", "喜欢原木")
                .getAsJsonObject("data").get("shejiid").getAsString();
    }

    /**
     * Files an inspection lead as the owner and returns its yanfangid.
     */
    private String inspectionLead() {
        return Company.ok("user?insertMfyf", "userid", owner.userid, "type", "精装", "mianji", "88", "time", "2030-07-02",
                "name", "验房客户" + owner.username, "mobile", owner.username, "dizhi", "杭州市", "xiangxidizhi", "文三路2号",
                "beizhu", "周末验房", "longitude", "120.1", "latitude", "30.2")
                .getAsJsonObject("data").get("yanfangid").getAsString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The company's available balance as the store holds it, read under the store's monitor.
     */
    private long available() {
        synchronized (server.store()) {
            return server.store().account(Company.ID).available;
        }
    }

    /** From the lead's detail (Mykehu 1) to the payment screens; returns the balance screen. */
    private Yezhuxuqiu_ZhifuOrderActivity toBalancePayment(Intent chooser) {
        // The chooser must be the payment screen, which shows the 300 fee before the balance
        // screen is opened.
        assertEquals(Yezhuxuqiu_ZhifuActivity.class.getName(), chooser.getComponent().getClassName());
        Yezhuxuqiu_ZhifuActivity choose = Robolectric.buildActivity(Yezhuxuqiu_ZhifuActivity.class, chooser).setup().get();
        assertEquals("￥300", text(choose, R.id.Yezhuxuqiu_Zhifu_TextView_Money));
        click(choose.findViewById(R.id.Yezhuxuqiu_Zhifu_TextView_Queren));
        Intent next = nextStarted();
        assertEquals(Yezhuxuqiu_ZhifuOrderActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Yezhuxuqiu_ZhifuOrderActivity.class, next).setup().get();
    }

    @Test
    public void theCompanyBrowsesDesignLeadsAndOpensOneWithoutTheContact() {
        String shejiid = designLead();
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        ListView list = home.findViewById(R.id.Yezhuxuqiu_ShejiFrament_ListView);
        // Finds this test's lead among all the leads listed, since other tests may have added
        // leads too.
        int at = Company.<ResultMessage>row(list, m -> shejiid.equals(m.getShejiid()));
        View row = Company.rowView(list, at);
        assertEquals("服务范围:全包设计", text(row, R.id.Yezhuxuqiu_Shejishi_ListView_TextView_FuwuFanwei));
        assertEquals("房屋类型:三室一厅", text(row, R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Fangwuleixing));
        assertEquals("意向风格:北欧", text(row, R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Yixiangfengge));
        // A new lead shows 3; after one purchase the store holds 2 slots.
        assertEquals("3", text(row, R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Shengyuminge));

        // Acts as a tap on the row and starts the detail screen.
        list.performItemClick(row, at, at);
        Intent in = nextStarted();
        Yezhuxuqiu_Sheji_OrderDetailsActivity detail =
                Robolectric.buildActivity(Yezhuxuqiu_Sheji_OrderDetailsActivity.class, in).setup().get();
        assertEquals("120㎡", text(detail, R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Jianzhumianji));
        assertEquals("喜欢原木", text(detail, R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Beizhu));
        // Before purchase the detail does not show the owner's number.
        assertFalse(text(detail, R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Phone).contains(owner.username));
    }

    @Test
    public void theCompanyBrowsesInspectionLeads() {
        String yanfangid = inspectionLead();
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        // Inspection leads are on the second sub-list, created after this click.
        click(home.findViewById(R.id.OwnerDemanFragment_TextView_Right));
        Loopers.idleMainUntil(() -> home.findViewById(R.id.Yezhuxuqiu_YanfangFrament_ListView) != null, 10000);
        ListView list = home.findViewById(R.id.Yezhuxuqiu_YanfangFrament_ListView);
        int at = Company.<ResultMessage>row(list, m -> yanfangid.equals(m.getYanfangid()));
        View row = Company.rowView(list, at);
        assertEquals("装修类型:精装", text(row, R.id.Yezhuxuqiu_Shejishi_ListView_TextView_FuwuFanwei));
        assertEquals("预约时间:2030-07-02", text(row, R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Fangwuleixing));

        list.performItemClick(row, at, at);
        Yezhuxuqiu_Yanfang_OrderDetailsActivity detail =
                Robolectric.buildActivity(Yezhuxuqiu_Yanfang_OrderDetailsActivity.class, nextStarted()).setup().get();
        assertEquals("88㎡", text(detail, R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Jianzhumianji));
        assertEquals("周末验房", text(detail, R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Beizhu));
    }

    @Test
    public void theCompanyBuysADesignLeadFromItsBalance() {
        // Sets the pay password and adds 1000 to the balance, then records the balance to measure
        // the 300 fee against.
        Company.payPassword(Company.ID, Company.PAY_PASSWORD);
        Company.recharge(server, Company.ID, 1000);
        long before = available();
        String shejiid = designLead();
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        ListView list = home.findViewById(R.id.Yezhuxuqiu_ShejiFrament_ListView);
        int at = Company.<ResultMessage>row(list, m -> shejiid.equals(m.getShejiid()));
        // The buy button on the row opens a dialog that states the fee.
        click(Company.rowView(list, at).findViewById(R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Huoqukehu));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.Yezhuxuqiu_Dialog_TextView_Content1).contains("￥300"));
        click(confirm.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding));

        Yezhuxuqiu_ZhifuOrderActivity pay = toBalancePayment(nextStarted());
        // The balance screen fills in after its request returns, and must show the balance taken
        // before the purchase.
        Loopers.idleMainUntil(() -> text(pay, R.id.Yezhuxuqiu_zhifuOrder_TextView_Yue).equals("账户余额￥" + before), 10000, 100);
        ((EditText) pay.findViewById(R.id.Yezhuxuqiu_zhifuOrder_EditView_Pwd)).setText(Company.PAY_PASSWORD);
        click(pay.findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu));
        assertEquals("支付成功", toast());
        // A successful payment closes the balance screen.
        assertTrue(pay.isFinishing());
        // The fee is taken once, e.g. 1000 before leaves 700.
        assertEquals(before - 300, available());
        synchronized (server.store()) {
            Orders.Order lead = server.store().orders.get(shejiid);
            assertEquals(Company.ID, lead.buyers.get(0).get("company"));
            // The company is recorded as the lead's first buyer and the slots drop from 3 to 2.
            assertEquals(2, lead.slots);
        }
        assertNoUrlCarries("zhifumima");
    }

    @Test
    public void aLeadIsPaidOnlyWithThePayPasswordAndEnoughBalanceAndOnce() {
        // From the inspection lead's detail; a wrong password, then a short balance, are refused
        Company.payPassword(Company.ID, Company.PAY_PASSWORD);
        String yanfangid = inspectionLead();
        // Opens the inspection lead's detail directly, with the same extras a list tap would pass,
        // including the 300 fee.
        Intent detail = new Intent(app(), Yezhuxuqiu_Yanfang_OrderDetailsActivity.class).putExtra("Mykehu", "1")
                .putExtra("SJOrYF", "1").putExtra("Jine", "300").putExtra("id", yanfangid);
        Yezhuxuqiu_Yanfang_OrderDetailsActivity a =
                Robolectric.buildActivity(Yezhuxuqiu_Yanfang_OrderDetailsActivity.class, detail).setup().get();
        // The detail's buy button goes straight to the payment chooser, with no dialog.
        click(a.findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_Layout_Huoqukehu));
        Yezhuxuqiu_ZhifuOrderActivity pay = toBalancePayment(nextStarted());
        EditText password = pay.findViewById(R.id.Yezhuxuqiu_zhifuOrder_EditView_Pwd);
        password.setText("000000");
        click(pay.findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu));
        assertEquals("支付密码错误", toast());

        // the balance spent below the fee on other leads, bought the way the screen buys them
        while (available() >= 300) {
            // Buys fresh leads at 300 each until the balance is under 300, e.g. 1000 → 700 → 400 →
            // 100. If the balance starts under 300, nothing is bought.
            Company.ok("zhuangxiugongsi?mfyfYue", "userid", Company.ID, "yanfangid", inspectionLead(), "jine", "300",
                    "zhifumima", Company.PAY_PASSWORD);
        }
        // Clears the recorded toasts so the next check sees only the toast from this tap.
        ShadowToast.reset();
        // The same balance screen is used again; only the password field is corrected.
        password.setText(Company.PAY_PASSWORD);
        click(pay.findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu));
        assertEquals("余额不足", toast());

        // Adding exactly the fee lifts the balance back to at least 300, enough for one purchase.
        Company.recharge(server, Company.ID, 300);
        ShadowToast.reset();
        // The field still holds the right password, so this tap pays.
        click(pay.findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu));
        assertEquals("支付成功", toast());
        // Buying the same lead again is refused with "已获取该客户".
        assertEquals("已获取该客户", Company.call("zhuangxiugongsi?mfyfYue", "userid", Company.ID, "yanfangid", yanfangid,
                "jine", "300", "zhifumima", Company.PAY_PASSWORD).get("message").getAsString());
    }

    @Test
    public void theCompanySeesItsCustomersAndCallsThem() {
        Company.payPassword(Company.ID, Company.PAY_PASSWORD);
        Company.recharge(server, Company.ID, 600);
        String shejiid = designLead();
        String yanfangid = inspectionLead();
        // Both leads are bought through server calls so that they are already the company's
        // customers when its screen opens.
        Company.ok("zhuangxiugongsi?mfsjYue", "userid", Company.ID, "shejiid", shejiid, "jine", "300", "zhifumima",
                Company.PAY_PASSWORD);
        Company.ok("zhuangxiugongsi?mfyfYue", "userid", Company.ID, "yanfangid", yanfangid, "jine", "300", "zhifumima",
                Company.PAY_PASSWORD);
        Company.dialer(app());

        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        // Opens the list of the company's customers.
        click(home.findViewById(R.id.OwnerDemanFragment_TextView_Mykehu));
        Yezhuxuqiu_Mykehu_Activity mine = Robolectric.buildActivity(Yezhuxuqiu_Mykehu_Activity.class, nextStarted()).setup().get();
        ListView designs = mine.findViewById(R.id.Yezhuxuqiu_Mykehu_Seji_ListView);
        int at = Company.<ResultMessage>row(designs, m -> shejiid.equals(m.getShejiid()));
        View row = Company.rowView(designs, at);
        assertEquals("客户姓名:设计客户" + owner.username, text(row, R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_KehuName));
        assertEquals("服务地址:杭州市文二路1号", text(row, R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Address));
        assertEquals("￥300", text(row, R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Money));
        // Contacting a bought customer starts ACTION_DIAL with the owner's number.
        click(row.findViewById(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_Layout_Lianxikehu));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + owner.username, call.getDataString());

        // Switches to the inspection customers, whose list exists only after this click.
        click(mine.findViewById(R.id.Yezhuxuqiu_MyKehu_TextView_Right));
        Loopers.idleMainUntil(() -> mine.findViewById(R.id.Yezhuxuqiu_Mykehu_Yanfang_ListView) != null, 10000);
        ListView inspections = mine.findViewById(R.id.Yezhuxuqiu_Mykehu_Yanfang_ListView);
        at = Company.<ResultMessage>row(inspections, m -> yanfangid.equals(m.getYanfangId()));
        click(Company.rowView(inspections, at).findViewById(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Chakanxiangqing));
        Yezhuxuqiu_Yanfang_OrderDetailsActivity detail =
                Robolectric.buildActivity(Yezhuxuqiu_Yanfang_OrderDetailsActivity.class, nextStarted()).setup().get();
        assertEquals("验房客户" + owner.username, text(detail, R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Name));
        assertEquals(owner.username, text(detail, R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Phone));
        // Once bought, the detail shows the full phone number and its button reads "联系客户".
        assertEquals("联系客户", text(detail, R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Huoqukehu));
    }
}
