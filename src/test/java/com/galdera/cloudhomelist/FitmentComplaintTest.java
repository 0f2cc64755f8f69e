/*
 * Robolectric tests of the complaints (申诉) and maintenance requests (维保) that owners file against
 * the company's package orders. The setup logs the company in, creates a new owner, puts a package
 * on sale and places an order for it; each test then files a request as that owner through direct
 * server calls. The screens are reached from the home activity through rowOf, which polls the list
 * until the row with the request's detail text appears. complaint reads the request back from the
 * store so the tests can check its mark after each step.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.ui.ShensuOrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.ui.WeibaoOrderDetailsActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Extras;
import standin.Store;

/** The company's complaints and maintenance requests received from owners of its package orders. */
public class FitmentComplaintTest extends AppTest {
    /**
     * A fresh owner for each test, whose username is also the order's phone number.
     */
    private Store.User owner;
    /**
     * The package order that every complaint and maintenance request in these tests refers to.
     */
    private String ddid;

    @Before
    public void anOwnersPackageProject() {
        Company.loggedIn(app());
        owner = Screens.newOwner(server.store(), "123456");
        // The owner's username is added to the package name and the customer name so that each
        // test's rows differ from rows left by other tests.
        String tcid = Company.packageOnSale("维保套餐" + owner.username, "设施辅保");
        ddid = Company.packageOrder(owner.userid, tcid, "投诉客户" + owner.username, owner.username);
    }

    /**
     * Reads a TextView's text inside a row or window view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches the store's complaints for one whose weiBaoId or shenSuId equals id, so the same
     * lookup works for both kinds of request.
     */
    private Extras.Complaint complaint(String id) {
        synchronized (server.store()) {
            for (Extras.Complaint c : server.store().extras.complaints) {
                if (id.equals(c.weiBaoId) || id.equals(c.shenSuId)) {
                    return c;
                }
            }
        }
        // No match fails the test with the id that was sought.
        throw new AssertionError(id);
    }

    /** Home → 申诉维保, then 维保 when asked; the list of the first page once it holds the row of that detail. */
    private static View rowOf(Y_Fitment_Home_Activity home, boolean maintenance, int listId, int detailId, String detail) {
        // Passes a null state, so any row with the detail text matches.
        return rowOf(home, maintenance, listId, detailId, detail, null);
    }

    /** As above, for a maintenance row in that state. */
    private static View rowOf(Y_Fitment_Home_Activity home, boolean maintenance, int listId, int detailId, String detail,
            String state) {
        // Clicks the 申诉维保 tab each time, which reloads its lists. With maintenance false the
        // current sub-list is left as it is, and the later calls in the maintenance test rely on
        // that to find the 维保 list again.
        click(home.findViewById(R.id.Home_Layout_4));
        // The fragment's header is created after the tab click, so the main looper is idled until
        // it exists.
        Loopers.idleMainUntil(() -> home.findViewById(R.id.ShensuWeibaoFragment_TextView_Right) != null, 10000);
        if (maintenance) {
            click(home.findViewById(R.id.ShensuWeibaoFragment_TextView_Right));
        }
        // A one-element array lets the lambda below hand the matched row back to this method.
        View[] row = new View[1];
        Loopers.idleMainUntil(() -> {
            ListView list = home.findViewById(listId);
            // The list or its adapter may not exist yet while the fragment loads; in that case the
            // loop does not run and the poll returns false.
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View v = list.getAdapter().getView(i, null, list);
                // With a state given, the row must also show that state; e.g. "正在处理" skips the
                // same request's older row.
                if (text(v, detailId).equals(detail)
                        && (state == null || text(v, R.id.Weibao_Woshoudaodeweibao_TextView_State).equals(state))) {
                    row[0] = v;
                    return true;
                }
            }
            return false;
        }, 10000, 100);
        return row[0];
    }

    @Test
    public void theCompanyReadsAComplaintAgainstItAndItsOrder() {
        // Puts the owner's project into the state passed as 4 before the complaint is filed.
        Company.projectAt(server, owner.userid, ddid, 4);
        String detail = "工人迟到" + owner.username;
        // Files the complaint as the owner, with one image attached.
        Company.ok("user?shenSu", "userId", owner.userid, "ddId", ddid, "type", "6", "miaoShu", "工期延误", "detail", detail,
                "tel", owner.username, "name", "投诉人", "imageIds", Company.image());
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        // The complaint list is the default sub-list, so maintenance is false here.
        View row = rowOf(home, false, R.id.listview, R.id.Shensu_Woshoudaodeshensu_TextView_Beizhu, detail);
        assertEquals("工期延误", text(row, R.id.Shensu_Woshoudaodeshensu_TextView_Yuanyin));
        // one picture is shown
        assertEquals(View.VISIBLE, row.findViewById(R.id.Shensu_Woshoudaodeshensu_Layout).getVisibility());
        click(row.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_ChakanOrder));
        // The order button starts an activity whose "id" extra is the order's ddid.
        Intent in = nextStarted();
        assertEquals(ddid, in.getStringExtra("id"));
        ShensuOrderDetailsActivity order = Robolectric.buildActivity(ShensuOrderDetailsActivity.class, in).setup().get();
        // The order details load asynchronously; waiting on the customer name shows that this
        // order's data has arrived.
        Loopers.idleMainUntil(() -> text(order.getWindow().getDecorView(), R.id.CommitOrder_Details_TextView_Name)
                .equals("投诉客户" + owner.username), 10000, 100);
        assertEquals("三室两厅", text(order.getWindow().getDecorView(), R.id.CommitOrder_Details_TextView_Fangwuleixing));
    }

    @Test
    public void theCompanyHandlesAMaintenanceRequestToTheEnd() {
        // This test uses project state 99 before filing the maintenance request.
        Company.projectAt(server, owner.userid, ddid, 99);
        String detail = "墙面开裂" + owner.username;
        // The weiBaoId returned by the server is used to read the request's mark back from the
        // store.
        String weiBaoId = Company.ok("user?weiBao", "userId", owner.userid, "ddId", ddid, "type", "6", "miaoShu", "施工质量问题",
                "detail", detail, "tel", owner.username, "name", "业主").getAsJsonObject("data").get("weiBaoId").getAsString();
        Company.dialer(app());
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        View row = rowOf(home, true, R.id.Weibao_Woshoudaodeweibao_Fragment_ListView,
                R.id.Weibao_Woshoudaodeweibao_TextView_Beizhu, detail);
        assertEquals("等待处理", text(row, R.id.Weibao_Woshoudaodeweibao_TextView_State));
        // While the request waits, the button opens a dialog; confirming it starts the call to the
        // owner.
        click(row.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_Lijichuli));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding)); // 拨打电话
        assertEquals("tel:" + owner.username, nextStarted().getDataString());
        // Making that call moves the request to mark "1", and the row then shows "正在处理".
        assertEquals("1", complaint(weiBaoId).mark);

        // Looked up again in the 维保 list, because the row must now show the new state.
        View handling = rowOf(home, false, R.id.Weibao_Woshoudaodeweibao_Fragment_ListView,
                R.id.Weibao_Woshoudaodeweibao_TextView_Beizhu, detail, "正在处理");
        click(handling.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_Lijichuli));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding)); // 确认
        // The confirm is sent asynchronously, so the store is polled until the mark becomes "2".
        Loopers.idleMainUntil(() -> "2".equals(complaint(weiBaoId).mark), 10000, 100);
        // Only waits until the row shows "处理完成"; the returned view is not needed.
        rowOf(home, false, R.id.Weibao_Woshoudaodeweibao_Fragment_ListView, R.id.Weibao_Woshoudaodeweibao_TextView_Beizhu,
                detail, "处理完成");
        // The confirm dialog has been dismissed by the time the request is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The row found first still holds its click handler for opening the request's order.
        click(row.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_ChakanOrder));
        Activity order = Robolectric.buildActivity(WeibaoOrderDetailsActivity.class, nextStarted()).setup().get();
        assertEquals(WeibaoOrderDetailsActivity.class, order.getClass());
    }

    @Test
    public void onlyTheReceiverAdvancesAndOnlyTheFilerCancelsAMaintenanceRequest() {
        // updateWeiBao as both lists send it, with the caller's id
        Company.projectAt(server, owner.userid, ddid, 99);
        String weiBaoId = Company.ok("user?weiBao", "userId", owner.userid, "ddId", ddid, "type", "6", "miaoShu", "其他",
                "detail", "门锁坏了", "tel", owner.username, "name", "业主").getAsJsonObject("data").get("weiBaoId").getAsString();
        // Without userid the server answers "参数缺失" and the mark does not change.
        assertEquals("参数缺失", Company.call("user?updateWeiBao", "weibaoid", weiBaoId, "mark", "0").get("message").getAsString());
        // The company cannot send mark "1" while the request is still waiting.
        assertEquals("维保状态不符", Company.call("user?updateWeiBao", "weibaoid", weiBaoId, "mark", "1", "userid", Company.ID)
                .get("message").getAsString());
        // From the company, mark "0" advances the request to "1".
        Company.ok("user?updateWeiBao", "weibaoid", weiBaoId, "mark", "0", "userid", Company.ID);
        assertEquals("1", complaint(weiBaoId).mark);
        // From the owner who filed it, mark "1" gives "3" instead.
        Company.ok("user?updateWeiBao", "weibaoid", weiBaoId, "mark", "1", "userid", owner.userid);
        assertEquals("3", complaint(weiBaoId).mark);
    }
}
