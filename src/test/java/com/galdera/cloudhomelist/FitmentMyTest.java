/*
 * Robolectric tests that drive the fitment company's home screen and then check what reached the
 * test server, whose store is always read inside a synchronized block on it. The @Before method
 * logs in before every test. me() opens the 我的 tab and waits for the company summary. sentRow()
 * walks to the complaint or maintenance list the company sent and polls for one row by its detail
 * text. maintenanceRequest() files a request on an order pushed to mark 99. picture() runs the
 * gallery-then-crop flow on the profile page and returns the new upload id. Setup data is created
 * through Fitment.ok/call server calls, and the UI is then checked against it.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.FitmentOutsourceFollowTest.foremanAt;
import static com.galdera.cloudhomelist.FitmentOutsourceTest.text;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.tapSharePlatform;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.fitmentpackage.ui.FitmentPersonActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.ui.ShensuOrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.FitmentZhuangxiufuwuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_TaocanGuanliActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyMessageActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyZhanghuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.YejipaihangbangActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.SettingActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Fitment;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import standin.Extras;
import standin.Store;

/** The company's 我的 tab (share, profile, entry points) and what it sent: complaints and maintenance requests. */
public class FitmentMyTest extends AppTest {

    /**
     * JUnit runs this before every test, so each test's screens and server calls start from the
     * state Fitment.login leaves in the app.
     */
    @Before
    public void loggedIn() {
        Fitment.login(app());
    }

    /** Home → 我的, once the company's summary is loaded. */
    private static Y_Fitment_Home_Activity me() {
        // setupActivity creates, starts and resumes the home activity; Home_Layout_5 is the tab
        // that shows the 我的 page.
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        click(home.findViewById(R.id.Home_Layout_5));
        // The null check comes first because the name view is not in the hierarchy until the tab's
        // layout is inflated, and casting a missing view would throw; the wait ends only once the
        // view shows 云家装饰.
        Loopers.idleMainUntil(() -> home.findViewById(R.id.Y_FitMent_Home_TextView_Name) != null
                && "云家装饰".contentEquals(((TextView) home.findViewById(R.id.Y_FitMent_Home_TextView_Name)).getText()), 10000, 100);
        return home;
    }

    /** Home → 申诉维保 (→ 维保), then the page 我发出的…; the row whose detail is that text, or null once it is gone. */
    private static View sentRow(Y_Fitment_Home_Activity home, boolean maintenance, String detail, boolean present) {
        // Home_Layout_4 opens the 申诉维保 page; its header view must exist before either branch can
        // click inside it.
        click(home.findViewById(R.id.Home_Layout_4));
        Loopers.idleMainUntil(() -> home.findViewById(R.id.ShensuWeibaoFragment_TextView_Right) != null, 10000);
        if (maintenance) {
            // The maintenance list sits behind the right-hand header tab, so that tab's 我发出的维保
            // button only appears after this click.
            click(home.findViewById(R.id.ShensuWeibaoFragment_TextView_Right));
            Loopers.idleMainUntil(() -> home.findViewById(R.id.Weibao_Fragment_TextView_Wofachudeweibao) != null, 10000);
            click(home.findViewById(R.id.Weibao_Fragment_TextView_Wofachudeweibao));
        } else {
            click(home.findViewById(R.id.Shensu_Fragment_TextView_Wofachudeshensu));
        }
        // The two lists differ only in their view ids; complaint rows carry their detail in
        // Shensu_Woshoudaodeshensu_TextView_Beizhu.
        int listId = maintenance ? R.id.Weibao_Wofachudeweibao_Fragment_ListView : R.id.Shensu_Wofachudeshensu_Fragment_ListView;
        int detailId = maintenance ? R.id.Weibao_Wofachudeweibao_TextView_Beizhu : R.id.Shensu_Woshoudaodeshensu_TextView_Beizhu;
        // A one-element array lets the polling lambda hand the found row back, since a lambda
        // cannot assign to a local variable.
        View[] row = new View[1];
        Loopers.idleMainUntil(() -> {
            ListView list = home.findViewById(listId);
            // Reset on every poll, so a row found on an earlier pass does not survive a reload
            // that dropped it.
            row[0] = null;
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                // getView(i, null, list) builds a fresh view for each adapter item, so rows
                // scrolled off screen are matched too; if two rows share the detail, the last one
                // wins.
                View v = list.getAdapter().getView(i, null, list);
                if (text(v, detailId).equals(detail)) {
                    row[0] = v;
                }
            }
            // The wait ends only when the list has an adapter and the row's presence matches the
            // request; with present false it ends once the row is gone, and the method then
            // returns null.
            return list != null && list.getAdapter() != null && present == (row[0] != null);
        }, 10000, 100);
        return row[0];
    }

    /**
     * Returns the stored complaint whose weiBaoId matches; findFirst().get() throws
     * NoSuchElementException when there is none.
     */
    private static Extras.Complaint request(String weiBaoId) {
        synchronized (server.store()) {
            return server.store().extras.complaints.stream().filter(c -> weiBaoId.equals(c.weiBaoId)).findFirst().get();
        }
    }

    /** The company's maintenance request on a finished foreman order, as 申请维保 files it. */
    private static String[] maintenanceRequest(String detail) {
        // The 4000 covers the four 1000 payments that foremanAt makes on its way to mark 99, at
        // marks 4, 8, 11 and 14.
        Fitment.fund(server, 4000);
        String id = foremanAt("维保" + Screens.newPhone(), 99);
        // The request is filed straight through the server API rather than the UI. The returned
        // pair is the order id first and the weiBaoId read from data.weiBaoId second.
        String weiBaoId = Fitment.ok("user.kl?method=weiBao", "userId", Fitment.COMPANY, "ddId", id, "type", "3",
                "miaoShu", "施工质量问题", "detail", detail, "tel", "13811112222", "name", "李经理")
                .getAsJsonObject("data").get("weiBaoId").getAsString();
        return new String[]{id, weiBaoId};
    }

    @Test
    public void theCompanySharesTheApp() {
        Y_Fitment_Home_Activity home = me();
        // The share picture tttt.png must already be written, and non-empty, under
        // FileUtils.SDPATH by the time me() returns.
        assertTrue(new File(FileUtils.SDPATH, "tttt.png").length() > 0);
        click(home.findViewById(R.id.Y_House_Home_Img_Fenxiang));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks the platform at index 1 in the share sheet. The test then expects the success
        // toast and the sheet dismissed.
        tapSharePlatform(1);
        assertEquals("分享成功", toast());
        assertFalse(sheet.isShowing());
    }

    /** Taps a picture of the profile, picks one from the gallery, crops it, and waits for its upload's id. */
    private static String picture(FitmentPersonActivity a, int imageId, String field) {
        // The old id is kept so the wait below can tell a fresh upload from the value already in
        // the field.
        String before = ReflectionHelpers.getField(a, field);
        click(a.findViewById(imageId));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 相册
        // Answers the gallery request with a content URI made unique by System.nanoTime(), so
        // every pick is a different image.
        Intent pick = nextStarted();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/" + System.nanoTime())));
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result hands back a 200×200 bitmap under the "data" extra.
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload counts as finished once the field is non-empty and differs from its value
        // before the tap.
        Loopers.idleMainUntil(() -> {
            String now = ReflectionHelpers.getField(a, field);
            return !now.isEmpty() && !now.equals(before);
        }, 10000, 100);
        return ReflectionHelpers.getField(a, field);
    }

    @Test
    public void theCompanyEditsItsProfile() {
        // Seeds a licence and a head photo on the server first, so the test can later check that
        // the save keeps both.
        String licence = Fitment.image();
        Fitment.ok("zhuangxiugongsi.kl?method=zhuangxiugongsiXinxiXiugai", "userName", "13900000003",
                "yingyezhizaozm", licence, "photoid", Fitment.image());
        Y_Fitment_Home_Activity home = me();
        click(home.findViewById(R.id.Y_FitMent_Home_HeadImg));
        Intent in = nextStarted();
        assertEquals(FitmentPersonActivity.class.getName(), in.getComponent().getClassName());
        // The profile activity is built from the very intent the head image started, so it sees
        // the same extras.
        FitmentPersonActivity a = Robolectric.buildActivity(FitmentPersonActivity.class, in).setup().get();
        View v = a.getWindow().getDecorView();
        Loopers.idleMainUntil(() -> "云家装饰".equals(text(v, R.id.Fitment_person_TextView_Name)), 10000, 100);
        // Kept to prove the later save leaves the head photo alone while 其他 gets its own picture.
        String head = ReflectionHelpers.getField(a, "touxiang");
        assertFalse(head.isEmpty());

        // The same view toggles into edit mode, relabels itself 保存, and saves on the second click
        // below.
        click(a.findViewById(R.id.Fitment_person_TextView_Bianji));
        assertEquals("保存", text(v, R.id.Fitment_person_TextView_Bianji));
        // A QQ number of up to 8 digits that changes on every run, so a stale profile cannot pass
        // the check.
        String qq = String.valueOf(System.nanoTime() % 100000000);
        ((EditText) a.findViewById(R.id.Fitment_person_EditText_QQ)).setText(qq);
        ((EditText) a.findViewById(R.id.Fitment_person_EditText_Weixin)).setText("yunjia_zs");
        ((EditText) a.findViewById(R.id.Fitment_person_EditText_Gongsiweimo)).setText("80");
        ((EditText) a.findViewById(R.id.Fitment_person_EditText_Jianjie)).setText("整装套餐,十年口碑");
        // The counter counts the intro's characters: 整装套餐 (4) + the comma (1) + 十年口碑 (4) = 9 of
        // 200.
        assertEquals("9/200", text(v, R.id.Fitment_person_TextView_Jianjie_Number));
        // The field names are the activity's own, spelled as it stores them ("meimian" for 门面).
        String menmian = picture(a, R.id.Fitment_person_Img_Menmian, "meimian");
        String neibu = picture(a, R.id.Fitment_person_Img_Neibu, "neibu");
        String logo = picture(a, R.id.Fitment_person_Img_Logo, "logo");
        String qita = picture(a, R.id.Fitment_person_Img_Qita, "qita");
        // The second click on Bianji saves. The expected result is a toast, and the page
        // finishing.
        click(a.findViewById(R.id.Fitment_person_TextView_Bianji));
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());

        synchronized (server.store()) {
            Map<String, String> p = server.store().user(Fitment.COMPANY).profile;
            assertEquals(qq, p.get("qq"));
            assertEquals("yunjia_zs", p.get("weixin"));
            assertEquals("80", p.get("guimo"));
            assertEquals("整装套餐,十年口碑", p.get("jianjie"));
            assertEquals(menmian, p.get("menmian"));
            assertEquals(neibu, p.get("neibu"));
            assertEquals(logo, p.get("logo"));
            assertEquals(qita, p.get("imageid")); // 其他 keeps its own picture, not the head photo
            assertNotEquals(head, qita);
            // The head photo id must match the one read before editing.
            assertEquals(head, p.get("photoid"));
            assertEquals(licence, p.get("yingyezhizaozm")); // the licence is not blanked
        }
        assertNoUrlCarries("password");
    }

    @Test
    public void theCompanyReadsAComplaintItSent() {
        // The 1000 pays the single instalment that foremanAt makes at mark 4.
        Fitment.fund(server, 1000);
        String id = foremanAt("申诉" + Screens.newPhone(), 4);
        // Appending the order id makes the detail unique, so sentRow cannot match a complaint left
        // by another test.
        String detail = "工人未按时进场" + id;
        Fitment.ok("user.kl?method=shenSu", "userId", Fitment.COMPANY, "ddId", id, "type", "3", "miaoShu", "工期延误",
                "detail", detail, "tel", "13811112222", "name", "李经理", "imageIds", Fitment.image());
        // The home screen is opened without me() because the sent list does not wait for the
        // summary.
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        View row = sentRow(home, false, detail, true);
        assertEquals("工期延误", text(row, R.id.Shensu_Woshoudaodeshensu_TextView_Yuanyin));
        assertEquals("李经理", text(row, R.id.Shensu_Woshoudaodeshensu_TextView_Name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.Shensu_Woshoudaodeshensu_Layout).getVisibility()); // its one picture
        // 查看订单 must pass the order's id under the "id" extra.
        click(row.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_ChakanOrder));
        Intent in = nextStarted();
        assertEquals(id, in.getStringExtra("id"));
        ShensuOrderDetailsActivity order = Robolectric.buildActivity(ShensuOrderDetailsActivity.class, in).setup().get();
        View v = order.getWindow().getDecorView();
        // The order page has loaded once its name carries the 申诉 prefix that this test gave to
        // foremanAt.
        Loopers.idleMainUntil(() -> text(v, R.id.CommitOrder_Details_TextView_Name).startsWith("申诉"), 10000, 100);
        assertEquals("平层", text(v, R.id.CommitOrder_Details_TextView_Fangwuleixing));
    }

    @Test
    public void theCompanyCancelsAMaintenanceRequestItSent() {
        String detail = "卫生间漏水" + Screens.newPhone();
        String[] ids = maintenanceRequest(detail);
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        View row = sentRow(home, true, detail, true);
        // A newly filed request shows 等待处理 and offers a cancel button.
        assertEquals("等待处理", text(row, R.id.Weibao_Wofachudeweibao_TextView_State));
        click(row.findViewById(R.id.Weibao_Wofachudeweibao_TextView_Quxiaoweibao));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认取消该维保订单！", text(dialog.getWindow().getDecorView(), R.id.Yezhuxuqiu_Dialog_TextView_Content2));
        click(dialog.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding)); // 是
        // The cancel is judged done on the server once the stored request's mark reads "3"; only
        // then is the dialog expected to close.
        Loopers.idleMainUntil(() -> "3".equals(request(ids[1]).mark), 10000, 100);
        Loopers.idleMainUntil(() -> !dialog.isShowing(), 10000, 100);
        // After closing, the list must no longer build any row with this detail.
        ListView list = home.findViewById(R.id.Weibao_Wofachudeweibao_Fragment_ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertNotEquals(detail, text(list.getAdapter().getView(i, null, list), R.id.Weibao_Wofachudeweibao_TextView_Beizhu));
        }
        synchronized (server.store()) {
            assertEquals("", server.store().orders.get(ids[0]).weibaoid); // the order may ask for maintenance again
        }
    }

    @Test
    public void aMaintenanceRequestTheForemanFinishedCannotBeCancelled() {
        // 处理完成 shows no cancel, and the server refuses one
        String detail = "门锁坏了" + Screens.newPhone();
        String weiBaoId = maintenanceRequest(detail)[1];
        // The foreman's two updates, mark "0" then "1", move the request to the state the row
        // shows as 处理完成.
        Fitment.ok("user.kl?method=updateWeiBao", "weibaoid", weiBaoId, "mark", "0", "userid", Fitment.FOREMAN);
        Fitment.ok("user.kl?method=updateWeiBao", "weibaoid", weiBaoId, "mark", "1", "userid", Fitment.FOREMAN);
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        View row = sentRow(home, true, detail, true);
        assertEquals("处理完成", text(row, R.id.Weibao_Wofachudeweibao_TextView_State));
        assertEquals(View.GONE, row.findViewById(R.id.Weibao_Wofachudeweibao_TextView_Quxiaoweibao).getVisibility());
        // The company's own cancel call, mark "2", is refused with 维保状态不符, and the stored record
        // is checked afterwards as well.
        assertEquals("维保状态不符", Fitment.call("user.kl?method=updateWeiBao", "weibaoid", weiBaoId, "mark", "2",
                "userid", Fitment.COMPANY).get("message").getAsString());
        assertEquals("2", request(weiBaoId).mark);
    }

    @Test
    public void theCompanyOpensTheSubPagesOfMe() {
        Y_Fitment_Home_Activity home = me();
        // All four status entries open the same screen and differ only in the int saved under
        // "FitmentZhuangxiufuwu"; it is 1 to 4 in array order, so 服务中 at index 1 stores 2.
        int[] entries = {R.id.Y_FitMent_Home_My_Fragment_Layout_Shenhezhong, R.id.Y_FitMent_Home_My_Fragment_Layout_Fuwuzhong,
                R.id.Y_FitMent_Home_My_Fragment_Layout_Yiwancheng, R.id.Y_FitMent_Home_My_Fragment_Layout_Yiguanbi};
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            assertEquals(FitmentZhuangxiufuwuActivity.class.getName(), nextStarted().getComponent().getClassName());
            // The stored value is read right after each click, so each entry must write its own
            // number before the next tap.
            assertEquals(i + 1, SharedUtil.getInt(app(), "FitmentZhuangxiufuwu"));
        }
        // These entries pair by index with screens; 项目外包 also opens FitmentZhuangxiufuwuActivity.
        int[] others = {R.id.Y_FitMent_Home_My_Fragment_Layout_Taotanguanli, R.id.Y_FitMent_Home_My_Fragment_Layout_Xiangmuwaibao,
                R.id.Y_FitMent_Home_My_Fragment_Layout_Wodezhanghu, R.id.Y_FitMent_Home_My_Fragment_Layout_Wodexiaoxi,
                R.id.Y_FitMent_Home_My_Fragment_Layout_Xitongshezhi, R.id.Y_FitMent_Home_My_Fragment_Layout_Yejipaihangbang};
        Class<?>[] screens = {Fitment_TaocanGuanliActivity.class, FitmentZhuangxiufuwuActivity.class, MyZhanghuActivity.class,
                MyMessageActivity.class, SettingActivity.class, YejipaihangbangActivity.class};
        for (int i = 0; i < others.length; i++) {
            click(home.findViewById(others[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
