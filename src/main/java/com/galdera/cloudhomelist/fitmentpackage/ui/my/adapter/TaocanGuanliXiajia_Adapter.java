/*
 * Shows a list of TaocanList.DataEntity rows, each with time, name, style, price per square metre,
 * sales count, an image and four badges, and offers two actions per row. The row's button posts a
 * status update for that entity's tcid and, when the server answers status Y, removes the entity
 * from the adapter's list and refreshes it. The edit icon stores the entity's tcid in the shared
 * id field and opens a dialog. The dialog's three entries start edit screens with that id. The
 * dialog routes its clicks back to this adapter's onClick, so ShowDialog must run first to set
 * builder.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.TaocanList;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.AddTaoCan_TaocanAnliDetilasActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_AddTaocanActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_AddTaocan_TaocanDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener only for the dialog views wired up in ShowDialog; row views get
 * their own anonymous listeners in bindDatas.
 */
public class TaocanGuanliXiajia_Adapter extends AbsBaseAdapter<TaocanList.DataEntity> implements View.OnClickListener {

    /**
     * tcid of the row whose edit icon was clicked last; it stays empty until the first click and
     * is read by onClick when a dialog entry is chosen, so all three edit screens get the same id.
     */
    String id="";
    Context mContext;
    /**
     * Dialog most recently opened by ShowDialog; onClick dismisses it, and each ShowDialog call
     * replaces it.
     */
    AlertDialog builder;
    /**
     * Reused for each activity launch from onClick.
     */
    Intent mIntent;
    public TaocanGuanliXiajia_Adapter(Context context) {
        // Hands the row layout to AbsBaseAdapter; the context is kept for dialogs, toasts and
        // intents.
        super(context, R.layout.y_taocanguanli_xiajia_adapter_item);
        mContext = context;
    }

    /**
     * Fills one row from message. Listeners are replaced on every bind, and each captures message,
     * so a click acts on the entity last bound to that row.
     */
    @Override
    public void bindDatas(ViewHolder viewHolder, final TaocanList.DataEntity message) {
        getDatas().indexOf(message);
        TextView mTextViewTime = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Time);
        TextView mTextViewName = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Name);
        TextView mTextViewShe = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_She);
        TextView mTextViewShi = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Shi);
        TextView mTextViewFu = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Fu);
        TextView mTextViewBao = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Bao);
        TextView mTextViewFenge = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Fengge);
        TextView mTextViewMoney = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Money);
        TextView mTextViewXiaoliang = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Xiaoliang);
        TextView mTextViewShangjia = (TextView) viewHolder.getView(R.id.Taocanguanli_Xiajia_TextView_Shangjia);
        ImageView mImageView = (ImageView) viewHolder.getView(R.id.Taocanguanli_Xiajia_Img);
        ImageView mImageViewXiugai = (ImageView) viewHolder.getView(R.id.Taocanguanli_Xiajia_Img_Xiugai);
        // Copies the tcid into the shared id field before ShowDialog, because the dialog's entries
        // read id rather than the entity.
        mImageViewXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id=message.getTcid();
                ShowDialog();
            }
        });

        mTextViewTime.setText(message.getTime());
        mTextViewName.setText(message.getName());
        mTextViewFenge.setText(message.getFengge());
        // Builds the price label, so a jiage of 120 shows as ￥120/㎡; the sales label likewise puts
        // 销量 in front of the qianyue count.
        mTextViewMoney.setText("￥" + message.getJiage() + "/㎡");
        mTextViewXiaoliang.setText("销量" + message.getQianyueCount());
        mTextViewShangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the entity itself so a successful response can remove exactly this object
                // from the list.
                GetMessage(message.getTcid(), message );
            }
        });
        GetImg.GetImg(message.getImageid(), mImageView);
        // qita holds the badge characters; a null value sends all four badges to their false
        // images in the else branch.
        if (message.getQita() != null) {
            // Each badge first gets its lit image when qita contains its character and the false
            // image otherwise. For example, 施保 lights Shi and Bao and leaves She and Fu false.
            mTextViewShe.setBackgroundResource(message.getQita().contains("设") ? R.mipmap.y_my_she : R.mipmap.y_my_shefalse);
            mTextViewShi.setBackgroundResource(message.getQita().contains("施") ? R.mipmap.y_my_shi : R.mipmap.y_my_shifalse);
            mTextViewFu.setBackgroundResource(message.getQita().contains("辅") ? R.mipmap.y_my_fu : R.mipmap.y_my_fufalse);
            mTextViewBao.setBackgroundResource(message.getQita().contains("保") ? R.mipmap.y_my_bao : R.mipmap.y_my_baofalse);
            // The switch sets the four badges again for the exact strings it lists by length. For
            // those strings the result equals the contains-based one above; for example, 施保
            // matches case 2 with the same images. A string of length 1 to 3 that is not listed,
            // such as 保设, keeps the images set above. Any length other than 1 to 4 matches no case
            // and changes nothing.
            switch (message.getQita().length()) {
                case 1:
                    if (message.getQita().equals("设")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getQita().equals("施")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getQita().equals("辅")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getQita().equals("保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                case 2:
                    if (message.getQita().equals("设施")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getQita().equals("设辅")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getQita().equals("设保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    } else if (message.getQita().equals("施辅")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getQita().equals("施保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    } else if (message.getQita().equals("辅保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                case 3:
                    if (message.getQita().equals("设施辅")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getQita().equals("设施保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    } else if (message.getQita().equals("施辅保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    } else if (message.getQita().equals("设辅保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                // Any four-character qita lights all four badges, whatever its characters.
                case 4:mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                    mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                    mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                    mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    break;
            }
        } else {
            mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
            mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
            mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
            mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
        }
    }
    /**
     * Posts the status change for one package id. At its only call site, the id parameter and
     * message.getTcid() are the same value.
     */
    private void GetMessage(String id, final TaocanList.DataEntity message) {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=zxgsTcStatusUpdate");
        params.addParameter("mark","1");
        params.addParameter("tcId", id);
        Log.d("Tag",id+"套餐id");
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body is dropped without a toast.
                if (result != null) {
                    TaocanList json = JsonParser.getParseBean(result, TaocanList.class);
                    // Only status Y removes the entity and refreshes. N shows the server's
                    // message, and any other status does nothing visible.
                    if (json.getStatus().equals("Y")) {
                      // List.remove(Object) takes out the first element equal to message;
                      // notifyDataSetChanged then redraws the list without it.
                      getDatas().remove(message);
                        notifyDataSetChanged();
                      Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();

                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();

                    }


                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request failures end here with a generic toast, and the list is left unchanged.
                Log.e("666", "失败", ex);
                Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
            }

            // The remaining callbacks are required by Callback.ProgressCallback and do nothing.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }
    /**
     * Builds a fresh dialog on each call and stores it in builder so onClick can dismiss it. The
     * adapter is set as the listener on the close image and the three entries, so their clicks
     * reach onClick below.
     */
    public void   ShowDialog() {
        builder = new AlertDialog.Builder(mContext).create();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.y_taocanguanli_xiajia_dialog, null);
        ImageView mImageView=(ImageView)inflate.findViewById(R.id.TaocanGuanli_Dialog_Img);
        LinearLayout mLinearLayoutmessage=(LinearLayout)inflate.findViewById(R.id.TaocanGuanli_Dialog_Layout_Messge);
        LinearLayout mLinearLayoutDetails=(LinearLayout)inflate.findViewById(R.id.TaocanGuanli_Dialog_Layout_Details);
        LinearLayout mLinearLayoutAnli=(LinearLayout)inflate.findViewById(R.id.TaocanGuanli_Dialog_Layout_Anli);
        builder.setView(inflate);
        builder.show();
        mImageView.setOnClickListener(this);
        mLinearLayoutmessage.setOnClickListener(this);
        mLinearLayoutDetails.setOnClickListener(this);
        mLinearLayoutAnli.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {

       // Only the close image dismisses the dialog. Each of the three entries starts an activity
       // with the flag taocanxiugai set to 1 and passes the stored id.
       switch (v.getId()){
           case R.id.TaocanGuanli_Dialog_Img:
                builder.dismiss();
               break;
           case R.id.TaocanGuanli_Dialog_Layout_Messge://修改套餐信息
                mIntent = new Intent(mContext, Fitment_AddTaocanActivity.class);
                mIntent.putExtra("taocanxiugai","1");
                mIntent.putExtra("id",id);
                mContext.startActivity(mIntent);
               break;
           case R.id.TaocanGuanli_Dialog_Layout_Details://修改套餐信息 套餐详情
                mIntent = new Intent(mContext, Fitment_AddTaocan_TaocanDetailsActivity.class);
                mIntent.putExtra("taocanxiugai","1");
               mIntent.putExtra("id",id);
                mContext.startActivity(mIntent);
               break;
           case R.id.TaocanGuanli_Dialog_Layout_Anli://修改套餐信息案例
                mIntent = new Intent(mContext, AddTaoCan_TaocanAnliDetilasActivity.class);
                mIntent.putExtra("taocanxiugai","1");
               // This screen receives the id under the key tcid, while the other two receive it
               // under id.
               mIntent.putExtra("tcid",id);
                mContext.startActivity(mIntent);
               break;
       }
    }
}
