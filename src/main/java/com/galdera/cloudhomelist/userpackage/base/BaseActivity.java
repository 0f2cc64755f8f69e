/*
 * Adds three tools for the user screens on top of the fitmentpackage BaseActivity. onCreate
 * records the screen size. createFloatView puts a draggable button into its own window using that
 * size, and onDestroy removes that window again. switchFragment shows one fragment per class in a
 * container and hides the previous one; BaseFragment reuses its static form with a child fragment
 * manager.
 */
package com.galdera.cloudhomelist.userpackage.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;

import java.io.Serializable;

/**
 * Activity基类：xUtils注入、加载对话框(loadData/dialog)和网络监听来自
 * fitmentpackage.adapter.BaseActivity；这里再加上屏幕宽度、悬浮按钮和Fragment切换。
 */
public class BaseActivity extends com.galdera.cloudhomelist.fitmentpackage.adapter.BaseActivity<Serializable> {

    /** 屏幕宽度（像素），onCreate中取得 */
    protected int mScreenWidth;
    /**
     * Only the drag handler uses it, to turn the touch's top-based raw y into the window's
     * bottom-based y.
     */
    private int screenHeight;

    /** 悬浮按钮，createFloatView之后才有值 */
    public ImageView mFloatView;
    private LinearLayout mFloatLayout;
    private WindowManager.LayoutParams wmParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * An order page whose refresh found its stage (the int in extra markKey) moved to mark is built
     * again from its layout, as when it opens at that stage: its initData sets only the stages from
     * the current one on.
     */
    protected void rebuildAtStage(String markKey, int mark) {
        // The stage travels as a string extra, so it is parsed for the comparison and written back
        // as a string. Example: extra "2" with mark 3 makes the extra "3" and recreates the page;
        // mark 2 does nothing.
        if (mark != Integer.parseInt(getIntent().getStringExtra(markKey))) {
            getIntent().putExtra(markKey, mark + "");
            // recreate keeps the same Intent, so the new instance reads the updated stage.
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        // The float window is added to the WindowManager, not to the content view. It has to be
        // removed here, or the window would outlive the activity.
        if (mFloatLayout != null) {
            getWindowManager().removeViewImmediate(mFloatLayout);
            mFloatLayout = null;
        }
        super.onDestroy();
    }

    /**
     * 创建悬浮窗体：左下角坐标系中靠右下的一个可拖动按钮，点击由调用者在mFloatView上设置。
     * It is a window of this activity (TYPE_APPLICATION), so it needs no overlay permission and
     * closes with the activity.
     */
    public void createFloatView(Context cx) {
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        // Because the window is not focusable, key events and input focus stay with the activity
        // window beneath it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        // With LEFT|BOTTOM gravity, x counts from the left edge and y from the bottom. On a
        // 1080-pixel-wide screen the button starts at x 1030, which is 50 pixels from the right
        // edge, and 70 pixels above the bottom.
        wmParams.x = mScreenWidth - 50;
        wmParams.y = 70;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // It is inflated with a null parent because its parent is the new window, not a view in
        // the layout.
        mFloatLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.y_floating, null);
        getWindowManager().addView(mFloatLayout, wmParams);
        mFloatView = (ImageView) mFloatLayout.findViewById(R.id.floatButton);

        //拖动
        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Centres the layout on the finger: with the finger at raw x 600 and a
                // 100-pixel-wide layout, x becomes 550.
                wmParams.x = (int) event.getRawX() - mFloatLayout.getWidth() / 2;
                // y counts up from the bottom edge (Gravity.BOTTOM)
                wmParams.y = screenHeight - (int) event.getRawY() - mFloatLayout.getHeight() / 2;
                // Moves the window. For y on a 1920-pixel-high screen, a finger at raw y 1500 over
                // a 100-pixel-high layout gives 1920 − 1500 − 50 = 370.
                getWindowManager().updateViewLayout(mFloatLayout, wmParams);
                // false: a tap still reaches the click listener
                return false;
            }
        });
    }

    /**
     * 在containerId中显示clazz的Fragment：隐藏from，已添加过的（按类名为tag）重新显示，
     * 否则用args新建并添加。返回现在显示的Fragment，调用者把它作为下次的from。
     */
    public Fragment switchFragment(int containerId, Fragment from, Class<? extends Fragment> clazz, Bundle args) {
        return switchFragment(getSupportFragmentManager(), this, containerId, from, clazz, args);
    }

    static Fragment switchFragment(FragmentManager fm, Context context, int containerId, Fragment from,
                                   Class<? extends Fragment> clazz, Bundle args) {
        // The class name is the tag, so each manager holds at most one fragment per class. args
        // matter only when that fragment is first created; they are ignored when it is shown
        // again.
        String tag = clazz.getName();
        Fragment to = fm.findFragmentByTag(tag);
        // Asking for the fragment already shown returns it without starting a transaction.
        if (to != null && to == from) {
            return to;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // from is null on a screen's first switch, and then nothing is hidden.
        if (from != null) {
            ft.hide(from);
        }
        if (to == null) {
            // Fragment.instantiate creates the class by reflection and needs a public no-argument
            // constructor.
            to = Fragment.instantiate(context, tag, args);
            ft.add(containerId, to, tag);
        } else {
            ft.show(to);
        }
        // Allows the commit after onSaveInstanceState instead of throwing; a change made at that
        // point can be missing when the state is restored.
        ft.commitAllowingStateLoss();
        return to;
    }
}
