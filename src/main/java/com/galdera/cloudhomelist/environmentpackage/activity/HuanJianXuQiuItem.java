/*
 * Shows one order received as a serialized Yezhu extra under key "yezhu", fills the detail text
 * views from it, and lets the user confirm taking the order through a custom dialog. onCreate must
 * call init before initData and setClick, because both use the view fields that init looks up.
 * Confirming posts hjjcId, the stored "userid" preference and the price to
 * HttpUrl.GONGCHENGSHIQIANGDAN. A "Y" status opens HuanjianProjectDetailActivity with the same
 * Yezhu, and any other reply shows a failure toast. Tapping the mark icon starts HuanJianMap for
 * request code 1, and the "address" extra it returns is shown in show_address.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.app.Dialog;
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
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HuanJianXuQiuItem extends Activity{
    ImageView mark,back;
    TextView btn,money,type,num,time, name,tel,mianji,detailaddress, beizhu, show_address;
    /**
     * Set once in onCreate from the launching intent and read later by initData, the confirm
     * request and the success navigation, so it must be present before any of them run.
     */
    Yezhu yezhu = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_xuqiu_daidingdan_detail);
        // The caller must put a Serializable Yezhu under exactly the key "yezhu"; the cast fails
        // if another type is stored there.
        yezhu = (Yezhu) getIntent().getSerializableExtra("yezhu");
        // These log calls only write the incoming fields to the log at error level under one tag;
        // nothing on screen depends on them.
        Log.e("订单详情",yezhu.getJiaGe());
        Log.e("订单详情",yezhu.getUserId());
        Log.e("订单详情",yezhu.getBeiZhu());
        Log.e("订单详情",yezhu.getHjjcId());
        Log.e("订单详情",yezhu.getDiZhi());
        Log.e("订单详情",yezhu.getMark());
        Log.e("订单详情",yezhu.getMobile());

        // Order matters: init binds the view fields that initData writes to and setClick attaches
        // listeners to.
        init();
        initData();
        setClick();
    }
    private void init(){
        mark = (ImageView)findViewById(R.id.dingwei_mark);
        back = (ImageView)findViewById(R.id.daidingdan_back);
        btn = (TextView)findViewById(R.id.btn);
        money = (TextView)findViewById(R.id.shenyu_two);
        type = (TextView)findViewById(R.id.show_detail_type);
        num = (TextView)findViewById(R.id.show_detail_num);
        time = (TextView)findViewById(R.id.show_detail_time);
        name = (TextView)findViewById(R.id.show_detail_name);
        tel = (TextView)findViewById(R.id.show_detail_tel);
        mianji = (TextView)findViewById(R.id.show_detail_mianji);
        detailaddress = (TextView)findViewById(R.id.show_detail_address);
        beizhu = (TextView)findViewById(R.id.show_detail_beizhu);
        show_address = (TextView)findViewById(R.id.show_address);


    }
    private void initData(){
        // The price is built by plain string concatenation with no number formatting, so jiaGe
        // "120" is displayed as "¥120.00".
        money.setText("¥" + yezhu.getJiaGe() + ".00");
        type.setText(yezhu.getType());
        num.setText(yezhu.getShuLiang());
        time.setText(yezhu.getTime());
        // Area is concatenated the same way, so jzmj "85" is displayed as "85m²".
        mianji.setText(yezhu.getJzmj() + "m²");
        beizhu.setText(yezhu.getBeiZhu());
    }
    private void setClick(){

        mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),HuanJianMap.class);
                // Request code 1 ties this launch to the case 1 branch in onActivityResult, which
                // reads the chosen address.
                startActivityForResult(intent,1);    //点击地址红点方法
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HuanJianXuQiuItem.this.finish();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Taking the order always goes through the confirm dialog; this click sends no
                    // request by itself.
                    showShareDialog(); //弹出抢单确认
            }
        });
    }
        /**
         * 显示
         */
        private void showShareDialog() {
            // 获取自定义 View
            View view = LayoutInflater.from(this).inflate(R.layout.lljdialog, null);
            // 创建 Dialog
            final Dialog dialog = new Dialog(this, R.style.common_dialog);
            // 设置 Dialog 内容
            dialog.setContentView(view);
            // 显示 Dialog
            dialog.show();
            // 点击事件
            TextView mCancel = (TextView) view.findViewById(R.id.qiangno);
            TextView mSure = (TextView) view.findViewById(R.id.qiangyes);
            // Cancel only closes the dialog; no request is sent and the screen is left as it was.
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three values go as query-string parameters on a POST; the user id comes
                    // from the "userid" preference read through SharedUtil.
                    RequestParams params = new RequestParams(HttpUrl.GONGCHENGSHIQIANGDAN);
                    params.addQueryStringParameter("hjjcId",yezhu.getHjjcId());
                    params.addQueryStringParameter("userId", SharedUtil.getString(getApplicationContext(),"userid"));
                    params.addQueryStringParameter("money", yezhu.getJiaGe());
                    // The post returns at once and the reply arrives later through this callback,
                    // so the dialog stays open until one of the callback methods handles it.
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String status = object.getString("status");
                                // Only the exact string "Y" counts as success; any other status
                                // value dismisses the dialog and shows the failure toast.
                                if(status.equals("Y")){
                                    Intent intent = new Intent(getApplicationContext(),HuanjianProjectDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("yezhu",yezhu);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // This activity is not finished here, so it stays on the back
                                    // stack below the project detail screen.
                                    dialog.dismiss();
                                }else{
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(),"抢单失败!",Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                // A reply that is not JSON, or has no "status" field, prints
                                // the trace, closes the confirm dialog and shows the failure
                                // message.
                                e.printStackTrace();
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(),"抢单失败!",Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // On a request error, the exception message is shown but the dialog is
                            // not dismissed, so the confirm button can be pressed again.
                            Toast.makeText(getApplicationContext(),ex.getMessage(),Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            });

            // 下面三个属性设置就是要注意一下
            Window window = dialog.getWindow();
            // setPadding works in pixels; combined with MATCH_PARENT width below, the dialog fills
            // the screen width minus 40 px on each side.
            window.getDecorView().setPadding(40, 0, 40, 0); // 设置左右留白
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            // The modified attributes take effect only once they are written back to the window.
            window.setAttributes(params);
        }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the map screen, is handled; other codes fall through to the empty
        // default.
        switch (requestCode) {
            case 1:
                // If the user leaves the map without a RESULT_OK result, the previously shown
                // address is kept.
                if (resultCode == RESULT_OK) {
                    String dizhi = data.getStringExtra("address");
                    show_address.setText(dizhi);
                }
                break;
            default:
        }
    }




}
