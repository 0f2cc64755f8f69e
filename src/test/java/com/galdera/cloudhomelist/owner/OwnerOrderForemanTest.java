/*
 * Tests the owner's foreman orders against the in-process server store. booking() moves an order
 * forward on the foreman's side with direct server calls, so each test starts at the stage it
 * needs. The tests then open FitServiceAy, tap group 0 of a list with the shared tapChild helper
 * and follow the screens from there. Marks, provider and balance are read from the store under its
 * lock.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.owner.OwnerOrderDesignTest.tapChild;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Foreman;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiGongZhangAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_gongzhang;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ShuiDianBuildDetailAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaojiaGongzhangListModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** The owner's foreman orders: quotes and choice, following the order, confirming a stage. */
public class OwnerOrderForemanTest extends AppTest {
    /**
     * The seed foreman's quote: a total of 1000 split into four instalments, 300 + 300 + 300 + 100
     * = 1000, with one room entry. The first 300 is both the amount the pay screen shows and the
     * amount booking() pays.
     */
    private static final String QUOTE = "{\"userid\":\"" + Foreman.FOREMAN + "\",\"huxing\":\"3室2厅\",\"jiage\":\"1000\","
            + "\"yiqi\":\"300\",\"erqi\":\"300\",\"sanqi\":\"300\",\"siqi\":\"100\",\"yiji\":[{\"name\":\"客厅\","
            + "\"mianji\":\"20\",\"heji\":\"1000\",\"erji\":[]}]}";
    private Store store;
    private Store.User owner;

    @Before
    public void setUp() {
        store = server.store();
        owner = Owner.loggedIn(store);
    }

    /** The owner's foreman booking, grabbed and quoted by the seed foreman; moved on to mark 4 or 6 if asked. */
    private String booking(int mark) {
        // Inserts the owner's booking and keeps the returned yygzid, by which every later call
        // refers to it.
        String id = Owner.call("user.kl", "insertYygz", "userid", owner.userid, "time", "2026-06-01", "name", "业主",
                "mobile", owner.username, "mianji", "96", "fangwu_type", "平层", "fangwu_huxing", "三室两厅",
                "fengge", "现代简约", "dizhi", "杭州市西湖区", "xiangxidizhi", "文三路1号", "beizhu", "尽快",
                "longitude", "120.16", "latitude", "30.27").getAsJsonObject("data").get("yygzid").getAsString();
        Company.ok("gongzhang?insertJd", "userid", Foreman.FOREMAN, "yygzid", id);
        Company.ok("gongzhang?insertGzbj", "yygzid", id, "baojia", QUOTE);
        // Only the thresholds 4 and 6 are checked, so any mark below 4 leaves just the grabbed and
        // quoted order. At 4 or above, the foreman is chosen at 1000 and the first 300 is paid
        // through the Alipay endpoint wrapped in Company.paid.
        if (mark >= 4) {
            Company.ok("zhuangxiugongsi?xuanzeGz", "yygzid", id, "gongzhangid", Foreman.FOREMAN, "jiage", "1000");
            Company.paid(server, () -> Company.ok("zhifubao/gongzhangZhifu.jsp", "userId", owner.userid,
                    "yygzId", id, "jine", "300"));
        }
        // At 6 or above, the foreman sets mark 5 and uploads the water-and-power stage, which
        // leaves the order at mark 6.
        if (mark >= 6) {
            Company.ok("gongzhang?changeMark", "ddId", id, "mark", "5");
            StringBuilder sd = new StringBuilder();
            for (int i = 1; i <= 4; i++) {
                // Builds four comma-separated groups with no comma before the first. Group 1, for
                // example, has xuhao "1", name 组1 and description 说明1, which the stage screen
                // shows first.
                sd.append(i == 1 ? "" : ",").append("{\"xuhao\":\"").append(i).append("\",\"name\":\"组").append(i)
                        .append("\",\"miaoshu\":\"说明").append(i).append("\",\"image\":\"").append(Company.image())
                        .append("\"}");
            }
            Company.ok("gongzhang?insertAlsd", "anlishuidian", "{\"alid\":\"" + id + "\",\"sd\":[" + sd + "]}");
        }
        return id;
    }

    private int mark(String id) {
        synchronized (store) {
            return store.orders.get(id).mark;
        }
    }

    @Test
    public void choosesAQuotedForemanAndPaysTheFirstInstalment() {
        // A booking at 2 is just grabbed and quoted. The balance of exactly 300 covers the first
        // instalment and leaves 0.
        String id = booking(2);
        Company.payPassword(owner.userid, "666666");
        Company.recharge(server, owner.userid, 300);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class).setup().get();
        tapChild(fit, R.id.lv_wait_service, 0, 0);
        OrderDetailAy_gongzhang detail = Owner.open(nextStarted());
        click(detail.findViewById(R.id.rb_baojia_xinxi));
        Loopers.idleMainUntil(() -> detail.findViewById(R.id.lv_baojia) != null, 10000, 100);
        ListView quotes = detail.findViewById(R.id.lv_baojia);
        int at = Company.row(quotes, (BaojiaGongzhangListModel.DataBean q) -> Foreman.FOREMAN.equals(q.getUserid()));
        click(Company.rowView(quotes, at).findViewById(R.id.btn_choose_person));
        PayAy pay = Owner.open(nextStarted());
        assertEquals("￥300", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        Owner.fill(pay, R.id.et_pay_pwd, "666666");
        click(pay.findViewById(R.id.btn_sure_pay));
        assertEquals("支付成功", toast());
        Loopers.idleMainUntil(pay::isFinishing, 10000, 100);
        synchronized (store) {
            // Payment moves the order to mark 4 and records the seed foreman as provider.
            assertEquals(4, store.orders.get(id).mark);
            assertEquals(Foreman.FOREMAN, store.orders.get(id).provider);
            assertEquals(0, store.account(owner.userid).available);
        }
    }

    @Test
    public void followsAForemanOrderAndConfirmsTheWaterAndPowerStage() {
        String id = booking(6);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class,
                new Intent().putExtra("servicing", "servicing")).setup().get();
        tapChild(fit, R.id.lv_servicing, 0, 0);
        MyOrderDetaiGongZhangAy page = Owner.open(nextStarted());
        click(page.findViewById(R.id.rl_shuidian_shigong));
        ShuiDianBuildDetailAy stage = Owner.open(nextStarted());
        TextView note = stage.findViewById(R.id.shuidian_kaigong);
        // Waits for the first group's description before checking the image grid.
        Loopers.idleMainUntil(() -> "说明1".equals(note.getText().toString()), 10000, 100);
        assertEquals(1, ((GridView) stage.findViewById(R.id.shuidianinfo_gaizaogridview)).getAdapter().getCount());
        click(stage.findViewById(R.id.btn_start_service));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // The result dialog replaces the confirmation, so the test polls the latest dialog until
        // its text reads 确认成功.
        Loopers.idleMainUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_shang) != null
                && "确认成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_shang)).getText()
                .toString()), 10000, 100);
        // Confirming the stage moves the order from mark 6 to 7.
        assertEquals(7, mark(id));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick(); // 确认支付: back to the order
        Loopers.idleMainUntil(stage::isFinishing, 10000, 100);
    }

    @Test
    public void thePaidSecondInstalmentShowsAsDone() {
        // At mark 8 the 二期款 row reads 已完成, as the third and fourth do at 11 and 14
        String id = booking(6);
        // Confirms the stage and pays the second 300 on the server, so the order reaches mark 8
        // without the UI.
        Company.ok("zhuangxiugongsi?querenwbgzshuidianshigong", "yygzid", id);
        Company.paid(server, () -> Company.ok("zhifubao/gongzhangZhifu.jsp", "userId", owner.userid,
                "yygzId", id, "jine", "300"));
        assertEquals(8, mark(id));
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class,
                new Intent().putExtra("servicing", "servicing")).setup().get();
        tapChild(fit, R.id.lv_servicing, 0, 0);
        MyOrderDetaiGongZhangAy page = Owner.open(nextStarted());
        assertEquals("已完成", ((TextView) page.findViewById(R.id.tv_order_state5)).getText().toString());
    }

    @Test
    public void theStartedServiceShowsOnceTheForemanBegins() {
        String id = booking(4);
        FitServiceAy fit = Robolectric.buildActivity(FitServiceAy.class,
                new Intent().putExtra("servicing", "servicing")).setup().get();
        tapChild(fit, R.id.lv_servicing, 0, 0);
        // Keeps the controller so the page can be reloaded after the foreman changes the mark
        // while it is open.
        ActivityController<MyOrderDetaiGongZhangAy> page = Robolectric.buildActivity(MyOrderDetaiGongZhangAy.class, nextStarted()).setup();
        Company.ok("gongzhang?changeMark", "ddId", id, "mark", "5");
        // Reloads the page once the mark reads 5. The started-service icon must then no longer use
        // the lc_kaishi_fuwu_false image.
        OwnerInspectionTest.refreshed(page, 5);
        assertNotEquals(R.mipmap.lc_kaishi_fuwu_false,
                shadowOf(page.get().findViewById(R.id.iv_image3).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aStageCannotBeConfirmedBeforeTheForemanUploadedIt() {
        String id = booking(4);
        // At mark 4 no stage has been uploaded, so the confirm call answers status "N" and the
        // mark stays at 4.
        assertEquals("N", Company.call("zhuangxiugongsi?querenwbgzshuidianshigong", "yygzid", id)
                .get("status").getAsString());
        assertEquals(4, mark(id));
    }
}
