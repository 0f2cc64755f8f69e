/*
 * Binds each row of the foreman quote list, reusing the designer row layout and relabelling its
 * button. A non-empty gzbjid marks a row as quoted. The quote object from getGzBaojia then
 * supplies the price, the quote time and the yiqi amount. Choosing a quoted foreman posts the
 * foreman's userid, the yygzid and the price. When the server answers "Y", it opens PayAy with
 * yiqi and yygzId.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaojiaGongzhangListModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 报价的工长列表
 */

public class BaojiaGongZhangAdapter extends AbsBaseAdapter<BaojiaGongzhangListModel.DataBean> {

    //上下文
    private Context mContext;

    public BaojiaGongZhangAdapter(Context context) {
        // This adapter uses the same layout as the designer adapter, which is why bindDatas
        // overwrites the button text and the labels on every bind.
        super(context, R.layout.lc_item_baojia_design);
        mContext = context;
    }

    @Override
    public void bindDatas(final ViewHolder viewHolder, final BaojiaGongzhangListModel.DataBean data) {
        //显示报价状态
        TextView tv_baojia_state = viewHolder.getView(R.id.tv_baojia_state);
        if (TextUtils.isEmpty(data.getGzbjid())){
            tv_baojia_state.setText("未报价");
        }else{
            tv_baojia_state.setText("已报价");
        }
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        if (TextUtils.isEmpty(data.getGzbjid())){
            tv_price.setText("￥0元");
        }else{
            // This relies on getGzBaojia being non-null whenever gzbjid is non-empty; the price is
            // the quote's jiage followed by the yuan unit.
            tv_price.setText("￥"+ data.getGzBaojia().getJiage()+"元");
        }
        //显示工长的头像
        ImageView iv_design_touxiang = viewHolder.getView(R.id.iv_design_touxiang);
        x.image().bind(iv_design_touxiang,"http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="+data.getPhotoId());
        //设置工长姓名
        TextView tv_design_name = viewHolder.getView(R.id.tv_design_name);
        tv_design_name.setText("工长:"+data.getName());
        //设置联系方式
        TextView tv_design_phone = viewHolder.getView(R.id.tv_design_phone);
        tv_design_phone.setText("联系方式:"+data.getMobile());
        //设置报价时间
        TextView tv_baojia_time = viewHolder.getView(R.id.tv_baojia_time);
        // The time branch tests the quote object rather than gzbjid, so the two checks in this
        // method can disagree if one is set without the other.
        if (data.getGzBaojia() == null){
            tv_baojia_time.setText("报价时间:暂无");
        }else{
            tv_baojia_time.setText("报价时间:"+ data.getGzBaojia().getBaojiatime());
        }
        RelativeLayout rl_xiamian = viewHolder.getView(R.id.rl_xiamian);
        //设置选择按钮点击事件监听
        Button btn_choose_person = viewHolder.getView(R.id.btn_choose_person);
        // The text is set on every bind because the shared layout carries the designer wording.
        btn_choose_person.setText("选择工长");
        btn_choose_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断该条下的工长是否报价,如果未报价,则提示该工长未报价,如果已报价,则传递到选择支付项目界面
                if (TextUtils.isEmpty(data.getGzbjid())){
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("该工长未报价!").setPositiveButton("确定", null).show();
                }else{
                    Log.e("666","jine:"+data.getGzBaojia().getYiqi());
                    Log.e("666","gongzhangId:"+data.getUserid());
                    Log.e("666","jiage:"+data.getGzBaojia().getJiage());
                    // The foreman's userid is sent as gongzhangid together with the row's yygzid
                    // and the quoted price. Unlike the designer flow, no value is read from
                    // SharedUtil here.
                    RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=xuanzeGz");
                    params.addQueryStringParameter("gongzhangid",data.getUserid());
                    params.addQueryStringParameter("yygzid",data.getYygzid());
                    params.addQueryStringParameter("jiage",data.getGzBaojia().getJiage());
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            if (result != null){
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String state = jsonObject.getString("status");
                                    if ("Y".equals(state)){
                                        //跳转到支付定金界面
                                        Intent intent = new Intent(mContext, PayAy.class);
                                        // yiqi is passed exactly as returned, and the row's yygzId
                                        // goes in place of the shejiId extra that the designer
                                        // adapter sends, so PayAy gets a different key depending
                                        // on which list opened it.
                                        intent.putExtra("jine",data.getGzBaojia().getYiqi());
                                        intent.putExtra("yygzId",data.getYygzid());
                                        mContext.startActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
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
            }
        });
    }
}
