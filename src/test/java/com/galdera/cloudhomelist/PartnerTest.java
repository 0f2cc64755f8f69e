/*
 * Covers becoming a partner: choosing a role, filling each role's profile screen, and the screen
 * that opens each role's home. Before each test, a fresh owner is created in the store and its id
 * is saved as userId, as registration would leave it. The tests then fill EditTexts by id and
 * press submit. submit() checks that the app returns to the login screen and that the applicant's
 * store record now has the role's type, mark "0" and the sent profile. The types checked are
 * designer 1, house inspector 2, fitment company 3, foreman 4, environment inspector 5 and
 * supervisor 6.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.dialogMessage;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.galdera.cloudhomelist.designpackage.activity.ShouYe;
import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.housepackage.activity.Y_MyActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.HomeActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.Choose_ShanChang_styleAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.Choose_Service_fanweiMoreAy;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import standin.Store;

/** Becoming a partner: the role choice, each role's profile screen, and the role switch screen. */
public class PartnerTest extends AppTest {
    private Store.User applicant;

    /** The state registration leaves: a registered owner whose id is saved as userId. */
    @Before
    public void registeredOwner() {
        applicant = Screens.newOwner(server.store(), "123456");
        SharedUtil.putString(app(), "userId", applicant.userid);
    }

    /**
     * Takes alternating id and text arguments, so fill(a, R.id.et_zisu, "水电木工") sets one field. An
     * odd argument count fails at i + 1, and a non-Integer id or non-String text fails the casts.
     */
    private static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static void fillCommon(Activity a, String name) {
        // These four fields are the ones most roles share. The "5" comes back as the supervisor's
        // gongzuonianxian and "杭州市" as the environment inspector's quyu.
        fill(a, R.id.et_name, name, R.id.et_phone, "13812345678", R.id.et_work_year, "5", R.id.et_service_quyu, "杭州市");
    }

    /** Submits the profile: the app goes on to the login, and the server holds the application under review. */
    private Map<String, String> submit(Activity a, String type) {
        // Every successful role ends the same way: the success toast, the login screen started
        // next, and the profile screen finishing.
        click(a.findViewById(R.id.btn_submit));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("恭喜你成功成为合伙人!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The profile map is copied while the lock is held, so the caller's assertions read a
        // snapshot rather than the live map.
        synchronized (server.store()) {
            assertEquals(type, applicant.type);
            assertEquals("0", applicant.mark);
            return new HashMap<>(applicant.profile);
        }
    }

    @Test
    public void aRegisteredOwnerChoosesAPartnerRole() {
        RegisterSuccessAy done = Robolectric.setupActivity(RegisterSuccessAy.class);
        click(done.findViewById(R.id.tv_chengwei_hehuo_ren));
        Intent in = nextStarted();
        assertEquals(HeHuoRenCreateAy.class.getName(), in.getComponent().getClassName());
        HeHuoRenCreateAy choose = Robolectric.buildActivity(HeHuoRenCreateAy.class, in).setup().get();
        // Icons and screens are matched by index: the first icon must open WanShanStylistAy, the
        // sixth WanShanJianLiAy, and so on.
        int[] icons = {R.id.iv_sheji, R.id.iv_yanfang, R.id.iv_fit_gongsi, R.id.iv_gongzhang, R.id.iv_huanjian, R.id.iv_jianli};
        Class<?>[] screens = {WanShanStylistAy.class, WanShanYanFangAy.class, WanShanFitGongSiAy.class,
                WanShanGongZhangAy.class, WanShanHuanJianAy.class, WanShanJianLiAy.class};
        for (int i = 0; i < icons.length; i++) {
            click(choose.findViewById(icons[i]));
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Running setup() on each started intent shows that the intent can actually build its
            // profile screen, not just name it.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }

    @Test
    public void aDesignerCompletesTheProfileWithItsPickers() {
        WanShanStylistAy a = Robolectric.setupActivity(WanShanStylistAy.class);
        fillCommon(a, "新设计");
        fill(a, R.id.et_design_shoufei, "100", R.id.et_zisu, "简约风");

        click(a.findViewById(R.id.rl_choose_shanchang_style));
        Intent styles = nextStarted();
        Choose_ShanChang_styleAy picker = Robolectric.buildActivity(Choose_ShanChang_styleAy.class, styles).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gv_yixiang_style);
        // The style grid gets its adapter only after its data arrives, so items cannot be clicked
        // until then.
        Loopers.idleMainUntil(() -> grid.getAdapter() != null, 10000, 100);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        // The expected "现代简约, 新中式" holds items 1 and 2 once each, so the repeated tap on item 1
        // must not add a second copy.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1); // a second tap adds nothing
        click(picker.findViewById(R.id.ib_return));
        // Robolectric does not return results between activities on its own, so the picker's
        // result code and intent are handed to the profile screen here.
        shadowOf(a).receiveResult(styles, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        click(a.findViewById(R.id.rl_choose_service_area));
        Intent scopes = nextStarted();
        Choose_Service_fanweiMoreAy scope = Robolectric.buildActivity(Choose_Service_fanweiMoreAy.class, scopes).setup().get();
        click(scope.findViewById(R.id.btn_ying_zhuang_design));
        // The two scope buttons come back joined with ", " in the order they were tapped, giving
        // "硬装设计, 软装设计".
        click(scope.findViewById(R.id.btn_ruan_zhuang_design));
        click(scope.findViewById(R.id.ib_return));
        shadowOf(a).receiveResult(scopes, shadowOf(scope).getResultCode(), shadowOf(scope).getResultIntent());

        Map<String, String> profile = submit(a, "1");
        assertEquals("新设计", profile.get("name"));
        assertEquals("现代简约, 新中式", profile.get("shanchang"));
        assertEquals("硬装设计, 软装设计", profile.get("fanwei"));
        assertEquals("100", profile.get("shejishoufei"));
    }

    @Test
    public void aHouseInspectorCompletesTheProfile() {
        WanShanYanFangAy a = Robolectric.setupActivity(WanShanYanFangAy.class);
        fillCommon(a, "新验房");
        fill(a, R.id.et_suoshu_gongsi, "验房公司");
        Map<String, String> profile = submit(a, "2");
        assertEquals("新验房", profile.get("name"));
        assertEquals("验房公司", profile.get("gongsi"));
    }

    @Test
    public void aFitmentCompanyCompletesTheProfileWithItsLogo() {
        WanShanFitGongSiAy a = Robolectric.setupActivity(WanShanFitGongSiAy.class);
        // The fitment company's form has company size and founding year in place of the shared
        // fields, so fillCommon is not used.
        fill(a, R.id.et_name, "新装修", R.id.et_phone, "13812345678", R.id.et_person_num, "30",
                R.id.et_chengli_year, "2012", R.id.et_gongsi_dizhi, "杭州市");

        click(a.findViewById(R.id.iv_gongsi_logon));
        // The logo tap opens an action sheet, and its first row is the take-photo choice.
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items);
        sheet.getChildAt(0).performClick(); // 拍照
        Intent camera = nextStarted();
        Bitmap photo = Bitmap.createBitmap(20, 15, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The camera result is given as a small bitmap in the "data" extra, which the screen then
        // uploads.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // the upload's answer gives the screen the logo's id
        Loopers.idleMainUntil(() -> !"".equals(ReflectionHelpers.getField(a, "logoId")), 10000, 100);

        Map<String, String> profile = submit(a, "3");
        assertEquals("30", profile.get("guimo"));
        assertEquals("2012", profile.get("chenglinianfen"));
        synchronized (server.store()) {
            // The profile's logo value must be the key of an image the upload put in the store.
            assertNotNull(server.store().images.get(profile.get("logo")));
        }
    }

    @Test
    public void aForemanCompletesTheProfile() {
        WanShanGongZhangAy a = Robolectric.setupActivity(WanShanGongZhangAy.class);
        fillCommon(a, "新工长");
        fill(a, R.id.et_zisu, "水电木工");
        Map<String, String> profile = submit(a, "4");
        assertEquals("新工长", profile.get("name"));
        assertEquals("水电木工", profile.get("zishu"));
    }

    @Test
    public void aSupervisorCompletesTheProfile() {
        WanShanJianLiAy a = Robolectric.setupActivity(WanShanJianLiAy.class);
        fillCommon(a, "新监理");
        // A supervisor's submission sets the applicant's type to "6".
        Map<String, String> profile = submit(a, "6");
        assertEquals("新监理", profile.get("name"));
        assertEquals("5", profile.get("gongzuonianxian"));
    }

    @Test
    public void anEnvironmentInspectorCompletesTheProfile() {
        WanShanHuanJianAy a = Robolectric.setupActivity(WanShanHuanJianAy.class);
        fillCommon(a, "新环检");
        // An environment inspector's submission sets the applicant's type to "5".
        Map<String, String> profile = submit(a, "5");
        assertEquals("新环检", profile.get("name"));
        assertEquals("杭州市", profile.get("quyu"));
    }

    @Test
    public void aProfileWithARequiredFieldEmptyIsNotSent() {
        WanShanGongZhangAy a = Robolectric.setupActivity(WanShanGongZhangAy.class);
        fillCommon(a, "新工长");
        // Emptying the service area after fillCommon leaves exactly one required field blank.
        fill(a, R.id.et_service_quyu, "");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("带*号的必填哦!", dialogMessage());
        assertNull(shadowOf(app()).getNextStartedActivity());
        synchronized (server.store()) {
            // The refused form leaves the applicant a plain owner of type "0".
            assertEquals("0", applicant.type);
        }
    }

    @Test
    public void aProfileSentWhileTheServerCannotBeReachedIsNotReportedAsDone() throws IOException {
        WanShanGongZhangAy a = Robolectric.setupActivity(WanShanGongZhangAy.class);
        fillCommon(a, "新工长");
        // The server is cut off before the tap, so the submission itself is the request that
        // fails.
        serverCannotBeReached();
        click(a.findViewById(R.id.btn_submit));
        // A failed send shows "submit failed, please retry", starts nothing and keeps the screen
        // open so the user can try again.
        assertEquals("提交失败,请重试", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void theTestersScreenOpensEachRolesHome() throws Exception {
        // Started from outside the app (am start -n), so the manifest exports it
        assertTrue(app().getPackageManager().getActivityInfo(
                new android.content.ComponentName(app(), LinShiTiaoZhuanAy.class), 0).exported);
        // The manifest check above is what makes this screen reachable from outside the app; the
        // buttons below are the checked behaviour.
        LinShiTiaoZhuanAy a = Robolectric.setupActivity(LinShiTiaoZhuanAy.class);
        int[] buttons = {R.id.btn_user, R.id.btn_stylist, R.id.btn_check_house, R.id.btn_fit_gongsi, R.id.btn_gongzhang,
                R.id.btn_huanjian, R.id.btn_visor};
        // The homes are listed in the same order as the role types 0 to 6 that auto-login routes
        // to at start-up.
        Class<?>[] homes = {MainActivity.class, ShouYe.class, Y_MyActivity.class, Y_Fitment_Home_Activity.class,
                com.galdera.cloudhomelist.overmanpackage.activity.MyActivity.class,
                com.galdera.cloudhomelist.environmentpackage.activity.MyActivity.class, HomeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(a.findViewById(buttons[i]));
            assertEquals(homes[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
