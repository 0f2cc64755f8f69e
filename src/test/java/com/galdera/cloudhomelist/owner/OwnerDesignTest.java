/*
 * Covers the owner's home page and design services against the in-process server: tab and service
 * navigation, filtering designer works by style, booking a designer from the list, reading a
 * designer's log, and submitting design orders both as a logged-in owner and as a guest who logs
 * in midway. Works and logs are seeded for the fixed DESIGNER with direct server calls; screens
 * are then built directly or followed through the intents they start. Submitted orders are checked
 * in the server's store through lastOrder, and two tests end by calling assertNoUrlCarries with
 * the form's personal field names.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.AppointDesignPersonAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.Choose_YiXiang_styleAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.CustomMadeDesignAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.DesignPersonDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitAllSchemeAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FreeDesignAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.ProductionDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.ReportDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.FirstPageFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.ProductionFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.DingZhiSheJiZuoPingModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FengGeModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.RiZhiModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.StylistModel;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.fragment.CommunityFg;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.fragment.NearByBuildFg;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Orders;
import standin.Store;

/** The owner's first page and design jobs: works, designers, logs and the design orders. */
public class OwnerDesignTest extends AppTest {
    /**
     * Designer id used to seed works and logs and to pick the designer's row, profile and order.
     */
    private static final String DESIGNER = "100002";

    /**
     * Seeds a work for DESIGNER with the given name, style and one image, leaving layout, area and
     * space empty, and returns the new work's zpId.
     */
    private static String work(String name, String fengge) {
        return Owner.call("shejishi.kl", "insertSjszp", "sjsId", DESIGNER, "zpName", name, "fengge", fengge,
                "huxing", "", "mianji", "", "kongjian", "", "miaoshu", name + "的说明", "images", Owner.image())
                .getAsJsonObject("data").get("zpId").getAsString();
    }

    /**
     * Returns the owner's order of the given kind met last while iterating the store's orders, or
     * null when none match; which one is last follows that collection's iteration order. The
     * monitor is reentrant, so callers may already hold it.
     */
    private static Orders.Order lastOrder(Store.User owner, int kind) {
        synchronized (server.store()) {
            Orders.Order last = null;
            for (Orders.Order o : server.store().orders.orders.values()) {
                if (o.userid.equals(owner.userid) && o.kind == kind) {
                    last = o;
                }
            }
            return last;
        }
    }

    @Test
    public void theHomeOpensEachServiceAndItsTabs() {
        Owner.loggedIn(server.store());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home activity publishes itself through the static MainActivity.instance, which must
        // be this newly built screen.
        assertEquals(home, MainActivity.instance);
        android.support.v4.view.ViewPager banners = home.findViewById(R.id.vp_lun_bo);
        // Waits up to 10 s for the banner pager to load exactly two pages.
        Loopers.idleMainUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2, 10000, 100);
        // Each service entry only starts its screen, so the started intent's class is all that is
        // checked.
        click(home.findViewById(R.id.ll_custom_made));
        assertEquals(CustomMadeDesignAy.class.getName(), nextStarted().getComponent().getClassName());
        click(home.findViewById(R.id.ll_fit_all_scheme));
        assertEquals(FitAllSchemeAy.class.getName(), nextStarted().getComponent().getClassName());
        ((android.widget.RadioButton) home.findViewById(R.id.rb_community)).setChecked(true);
        // Each wait polls until the chosen tab's fragment is attached and not hidden.
        Loopers.idleMainUntil(() -> findShown(home, CommunityFg.class), 5000);
        ((android.widget.RadioButton) home.findViewById(R.id.rb_nearby_build)).setChecked(true);
        Loopers.idleMainUntil(() -> findShown(home, NearByBuildFg.class), 5000);
        ((android.widget.RadioButton) home.findViewById(R.id.rb_first_page)).setChecked(true);
        Loopers.idleMainUntil(() -> findShown(home, FirstPageFg.class), 5000);
    }

    /**
     * True when any fragment held by the activity's fragment manager is an instance of cls and is
     * not hidden.
     */
    private static boolean findShown(MainActivity home, Class<?> cls) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aFilteredWorkOpensThatWork() {
        // Both works share this stamp, so the chosen one is told apart from works left by other
        // tests by its full name.
        String stamp = Screens.newPhone();
        work("客厅" + stamp, "欧式");
        work("卧室" + stamp, "田园");
        CustomMadeDesignAy screen = Robolectric.buildActivity(CustomMadeDesignAy.class).setup().get();
        // The works fragment is added after setup, so the wait lets getFragments() hold it before
        // index 0 is taken.
        Loopers.idleMainUntil(() -> !screen.getSupportFragmentManager().getFragments().isEmpty(), 5000);
        ProductionFg works = (ProductionFg) screen.getSupportFragmentManager().getFragments().get(0);
        click(works.getView().findViewById(R.id.ll_style));
        // The style grid is read by reflection from the fragment's private field gv_fen_lei.
        GridView styles = ReflectionHelpers.getField(works, "gv_fen_lei");
        Owner.tapRow(styles, row -> "田园".equals(((FengGeModel.DataBean) row).getName()));
        GridView grid = (GridView) works.getView().findViewById(R.id.gv_zuo_ping);
        // The style filter reloads the grid asynchronously; allStyle turns true once no 客厅 work
        // remains, and is also true for an empty grid.
        Loopers.idleMainUntil(() -> grid.getAdapter() != null && allStyle(grid), 10000, 100);
        Owner.tapRow(grid, row -> ("卧室" + stamp).equals(((DingZhiSheJiZuoPingModel.DataBean) row).getName()));
        Intent detail = nextStarted();
        assertEquals(ProductionDetailAy.class.getName(), detail.getComponent().getClassName());
        ProductionDetailAy shown = Owner.open(detail);
        TextView title = ReflectionHelpers.getField(shown, "tv_title");
        // The title is filled once the work's detail arrives, so it is polled until non-empty.
        Loopers.idleMainUntil(() -> title.getText().length() > 0, 10000, 100);
        assertEquals("卧室" + stamp, title.getText().toString());
        // the page's copy of the line is not the one the screen listens on
        click(clickable(shown, R.id.jin_person_detail));
        // The started profile intent carries the designer's id under sjsid.
        assertEquals(DESIGNER, nextStarted().getStringExtra("sjsid"));
    }

    /**
     * Collects every view in the window showing the text 进入个人主页 and returns the one with the given
     * id that has a click listener, failing with an AssertionError when none does; findViewById
     * alone could return a copy with no listener.
     */
    private static android.view.View clickable(Activity a, int id) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, "进入个人主页", android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) {
            if (v.getId() == id && v.hasOnClickListeners()) {
                return v;
            }
        }
        throw new AssertionError("no view listens on " + id);
    }

    /**
     * True when no row's name starts with 客厅; with zero rows the loop does not run and the result
     * is true.
     */
    private static boolean allStyle(GridView grid) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((DingZhiSheJiZuoPingModel.DataBean) grid.getAdapter().getItem(i)).getName().startsWith("客厅")) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void aDesignerFromTheListIsBookedWithHisId() {
        Store.User owner = Owner.loggedIn(server.store());
        CustomMadeDesignAy screen = Robolectric.buildActivity(CustomMadeDesignAy.class).setup().get();
        // Switching to the designer tab brings in lv_stylsit, hence the wait for it to exist.
        click(screen.findViewById(R.id.rb_sheji_shi));
        Loopers.idleMainUntil(() -> screen.findViewById(R.id.lv_stylsit) != null, 5000);
        ListView designers = (ListView) screen.findViewById(R.id.lv_stylsit);
        Owner.tapRow(designers, row -> DESIGNER.equals(((StylistModel.DataBean) row).getSjsId()));
        // Tapping a designer in the list stores pingjiaState as sheji in shared preferences.
        assertEquals("sheji", SharedUtil.getString(app(), "pingjiaState"));
        DesignPersonDetailAy profile = Owner.open(nextStarted());
        TextView name = (TextView) profile.findViewById(R.id.tv_name);
        // Polls until the profile's name view shows the name loaded from the server.
        Loopers.idleMainUntil(() -> "李设计".contentEquals(name.getText()), 10000, 100);

        click(profile.findViewById(R.id.btn_liji_appoint));
        Intent book = nextStarted();
        assertEquals(AppointDesignPersonAy.class.getName(), book.getComponent().getClassName());
        AppointDesignPersonAy form = Owner.open(book);
        click(form.findViewById(R.id.rl_yixiang_type));
        Intent pick = nextStarted();
        Choose_YiXiang_styleAy styles = Owner.open(pick);
        GridView grid = (GridView) styles.findViewById(R.id.gv_yixiang_style);
        Owner.tapRow(grid, row -> "新中式".equals(((FengGeModel.DataBean) row).getName()));
        // The picker's own result intent supplies the chosen style, which Owner.answer hands back
        // to the form with request code 30 under fengge.
        Owner.answer(form, pick, 30, "fengge", org.robolectric.Shadows.shadowOf(styles).getResultIntent().getStringExtra("fengge"));
        Owner.fill(form, R.id.et_name, "王先生", R.id.et_phone, "13811112222", R.id.et_area, "90",
                R.id.et_address, "杭州市西湖区", R.id.et_address_detail, "1幢101", R.id.et_beizhu, "尽快");
        click(form.findViewById(R.id.btn_sure));
        assertEquals(FitServiceAy.class.getName(), nextStarted().getComponent().getClassName());
        // The order is read at once, with no wait, after the service list starts.
        Orders.Order o = lastOrder(owner, Orders.DESIGN);
        synchronized (server.store()) {
            // The order is addressed to the booked designer and keeps the picked style and the
            // entered area 90 as mianji.
            assertEquals(DESIGNER, o.addressed);
            assertEquals("新中式", o.f("fengge"));
            assertEquals("90", o.f("mianji"));
        }
    }

    @Test
    public void aDesignersLogOpensWithItsText() {
        String text = "水电验收" + Screens.newPhone();
        Owner.call("tongyong.kl", "insertMyLog", "userId", DESIGNER, "log", text, "images", Owner.image());
        // The profile is built directly with an sjsid and an empty imageId extra rather than
        // reached from a list.
        Intent intent = new Intent(app(), DesignPersonDetailAy.class).putExtra("sjsid", DESIGNER).putExtra("imageId", "");
        DesignPersonDetailAy profile = Robolectric.buildActivity(DesignPersonDetailAy.class, intent).setup().get();
        click(profile.findViewById(R.id.rb_report));
        Loopers.idleMainUntil(() -> profile.findViewById(R.id.lv_report) != null, 5000);
        // The log tab's list is matched on the exact log text seeded above.
        Owner.tapRow((ListView) profile.findViewById(R.id.lv_report),
                row -> text.equals(((RiZhiModel.DataBean) row).getLog()));
        Intent entry = nextStarted();
        assertEquals(ReportDetailAy.class.getName(), entry.getComponent().getClassName());
        Activity shown = Owner.open(entry);
        assertEquals(text, ((TextView) shown.findViewById(R.id.tv_report_shuoming)).getText().toString());
    }

    /**
     * Fixed form values: the area 120 later appears as mianji and the name as name in stored
     * orders; the remark is left empty.
     */
    private static void fillDesignForm(Activity form) {
        Owner.fill(form, R.id.et_name, "李女士", R.id.et_phone, "13822223333", R.id.et_area, "120",
                R.id.et_address, "杭州市滨江区", R.id.et_address_detail, "2幢202", R.id.et_beizhu, "");
    }

    @Test
    public void theDesignAppointmentAndTheFreeRequestReachTheServer() {
        Store.User owner = Owner.loggedIn(server.store());
        // With an appoint extra the same form shows the appointment title, which the next line
        // checks.
        Intent appoint = new Intent(app(), FreeDesignAy.class).putExtra("appoint", "8686");
        FreeDesignAy form = Robolectric.buildActivity(FreeDesignAy.class, appoint).setup().get();
        assertEquals("预约设计", ((TextView) form.findViewById(R.id.tv_change_title)).getText().toString());
        click(form.findViewById(R.id.rl_service_type));
        // The service type picker's answer comes back with request code 20 under serviceArea and
        // is stored on the order as fanwei.
        Owner.answer(form, nextStarted(), 20, "serviceArea", "硬装设计");
        fillDesignForm(form);
        click(form.findViewById(R.id.btn_sure));
        // Success is read from the latest toast; the reset below keeps the second check from
        // seeing this one.
        assertEquals("发布成功!", Screens.toast());
        synchronized (server.store()) {
            assertEquals("硬装设计", lastOrder(owner, Orders.DESIGN).f("fanwei"));
        }

        ShadowToast.reset();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The free request is reached from the home screen's entry and is stored with kind
        // FREE_DESIGN rather than DESIGN.
        click(home.findViewById(R.id.ll_free_design));
        FreeDesignAy free = Owner.open(nextStarted());
        fillDesignForm(free);
        click(free.findViewById(R.id.btn_sure));
        assertEquals("发布成功!", Screens.toast());
        synchronized (server.store()) {
            assertEquals("李女士", lastOrder(owner, Orders.FREE_DESIGN).f("name"));
        }
        assertNoUrlCarries("name", "mobile", "dizhi", "xiangxidizhi", "longitude", "latitude");
    }

    @Test
    public void aGuestOrdersAFullSchemeAfterLoggingInFromTheForm() {
        // Removing userId from shared preferences makes the form act for a guest, so the first
        // submit starts login instead of sending.
        SharedUtil.clearData(app(), "userId");
        org.robolectric.android.controller.ActivityController<FitAllSchemeAy> c =
                Robolectric.buildActivity(FitAllSchemeAy.class).setup();
        FitAllSchemeAy form = c.get();
        fillDesignForm(form);
        click(form.findViewById(R.id.btn_sure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Store.User owner = Owner.loggedIn(server.store());
        // Cycling the same controller back to resumed lets the form see the login while keeping
        // the filled fields, so the second submit sends the order.
        c.pause().stop().restart().start().resume();
        click(form.findViewById(R.id.btn_sure));
        assertEquals(FitServiceAy.class.getName(), nextStarted().getComponent().getClassName());
        synchronized (server.store()) {
            assertEquals("120", lastOrder(owner, Orders.DESIGN).f("mianji"));
        }
        assertNoUrlCarries("name", "mobile", "dizhi", "xiangxidizhi");
    }
}
