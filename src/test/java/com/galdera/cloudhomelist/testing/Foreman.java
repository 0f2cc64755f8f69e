package com.galdera.cloudhomelist.testing;

import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Base64;

/** The foreman's side of the tests: the state his login leaves, and photos picked where his screens ask for them. */
public final class Foreman {
    public static final String FOREMAN = "100005", OWNER = "100001";
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private Foreman() {
    }

    /** The state the seed foreman's login leaves. */
    public static void login(Context c) {
        SharedUtil.putString(c, "userid", FOREMAN);
        SharedUtil.putString(c, "userName", "13900000004");
        SharedUtil.putString(c, "userPwd", "123456");
    }

    /** In the picker (拍照/相册) the screen just opened, picks a gallery photo and hands it back. */
    public static void pickPhoto(Activity a) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 相册
        Intent pick = nextStarted();
        Uri photo = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(Base64.getDecoder().decode(PNG)));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** Taps the add cell of an upload grid, picks a photo and waits until its upload puts it in the grid. */
    public static void addPhoto(Activity a, int gridId) {
        GridView grid = a.findViewById(gridId);
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        pickPhoto(a);
        Loopers.idleMainUntil(() -> grid.getAdapter().getCount() == add + 2, 10000, 100);
    }
}
