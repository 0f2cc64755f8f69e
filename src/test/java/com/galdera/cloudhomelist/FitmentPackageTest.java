/*
 * Robolectric tests follow the company's package orders from the home screen: unquoted, quoted and
 * closed lists, the instalment quote, and each project stage from payment to completion. The
 * @Before step logs the company in, creates a new owner and puts a package on sale, so owner and
 * tcid are set for every test. Orders are made with order and pushed to a given stage with
 * projectAt, and mark reads the stored stage back. Screens are reached as a user would reach them:
 * packagePage opens a list tab, openRow and project open detail screens, and stage opens a stage's
 * upload or view screen. pickPicture uploads through the gallery flow.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.StartFuwuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProjectDetails_Activity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_CommitTuzhiActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_OrderBaojiaActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_OrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_ShuidianShigongActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_ShuidianshigongWeishangchuanActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_YouqiShigongwanchengActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_ZhifushoukuanActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_Myproject_YouqishigongActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_XiangmuBaojia_Activity;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_ShejixiaoguotuActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import standin.Orders;
import standin.Store;

/** The company's package orders: unquoted, quoted and closed orders, the quote, and its projects stage by stage. */
public class FitmentPackageTest extends AppTest {
    private Store.User owner;
    private String tcid;

    @Before
    public void companyWithAPackageOnSale() {
        Company.loggedIn(app());
        // A new owner is created in the server store with password "123456", so each test's orders
        // and names are its own.
        owner = Screens.newOwner(server.store(), "123456");
        tcid = Company.packageOnSale("整装套餐" + owner.username, "设施保");
    }

    private String order() {
        // Each call creates another order, so a test that needs two orders just calls this twice.
        return Company.packageOrder(owner.userid, tcid, "套餐客户" + owner.username, owner.username);
    }

    private static void quote(String ddid) {
        Company.quote(ddid);
    }

    private String projectAt(int mark) {
        // Company.projectAt drives a new order up to the given mark; the assert makes the test
        // fail here if seeding did not reach it.
        String ddid = Company.projectAt(server, owner.userid, order(), mark);
        assertEquals(mark, mark(ddid));
        return ddid;
    }

    private int mark(String ddid) {
        // The stage is read under the store's monitor, the same lock the tests hold for their
        // other store reads.
        synchronized (server.store()) {
            return server.store().orders.get(ddid).mark;
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Home → 套餐订单 → 装修套餐, on the page given (0 未报价, 1 已报价, 2 已关闭); returns the page's list. */
    private static ListView packagePage(Y_Fitment_Home_Activity home, int page, int listId) {
        // Home_Layout_2 opens the package-order fragment; its ViewPager appears only after that
        // tap.
        click(home.findViewById(R.id.Home_Layout_2));
        Loopers.idleMainUntil(() -> home.findViewById(R.id.TaocanOrder_Zhuangxiudingdan_Fragment_Viewpage) != null, 10000);
        // Tab views in page order, so page 0, 1 and 2 pick the unquoted, quoted and closed tabs.
        int[] tabs = {R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Weibaojia,
                R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Yinaojia,
                R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Yiguanbi};
        click(home.findViewById(tabs[page]));
        Loopers.idleMainUntil(() -> home.findViewById(listId) != null, 10000);
        return home.findViewById(listId);
    }

    /** Taps the row of that order and opens the package order detail it starts. */
    private static TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity openRow(ListView list, String ddid) {
        // Company.row finds the row whose ddid matches; the same position is passed as position
        // and id, as a real tap would be.
        int at = Company.<ResultMessage>row(list, m -> ddid.equals(m.getDdid()));
        list.performItemClick(Company.rowView(list, at), at, at);
        // The detail activity is built from the intent the tap started, so it receives exactly the
        // extras the list put in.
        return Robolectric.buildActivity(TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity.class, nextStarted()).setup().get();
    }

    /** The project's progress screen as the 我的项目 list opens it. */
    private static TaocanOrder_MyProjectDetails_Activity project(String ddid) {
        Intent in = new Intent(app(), TaocanOrder_MyProjectDetails_Activity.class).putExtra("ddid", ddid);
        TaocanOrder_MyProjectDetails_Activity a = Robolectric.buildActivity(TaocanOrder_MyProjectDetails_Activity.class, in)
                .setup().get();
        // Time1 is filled only once the project detail reply has arrived, so a non-empty value
        // means the screen has loaded.
        Loopers.idleMainUntil(() -> !text(a, R.id.TaocanOrder_MyProjectDetails_TextView_Time1).isEmpty(), 10000, 100);
        return a;
    }

    /** Picks a picture from the gallery for the grid's add cell; waits for its upload. */
    private static void pickPicture(Activity a, AdapterView<?> grid, List<String> ids) {
        int before = ids.size();
        // The add cell is the grid's last item, so the tap goes to position count minus one; no
        // view is needed for the click.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 相册
        // The gallery pick intent is taken off the queue so its result can be delivered back to
        // the activity below.
        Intent pick = nextStarted();
        // nanoTime makes each picture URI unique, so several pickPicture calls in one test do not
        // share a registered stream.
        Uri picture = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The bytes decoded above are registered as the content behind the URI, so reading it
        // through the resolver returns them.
        shadowOf(a.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        // The result arrives as if the gallery returned RESULT_OK with that URI, which starts the
        // screen's upload.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The adapter's id list grows only when an upload has come back, so waiting for it to pass
        // its old size waits for that one upload.
        Loopers.idleMainUntil(() -> ids.size() > before, 10000, 100);
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Object adapter) {
        // The adapter keeps its uploaded ids in a field named mdrr; it is read by reflection, and
        // the cast is unchecked.
        return (List<String>) org.robolectric.util.ReflectionHelpers.getField(adapter, "mdrr");
    }

    @Test
    public void theCompanyReviewsAnUnquotedOrderAndCallsTheOwner() {
        String ddid = order();
        // Company.dialer is set up before the home screen opens; the call button's intent is then
        // checked as a tel: URI of the owner's number.
        Company.dialer(app());
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        ListView list = packagePage(home, 0, R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_Fragment_ListView);
        int at = Company.<ResultMessage>row(list, m -> ddid.equals(m.getDdid()));
        View row = Company.rowView(list, at);
        assertEquals("套餐客户" + owner.username, text(row, R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Name));
        assertEquals("整装套餐" + owner.username, text(row, R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Fangwu));
        click(row.findViewById(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_Layout_Lianxikehu));
        assertEquals("tel:" + owner.username, nextStarted().getDataString());

        TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity detail = openRow(list, ddid);
        assertEquals("尽快开工", text(detail, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Beizhu));
        assertEquals("三室两厅", text(detail, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Fangwuleixing));
        // An unquoted order's detail shows 填写报价 as the action that leads to the quote form.
        assertEquals("填写报价", text(detail, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Tianxiebaojia));
    }

    @Test
    public void theCompanyQuotesAnOrderInFourInstalments() {
        String ddid = order();
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity detail =
                openRow(packagePage(home, 0, R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_Fragment_ListView), ddid);
        // The quote form is built from the intent the detail screen starts, so it carries that
        // order.
        click(detail.findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_Layout_Tianxiebaojia));
        TaocanOrder_XiangmuBaojia_Activity q = Robolectric.buildActivity(TaocanOrder_XiangmuBaojia_Activity.class,
                nextStarted()).setup().get();
        int[] fields = {R.id.TaocanOrder_XiangmuBaojia_EditText_AllMoney, R.id.TaocanOrder_XiangmuBaojia_EditText_YiqiMoney,
                R.id.TaocanOrder_XiangmuBaojia_EditText_ErqiMoney, R.id.TaocanOrder_XiangmuBaojia_EditText_SanqiMoney,
                R.id.TaocanOrder_XiangmuBaojia_EditText_SiqiMoney};
        // A total of 100000 split 30, 30, 30 and 10 percent; those add up to 100, so the form
        // accepts them.
        String[] values = {"100000", "30", "30", "30", "10"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) q.findViewById(fields[i])).setText(values[i]);
        }
        click(q.findViewById(R.id.TaocanOrder_XiangmuBaojia_Layout_Baojia));
        // The quote is sent only after the confirmation dialog's Queding view is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding));
        Intent shown = nextStarted();
        // After quoting, the screen reopens the detail with TaoCanOrder set to 3, the quoted view.
        assertEquals(3, shown.getIntExtra("TaoCanOrder", 0));
        TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity quoted =
                Robolectric.buildActivity(TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity.class, shown).setup().get();
        assertEquals("总价:￥100000", text(quoted, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Zongjia));
        // Quoting moves the order from mark 0 to 3.
        assertEquals(3, mark(ddid));
        synchronized (server.store()) {
            Map<String, String> zb = server.store().orders.get(ddid).zb;
            // Instalment amounts are stored as totals: 30% of 100000 is 30000, and the fourth,
            // 10%, is 10000.
            assertEquals("30000", zb.get("yqje"));
            assertEquals("10000", zb.get("siqje"));
        }
    }

    @Test
    public void aQuoteNeedsATotalAndPercentagesThatAddUpTo100() {
        // The screen's checks, and the server's for a quote sent past them
        String ddid = order();
        // A ResultMessage holding only the ddid is enough to open the quote form directly,
        // skipping the list.
        ResultMessage message = new ResultMessage();
        message.setDdid(ddid);
        TaocanOrder_XiangmuBaojia_Activity q = Robolectric.buildActivity(TaocanOrder_XiangmuBaojia_Activity.class,
                new Intent(app(), TaocanOrder_XiangmuBaojia_Activity.class).putExtra("message", message)).setup().get();
        click(q.findViewById(R.id.TaocanOrder_XiangmuBaojia_Layout_Baojia));
        assertEquals("请输入总金额", toast());
        ((EditText) q.findViewById(R.id.TaocanOrder_XiangmuBaojia_EditText_AllMoney)).setText("50000");
        int[] pct = {R.id.TaocanOrder_XiangmuBaojia_EditText_YiqiMoney, R.id.TaocanOrder_XiangmuBaojia_EditText_ErqiMoney,
                R.id.TaocanOrder_XiangmuBaojia_EditText_SanqiMoney, R.id.TaocanOrder_XiangmuBaojia_EditText_SiqiMoney};
        // Four times 20 makes 80, so the percentage check rejects it even with a total entered.
        for (int id : pct) {
            ((EditText) q.findViewById(id)).setText("20");
        }
        click(q.findViewById(R.id.TaocanOrder_XiangmuBaojia_Layout_Baojia));
        assertEquals("请输入付款比例总和为100%", toast());
        // The rejected form sends nothing, so the order is still at mark 0.
        assertEquals(0, mark(ddid));
        // The same split sent straight to the server is refused with its own message, so the rule
        // also holds when the screen's check is skipped.
        assertEquals("分期比例之和须为100", Company.call("zhuangxiugongsi?insertZxddBj", "ddid", ddid, "zongjine", "50000",
                "yqbf", "20", "eqbf", "20", "sqbf", "20", "siqbf", "20").get("message").getAsString());
        quote(ddid);
        // Once quoted the order is no longer at mark 0, so even a valid 25 x 4 split is refused
        // for its state.
        assertEquals("订单状态不符", Company.call("zhuangxiugongsi?insertZxddBj", "ddid", ddid, "zongjine", "50000",
                "yqbf", "25", "eqbf", "25", "sqbf", "25", "siqbf", "25").get("message").getAsString());
    }

    @Test
    public void theCompanyViewsItsQuotedOrders() {
        String ddid = order();
        // Company.quote quotes 100000 split 30/30/30/10, the values the list and detail checks
        // below expect.
        quote(ddid);
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        ListView list = packagePage(home, 1, R.id.TaocanOrder_Zhuangxiudingdan_yibaojia_Fragment_ListView);
        int at = Company.<ResultMessage>row(list, m -> ddid.equals(m.getDdid()));
        assertEquals("报价:￥100000", text(Company.rowView(list, at), R.id.TaocanOrder_Yibaojia_TextView_Baojia));
        TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity detail = openRow(list, ddid);
        assertEquals("30%", text(detail, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_YiqiBili));
        assertEquals("￥10000", text(detail, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Siqimoney));
        assertEquals("已报价", text(detail, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Tianxiebaojia));
    }

    @Test
    public void theCompanyOpensClosedOrdersQuotedOrNot() {
        String unquoted = order();
        String quoted = order();
        quote(quoted);
        for (String ddid : new String[]{unquoted, quoted}) {
            // Both orders are closed with type 6 and mark 0, so the closed tab holds one unquoted
            // and one quoted order.
            Company.ok("user?cancelYuYue", "ddId", ddid, "type", "6", "mark", "0");
        }
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        ListView list = packagePage(home, 2, R.id.TaocanOrder_Zhuangxiudingdan_yiguanbi_Fragment_ListView);
        TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity a = openRow(list, unquoted);
        assertEquals("已关闭", text(a, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Tianxiebaojia));
        // A closed order that was never quoted still shows its unquoted layout, while a quoted one
        // shows its total.
        assertEquals(View.VISIBLE, a.findViewById(R.id.TaocanOrder_ZhuangxiuTaocan_OrderDetails_Layout_Weibaojia).getVisibility());
        TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity b = openRow(list, quoted);
        assertEquals("总价:￥100000", text(b, R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Zongjia));
    }

    @Test
    public void theCompanyFiltersItsProjectsByFinishedAndUnfinished() {
        // Mark 4 stands for a project still running and 99 for a finished one; the two must land
        // under different spinner choices.
        String running = projectAt(4);
        String finished = projectAt(99);
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        click(home.findViewById(R.id.Home_Layout_2));
        Loopers.idleMainUntil(() -> home.findViewById(R.id.TaoCanOrderFragment_TextView_Right) != null, 10000);
        click(home.findViewById(R.id.TaoCanOrderFragment_TextView_Right));
        Loopers.idleMainUntil(() -> home.findViewById(R.id.TaocanOrder_MyProject__Fragment_ListView) != null, 10000);
        ListView list = home.findViewById(R.id.TaocanOrder_MyProject__Fragment_ListView);
        // position 0 is 已完成
        int at = Company.<ResultMessage>row(list, m -> finished.equals(m.getDdid()));
        assertEquals("成交金额:100000", text(Company.rowView(list, at), R.id.TaocanOrder_MyProject_TextView_ChengjiaoMoney));
        ((Spinner) home.findViewById(R.id.TaocanOrder_MyProject_Spinner)).setSelection(1);
        at = Company.<ResultMessage>row(list, m -> running.equals(m.getDdid()));
        list.performItemClick(Company.rowView(list, at), at, at);
        Intent in = nextStarted();
        assertEquals(TaocanOrder_MyProjectDetails_Activity.class.getName(), in.getComponent().getClassName());
        // Tapping the row must open the progress screen with that order's ddid as its extra.
        assertEquals(running, in.getStringExtra("ddid"));
    }

    @Test
    public void theCompanyFollowsAProjectAndReadsItsOrderAndQuote() {
        String ddid = projectAt(4);
        TaocanOrder_MyProjectDetails_Activity a = project(ddid);
        assertEquals("30%", text(a, R.id.TaocanOrder_MyProjectDetails_TextView_Bili1));
        // kuan4 is the fourth instalment, 10% of 100000.
        assertEquals("￥10000", text(a, R.id.TaocanOrder_MyProjectDetails_TextView_kuan4));
        click(a.findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Tijiaodingdan));
        TaocanOrder_MyProject_OrderDetailsActivity order =
                Robolectric.buildActivity(TaocanOrder_MyProject_OrderDetailsActivity.class, nextStarted()).setup().get();
        assertEquals("套餐客户" + owner.username, text(order, R.id.TaocanORder_MYProject_OrderDetails_TextView_Name));
        // The second tap uses the same progress screen a; each nextStarted takes the intent of the
        // latest tap.
        click(a.findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_OrderBaojia));
        TaocanOrder_MyProject_OrderBaojiaActivity quote =
                Robolectric.buildActivity(TaocanOrder_MyProject_OrderBaojiaActivity.class, nextStarted()).setup().get();
        assertTrue(text(quote, R.id.TaocanOrder_MyProject_OrderBaojia_TextView_ZongjiMoney).contains("100000"));
    }

    @Test
    public void theCompanySeesWhetherTheOwnerPaidAnInstalment() {
        // At mark 3 the first instalment is still unpaid, so the payment screen shows the unpaid
        // text.
        String ddid = projectAt(3);
        TaocanOrder_MyProjectDetails_Activity a = project(ddid);
        click(a.findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Zhifushoukuan));
        TaocanOrder_MyProject_ZhifushoukuanActivity unpaid =
                Robolectric.buildActivity(TaocanOrder_MyProject_ZhifushoukuanActivity.class, nextStarted()).setup().get();
        assertEquals("用户未付款！", text(unpaid, R.id.TaocanOrder_MyProject_Zhifushoukuan_TextView_Time));
        // The first instalment is 30% of the 100000 quote, 30000.
        assertEquals("一期款:￥30000", text(unpaid, R.id.TaocanOrder_MyProject_Zhifushoukuan_TextView_KuanMoney));

        // The payment is made through Company.paid with the owner as payer for the full 30000.
        Company.paid(server, () -> Company.ok("zhifubao/zhuangxiuZhifu.jsp", "userId", owner.userid, "ddId", ddid,
                "jine", "30000"));
        TaocanOrder_MyProjectDetails_Activity b = project(ddid);
        // A freshly opened progress screen keeps the stage in its Mark field; waiting for "4"
        // makes sure it has read the paid state before the tap.
        Loopers.idleMainUntil(() -> "4".equals(org.robolectric.util.ReflectionHelpers.getField(b, "Mark")), 10000, 100);
        click(b.findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Zhifushoukuan));
        TaocanOrder_MyProject_ZhifushoukuanActivity paid =
                Robolectric.buildActivity(TaocanOrder_MyProject_ZhifushoukuanActivity.class, nextStarted()).setup().get();
        String when;
        synchronized (server.store()) {
            // The payment time is read from the order's yqfksj entry, which the paid screen must
            // show inside its message.
            when = server.store().orders.get(ddid).zb.get("yqfksj");
        }
        assertEquals("于" + when + "已支付!", text(paid, R.id.TaocanOrder_MyProject_Zhifushoukuan_TextView_Time));
    }

    @Test
    public void theCompanyStartsServiceOnAPaidProject() {
        String ddid = projectAt(4);
        TaocanOrder_MyProjectDetails_Activity a = project(ddid);
        click(a.findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Kaishifuwu));
        StartFuwuActivity start = Robolectric.buildActivity(StartFuwuActivity.class, nextStarted()).setup().get();
        click(start.findViewById(R.id.StartFuwu_TextView_Start));
        // Starting service needs the dialog's confirm; the screen then closes once the server
        // accepts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Starfuwu_Dialog_TextView_Queding));
        Loopers.idleMainUntil(start::isFinishing, 10000, 100);
        // Starting service moves the project from mark 4 to 5; a second call is refused for its
        // state.
        assertEquals(5, mark(ddid));
        assertEquals("订单状态不符", Company.call("zhuangxiugongsi?kaishifuwu", "ddid", ddid).get("message").getAsString());
    }

    /** Through the progress screen to a stage's upload screen (at its mark) or viewer (later). */
    private static Intent stage(String ddid, int layout) {
        // The layout a stage shows depends on the order's mark: at that stage it opens the upload
        // screen, later a viewer.
        TaocanOrder_MyProjectDetails_Activity a = project(ddid);
        click(a.findViewById(layout));
        return nextStarted();
    }

    private void commitPictures(String ddid, int layout, int mark, int titleId, String title, int gridId, int commitId) {
        Intent in = stage(ddid, layout);
        // Drawings and completion use the CommitTuzhi screen, and painting uses the Youqishigong
        // screen; the class is picked from the started component's name.
        Class<? extends Activity> screen = in.getComponent().getClassName().endsWith("CommitTuzhiActivity")
                ? TaocanOrder_MyProject_CommitTuzhiActivity.class : TaocanOrder_Myproject_YouqishigongActivity.class;
        Activity up = Robolectric.buildActivity(screen, in).setup().get();
        assertEquals(title, text(up, titleId));
        // Committing with no picture must stop at the client's 请上传图片 check.
        click(up.findViewById(commitId));
        assertEquals("请上传图片", toast());
        // The screen's adapter field is read by reflection so pickPicture can wait on its id list.
        pickPicture(up, up.findViewById(gridId), ids(org.robolectric.util.ReflectionHelpers.getField(up, "adapter")));
        click(up.findViewById(commitId));
        Loopers.idleMainUntil(up::isFinishing, 10000, 100);
        // Each upload moves the mark up by one, except that 16 goes to 98 instead of 17: mark 5
        // gives 6, mark 14 gives 15, mark 16 gives 98.
        assertEquals(mark + 1 == 17 ? 98 : mark + 1, mark(ddid));
    }

    @Test
    public void theCompanyUploadsTheDrawingsAndLaterViewsThem() {
        String ddid = projectAt(5);
        commitPictures(ddid, R.id.TaoCanOrder_MyProjectDetails_Layout_Shangchuantuzhi, 5,
                R.id.TaocanOrder_MyProject_CommitTuzhi_TextView_Title, "上传图纸", R.id.TaocanOrder_MyProject_CommitTuzhi_GridView,
                R.id.TaocanOrder_MyProject_CommitTuzhi_TextView_Commit);
        synchronized (server.store()) {
            // One uploaded picture means one row in the order's zxddTzList stage data.
            assertEquals(1, Orders.stageRows(server.store().orders.get(ddid), "zxddTzList").size());
        }
        // Reopening the same stage after the upload starts the picture viewer, carrying the one
        // drawing as its tuzhi list.
        Intent view = stage(ddid, R.id.TaoCanOrder_MyProjectDetails_Layout_Shangchuantuzhi);
        assertEquals(Fitment_ShejixiaoguotuActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(1, ((List<?>) view.getSerializableExtra("tuzhi")).size());
        Robolectric.buildActivity(Fitment_ShejixiaoguotuActivity.class, view).setup();
    }

    @Test
    public void theCompanyUploadsThePlumbingAndMasonryGroupsAndLaterViewsThem() {
        String ddid = projectAt(8);
        // Each pair is the progress layout to tap and the mark the stage must be at: plumbing at 8
        // and masonry at 11.
        int[][] stages = {{R.id.TaoCanOrder_MyProjectDetails_Layout_Shuidianshigong, 8},
                {R.id.TaoCanOrder_MyProjectDetails_Layout_Nitushigong, 11}};
        for (int[] stage : stages) {
            // Before masonry, the owner confirms the plumbing and pays another 30000 so the order
            // can reach mark 11.
            if (stage[1] == 11) {
                Company.ok("user?querenshuidiantuzhi", "ddid", ddid);
                Company.paid(server, () -> Company.ok("zhifubao/zhuangxiuZhifu.jsp", "userId", owner.userid, "ddId", ddid,
                        "jine", "30000"));
            }
            TaocanOrder_MyProject_ShuidianshigongWeishangchuanActivity up = Robolectric.buildActivity(
                    TaocanOrder_MyProject_ShuidianshigongWeishangchuanActivity.class, stage(ddid, stage[0])).setup().get();
            // The screen keeps four adapters and four grids in arrays, read by reflection so each
            // group can be filled in turn.
            Object[] adapters = (Object[]) org.robolectric.util.ReflectionHelpers.getField(up, "mAdapters");
            AdapterView<?>[] grids = (AdapterView<?>[]) org.robolectric.util.ReflectionHelpers.getField(up, "mGridView");
            for (int g = 0; g < 4; g++) {
                // After three groups, committing must be refused with a toast naming the fourth
                // group, which is still empty.
                if (g == 3) {
                    click(up.findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Commit));
                    assertEquals(stage[1] == 8 ? "请为电线布置上传图片" : "请为泥木铺砖上传图片", toast());
                }
                pickPicture(up, grids[g], ids(adapters[g]));
            }
            click(up.findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Commit));
            Loopers.idleMainUntil(up::isFinishing, 10000, 100);
            // Each group commit moves the mark up by one: 8 to 9, then 11 to 12.
            assertEquals(stage[1] + 1, mark(ddid));
        }
        Intent view = stage(ddid, R.id.TaoCanOrder_MyProjectDetails_Layout_Shuidianshigong);
        // The later plumbing view is opened with Shuidian "0", and its first picture group is
        // named 开工.
        assertEquals("0", view.getStringExtra("Shuidian"));
        assertEquals("开工", ((List<MyProjectMessage>) view.getSerializableExtra("imgidlist1")).get(0).getName());
        Robolectric.buildActivity(TaocanOrder_MyProject_ShuidianShigongActivity.class, view).setup();
        view = stage(ddid, R.id.TaoCanOrder_MyProjectDetails_Layout_Nitushigong);
        // The masonry view carries its pictures in imgidlist4, whose first entry is named 泥木铺砖.
        assertEquals("泥木铺砖", ((List<MyProjectMessage>) view.getSerializableExtra("imgidlist4")).get(0).getName());
    }

    @Test
    public void theCompanyUploadsThePaintingPhotosAndLaterViewsThem() {
        // Painting is done at mark 14; commitPictures checks the move to 15.
        String ddid = projectAt(14);
        commitPictures(ddid, R.id.TaoCanOrder_MyProjectDetails_Layout_Youqishigong, 14,
                R.id.TaocnaOrder_MyProject_Youqishigong_TextView_Title, "油漆施工", R.id.TaocnaOrder_MyProject_Youqishigong_GridView,
                R.id.TaocnaOrder_MyProject_Youqishigong_TextView_Commit);
        Intent view = stage(ddid, R.id.TaoCanOrder_MyProjectDetails_Layout_Youqishigong);
        // After the upload the painting layout opens the finished-painting viewer.
        assertEquals(TaocanOrder_MyProject_YouqiShigongwanchengActivity.class.getName(), view.getComponent().getClassName());
        Robolectric.buildActivity(TaocanOrder_MyProject_YouqiShigongwanchengActivity.class, view).setup();
    }

    @Test
    public void theCompanyUploadsTheCompletionPhotosAndLaterViewsThem() {
        // Completion photos move mark 16 to 98; the owner's confirmation then makes it 99.
        String ddid = projectAt(16);
        commitPictures(ddid, R.id.TaoCanOrder_MyProjectDetails_Layout_Dingdanwancheng, 16,
                R.id.TaocanOrder_MyProject_CommitTuzhi_TextView_Title, "订单完成", R.id.TaocanOrder_MyProject_CommitTuzhi_GridView,
                R.id.TaocanOrder_MyProject_CommitTuzhi_TextView_Commit);
        Company.ok("user?querenfuwuwancheng", "ddid", ddid);
        Intent view = stage(ddid, R.id.TaoCanOrder_MyProjectDetails_Layout_Dingdanwancheng);
        assertEquals(Fitment_ShejixiaoguotuActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(1, ((List<?>) view.getSerializableExtra("tuzhi")).size());
        assertEquals(99, mark(ddid));
        // Once the order is at 99, sending the completion again is refused for its state.
        assertEquals("订单状态不符", Company.call("zhuangxiugongsi?fuwuwancheng", "ddid", ddid, "image", Company.image())
                .get("message").getAsString());
    }
}
