/*
 * Drives registration and password reset as a user would: type a phone, ask for an SMS code, wait
 * for it, then fill the rest and send. Results are checked three ways: on screen through toasts,
 * dialogs and the next started activity, in SharedUtil, and in the server's Store under its lock.
 * register() is package-visible and static so that LoginTest can reuse it to link a third-party
 * account.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.dialogMessage;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Registration with an SMS code, and the forgotten password. */
public class RegisterTest extends AppTest {

    /**
     * The view behind the id must be an EditText, or the cast fails.
     */
    private static EditText field(Activity a, int id) {
        return (EditText) a.findViewById(id);
    }

    /** Asks for the code (the stand-in hands it back into the code field) and waits for it. */
    private static void getCode(Activity a, String phone) {
        field(a, R.id.et_phone).setText(phone);
        click(a.findViewById(R.id.btn_get_code));
        // The wait ends only when the code field holds exactly six characters, so a code of any
        // other length would never end it.
        Loopers.idleMainUntil(() -> field(a, R.id.et_yanzheng_code).length() == 6, 10000, 100);
    }

    /** Fills the registration form as a user does and sends it. */
    static void register(RegisterActivity a, String phone, String password) {
        // The code has to be in place before the password and agreement, and the box must be
        // checked, or the tap is refused with the agreement toast.
        getCode(a, phone);
        field(a, R.id.et_pwd).setText(password);
        ((CheckBox) a.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(a.findViewById(R.id.btn_register));
    }

    @Test
    public void anOwnerRegistersWithAnSmsCode() {
        // With a seeded owner's invitation code
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.tv_register));
        Intent in = nextStarted();
        assertEquals(RegisterActivity.class.getName(), in.getComponent().getClassName());

        String phone = Screens.newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, in).setup().get();
        // The inviter is the seeded owner 100001. Its points list is measured under the lock so
        // the single new entry can be found afterwards.
        Store.User inviter = server.store().user("100001");
        int entries;
        synchronized (server.store()) {
            entries = inviter.points.size();
        }
        // The invitation code is padded with spaces, and the inviter link is still expected to be
        // made.
        field(a, R.id.et_invate_code).setText(" " + inviter.yaoqingma + " ");
        register(a, phone, "abc123");
        Intent success = nextStarted();
        assertEquals(RegisterSuccessAy.class.getName(), success.getComponent().getClassName());
        assertTrue(a.isFinishing());
        synchronized (server.store()) {
            Store.User u = server.store().userByPhone(phone);
            assertTrue(u.registered);
            assertEquals("abc123", u.password);
            assertEquals("0", u.type);
            assertEquals(u.userid, SharedUtil.getString(app(), "userId"));
            assertEquals(inviter.userid, u.inviter);
            // Registration adds exactly one entry to the inviter's points, at the old size's
            // index, titled "邀请好友注册".
            assertEquals(entries + 1, inviter.points.size());
            assertEquals("邀请好友注册", inviter.points.get(entries).get("title"));
        }
        assertNoUrlCarries("password");

        RegisterSuccessAy done = Robolectric.buildActivity(RegisterSuccessAy.class, success).setup().get();
        click(done.findViewById(R.id.btn_qu_login));
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The success screen's login button passes "biaozhi" as "1".
        assertEquals("1", toLogin.getStringExtra("biaozhi"));
    }

    @Test
    public void registrationChecksThePhoneTheFieldsTheAgreementAndTheCode() {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        // A seven-digit phone is refused by a format dialog before any code is asked for.
        field(a, R.id.et_phone).setText("1390000");
        click(a.findViewById(R.id.btn_get_code));
        assertEquals("手机格式不正确", dialogMessage());
        field(a, R.id.et_phone).setText("13900000000");
        click(a.findViewById(R.id.btn_get_code));
        assertEquals("该手机号已注册", toast());
        // The seeded phone is refused as already registered, and the get-code button stays
        // enabled.
        assertTrue(a.findViewById(R.id.btn_get_code).isEnabled());

        String phone = Screens.newPhone();
        getCode(a, phone);
        // The earlier format dialog is cleared so that dialogMessage() below can only find the
        // dialog from the incomplete form.
        ShadowDialog.reset();
        // The code is filled but the password is empty, so the form is refused as incomplete.
        click(a.findViewById(R.id.btn_register));
        assertEquals("请填写完整", dialogMessage());

        field(a, R.id.et_pwd).setText("abc123");
        click(a.findViewById(R.id.btn_register));
        assertEquals("请阅读并同意用户协议!", toast());

        // The agreement toast is cleared so that the code-error toast below is the only one
        // present.
        ShadowToast.reset();
        String code = field(a, R.id.et_yanzheng_code).getText().toString();
        // Whatever code arrived is swapped for one that surely differs: "000000" becomes "111111",
        // and anything else becomes "000000".
        field(a, R.id.et_yanzheng_code).setText(code.equals("000000") ? "111111" : "000000");
        ((CheckBox) a.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(a.findViewById(R.id.btn_register));
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        synchronized (server.store()) {
            Store.User u = server.store().userByPhone(phone);
            // The code request may already have created a record for this phone, so either no
            // record or an unregistered one passes.
            assertTrue(u == null || !u.registered);
        }
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        // A fresh owner with a known old password gives the reset something to change.
        Store.User u = Screens.newOwner(server.store(), "old111");
        click(Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.tv_forget_pwd));
        Intent in = nextStarted();
        assertEquals(ForgetPwdActivity.class.getName(), in.getComponent().getClassName());

        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, in).setup().get();
        getCode(a, u.username);
        field(a, R.id.et_pwd).setText("new222");
        click(a.findViewById(R.id.btn_submit));
        // A successful reset toasts "password changed, please log in again" and closes the screen.
        assertEquals("密码修改成功,请重新登录", toast());
        assertTrue(a.isFinishing());
        synchronized (server.store()) {
            assertEquals("new222", u.password);
        }
        assertNoUrlCarries("password");
    }

    @Test
    public void aPasswordResetRefusesAnUnknownPhoneAndAWrongCode() {
        ForgetPwdActivity a = Robolectric.setupActivity(ForgetPwdActivity.class);
        field(a, R.id.et_phone).setText(Screens.newPhone());
        click(a.findViewById(R.id.btn_get_code));
        // Asking for a code for an unknown phone gives the "not registered" toast.
        assertEquals("该手机号未注册", toast());

        ShadowToast.reset();
        Store.User u = Screens.newOwner(server.store(), "old111");
        getCode(a, u.username);
        // Letters can never match the six-digit code that arrived, so the reset must be refused
        // and the password stay "old111".
        field(a, R.id.et_yanzheng_code).setText("abcdef");
        field(a, R.id.et_pwd).setText("new222");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("验证码错误", toast());
        assertFalse(a.isFinishing());
        synchronized (server.store()) {
            assertEquals("old111", u.password);
        }
    }
}
