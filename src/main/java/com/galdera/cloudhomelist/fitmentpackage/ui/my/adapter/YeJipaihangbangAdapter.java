/*
 * Fills each row of a ranking list from a Yejipaihang.DataEntity. A row shows the rank as a badge
 * or a number, the name, a contract count with a unit, the score, and an arrow image that compares
 * the current rank with the old one. The rank string drives both the badge choice and the arrow,
 * so it has to be set and numeric for a row to bind.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.Yejipaihang;

public class YeJipaihangbangAdapter extends AbsBaseAdapter<Yejipaihang.DataEntity>{
    public YeJipaihangbangAdapter(Context context) {
        super(context, R.layout.y_yejipaihangbang_adapter_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Yejipaihang.DataEntity message) {
        int position=getDatas().indexOf(message);
        TextView mTextViewPaiming=(TextView)viewHolder.getView(R.id.Yejipaihangbang_TextView_paiming);
        TextView mTextViewName=(TextView)viewHolder.getView(R.id.Yejipaihangbang_TextView_Name);
        TextView mTextViewQianyueliang=(TextView)viewHolder.getView(R.id.Yejipaihangbang_TextView_Qianyueliang);
        TextView mTextViewMoney=(TextView)viewHolder.getView(R.id.Yejipaihangbang_TextView_Money);
        ImageView cicleImageView= (ImageView) viewHolder.getView(R.id.Yejipaihangbang_Img);
        ImageView mImageViewState=(ImageView)viewHolder.getView(R.id.Yejipaihangbang_Img_zhuangtai);
        Log.d("Tag",position+"dd");
        // Ranks "1" to "3" each show their own background image and clear the text, so no number
        // is drawn over the image.
        if(message.getRanking().equals("1")){
            mTextViewPaiming.setBackgroundResource(R.mipmap.y_paihang_1);
            mTextViewPaiming.setText("");
        }else if(message.getRanking().equals("2")){
            mTextViewPaiming.setBackgroundResource(R.mipmap.y_paihang_2);
            mTextViewPaiming.setText("");
        }else if(message.getRanking().equals("3")){
            mTextViewPaiming.setBackgroundResource(R.mipmap.y_paihang_3);
            mTextViewPaiming.setText("");
        }else{
            // A resource of zero removes any background, so a row showing rank 4 or lower has no
            // medal image left from ranks 1 to 3 and shows the plain rank text.
            mTextViewPaiming.setBackgroundResource(0);
            mTextViewPaiming.setText(message.getRanking());
        }
        mTextViewName.setText(message.getName());
        mTextViewQianyueliang.setText(message.getSumContractCount()+"次");
        mTextViewMoney.setText(message.getSumScore());

        // getRanking and getOldRanking must both be integer strings, or Integer.parseInt throws
        // NumberFormatException. A null ranking already fails at the equals calls above. A larger
        // current number is a drop and picks the down image, e.g. ranking 5 with oldRanking 3.
        if(Integer.parseInt(message.getRanking())>Integer.parseInt(message.getOldRanking())){
            mImageViewState.setBackgroundResource(R.mipmap.y_paihangbang_down);
        }else if(Integer.parseInt(message.getRanking())==Integer.parseInt(message.getOldRanking())){
            mImageViewState.setBackgroundResource(R.mipmap.y_paihangbang_ping);
        }else if(Integer.parseInt(message.getRanking())<Integer.parseInt(message.getOldRanking())){
            mImageViewState.setBackgroundResource(R.mipmap.y_paihangbang_up);
        }

    }
}
