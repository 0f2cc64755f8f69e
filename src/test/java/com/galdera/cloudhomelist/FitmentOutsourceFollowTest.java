/*
 * Robolectric tests of the fitment company following its outsourced foreman and designer orders
 * through to the server's store. Orders are prepared by server calls; foremanAt replays a fixed
 * table of company payments, foreman uploads and company confirmations up to a requested mark, and
 * is shared with the 我的 tests. Each screen is opened with open(), from the intent the previous
 * click started, after checking which class that intent names. The outcome is then read back
 * through order(id) and available(), the latter under the store's lock.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.FitmentOutsourceTest.order;
import static com.galdera.cloudhomelist.FitmentOutsourceTest.orders;
import static com.galdera.cloudhomelist.FitmentOutsourceTest.row;
import static com.galdera.cloudhomelist.FitmentOutsourceTest.rowView;
import static com.galdera.cloudhomelist.FitmentOutsourceTest.text;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_ZhifushoukuanActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_ZhifuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_ZhifuOrderActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.AnliDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.BaojiaZhongActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.DesignerActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.FitmentZhuangxiufuwuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_ShejishibaojiaNoChoiseActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.GongzhangActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.GongzhangBaojiaActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.LookShuidianActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyOrderActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyOrder_GongzhangActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.OrderShensuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.SeverFuwuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.YuyueGongzhangActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.Gongzhang_Boajia_DetialsActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Designers;
import com.galdera.cloudhomelist.testing.Fitment;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Extras;
import standin.Orders;
import standin.Store;

/** The fitment company follows its outsourced work: foreman booking, quotes, instalments, stages, profiles, rating, complaints. */
public class FitmentOutsourceFollowTest extends AppTest {

    /**
     * Runs before every test, so each test begins from the state Fitment.login leaves in the app.
     */
    @Before
    public void loggedIn() {
        Fitment.login(app());
    }

    /** A foreman order moved on by the company's choice and payments and the foreman's steps, up to that mark. */
    static String foremanAt(String name, int mark) {
        // Creating the order, the foreman's quote and the company's choice at 4000 leave it at
        // mark 3. The step table therefore starts at 4, and foremanAt(..., 3) runs none of its
        // steps.
        String id = Fitment.foremanOrder(name);
        Fitment.foremanQuoted(id);
        Fitment.ok("zhuangxiugongsi.kl?method=xuanzeGz", "yygzid", id, "gongzhangid", Fitment.FOREMAN, "jiage", "4000");
        // Each pair is the mark a step leads to and the action that gets there, with 98 and 99
        // after 14. For mark 6, the loop runs pay (4), changeMark (5) and insertAlsd (6), then
        // stops at 7.
        String[][] steps = {{"4", "pay"}, {"5", "changeMark"}, {"6", "insertAlsd"}, {"7", "querenwbgzshuidianshigong"},
                {"8", "pay"}, {"9", "insertAlnm"}, {"10", "querenwbgznimushigong"}, {"11", "pay"}, {"12", "insertAlyq"},
                {"13", "querenwbgzyouqishigong"}, {"14", "pay"}, {"98", "insertAljg"}, {"99", "querenwbgzdingdanwancheng"}};
        for (String[] s : steps) {
            // The table rises in mark order, so the first step above the target ends the loop; any
            // target below 4 runs nothing.
            if (Integer.parseInt(s[0]) > mark) {
                break;
            }
            if (s[1].equals("pay")) {
                // Every pay step takes 1000 from the company's balance with its pay password;
                // reaching 99 runs four of them, so callers fund 4000.
                Fitment.ok("account.kl?method=zhifu", "userId", Fitment.COMPANY, "zhifumima", Fitment.PAY_PWD,
                        "yygzId", id, "jine", "1000");
            } else if (s[1].equals("changeMark")) {
                Fitment.ok("gongzhang.kl?method=changeMark", "ddId", id, "mark", "5");
            } else if (s[1].equals("insertAlsd") || s[1].equals("insertAlnm")) {
                // Builds four groups, xuhao 1 to 4, named 第i组 and described 说明i, with a comma
                // before every entry but the first; the plumbing test waits for 说明4.
                StringBuilder sd = new StringBuilder();
                for (int i = 1; i <= 4; i++) {
                    sd.append(i == 1 ? "" : ",").append("{\"xuhao\":\"").append(i).append("\",\"name\":\"第").append(i)
                            .append("组\",\"miaoshu\":\"说明").append(i).append("\",\"image\":\"").append(Fitment.image()).append("\"}");
                }
                // Plumbing and 泥木 share the JSON shape {"alid": id, "sd": [...]} and differ only
                // in the parameter name they send it under.
                Fitment.ok("gongzhang.kl?method=" + s[1], s[1].equals("insertAlsd") ? "anlishuidian" : "anlinimu",
                        "{\"alid\":\"" + id + "\",\"sd\":[" + sd + "]}");
            } else if (s[1].startsWith("insertAl")) {
                // The remaining insertAl steps, insertAlyq and insertAljg, each send one flat
                // entry instead of a JSON list.
                Fitment.ok("gongzhang.kl?method=" + s[1], "alid", id, "name", "完工", "miaoshu", "已完工", "image", Fitment.image());
            } else {
                // Everything else in the table is a company confirmation, sent with just the order
                // id.
                Fitment.ok("zhuangxiugongsi.kl?method=" + s[1], "yygzid", id);
            }
        }
        return id;
    }

    /** The foreman order's timeline, once loaded. */
    static MyOrder_GongzhangActivity foremanTimeline(String yygzid) {
        // The timeline counts as loaded once the foreman's name text is non-empty.
        Intent in = new Intent(app(), MyOrder_GongzhangActivity.class).putExtra("yygzid", yygzid);
        MyOrder_GongzhangActivity a = Robolectric.buildActivity(MyOrder_GongzhangActivity.class, in).setup().get();
        TextView name = a.findViewById(R.id.MyOrder_Gongzhang_TextView_Name);
        Loopers.idleMainUntil(() -> name.getText().length() > 0, 10000, 100);
        return a;
    }

    static <T extends Activity> T open(Class<T> type, Intent in) {
        // Checks that the click started the expected screen before building it, so a wrong
        // navigation fails here with both class names shown.
        assertEquals(type.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(type, in).setup().get();
    }

    private static long available() {
        // Read under the store's lock like every other store read in these tests.
        synchronized (server.store()) {
            return server.store().account(Fitment.COMPANY).available;
        }
    }

    @Test
    public void theCompanyBooksAForeman() {
        FitmentZhuangxiufuwuActivity hub = orders(1, true);
        // Find opens the booking form, which is built from the intent it started.
        click(hub.findViewById(R.id.Fiment_Zjiamhxoifiwi_TextView_Find));
        YuyueGongzhangActivity a = open(YuyueGongzhangActivity.class, nextStarted());
        click(a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Time));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TextView time = a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Time);
        Loopers.idleMainUntil(() -> time.length() > 0, 5000);
        click(a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Fangwuhuxing));
        Intent pick = nextStarted();
        // Answers the house-type picker with result code 1, which is Activity.RESULT_FIRST_USER
        // rather than RESULT_OK, and 三室两厅 under "huxing".
        org.robolectric.Shadows.shadowOf(a).receiveResult(pick, 1, new Intent().putExtra("huxing", "三室两厅"));
        // A name unique to this run, used later to find the new order among the company's foreman
        // orders.
        String name = "工长" + Screens.newPhone();
        ((TextView) a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Zhuangxiufengge)).setText("北欧");
        ((TextView) a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Fangwuleixing)).setText("多层");
        ((TextView) a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Address)).setText("杭州市滨江区");
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_Name)).setText(name);
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_Phone)).setText("1381234");
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_Mianji)).setText("120");
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_DetailsAddress)).setText("3号楼");
        // The first submit uses the seven-digit phone 1381234, so the form must refuse it with a
        // format toast before a valid number is entered.
        click(a.findViewById(R.id.Xiangmuwaibao_YuyueGongzhang_TextView_Lijiyuye));
        assertEquals("请输入正确的手机格式", toast());
        ((EditText) a.findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_Phone)).setText("13812345678");
        // Clears Robolectric's recorded toasts so the second submit's outcome is not confused with
        // the first message.
        ShadowToast.reset();
        click(a.findViewById(R.id.Xiangmuwaibao_YuyueGongzhang_TextView_Lijiyuye));
        // A successful booking closes the form.
        Loopers.idleMainUntil(a::isFinishing, 10000, 100);
        synchronized (server.store()) {
            Orders.Order o = server.store().orders.ofOrderer(Fitment.COMPANY, Orders.FOREMAN, 1).stream()
                    .filter(x -> name.equals(x.f("name"))).findFirst().get();
            assertEquals("三室两厅", o.f("fangwu_huxing"));
            assertEquals("120", o.f("mianji"));
            // The time stored on the order must equal the text the picker put on screen; a new
            // booking starts at mark 0.
            assertEquals(time.getText().toString(), o.f("time"));
            assertEquals(0, o.mark);
        }
    }

    @Test
    public void theCompanyChoosesAForemanFromTheQuotes() {
        String id = Fitment.foremanOrder("工长报价" + Screens.newPhone());
        Fitment.foremanQuoted(id);
        FitmentZhuangxiufuwuActivity list = orders(1, true);
        // The row is found by order id, and the tap goes through the ListView so its item-click
        // listener runs.
        int at = row(list, R.id.Daifukuan2_Fragment_ListView, id);
        ListView lv = list.findViewById(R.id.Daifukuan2_Fragment_ListView);
        lv.performItemClick(rowView(list, R.id.Daifukuan2_Fragment_ListView, at), at, at);
        BaojiaZhongActivity a = open(BaojiaZhongActivity.class, nextStarted());
        // The right header switches the page to the foremen's quotes, which load asynchronously.
        click(a.findViewById(R.id.Baojiazhong_TextView_Right));
        Loopers.idleMainUntil(() -> {
            ListView q = a.findViewById(R.id.Sheji_BaojiaDetails_Fragment_ListView);
            return q != null && q.getAdapter() != null && q.getAdapter().getCount() > 0;
        }, 10000, 100);
        ListView quotes = a.findViewById(R.id.Sheji_BaojiaDetails_Fragment_ListView);
        View quote = quotes.getAdapter().getView(0, null, quotes);
        assertEquals("￥4000", text(quote, R.id.Shejishibaojia_Fragment_TextView_Money));

        quotes.performItemClick(quote, 0, 0);
        Gongzhang_Boajia_DetialsActivity detail = open(Gongzhang_Boajia_DetialsActivity.class, nextStarted());
        // The quote's detail page shows the first instalment as ￥1000 and lists exactly one item.
        assertEquals("￥1000", ((TextView) detail.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money1)).getText().toString());
        ListView items = detail.findViewById(R.id.Gongzhang_BaojiaDetails_listview);
        Loopers.idleMainUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1, 10000, 100);

        // Selection is clicked on the quote row built earlier; it must move the order to mark 3
        // with the foreman as provider.
        click(quote.findViewById(R.id.Shejishibaojia_Fragment_TextView_Xuanze));
        assertEquals("选择成功", toast());
        assertEquals(3, order(id).mark);
        assertEquals(Fitment.FOREMAN, order(id).provider);
    }

    @Test
    public void theCompanyPaysAForemansFirstInstalmentFromItsBalance() {
        Fitment.fund(server, 1000);
        // Mark 3 means the foreman is chosen and no instalment is paid yet; the 1000 funded covers
        // the one payment.
        String id = foremanAt("一期" + Screens.newPhone(), 3);
        MyOrder_GongzhangActivity a = foremanTimeline(id);
        assertEquals("￥1000", ((TextView) a.findViewById(R.id.MyOrder_Gongzhang_TextView_Money1)).getText().toString());

        click(a.findViewById(R.id.MyOrder_Gongzhang_Layout_Gongzhangbaojia));
        // The quotes page reached from the timeline lists exactly the one quote.
        GongzhangBaojiaActivity quotes = open(GongzhangBaojiaActivity.class, nextStarted());
        ListView ql = quotes.findViewById(R.id.Fiment_Shejishibaojia_NoChoise_ListView);
        Loopers.idleMainUntil(() -> ql.getAdapter() != null && ql.getAdapter().getCount() == 1, 10000, 100);

        long before = available();
        // Paying goes through four screens: the due page, its 立即支付 button, the method choice, and
        // the password page.
        click(a.findViewById(R.id.MyOrder_Gongzhang_Layout_Yiqikuan));
        TaocanOrder_MyProject_ZhifushoukuanActivity due = open(TaocanOrder_MyProject_ZhifushoukuanActivity.class, nextStarted());
        TextView pay = due.findViewById(R.id.TaocanOrder_MyProject_Zhifushoukuan_TextView_Time);
        assertEquals("立即支付", pay.getText().toString());
        click(pay);
        Yezhuxuqiu_ZhifuActivity choose = open(Yezhuxuqiu_ZhifuActivity.class, nextStarted());
        click(choose.findViewById(R.id.Yezhuxuqiu_Zhifu_TextView_Queren));
        Yezhuxuqiu_ZhifuOrderActivity p = open(Yezhuxuqiu_ZhifuOrderActivity.class, nextStarted());
        ((EditText) p.findViewById(R.id.Yezhuxuqiu_zhifuOrder_EditView_Pwd)).setText("000000");
        // The wrong password 000000 is tried first; the order must stay at mark 3.
        click(p.findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu));
        assertEquals("支付密码错误", toast());
        assertEquals(3, order(id).mark);

        ShadowToast.reset();
        ((EditText) p.findViewById(R.id.Yezhuxuqiu_zhifuOrder_EditView_Pwd)).setText(Fitment.PAY_PWD);
        click(p.findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu));
        // The correct password moves the order to mark 4 and takes exactly 1000 from the available
        // balance.
        assertEquals("支付成功", toast());
        assertEquals(4, order(id).mark);
        assertEquals(before - 1000, available());
    }

    @Test
    public void noInstalmentIsPaidWhenNoneIsDue() {
        // the server derives the instalment from the mark: a second payment at mark 4 is refused
        Fitment.fund(server, 1000);
        String id = foremanAt("二次支付" + Screens.newPhone(), 4);
        long before = available();
        // Called outside the UI to check the server's own rule: status "N", no mark change and no
        // money taken.
        assertEquals("N", Fitment.call("account.kl?method=zhifu", "userId", Fitment.COMPANY, "zhifumima", Fitment.PAY_PWD,
                "yygzId", id, "jine", "1000").get("status").getAsString());
        assertEquals(4, order(id).mark);
        assertEquals(before, available());
    }

    @Test
    public void theCompanyConfirmsTheForemansPlumbing() {
        Fitment.fund(server, 1000);
        // At mark 6 the foreman's plumbing groups are uploaded but not yet confirmed.
        String id = foremanAt("水电" + Screens.newPhone(), 6);
        MyOrder_GongzhangActivity a = foremanTimeline(id);
        click(a.findViewById(R.id.MyOrder_Gongzhang_Layout_Shuidianshigong));
        LookShuidianActivity s = open(LookShuidianActivity.class, nextStarted());
        TextView note = s.findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_4);
        // The page has loaded once the fourth group's note shows 说明4, the text foremanAt sent.
        Loopers.idleMainUntil(() -> note.getText().toString().equals("说明4"), 10000, 100);
        click(s.findViewById(R.id.LookShuidian_TextView_Queren));
        // Confirming in the dialog must close the page and move the order to 7, the mark that
        // querenwbgzshuidianshigong leads to in foremanAt's table.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding));
        Loopers.idleMainUntil(s::isFinishing, 10000, 100);
        assertEquals(7, order(id).mark);
    }

    @Test
    public void theCompanyViewsTheForemansProfile() {
        Fitment.fund(server, 1000);
        String id = foremanAt("工长资料" + Screens.newPhone(), 3);
        // Adds a foreman case in the 工业风 style, so the profile's case tab has a row to find.
        Fitment.ok("gongzhang.kl?method=insertGzal", "userid", Fitment.FOREMAN, "fengge", "工业风", "name", "王先生",
                "mianji", "77", "fangwuType", "平层", "shigongfangshi", "半包");
        MyOrder_GongzhangActivity a = foremanTimeline(id);
        click(a.findViewById(R.id.MyOrder_Gongzhang_Layout_Gongzhang));
        GongzhangActivity g = open(GongzhangActivity.class, nextStarted());
        // Both screens must show the same foreman name.
        assertEquals(text(a.getWindow().getDecorView(), R.id.MyOrder_Gongzhang_TextView_Name),
                text(g.getWindow().getDecorView(), R.id.Gongzhang_TextView_Name));
        click(g.findViewById(R.id.Gongzhang_TextView_Anli));
        Loopers.idleMainUntil(() -> {
            ListView cases = g.findViewById(R.id.Gongzhang_Anli_Fragment_ListView);
            return cases != null && cases.getAdapter() != null && cases.getAdapter().getCount() > 0;
        }, 10000, 100);
        ListView cases = g.findViewById(R.id.Gongzhang_Anli_Fragment_ListView);
        boolean shown = false;
        // Rows are searched by text anywhere in their view tree, so the check does not depend on
        // which view holds the style.
        for (int i = 0; i < cases.getAdapter().getCount(); i++) {
            View v = cases.getAdapter().getView(i, null, cases);
            shown |= contains(v, "工业风");
        }
        assertTrue(shown);
    }

    /**
     * Depth-first search: a TextView, and so an EditText too, matches by substring; other
     * non-group views never match.
     */
    private static boolean contains(View v, String s) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().contains(s);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theCompanyRatesAFinishedForemanAndAsksForMaintenance() {
        // Funding 4000 covers the four payments that foremanAt makes on its way to the finished
        // mark 99.
        Fitment.fund(server, 4000);
        String id = foremanAt("评价" + Screens.newPhone(), 99);
        FitmentZhuangxiufuwuActivity list = orders(3, true);
        // Finished orders sit under the DaiQueren tab of the hub's third page; the same row view v
        // serves both the rating and the maintenance taps.
        click(list.findViewById(R.id.Fitment_GongZhangFragemnt_Layout_DaiQueren));
        int at = row(list, R.id.Daiqueren2_Fragment_ListView, id);
        View v = rowView(list, R.id.Daiqueren2_Fragment_ListView, at);
        click(v.findViewById(R.id.Daipingjia2_Fragment_TextView_Pinjia));
        SeverFuwuActivity r = open(SeverFuwuActivity.class, nextStarted());
        ((RatingBar) r.findViewById(R.id.SeverFuwu_RatingBar_Zhuanye)).setRating(4.5f);
        ((RatingBar) r.findViewById(R.id.SeverFuwu_RatingBar_Goutong)).setRating(4f);
        ((RatingBar) r.findViewById(R.id.SeverFuwu_RatingBar_Fuwu)).setRating(5f);
        ((EditText) r.findViewById(R.id.SeverFuwu_EditText_Pinlun)).setText("水电做得细致");
        // The three ratings and the comment are submitted; success sets the order's pingjiaid on
        // the server.
        click(r.findViewById(R.id.SeverFuwu_TextView_Wancheng));
        assertEquals("评论成功", toast());
        assertFalse(order(id).pingjiaid.isEmpty());

        // Clears toasts so the maintenance toast below is read fresh.
        ShadowToast.reset();
        click(v.findViewById(R.id.Daipingjia2_Fragment_TextView_OrderWeibao));
        OrderShensuActivity w = open(OrderShensuActivity.class, nextStarted());
        assertEquals("申请维保", text(w.getWindow().getDecorView(), R.id.OrderShensu_TextView_Title));
        ((TextView) w.findViewById(R.id.OrderShensu_TextView_Yuanyin)).setText("施工质量问题");
        ((EditText) w.findViewById(R.id.OrderShensu_EditText_Name)).setText("李经理");
        ((EditText) w.findViewById(R.id.OrderShensu_EditText_Phone)).setText("13811112222");
        ((EditText) w.findViewById(R.id.OrderShensu_EditText_Detail)).setText("卫生间漏水");
        // Submitting fills in a reason, name, phone and detail first.
        click(w.findViewById(R.id.OrderShensu_TextView_Commit));
        assertEquals("提交成功", toast());
        synchronized (server.store()) {
            Orders.Order o = server.store().orders.get(id);
            // The order's weibaoid links to the stored request, whose receiver must be the
            // foreman.
            assertFalse(o.weibaoid.isEmpty());
            Extras.Complaint c = server.store().extras.complaints.stream().filter(x -> o.weibaoid.equals(x.weiBaoId)).findFirst().get();
            assertEquals("卫生间漏水", c.detail);
            assertEquals(Fitment.FOREMAN, c.receiver);
        }
    }

    @Test
    public void aComplaintNeedsAReasonAndMaintenanceAFinishedOrder() {
        // A complaint on an order in service
        Fitment.fund(server, 1000);
        String id = foremanAt("申诉" + Screens.newPhone(), 4);
        // The complaint page is built directly with the order's id and mark "4" instead of being
        // reached through the UI.
        Intent in = new Intent(app(), OrderShensuActivity.class).putExtra("Flag", "1").putExtra("dingDanId", id).putExtra("mark", "4");
        OrderShensuActivity a = Robolectric.buildActivity(OrderShensuActivity.class, in).setup().get();
        // Submitting with no reason is refused with the 请选择原因 toast before anything is sent.
        click(a.findViewById(R.id.OrderShensu_TextView_Commit));
        assertEquals("请选择原因", toast());
        ((TextView) a.findViewById(R.id.OrderShensu_TextView_Yuanyin)).setText("工期延误");
        ((EditText) a.findViewById(R.id.OrderShensu_EditText_Name)).setText("李经理");
        ((EditText) a.findViewById(R.id.OrderShensu_EditText_Phone)).setText("13811112222");
        ShadowToast.reset();
        click(a.findViewById(R.id.OrderShensu_TextView_Commit));
        assertEquals("提交成功", toast());
        synchronized (server.store()) {
            // The stored complaint is matched by order id and reason.
            assertTrue(server.store().extras.complaints.stream().anyMatch(c -> id.equals(c.ddId) && "工期延误".equals(c.miaoShu)));
        }
        // Maintenance on the same mark-4 order is refused with 订单状态不符; the rating test files it at
        // mark 99.
        assertEquals("订单状态不符", Fitment.call("user.kl?method=weiBao", "userId", Fitment.COMPANY, "ddId", id, "type", "3",
                "miaoShu", "漏水").get("message").getAsString());
    }

    @Test
    public void theCompanyRechoosesADesignerAmongAllQuotes() {
        String id = Fitment.designOrder("改选" + Screens.newPhone());
        // Two quotes on one order: designQuoted's from Fitment.DESIGNER and another designer's at
        // 1200. The company first picks Fitment.DESIGNER at 1000.
        Fitment.designQuoted(id);
        Store.User other = Designers.newDesigner(server.store());
        Fitment.ok("shejishi.kl?method=qiangdan", "shejiid", id, "userid", other.userid);
        Fitment.ok("shejishi.kl?method=insertSjBaojia", "shejiid", id, "userid", other.userid, "shejishoufei", "1200");
        Fitment.ok("zhuangxiugongsi.kl?method=xuanze", "shejiid", id, "shejishiid", Fitment.DESIGNER, "jiage", "1000");
        MyOrderActivity a = designTimeline(id);
        click(a.findViewById(R.id.MyOrder_Layout_OrderBaojia));
        Fitment_ShejishibaojiaNoChoiseActivity all = open(Fitment_ShejishibaojiaNoChoiseActivity.class, nextStarted());
        ListView lv = all.findViewById(R.id.Fiment_Shejishibaojia_NoChoise_ListView);
        // The quotes page must list both quotes, the chosen one included.
        assertEquals(2, lv.getAdapter().getCount());
        int at = -1;
        // Finds the other designer's quote by its 1200 fee.
        for (int i = 0; i < 2; i++) {
            if (contains(lv.getAdapter().getView(i, null, lv), "1200")) {
                at = i;
            }
        }
        // Tapping that quote re-chooses on its own and closes the page; the provider becomes the
        // other designer, and the mark stays 3.
        lv.performItemClick(lv.getAdapter().getView(at, null, lv), at, at);
        Loopers.idleMainUntil(all::isFinishing, 10000, 100);
        assertEquals(other.userid, order(id).provider);
        assertEquals(3, order(id).mark);
    }

    static MyOrderActivity designTimeline(String shejiid) {
        // The timeline is opened with mark "3" and counts as loaded once the order name appears.
        Intent in = new Intent(app(), MyOrderActivity.class).putExtra("shejiid", shejiid).putExtra("mark", "3");
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class, in).setup().get();
        TextView name = a.findViewById(R.id.Fitment_MyOrder_TextView_Name);
        Loopers.idleMainUntil(() -> name.getText().length() > 0, 10000, 100);
        return a;
    }

    @Test
    public void theCompanyViewsTheDesignersProfileAndAWork() {
        String img1 = Fitment.image(), img2 = Fitment.image();
        // The work is created with two image ids joined by ";", and its zpId is kept to check the
        // intent the list tap starts.
        String zpId = Fitment.ok("shejishi.kl?method=insertSjszp", "sjsId", Fitment.DESIGNER, "zpName", "湖畔别墅",
                "fengge", "新中式", "huxing", "四室两厅", "mianji", "180", "kongjian", "客厅", "miaoshu", "开阔通透",
                "images", img1 + ";" + img2).getAsJsonObject("data").get("zpId").getAsString();
        String id = Fitment.designOrder("设计师资料" + Screens.newPhone());
        Fitment.designQuoted(id);
        Fitment.ok("zhuangxiugongsi.kl?method=xuanze", "shejiid", id, "shejishiid", Fitment.DESIGNER, "jiage", "1000");
        MyOrderActivity a = designTimeline(id);
        click(a.findViewById(R.id.MyOrder_Layout_Shejishi));
        DesignerActivity d = open(DesignerActivity.class, nextStarted());
        // The 作品 tab loads the designer's works asynchronously, so the wait runs until the list
        // has at least one row.
        click(d.findViewById(R.id.Fitment_Designer_TextView_Zuopin));
        Loopers.idleMainUntil(() -> {
            ListView works = d.findViewById(R.id.Zuopin_Fragment_ListView);
            return works != null && works.getAdapter() != null && works.getAdapter().getCount() > 0;
        }, 10000, 100);
        ListView works = d.findViewById(R.id.Zuopin_Fragment_ListView);
        int at = -1;
        for (int i = 0; i < works.getAdapter().getCount(); i++) {
            if (contains(works.getAdapter().getView(i, null, works), "湖畔别墅")) {
                at = i;
            }
        }
        works.performItemClick(works.getAdapter().getView(at, null, works), at, at);
        // The work's detail page must receive the same zpId the server returned.
        Intent next = nextStarted();
        assertEquals(zpId, next.getStringExtra("zpId"));
        AnliDetailsActivity w = open(AnliDetailsActivity.class, next);
        ViewPager pager = w.findViewById(R.id.AnliDetails_ViewPage);
        Loopers.idleMainUntil(() -> pager.getAdapter() != null, 10000, 100);
        // For this work, with two images, the pager holds 3 pages.
        assertEquals(3, pager.getAdapter().getCount());
        View first = w.getWindow().getDecorView();
        Loopers.idleMainUntil(() -> first.findViewById(R.id.AnliDetails_TextView_Name) != null, 5000, 100);
        assertEquals("开阔通透", text(first, R.id.AnliDetails_TextView_Content));
        // Each detail label is shown with its Chinese prefix, and the area with ㎡ after it.
        assertEquals("使用空间:客厅", text(first, R.id.AnliDetails_TextView_Kongjian));
        assertEquals("参考面积:180㎡", text(first, R.id.AnliDetails_TextView_Mianji));
        assertEquals("装修户型:四室两厅", text(first, R.id.AnliDetails_TextView_Huxing));
        assertEquals("装修风格:新中式", text(first, R.id.AnliDetails_TextView_Zhuangxiufengge));
        // Moving to the last page (index 2 of 3) must make the page counter read 2/2.
        pager.setCurrentItem(2);
        assertEquals("2/2", text(first, R.id.AnliDetails_TextView_Bom));
    }
}
