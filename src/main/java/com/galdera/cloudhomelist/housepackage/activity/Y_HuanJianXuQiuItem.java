/*
 * Shows one Yezhu passed in under the "yezhu" extra and lets the user confirm taking it through a
 * dialog. onCreate binds views, copies area, time, address, note and price from the Yezhu into
 * them, then sets the click listeners; this order matters because initData writes to views that
 * init binds. Confirming in the dialog POSTs the Yezhu's yanfangId and price, with the stored user
 * id, to HttpUrl_Y.GONGCHENGSHIQIANGDAN. On status "Y" the screen opens
 * Y_HuanjianProjectDetailActivity with the same Yezhu and closes itself; on "N" it shows the
 * server's message.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.YFXuqiu;
import com.galdera.cloudhomelist.housepackage.model.Yezhu;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Y_HuanJianXuQiuItem extends Activity {
    Context mContext;
    Intent mIntent;
    ImageView back;
    /**
     * Set in initData and read later by GetMessage, so the request uses the record this screen was
     * opened with.
     */
    Yezhu message = null;
    /**
     * Kept so the asynchronous success callback can dismiss the dialog that showShareDialog
     * created.
     */
    Dialog mDialog;
    TextView money,time,name,tel,mianji,detailaddress,beizhu,show_address,mTextViewMoney,btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_xuqiu_daidingdan_detail);
        mContext = this;
        init();
        initData();
        setClick();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.daidingdan_back);
        btn= (TextView) findViewById(R.id.btn);
        money = (TextView) findViewById(R.id.shenyu_two);
        time = (TextView) findViewById(R.id.show_detail_time);
        name = (TextView) findViewById(R.id.show_detail_name);
        tel= (TextView) findViewById(R.id.show_detail_tel);
        mianji= (TextView) findViewById(R.id.show_detail_mianji);
        detailaddress = (TextView) findViewById(R.id.show_detail_address);
        beizhu = (TextView) findViewById(R.id.show_detail_beizhu);
        show_address = (TextView) findViewById(R.id.show_address);
        mTextViewMoney = (TextView) findViewById(R.id.Yangfang_OrderDetails_TextView_Money);
    }

    private void initData() {
        message = (Yezhu) getIntent().getSerializableExtra("yezhu");
        // The price is logged here and later sent as the "money" parameter, so the shown "¥"
        // amount and the submitted one come from the same field.
        Log.e("订单详情", message.getJiaGe());
        // Area is shown with a "m²" suffix, so "120" becomes "120m²".
        mianji.setText(message.getMianJi()+"m²");
        time.setText(message.getTime());
        show_address.setText(message.getDiZhi());
        beizhu.setText(message.getBeizhu());
        money.setText("¥"+message.getJiaGe());
    }

    private void setClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showShareDialog();
            }
        });
    }

    /**
     * Builds the confirm dialog from R.layout.ydialog. The cancel view only dismisses it, while
     * the confirm view sends the request but leaves the dialog open until a "Y" response dismisses
     * it, so after "N" or an error the user can retry or cancel.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.ydialog, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        mDialog = dialog;

        dialog.setContentView(view);
        dialog.show();
        TextView mCancel, mSure;
        mCancel = (TextView) view.findViewById(R.id.qiangno);
        mSure = (TextView) view.findViewById(R.id.qiangyes);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        /**
         * 确定抢单
         */
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetMessage();
            }
        });
        // Window attributes are set after show(): the dialog spans the full width minus 40 px of
        // padding on each side and is centred.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }
        @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, where the "address" string from the
        // returned Intent replaces the shown address; other codes or results leave it unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    //返回的地址
                    String dizhi = data.getStringExtra("address");
                    show_address.setText(dizhi);
                }
                break;
            default:
        }
        }

    private void GetMessage(){
        RequestParams params = new RequestParams(HttpUrl_Y.GONGCHENGSHIQIANGDAN);
        // All three values are sent as query-string parameters on a POST, and money is the Yezhu
        // price string as shown on screen.
        params.addQueryStringParameter("yanfangId", message.getYanfangId());
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
        params.addQueryStringParameter("money",message.getJiaGe());
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            @Override
            public void onSuccess(String s) {
                Log.e("666", "result:" + s);
                if (s!=null){
                   YFXuqiu json= JsonParser.getParseBean(s, YFXuqiu.class);
                    if (json.getStatus().equals("Y")){
                        mIntent=new Intent(mContext,Y_HuanjianProjectDetailActivity.class);
                        // The same Yezhu is handed to the detail screen as "yezhu" before this
                        // one finishes.
                        mIntent.putExtra("yezhu",message);
                        startActivity(mIntent);
                        // Dismissed before finish so the dialog window does not outlive this
                        // activity.
                        mDialog.dismiss();
                        finish();
                    }else if (json.getStatus().equals("N")){
                        Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666", "失败");
                // Network or server errors show a fixed failure toast, and the dialog stays open.
                Toast.makeText(mContext,"抢单失败",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    }
