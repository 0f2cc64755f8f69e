/*
 * Fills each closed-order row from a ResultMessage, and a click on the Chakanyuanyin view opens
 * OrderGuanbiyuanyinActivity. The flag passed to the constructor picks one of two modes for every
 * row. With "0", the click sends type "2" with getShejiid and the fourth line shows getFanwei.
 * With "1", the click sends type "3" with getYygzid and the fourth line shows getFangwu_huxing.
 * The flag is read at bind time and again at click time, and it is not changed after construction.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.OrderGuanbiyuanyinActivity;

public class Yiguanbi1Adapter extends AbsBaseAdapter<ResultMessage>{
    Intent mIntent;
    String Flag="";
    Context mContext;
    public Yiguanbi1Adapter(Context context,String flag) {
        super(context, R.layout.y_yiguanbi1_fragment_adapter_item);
        mContext=context;
        // Flag must not be null, since each check calls equals on it. Its "" default is replaced
        // here.
        Flag=flag;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        int position=getDatas().indexOf(message);
        TextView mTextViewChakanyuanyin=(TextView)viewHolder.getView(R.id.Yiguanbi_Fragment_TextView_Chankanyuanyin);
        TextView mTextViewYiguanbi=(TextView)viewHolder.getView(R.id.Yiguanbi_Fragment_TextView_Yiguanbi);

        TextView mTextViewTime=(TextView)viewHolder.getView(R.id.Yiguanbi_Fragment_TextView_Time);
        TextView mTextViewFangwuleixing=(TextView)viewHolder.getView(R.id.Yiguanbi_Fragment_TextView_Fangwuleixing);
        TextView mTextViewJianzhumianji=(TextView)viewHolder.getView(R.id.Yiguanbi_Fragment_TextView_Jianzhumianji);
        TextView mTextViewFangwuhuxing=(TextView)viewHolder.getView(R.id.Yiguanbi_Fragment_TextView_Fangwuhuxing);
        TextView mTextViewZhuangxiufengge=(TextView)viewHolder.getView(R.id.Yiguanbi_Fragment_TextView_Zhuangxiufengge);

        mTextViewChakanyuanyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click puts a fresh Intent into the shared mIntent field. With a flag other
                // than "0" or "1", the activity starts with no extras.
                mIntent=new Intent(mContext,OrderGuanbiyuanyinActivity.class);
                if(Flag.equals("0")){
                    mIntent.putExtra("type","2");
                    mIntent.putExtra("ddId",message.getShejiid());
                }else if(Flag.equals("1")){
                    mIntent.putExtra("type","3");
                    mIntent.putExtra("ddId",message.getYygzid());
                }
                mContext.startActivity(mIntent);
            }
        });
        mTextViewTime.setText(message.getDingdanshijian());
        mTextViewFangwuleixing.setText("房屋类型:"+message.getFangwu_type());
        mTextViewJianzhumianji.setText("建筑面积:"+message.getMianji()+"㎡");

        // With a flag other than "0" or "1", this view gets no text from this call.
        if(Flag.equals("0")){
            mTextViewFangwuhuxing.setText("服务范围:"+message.getFanwei());
        }else if(Flag.equals("1")){
            mTextViewFangwuhuxing.setText("房屋户型:"+message.getFangwu_huxing());
        }

        mTextViewZhuangxiufengge.setText("装修风格:"+message.getFengge());
    }
}
