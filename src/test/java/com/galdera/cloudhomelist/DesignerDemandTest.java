/*
 * Exercises the designer's 需求, 申诉 and 商城 tabs and the screens they open, end to end against the
 * server's store. Each test signs in a new designer, seeds requests or orders through Designers,
 * and builds ShouYe or a detail activity with Robolectric. It then checks both what the views show
 * and what the store holds. Lists fill only after the main looper runs, so rows are found by
 * polling with row(), and store reads hold the store's monitor. The static helpers here are also
 * used by DesignerMyTest.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.designpackage.activity.DingDanDetailActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyProjectDaidingdanActivity;
import com.galdera.cloudhomelist.designpackage.activity.ShouYe;
import com.galdera.cloudhomelist.designpackage.activity.TianxiePrice1Activity;
import com.galdera.cloudhomelist.designpackage.activity.YiBaoJiaDetailActivity;
import com.galdera.cloudhomelist.designpackage.activity.YiGuanBiDetailActivity;
import com.galdera.cloudhomelist.designpackage.fragment.MyShoppingFragment;
import com.galdera.cloudhomelist.designpackage.fragment.XuQiuFragment;
import com.galdera.cloudhomelist.designpackage.model.ShejiShiShensu;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Designers;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.Orders;
import standin.Store;

/** The designer's 需求 tab (grab, quote, quoted, closed), the 申诉 and 商城 tabs, and his way in. */
public class DesignerDemandTest extends AppTest {

    /**
     * A new designer per test keeps one test's seeded orders and quotes out of another's lists.
     * Sign-in has to come before home() so the screens are built for this user.
     */
    private Store.User signedIn() {
        Store.User d = Designers.newDesigner(server.store());
        Designers.signIn(app(), d);
        return d;
    }

    static ShouYe home() {
        // setup() carries the activity through create, start and resume, so its fragments exist
        // and their first requests are already under way when this returns.
        return Robolectric.buildActivity(ShouYe.class).setup().get();
    }

    /** Waits until the list shows the row of that order (or none, when absent is asked); its position. */
    static int row(ListView list, String id, boolean present) {
        // A one-element array is used because the lambda may only capture effectively final
        // locals, yet it must write the index.
        int[] at = {-1};
        Loopers.idleMainUntil(() -> {
            // Reset on every poll, so a row that was seen earlier but is gone now is not reported.
            at[0] = -1;
            ListAdapter a = list.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                Object item = a.getItem(i);
                // Demand rows carry the id as shejiid and complaint rows as ddId; an item of any
                // other type fails the cast.
                String rowId = item instanceof YeZhuXuqiu.DataEntity ? ((YeZhuXuqiu.DataEntity) item).getShejiid()
                        : ((ShejiShiShensu.DataEntity) item).getDdId();
                // If several rows match, the last index wins.
                if (id.equals(rowId)) {
                    at[0] = i;
                }
            }
            // The wait ends once presence matches what was asked. With present set to false, it
            // ends when no row has the id, and -1 is returned.
            return present == (at[0] >= 0);
        }, 10000, 100);
        return at[0];
    }

    /** Lets the app's calls that show nothing come back (1.5 s). */
    static void settle() {
        // 1_500_000_000 ns is 1.5 s. The deadline is taken once, before polling, and the main
        // looper keeps running callbacks while the wait lasts.
        long end = System.nanoTime() + 1_500_000_000L;
        Loopers.idleMainUntil(() -> System.nanoTime() > end, 5000, 100);
    }

    static View rowView(ListView list, int position) {
        // No view is offered for reuse, so each call gets a row of its own from the adapter;
        // callers ask again rather than keep an old row.
        return list.getAdapter().getView(position, null, list);
    }

    static void openRow(ListView list, int position) {
        // The position also serves as the row id, and the list's item click listener receives the
        // freshly built row.
        list.performItemClick(rowView(list, position), position, position);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a photo (a small PNG) from the gallery on a screen whose 拍照/相册 dialog is open. */
    static void takePhoto(Activity a) {
        // Index 1 is the second item of the 拍照/相册 dialog, which starts the gallery intent read on
        // the next line.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(app()).getNextStartedActivity();
        // nanoTime makes every photo URI distinct, so photos picked in earlier calls do not clash
        // with this one.
        Uri photo = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        try {
            // Encodes a 40 by 30 RGB image, all black because nothing is drawn, as PNG and
            // registers it, so the content resolver returns those bytes for the URI.
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Answers the gallery request with RESULT_OK and the URI as data, as a gallery app would.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** Shows the tab after a tap on it (the tab's fragment is swapped in on the main looper). */
    static void tab(ShouYe home, int id) {
        click(home.findViewById(id));
        // A single idle runs the fragment swap posted by the click, so the new tab's views exist
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDesignerLogsInAndReachesHisHomeOnTheDemandTab() {
        // Logs in with a seeded phone and password; the intent that login started is fed back into
        // buildActivity, so ShouYe gets the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_write_phone)).setText("13900000001");
        ((EditText) login.findViewById(R.id.et_write_pwd)).setText("123456");
        click(login.findViewById(R.id.tiao));
        Intent home = nextStarted();
        assertEquals(ShouYe.class.getName(), home.getComponent().getClassName());
        // Login stored the seeded account's userid on the device.
        assertEquals("100002", SharedUtil.getString(app(), "userid"));
        ShouYe a = Robolectric.buildActivity(ShouYe.class, home).setup().get();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container) instanceof XuQiuFragment);
    }

    @Test
    public void theDesignerGrabsAnOpenRequest() {
        Store.User d = signedIn();
        // row() waits for the new request to appear; before the grab, its badge reads 3 remaining
        // slots.
        String id = Designers.request("抢单小区1号");
        ListView list = home().findViewById(R.id.xuqiuLv);
        int at = row(list, id, true);
        assertEquals("两室一厅", ((TextView) rowView(list, at).findViewById(R.id.show_xuqiu_daidingdan_type)).getText().toString());
        assertEquals("3", ((TextView) rowView(list, at).findViewById(R.id.daidingdan_btn_shengyu_middle)).getText().toString());
        click(rowView(list, at).findViewById(R.id.daidingdan_btn_shengyu_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.qiangyes).performClick();
        // Waiting for the row to disappear shows the grab went through, and only after that is the
        // dialog expected to be closed.
        row(list, id, false);
        assertFalse(confirm.isShowing());
        synchronized (server.store()) {
            Orders.Order o = server.store().orders.get(id);
            // The grab marked the order, used one slot (3 down to 2) and created this designer's
            // quote.
            assertEquals(1, o.mark);
            assertEquals(2, o.slots);
            assertTrue(server.store().orders.quote(o, d.userid) != null);
        }
    }

    @Test
    public void aRequestWithNoSlotLeftIsNotGrabbedAndCancelOnTheDetailClosesIt() {
        // The slots went to others while the list was open; the detail's cancel closes the detail
        Store.User d = signedIn();
        String id = Designers.request("抢单小区2号");
        ListView list = home().findViewById(R.id.xuqiuLv);
        int at = row(list, id, true);
        // Three other designers take all 3 slots through the server while this list still shows
        // the row with its old count.
        for (int i = 0; i < 3; i++) {
            Designers.call("shejishi.kl?method=qiangdan", "userid", Designers.newDesigner(server.store()).userid, "shejiid", id);
        }
        click(rowView(list, at).findViewById(R.id.daidingdan_btn_shengyu_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.qiangyes).performClick();
        // A refused grab changes nothing on screen, so there is no condition to wait for and the
        // test just lets the calls return.
        settle();
        assertTrue(confirm.isShowing());
        // The list is unchanged: the same row stays at the same position, and this designer has no
        // quote.
        assertEquals(at, row(list, id, true));
        synchronized (server.store()) {
            assertNull(server.store().orders.quote(server.store().orders.get(id), d.userid));
        }

        // Opening the row starts DingDanDetailActivity, and the cancel button in its grab dialog
        // finishes the detail screen.
        openRow(list, at);
        Intent detail = nextStarted();
        assertEquals(DingDanDetailActivity.class.getName(), detail.getComponent().getClassName());
        DingDanDetailActivity a = Robolectric.buildActivity(DingDanDetailActivity.class, detail).setup().get();
        assertEquals("95㎡", text(a, R.id.show_detail_mianji));
        click(a.findViewById(R.id.btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.qiangno).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void theDesignerQuotesAGrabbedRequestWithAFloorPlan() {
        Store.User d = signedIn();
        // Seeds an order this designer already grabbed, which lists under 未报价.
        String id = Designers.order(server.store(), d, 1);
        ShouYe home = home();
        home.findViewById(R.id.xuqiu_weibaojia).performClick();
        ListView list = home.findViewById(R.id.xuqiuLv);
        // The quote form is opened by the row's own button, not by a click on the row.
        click(rowView(list, row(list, id, true)).findViewById(R.id.weibaojia_btn_shengyu_btn));
        Intent form = nextStarted();
        assertEquals(TianxiePrice1Activity.class.getName(), form.getComponent().getClassName());
        TianxiePrice1Activity a = Robolectric.buildActivity(TianxiePrice1Activity.class, form).setup().get();
        ((EditText) a.findViewById(R.id.tianxiebaojia_design)).setText("1000");
        ((EditText) a.findViewById(R.id.tianxiebaojia_zhucai)).setText("2000");
        ((EditText) a.findViewById(R.id.tianxiebaojia_ruanzhuang)).setText("500");
        // The total is 1000 + 2000 + 500 = 3500, and the second figure is half of it, 1750.
        assertEquals("￥3500", text(a, R.id.price));
        assertEquals("￥1750", text(a, R.id.Tixian_TextView_Yiqi));

        // Opens the floor-plan section and its add cell, then picks a gallery photo; the grid
        // reaching 1 item means the upload came back.
        a.findViewById(R.id.pingmiantu).performClick();
        a.findViewById(R.id.pingmiantu_add).performClick();
        takePhoto(a);
        ListAdapter plans = ((android.widget.GridView) a.findViewById(R.id.pingmiantu_gridview)).getAdapter();
        Loopers.idleMainUntil(() -> plans.getCount() == 1, 10000, 100);

        // Confirming in the dialog sends the quote; the store then holds the same totals and the
        // single plan.
        a.findViewById(R.id.sure_baojia).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qiangyes).performClick();
        assertEquals("报价成功", toast());
        assertTrue(a.isFinishing());
        synchronized (server.store()) {
            Orders.Quote q = server.store().orders.quote(server.store().orders.get(id), d.userid);
            assertEquals("3500", q.a("heji"));
            assertEquals("1750", q.a("yiqi"));
            assertEquals(1, q.plans.size());
        }
    }

    @Test
    public void aQuoteThatIsNoMultipleOfTenIsNotSent() {
        // The form's own check
        Store.User d = signedIn();
        String id = Designers.order(server.store(), d, 1);
        // Opens the form directly, with the order id as the shejiid extra, instead of going
        // through the list.
        Intent form = new Intent(app(), TianxiePrice1Activity.class).putExtra("shejiid", id);
        TianxiePrice1Activity a = Robolectric.buildActivity(TianxiePrice1Activity.class, form).setup().get();
        ((EditText) a.findViewById(R.id.tianxiebaojia_design)).setText("1005");
        // 1005 is not a multiple of 10, so the form refuses it before any confirm dialog appears.
        a.findViewById(R.id.sure_baojia).performClick();
        assertEquals("报价金额须为10的整数倍", toast());
        assertNull(ShadowDialog.getLatestDialog());
        synchronized (server.store()) {
            // The quote still has no id, which shows nothing was sent.
            assertEquals("", server.store().orders.quote(server.store().orders.get(id), d.userid).id);
        }
    }

    @Test
    public void theDesignerFollowsHisQuotedRequest() {
        Store.User d = signedIn();
        // The order is seeded so that it lists under 已报价; its detail is expected to show the
        // quoted amount and the owner's phone.
        String id = Designers.order(server.store(), d, 2);
        ShouYe home = home();
        home.findViewById(R.id.xuqiu_yibaojia).performClick();
        ListView list = home.findViewById(R.id.xuqiuLv);
        int at = row(list, id, true);
        openRow(list, at);
        Intent detail = nextStarted();
        assertEquals(YiBaoJiaDetailActivity.class.getName(), detail.getComponent().getClassName());
        YiBaoJiaDetailActivity a = Robolectric.buildActivity(YiBaoJiaDetailActivity.class, detail).setup().get();
        assertEquals("金额￥3000", text(a, R.id.show_detail_zone));
        assertEquals("13900000000", text(a, R.id.show_detail_tel));
    }

    @Test
    public void aRequestWhereTheOwnerChoseAnotherDesignerIsClosed() {
        Store.User d = signedIn();
        String id = Designers.order(server.store(), d, 2);
        Store.User other = Designers.newDesigner(server.store());
        // Another designer grabs the order and quotes 800, and the owner then picks him. This
        // moves the order off this designer's 已报价 list and onto 已关闭.
        Designers.call("shejishi.kl?method=qiangdan", "userid", other.userid, "shejiid", id);
        Designers.call("shejishi.kl?method=insertSjBaojia", "userid", other.userid, "shejiid", id, "shejishoufei", "800");
        Designers.call("zhuangxiugongsi.kl?method=xuanze", "shejiid", id, "shejishiid", other.userid);

        ShouYe home = home();
        home.findViewById(R.id.xuqiu_yibaojia).performClick();
        row(home.findViewById(R.id.xuqiuLv), id, false);
        home.findViewById(R.id.xuqiu_yiguanbi).performClick();
        ListView list = home.findViewById(R.id.xuqiuLv);
        openRow(list, row(list, id, true));
        Intent detail = nextStarted();
        assertEquals(YiGuanBiDetailActivity.class.getName(), detail.getComponent().getClassName());
        YiGuanBiDetailActivity a = Robolectric.buildActivity(YiGuanBiDetailActivity.class, detail).setup().get();
        assertEquals("采光好", text(a, R.id.show_detail_beizhu));
    }

    @Test
    public void theDesignerReadsAComplaintAndItsOrder() {
        Store.User d = signedIn();
        String id = Designers.order(server.store(), d, 4);
        // The owner files a complaint on the order, which then lists on the 申诉 tab, where rows are
        // matched by ddId.
        Designers.call("user.kl?method=shenSu", "userId", Designers.OWNER, "type", "2", "ddId", id,
                "miaoShu", "设计进度慢", "detail", "一周没有回复", "tel", "13900000000", "name", "业主小王");
        ShouYe home = home();
        tab(home, R.id.shouyeshensu);
        ListView list = home.findViewById(R.id.shensuLv);
        int at = row(list, id, true);
        assertEquals("一周没有回复", ((TextView) rowView(list, at).findViewById(R.id.shensu_detail)).getText().toString());
        openRow(list, at);
        Intent order = nextStarted();
        assertEquals(MyProjectDaidingdanActivity.class.getName(), order.getComponent().getClassName());
        MyProjectDaidingdanActivity a = Robolectric.buildActivity(MyProjectDaidingdanActivity.class, order).setup().get();
        // The order screen fills only after its request returns, so the test waits for the address
        // before reading the type.
        Loopers.idleMainUntil(() -> text(a, R.id.show_detail_address).startsWith("幸福小区"), 10000, 100);
        assertEquals("两室一厅", text(a, R.id.show_detail_type));
    }

    @Test
    public void theShopTabShowsItIsNotOpenYet() {
        // The shop tab is checked only for swapping in MyShoppingFragment.
        signedIn();
        ShouYe home = home();
        tab(home, R.id.shouyeshop);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container) instanceof MyShoppingFragment);
    }
}
