/*
 * Lists pending YeZhuXuqiu.DataEntity requests and lets the user claim one. getView binds each row
 * and gives its button a listener that opens a confirmation dialog through showShareDialog.
 * Confirming calls GetMessage, which posts the stored userid and the row's getShejiid to
 * HttpUrl.QIANGDAN. On a "Y" reply, the row is removed from mList, the list is redrawn and the
 * dialog is closed. mList and the dialog field are the state shared across these steps: the list
 * is the caller's own, and the field holds the dialog opened last.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaiDingJiaAdapter extends BaseAdapter {

    private List<YeZhuXuqiu.DataEntity> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Assigned by each showShareDialog call and dismissed from the request callback, so that
     * callback closes whichever dialog was opened most recently.
     */
    Dialog dialog;

    public DaiDingJiaAdapter(Context mContext, List<YeZhuXuqiu.DataEntity> mList) {
        this.mList = new ArrayList<YeZhuXuqiu.DataEntity>();
        // The caller's list is kept by reference, not copied. The removal after a successful claim
        // therefore also changes the caller's list, and items the caller adds appear after
        // notifyDataSetChanged.
        this.mList = mList;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 抢单确认对话框
     */
    private void showShareDialog(final String id, final int position) {

        View dlgView = LayoutInflater.from(mContext).inflate(R.layout.lljdialog, null);
        dialog = new Dialog(mContext, R.style.common_dialog);
        dialog.setContentView(dlgView);
        // The dialog is shown before its window is sized, so the padding, width and gravity set
        // below are applied to an already visible window.
        dialog.show();
        TextView mCancel = (TextView) dlgView.findViewById(R.id.qiangno);
        TextView mSure = (TextView) dlgView.findViewById(R.id.qiangyes);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does not close the dialog. It stays open until the request returns
                // "Y" or cancel is tapped, and each further tap sends another request.
                GetMessage(id,position);
            }
        });
        Window window = dialog.getWindow();
        // Pads 40 pixels on each side of the decor view. With MATCH_PARENT width, the dialog spans
        // the screen width minus 80 pixels and sits centered.
        window.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public int getCount() {
        return mList.size();    //返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);//返回对应位置的业主需求
    }

    @Override
    public long getItemId(int position) {
        return position;//返回position
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;   //创建一个ViewHoder对象

        // A row is inflated and its children looked up only when no recycled view is offered. The
        // holder stored as the view's tag lets recycled rows skip findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.lljxuqiu_daiqiangdan_item, null);
            viewHolder = new ViewHolder();
            viewHolder.type = (TextView) convertView.findViewById(R.id.show_xuqiu_daidingdan_type);
            viewHolder.mianji = (TextView) convertView.findViewById(R.id.show_xuqiu_daidingdan_mianji);
            viewHolder.fuwu = (TextView) convertView.findViewById(R.id.show_xuqiu_daidingdan_fuwu);
            viewHolder.style = (TextView) convertView.findViewById(R.id.show_xuqiu_daidingdan_style);
            viewHolder.detailaddress = (TextView) convertView.findViewById(R.id.show_xuqiu_daidingdan_address);
            viewHolder.qiangBtn = (TextView) convertView.findViewById(R.id.daidingdan_btn_shengyu_btn);
            viewHolder.num = (TextView) convertView.findViewById(R.id.daidingdan_btn_shengyu_middle);
            viewHolder.time = (TextView) convertView.findViewById(R.id.show_daidingdan_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();   //viewholder取出数据
        }

        viewHolder.type.setText(mList.get(position).getFangwuType()); //房屋类型
        viewHolder.mianji.setText(mList.get(position).getMianji());//房屋面积
        viewHolder.fuwu.setText(mList.get(position).getFanwei());//服务范围
        viewHolder.style.setText(mList.get(position).getFengge());//设计风格
        viewHolder.num.setText(mList.get(position).getShengyu());
        viewHolder.time.setText(mList.get(position).getDingdanshijian());//下单时间
        viewHolder.detailaddress.setText(mList.get(position).getDizhi());//地址
        // The listener is replaced on every bind, so a recycled row's button uses the position and
        // item the row now shows, not those of its earlier item.
        viewHolder.qiangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog(mList.get(position).getShejiid(),position);

            }
        });
        return convertView;
    }

    private void GetMessage(String id, final int position) {
        RequestParams params = new RequestParams(HttpUrl.QIANGDAN);
        // userid comes from SharedUtil storage and shejiid from the row. Both go into the URL
        // query string, even though the request is sent as a POST.
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
        params.addQueryStringParameter("shejiid", id);
        Log.d("Tag", "设计id" + id);
        // The request runs asynchronously, so showShareDialog has long returned and the dialog is
        // still showing when a callback runs.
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
                if (result != null) {
                    // A "Y" status removes the row at the index captured at bind time and
                    // refreshes the list. "N" and onError show a notice and leave the list and the
                    // dialog as they are.
                    YeZhuXuqiu json = JsonParser.getParseBean(result, YeZhuXuqiu.class);
                    // getStatus() must be non-null here. A status other than "Y" or "N" gives no
                    // feedback and changes nothing.
                    if (json.getStatus().equals("Y")) {
                        mList.remove(position);
                        // Makes the list re-read getCount and rebind its rows, so the removed row
                        // disappears from the screen.
                        notifyDataSetChanged();
                        dialog.dismiss();
                    } else if (json.getStatus().equals("N")) {
                        if (json.getData() == null) {
                        }
                        Toast.makeText(mContext, "抢单失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "抢单失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Caches a row's child views so getView looks them up once per inflated row; getView assigns
     * eight of these fields.
     */
    class ViewHolder {   //ViewHolder的封装
        private TextView name;      //定义姓名
        private TextView type;      //定义类型
        private TextView mianji;    //定义面积
        private TextView style;     //定义风格
        private TextView address;   //定义地址
        private TextView detailaddress;   //定义详细地址
        private TextView time; //定义时间
        private TextView fuwu; //定义服务范围
        private TextView beizhu;    //定义备注
        private TextView tel;   //定义电话
        private TextView num;   //放置剩余数量
        private TextView qiangBtn;  //抢单按钮
    }
}
