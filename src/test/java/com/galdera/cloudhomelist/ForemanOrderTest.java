/*
 * Covers the foreman's order screens and holds the fixtures that the other foreman tests import.
 * call builds a GET url for a server method, URL-encodes each value, and fails unless the reply's
 * status is "Y". ownersOrder and project chain such calls to create an owner's order and push it
 * through grabbing, quoting, selection, instalment payments, uploads and confirmations up to a
 * chosen mark, with billing on only during that run. row and image supply a list row model and an
 * uploaded photo id, the inputs screens expect. Tests then drive the home, quote, service and
 * detail screens and check lists or the store.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galdera.cloudhomelist.overmanpackage.activity.BaoJiaActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.FuWuActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.MyActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.OrderInfo2Actvity;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import standin.Orders;

/** The foreman's orders: grabbing, quoting, his projects and their stages. */
public class ForemanOrderTest extends AppTest {
    /**
     * The foreman's user id, imported by the other foreman tests; OWNER is the user who places the
     * orders.
     */
    static final String FOREMAN = "100005";
    static final String OWNER = "100001";

    /** The state the foreman's login leaves. */
    @Before
    public void loggedInForeman() {
        // Must match the other classes' setup, since the helpers here act for this same foreman.
        SharedUtil.putString(app(), "userid", FOREMAN);
        SharedUtil.putString(app(), "userName", "13900000004");
        SharedUtil.putString(app(), "userPwd", "123456");
    }

    /** A server method called as a client calls it; its reply. */
    static JsonObject call(String servlet, String method, String... keysAndValues) throws IOException {
        // Keys are appended as they are; only values are URL-encoded as UTF-8. keysAndValues must
        // alternate key and value, or the last i + 1 is out of range.
        StringBuilder url = new StringBuilder("http://203.0.113.10/yunjiahui-server/" + servlet + "?method=" + method);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            url.append('&').append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8.name()));
        }
        JsonObject reply = JsonParser.parseString(get(url.toString())).getAsJsonObject();
        // On failure, the message is the whole reply. Tests that expect a refusal therefore call
        // get directly.
        assertEquals(reply.toString(), "Y", reply.get("status").getAsString());
        return reply;
    }

    /** An owner's new foreman order (user.kl insertYygz); its yygzid. */
    static String ownersOrder(String name) throws IOException {
        // Returns the new order's yygzid from the reply's data. The fixed layout 三室两厅 is what
        // gives the quote screen 3 bedroom rows and 2 living-room rows.
        return call("user.kl", "insertYygz", "userid", OWNER, "time", "2026-06-01", "name", name,
                "mobile", "13900000000", "mianji", "96", "fangwu_type", "平层", "fangwu_huxing", "三室两厅",
                "fengge", "现代简约", "dizhi", "杭州市西湖区", "xiangxidizhi", "文三路1号", "beizhu", "尽快",
                "longitude", "120.16", "latitude", "30.27").getAsJsonObject("data").get("yygzid").getAsString();
    }

    /**
     * A quote totalling 1000, split 100/200/300/400, with one room holding one item of 50 × 20 =
     * 1000. The owner's-tab test expects this 1000 on the quoted row.
     */
    static final String QUOTE = "{\"userid\":\"" + FOREMAN + "\",\"huxing\":\"3室2厅1厨1卫\",\"jiage\":\"1000\","
            + "\"yiqi\":\"100\",\"erqi\":\"200\",\"sanqi\":\"300\",\"siqi\":\"400\",\"yiji\":[{\"name\":\"客厅1\","
            + "\"mianji\":\"20\",\"heji\":\"1000\",\"erji\":[{\"name\":\"地面\",\"mianji\":\"20\",\"heji\":\"1000\","
            + "\"sanji\":[{\"xiangmu\":\"铺地砖\",\"xiangqing\":\"人工\",\"danjia\":\"50\",\"mianji\":\"20\",\"heji\":\"1000\"}]}]}]}";

    /** An owner's order taken by the foreman through the servers' own methods up to {@code mark} (3.5). */
    static String project(String name, int mark) throws IOException {
        // Grabbing, quoting and the owner's selection at 1000 run for any mark, before the staged
        // steps below.
        String id = ownersOrder(name);
        call("gongzhang.kl", "insertJd", "userid", FOREMAN, "yygzid", id);
        call("gongzhang.kl", "insertGzbj", "yygzid", id, "baojia", QUOTE);
        call("zhuangxiugongsi.kl", "xuanzeGz", "yygzid", id, "gongzhangid", FOREMAN, "jiage", "1000");
        // Each step is {mark it reaches, servlet, method}; for the .jsp payment rows the third
        // field is the amount paid. Steps run in order while their mark is at most mark, so
        // project(name, 7) runs steps 4 to 7 and stops at 8.
        String[][] steps = {
                {"4", "zhifubao/gongzhangZhifu.jsp", "100"}, {"5", "gongzhang.kl", "changeMark"},
                {"6", "gongzhang.kl", "insertAlsd"}, {"7", "zhuangxiugongsi.kl", "querenwbgzshuidianshigong"},
                {"8", "zhifubao/gongzhangZhifu.jsp", "200"}, {"9", "gongzhang.kl", "insertAlnm"},
                {"10", "zhuangxiugongsi.kl", "querenwbgznimushigong"}, {"11", "zhifubao/gongzhangZhifu.jsp", "300"},
                {"12", "gongzhang.kl", "insertAlyq"}, {"13", "zhuangxiugongsi.kl", "querenwbgzyouqishigong"},
                {"14", "zhifubao/gongzhangZhifu.jsp", "400"}, {"98", "gongzhang.kl", "insertAljg"},
                {"99", "zhuangxiugongsi.kl", "querenwbgzdingdanwancheng"}};
        // Billing on lets the payment pages succeed. The finally block switches it off even if a
        // step's call fails.
        server.setBilling((what, user, amount) -> true);
        try {
            for (String[] s : steps) {
                if (Integer.parseInt(s[0]) > mark) {
                    break;
                }
                if (s[1].endsWith(".jsp")) {
                    // Payment rows call the page with an empty method, the owner as payer and s[2]
                    // as the amount.
                    call(s[1], "", "userId", OWNER, "yygzId", id, "jine", s[2]);
                } else if ("changeMark".equals(s[2])) {
                    // changeMark sets mark 5 explicitly.
                    call(s[1], s[2], "ddId", id, "mark", "5");
                } else if ("insertAlsd".equals(s[2]) || "insertAlnm".equals(s[2])) {
                    // The plumbing and woodwork uploads send four groups. Each group's name is the
                    // first two characters of its note, via append(CharSequence, start, end).
                    StringBuilder sd = new StringBuilder();
                    String[] notes = {"开工说明", "改造说明", "水管说明", "电线说明"};
                    for (int i = 0; i < 4; i++) {
                        sd.append(i == 0 ? "" : ",").append("{\"xuhao\":\"").append(i + 1).append("\",\"name\":\"")
                                .append(notes[i], 0, 2).append("\",\"miaoshu\":\"").append(notes[i])
                                .append("\",\"image\":\"").append(image()).append("\"}");
                    }
                    // Only the parameter name differs (anlishuidian or anlinimu); the JSON has the
                    // same shape, with alid set to the order id.
                    call(s[1], s[2], "insertAlsd".equals(s[2]) ? "anlishuidian" : "anlinimu",
                            "{\"alid\":\"" + id + "\",\"sd\":[" + sd + "]}");
                } else if (s[2].startsWith("insertAl")) {
                    // The painting and completion uploads send a single name, note and photo.
                    call(s[1], s[2], "alid", id, "name", "完工", "miaoshu", "已完工", "image", image());
                } else {
                    // Confirmation steps take only the order's yygzid.
                    call(s[1], s[2], "yygzid", id);
                }
            }
        } finally {
            server.setBilling((what, user, amount) -> false);
        }
        return id;
    }

    /** A photo uploaded as the app uploads one (image.kl upload, Base64 JPEG); its id. */
    static String image() throws IOException {
        // Compresses a blank 8 × 8 bitmap to JPEG at quality 100, Base64-encodes it with
        // java.util.Base64, sends it as "input" and returns the imageid.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, jpeg);
        return call("image.kl", "upload", "input", java.util.Base64.getEncoder().encodeToString(jpeg.toByteArray()))
                .getAsJsonObject("data").get("imageid").getAsString();
    }

    /**
     * Returns the order from the store's map, which is null for an unknown id; callers hold the
     * store's lock.
     */
    static Orders.Order order(String id) {
        return server.store().orders.get(id);
    }

    /** A row of one of his lists as the list screens give it on. */
    static GZResultMessage row(String method, String id) throws IOException {
        // Sends both the "userid" and "userId" spellings with status "1", parses the reply into
        // GZMessageDataList and returns the row whose yygzid matches. If none matches, it fails
        // with a message naming the method.
        JsonObject reply = call("gongzhang.kl", method, "userid", FOREMAN, "userId", FOREMAN, "status", "1");
        for (GZResultMessage m : new Gson().fromJson(reply, GZMessageDataList.class).getData()) {
            if (id.equals(m.getYygzid())) {
                return m;
            }
        }
        throw new AssertionError(id + " not in " + method);
    }

    @Test
    public void heGrabsAnOpenOrderFromTheHome() throws IOException {
        String id = ownersOrder("抢单业主");
        MyActivity home = Robolectric.buildActivity(MyActivity.class).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp);
        // Takes page 0's list through the pager adapter's fragment; that fragment's view must
        // already exist after setup.
        ListView list = (ListView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.listview);
        Loopers.idleMainUntil(() -> position(list, id) >= 0, 10000, 100);
        // position is computed again here rather than reused, since the adapter may have been
        // replaced since the wait.
        android.view.View rowView = list.getAdapter().getView(position(list, id), null, list);
        click(rowView.findViewById(R.id.daidingdan_btn_shengyu_btn));
        // The dialog's OK confirms the grab.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Intent detail = nextStarted();
        assertEquals(OrderInfo2Actvity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets mark extra "0", while the store records mark 1 and the order
        // leaves the open list.
        assertEquals("0", detail.getStringExtra("mark"));
        assertEquals(-1, position(list, id));
        synchronized (server.store()) {
            assertEquals(1, order(id).mark);
            // The grab also leaves a quote entry for the foreman in the store.
            assertTrue(server.store().orders.quote(order(id), FOREMAN) != null);
        }
    }

    /**
     * Works like indexOf but casts items to GZResultMessage, so it serves only lists of that
     * model.
     */
    private static int position(ListView list, String id) {
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (id.equals(((GZResultMessage) list.getAdapter().getItem(i)).getYygzid())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void heQuotesTheRoomsAndInstalmentsHeEnters() throws IOException {
        // From a row of his grabbed, unquoted orders
        String id = ownersOrder("报价业主");
        call("gongzhang.kl", "insertJd", "userid", FOREMAN, "yygzid", id);
        // row("weibaojia", id) supplies the grabbed, unquoted row the list would pass on.
        BaoJiaActivity a = Robolectric.buildActivity(BaoJiaActivity.class,
                new Intent(app(), BaoJiaActivity.class).putExtra("data", row("weibaojia", id))).setup().get();
        ListView bedrooms = (ListView) a.findViewById(R.id.baojia_wushi_listview);
        ListView living = (ListView) a.findViewById(R.id.baojia_keting_listview);
        assertEquals(3, bedrooms.getAdapter().getCount()); // the order's 三室两厅
        assertEquals(2, living.getAdapter().getCount());
        // The picker sets 2 bedrooms, 1 living room and 1 bathroom; the kitchen count is not set
        // and comes out as 0.
        click(a.findViewById(R.id.baojia_ll));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_shi)).setValue(2);
        ((NumberPicker) picker.findViewById(R.id.np_ting)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.np_wei)).setValue(1);
        click(picker.findViewById(R.id.baojia_yes));
        assertEquals("2室1厅0厨1卫", ((TextView) a.findViewById(R.id.baojia_style)).getText().toString());
        assertEquals(2, bedrooms.getAdapter().getCount());
        assertEquals(1, living.getAdapter().getCount());
        assertEquals(0, ((ListView) a.findViewById(R.id.baojia_chufang_listview)).getAdapter().getCount());

        // Fills bedroom row 1 with 120 × 15 = 1800 and living row 0 with 30 × 40 = 1200, so the
        // total shows 3000.
        item(bedrooms, 1, "地面", "铺木地板", "含踢脚线", "120", "15");
        item(living, 0, "墙面", "刷乳胶漆", "两遍", "30", "40");
        assertEquals("合计:￥3000", ((TextView) a.findViewById(R.id.baojia_totalmoney)).getText().toString());
        int[] parts = {R.id.baojia_yiqi, R.id.baojia_erqi, R.id.baojia_sanqi, R.id.baojia_siqi};
        // 900 + 900 + 900 + 300 = 3000 matches the total, so the quote is accepted.
        String[] amounts = {"900", "900", "900", "300"};
        for (int i = 0; i < 4; i++) {
            ((EditText) a.findViewById(parts[i])).setText(amounts[i]);
        }
        click(a.findViewById(R.id.baojia_btn));
        assertEquals("报价成功", toast());
        assertTrue(a.isFinishing());
        synchronized (server.store()) {
            Orders.Quote q = server.store().orders.quote(order(id), FOREMAN);
            assertEquals("3000", q.a("jiage"));
            assertEquals("2室1厅0厨1卫", q.a("huxing"));
            assertEquals("300", q.a("siqi"));
            // The stored tree lists 卧室2 first with heji 1800, then 客厅1.
            List<?> yiji = (List<?>) q.tree;
            assertEquals("卧室2", ((Map<?, ?>) yiji.get(0)).get("name"));
            assertEquals("1800", ((Map<?, ?>) yiji.get(0)).get("heji"));
            assertEquals("客厅1", ((Map<?, ?>) yiji.get(1)).get("name"));
        }
    }

    /**
     * Opens a room's item dialog by clicking its row and fills sub-area, item, detail, unit price
     * and area in that order; fields must hold five values.
     */
    private static void item(ListView rooms, int position, String... fields) {
        rooms.performItemClick(rooms.getAdapter().getView(position, null, rooms), position, position);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.baojia_item_erji, R.id.muban_project, R.id.muban_xiangjie, R.id.muban_danjia, R.id.muban_mianji};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) d.findViewById(ids[i])).setText(fields[i]);
        }
        click(d.findViewById(R.id.muban_yes));
    }

    @Test
    public void aQuoteWhoseInstalmentsMissTheTotalIsRefused() throws IOException {
        String id = ownersOrder("分期不符");
        call("gongzhang.kl", "insertJd", "userid", FOREMAN, "yygzid", id);
        BaoJiaActivity a = Robolectric.buildActivity(BaoJiaActivity.class,
                new Intent(app(), BaoJiaActivity.class).putExtra("data", row("weibaojia", id))).setup().get();
        ListView other = (ListView) a.findViewById(R.id.baojia_other_listview);
        // Confirming the item dialog empty is refused with the fill-in-everything toast.
        other.performItemClick(other.getAdapter().getView(0, null, other), 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.muban_yes));
        assertEquals("请填写完整", toast());
        // 100 × 10 = 1000, while the instalments below add up to 4 × 200 = 800, so the mismatch
        // refusal follows.
        item(other, 0, "顶面", "吊顶", "石膏板", "100", "10");
        for (int part : new int[]{R.id.baojia_yiqi, R.id.baojia_erqi, R.id.baojia_sanqi, R.id.baojia_siqi}) {
            ((EditText) a.findViewById(part)).setText("200");
        }
        click(a.findViewById(R.id.baojia_btn));
        assertEquals("分期金额之和须等于合计", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void heStartsServiceOnceTheFirstInstalmentIsPaid() throws IOException {
        // Mark 4 means the first instalment has been paid.
        String id = project("开始服务", 4);
        FuWuActivity a = Robolectric.buildActivity(FuWuActivity.class, new Intent(app(), FuWuActivity.class)
                .putExtra("mark", "4").putExtra("data", row("queryMyProject", id))).setup().get();
        click(a.findViewById(R.id.fuwu_btn));
        // After confirmation, the wait checks that the store's mark reaches 5.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fuwu_yes));
        Loopers.idleMainUntil(() -> {
            synchronized (server.store()) {
                return order(id).mark == 5;
            }
        }, 10000, 100);
        ShadowToast.reset();
    }

    @Test
    public void heListsUnfinishedAndFinishedProjectsInEitherOrder() throws IOException {
        // One project stays at mark 4 (unfinished) and one goes to mark 99 (finished).
        String running = project("进行中项目", 4);
        String done = project("已完工项目", 99);
        ActivityController<MyActivity> c = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity home = c.get();
        click(home.findViewById(R.id.activity_main_project));
        Loopers.idleMainUntil(() -> home.findViewById(R.id.project_listview) != null, 10000, 100);
        ListView list = (ListView) home.findViewById(R.id.project_listview);
        // By default the list shows the unfinished project at position 0 and leaves out the
        // finished one.
        Loopers.idleMainUntil(() -> position(list, running) == 0, 10000, 100);
        assertEquals(-1, position(list, done));
        android.widget.Spinner spinner = (android.widget.Spinner) home.findViewById(R.id.project_wancheng);
        // Spinner index 1 switches the list to finished projects.
        spinner.setSelection(1);
        Loopers.idleMainUntil(() -> position(list, done) >= 0, 10000, 100);
        // the time order keeps to the finished projects
        click(home.findViewById(R.id.project_time));
        Loopers.idleMainUntil(() -> position(list, done) >= 0 && position(list, running) == -1, 10000, 100);
        // back from another screen, the list reloads with the filter still shown
        ListAdapter before = list.getAdapter();
        // Runs the activity through pause, stop, restart and resume, then waits for a new adapter
        // object and checks that the finished filter still holds.
        c.pause().stop().restart().start().resume();
        Loopers.idleMainUntil(() -> list.getAdapter() != before, 10000, 100);
        assertEquals(-1, position(list, running));
    }

    @Test
    public void heScrollsDownToHisOlderProjects() throws IOException {
        // Eleven projects exist; the first page holds ten, so the oldest is not in it.
        String oldest = project("第一个项目", 4);
        for (int i = 0; i < 10; i++) {
            project("项目" + i, 4);
        }
        MyActivity home = Robolectric.buildActivity(MyActivity.class).setup().get();
        click(home.findViewById(R.id.activity_main_project));
        Loopers.idleMainUntil(() -> home.findViewById(R.id.project_listview) != null, 10000, 100);
        ListView list = (ListView) home.findViewById(R.id.project_listview);
        Loopers.idleMainUntil(() -> list.getAdapter() != null && list.getCount() == 10, 10000, 100);
        assertEquals(-1, position(list, oldest)); // the newest ten come first
        list.setSelection(9);
        Loopers.idleMainUntil(() -> list.getLastVisiblePosition() == 9, 10000, 100);
        // Reads AbsListView's private scroll listener and tells it the scroll went idle at the
        // last row, which loads the next page; the oldest project then appears at position 10.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Loopers.idleMainUntil(() -> position(list, oldest) == 10, 10000, 100);
    }

    @Test
    public void heFollowsAProjectAndViewsItsPlumbingPhotos() throws IOException {
        // At mark 7, the plumbing upload has been made and confirmed.
        String id = project("水电照片", 7);
        com.galdera.cloudhomelist.overmanpackage.activity.ProjectDetailActivity a = Robolectric.buildActivity(
                com.galdera.cloudhomelist.overmanpackage.activity.ProjectDetailActivity.class,
                new Intent(app(), com.galdera.cloudhomelist.overmanpackage.activity.ProjectDetailActivity.class)
                        .putExtra("data", row("queryMyProject", id))).setup().get();
        Loopers.idleMainUntil(() -> "7".equals(org.robolectric.util.ReflectionHelpers.getField(a, "Mark")), 10000, 100);
        click(a.findViewById(R.id.projectdetail_shuidianinformation));
        Intent photos = nextStarted();
        assertEquals(com.galdera.cloudhomelist.overmanpackage.activity.ShuiDianInfoActivity.class.getName(),
                photos.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(
                com.galdera.cloudhomelist.overmanpackage.activity.ShuiDianInfoActivity.class, photos).setup().get();
        TextView kaigong = (TextView) info.findViewById(R.id.shuidian_kaigong);
        // Shows the first group's note, which project() stored as "开工说明".
        Loopers.idleMainUntil(() -> "开工说明".equals(kaigong.getText().toString()), 10000, 100);
    }

    @Test
    public void heFollowsHisUnquotedQuotedAndClosedOrdersOnTheOwnersTab() throws IOException {
        // Creates three orders, one for each owner-tab state: grabbed, quoted, and closed through
        // cancelYuYue with type 3.
        String grabbed = ownersOrder("未报价");
        call("gongzhang.kl", "insertJd", "userid", FOREMAN, "yygzid", grabbed);
        String quoted = ownersOrder("已报价");
        call("gongzhang.kl", "insertJd", "userid", FOREMAN, "yygzid", quoted);
        call("gongzhang.kl", "insertGzbj", "yygzid", quoted, "baojia", QUOTE);
        String closed = ownersOrder("已关闭");
        call("gongzhang.kl", "insertJd", "userid", FOREMAN, "yygzid", closed);
        call("user.kl", "cancelYuYue", "ddId", closed, "type", "3");

        MyActivity home = Robolectric.buildActivity(MyActivity.class).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp);
        String[] ids = {grabbed, quoted, closed};
        // Page p shows ids[p - 1]; each page must list its own order and neither of the other two.
        for (int page = 1; page <= 3; page++) {
            pager.setCurrentItem(page);
            // The condition is already true, so this only idles the main looper before the page's
            // view is read.
            Loopers.idleMainUntil(() -> true, 1000, 100);
            ListView list = (ListView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page)
                    .getView().findViewById(R.id.listview);
            String id = ids[page - 1];
            Loopers.idleMainUntil(() -> indexOf(list, id) >= 0, 10000, 100);
            for (String other : ids) {
                assertEquals(other.equals(id), indexOf(list, other) >= 0);
            }
            if (page == 2) {
                android.view.View row = list.getAdapter().getView(indexOf(list, id), null, list);
                // The quoted row shows 1000, the jiage in QUOTE.
                assertEquals("报价：¥1000", ((TextView) row.findViewById(R.id.show_daidingdan_price)).getText().toString());
            }
        }
    }

    /** The row of the order in a list of any of his row models, or -1. */
    private static int indexOf(ListView list, String id) {
        // Reads "yygzid" by reflection so it works with any row model that has that field; a null
        // adapter gives -1.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (id.equals(org.robolectric.util.ReflectionHelpers.getField(list.getAdapter().getItem(i), "yygzid"))) {
                return i;
            }
        }
        return -1;
    }
}
