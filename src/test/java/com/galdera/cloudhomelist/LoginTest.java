/*
 * Drives the login screen under Robolectric and checks the outcome of each way in. Each test
 * builds LoginActivity, either types a phone and password or taps a button, and then checks three
 * things: which activity starts next, what SharedUtil saved, and what the server's Store holds.
 * Third-party sign-in picks its account id from the Platform.USER_ID_PROPERTY system property,
 * which tests set before tapping an icon and the @After method clears. Store records are read and
 * changed only under the store's own lock.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.dialogMessage;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sharesdk.framework.Platform;
import standin.Store;

/** The login screen: phone and password, third-party sign-in, guest, and what it refuses. */
public class LoginTest extends AppTest {

    /**
     * setup() takes the activity through creation and resume, so its views can be looked up at
     * once. The extra is added only for a non-null argument, so login(null) builds the screen from
     * an intent with no "biaozhi" at all.
     */
    private static LoginActivity login(String biaozhi) {
        Intent in = new Intent(app(), LoginActivity.class);
        if (biaozhi != null) {
            in.putExtra("biaozhi", biaozhi);
        }
        return Robolectric.buildActivity(LoginActivity.class, in).setup().get();
    }

    /**
     * Both fields must hold their text before the tap on R.id.tiao, because that tap starts the
     * login with whatever the fields contain.
     */
    private static void enter(LoginActivity a, String phone, String password) {
        ((EditText) a.findViewById(R.id.et_write_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_write_pwd)).setText(password);
        click(a.findViewById(R.id.tiao));
    }

    /**
     * System properties last for the whole JVM, so without this a later test's third-party tap
     * would reuse this test's account id.
     */
    @After
    public void signOutOfShareSdk() {
        System.clearProperty(Platform.USER_ID_PROPERTY);
    }

    @Test
    public void ownerLogsInWithPhoneAndPasswordAndGoesHome() {
        LoginActivity a = login("1");
        enter(a, "13900000000", "123456");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Besides starting the home screen, the login screen sets result code 88 for its caller
        // and finishes.
        assertEquals(88, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // Owners are saved under "userId" with a capital I, while the partner-role tests read
        // "userid"; each key is checked as the app writes it for that kind of user.
        assertEquals("100001", SharedUtil.getString(app(), "userId"));
        assertEquals("13900000000", SharedUtil.getString(app(), "userName"));
        assertEquals("123456", SharedUtil.getString(app(), "userPwd"));
        assertNoUrlCarries("password");
    }

    @Test
    public void aForemansLoginSavesHisPosition() {
        // Type 4: updateGzwz after the login
        Store store = server.store();
        synchronized (store) {
            store.user("100005").longitude = "";
        }
        // "longtitude" is spelled as the key the app reads.
        SharedUtil.putString(app(), "longtitude", "120.16");
        SharedUtil.putString(app(), "latitude", "30.27");
        // Seeded phones follow 1390000000 plus the type, so 13900000004 is type 4, the foreman,
        // with id 100005.
        enter(login(null), "13900000004", "123456");
        assertEquals(com.galdera.cloudhomelist.overmanpackage.activity.MyActivity.class.getName(),
                nextStarted().getComponent().getClassName());
        assertEquals("100005", SharedUtil.getString(app(), "userid"));
        // The position is sent after the foreman's home screen starts, so the test keeps idling
        // the main looper until the store shows 120.16, taking the lock on each check.
        com.galdera.cloudhomelist.testing.Loopers.idleMainUntil(() -> {
            synchronized (store) {
                return "120.16".equals(store.user("100005").longitude);
            }
        }, 10000, 100);
    }

    @Test
    public void aWrongPasswordOrAnAccountUnderReviewIsRefused() {
        LoginActivity a = login("1");
        enter(a, "13900000000", "654321");
        // A wrong password gives the toast "wrong username or password", starts nothing and saves
        // no user name.
        assertEquals("用户名或密码错误", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("", SharedUtil.getString(app(), "userName"));

        // A type "3" user with mark "0" is the state a submitted partner application leaves the
        // store in, so this account is still under review.
        Store.User pending = Screens.newOwner(server.store(), "123456");
        synchronized (server.store()) {
            pending.type = "3";
            pending.mark = "0";
        }
        enter(a, pending.username, "123456");
        // The dialog says the account is still under review and can log in once approved; nothing
        // starts and no id is saved under "userid".
        assertEquals("您的信息还在审核中,审核通过即可登录!", dialogMessage());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("", SharedUtil.getString(app(), "userid"));
    }

    @Test
    public void aLinkedWeChatAccountLogsIn() {
        synchronized (server.store()) {
            // Linking the WeChat id to owner 100001 beforehand is what lets the tap below sign
            // straight in.
            server.store().user("100001").thirdIds.add("wx-owner-100001");
        }
        System.setProperty(Platform.USER_ID_PROPERTY, "wx-owner-100001");
        LoginActivity a = login(null);
        click(a.findViewById(R.id.iv_weixin));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("100001", SharedUtil.getString(app(), "userId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUnknownQqAccountGoesOnToRegistrationWhichLinksIt() {
        // No store user carries this id, so the QQ tap cannot sign in and opens registration
        // instead.
        System.setProperty(Platform.USER_ID_PROPERTY, "qq-new-user");
        LoginActivity a = login(null);
        click(a.findViewById(R.id.iv_qq));
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());

        String phone = Screens.newPhone();
        // Registering from the intent the login screen started, rather than from a fresh one, is
        // what carries the QQ id into the new account's thirdIds.
        RegisterTest.register(Robolectric.buildActivity(RegisterActivity.class, register).setup().get(), phone, "abc123");
        assertEquals(RegisterSuccessAy.class.getName(), nextStarted().getComponent().getClassName());
        synchronized (server.store()) {
            assertEquals(java.util.List.of("qq-new-user"), server.store().userByPhone(phone).thirdIds);
        }

        // A second login screen with the same QQ id now reaches the home screen as the newly
        // registered phone, which proves the link was saved.
        click(login(null).findViewById(R.id.iv_qq));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(phone, SharedUtil.getString(app(), "userName"));
    }

    @Test
    public void aGuestSkipsTheLogin() {
        // Skipping starts the owner's home screen and leaves userId empty.
        click(login("1").findViewById(R.id.btn_tiao_guo));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", SharedUtil.getString(app(), "userId"));
    }
}
