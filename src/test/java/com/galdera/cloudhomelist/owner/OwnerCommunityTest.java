/*
 * Exercises the owner's community tab against the in-process test server. Each test seeds its data
 * with direct server calls, then opens the home screen, switches to the community tab through
 * openPost, taps the seeded row and drives the detail screen that starts. Results are read back
 * from the server's store under its monitor, through likes and reported, which the polling waits
 * call repeatedly until the asynchronous requests have landed.
 */
package com.galdera.cloudhomelist.owner;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Loopers;
import com.galdera.cloudhomelist.testing.Owner;
import com.galdera.cloudhomelist.testing.Screens;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.activity.DetailAy;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.activity.JuBaoAy;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PingLunListModel;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.SheQuFirstModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Store;

/** The owner's community tab: reading, liking and reporting posts and comments. */
public class OwnerCommunityTest extends AppTest {

    /**
     * Builds a new home activity on each call and waits for the community list to exist before
     * Owner.tapRow searches it. The row is matched on exact post content, so the text must be
     * unique to the test. Fails unless the started intent names DetailAy, then returns the running
     * detail screen from Owner.open.
     */
    private static DetailAy openPost(String text) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.RadioButton) home.findViewById(R.id.rb_community)).setChecked(true);
        Loopers.idleMainUntil(() -> home.findViewById(R.id.lv_community) != null, 5000);
        Owner.tapRow((ListView) home.findViewById(R.id.lv_community),
                row -> text.equals(((SheQuFirstModel.DataEntity) row).getNeirong()));
        Intent detail = nextStarted();
        assertEquals(DetailAy.class.getName(), detail.getComponent().getClassName());
        return Owner.open(detail);
    }

    @Test
    public void aPostWithoutImagesOpensAndIsLikedOnce() {
        Store.User owner = Owner.loggedIn(server.store());
        String text = "求推荐瓷砖" + Screens.newPhone();
        // An empty imageid gives a post with no images; the new post id is read from data.sqid of
        // the reply.
        String sqid = Owner.call("user.kl", "insertSq", "userid", "100001", "neirong", text, "imageid", "")
                .getAsJsonObject("data").get("sqid").getAsString();
        DetailAy post = openPost(text);
        // Opening the detail stores the shown post's id in shared preferences under sqid, and it
        // must equal the id the server returned.
        assertEquals(sqid, SharedUtil.getString(app(), "sqid"));
        click(post.findViewById(R.id.ll_dian_zhan));
        // The like is sent asynchronously, so the store is polled every 100 ms for up to 10 s
        // until dianzan reaches 1.
        Loopers.idleMainUntil(() -> likes(sqid) == 1, 10000, 100);
        synchronized (server.store()) {
            // Likes are stored as sqid/userid strings, so this checks that the like is recorded
            // against this owner.
            assertTrue(server.store().extras.likes.contains(sqid + "/" + owner.userid));
        }
        ShadowToast.reset();
        click(post.findViewById(R.id.ll_dian_zhan));
        // A repeated like should change nothing, so there is no condition to wait for; the main
        // looper is instead idled for a fixed 1.5 s (1,500,000,000 ns) before the count is checked
        // to still be 1.
        long settled = System.nanoTime() + 1_500_000_000L;
        Loopers.idleMainUntil(() -> System.nanoTime() > settled, 5000, 100);
        assertEquals(1, likes(sqid));
    }

    /**
     * get() throws if no post has this id, which fails the wait or assertion that calls it.
     */
    private static int likes(String sqid) {
        synchronized (server.store()) {
            return server.store().extras.posts.stream().filter(p -> p.sqid.equals(sqid)).findFirst().get().dianzan;
        }
    }

    @Test
    public void aCommentIsReportedUnderItsOwnId() {
        Owner.loggedIn(server.store());
        String text = "新房甲醛问题" + Screens.newPhone();
        String sqid = Owner.call("user.kl", "insertSq", "userid", "100001", "neirong", text, "imageid", Owner.image())
                .getAsJsonObject("data").get("sqid").getAsString();
        // The comment is seeded on the server so its pinglunid is known before the screen shows
        // it.
        String pinglunid = Owner.call("user.kl", "insertSqpl", "sqid", sqid, "userid", "100001", "neirong", "广告")
                .getAsJsonObject("data").get("pinglunid").getAsString();
        DetailAy post = openPost(text);
        ListView comments = (ListView) post.findViewById(R.id.lv_ping_lun);
        // Waits for the comment list to hold exactly the one seeded comment.
        Loopers.idleMainUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1, 10000, 100);
        PingLunListModel.DataBean row = (PingLunListModel.DataBean) comments.getAdapter().getItem(0);
        // The row view is built straight from the adapter, so its report button carries the
        // listener bound for row 0.
        android.view.View item = comments.getAdapter().getView(0, null, comments);
        item.findViewById(R.id.ib_ju_bao).performClick();
        assertEquals(pinglunid, row.getPinglunid());
        // Confirming the dialog starts the report form, whose jubao extra of "2" must reappear as
        // the stored report's type.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent report = nextStarted();
        assertEquals("2", report.getStringExtra("jubao"));
        JuBaoAy form = Owner.open(report);
        click(form.findViewById(R.id.rl_choose_jubao_yuanyin));
        // Choosing a reason starts a picker; Owner.answer returns its result to the form with
        // request code 456 and the reason under problem.
        Owner.answer(form, nextStarted(), 456, "problem", "垃圾广告");
        Owner.fill(form, R.id.et_bei_jubao_person, "业主小王", R.id.et_shuoming, "发广告", R.id.et_lianxi_phone, "13899990000");
        click(form.findViewById(R.id.btn_jubao));
        Loopers.idleMainUntil(() -> reported(pinglunid) != null, 10000, 100);
        Map<String, String> r = reported(pinglunid);
        assertEquals("2", r.get("type"));
        assertEquals("垃圾广告", r.get("yuanyin"));
    }

    /**
     * Returns null while no report has this id, which keeps the polling wait going.
     */
    private static Map<String, String> reported(String id) {
        synchronized (server.store()) {
            return server.store().extras.reports.stream().filter(r -> r.get("id").equals(id)).findFirst().orElse(null);
        }
    }
}
