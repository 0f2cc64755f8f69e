/*
 * Robolectric tests walk the fitment company through outsourced design and foreman orders: booking
 * a designer, cancelling, choosing from quotes, confirming renderings and reading why an order
 * closed. Each test starts logged in, seeds orders through Fitment helpers or direct server calls,
 * and opens activities with Robolectric. It taps views with Screens.click and follows each started
 * intent with nextStarted. row and rowView find an order's row once the asynchronously loaded list
 * holds it. order and the inline checks read records under the server store's monitor.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.BaojiaZhongActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.FitmentZhuangxiufuwuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_ShejixiaoguotuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyOrderActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.OrderGuanbiyuanyinActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.SeverFuwuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.YuyueshejiActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Fitment;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Orders;

/** The fitment company outsources design and foreman work: booking, quotes, choice, stages, rating, closing. */
public class FitmentOutsourceTest extends AppTest {

    /**
     * Runs before every test, so each test opens its screens with the app context already passed
     * through Fitment.login.
     */
    @Before
    public void loggedIn() {
        Fitment.login(app());
    }

    /** The list once loaded, and the row of that order id. */
    static int row(Activity a, int listId, String id) {
        // A one-element array lets the lambda hand the found index back out; it stays -1 only if
        // no pass ever matched.
        int[] at = {-1};
        // The condition is re-run while the main looper is idled, with the limits 10000 and 100
        // passed below, because the list fills in after a network load.
        Loopers.idleMainUntil(() -> {
            ListView lv = a.findViewById(listId);
            // A missing list or adapter just means the fragment has not loaded yet, so this pass
            // reports false and the wait goes on.
            if (lv == null || lv.getAdapter() == null) {
                return false;
            }
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                ResultMessage m = (ResultMessage) lv.getAdapter().getItem(i);
                // Either id field may match: design orders are looked up by shejiid and foreman
                // orders by yygzid, so one helper serves both lists.
                if (id.equals(m.getShejiid()) || id.equals(m.getYygzid())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000, 100);
        return at[0];
    }

    /**
     * A fresh row is built from the adapter with no convertView, so it works whether or not the
     * row is laid out on screen; the view is not attached to the list.
     */
    static View rowView(Activity a, int listId, int position) {
        ListView lv = a.findViewById(listId);
        return lv.getAdapter().getView(position, null, lv);
    }

    /**
     * Throws if the id is absent or is not a TextView, which fails the test at that lookup.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Orders.Order order(String id) {
        // Reads go through the store's own monitor, the same lock the tests hold around their
        // other store reads.
        synchronized (server.store()) {
            return server.store().orders.get(id);
        }
    }

    /** The company's order screen of that tab (SU FitmentZhuangxiufuwu 1..4 as 我的 sets it). */
    static FitmentZhuangxiufuwuActivity orders(int tab, boolean foreman) {
        // The tab number has to be in shared preferences before the activity is created, since the
        // screen picks its tab from that key.
        com.galdera.cloudhomelist.userpackage.utils.SharedUtil.putInt(app(), "FitmentZhuangxiufuwu", tab);
        FitmentZhuangxiufuwuActivity a = Robolectric.setupActivity(FitmentZhuangxiufuwuActivity.class);
        if (foreman) {
            // The foreman switch loads a second fragment; waiting for its Daifuwu layout makes
            // sure that layout can be clicked by the caller.
            click(a.findViewById(R.id.Fiment_Zjiamhxoifiwi_TextView_Gongzhang));
            Loopers.idleMainUntil(() -> a.findViewById(R.id.Fitment_GongZhangFragemnt_Layout_Daifuwu) != null, 10000, 100);
        }
        return a;
    }

    @Test
    public void theCompanyBooksADesigner() {
        FitmentZhuangxiufuwuActivity hub = orders(1, false);
        // The Find button must start YyuyueshejiActivity; the test then builds that activity from
        // the very intent that was recorded.
        click(hub.findViewById(R.id.Fiment_Zjiamhxoifiwi_TextView_Find));
        Intent in = nextStarted();
        assertEquals(YuyueshejiActivity.class.getName(), in.getComponent().getClassName());
        YuyueshejiActivity a = Robolectric.buildActivity(YuyueshejiActivity.class, in).setup().get();

        click(a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_Layout_Time));
        // The latest dialog is the time picker opened by the tap above; pressing its positive
        // button accepts its preset value.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) picker).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TextView time = a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Time);
        // The chosen time reaches the TextView after the dialog callback, so the test waits for it
        // before filling the other fields.
        Loopers.idleMainUntil(() -> time.length() > 0, 5000);
        // A fresh phone-based suffix makes the contact name unique to this run, so the stored
        // order can be matched to this booking.
        String name = "设计" + Screens.newPhone();
        ((TextView) a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_FuwuFanwei)).setText("硬装设计");
        ((TextView) a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Yixiangfengge)).setText("现代简约");
        ((TextView) a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Fangwuleixing)).setText("平层");
        ((TextView) a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Address)).setText("杭州市西湖区");
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_Name)).setText(name);
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_Phone)).setText("13812345678");
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_Mianji)).setText("88");
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_DetailsAddress)).setText("2号楼");
        // Submitting closes the screen only after the server accepts the order, so waiting for
        // isFinishing waits for that round trip.
        click(a.findViewById(R.id.Xiangmuwaibao_TextView_XiugaiOrder));
        Loopers.idleMainUntil(a::isFinishing, 10000, 100);

        synchronized (server.store()) {
            // The company's design orders are listed with the flag 1; the first entry is expected
            // to be the one just booked.
            Orders.Order o = server.store().orders.ofOrderer(Fitment.COMPANY, Orders.DESIGN, 1).get(0);
            assertEquals(name, o.f("name"));
            assertEquals("88", o.f("mianji"));
            assertEquals("硬装设计", o.f("fanwei"));
            assertEquals(time.getText().toString(), o.f("time"));
            // A new booking is stored at mark 0, before any designer quotes.
            assertEquals(0, o.mark);
        }
    }

    @Test
    public void aBookingWithoutATimeIsRefused() {
        YuyueshejiActivity a = Robolectric.setupActivity(YuyueshejiActivity.class);
        // Submitting with no time chosen must stop at the client check: a toast and an activity
        // that stays open.
        click(a.findViewById(R.id.Xiangmuwaibao_TextView_XiugaiOrder));
        assertEquals("请选择预约时间", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void theCompanyBrowsesItsDesignOrdersAndCancelsABooking() {
        String id = Fitment.designOrder("取消" + Screens.newPhone());
        FitmentZhuangxiufuwuActivity a = orders(1, false);
        int at = row(a, R.id.Daifukuan1_Fragment_ListView, id);
        View v = rowView(a, R.id.Daifukuan1_Fragment_ListView, at);
        assertEquals("审核中", text(v, R.id.Daifukuan1_Fragment_TextView_Shenhe));
        assertEquals("服务范围:硬装设计", text(v, R.id.Daifukuan1_Fragment_TextView_Fangwuhuqing));

        // Cancelling asks for confirmation first; the dialog's Queding view sends the cancel call.
        click(v.findViewById(R.id.Daifukuan1_Fragment_TextView_Quxiaoyuyue));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding));
        assertEquals("订单取消成功", toast());
        assertTrue(order(id).closed);
    }

    @Test
    public void theCompanyBrowsesItsForemanOrdersInService() {
        // The account is funded with 2000 so the 1000 payment below can go through once the
        // foreman is chosen at 4000.
        Fitment.fund(server, 2000);
        String id = Fitment.foremanOrder("工长" + Screens.newPhone());
        Fitment.foremanQuoted(id);
        Fitment.ok("zhuangxiugongsi.kl?method=xuanzeGz", "yygzid", id, "gongzhangid", Fitment.FOREMAN, "jiage", "4000");
        Fitment.ok("account.kl?method=zhifu", "userId", Fitment.COMPANY, "zhifumima", Fitment.PAY_PWD, "yygzId", id, "jine", "1000");
        // Tab 2 with the foreman switch on opens the foreman list, and the Daifuwu layout then
        // shows orders in service.
        FitmentZhuangxiufuwuActivity a = orders(2, true);
        click(a.findViewById(R.id.Fitment_GongZhangFragemnt_Layout_Daifuwu));
        int at = row(a, R.id.Daifuwu2_Fragment_ListView, id);
        View v = rowView(a, R.id.Daifuwu2_Fragment_ListView, at);
        // Only the label texts the row shows are checked; the values come from the order
        // Fitment.foremanOrder seeded.
        assertEquals("房屋类型:平层", text(v, R.id.Fuwuzhong1_Fragment_TextView_Fangwuhuxing));
        assertEquals("房屋户型:两室一厅", text(v, R.id.Fuwuzhong1_Fragment_TextView_Fuwufanwei));
    }

    @Test
    public void theCompanyChoosesADesignerFromTheQuotes() {
        String id = Fitment.designOrder("报价" + Screens.newPhone());
        // designQuoted adds a designer's quote so the company has one to choose from.
        Fitment.designQuoted(id);
        FitmentZhuangxiufuwuActivity list = orders(1, false);
        int at = row(list, R.id.Daifukuan1_Fragment_ListView, id);
        ListView lv = list.findViewById(R.id.Daifukuan1_Fragment_ListView);
        // Position and row id are both passed as at, the same way a tap on that row would report
        // them.
        lv.performItemClick(rowView(list, R.id.Daifukuan1_Fragment_ListView, at), at, at);
        Intent in = nextStarted();
        assertEquals(BaojiaZhongActivity.class.getName(), in.getComponent().getClassName());
        BaojiaZhongActivity a = Robolectric.buildActivity(BaojiaZhongActivity.class, in).setup().get();
        // The right-hand tab loads the quotes fragment; its list is empty until the server
        // replies, hence the wait for a count above zero.
        click(a.findViewById(R.id.Baojiazhong_TextView_Right));
        Loopers.idleMainUntil(() -> {
            ListView q = a.findViewById(R.id.Sheji_BaojiaDetails_Fragment_ListView);
            return q != null && q.getAdapter() != null && q.getAdapter().getCount() > 0;
        }, 10000, 100);
        ListView quotes = a.findViewById(R.id.Sheji_BaojiaDetails_Fragment_ListView);
        View quote = quotes.getAdapter().getView(0, null, quotes);
        // Removing ".0" accepts both "￥1000" and "￥1000.0", whichever way the amount is formatted.
        assertEquals("￥1000", text(quote, R.id.Shejishibaojia_Fragment_TextView_Money).replace(".0", ""));
        click(quote.findViewById(R.id.Shejishibaojia_Fragment_TextView_Xuanze));
        assertEquals("选择成功", toast());
        Orders.Order o = order(id);
        // Choosing a quote moves the order to mark 3 and records the chosen designer as its
        // provider.
        assertEquals(3, o.mark);
        assertEquals(Fitment.DESIGNER, o.provider);
    }

    @Test
    public void theCompanyConfirmsTheDesignersRenderings() {
        Fitment.fund(server, 1000);
        // The order is seeded straight at mark 6, the stage where renderings wait for the company
        // to confirm them.
        String id = Fitment.designAt("效果图" + Screens.newPhone(), 6);
        Intent in = new Intent(app(), MyOrderActivity.class).putExtra("shejiid", id).putExtra("mark", "6");
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class, in).setup().get();
        // The click is retried because it throws until the order detail has loaded;
        // peekNextStartedActivity leaves the intent in place for nextStarted below.
        Loopers.idleMainUntil(() -> {
            try {
                click(a.findViewById(R.id.MyOrder_Layout_Shejixiaoguotu));
            } catch (RuntimeException notYet) {
                return false;
            }
            return shadowOf(app()).peekNextStartedActivity() != null;
        }, 10000, 100);
        Intent next = nextStarted();
        assertEquals(Fitment_ShejixiaoguotuActivity.class.getName(), next.getComponent().getClassName());
        Fitment_ShejixiaoguotuActivity s = Robolectric.buildActivity(Fitment_ShejixiaoguotuActivity.class, next).setup().get();
        assertEquals("客厅效果图", ((TextView) s.findViewById(R.id.Fiment_Shejixiaoguotu_TextView_Shuoming)).getText().toString());
        click(s.findViewById(R.id.Fiment_Shejixiaoguotu_TextView_Wancheng));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding));
        Loopers.idleMainUntil(s::isFinishing, 10000, 100);
        // Confirming the renderings advances the order from mark 6 to 7.
        assertEquals(7, order(id).mark);
    }

    @Test
    public void aStageCannotBeConfirmedTwice() {
        Fitment.fund(server, 1000);
        String id = Fitment.designAt("二次" + Screens.newPhone(), 6);
        // The first confirmation succeeds and the second returns status N, so the stage is
        // confirmed once and the mark stays at 7.
        Fitment.ok("zhuangxiugongsi.kl?method=querenxiaoguotuzi", "shejiid", id);
        assertEquals("N", Fitment.call("zhuangxiugongsi.kl?method=querenxiaoguotuzi", "shejiid", id)
                .get("status").getAsString());
        assertEquals(7, order(id).mark);
    }

    @Test
    public void theCompanyReadsWhyAnOrderWasClosed() {
        String id = Fitment.designOrder("关闭" + Screens.newPhone());
        // The order is closed through the server with type 2; the reason screen is then opened
        // with the same type and ddId.
        Fitment.ok("user.kl?method=cancelYuYue", "type", "2", "ddId", id, "mark", "0");
        Intent in = new Intent(app(), OrderGuanbiyuanyinActivity.class).putExtra("type", "2").putExtra("ddId", id);
        OrderGuanbiyuanyinActivity a = Robolectric.buildActivity(OrderGuanbiyuanyinActivity.class, in).setup().get();
        TextView time = a.findViewById(R.id.OrderGuanbiyuanyin_TextView_Time);
        // Text holding "null" still counts as not loaded, since the screen may show a time before
        // the reply fills it.
        Loopers.idleMainUntil(() -> time.getText().length() > 0 && !time.getText().toString().contains("null"), 10000, 100);
        synchronized (server.store()) {
            // order takes the same store monitor again, which is allowed because Java monitors are
            // reentrant.
            assertTrue(time.getText().toString().contains(order(id).close.get("closeTime")));
        }
    }
}
