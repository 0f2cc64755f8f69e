/*
 * Starts the app from GuideYeActivity in several saved states and follows the chain of started
 * activities. It covers the first-run guide, no saved account, a saved account of each role type,
 * and a stale password or unreachable server. Activities here start after asynchronous work, so
 * this file's own nextStarted() idles the main looper until an intent appears instead of reading
 * one at once. The first-run test also binds the real AMap location service, because the guide
 * starts location.
 */
package com.galdera.cloudhomelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.view.ViewPager;

import com.galdera.cloudhomelist.designpackage.activity.ShouYe;
import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.housepackage.activity.Y_MyActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.HomeActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.utils.MyApplication;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.location.APSService;

import java.io.IOException;

/** The app starts from the manifest's launcher as its code sets it. */
public class StartTest extends AppTest {

    private static Intent nextStarted() {
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        Loopers.idleMainUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 10000, 100);
        return next[0];
    }

    /** Robolectric answers bindService() with a null binder unless handed AMap's real service. */
    private static void bindLocationService() {
        ComponentName cn = new ComponentName(app(), APSService.class);
        Intent bind = new Intent().setComponent(cn);
        // A real service instance is created so that its onBind() can supply an actual binder.
        APSService service = Robolectric.buildService(APSService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        // Robolectric will now return this binder whenever the app binds that component.
        shadowOf(app()).setComponentNameAndServiceForBindService(cn, binder);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @Test
    public void firstRunWalksTheGuideToTheOwnersHome() {
        // The running application is the app's own MyApplication, so its start-up code has run.
        assertEquals(MyApplication.class, app().getClass());
        bindLocationService();
        Robolectric.buildActivity(GuideYeActivity.class).setup();
        Intent guide = nextStarted();
        // the real AMap location package answers the guide's listener (here: no cell or Wi-Fi data)
        Loopers.idleMainUntil(() -> !ShadowLog.getLogsForTag("AmapError").isEmpty(), 60000, 100);
        assertEquals(GuideYeNextAy.class.getName(), guide.getComponent().getClassName());

        GuideYeNextAy next = Robolectric.buildActivity(GuideYeNextAy.class, guide).setup().get();
        ViewPager pager = (ViewPager) next.findViewById(R.id.vp_guide_next);
        // The pager has four pages; moving through pages 1 to 3 reaches the last page, which
        // starts the owner's home.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 1; page <= 3; page++) {
            pager.setCurrentItem(page, false);
        }
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The guide saves "250" under "guide"; the later-run tests preset the same value and never
        // see the guide.
        assertEquals("250", SharedUtil.getString(app(), "guide"));
        assertNotNull(Robolectric.buildActivity(MainActivity.class, home).setup().get().findViewById(R.id.fl_main));
    }

    @Test
    public void laterRunWithNoSavedAccountOpensTheLogin() {
        // With "guide" preset and no saved account, the splash opens the login with "biaozhi" "1".
        SharedUtil.putString(app(), "guide", "250");
        Robolectric.buildActivity(GuideYeActivity.class).setup();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("biaozhi"));
        Robolectric.buildActivity(LoginActivity.class, login).setup();
    }

    @Test
    public void laterRunWithASavedAccountLogsInToEachRolesHome() {
        // Auto-login with the saved account, routed by the user's type
        Class<?>[] homes = {MainActivity.class, ShouYe.class, Y_MyActivity.class, Y_Fitment_Home_Activity.class,
                com.galdera.cloudhomelist.overmanpackage.activity.MyActivity.class,
                com.galdera.cloudhomelist.environmentpackage.activity.MyActivity.class, HomeActivity.class};
        SharedUtil.putString(app(), "guide", "250");
        SharedUtil.putString(app(), "userPwd", "123456");
        // Each pass saves phone 1390000000 plus the type and expects id 100001 plus the type. For
        // example, type 3 uses 13900000003 and id 100004 and lands on Y_Fitment_Home_Activity.
        // Type 0 is read under "userId", the others under "userid".
        for (int type = 0; type < homes.length; type++) {
            SharedUtil.putString(app(), "userName", "1390000000" + type);
            GuideYeActivity splash = Robolectric.buildActivity(GuideYeActivity.class).setup().get();
            assertEquals(homes[type].getName(), nextStarted().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertEquals(String.valueOf(100001 + type), SharedUtil.getString(app(), type == 0 ? "userId" : "userid"));
        }
        assertNoUrlCarries("password");
    }

    @Test
    public void laterRunWithAStalePasswordFallsBackToTheLogin() throws IOException {
        SharedUtil.putString(app(), "guide", "250");
        SharedUtil.putString(app(), "userName", "13900000000");
        // The saved password no longer matches, so auto-login is refused with the
        // wrong-credentials toast and falls back to the login screen.
        SharedUtil.putString(app(), "userPwd", "stale");
        GuideYeActivity splash = Robolectric.buildActivity(GuideYeActivity.class).setup().get();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("biaozhi"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());

        // the server can't be reached: the login takes the splash's place as well
        serverCannotBeReached();
        // With the server unreachable, the splash still finishes and opens the login with
        // "biaozhi" "1".
        GuideYeActivity offline = Robolectric.buildActivity(GuideYeActivity.class).setup().get();
        login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("biaozhi"));
        assertTrue(offline.isFinishing());
    }
}
