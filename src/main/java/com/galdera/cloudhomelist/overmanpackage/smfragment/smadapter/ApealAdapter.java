/*
 * Binds each GZResultMessage into a list row showing order time, house type, area, layout, style,
 * address and a remaining count, and gives each row a grab button. The button opens a confirm
 * dialog built from a custom layout, and its ok button posts the saved userid and the row's yygzid
 * to the server through xUtils. If the reply parses with status Y, the row is removed from the
 * adapter's list, the list is redrawn and OrderInfo2Actvity is started with the row and mark "0".
 * Status N with no data only shows the server's message in a toast.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment.smadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.activity.OrderInfo2Actvity;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 类描述：申诉中
 */

public class ApealAdapter extends AbsBaseAdapter<GZResultMessage> {
        /**
         * Context from the constructor, used for the dialog, the toast, the SharedUtil lookup and
         * starting the detail activity.
         */
        private Context context;
        /**
         * Holds the button of the row bound most recently; each bindDatas call overwrites it
         * before attaching that row's listener.
         */
        private Button qiangdanBtn;

     public ApealAdapter(Context context) {
            super(context, R.layout.lyj_appealfragment_listview);
            this.context=context;
        }
        @Override
        public void bindDatas(ViewHolder helper, final GZResultMessage data) {
            TextView mTextViewTime=helper.getView(R.id.show_daidingdan_time);//订单产生时间
            TextView mTextViewType=helper.getView(R.id.show_xuqiu_daidingdan_type);//需求的房屋类别
            TextView mTextViewMianji=helper.getView(R.id.show_xuqiu_daidingdan_mianji);//需求的房屋计算单位
            TextView mTextViewHuxing=helper.getView(R.id.show_xuqiu_daidingdan_fuwu);//需求的房屋户型
            TextView mTextViewFenge=helper.getView(R.id.show_xuqiu_daidingdan_style);//需求的装修风格
            TextView mTextViewAddress=helper.getView(R.id.show_xuqiu_daidingdan_address);//房屋地址
            TextView mTextViewNum=helper.getView(R.id.daidingdan_btn_shengyu_middle);//剩余名额
            mTextViewTime.setText(data.getDingdanshijian());
            mTextViewType.setText(data.getFangwu_type());
            // Area gets a ㎡ suffix, so a mianji of 90 shows as 90㎡.
            mTextViewMianji.setText(data.getMianji()+"㎡");
            mTextViewHuxing.setText(data.getFangwu_huxing());
            mTextViewFenge.setText(data.getFengge());
            // Base address and detail address are joined directly, with no separator.
            mTextViewAddress.setText(data.getDizhi()+data.getXiangxidizhi());
            mTextViewNum.setText(data.getShenyu());
            qiangdanBtn=helper.getView(R.id.daidingdan_btn_shengyu_btn);
            qiangdanBtn.setOnClickListener(new View.OnClickListener() {//点击抢单，跳转到订单详情页面
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every click; the list stays unchanged until the ok
                    // request succeeds.
                    AlertDialog.Builder myBuilder=new AlertDialog.Builder(context);
                    View view=LayoutInflater.from(context).inflate(R.layout.lyj_activity_order_dialog,null);
                    Button no = (Button)view.findViewById(R.id.close);
                    Button yes=(Button)view.findViewById(R.id.ok);
                    myBuilder.setView(view);
                    // Final so the ok and close listeners and the network callback can all dismiss
                    // this same dialog.
                    final AlertDialog create=myBuilder.create();
                    create.show();
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sent as a POST: userid comes from SharedUtil storage and yygzid
                            // identifies this row's order.
                            RequestParams params=new RequestParams("http://203.0.113.10/app-server/gongzhang.kl?method=insertJd");
                                params.addParameter("userid", SharedUtil.getString(context, "userid"));
                                params.addParameter("yygzid", data.getYygzid());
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
                                    Log.e("666","result:"+result);
                                    // A null body is ignored, and the dialog stays open.
                                    if(result!=null){
                                        GZMessageDataList json=JsonParser.getParseBean(result,GZMessageDataList.class);
                                        // Status is compared with the literals Y and N; any other
                                        // status, or N with data present, changes nothing on
                                        // screen.
                                        if (json.getStatus().equals("Y")) {
                                            // Removes the first element equal to this row from the
                                            // adapter's list. The qualified super call reaches the
                                            // adapter's superclass from inside these anonymous
                                            // classes and redraws the list.
                                            getDatas().remove(data);
                                            ApealAdapter.super.notifyDataSetChanged();
                                            Intent intent=new Intent(context,OrderInfo2Actvity.class);
                                            // putExtra accepts the row only because
                                            // GZResultMessage is Serializable or Parcelable; it
                                            // goes under key "data" together with mark "0".
                                            intent.putExtra("data",data);
                                            intent.putExtra("mark","0");
                                            context.startActivity(intent);
                                            // The dialog is dismissed only on success; after an N
                                            // toast it stays open.
                                            create.dismiss();
                                        }else if(json.getStatus().equals("N")&&json.getData()==null){
                                            Toast.makeText(context,json.getMessage(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    // A failed request is only logged, so the dialog stays open
                                    // and the row stays in the list.
                                    Log.e("666","失败");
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
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing sends no request and leaves the list as it is.
                            create.dismiss();
                        }
                    });
                }
            });
        }
    }
