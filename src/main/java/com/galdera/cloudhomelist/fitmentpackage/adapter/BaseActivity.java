/*
 * Base activity that, on creation, injects annotated views through xUtils, registers itself with
 * CacheApp and starts listening for connectivity changes, and drops that listener on destroy. It
 * also offers a no-network toast and a loadData helper that shows a non-cancellable loading
 * dialog, which mHandler closes about five seconds later when a background thread posts a message
 * to it.
 */
package com.galdera.cloudhomelist.fitmentpackage.adapter;

import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.LoadingDialog;
import com.galdera.cloudhomelist.userpackage.cache.CacheApp;

import java.io.Serializable;

import org.xutils.x;

/**
 * Activity基类
 */
public class BaseActivity<K extends Serializable> extends AppCompatActivity {
    //注册监听网络改变
    public NetChangedReceiver receiver = new NetChangedReceiver();
    /**
     * Per-instance filter; onCreate adds its single CONNECTIVITY_ACTION entry, and onCreate runs
     * once for each activity instance.
     */
    public IntentFilter filter = new IntentFilter();

    public Button btn_restart_load;
    public LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        CacheApp.getInstance().addActivity(this);

        //注册网络监听
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered through the activity itself, so NetChangedReceiver gets this activity as its
        // Context and can cast it to Activity; CONNECTIVITY_ACTION is sticky, so onReceive may run
        // at once with the current state.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * 自定义带图片和文字的Toast
     */
    public void showCustomToast() {
        //加载layout文件到view中
        LayoutInflater layoutInflater = getLayoutInflater();
        // With a non-null parent, inflate attaches the layout and returns that parent; with a null
        // one the layout comes back unattached.
        View toastView = layoutInflater.inflate(R.layout.y_custome_toast_layout,(ViewGroup) findViewById(R.id.toast_layout_root));

        //显示图片
        ImageView toastImage = (ImageView) toastView.findViewById(R.id.ivForToast);
        toastImage.setBackgroundResource(R.mipmap.y_no_net_work);

        //显示文字
        TextView toastText = (TextView) toastView.findViewById(R.id.tvForToast);
        toastText.setText("世界上最遥远的距离就是没有网络!");
        toastText.setTextColor(Color.BLACK);

        //toast生成器
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * 加载进度条对话框
     */
    //handler消息机制
    public Handler mHandler = new Handler() {
        // Handler() binds to the creating thread's Looper, the main thread here, and
        // dispatchMessage is overridden so every message, whatever its code, dismisses the dialog
        // if it is showing.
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
        dialog = new LoadingDialog(BaseActivity.this, R.layout.y_view_tips_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                //5秒后通过handler关闭对话框
                try {
                    // If the sleep is interrupted, the message is still sent and the dialog just
                    // closes early.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }
}
