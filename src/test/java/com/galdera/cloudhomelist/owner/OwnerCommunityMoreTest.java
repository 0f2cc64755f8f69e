/*
 * Drives the owner's community tab. A post is seeded as user 100001 with Owner.call and opened
 * from the tab's list. Tests then share it, comment on it, or publish a new post with text and a
 * camera photo. After opening a post, the tests read its id from SharedUtil under sqid. With that
 * id they check the post's counters and related records in server.store().
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.activity.DetailAy;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.activity.FaBuAy;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.activity.HuiFuAy;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PingLunListModel;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.SheQuFirstModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.Extras;
import standin.Store;

/** The owner's community tab: sharing, commenting on and publishing posts. */
public class OwnerCommunityMoreTest extends AppTest {

    private static MainActivity community() {
        // Builds a fresh home screen, switches to the community tab and waits until the list view
        // exists.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_community)).setChecked(true);
        Loopers.idleMainUntil(() -> home.findViewById(R.id.lv_community) != null, 5000);
        return home;
    }

    /** A post another owner published, opened from the community list. */
    private static DetailAy openNewPost() {
        // The text gets a unique suffix, so tapRow picks this post among any others in the list.
        String text = "装修日记" + Screens.newPhone();
        Owner.call("user.kl", "insertSq", "userid", "100001", "neirong", text, "imageid", Owner.image());
        MainActivity home = community();
        Owner.tapRow((ListView) home.findViewById(R.id.lv_community),
                row -> text.equals(((SheQuFirstModel.DataEntity) row).getNeirong()));
        return Owner.open(nextStarted());
    }

    private static Extras.Post post(String sqid) {
        synchronized (server.store()) {
            // findFirst().get() throws NoSuchElementException when no post has this sqid, which
            // fails the calling test.
            return server.store().extras.posts.stream().filter(p -> p.sqid.equals(sqid)).findFirst().get();
        }
    }

    @Test
    public void aSharedPostCountsItsShare() {
        Owner.loggedIn(server.store());
        DetailAy post = openNewPost();
        String sqid = SharedUtil.getString(app(), "sqid");
        // Opening the detail once is what the liulan value of 1 below reflects. Sharing must raise
        // fenxiang to 1.
        click(post.findViewById(R.id.ll_share));
        Screens.tapSharePlatform(0);
        assertEquals("分享成功", Screens.toast());
        Loopers.idleMainUntil(() -> post(sqid).fenxiang == 1, 10000, 100);
        assertEquals(1, post(sqid).liulan);
    }

    @Test
    public void aCommentIsAddedAndShownUnderThePost() {
        Store.User owner = Owner.loggedIn(server.store());
        DetailAy post = openNewPost();
        String sqid = SharedUtil.getString(app(), "sqid");
        click(post.findViewById(R.id.ll_ping_lun));
        Intent reply = nextStarted();
        assertEquals(HuiFuAy.class.getName(), reply.getComponent().getClassName());
        HuiFuAy form = Owner.open(reply);
        ((EditText) form.findViewById(R.id.et_hui_fu)).setText("我家也是这个风格");
        click(form.findViewById(R.id.btn_hui_fu));
        // The reply form finishes after sending, and the post's pinglun count must then be 1.
        Loopers.idleMainUntil(form::isFinishing, 10000, 100);
        assertEquals(1, post(sqid).pinglun);
        synchronized (server.store()) {
            assertTrue(server.store().extras.comments.stream().anyMatch(c -> c.get("sqid").equals(sqid)
                    && c.get("userid").equals(owner.userid) && c.get("neirong").equals("我家也是这个风格")));
        }
        // onRestart is protected on Activity, so ReflectionHelpers invokes it directly. The
        // comment list must then show exactly the new reply.
        ReflectionHelpers.callInstanceMethod(Activity.class, post, "onRestart"); // back on the post
        ListView comments = (ListView) post.findViewById(R.id.lv_ping_lun);
        Loopers.idleMainUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1, 10000, 100);
        assertEquals("我家也是这个风格", ((PingLunListModel.DataBean) comments.getAdapter().getItem(0)).getNeirong());
    }

    @Test
    public void aGuestIsSentToLoginAndAnEmptyReplyIsNotSent() {
        // An empty userId acts as no login here, so the comment button starts LoginActivity. A
        // logged-in empty reply is then refused with a toast.
        SharedUtil.putString(app(), "userId", "");
        DetailAy post = openNewPost();
        click(post.findViewById(R.id.ll_ping_lun));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Owner.loggedIn(server.store());
        HuiFuAy form = Robolectric.buildActivity(HuiFuAy.class).setup().get();
        click(form.findViewById(R.id.btn_hui_fu));
        assertEquals("请输入回复内容!", Screens.toast());
    }

    @Test
    public void aPostWithTextAndAPhotoIsPublished() {
        Store.User owner = Owner.loggedIn(server.store());
        MainActivity home = community();
        click(home.findViewById(R.id.iv_community_add));
        Intent publish = nextStarted();
        assertEquals(FaBuAy.class.getName(), publish.getComponent().getClassName());
        FaBuAy form = Owner.open(publish);
        GridView pics = (GridView) form.findViewById(R.id.gv_fa_bu_pic);
        pics.performItemClick(null, 0, 0); // the "+" cell
        // The action sheet's first item starts a camera intent. That intent is answered with
        // RESULT_OK and a 4x4 bitmap under the data extra.
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items);
        items.getChildAt(0).performClick(); // 拍照
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        ((EditText) form.findViewById(R.id.et_fa_bu_neirong)).setText("新家完工啦");
        // Reads the form's private pics list by reflection. The test waits until the first chosen
        // picture has a non-null imageid before it publishes.
        java.util.List<Object> chosen = ReflectionHelpers.getField(form, "pics");
        Loopers.idleMainUntil(() -> ReflectionHelpers.getField(chosen.get(0), "imageid") != null, 10000, 100);
        click(form.findViewById(R.id.btn_fa_bu));
        assertEquals("发布成功!", Screens.toast());
        synchronized (server.store()) {
            // The newest post is the last in the list. It must belong to this owner and hold the
            // typed text and one image.
            Extras.Post p = server.store().extras.posts.get(server.store().extras.posts.size() - 1);
            assertEquals(owner.userid, p.userid);
            assertEquals("新家完工啦", p.neirong);
            assertEquals(1, p.images.size());
        }
    }

}
