/*
 * Exercises the company's package screens end to end: adding a package with cover and detail
 * pictures, taking one off sale, editing it and putting it back on sale, and opening its detail
 * tabs and a case. Packages are seeded through Company and Fitment helpers that call the server
 * API, or by writing fields into the store under its lock, and results are read back through pkg.
 * Picture uploads go through pickPicture, which answers the gallery picker with an in-memory PNG
 * and then waits until the screen shows the upload. Rows are found by package or case name through
 * row.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.FitmentOutsourceFollowTest.open;
import static com.galdera.cloudhomelist.FitmentOutsourceTest.text;
import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static com.galdera.cloudhomelist.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.TaocanList;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.AddTaoCan_TaocanAnliDetilasActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.AnliDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_AddTaocanActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_AddTaocan_TaocanDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_TaocanGuanliActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.TaocanDetailsActivity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Fitment;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Orders;

/** The fitment company's packages: on and off sale, their detail, and the add and edit screens. */
public class FitmentTaocanTest extends AppTest {

    /**
     * Runs before each test, so every screen opens with the company's session already in place.
     */
    @Before
    public void loggedIn() {
        Fitment.login(app());
    }

    /**
     * Reads the package under the store lock. A map get hands back the stored object itself, so
     * callers that change its fields take the lock themselves, as the off-sale test does when it
     * sets jifen.
     */
    private static Orders.Pkg pkg(String tcid) {
        synchronized (server.store()) {
            return server.store().orders.packages.get(tcid);
        }
    }

    /** The row of the package of that name, once the list shows it. */
    private static int row(ListView list, String name) {
        // Items may be TaocanList.DataEntity or MyProjectMessage. Any item that is not the former
        // is cast to the latter, so the same helper serves both the package lists and the case
        // list.
        return Company.row(list, (Object o) -> o instanceof TaocanList.DataEntity
                ? name.equals(((TaocanList.DataEntity) o).getName()) : name.equals(((MyProjectMessage) o).getName()));
    }

    /** Picks a gallery picture for the picker the screen just opened; waits for its upload. */
    private static void pickPicture(Activity a, BooleanSupplier uploaded) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 相册
        // Picking item 1 of the chooser dialog (the gallery) started a pick intent, which is taken
        // here so a result can answer it.
        Intent pick = nextStarted();
        // nanoTime makes each picture URI unique, so a stream registered by an earlier pick is
        // never the one served.
        Uri picture = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The screen reading this URI through its content resolver gets these bytes, as if the
        // gallery held the image.
        shadowOf(a.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        // Hands back RESULT_OK with the picture URI, as the gallery would after a choice.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The upload finishes off the main thread's current work, so the caller's condition is
        // polled for up to 10 seconds.
        Loopers.idleMainUntil(uploaded, 10000, 100);
    }

    @Test
    public void theCompanyAddsAPackage() {
        Fitment_TaocanGuanliActivity home = Robolectric.setupActivity(Fitment_TaocanGuanliActivity.class);
        click(home.findViewById(R.id.Taocanguanli_Img_Add));
        Fitment_AddTaocanActivity a = open(Fitment_AddTaocanActivity.class, nextStarted());
        String name = "全包套餐" + Screens.newPhone();
        ((EditText) a.findViewById(R.id.Fitment_AddTaocan_EditText_Name)).setText(name);
        ((TextView) a.findViewById(R.id.Fitment_AddTaocan_TextView_Fengge)).setText("现代简约");
        ((EditText) a.findViewById(R.id.Fitment_AddTaocan_EditText_Jiage)).setText("888");
        // Name, style and price are filled but there is no cover yet, so the first Next must be
        // refused with the list of required fields.
        click(a.findViewById(R.id.Fitment_AddTaocan_TextView_Next));
        assertEquals("请填写名称、风格、价格并上传封面图片", toast());
        click(a.findViewById(R.id.Fitment_AddTaocan_Img_Cover));
        // The cover counts as uploaded once the screen's private imageid field, read by
        // reflection, is no longer empty.
        pickPicture(a, () -> !ReflectionHelpers.getField(a, "imageid").toString().isEmpty());
        // The two checkboxes ticked here end up stored as the extras string 施保, as checked below.
        click(a.findViewById(R.id.Fitment_AddTaocan_CheckBox_Shi));
        click(a.findViewById(R.id.Fitment_AddTaocan_CheckBox_Bao));
        click(a.findViewById(R.id.Fitment_AddTaocan_TextView_Next));

        Intent next = nextStarted();
        // The new package's id travels in the intent, and it is used both to open the details
        // screen and to read the store afterwards.
        String tcid = next.getStringExtra("id");
        Fitment_AddTaocan_TaocanDetailsActivity d = open(Fitment_AddTaocan_TaocanDetailsActivity.class, next);
        click(d.findViewById(R.id.Fitment_Addaocan_taocandetails_TextView_AddTupian));
        // The details screen keeps lists of uploaded ids in mIds, and the upload is done once the
        // first list has an entry.
        pickPicture(d, () -> !((List<?>[]) ReflectionHelpers.getField(d, "mIds"))[0].isEmpty());
        click(d.findViewById(R.id.Fitment_Addaocan_taocandetails_TextView_Next));
        Intent cases = nextStarted();
        // Next on the details screen must lead to the case screen for the same package.
        assertEquals(AddTaoCan_TaocanAnliDetilasActivity.class.getName(), cases.getComponent().getClassName());
        assertEquals(tcid, cases.getStringExtra("tcid"));

        Orders.Pkg t = pkg(tcid);
        assertEquals(name, t.name);
        assertEquals("888", t.jiage);
        assertEquals("施保", t.qita);
        // Exactly one image is stored: the single detail picture added on the second screen.
        assertEquals(1, t.images.size());
        assertEquals(Fitment.COMPANY, t.userid);
    }

    @Test
    public void theCompanyTakesAPackageOffSaleAndEditsIt() {
        String name = "上架套餐" + Screens.newPhone();
        String tcid = Company.packageOnSale(name, "设施");
        synchronized (server.store()) {
            // A points value written straight into the store lets the edit screen later prove that
            // it loads jifen.
            pkg(tcid).jifen = "50";
        }
        Fitment_TaocanGuanliActivity home = Robolectric.setupActivity(Fitment_TaocanGuanliActivity.class);
        ListView on = home.findViewById(R.id.TaocanGuanli_ListView);
        int at = row(on, name);
        click(Company.rowView(on, at).findViewById(R.id.Taocanguanli_Sahngjia_TextView_Xiajia));
        assertEquals("下架成功", toast());
        // Taking the package off sale stores mark "2", and putting it back on sale stores "1".
        assertEquals("2", pkg(tcid).mark);

        // Switches to the off-sale tab, whose list now holds the package.
        click(home.findViewById(R.id.Taocanguanli_TextView_TaocanAnli));
        ListView off = home.findViewById(R.id.TaocanGuanlixiajia_ListView);
        // The off-sale row view is kept, so the same row's on-sale button can be clicked after the
        // edit.
        View v = Company.rowView(off, row(off, name));
        click(v.findViewById(R.id.Taocanguanli_Xiajia_Img_Xiugai));
        // The dialog's message layout is the choice that opens the edit screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.TaocanGuanli_Dialog_Layout_Messge));
        Fitment_AddTaocanActivity edit = open(Fitment_AddTaocanActivity.class, nextStarted());
        EditText jiage = edit.findViewById(R.id.Fitment_AddTaocan_EditText_Jiage);
        // The edit screen fills in the price from the server asynchronously, so the test waits
        // until it shows the seeded package's 800.
        Loopers.idleMainUntil(() -> jiage.getText().toString().equals("800"), 10000, 100);
        assertEquals("50", ((EditText) edit.findViewById(R.id.Fitment_AddTaocan_EditText_Jifen)).getText().toString());
        jiage.setText("950");
        ShadowToast.reset();
        click(edit.findViewById(R.id.Fitment_AddTaocan_TextView_Next));
        assertEquals("保存成功", toast());
        assertEquals("950", pkg(tcid).jiage);

        ShadowToast.reset();
        click(v.findViewById(R.id.Taocanguanli_Xiajia_TextView_Shangjia));
        assertEquals("上架成功", toast());
        assertEquals("1", pkg(tcid).mark);
    }

    @Test
    public void theCompanyOpensAPackagesDetailAndACase() {
        String name = "详情套餐" + Screens.newPhone();
        String tcid = Company.packageOnSale(name, "设");
        String img1 = Fitment.image(), img2 = Fitment.image();
        // Adds two detail images, with img2 given as cs, so the picture tab should list two rows
        // and the parameter tab one.
        Fitment.ok("zhuangxiugongsi.kl?method=insertTaocanXiangqing", "tcid", tcid, "images", img1 + ";" + img2, "cs", img2);
        Fitment.ok("zhuangxiugongsi.kl?method=insertTaocanAnLi", "tcid", tcid, "name", "滨江样板间", "miaoshu", "温馨",
                "kongjian", "卧室", "mianji", "95", "huxing", "两室一厅", "fengge", "日式", "image", img1 + ";" + img2);
        Fitment_TaocanGuanliActivity home = Robolectric.setupActivity(Fitment_TaocanGuanliActivity.class);
        ListView on = home.findViewById(R.id.TaocanGuanli_ListView);
        int at = row(on, name);
        // Clicking the row opens the package detail screen.
        on.performItemClick(Company.rowView(on, at), at, at);
        TaocanDetailsActivity d = open(TaocanDetailsActivity.class, nextStarted());
        // The picture tab's list is created and filled asynchronously, so the wait checks for null
        // before the count of 2.
        Loopers.idleMainUntil(() -> {
            ListView images = d.findViewById(R.id.TaocanDetilas_Tipianzhanshi_Fragment_ListView);
            return images != null && images.getAdapter() != null && images.getAdapter().getCount() == 2;
        }, 10000, 100);
        click(d.findViewById(R.id.TaocanDetails_TextView_Chanpincanshu));
        Loopers.idleMainUntil(() -> {
            ListView params = d.findViewById(R.id.TaocanDetilas_chanpincanshu_Fragment_ListView);
            return params != null && params.getAdapter() != null && params.getAdapter().getCount() == 1;
        }, 10000, 100);

        // The case fragment's list is looked up only after it exists, since row would otherwise
        // search a missing view.
        click(d.findViewById(R.id.TaocanDetails_TextView_Anli));
        Loopers.idleMainUntil(() -> d.findViewById(R.id.TaocanDetilas_Anlizhanshi_Fragment_ListView) != null, 10000, 100);
        ListView cases = d.findViewById(R.id.TaocanDetilas_Anlizhanshi_Fragment_ListView);
        int c = row(cases, "滨江样板间");
        cases.performItemClick(Company.rowView(cases, c), c, c);
        AnliDetailsActivity a = open(AnliDetailsActivity.class, nextStarted());
        ViewPager pager = a.findViewById(R.id.AnliDetails_ViewPage);
        // The case's pager is expected to hold three pages.
        assertEquals(3, pager.getAdapter().getCount());
        View page = a.getWindow().getDecorView();
        // Layout and space come back with their labels prefixed, so the full strings are compared.
        assertEquals("装修户型:两室一厅", text(page, R.id.AnliDetails_TextView_Huxing));
        assertEquals("使用空间:卧室", text(page, R.id.AnliDetails_TextView_Kongjian));
        assertTrue(text(page, R.id.AnliDetails_TextView_Content).contains("温馨"));
    }
}
