/*
 * Fills each row of a package list from a TaocanList.DataEntity and lets the row's Xiajia text
 * view take the package off sale on the server. bindDatas writes the time, name, style, a
 * per-square-metre price and a sales count, loads the image through GetImg, and turns four badge
 * views on or off from the characters in getQita. A click calls GetMessage, which posts the
 * package id with mark "2". A "Y" reply removes that entity from the adapter's own data list and
 * redraws, so the list the adapter holds is changed from inside the network callback.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.TaocanList;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaocanGuanli_Adapter extends AbsBaseAdapter<TaocanList.DataEntity>{
    /**
     * Kept so the network callback, which runs after bindDatas has returned, still has a context
     * for its Toast messages.
     */
    Context mContext;
    public TaocanGuanli_Adapter(Context context) {
        super(context, R.layout.y_taocanguanli_adapter_item);
        mContext=context;
    }

    /**
     * Called with one entity per row. Every text, listener, image and badge background is set
     * again on each call, so nothing shown depends on what the row's views held before.
     */
    @Override
    public void bindDatas(ViewHolder viewHolder, final TaocanList.DataEntity message) {
        int position=getDatas().indexOf(message);
        // All eleven views are fetched through the ViewHolder on every bind, then filled below in
        // a fixed order: text first, then the click handler, the image and the badges.
        TextView mTextViewTime=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Time);
        TextView mTextViewName=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Name);
        TextView mTextViewShe=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_She);
        TextView mTextViewShi=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Shi);
        TextView mTextViewFu=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Fu);
        TextView mTextViewBao=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Bao);
        TextView mTextViewFenge=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Fenge);
        TextView mTextViewMoney=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Money);
        TextView mTextViewXiaoliang=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Xiaoliang);
        TextView mTextViewXiajia=(TextView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_TextView_Xiajia);
        ImageView mImageView=(ImageView)viewHolder.getView(R.id.Taocanguanli_Sahngjia_Img);

        mTextViewTime.setText(message.getTime());
        mTextViewName.setText(message.getName());
        mTextViewFenge.setText(message.getFengge());

        // Builds the price label from getJiage with a yuan sign before it and a per-square-metre
        // unit after it. For example, getJiage "120" gives "￥120/㎡".
        mTextViewMoney.setText("￥"+message.getJiage()+"/㎡");
        // The sales count is appended to a fixed label with no separator. For example, a count of
        // 8 shows "销量8".
        mTextViewXiaoliang.setText("销量"+message.getQianyueCount());

        // A new listener is set on each bind and replaces the previous one, so a click always acts
        // on the entity this row shows now. The captured message is both the source of the id and
        // the object removed on success.
        mTextViewXiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMessage(message.getTcid(),message);
            }
        });
        // The image is loaded by the entity's image id into this row's ImageView.
        GetImg.GetImg(message.getImageid(),mImageView);

        // Each of the four badge views first gets its on or off image from whether getQita
        // contains its character: 设, 施, 辅 or 保. Order and any other characters in the string do
        // not matter at this step.
        if(message.getQita()!=null){
            mTextViewShe.setBackgroundResource(message.getQita().contains("设")?R.mipmap.y_my_she:R.mipmap.y_my_shefalse);
            mTextViewShi.setBackgroundResource(message.getQita().contains("施")?R.mipmap.y_my_shi:R.mipmap.y_my_shifalse);
            mTextViewFu.setBackgroundResource(message.getQita().contains("辅")?R.mipmap.y_my_fu:R.mipmap.y_my_fufalse);
            mTextViewBao.setBackgroundResource(message.getQita().contains("保")?R.mipmap.y_my_bao:R.mipmap.y_my_baofalse);
            // The switch then sets the same four badges again for exact strings of length one to
            // four. For every string it lists, the result matches what the contains checks already
            // gave: "施辅" turns on 施 and 辅 either way. An unlisted string such as "辅施" keeps the
            // contains result, and a length of zero or more than four skips the switch.
            switch (message.getQita().length()){
                case 1:
                    if(message.getQita().equals("设")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    }else if(message.getQita().equals("施")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    }else if(message.getQita().equals("辅")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    }else if(message.getQita().equals("保")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                // The two-character cases cover the six pairs, each written in the order 设, 施, 辅,
                // 保.
                case 2:
                    if(message.getQita().equals("设施")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    }else if(message.getQita().equals("设辅")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    }else if(message.getQita().equals("设保")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }else if(message.getQita().equals("施辅")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    }else if(message.getQita().equals("施保")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }else if(message.getQita().equals("辅保")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                // Four three-character combinations are listed, each again in that fixed order.
                case 3:
                    if(message.getQita().equals("设施辅")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    }else if(message.getQita().equals("设施保")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }else if(message.getQita().equals("施辅保")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }else if(message.getQita().equals("设辅保")){
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                // Any four-character value turns all four badges on. Its characters are not
                // checked here.
                case 4:
                    mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                    mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                    mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                    mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    break;
            }
        }else{
            // A null getQita turns all four badges off, so this call still sets all four
            // backgrounds.
            mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
            mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
            mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
            mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
        }
    }

    /**
     * 下架
     * mark,tcId
     */
    private void GetMessage(String id, final TaocanList.DataEntity message) {
        // Sends the off-sale request as a POST with two form parameters to a fixed server address.
        // mark is always "2", and tcId is the id the click passed from getTcid.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=zxgsTcStatusUpdate");
        params.addParameter("mark", "2");
        params.addParameter("tcId",id);
        Log.d("Tag",id+"套餐id");
        // xUtils sends the request asynchronously and reports back through this callback. Only
        // onSuccess and onError act; the waiting, started, loading, cancelled and finished hooks
        // are left empty.
        x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // Only a status of "Y" removes the row. "N" leaves the list as it is and shows the
                // server's message.
                if(result!=null){
                    // The reply is parsed as a TaocanList only to read its status and message. Its
                    // data list is not read.
                    TaocanList json= JsonParser.getParseBean(result,TaocanList.class);
                    if(json.getStatus().equals("Y")){
                        // The entity is removed by object, not by the position seen at bind time,
                        // so the right row goes even if the list changed while the request was
                        // running.
                        getDatas().remove(message);
                        // Without this call the list view would still draw the removed row until
                        // the next refresh.
                        notifyDataSetChanged();
                        Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();
                    }else if(json.getStatus().equals("N")){
                        Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A failed request is logged and shown. The row stays.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败", ex);
                Toast.makeText(mContext,"操作失败",Toast.LENGTH_SHORT).show();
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
