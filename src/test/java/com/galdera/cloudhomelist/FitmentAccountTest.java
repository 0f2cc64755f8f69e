/*
 * Robolectric tests of the fitment company's account screens: its balance, withdrawals, login
 * password, feedback and the cases of its packages. Each test starts logged in as Fitment.COMPANY,
 * builds one screen with the extras that screen reads, fills its fields and clicks. It then checks
 * both the toast and the server's store. Store reads are made while holding the store's monitor.
 * The password test puts the old password back in a finally block, so the account is left as the
 * other tests expect it.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.AddTaoCan_TaocanAnliDetilasActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyZhanghuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.ForBackActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.TixianPwdActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.UpdateLogonPwdActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Fitment;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import standin.Store;

/** The fitment company's account, withdrawals, settings, and the cases of its packages. */
public class FitmentAccountTest extends AppTest {

    /**
     * Runs before every test, so each screen below opens with the company already logged in.
     */
    @Before
    public void loggedIn() {
        Fitment.login(app());
    }

    /**
     * Reads the company's available balance from the server's store, not from the screen, so the
     * tests can compare the UI and the stored amount.
     */
    private static long available() {
        // Holding the store's monitor means the read happens under the same lock as any other code
        // that synchronizes on the store.
        synchronized (server.store()) {
            return server.store().account(Fitment.COMPANY).available;
        }
    }

    @Test
    public void theCompanySeesItsAccountAndWithdraws() {
        Fitment.fund(server, 300);
        MyZhanghuActivity a = Robolectric.setupActivity(MyZhanghuActivity.class);
        TextView tixian = a.findViewById(R.id.MyZhanghu_TextView_Tixian);
        // The balance label fills in after the screen's request returns, so the main looper is
        // idled until it shows ￥ followed by the stored balance, e.g. "￥300" when the store holds
        // 300.
        Loopers.idleMainUntil(() -> tixian.getText().toString().equals("￥" + available()), 10000, 100);

        // Taken after the account screen has loaded, so the check below measures only the
        // withdrawal made on the next screen.
        long before = available();
        Intent in = new Intent(app(), TixianPwdActivity.class).putExtra("Type", "0").putExtra("accountNo", "ali@example.com")
                .putExtra("money", "100").putExtra("name", "云家装饰").putExtra("yinHang", "");
        // The extras stand in for what the account screen passes on: an amount of 100 to an
        // account number with an empty bank name.
        TixianPwdActivity p = Robolectric.buildActivity(TixianPwdActivity.class, in).setup().get();
        ((EditText) p.findViewById(R.id.Yezhuxuqiu_zhifuOrder_EditView_Pwd)).setText(Fitment.PAY_PWD);
        View confirm = p.findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu);
        click(confirm);
        assertFalse(confirm.isEnabled()); // no second withdrawal from a second tap before the answer
        assertEquals("提现成功", toast());
        // The whole "money" extra is taken from the balance, e.g. 300 before leaves 200.
        assertEquals(before - 100, available());
        synchronized (server.store()) {
            // Takes the last withdrawal in the store's list as the one just made.
            Map<String, String> tx = server.store().orders.withdrawals.get(server.store().orders.withdrawals.size() - 1);
            assertEquals("ali@example.com", tx.get("accountNo"));
            assertEquals("0", tx.get("status"));
        }
    }

    @Test
    public void aWithdrawalWithAWrongPayPasswordIsRefused() {
        Fitment.fund(server, 100);
        // Recorded before the refused attempt so the test can show that nothing was deducted.
        long before = available();
        Intent in = new Intent(app(), TixianPwdActivity.class).putExtra("Type", "0").putExtra("accountNo", "a@b.c")
                .putExtra("money", "50").putExtra("name", "云家").putExtra("yinHang", "");
        TixianPwdActivity p = Robolectric.buildActivity(TixianPwdActivity.class, in).setup().get();
        ((EditText) p.findViewById(R.id.Yezhuxuqiu_zhifuOrder_EditView_Pwd)).setText("000000");
        click(p.findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu));
        assertEquals("支付密码错误", toast());
        // The balance is unchanged because a wrong pay password is refused before any money moves.
        assertEquals(before, available());
    }

    @Test
    public void theCompanyChangesItsLoginPassword() {
        UpdateLogonPwdActivity a = Robolectric.setupActivity(UpdateLogonPwdActivity.class);
        ((EditText) a.findViewById(R.id.UpdateLogonPwd_EditText_OldPwd)).setText("123456");
        ((EditText) a.findViewById(R.id.UpdateLogonPwd_EditText_NewPwd)).setText("654321");
        ((EditText) a.findViewById(R.id.UpdateLogonPwd_EditText_ReNewPwd)).setText("654321");
        // The try covers only the change and its checks; the finally restores the password even
        // when an assertion fails.
        try {
            click(a.findViewById(R.id.UpdateLogonPwd_TextView_quern));
            assertEquals("修改成功", toast());
            // The app keeps the new password locally under "userPwd", and the server's user record
            // must match it.
            assertEquals("654321", SharedUtil.getString(app(), "userPwd"));
            synchronized (server.store()) {
                assertEquals("654321", server.store().user(Fitment.COMPANY).password);
            }
        } finally {
            // Changes the password back from 654321 to 123456 directly on the server, so later
            // tests can still log in with the old one.
            Fitment.ok("tongyong.kl?method=changeDengLuMiMa", "userId", Fitment.COMPANY, "oldPwd", "654321", "newPwd", "123456");
        }
    }

    @Test
    public void aWrongOldPasswordIsRefusedOnTheScreen() {
        UpdateLogonPwdActivity a = Robolectric.setupActivity(UpdateLogonPwdActivity.class);
        ((EditText) a.findViewById(R.id.UpdateLogonPwd_EditText_OldPwd)).setText("111111");
        ((EditText) a.findViewById(R.id.UpdateLogonPwd_EditText_NewPwd)).setText("654321");
        ((EditText) a.findViewById(R.id.UpdateLogonPwd_EditText_ReNewPwd)).setText("654321");
        click(a.findViewById(R.id.UpdateLogonPwd_TextView_quern));
        assertEquals("旧密码输入有误请重新输入", toast());
        // The wrong old password is caught with a toast and the screen stays open for another try.
        assertFalse(a.isFinishing());
    }

    @Test
    public void theCompanySendsFeedback() {
        ForBackActivity a = Robolectric.setupActivity(ForBackActivity.class);
        ((TextView) a.findViewById(R.id.ForBack_TextView_Fankui)).setText("希望增加夜间模式");
        click(a.findViewById(R.id.ForBack_TextView_Tijiao));
        assertEquals("反馈成功", toast());
    }

    @Test
    public void theCompanyDeletesACaseOfItsPackage() {
        // Creates a package on the server and takes its tcid from the response's data object.
        String tcid = Fitment.ok("zhuangxiugongsi.kl?method=insertTaocan", "userid", Fitment.COMPANY, "name", "简约套餐",
                "jiage", "699", "imageid", Fitment.image(), "qita", "设施").getAsJsonObject("data").get("tcid").getAsString();
        // Two cases are added, one to keep and one to delete, so the test can prove that only the
        // clicked case goes.
        String keep = Fitment.ok("zhuangxiugongsi.kl?method=insertTaocanAnLi", "tcid", tcid, "name", "留下的案例",
                "image", Fitment.image()).getAsJsonObject("data").get("alid").getAsString();
        Fitment.ok("zhuangxiugongsi.kl?method=insertTaocanAnLi", "tcid", tcid, "name", "删掉的案例", "image", Fitment.image());
        // Opens the case screen for this package, with taocanxiugai set to "1" and the package id.
        Intent in = new Intent(app(), AddTaoCan_TaocanAnliDetilasActivity.class).putExtra("taocanxiugai", "1").putExtra("tcid", tcid);
        AddTaoCan_TaocanAnliDetilasActivity a = Robolectric.buildActivity(AddTaoCan_TaocanAnliDetilasActivity.class, in).setup().get();
        ListView lv = a.findViewById(R.id.AddTaocan_TaocanAnli_ListView);
        // Waits until the adapter exists and lists both cases.
        Loopers.idleMainUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2, 10000, 100);
        // The server may list the cases in either order, so the row is chosen by name, e.g. if row
        // 0 is "留下的案例" then at is 1.
        int at = ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.AddTaocan_TaocanAnli_TextView_Name))
                .getText().toString().equals("删掉的案例") ? 0 : 1;
        click(lv.getAdapter().getView(at, null, lv).findViewById(R.id.AddTaocan_TaocanAnli_Img_Delete));
        assertEquals("删除成功", toast());
        // The adapter drops the deleted row right after the success toast, leaving one row.
        assertEquals(1, lv.getAdapter().getCount());
        synchronized (server.store()) {
            // The store's package must keep only the case whose alid was saved in keep.
            java.util.List<Map<String, Object>> cases = server.store().orders.packages.get(tcid).cases;
            assertEquals(1, cases.size());
            assertEquals(keep, cases.get(0).get("alid"));
        }
    }
}
