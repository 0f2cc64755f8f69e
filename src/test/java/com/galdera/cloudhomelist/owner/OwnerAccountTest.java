/*
 * Drives the owner's account screens under Robolectric. Each test seeds state either through the
 * server's store or through Owner.call. Most tests then open a screen by tapping a tile on the
 * home screen's My tab through fromMyTab, fill fields and click buttons. Each checks the toast
 * that follows, the intent started next, and the records left in server.store(). Every read of the
 * store holds the store object's monitor, the same lock the user and loanOf helpers take.
 * Asynchronous results are awaited with Loopers.idleMainUntil on a condition, never assumed to be
 * present right after a click.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.testing.Supervisor;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitLoanAy;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.activity.GongZhangDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MyMessageAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.MyJifenAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.MyMoneyAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShareInviteAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShoppingCarAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.TiXianAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.TiXianNextAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.system.OpinionBackAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.system.SystemSetAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.system.UpdateLoginPwdAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.system.UpdatePayPwdAy;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import standin.Store;

/** The owner's cart, points, balance, withdrawal, invite, passwords, settings, loans and messages. */
public class OwnerAccountTest extends AppTest {
    /**
     * User id of a second account that must exist in the store, because user(FOREMAN) is
     * dereferenced without a null check. The cart test saves this id as a cart entry. The
     * pay-password tests use its phone number as one that belongs to another account.
     */
    private static final String FOREMAN = "100005";

    /** The owner's home on the "My" tab; the tile's screen it starts. */
    private static Intent fromMyTab(int tile) {
        // Builds a fresh home screen for every call and checks the My tab's radio button. It waits
        // until the requested tile can be found, so the click never lands on a null view. It
        // returns the intent that the tile's click started, and leaves it to the caller to open.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_my)).setChecked(true);
        Loopers.idleMainUntil(() -> home.findViewById(tile) != null, 10000, 100);
        click(home.findViewById(tile));
        return nextStarted();
    }

    /**
     * Looks up a server-side user record by id while holding the store's monitor, so assertions
     * see what the app's requests wrote.
     */
    private static Store.User user(String id) {
        synchronized (server.store()) {
            return server.store().users.get(id);
        }
    }

    @Test
    public void theCartShowsASavedForemanWhoseDetailOpensAndDeletesIt() {
        // Inserts a type-3 cart entry for FOREMAN straight through the server call. The cart's
        // first group is then expected to hold exactly one child, and the wait below polls the
        // adapter until it does.
        Store.User owner = Owner.loggedIn(server.store());
        Owner.call("user.kl", "insertShopCar", "userid", owner.userid, "gongchengshiid", FOREMAN, "type", "3");
        Intent cart = fromMyTab(R.id.tv_shopping_car);
        ShoppingCarAy screen = Owner.open(cart);
        ExpandableListView list = screen.findViewById(R.id.lv_shopping_car);
        Loopers.idleMainUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getChildrenCount(0) == 1, 10000, 100);
        SharedUtil.putString(app(), "GongZhangId", "8"); // the last foreman seen in the nearby list
        // GongZhangId was seeded with another value just before, so the later assertion proves
        // this click overwrote it. performItemClick on an ExpandableListView takes a flat
        // position, in which group headers also count. That position is therefore derived from the
        // packed position of group 0, child 0.
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, false, null, list),
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        assertEquals(GongZhangDetailAy.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(FOREMAN, SharedUtil.getString(app(), "GongZhangId")); // whom the profile books

        // The delete button comes from a child view the adapter builds on demand, so its click
        // goes through the adapter's own listener. Afterwards the cart group must be empty and the
        // server's cart must hold no entry for this owner.
        click(list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.btn_item_delete));
        assertEquals("删除成功!", Screens.toast());
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(0)); // the row leaves the cart
        synchronized (server.store()) {
            assertTrue(server.store().extras.cart.stream().noneMatch(e -> owner.userid.equals(e.get("userid"))));
        }
    }

    @Test
    public void pointsAddUpTheOwnersEntries() {
        // A rating earns 5 points
        Store.User owner = Owner.loggedIn(server.store());
        // Before any rating exists, the screen may show either zero points or its empty-data view.
        // The wait accepts whichever appears.
        MyJifenAy empty = Owner.open(fromMyTab(R.id.tv_my_jifen));
        Loopers.idleMainUntil(() -> "积分:0".contentEquals(((TextView) empty.findViewById(R.id.tv_jifen)).getText())
                || empty.findViewById(R.id.ll_no_data).isShown(), 10000, 100);
        // The request text gets the Screens.newPhone suffix so it is unique across tests. The
        // request is then advanced through Supervisor.advance and rated with type 4 for the
        // supervisor.
        String id = Supervisor.request(owner.userid, "2000", "积分" + Screens.newPhone());
        Supervisor.advance(server, owner.userid, id, "2000", 99);
        Owner.call("user.kl", "insertPf", "ddid", id, "userid", owner.userid, "gongchengshiid", Supervisor.ID,
                "neirong", "好", "goutou", "5.0", "zhuanye", "5.0", "fuwu", "5.0", "type", "4");
        // Builds a second MyJifenAy instead of reusing the first, so the points load runs again
        // after the rating exists.
        MyJifenAy screen = Robolectric.buildActivity(MyJifenAy.class).setup().get();
        Loopers.idleMainUntil(() -> "积分:5".contentEquals(((TextView) screen.findViewById(R.id.tv_jifen)).getText()), 10000, 100);
    }

    @Test
    public void theBalanceShowsRechargesAndWithdrawsToAlipay() {
        Store.User owner = Owner.loggedIn(server.store());
        // Sets pay password 654321 and recharges 500. That gives the balance shown as ￥500.0 and
        // at least one row in the bill list.
        Company.payPassword(owner.userid, "654321");
        Company.recharge(server, owner.userid, 500);
        MyMoneyAy money = Owner.open(fromMyTab(R.id.tv_my_money));
        Loopers.idleMainUntil(() -> "￥500.0".contentEquals(((TextView) money.findViewById(R.id.tv_zhanghu_yue)).getText()), 10000, 100);
        assertTrue(((ListView) money.findViewById(R.id.lv_zhangdan)).getAdapter().getCount() > 0);

        click(money.findViewById(R.id.btn_tixian));
        TiXianAy tixian = Owner.open(nextStarted());
        Loopers.idleMainUntil(() -> tixian.findViewById(R.id.et_tixian_jine) != null, 10000, 100);
        // An amount of 900 is more than the 500 balance, so the first submit must hit the
        // insufficient-balance toast. It does so only once the form has received that balance,
        // which the next wait checks.
        Owner.fill(tixian, R.id.et_zhifubao_number, "owner@alipay.cn", R.id.et_name, "孙先生", R.id.et_tixian_jine, "900");
        // the balance the form checks against arrives with the screen's
        Loopers.idleMainUntil(() -> "￥500.0".contentEquals(((TextView) tixian.findViewById(R.id.tv_zhanghu_yue)).getText()), 10000, 100);
        // After the balance appears, the test lets about 500 ms of wall-clock time pass before it
        // submits. The loop ends once currentTimeMillis is past that mark.
        long until = System.currentTimeMillis() + 500;
        Loopers.idleMainUntil(() -> System.currentTimeMillis() > until, 10000, 100);
        click(tixian.findViewById(R.id.btn_tixian));
        assertEquals("余额不足!", Screens.toast());
        // A lone dot is not a valid amount, so the form answers with the invalid-amount toast
        // instead of the balance check.
        Owner.fill(tixian, R.id.et_tixian_jine, ".");
        click(tixian.findViewById(R.id.btn_tixian));
        assertEquals("请输入正确的金额!", Screens.toast());
        // An amount of 200 is within the balance, so this submit moves on to the TiXianNextAy
        // confirmation screen.
        Owner.fill(tixian, R.id.et_tixian_jine, "200");
        click(tixian.findViewById(R.id.btn_tixian));
        Intent next = nextStarted();
        assertEquals(TiXianNextAy.class.getName(), next.getComponent().getClassName());
        TiXianNextAy confirm = Owner.open(next);
        // Tries a wrong pay password first and expects its error toast. Then it enters the 654321
        // set at the start, which must succeed and finish the screen.
        Owner.fill(confirm, R.id.et_pay_pwd, "111111");
        click(confirm.findViewById(R.id.btn_sure));
        assertEquals("支付密码错误", Screens.toast());
        Owner.fill(confirm, R.id.et_pay_pwd, "654321");
        click(confirm.findViewById(R.id.btn_sure));
        assertEquals("提现成功", Screens.toast());
        Loopers.idleMainUntil(confirm::isFinishing, 10000, 100);
        // Withdrawing 200 from 500 leaves 300 available, and the 200 is held in frozen.
        synchronized (server.store()) {
            Store.Account acc = server.store().account(owner.userid);
            assertEquals(300, acc.available);
            assertEquals(200, acc.frozen);
        }
        assertNoUrlCarries("password");
    }

    @Test
    public void theInviteShowsTheOwnersCode() {
        // the seed owner's login (an owner has a code once registered)
        SharedUtil.putString(app(), "userId", "100001");
        // Sets the session directly to user 100001 instead of the helper's owner. The expected
        // invite code can then be read from that user's record.
        SharedUtil.putString(app(), "userName", "13900000000");
        SharedUtil.putString(app(), "userPwd", "123456");
        ShareInviteAy screen = Owner.open(fromMyTab(R.id.tv_share_invite));
        // The code arrives after the screen loads, so the test waits for non-empty text before
        // comparing it with yaoqingma.
        Loopers.idleMainUntil(() -> !((TextView) screen.findViewById(R.id.tv_share_id)).getText().toString().isEmpty(), 10000, 100);
        assertEquals(user("100001").yaoqingma, ((TextView) screen.findViewById(R.id.tv_share_id)).getText().toString());
        click(screen.findViewById(R.id.btn_share_id));
        Screens.tapSharePlatform(1);
        assertEquals("分享成功", Screens.toast());
        assertNoUrlCarries("password");
    }

    @Test
    public void theLoginPasswordIsChangedWithTheOldOne() {
        Store.User owner = Owner.loggedIn(server.store());
        SystemSetAy settings = Owner.open(fromMyTab(R.id.iv_system_set));
        click(settings.findViewById(R.id.rl_update_login_pwd));
        UpdateLoginPwdAy screen = Owner.open(nextStarted());
        // The confirmation differs from the new password in one character, so the first submit
        // must fail the match check and change nothing yet.
        Owner.fill(screen, R.id.et_write_now_pwd, "123456", R.id.et_write_new_pwd, "abc123", R.id.et_zaici_write_new_pwd, "abc124");
        click(screen.findViewById(R.id.btn_sure));
        assertEquals("确认密码不一致!", Screens.toast());
        Owner.fill(screen, R.id.et_zaici_write_new_pwd, "abc123");
        click(screen.findViewById(R.id.btn_sure));
        assertEquals("修改成功!", Screens.toast());
        Loopers.idleMainUntil(screen::isFinishing, 10000, 100);
        // A successful change must update both the server's record and the password saved locally
        // under userPwd.
        assertEquals("abc123", user(owner.userid).password);
        assertEquals("abc123", SharedUtil.getString(app(), "userPwd"));
        assertNoUrlCarries("password", "oldPwd", "newPwd");
    }

    @Test
    public void thePayPasswordIsChangedWithAnSmsCode() {
        Store.User owner = Owner.loggedIn(server.store());
        SystemSetAy settings = Owner.open(fromMyTab(R.id.iv_system_set));
        click(settings.findViewById(R.id.rl_update_pay_pwd));
        UpdatePayPwdAy screen = Owner.open(nextStarted());
        // The phone typed is the logged-in owner's own username. The test further down types the
        // foreman's number into the same field.
        Owner.fill(screen, R.id.et_phone, owner.username, R.id.et_pay_pwd, "778899");
        click(screen.findViewById(R.id.btn_get_code));
        // The test never types a code; it waits for the code field to fill itself after the code
        // request.
        Loopers.idleMainUntil(() -> ((TextView) screen.findViewById(R.id.et_yanzheng_code)).getText().length() > 0, 10000, 100);
        click(screen.findViewById(R.id.btn_sure));
        assertEquals("修改成功", Screens.toast());
        Loopers.idleMainUntil(screen::isFinishing, 10000, 100);
        // Only the pay password changes, and the login password stays 123456.
        assertEquals("778899", user(owner.userid).zhifumima);
        assertEquals("123456", user(owner.userid).password);
        assertNoUrlCarries("newPwd");
    }

    @Test
    public void anotherAccountsPhoneChangesNoPayPasswordAndKeepsTheLogin() {
        Store.User owner = Owner.loggedIn(server.store());
        // Captures the foreman's pay password before the attempt, so the test can show afterwards
        // that it is untouched.
        String foremanPay = user(FOREMAN).zhifumima;
        // Opens the screen directly by intent instead of going through the settings screen.
        UpdatePayPwdAy screen = Owner.open(new Intent(app(), UpdatePayPwdAy.class));
        Owner.fill(screen, R.id.et_phone, user(FOREMAN).username, R.id.et_pay_pwd, "778899");
        click(screen.findViewById(R.id.btn_get_code));
        Loopers.idleMainUntil(() -> ((TextView) screen.findViewById(R.id.et_yanzheng_code)).getText().length() > 0, 10000, 100);
        click(screen.findViewById(R.id.btn_sure));
        assertEquals("手机号与当前账号不符", Screens.toast());
        // The rejected attempt must leave the session's userId as the owner's, so the user stays
        // logged in.
        assertEquals(owner.userid, SharedUtil.getString(app(), "userId"));
        assertEquals(foremanPay, user(FOREMAN).zhifumima);
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLogin() {
        Store.User owner = Owner.loggedIn(server.store());
        SystemSetAy settings = Owner.open(fromMyTab(R.id.iv_system_set));
        click(settings.findViewById(R.id.rl_back_login));
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Logging out must finish the settings screen and empty the saved userId.
        assertTrue(settings.isFinishing());
        assertEquals("", SharedUtil.getString(app(), "userId"));
        // logging in again opens the owner's home, which the logout closed
        LoginActivity login = Owner.open(toLogin);
        // Logging back in with the owner's phone and 123456 must start MainActivity again.
        Owner.fill(login, R.id.et_write_phone, owner.username, R.id.et_write_pwd, "123456");
        click(login.findViewById(R.id.tiao));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentFromTheSettings() {
        Store.User owner = Owner.loggedIn(server.store());
        SystemSetAy settings = Owner.open(fromMyTab(R.id.iv_system_set));
        click(settings.findViewById(R.id.rl_advert_back));
        OpinionBackAy screen = Owner.open(nextStarted());
        // Submitting with no text first must be refused with the empty-content toast.
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("反馈内容不能为空", Screens.toast());
        Owner.fill(screen, R.id.et_opinion, "希望增加夜间模式");
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("反馈成功", Screens.toast());
        Loopers.idleMainUntil(screen::isFinishing, 10000, 100);
        // The stored feedback is matched on both userId and yiJian, the keys the server's feedback
        // entries carry.
        synchronized (server.store()) {
            assertTrue(server.store().extras.feedback.stream().anyMatch(f -> owner.userid.equals(f.get("userId"))
                    && "希望增加夜间模式".equals(f.get("yiJian"))));
        }
    }

    @Test
    public void aLoanApplicationIsStored() {
        Store.User owner = Owner.loggedIn(server.store());
        FitLoanAy loan = Owner.open(fromMyTab(R.id.tv_fit_loan));
        // Name and phone are filled but the amount is left empty, so only the amount check can
        // fail.
        Owner.fill(loan, R.id.et_name, "郑先生", R.id.et_phone, "13899990000", R.id.et_jine, "");
        click(loan.findViewById(R.id.btn_submit));
        assertEquals("请输入贷款金额!", Screens.toast());
        Owner.fill(loan, R.id.et_jine, "200000", R.id.et_beizhu, "装修");
        click(loan.findViewById(R.id.btn_submit));
        // No toast is checked on success. The test polls the store until a loan for this owner
        // exists, then checks that the amount was kept as the string 200000.
        Loopers.idleMainUntil(() -> loanOf(owner.userid) != null, 10000, 100);
        assertEquals("200000", loanOf(owner.userid).get("jine"));
    }

    /**
     * Returns the first stored loan whose userid matches, or null when there is none. The scan
     * holds the store's monitor, and a caller polling it sees null until the app's request has
     * been stored.
     */
    private static Map<String, String> loanOf(String userid) {
        synchronized (server.store()) {
            for (Map<String, String> l : server.store().extras.loans) {
                if (userid.equals(l.get("userid"))) {
                    return l;
                }
            }
            return null;
        }
    }

    @Test
    public void messagesListWhatTheServerSentTheOwner() {
        // The payment and the supervisor's grab leave messages
        Store.User owner = Owner.loggedIn(server.store());
        // The request is advanced with 3 as the last argument. The test then requires only that
        // the message list becomes non-empty, not a particular count.
        String id = Supervisor.request(owner.userid, "2000", "消息" + Screens.newPhone());
        Supervisor.advance(server, owner.userid, id, "2000", 3);
        MyMessageAy screen = Owner.open(fromMyTab(R.id.tv_my_message));
        Loopers.idleMainUntil(() -> ((ListView) screen.findViewById(R.id.lc_my_message)).getAdapter() != null
                && ((ListView) screen.findViewById(R.id.lc_my_message)).getAdapter().getCount() > 0, 10000, 100);
    }
}
