/*
 * Base fragment whose lifecycle injects views with xUtils, records the screen size, hides the soft
 * keyboard and calls the loadDatas hook, then unpacks a Serializable argument of type K into the
 * getDatas(K) hook. Callers create instances with getInstance and attach data with bindDatas
 * before the fragment is added. It shares BaseActivity's five-second loading dialog scheme and can
 * place a draggable floating image in the activity's window, which onDestroy removes.
 */
package com.galdera.cloudhomelist.fitmentpackage.adapter;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.LoadingDialog;

import java.io.Serializable;

import org.xutils.x;

public class BaseFragment<K extends Serializable> extends Fragment {

    /**
     * Bundle key under which bindDatas(K) stores the object and getDatas(Bundle) reads it back.
     */
    protected static final String DATA_KEY = "datas";

    /**
     * Set in onCreateView, so onViewCreated injects a second time only when a subclass replaces
     * onCreateView without calling it.
     */
    private boolean injected = false;

    protected int mScreenWidth;
    protected int mScreenHeight;

    public LoadingDialog dialog;


    /**
     * 加载进度条对话框
     */
    //handler消息机制
    public Handler mHandler = new Handler() {
        // Every message, whatever its code, dismisses the current dialog if it is showing.
        @Override
        public void dispatchMessage(Message msg) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    /**
     * 显示加载进度圆圈对话框
     */
    public void loadData() {
        dialog = new LoadingDialog(getActivity(), R.layout.y_view_tips_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                //5秒后通过handler关闭对话框
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    public static <T extends BaseFragment> T getInstance(Class<T> tClass) {
        T t = null;
        try {
            // Needs an accessible no-argument constructor; any failure is printed and null is
            // returned.
            t = tClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public BaseFragment bindDatas(K k) {
        Bundle data = new Bundle();
        data.putSerializable(DATA_KEY, k);
        // setArguments must run before the fragment is added to a manager, so bind data right
        // after getInstance.
        setArguments(data);
        return this;
    }

    public BaseFragment bindDatas(Object... obj) {
        // setDatas returns null unless overridden, so by default this leaves the fragment with
        // null arguments.
        Bundle data = setDatas(obj);
        setArguments(data);
        return this;
    }

    protected Bundle setDatas(Object... obj) {
        return null;
    }

    protected void getDatas(Bundle data) {
        if (data != null) {
            // The cast is unchecked: a value of another type is not caught here but when a
            // subclass override with a concrete parameter type receives it.
            K k = (K) data.getSerializable(DATA_KEY);
            if (k != null) {
                getDatas(k);
            }
        }
    }

    protected void getDatas(K k) {

    }

    protected void init(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        // Needs an attached activity; these pixel sizes feed createFloatView.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    /**
     * 加载数据
     */
    public void loadDatas() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injected = true;
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!injected) {
            x.view().inject(this, getView());
        }
        init(view);
        // Runs before onActivityCreated, so arguments bound through bindDatas have not yet reached
        // getDatas when loadDatas is called.
        loadDatas();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle data = getArguments();
        getDatas(data);
    }

    /**
     * 拖动
     */

    LinearLayout mFloatLayout;
    WindowManager.LayoutParams wmParams;
    WindowManager mWindowManager;
    public ImageView mFloatView;


    /**
     * 创建悬浮窗体
     */
    public void createFloatView(final Context cx) {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = getActivity().getWindowManager();
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;   //设置window type
        wmParams.format = PixelFormat.RGBA_8888;   //设置图片格式，效果为背景透明
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;   //设置Window flag
        wmParams.gravity = Gravity.LEFT | Gravity.BOTTOM;  //调整悬浮窗口至左下角便于调整坐标
        //设置x、y初始值，相对于gravity
        wmParams.x = mScreenWidth - 50;
        wmParams.y = 70;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置悬浮窗口长宽数据
        LayoutInflater inflater = getActivity().getLayoutInflater();

        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.y_floating, null);
        mWindowManager.addView(mFloatLayout, wmParams);  //创建悬浮窗
        mFloatView = (ImageView) mFloatLayout.findViewById(R.id.floatButton);

        //浮动窗口按钮
        mFloatView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Recomputed on every touch event so the layout's centre follows the finger; y is
                // measured upward from the bottom, matching the bottom gravity.
                wmParams.x = (int) event.getRawX() - mFloatLayout.getWidth() / 2;  //更新悬浮窗位置
                // For example, rawX 500, rawY 1000, a 100 by 100 layout and a 1920-pixel-high
                // screen give x 450 and y 870.
                wmParams.y = mScreenHeight - (int) event.getRawY() - mFloatLayout.getHeight() / 2;
                //刷新
                mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                // Returning false leaves the event unconsumed, so other handlers on the view still
                // see it.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the overlay before super and nulls it, so a second destroy does not try to
        // remove it again.
        if (mFloatLayout != null && mWindowManager != null) {
            mWindowManager.removeView(mFloatLayout);
            mFloatLayout = null;
        }
        super.onDestroy();
    }
}
