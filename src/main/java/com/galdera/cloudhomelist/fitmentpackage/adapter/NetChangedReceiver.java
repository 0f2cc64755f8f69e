/*
 * On each connectivity broadcast, checks the active network; when there is none or it is
 * unavailable, shows a long, vertically centred toast with an image and a fixed no-network
 * message, built from the same layout as BaseActivity.showCustomToast.
 */
package com.galdera.cloudhomelist.fitmentpackage.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;

public class NetChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null result means there is no active network.
        if(info == null || !info.isAvailable()){
            //加载layout文件到view中
            LayoutInflater layoutInflater = ((Activity)context).getLayoutInflater();
            View toastView = layoutInflater.inflate(R.layout.y_custome_toast_layout,(ViewGroup) ((Activity)context).findViewById(R.id.toast_layout_root));

            //显示图片
            ImageView toastImage = (ImageView) toastView.findViewById(R.id.ivForToast);
            toastImage.setBackgroundResource(R.mipmap.y_no_net_work);

            //显示文字
            TextView toastText = (TextView) toastView.findViewById(R.id.tvForToast);
            toastText.setText("世界上最遥远的距离就是没有网络!");
            toastText.setTextColor(Color.BLACK);

            //toast生成器
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setView(toastView);
            toast.show();
        }

    }
}
