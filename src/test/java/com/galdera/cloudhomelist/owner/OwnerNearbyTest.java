/*
 * Drives the owner's nearby tab in Robolectric against the server held by AppTest, using the seed
 * foreman FOREMAN as the fixed subject. Some tests first ask the server directly through
 * Owner.call for the data a screen should show. Each test then opens MainActivity, switches tabs
 * by checking radio buttons and waits for the tab's views with Loopers.idleMainUntil. A tapped row
 * or button is followed through the intent it started, which nextStarted returns and Owner.open
 * turns into the next screen. Every read of server.store() here happens inside a synchronized
 * block on that store.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.GongZhangAnliDetailAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ShuiDianBuildDetailAy;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.activity.AppointGongZhangAy;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.activity.GongZhangDetailAy;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.AnLiModel;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.GongZhangListModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.Orders;
import standin.Store;

/** The owner's nearby tab: the foremen on the map and in the list, a foreman's profile and cases, booking him. */
public class OwnerNearbyTest extends AppTest {
    /**
     * User id of the seed foreman. The map, list, case and order checks all look him up by this
     * id, so it must exist in the server's store.
     */
    private static final String FOREMAN = "100005";

    /**
     * Builds and starts MainActivity and checks the nearby-build radio button to switch tabs. It
     * then pumps the main looper for up to 5000 ms until the tab's inner rb_near_link button
     * exists. Callers depend on that wait before they touch any of the tab's views.
     */
    private static MainActivity nearby() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_nearby_build)).setChecked(true);
        Loopers.idleMainUntil(() -> home.findViewById(R.id.rb_near_link) != null, 5000);
        return home;
    }

    /** The nearby list, a tap on the seed foreman, and his profile as the tap opens it. */
    private static GongZhangDetailAy foremanProfile() {
        MainActivity home = nearby();
        ((RadioButton) home.findViewById(R.id.rb_near_link)).setChecked(true);
        Loopers.idleMainUntil(() -> home.findViewById(R.id.lv_near_build_link) != null, 5000);
        // Picks the row whose bound model has FOREMAN as its userid. The predicate casts every row
        // to GongZhangListModel.DataBean, so the adapter must hold only those.
        Owner.tapRow((ListView) home.findViewById(R.id.lv_near_build_link),
                row -> FOREMAN.equals(((GongZhangListModel.DataBean) row).getUserid()));
        Intent profile = nextStarted();
        // Checking the started component here makes a wrong screen fail with a clear message
        // instead of failing inside Owner.open.
        assertEquals(GongZhangDetailAy.class.getName(), profile.getComponent().getClassName());
        return Owner.open(profile);
    }

    /**
     * Reads the foreman's name from the profile map under the store lock. Screens are compared
     * against this value rather than a literal, so the tests follow whatever the seed holds.
     */
    private static String foremanName() {
        synchronized (server.store()) {
            return server.store().user(FOREMAN).profile.get("name");
        }
    }

    @Test
    public void theMapShowsAMarkerPerForemanWithAPosition() {
        // Fetches the same foreman list the map is built from before the screen opens. The
        // expected marker count is the length of this data array.
        JsonArray rows = Owner.call("user.kl", "selectGzdt").getAsJsonArray("data");
        MainActivity home = nearby();
        AMap map = ((MapView) home.findViewById(R.id.mMap_near)).getMap();
        // Waits up to 10000 ms until the map holds exactly one marker per returned row. Fewer
        // markers keeps waiting; more never matches.
        Loopers.idleMainUntil(() -> map.getMarkers().size() == rows.size(), 10000, 100);
        String lon, lat;
        synchronized (server.store()) {
            lon = server.store().user(FOREMAN).longitude;
            lat = server.store().user(FOREMAN).latitude;
        }
        boolean found = false;
        for (Marker m : map.getMarkers()) {
            // Compares exactly, as doubles parsed from the stored strings, so the app must place
            // the marker at those parsed values without rounding. The |= keeps the result over
            // every marker, so any one match passes.
            found |= m.getPosition().longitude == Double.parseDouble(lon)
                    && m.getPosition().latitude == Double.parseDouble(lat);
        }
        assertTrue(found);
    }

    @Test
    public void aForemanInTheListOpensHisProfile() {
        GongZhangDetailAy profile = foremanProfile();
        // Tapping the row must also have stored the foreman id under the "GongZhangId" preference
        // key.
        assertEquals(FOREMAN, SharedUtil.getString(app(), "GongZhangId"));
        assertEquals(foremanName(), ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        String quyu;
        synchronized (server.store()) {
            quyu = server.store().user(FOREMAN).profile.get("quyu");
        }
        // The service-area view is waited for on its own, while the name above is checked as soon
        // as the profile opens.
        Loopers.idleMainUntil(() -> profile.findViewById(R.id.tv_service_area) != null, 5000);
        assertEquals(quyu, ((TextView) profile.findViewById(R.id.tv_service_area)).getText().toString());
    }

    @Test
    public void aCaseOfTheForemanOpensWithItsStages() {
        // Seeds a new case for the foreman through the server and keeps the alid from the
        // response's data object. That id is the only thing used to find the row and the detail
        // afterwards.
        String alid = Owner.call("gongzhang.kl", "insertGzal", "userid", FOREMAN, "name", "西溪花园", "fengge", "北欧",
                "mianji", "96", "fangwuType", "平层", "shigongfangshi", "全包").getAsJsonObject("data").get("alid").getAsString();
        GongZhangDetailAy profile = foremanProfile();
        ((RadioButton) profile.findViewById(R.id.rb_an_li)).setChecked(true);
        Loopers.idleMainUntil(() -> profile.findViewById(R.id.lv_gongzhang_anli) != null, 5000);
        Owner.tapRow((ListView) profile.findViewById(R.id.lv_gongzhang_anli),
                row -> alid.equals(((AnLiModel.DataBean) row).getAlid()));
        Intent detail = nextStarted();
        // The case detail is opened with the case id passed as the "alid" extra.
        assertEquals(alid, detail.getStringExtra("alid"));
        GongZhangAnliDetailAy anli = Owner.open(detail);
        assertEquals(foremanName(), ((TextView) anli.findViewById(R.id.tv_name)).getText().toString());
        // Opening the case also writes its alid under the "yygzId" preference key.
        assertEquals(alid, SharedUtil.getString(app(), "yygzId"));
        click(anli.findViewById(R.id.rl_shuidian_shigong));
        Intent stage = nextStarted();
        assertEquals(ShuiDianBuildDetailAy.class.getName(), stage.getComponent().getClassName());
        // The water-and-power row starts the stage screen with the mark extra "7".
        assertEquals("7", stage.getStringExtra("mark"));
    }

    @Test
    public void theOwnerBooksTheForemanWhoseProfileHeOpened() {
        // The logged-in store user; its userid later filters the store's orders down to this
        // owner's.
        Store.User owner = Owner.loggedIn(server.store());
        GongZhangDetailAy profile = foremanProfile();
        click(profile.findViewById(R.id.btn_liji_appoint));
        Intent booking = nextStarted();
        assertEquals("250250", booking.getStringExtra("gongzhang"));
        AppointGongZhangAy form = Owner.open(booking);
        ((TextView) form.findViewById(R.id.tv_choose_appoint_time)).setText("2027-04-01  10:00");
        click(form.findViewById(R.id.rl_fit_style));
        // Each choice row starts a picker activity. Owner.answer is given that started intent
        // together with a number and a key/value pair, and the order checks below show the chosen
        // values reaching the form.
        Owner.answer(form, nextStarted(), 30, "fengge", "新中式");
        click(form.findViewById(R.id.rl_house_type));
        Owner.answer(form, nextStarted(), 40, "houseType", "平层");
        click(form.findViewById(R.id.rl_house_huxing));
        Owner.answer(form, nextStarted(), 50, "huxing", "三室两厅");
        // Fills the remaining fields, given as alternating view id and text pairs.
        Owner.fill(form, R.id.et_name, "王先生", R.id.et_phone, "13811112222", R.id.et_area, "120",
                R.id.et_address, "杭州市西湖区", R.id.et_address_detail, "文一路8号", R.id.et_beizhu, "周末施工");
        click(form.findViewById(R.id.btn_sure));
        assertEquals(FitServiceAy.class.getName(), nextStarted().getComponent().getClassName());
        synchronized (server.store()) {
            // Keeps every stored order that belongs to this owner and is of the FOREMAN kind.
            // Exactly one match proves that a single submit made a single order.
            List<Orders.Order> mine = server.store().orders.orders.values().stream()
                    .filter(o -> o.userid.equals(owner.userid) && o.kind == Orders.FOREMAN).toList();
            assertEquals(1, mine.size());
            Orders.Order o = mine.get(0);
            assertEquals(FOREMAN, o.addressed);
            assertEquals("新中式", o.fields.get("fengge"));
            // The form's huxing choice is stored under the field name fangwu_huxing.
            assertEquals("三室两厅", o.fields.get("fangwu_huxing"));
            assertEquals("2027-04-01  10:00", o.fields.get("time"));
        }
        // The name, phone and address values must not appear as parameters in any request URL the
        // app made.
        assertNoUrlCarries("name", "mobile", "dizhi", "xiangxidizhi");
    }
}
