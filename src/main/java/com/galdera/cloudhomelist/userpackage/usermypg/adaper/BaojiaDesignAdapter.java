/*
 * Binds each row of the designer quote list and handles picking a designer from it. A row counts
 * as quoted when its sjsbjid is non-empty, and that one test drives the status label, the price
 * shown and the click behaviour. The row also shows an avatar loaded by photo id, plus the name,
 * phone and quote time. Choosing an unquoted designer shows an alert; choosing a quoted one posts
 * the selection with the shejiId stored in SharedUtil. When the server answers "Y", it opens PayAy
 * with the row's yiqi amount and that same shejiId.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaojiaStylistModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 报价的设计师列表
 */

public class BaojiaDesignAdapter extends AbsBaseAdapter<BaojiaStylistModel.DataBean> {

    //上下文
    private Context mContext;

    /**
     * The row layout goes to AbsBaseAdapter. The context is kept for the alert dialog, SharedUtil
     * lookups and starting PayAy.
     */
    public BaojiaDesignAdapter(Context context) {
        super(context, R.layout.lc_item_baojia_design);
        mContext = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final BaojiaStylistModel.DataBean data) {
        //显示报价状态
        TextView tv_baojia_state = viewHolder.getView(R.id.tv_baojia_state);
        // TextUtils.isEmpty treats both null and "" as not quoted, so a row with no quote id shows
        // the unquoted label and a zero price.
        if (TextUtils.isEmpty(data.getSjsbjid())){
            tv_baojia_state.setText("未报价");
        }else{
            tv_baojia_state.setText("已报价");
        }
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        if (TextUtils.isEmpty(data.getSjsbjid())){
            tv_price.setText("￥0元");
        }else{
            // heji is shown as-is after the currency sign, with no unit suffix, unlike the zero
            // case.
            tv_price.setText("￥"+data.getHeji());
        }
        //显示设计师的头像
        ImageView iv_design_touxiang = viewHolder.getView(R.id.iv_design_touxiang);
        // The avatar URL is the image endpoint with the row's photo id appended; xUtils loads it
        // into the view asynchronously.
        x.image().bind(iv_design_touxiang,"http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="+data.getPhotoId());
        //设置设计师姓名
        TextView tv_design_name = viewHolder.getView(R.id.tv_design_name);
        tv_design_name.setText("设计师:"+data.getName());
        //设置联系方式
        TextView tv_design_phone = viewHolder.getView(R.id.tv_design_phone);
        tv_design_phone.setText("联系方式:"+data.getTel());
        //设置报价时间
        TextView tv_baojia_time = viewHolder.getView(R.id.tv_baojia_time);
        tv_baojia_time.setText("报价时间:"+data.getTime());
        //设置选择按钮点击事件监听
        Button btn_choose_person = viewHolder.getView(R.id.btn_choose_person);
        // A fresh listener is set on every bind because rows are recycled. Capturing the final
        // data keeps each click tied to the item currently bound to that row.
        btn_choose_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断该条下的设计师是否报价,如果未报价,则提示该设计师未报价,如果已报价,则传递到选择支付项目界面
                if (TextUtils.isEmpty(data.getSjsbjid())){
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("该设计师未报价!").setPositiveButton("确定", null).show();
                }else{
                    // Sends the designer id, the shejiId stored in SharedUtil and the heji total
                    // as the price. Only quoted rows reach here, so heji comes from a real quote.
                    RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=xuanze");
                    params.addQueryStringParameter("shejishiid",data.getShejishiid());
                    params.addQueryStringParameter("shejiid",SharedUtil.getString(mContext,"shejiId"));
                    params.addQueryStringParameter("jiage",data.getHeji());
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            if (result != null){
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String state = jsonObject.getString("status");
                                    // Only a "Y" status moves on to payment; any other status, an
                                    // error or a cancel leaves the user on the list with no
                                    // message.
                                    if ("Y".equals(state)){
                                        //跳转到支付定金界面
                                        Intent intent = new Intent(mContext, PayAy.class);
                                        // The "" + prefix passes yiqi as a string extra, turning a
                                        // null value into the text null.
                                        intent.putExtra("jine",""+data.getYiqi());
                                        intent.putExtra("shejiId",SharedUtil.getString(mContext,"shejiId"));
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
