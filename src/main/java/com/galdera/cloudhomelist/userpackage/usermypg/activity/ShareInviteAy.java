/*
 * Shows the user's invitation code and lets the user share it. onCreate first writes the launcher
 * icon to a file through FileUtils, then requests the user profile and puts its yaoqingma field
 * into tv_share_id. The share button builds a ShareSDK OnekeyShare whose image path points at that
 * saved file and whose text embeds whatever tv_share_id shows at tap time. If the user taps before
 * the request returns, the share carries the layout's initial text.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.OnekeyShare;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.FileUtils;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 分享邀请Ay
 */
@ContentView(R.layout.lc_ac_share_invite)
public class ShareInviteAy extends BaseActivity {
    private Context mContext;
    /*显示分享id*/
    @ViewInject(R.id.tv_share_id)
    private TextView tv_share_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // baocun runs first so the image file already exists by the time the share button refers
        // to it.
        baocun();
        inviteShow();
    }

    /**
     * 显示自己的邀请码(用户信息中的yaoqingma)
     */
    private void inviteShow() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=queryYonghuXinxi");
        params.addQueryStringParameter("username", SharedUtil.getString(mContext, "userName"));
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // optString tolerates a missing yaoqingma without throwing. A missing data or user
                // object, or a missing status, throws JSONException, which is only logged, and the
                // code text stays unchanged.
                try {
                    JSONObject object = new JSONObject(result);
                    if ("Y".equals(object.getString("status"))) {
                        tv_share_id.setText(object.getJSONObject("data").getJSONObject("user").optString("yaoqingma"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Event(value = {R.id.ib_return, R.id.btn_share_id}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return://返回图标
                finish();
                break;
            case R.id.btn_share_id://分享id
                // ShareSDK is initialised here, on each tap, before OnekeyShare is built and
                // shown.
                ShareSDK.initSDK(mContext);
                OnekeyShare oks = new OnekeyShare();
                // title标题
                oks.setTitle("云家汇");
                // Relies on the file baocun saves under the name "tttt" ending up at SDPATH +
                // "tttt.png"; keep the two names in step or the share loses its image.
                oks.setImagePath(FileUtils.SDPATH + "tttt.png");
                // text是分享文本
                oks.setText("邀请码:" + tv_share_id.getText().toString());
                // site是分享此内容的网站名称
                oks.setSite(mContext.getString(R.string.app_name));
                oks.setTitleUrl("http://mob.com");
                oks.setUrl("http://mob.com");
                // 通用分享GUI界面
                oks.show(mContext);
                break;
        }
    }


    /**
     * Decodes the launcher icon, compresses it to PNG into memory, decodes those bytes back into a
     * second Bitmap and passes that to FileUtils.saveBitmap as "tttt". All of this runs on the
     * main thread during onCreate.
     */
    private void baocun() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        byte[] buf = byteStream.toByteArray();
        Bitmap bitmap1 = BitmapFactory.decodeByteArray(buf, 0, buf.length);
        FileUtils.saveBitmap(bitmap1, "tttt");

    }


}
