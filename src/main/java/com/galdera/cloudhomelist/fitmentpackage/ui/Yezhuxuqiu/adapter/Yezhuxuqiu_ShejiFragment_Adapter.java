/*
 * Binds each ResultMessage into a row of available requests, and makes the acquire link open a
 * confirm dialog that leads to a payment screen. The flag given at construction decides which
 * fields fill the row and which id is passed on: design fields, or type and appointment time with
 * the style line hidden. ShowDialog inflates a custom layout into an AlertDialog stored in a
 * field. Its confirm button closes the dialog and starts the payment activity with the id and a
 * kind marker copied from the flag. The dialog and payment Intent fields are shared by every row,
 * and each ShowDialog call replaces both references.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_ZhifuActivity;

public class Yezhuxuqiu_ShejiFragment_Adapter extends AbsBaseAdapter<ResultMessage> {

    //0为设计
    //1为验房
    Context mContext;
    /**
     * Must be non-null, because the bind, click and confirm handlers all compare it against "0"
     * and "1" with equals.
     */
    String mFlag = "";
    Intent mIntent;
    /**
     * Reassigned by each ShowDialog call; both dialog buttons call cancel through this field.
     */
    AlertDialog builder;

    public Yezhuxuqiu_ShejiFragment_Adapter(Context context,String Flag) {
        super(context, R.layout.y_yezhuxuqiu_shejifragment_adapter_item);
        this.mContext = context;
        this.mFlag = Flag;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        int Number = getDatas().indexOf(message);

        TextView mTextViewTime = viewHolder.getView(R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Time);
        TextView mTextViewFuwufanwei = viewHolder.getView(R.id.Yezhuxuqiu_Shejishi_ListView_TextView_FuwuFanwei);
        TextView mTextViewFangwuleixing = viewHolder.getView(R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Fangwuleixing);
        TextView mTextViewJianzhumianji = viewHolder.getView(R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Jianzhumianji);
        TextView mTextViewYixiangfengge = viewHolder.getView(R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Yixiangfengge);
        TextView mTextViewShengyurenshuo = viewHolder.getView(R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Shengyuminge);
        TextView mTextViewHuoqukehu = viewHolder.getView(R.id.Yezhuxuqiu_Shejishi_ListView_TextView_Huoqukehu);

        mTextViewHuoqukehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both cases pass the same amount getter, but the id getter depends on the flag,
                // so the payment screen gets the design id or the inspection id.
                if (mFlag.equals("0")) {
                    ShowDialog(message.getJine(), message.getShejiid());
                } else if (mFlag.equals("1")) {
                    ShowDialog(message.getJine(), message.getYanfangid());
                }
            }
        });

        // The same views carry different content per flag: in the inspection branch the range view
        // shows the type and the house-type view shows the appointment time.
        if(mFlag.equals("0")) {
            mTextViewTime.setText(message.getDingdanshijian());
            mTextViewFuwufanwei.setText("服务范围:" + message.getFanwei());
            mTextViewFangwuleixing.setText("房屋类型:" + message.getFangwuType());
            mTextViewJianzhumianji.setText("建筑面积:" + message.getMianji() + "㎡");
            // Visibility is set in both branches because a reused row view may keep the state from
            // an earlier bind; setting VISIBLE here undoes an earlier GONE.
            mTextViewYixiangfengge.setVisibility(View.VISIBLE);
            mTextViewYixiangfengge.setText("意向风格:"+message.getFengge());
            mTextViewShengyurenshuo.setText(message.getShenyu());
        }else if(mFlag.equals("1")){
            mTextViewTime.setText(message.getDingdanshijian());
            mTextViewFuwufanwei.setText("装修类型:" + message.getType());
            mTextViewFangwuleixing.setText("预约时间:" + message.getTime());
            mTextViewJianzhumianji.setText("建筑面积:" + message.getMianji() + "㎡");
            mTextViewYixiangfengge.setVisibility(View.GONE);
            mTextViewShengyurenshuo.setText(message.getShenyu());
        }
    }

    public void ShowDialog(final String Jine,final String id) {
        // create() builds the dialog without showing it; show() at the end displays it once the
        // view and listeners are in place.
        builder = new AlertDialog.Builder(mContext).create();
        // The layout is inflated with a null parent because the dialog hosts it, so layout params
        // on the root element are ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.y_yezhuxuqiu_dialog, null);
        TextView mTextViewQuxiao = view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao);
        TextView mTextViewQueding = view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding);
        TextView mTextViewMessage = view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1);
        builder.setView(view);

        mTextViewMessage.setText("该用户信息已通过平台审核，真实有效，获取费用￥300元，您是否获取该用户");

        mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() dismisses the dialog and would trigger a cancel listener, but none is
                // registered here.
                builder.cancel();
            }
        });

        mTextViewQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the launch so it is not still showing when the user
                // returns from payment.
                builder.cancel();
                mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuActivity.class);
                // The payment screen reads these keys: OrderZhifu "0", the amount as the string
                // "300", the record id and an empty orderType.
                mIntent.putExtra("OrderZhifu", "0");
                mIntent.putExtra("Jine", "300");
                mIntent.putExtra("id", id);
                mIntent.putExtra("orderType", "");
                // SJOrYF copies the flag for "0" and "1"; any other flag leaves this extra unset.
                if(mFlag.equals("0")) {
                    mIntent.putExtra("SJOrYF", "0");
                }else if(mFlag.equals("1")){
                    mIntent.putExtra("SJOrYF", "1");
                }

                mContext.startActivity(mIntent);
            }
        });

        builder.show();
    }
}
