/*
 * Opens the owner's pages from the main activity's tabs in Robolectric and follows each one to its
 * target screen: project quality, designer and foreman search, messages and the loan form. Tests
 * that need data create it through Owner.call against the test server before opening any screen.
 * The loan tests read the stored loans back while holding a lock on the server's store. The search
 * test reuses one SearchAy for three searches, so each wait compares the result count with what
 * that search should return.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitLoanAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MyMessageAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.ProjectQualityAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.SearchAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.MyMessageModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import standin.Store;

/** The owner's project-quality page, messages and loan application. */
public class OwnerPagesTest extends AppTest {

    /**
     * Builds a fresh MainActivity on every call and checks the radio button with the given id to
     * switch tabs.
     */
    private static MainActivity tab(int id) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) home.findViewById(id)).setChecked(true);
        // Gives the main looper one run with a condition that is already true, so the tab switch
        // is handled before the caller looks up views in the tab.
        Loopers.idleMainUntil(() -> true, 1000);
        return home;
    }

    @Test
    public void theProjectQualityPageOpensFromTheFirstPage() {
        MainActivity home = tab(R.id.rb_first_page);
        click(home.findViewById(R.id.ll_project_quality));
        // The intent's target class is checked before the screen is opened from it.
        Intent page = nextStarted();
        assertEquals(ProjectQualityAy.class.getName(), page.getComponent().getClassName());
        ProjectQualityAy quality = Owner.open(page);
        // The return button alone should finish the page.
        click(quality.findViewById(R.id.ib_return));
        assertTrue(quality.isFinishing());
    }

    @Test
    public void theOwnerSearchesDesignersByNameFromTheFirstPage() {
        MainActivity home = tab(R.id.rb_first_page);
        click(home.findViewById(R.id.tv_search));
        SearchAy search = Owner.open(nextStarted());
        ListView results = search.findViewById(R.id.lv_search);
        ((RadioButton) search.findViewById(R.id.rb_search_sheji)).setChecked(true);
        Owner.fill(search, R.id.et_search, "李设计");
        click(search.findViewById(R.id.btn_search));
        // Waits until the list holds one match; the row is then inflated straight from the
        // adapter, not found on screen.
        Loopers.idleMainUntil(() -> results.getAdapter().getCount() == 1, 10000, 100);
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("李设计", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("设计费", ((TextView) row.findViewById(R.id.tv_shoufei_type)).getText().toString());
        // the fee label shows only in the designer and supervisor rows, so the stored search type is the designer's
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_shoufei_type).getVisibility());
        // the same name among the foremen finds nobody
        ((RadioButton) search.findViewById(R.id.rb_search_gongzhang)).setChecked(true);
        click(search.findViewById(R.id.btn_search));
        Loopers.idleMainUntil(() -> results.getAdapter().getCount() == 0, 10000, 100);
        // an owner with no location gets an empty distance, which the row shows as 0km
        Owner.fill(search, R.id.et_search, "张工长");
        click(search.findViewById(R.id.btn_search));
        Loopers.idleMainUntil(() -> results.getAdapter().getCount() == 1, 10000, 100);
        row = results.getAdapter().getView(0, null, results);
        assertEquals("0km", ((TextView) row.findViewById(R.id.tv_how_much_money)).getText().toString());
    }

    @Test
    public void theOwnerReadsTheMessageOfAForemanWhoTookHisOrder() {
        Store.User owner = Owner.loggedIn(server.store());
        // Creates an appointment for the owner through user.kl and takes yygzid from the data
        // object of the response.
        String yygzid = Owner.call("user.kl", "insertYygz", "userid", owner.userid, "time", "2027-05-01  09:00",
                "name", "王先生", "mobile", "13811112222", "mianji", "90", "dizhi", "杭州市")
                .getAsJsonObject("data").get("yygzid").getAsString();
        // User 100005 takes the appointment through insertJd, after which the owner's message list
        // should hold one message.
        Owner.call("gongzhang.kl", "insertJd", "userid", "100005", "yygzid", yygzid);
        MainActivity home = tab(R.id.rb_my);
        click(home.findViewById(R.id.tv_my_message));
        Intent messages = nextStarted();
        assertEquals(MyMessageAy.class.getName(), messages.getComponent().getClassName());
        MyMessageAy screen = Owner.open(messages);
        ListView list = (ListView) screen.findViewById(R.id.lc_my_message);
        // The adapter is set only once the messages have loaded, so the count is checked after it
        // exists.
        Loopers.idleMainUntil(() -> list.getAdapter() != null, 10000, 100);
        assertEquals(1, list.getAdapter().getCount());
        // Only the ending of the message is matched; the text before it is not pinned.
        assertTrue(((MyMessageModel.DataBean) list.getAdapter().getItem(0)).getMessage().endsWith("已抢单,请等待报价"));
    }

    @Test
    public void theOwnerAppliesForALoanFromTheMyPage() {
        Store.User owner = Owner.loggedIn(server.store());
        MainActivity home = tab(R.id.rb_my);
        click(home.findViewById(R.id.tv_fit_loan));
        Intent loan = nextStarted();
        assertEquals(FitLoanAy.class.getName(), loan.getComponent().getClassName());
        FitLoanAy form = Owner.open(loan);
        // The phone field starts with the owner's username, and the stored loan is expected to
        // carry that same value as mobile.
        assertEquals(owner.username, ((TextView) form.findViewById(R.id.et_phone)).getText().toString());
        Owner.fill(form, R.id.et_name, "王先生", R.id.et_jine, "200000", R.id.et_beizhu, "三年");
        click(form.findViewById(R.id.btn_submit));
        // Submitting should end in an alert dialog, whose message is checked next.
        Loopers.idleMainUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000, 100);
        assertEquals("贷款申请已提交,请等待工作人员联系!",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_message)).getText().toString());
        synchronized (server.store()) {
            // The newest loan is the last entry in extras.loans, read under the store lock.
            Map<String, String> l = server.store().extras.loans.get(server.store().extras.loans.size() - 1);
            assertEquals(owner.userid, l.get("userid"));
            assertEquals("200000", l.get("jine"));
            assertEquals(owner.username, l.get("mobile"));
        }
    }

    @Test
    public void aLoanFormWithAWrongPhoneOrNoAmountIsNotSent() {
        Owner.loggedIn(server.store());
        // Built directly rather than opened from the my page, since only the form's checks are
        // tested.
        FitLoanAy form = Robolectric.buildActivity(FitLoanAy.class).setup().get();
        int before;
        synchronized (server.store()) {
            // The count taken here lets the end show that neither click stored a loan.
            before = server.store().extras.loans.size();
        }
        // A five-digit phone gets the phone toast even though an amount is given.
        Owner.fill(form, R.id.et_name, "王先生", R.id.et_phone, "12345", R.id.et_jine, "1000");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的手机号!", Screens.toast());
        // With a valid phone and an empty amount, the amount toast shows instead.
        Owner.fill(form, R.id.et_phone, "13811112222", R.id.et_jine, "");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入贷款金额!", Screens.toast());
        synchronized (server.store()) {
            assertEquals(before, server.store().extras.loans.size());
        }
    }
}
