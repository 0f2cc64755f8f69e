/*
 * Tests the foreman's stage uploads on a project and the showcase cases he builds, with
 * Robolectric screens running against the in-process server. Projects come from
 * ForemanOrderTest.project at a chosen mark. stage opens the project detail screen, waits until
 * its Mark field shows that mark, taps a stage row and returns the screen it launched. Flows
 * across several screens are chained by hand: each started intent is opened with Owner.open, and
 * once that screen finishes, answer hands its result back to the screen that started it.
 * Server-side effects are then checked with ForemanOrderTest.call.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.ForemanOrderTest.call;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.overmanpackage.activity.AddAnLiActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.AddOrderActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.AnLiActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.Gz_ProjectDetailsActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.ProjectDetailActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.ShuiDianActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.ShuiDianInfoActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.YouQiInfoActivity;
import com.galdera.cloudhomelist.overmanpackage.model.GzAnliLookMessage;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Foreman;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/** The foreman's stage uploads on a project and his showcase cases. */
public class ForemanCaseTest extends AppTest {
    /**
     * NOTES and GRIDS run in parallel: index i pairs the description field of upload group i with
     * its photo grid. fillGroups relies on both having four entries.
     */
    private static final int[] NOTES = {R.id.shuidian_miaoshu1, R.id.shuidian_miaoshu2, R.id.shuidian_miaoshu3,
            R.id.shuidian_miaoshu4};
    private static final int[] GRIDS = {R.id.shuidian_grid1, R.id.shuidian_grid2, R.id.shuidian_grid3,
            R.id.shuidian_grid4};

    @Before
    public void loggedInForeman() {
        Foreman.login(app());
    }

    /** The project's detail screen once it shows the mark; a tap on one stage row; the screen that opens. */
    private static Activity stage(String id, String mark, int row) throws IOException {
        // Gives the detail screen the row that queryMyProject returns, so its extras match what
        // the project list hands on.
        ProjectDetailActivity a = Robolectric.buildActivity(ProjectDetailActivity.class,
                new Intent(app(), ProjectDetailActivity.class).putExtra("data", ForemanOrderTest.row("queryMyProject", id)))
                .setup().get();
        // Polls the screen's "Mark" field until it equals the expected mark string, so the stage
        // tap is handled at the project's current stage.
        Loopers.idleMainUntil(() -> mark.equals(ReflectionHelpers.getField(a, "Mark")), 10000, 100);
        click(a.findViewById(row));
        // Opens the screen that the tap launched from its captured intent.
        return Owner.open(nextStarted());
    }

    /**
     * Gives group i the note notes[i] and one photo. notes must have at least four values, or the
     * loop throws ArrayIndexOutOfBoundsException.
     */
    private static void fillGroups(Activity a, String... notes) {
        for (int i = 0; i < 4; i++) {
            ((EditText) a.findViewById(NOTES[i])).setText(notes[i]);
            Foreman.addPhoto(a, GRIDS[i]);
        }
    }

    @Test
    public void heUploadsThePlumbingPhotosOfAProject() throws IOException {
        // At mark 5, service has started but nothing is uploaded; in the fixture, step 6 is the
        // plumbing upload.
        String id = ForemanOrderTest.project("水电上传", 5);
        Activity a = stage(id, "5", R.id.projectdetail_shuidianinformation);
        assertEquals(ShuiDianActivity.class, a.getClass());
        fillGroups(a, "开槽完成", "改了厨房水位", "PPR水管", "4平方电线");
        click(a.findViewById(R.id.shuidian_commit));
        assertEquals("上传成功", toast());
        assertTrue(a.isFinishing());
        synchronized (server.store()) {
            // The upload moves the order from mark 5 to 6, the same mark the fixture reaches with
            // insertAlsd.
            assertEquals(6, ForemanOrderTest.order(id).mark);
        }
        JsonObject groups = call("gongzhang.kl", "queryAlsd", "alId", id);
        // Four groups were stored, one for each note.
        assertEquals(4, groups.getAsJsonArray("data").size());
        // Index 2 is the third note. Its imageList has one entry because fillGroups adds one photo
        // per grid.
        assertEquals("PPR水管", groups.getAsJsonArray("data").get(2).getAsJsonObject().get("miaoshu").getAsString());
        assertEquals(1, groups.getAsJsonArray("data").get(2).getAsJsonObject().getAsJsonArray("imageList").size());
    }

    @Test
    public void anUploadLackingAGroupsPhotoOrOutOfTurnIsRefused() throws IOException {
        // The project is also at mark 5, but the row tapped is the woodwork stage, which the
        // fixture reaches only at mark 9.
        String id = ForemanOrderTest.project("泥木抢先", 5);
        Activity a = stage(id, "5", R.id.projectdetail_nimuformation);
        // With nothing filled in, the screen's own check refuses the first group that has no
        // photo.
        click(a.findViewById(R.id.shuidian_commit));
        assertEquals("请上传吊顶图片", toast());
        fillGroups(a, "吊顶", "柜子", "闭水试验", "铺砖");
        click(a.findViewById(R.id.shuidian_commit));
        assertEquals("订单状态不符", toast()); // 泥木 waits for 水电 and the second instalment
        // On refusal the screen stays open and the store's mark stays at 5.
        assertFalse(a.isFinishing());
        synchronized (server.store()) {
            assertEquals(5, ForemanOrderTest.order(id).mark);
        }
    }

    @Test
    public void heCreatesACaseFromItsOrderInfoAndThenItsPaintingPhotos() throws IOException {
        AnLiActivity cases = Robolectric.setupActivity(AnLiActivity.class);
        // Starts from the case list's add button, so the new case screen is opened the way the app
        // opens it.
        click(cases.findViewById(R.id.anliactivity_add));
        AddAnLiActivity a = Owner.open(nextStarted());
        click(a.findViewById(R.id.addanli_dingdaninformation));
        Intent form = nextStarted();
        AddOrderActivity f = Owner.open(form);

        click(f.findViewById(R.id.AddOrder_Layout_Fengge));
        Intent styles = nextStarted();
        Activity style = Owner.open(styles);
        GridView grid = style.findViewById(R.id.gv_yixiang_style);
        Loopers.idleMainUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 5, 10000, 100);
        // Clicks position 5 of the style grid; the wait above needs more than five items so that
        // position 5 exists.
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5); // 北欧
        // Delivers the picker's result to the form so it shows the chosen style.
        answer(f, styles, style);
        click(f.findViewById(R.id.AddOrder_Layout_Leixing));
        Intent types = nextStarted();
        Activity type = Owner.open(types);
        // One button picks the house type directly; no list has to load first.
        click(type.findViewById(R.id.btn_ruan_zhuang_design)); // 多层
        answer(f, types, type);
        click(f.findViewById(R.id.AddOrder_Layout_Huxing));
        Intent layouts = nextStarted();
        Activity layout = Owner.open(layouts);
        ListView rows = layout.findViewById(R.id.HUxing_ListView);
        // Waits for more than five layout rows before clicking position 5.
        Loopers.idleMainUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 5, 10000, 100);
        rows.performItemClick(rows.getAdapter().getView(5, null, rows), 5, 5); // 三室两厅
        answer(f, layouts, layout);
        click(f.findViewById(R.id.AddOrder_Layout_Address));
        Intent maps = nextStarted();
        Activity map = Owner.open(maps);
        ((EditText) map.findViewById(R.id.et_address)).setText("杭州市滨江区江南大道");
        click(map.findViewById(R.id.btn_sure));
        answer(f, maps, map);
        int[] fields = {R.id.AddOrder_EditText_Name, R.id.AddOrder_EditText_Phone, R.id.AddOrder_EditText_Mianji,
                R.id.AddOrder_EditText_DetailsAddress, R.id.AddOrder_EditText_Beizhu};
        String[] values = {"王女士", "13700001111", "142", "3幢1201", "复式改造"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) f.findViewById(fields[i])).setText(values[i]);
        }
        click(f.findViewById(R.id.AddOrder_TextView_Save));
        // Waits for the form to finish after saving, which signals the server accepted it.
        Loopers.idleMainUntil(f::isFinishing, 10000, 100);
        // Hands the form's result to the case screen, which then holds the new case id in its "id"
        // field.
        answer(a, form, f);
        String alid = ReflectionHelpers.getField(a, "id");
        JsonObject c = call("gongzhang.kl", "queryAlById", "alid", alid).getAsJsonObject("data");
        assertEquals("北欧", c.get("fengge").getAsString());
        assertEquals("多层", c.get("fangwuType").getAsString());
        assertEquals("三室两厅", c.get("fangwuHuxing").getAsString());
        assertEquals("杭州市滨江区江南大道", c.get("dizhi").getAsString());
        assertEquals("142", c.get("mianji").getAsString());
        // The saved case belongs to the logged-in foreman.
        assertEquals(Foreman.FOREMAN, c.get("userid").getAsString());

        click(a.findViewById(R.id.addanli_youqiinformation));
        Intent upload = nextStarted();
        Activity y = Owner.open(upload);
        ((EditText) y.findViewById(R.id.youqi_upload_miaoshu)).setText("乳胶漆两遍");
        // Adds two photos to the same grid; imageList must hold both.
        Foreman.addPhoto(y, R.id.youqi_upload_grid);
        Foreman.addPhoto(y, R.id.youqi_upload_grid);
        click(y.findViewById(R.id.youqi_upload_commit));
        assertEquals("上传成功", toast());
        answer(a, upload, y);
        click(a.findViewById(R.id.addanli_youqiinformation)); // the row now shows what was uploaded
        // Once paint photos exist, the row opens the read-only YouQiInfoActivity.
        assertEquals(YouQiInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject paint = call("gongzhang.kl", "queryAlyq", "alId", alid).getAsJsonObject("data");
        assertEquals("乳胶漆两遍", paint.get("miaoshu").getAsString());
        assertEquals(2, paint.getAsJsonArray("imageList").size());
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void answer(Activity to, Intent request, Activity from) {
        // Asserting finishing first catches a screen that did not close. receiveResult then
        // delivers its result code and intent to the starting screen.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aCaseNeedsItsOrderInfoFirstAndEveryFieldTheFormChecks() {
        AddAnLiActivity a = Robolectric.setupActivity(AddAnLiActivity.class);
        // Stage uploads are refused until the case has an order.
        click(a.findViewById(R.id.addanli_shuidianinformation));
        assertEquals("请先创建订单", toast());
        AddOrderActivity f = Robolectric.setupActivity(AddOrderActivity.class);
        // An empty form is refused at the style check first. After style and name are filled, it
        // stops at the phone check, so checks stop at the first missing field.
        click(f.findViewById(R.id.AddOrder_TextView_Save));
        assertEquals("请选择装修风格", toast());
        ((TextView) f.findViewById(R.id.AddOrder_TextView_Fenge)).setText("北欧");
        ((EditText) f.findViewById(R.id.AddOrder_EditText_Name)).setText("王女士");
        click(f.findViewById(R.id.AddOrder_TextView_Save));
        assertEquals("请输入联系电话", toast());
        assertFalse(f.isFinishing());
    }

    @Test
    public void heViewsAFinishedCase() throws IOException {
        // Builds a case directly through the server and keeps its alid.
        String alid = call("gongzhang.kl", "insertGzal", "userid", Foreman.FOREMAN, "fengge", "日式", "name", "李先生",
                "mobile", "13600002222", "mianji", "75", "fangwuType", "平层", "fangwuHuxing", "两室一厅",
                "dizhi", "杭州市拱墅区", "xiangxidizhi", "5号", "longitude", "", "latitude", "", "beizhu", "",
                "shigongfangshi", "").getAsJsonObject("data").get("alid").getAsString();
        // Builds four plumbing groups as JSON text. Only i = 1 has no leading comma, which gives
        // {..1},{..2},{..3},{..4}, and each group gets its own uploaded photo.
        StringBuilder sd = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            sd.append(i == 1 ? "" : ",").append("{\"xuhao\":\"").append(i).append("\",\"name\":\"组").append(i)
                    .append("\",\"miaoshu\":\"案例说明").append(i).append("\",\"image\":\"")
                    .append(ForemanOrderTest.image()).append("\"}");
        }
        call("gongzhang.kl", "insertAlsd", "anlishuidian", "{\"alid\":\"" + alid + "\",\"sd\":[" + sd + "]}");

        AnLiActivity cases = Robolectric.setupActivity(AnLiActivity.class);
        ListView list = cases.findViewById(R.id.anliactivity_listview);
        // A one-element array lets the lambda record the position it found; the wait ends once row
        // returns 0 or more.
        int[] at = {-1};
        Loopers.idleMainUntil(() -> (at[0] = row(list, alid)) >= 0, 10000, 100);
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        Activity finished = Owner.open(nextStarted());
        click(finished.findViewById(R.id.anlifinish_dingdaninformation));
        Intent info = nextStarted();
        assertEquals(Gz_ProjectDetailsActivity.class.getName(), info.getComponent().getClassName());
        Activity order = Owner.open(info);
        TextView name = order.findViewById(R.id.show_detail_name);
        // The order details load asynchronously; polling the name field waits for them.
        Loopers.idleMainUntil(() -> "李先生".equals(name.getText().toString()), 10000, 100);
        assertEquals("两室一厅", ((TextView) order.findViewById(R.id.OrderInfo_TextView_Huxing)).getText().toString());
        click(finished.findViewById(R.id.anlifinish_shuidianinformation));
        Intent photos = nextStarted();
        assertEquals(ShuiDianInfoActivity.class.getName(), photos.getComponent().getClassName());
        TextView kaigong = Owner.open(photos).findViewById(R.id.shuidian_kaigong);
        // The first group's note must reach the kaigong field.
        Loopers.idleMainUntil(() -> "案例说明1".equals(kaigong.getText().toString()), 10000, 100);
    }

    /**
     * Returns the position of the case with alid, or -1 when the adapter is null or lacks it. Each
     * item is cast to GzAnliLookMessage.DataEntity, so an item of another type throws
     * ClassCastException.
     */
    private static int row(ListView list, String alid) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (alid.equals(((GzAnliLookMessage.DataEntity) list.getAdapter().getItem(i)).getAlid())) {
                return i;
            }
        }
        return -1;
    }
}
