/*
 * Shows the share platform list as a dialog holding a GridView. onCreate takes every platform
 * ShareSDK lists, asks the subclass for an adapter that also sets the column count, and shows the
 * dialog. A subclass may lock the screen orientation; the previously requested orientation is
 * saved and restored when the dialog is dismissed. A tap reaches onCellClick through the adapter,
 * which dismisses the dialog and hands a Platform to the impl to share.
 */
package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 分享平台列表: a dialog with a grid of the ShareSDK platforms; a tap on one closes it and shares
 * there. While it shows, the screen keeps the orientation the subclass requests.
 */
public abstract class PlatformPage {
    private final OnekeyShareThemeImpl impl;
    private Dialog dialog;
    private Activity lockedActivity;
    private int orientationBefore;

    public PlatformPage(OnekeyShareThemeImpl impl) {
        this.impl = impl;
    }

    public Context getContext() {
        return impl.getContext();
    }

    public void onCreate() {
        // The array is copied into a mutable list of Object, so cells need not be platforms; only
        // Platform cells share when tapped.
        ArrayList<Object> cells = new ArrayList<Object>(Arrays.asList((Object[]) ShareSDK.getPlatformList()));
        PlatformPageAdapter adapter = newAdapter(cells);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(adapter.getNumColumns());
        grid.setAdapter(adapter);
        dialog = new Dialog(getContext());
        dialog.setTitle("分享到");
        dialog.setContentView(grid);
        // Restores the orientation on any dismissal, whether by a cell tap or by the user
        // cancelling, then clears lockedActivity so a later dismissal restores nothing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (lockedActivity != null) {
                    lockedActivity.setRequestedOrientation(orientationBefore);
                    lockedActivity = null;
                }
            }
        });
        dialog.show();
    }

    protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);

    protected void requestPortraitOrientation() {
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void requestLandscapeOrientation() {
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Only an Activity context can be locked; with any other context this does nothing, and
     * dismissal then has nothing to restore.
     */
    private void requestOrientation(int orientation) {
        if (getContext() instanceof Activity) {
            lockedActivity = (Activity) getContext();
            orientationBefore = lockedActivity.getRequestedOrientation();
            lockedActivity.setRequestedOrientation(orientation);
        }
    }

    /** 点击平台: 关闭列表并分享 */
    public void onCellClick(Object cell) {
        // The dialog is dismissed for every tap, so a cell that is not a Platform only closes the
        // list.
        dialog.dismiss();
        if (cell instanceof Platform) {
            impl.share((Platform) cell);
        }
    }
}
