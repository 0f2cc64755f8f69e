/*
 * Binds each ResultMessage into an order row and lets the user cancel that order on the server.
 * Flag, fixed at construction, picks the mode. With "0" the row shows getFanwei, and the cancel
 * uses getShejiid with type 2. With "1" it shows getFangwu_huxing, and the cancel uses getYygzid
 * with type 3. Tapping the cancel text calls ShowDialog; confirming calls GetMessage, which posts
 * through xUtils. On status "Y" the callback closes the dialog held in the shared builder field,
 * drops the row's item from the data list and redraws the list.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Shenhezhong1Adapter extends AbsBaseAdapter<ResultMessage> {
    Context mContext;
    /**
     * Holds the dialog most recently built by ShowDialog; both its cancel button and the success
     * callback close the dialog through this field, so a later ShowDialog call replaces what they
     * close.
     */
    AlertDialog builder;
    Intent mIntent;
    /**
     * Mode string from the constructor; only "0" and "1" are handled, and any other value makes
     * the cancel tap do nothing and skips the range/layout line.
     */
    String Flag="";
    public Shenhezhong1Adapter(Context context,String flag) {
        super(context, R.layout.y_daifukuan1_fragment_adapter_item);
        mContext=context;
        Flag=flag;
    }

    @Override
    public void bindDatas(ViewHolder ViewHolder, final ResultMessage message) {
        int p = getDatas().indexOf(message);
        TextView mTextViewShehe;
        TextView mTextViewTime;
        TextView mTextViewFangwuleixing;
        TextView mTextViewJianzhumianji;
        TextView mTextViewFangwuhuxing;
        TextView mTextViewZhangxiufengge;
        TextView mTextViewQuxiaoyuyue;
        mTextViewShehe = (TextView) ViewHolder.getView(R.id.Daifukuan1_Fragment_TextView_Shenhe);
        mTextViewTime = (TextView) ViewHolder.getView(R.id. Daifukuan1_Fragment_TextView_Time);
        mTextViewFangwuleixing = (TextView) ViewHolder.getView(R.id. Daifukuan1_Fragment_TextView_Fangwuleixing);
        mTextViewJianzhumianji = (TextView) ViewHolder.getView(R.id. Daifukuan1_Fragment_TextView_Jianzhumianji);
        mTextViewFangwuhuxing = (TextView) ViewHolder.getView(R.id. Daifukuan1_Fragment_TextView_Fangwuhuqing);
        mTextViewZhangxiufengge = (TextView) ViewHolder.getView(R.id. Daifukuan1_Fragment_TextView_Zhuangxiufengge);
        mTextViewQuxiaoyuyue = (TextView) ViewHolder.getView(R.id. Daifukuan1_Fragment_TextView_Quxiaoyuyue);
        // The listener captures this bind's message, so a recycled row that is rebound gets a new
        // listener acting on its new item.
        mTextViewQuxiaoyuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Flag.equals("0")){
                    ShowDialog(message.getShejiid(),message);
                }else if (Flag.equals("1")){
                    ShowDialog(message.getYygzid(),message);
                }

            }
        });
        // Mark "0" shows 审核中 and "1" shows 报价中; other values leave this text as it was, and the
        // same mark is sent back as the "mark" parameter when cancelling.
        if (message.getMark().equals("0")){
            mTextViewShehe.setText("审核中");
        }else if (message.getMark().equals("1")){
            mTextViewShehe.setText("报价中");
        }
        if (Flag.equals("0")){
            mTextViewFangwuhuxing.setText("服务范围:"+message.getFanwei());
        }else if (Flag.equals("1")){
            mTextViewFangwuhuxing.setText("房屋户型:"+message.getFangwu_huxing());
        }

        // These four fields are set for both modes, unlike the range/layout line above.
        mTextViewTime.setText(message.getDingdanshijian());
        mTextViewFangwuleixing.setText("房屋类型:"+message.getFangwu_type());
        // The area is shown with a ㎡ suffix, e.g. getMianji "90" gives "建筑面积:90㎡".
        mTextViewJianzhumianji.setText("建筑面积:"+message.getMianji()+"㎡");
        mTextViewZhangxiufengge.setText("装修风格:"+message.getFengge());
    }

    /**
     * Builds a new dialog on every call from y_yezhuxuqiu_dialog, showing only the second content
     * line with the confirm question. The confirm button does not close the dialog itself; it
     * closes only when the request succeeds.
     */
    public void ShowDialog(final String id, final ResultMessage message){
        builder = new AlertDialog.Builder(mContext).create();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.y_yezhuxuqiu_dialog, null);
        TextView mTextViewQuxiao =(TextView)view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao) ;
        TextView mTextViewQueding=(TextView)view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding) ;
        TextView mTextViewContent=(TextView)view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1) ;
        TextView mTextViewContent2=(TextView)view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content2) ;
        TextView mTextViewContent3=(TextView)view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content3) ;
        ImageView mImageView=(ImageView)view.findViewById(R.id.Yezhuxuqiu_Dialog_img_top) ;
        builder.setView(view);
        mImageView.setVisibility(View.GONE);
        mTextViewContent.setVisibility(View.GONE);
        mTextViewContent2.setVisibility(View.VISIBLE);
        mTextViewContent3.setVisibility(View.GONE);
        mTextViewContent2.setText("确定要取消该订单吗？");
        mTextViewQuxiao.setText("取消");
        mTextViewQueding.setText("确定");
        mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; no request is sent.
                builder.cancel();
            }
        });
        mTextViewQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMessage(id,message);
            }
        });
        builder.show();
    }
/**
 * Sends the cancel request: type follows Flag, ddId is the id chosen in bindDatas, and mark is the
 * row's mark. For example, Flag "1", getYygzid "57" and mark "0" post type=3, ddId=57, mark=0.
 */
private void GetMessage(String id, final ResultMessage message){
    RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=cancelYuYue");
    // With a Flag other than "0" or "1" no type parameter is added, though this path is reached
    // only from those two modes.
    if (Flag.equals("0")){
        params.addParameter("type", "2");
    }else if (Flag.equals("1")){
        params.addParameter("type", "3");
    }

    params.addParameter("ddId", id);
    params.addParameter("mark",message.getMark());
    Log.d("Tag",id);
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
            if(s!=null){
                // The reply is parsed as DataListMessage, and only its status is read.
                DataListMessage message1 = JsonParser.getParseBean(s, DataListMessage.class);
                if (message1.getStatus().equals("Y")){
                    // Closing before removal keeps the dialog from staying over a list that no
                    // longer has its order.
                    builder.cancel();
                    // Removal goes through List.remove(Object), so it finds the item by
                    // ResultMessage equality, then notifyDataSetChanged redraws the remaining
                    // rows.
                    getDatas().remove(message);
                    notifyDataSetChanged();
                    Toast.makeText(mContext,"订单取消成功",Toast.LENGTH_SHORT).show();
                } else if(message1.getStatus().equals("N")){
                }
            }

        }

        // On a failure the error is logged and shown to the user, and the dialog stays open.
        @Override
        public void onError(Throwable throwable, boolean b) {

            Log.e("666", "失败");
            Toast.makeText(mContext,"订单取消失败",Toast.LENGTH_SHORT).show();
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
