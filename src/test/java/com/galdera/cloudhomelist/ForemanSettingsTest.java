/*
 * Robolectric tests that drive the foreman's home tabs and settings screens against an in-process
 * server, with the @Before method logging in as the foreman for each test. A typical test seeds
 * data through call(...) to the server's endpoints, opens an activity and clicks its views, and
 * polls the main looper until asynchronous loads show on screen. It then checks the UI text,
 * toasts and started intents, and the server store's state, always reading the store inside a
 * block synchronized on it. The helpers tab, page, row and complaint locate a home tab, a list
 * page, a row and a stored complaint record.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.ForemanOrderTest.call;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.tapSharePlatform;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.AboutUsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.ForBackActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.Gz_ProjectDetailsActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.MyActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.PersonActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.ProductActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.SysSetingActivity;
import com.galdera.cloudhomelist.overmanpackage.model.GzShensu;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Foreman;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import standin.Extras;

/** The foreman's 我的 tab, profile, appeals and maintenance, shop, and system settings. */
public class ForemanSettingsTest extends AppTest {

    /**
     * Runs before every test, so each screen opened below sees the foreman's session rather than
     * an anonymous one.
     */
    @Before
    public void loggedInForeman() {
        Foreman.login(app());
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView in v's hierarchy or the
     * cast or the getText call fails.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The home with the tab of that id shown. */
    private static MyActivity tab(int id) {
        // setup() takes MyActivity through create, start and resume, so its tab views exist and
        // can be clicked right away.
        MyActivity home = Robolectric.buildActivity(MyActivity.class).setup().get();
        click(home.findViewById(id));
        // The condition is already true, so this wait ends on its first check instead of polling
        // for loaded content; callers do their own waiting afterwards.
        Loopers.idleMainUntil(() -> true, 300, 100);
        return home;
    }

    @Test
    public void heSeesHisRatingsOnHisTabAndSharesTheApp() throws IOException {
        // The owner rates a finished project; the tab shows his averages
        String id = ForemanOrderTest.project("评分项目", 99);
        // The expected numbers are read back from the store's computed stats rather than taken as
        // the 5, 4 and 3 sent here, so the checks hold however many ratings the foreman already
        // had.
        call("user.kl", "insertPf", "userid", Foreman.OWNER, "ddid", id, "type", "3", "gongchengshiid", Foreman.FOREMAN,
                "zhuanye", "5", "goutong", "4", "fuwu", "3", "neirong", "做工细致");
        String[] averages = new String[3];
        synchronized (server.store()) {
            Map<String, String> stats = server.store().user(Foreman.FOREMAN).stats;
            averages = new String[]{stats.get("zhuanye"), stats.get("goutong"), stats.get("fuwu")};
        }
        MyActivity home = tab(R.id.activity_main_mine);
        // The name only appears once the profile response has been applied, so waiting on it means
        // the rating fields are filled before they are read.
        Loopers.idleMainUntil(() -> "张工长".equals(text(home.getWindow().getDecorView(), R.id.Mine_TextView_Name)), 10000, 100);
        View v = home.getWindow().getDecorView();
        assertEquals(averages[0], text(v, R.id.Mine_RatingBar_ZhuanyeFen));
        assertEquals(averages[1], text(v, R.id.Mine_RatingBar_GoutongFen));
        assertEquals(averages[2], text(v, R.id.Mine_RatingBar_FuwuFen));
        // The overall score is the plain mean of the three averages rounded half-up to one
        // decimal: 5, 4 and 3 give 4.0, shown as 综合评分:4.0分, while 5, 4 and 4 give 4.333…, shown as
        // 4.3.
        double mean = (Double.parseDouble(averages[0]) + Double.parseDouble(averages[1]) + Double.parseDouble(averages[2])) / 3;
        assertEquals("综合评分:" + new java.math.BigDecimal(mean).setScale(1, java.math.BigDecimal.ROUND_HALF_UP).doubleValue()
                + "分", text(v, R.id.Mine_TextView_Fudongjifen));
        // The delta of 0.5 lets the bar's rating differ from the professional-skill average by up
        // to half a star.
        assertEquals(Float.parseFloat(averages[0]), ((android.widget.RatingBar) v.findViewById(R.id.Mine_RatingBar_Zhuanye))
                .getRating(), 0.5f);

        click(v.findViewById(R.id.Y_House_Home_Img_Fenxiang));
        // Picks the first platform on the share panel; the toast confirms the share callback
        // reported success.
        tapSharePlatform(0);
        assertEquals("分享成功", toast());
    }

    @Test
    public void heEditsHisProfileAndAvatar() {
        MyActivity home = tab(R.id.activity_main_mine);
        click(home.findViewById(R.id.Mine_HeadImg));
        // nextStarted returns the intent the click asked to start, which Owner.open then launches
        // as a real activity.
        Intent next = nextStarted();
        assertEquals(PersonActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Owner.open(next);
        EditText zishu = a.findViewById(R.id.person_zishuet);
        // Waiting for the loaded name means the form holds the server's profile before any field
        // is changed.
        Loopers.idleMainUntil(() -> "张工长".equals(((EditText) a.findViewById(R.id.person_nameet)).getText().toString()),
                10000, 100);
        // The same button is clicked again after the edits to submit; this first click comes
        // before any field is touched.
        click(a.findViewById(R.id.person_center_edit));
        // The suffix, nanoTime modulo 1000 and so 0 to 999, makes the story differ between runs,
        // so a matching stored value comes from this save.
        String story = "水电泥木全包,十年经验" + System.nanoTime() % 1000;
        zishu.setText(story);
        ((EditText) a.findViewById(R.id.person_fuwuet)).setText("杭州市");
        click(a.findViewById(R.id.PersonCenter_img));
        Foreman.pickPhoto(a);
        // photoid is a private field of the activity, read by reflection and polled until the
        // picked photo has produced an id.
        Loopers.idleMainUntil(() -> !"".equals(org.robolectric.util.ReflectionHelpers.getField(a, "photoid")), 10000, 100);
        String photoid = org.robolectric.util.ReflectionHelpers.getField(a, "photoid");
        click(a.findViewById(R.id.person_center_edit));
        assertEquals("修改成功", toast());
        synchronized (server.store()) {
            Map<String, String> profile = server.store().user(Foreman.FOREMAN).profile;
            assertEquals(story, profile.get("zishu"));
            assertEquals(photoid, profile.get("photoid"));
            // The name was not touched, so it must survive the save unchanged.
            assertEquals("张工长", profile.get("name"));
        }
    }

    @Test
    public void aProfileWithoutItsServiceAreaIsNotSaved() {
        PersonActivity a = Robolectric.setupActivity(PersonActivity.class);
        EditText quyu = a.findViewById(R.id.person_fuwuet);
        // Editing starts only after the service area has loaded, so clearing it below really
        // empties a filled field.
        Loopers.idleMainUntil(() -> !quyu.getText().toString().isEmpty(), 10000, 100);
        click(a.findViewById(R.id.person_center_edit));
        quyu.setText("");
        click(a.findViewById(R.id.person_center_edit));
        assertEquals("请输入您的服务区域", toast());
        synchronized (server.store()) {
            // The rejected save must leave the stored service area non-empty.
            assertFalse(server.store().user(Foreman.FOREMAN).profile.get("quyu").isEmpty());
        }
    }

    @Test
    public void heEditsAQuoteTemplate() throws IOException {
        // Editing: the template he opens is the one that changes
        String mbid = call("gongzhang.kl", "insertGzmb", "muban", "{\"userid\":\"" + Foreman.FOREMAN + "\",\"name\":\"旧模板\","
                + "\"erji\":[{\"name\":\"地面\",\"sanji\":[{\"xiangmu\":\"铺地砖\",\"xiangqing\":\"800x800\","
                + "\"danjia\":\"60\",\"mianji\":\"1\"}]}]}").getAsJsonObject("data").get("mbid").getAsString();
        Activity list = Robolectric.setupActivity(com.galdera.cloudhomelist.overmanpackage.activity.MuBanActivity.class);
        ListView templates = list.findViewById(R.id.muban_lsitview);
        // A one-element array is used because the lambda cannot assign a local variable; -1 means
        // not found yet, and if the id appears twice the last match wins.
        int[] at = {-1};
        Loopers.idleMainUntil(() -> {
            for (int i = 0; templates.getAdapter() != null && i < templates.getAdapter().getCount(); i++) {
                if (mbid.equals(((com.galdera.cloudhomelist.overmanpackage.model.BaoJiaMuBan) templates.getAdapter()
                        .getItem(i)).getMbid())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }, 10000, 100);
        // The row view is built from the adapter because the list is not laid out on screen;
        // position and id are both passed as the found index.
        templates.performItemClick(templates.getAdapter().getView(at[0], null, templates), at[0], at[0]);
        Activity a = Owner.open(nextStarted());
        ListView rows = a.findViewById(R.id.xiugaimuban_listview);
        Loopers.idleMainUntil(() -> rows.getAdapter().getCount() == 1, 10000, 100);
        assertEquals("地面", text(rows.getAdapter().getView(0, null, rows), R.id.addmuban_listview_bigtitle));

        // The new group 墙面 is appended after 地面, so it becomes row 1 of the list.
        click(a.findViewById(R.id.xiugaimuban_add));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.muban_title)).setText("墙面");
        click(d.findViewById(R.id.muban_yes));
        click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.addmuban_listview_write));
        d = ShadowDialog.getLatestDialog();
        // The ids and values arrays pair up by index: item 刷乳胶漆, detail 两底一面, unit price 25, area
        // 1.
        int[] ids = {R.id.muban_project, R.id.muban_xiangjie, R.id.muban_danjia, R.id.muban_mianji};
        String[] values = {"刷乳胶漆", "两底一面", "25", "1"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) d.findViewById(ids[i])).setText(values[i]);
        }
        click(d.findViewById(R.id.muban_yes));
        // Confirming opens a name dialog prefilled with the template's current name, which is
        // checked and then replaced.
        click(a.findViewById(R.id.xiugaimuban_ok));
        d = ShadowDialog.getLatestDialog();
        EditText name = d.findViewById(R.id.muban_title);
        assertEquals("旧模板", name.getText().toString());
        name.setText("新模板");
        click(d.findViewById(R.id.muban_yes));
        assertEquals("修改模板成功", toast());
        assertTrue(a.isFinishing());
        String saved = call("gongzhang.kl", "queryGongZhangBaoJiaMb", "mbid", mbid).getAsJsonObject("data").toString();
        // The stored template must carry the new name, keep the original 铺地砖 row and add the new
        // one, showing that the opened template was changed in place.
        assertTrue(saved, saved.contains("新模板") && saved.contains("铺地砖") && saved.contains("刷乳胶漆"));
    }

    /** The list of a page of the 申诉 tab, once it holds a row whose getter gives that value. */
    private static ListView page(MyActivity home, int page, String ddId) {
        // Page 0 of the pager holds appeals and page 1 maintenance requests; getItem returns the
        // page's fragment, whose view holds the list.
        ViewPager vp = home.findViewById(R.id.vp);
        ListView list = ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.listview);
        Loopers.idleMainUntil(() -> row(list, ddId) >= 0, 10000, 100);
        return list;
    }

    /**
     * Returns the index of the first row whose getDdId equals ddId, or -1 if there is none or the
     * adapter is not set yet.
     */
    private static int row(ListView list, String ddId) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (ddId.equals(((GzShensu.DataEntity) list.getAdapter().getItem(i)).getDdId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches the stored complaints for ddId and throws an AssertionError naming it when absent;
     * callers hold the store's lock while calling this.
     */
    private static Extras.Complaint complaint(String ddId) {
        for (Extras.Complaint c : server.store().extras.complaints) {
            if (ddId.equals(c.ddId)) {
                return c;
            }
        }
        throw new AssertionError(ddId);
    }

    @Test
    public void heSeesAnAppealAndHandlesAMaintenanceRequest() throws IOException {
        // The owner appeals about a running project and asks for maintenance on a finished one
        String appealed = ForemanOrderTest.project("申诉项目", 4);
        call("user.kl", "shenSu", "userId", Foreman.OWNER, "ddId", appealed, "type", "3", "miaoShu", "工期延误",
                "detail", "一期付款后迟迟未开工", "tel", "13900000000", "name", "业主甲");
        String finished = ForemanOrderTest.project("维保项目", 99);
        call("user.kl", "weiBao", "userId", Foreman.OWNER, "ddId", finished, "type", "3", "miaoShu", "施工质量问题",
                "detail", "卫生间漏水", "tel", "13900000000", "name", "业主甲");

        MyActivity home = tab(R.id.activity_main_appeal);
        ListView appeals = page(home, 0, appealed);
        View appeal = appeals.getAdapter().getView(row(appeals, appealed), null, appeals);
        assertEquals("说明:一期付款后迟迟未开工", text(appeal, R.id.ss_detail));
        click(appeal.findViewById(R.id.ss_order));
        Intent detail = nextStarted();
        assertEquals(Gz_ProjectDetailsActivity.class.getName(), detail.getComponent().getClassName());
        Activity order = Owner.open(detail);
        Loopers.idleMainUntil(() -> "申诉项目".equals(text(order.getWindow().getDecorView(), R.id.show_detail_name)),
                10000, 100);

        // Switching to the maintenance tab first lets page 1's list be created and load before it
        // is read.
        click(home.findViewById(R.id.apealfragment_wb));
        ListView requests = page(home, 1, finished);
        View request = requests.getAdapter().getView(row(requests, finished), null, requests);
        assertEquals("等待处理", text(request, R.id.ss_state));
        click(request.findViewById(R.id.ss_handle));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Loopers.idleMainUntil(() -> {
            // The row index is looked up again on every poll, since reloading the list may change
            // positions.
            int at = row(requests, finished);
            return at >= 0 && "正在处理".equals(text(requests.getAdapter().getView(at, null, requests), R.id.ss_state));
        }, 10000, 100);
        synchronized (server.store()) {
            // The server records the request as being handled by setting mark to "1".
            assertEquals("1", complaint(finished).mark);
        }
    }

    @Test
    public void heOpensTheShopTabAndHisProducts() {
        // Neither has a server call; both show their empty page
        MyActivity home = tab(R.id.activity_main_shop);
        // The shop fragment is placed in the activity_main_ll container, which must be visible
        // once its tab is selected.
        assertTrue(home.findViewById(R.id.activity_main_ll).isShown());
        assertEquals(com.galdera.cloudhomelist.overmanpackage.bgfragment.ShopFragment.class,
                home.getSupportFragmentManager().findFragmentById(R.id.activity_main_ll).getClass());
        click(home.findViewById(R.id.activity_main_mine));
        // The mine fragment's views exist only after that tab has been shown, hence the wait
        // before looking up the product entry.
        Loopers.idleMainUntil(() -> home.findViewById(R.id.minefragment_product) != null, 10000, 100);
        click(home.findViewById(R.id.minefragment_product));
        Intent products = nextStarted();
        assertEquals(ProductActivity.class.getName(), products.getComponent().getClassName());
        // Opening the started activity checks that ProductActivity comes up without a server
        // response.
        Owner.open(products);
    }

    @Test
    public void heReadsAboutUsAndTheLegalStatement() throws IOException {
        SysSetingActivity a = Robolectric.setupActivity(SysSetingActivity.class);
        int[] rows = {R.id.Setting_Layout_AboutUs, R.id.Setting_Layout_Falvshengming};
        // pages pairs with rows by index: the expected title, then text that the loaded page must
        // contain.
        String[][] pages = {{"关于我们", "本平台是一个家装服务平台"}, {"法律声明", "服务条款"}};
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            Intent next = nextStarted();
            assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
            Activity about = Owner.open(next);
            assertEquals(pages[i][0], text(about.getWindow().getDecorView(), R.id.AboutUs_TextView_Title));
            // The web view's last loaded URL is fetched again here and its body searched for the
            // expected text.
            String url = shadowOf((WebView) about.findViewById(R.id.AboutUs_WebView)).getLastLoadedUrl();
            assertTrue(url, get(url).contains(pages[i][1]));
        }
    }

    @Test
    public void heSendsFeedback() {
        SysSetingActivity s = Robolectric.setupActivity(SysSetingActivity.class);
        click(s.findViewById(R.id.Setting_Layout_ForBack));
        Intent next = nextStarted();
        assertEquals(ForBackActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Owner.open(next);
        // Submitting with the field empty must be refused with a toast before any real feedback is
        // sent.
        click(a.findViewById(R.id.ForBack_TextView_Tijiao));
        assertEquals("反馈内容不能为空", toast());
        // The nanoTime suffix makes the words unique, so a match in the store comes from this
        // submission.
        String words = "希望增加材料清单导出" + System.nanoTime();
        ((EditText) a.findViewById(R.id.ForBack_TextView_Fankui)).setText(words);
        click(a.findViewById(R.id.ForBack_TextView_Tijiao));
        assertEquals("反馈成功", toast());
        assertTrue(a.isFinishing());
        synchronized (server.store()) {
            // Feedback entries are stored as maps; the match needs both the text under yiJian and
            // the foreman's id under userId.
            assertTrue(server.store().extras.feedback.stream()
                    .anyMatch(f -> words.equals(f.get("yiJian")) && Foreman.FOREMAN.equals(f.get("userId"))));
        }
    }

    @Test
    public void heClearsTheCacheAndSeesTheVersion() throws IOException {
        File cached = new File(app().getCacheDir(), "pictures.tmp");
        // Writes 2048 zero bytes into the cache directory so the cache is not empty; the expected
        // size is computed by the same utility the screen uses.
        Files.write(cached.toPath(), new byte[2048]);
        String size = com.galdera.cloudhomelist.utils.DataCleanManager.getTotalCacheSize(app());
        SysSetingActivity a = Robolectric.setupActivity(SysSetingActivity.class);
        View v = a.getWindow().getDecorView();
        assertEquals(size, text(v, R.id.Setting_TextView_huancun));
        assertEquals("当前版本:1.0", text(v, R.id.Setting_TextView_Genxin));
        click(a.findViewById(R.id.Setting_Layout_Huancun));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前缓存大小为" + size, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Confirming the clear dialog must delete the file written above, as well as show the
        // success toast.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("清除成功", toast());
        assertFalse(cached.exists());
    }
}
