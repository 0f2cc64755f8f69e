/*
 * Binds project rows showing the deal amount, client name, phone, house type, area, construction
 * mode and address, and marks the project's current stage. The four stage labels and the stage
 * image are reset to RowDefaults first. The mark value then turns at most one label orange and
 * picks one of four stage images.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment.smadapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.utils.RowDefaults;

public class ProjectAdapter extends AbsBaseAdapter<GZResultMessage>{

    public ProjectAdapter(Context context) {
        super(context, R.layout.lyj_projectfragment_listview);
    }

    @Override
    public void bindDatas(ViewHolder helper, GZResultMessage data) {
        TextView mTextViewMoney=helper.getView(R.id.Project_Fragment_TextView_Money);
        TextView mTextViewShuidian=helper.getView(R.id.Project_Fragment_TextView_Shuidian);
        TextView mTextViewNimu=helper.getView(R.id.Project_Fragment_TextView_Nimu);
        TextView mTextViewYouqi=helper.getView(R.id.Project_Fragment_TextView_Youqi);
        TextView mTextViewWangong=helper.getView(R.id.Project_Fragment_TextView_Wangong);
        TextView mTextViewName=helper.getView(R.id.show_item_name);
        TextView mTextViewPhone=helper.getView(R.id.Project_Fragment_TextView_Phone);
        TextView mTextViewLeixing=helper.getView(R.id.show_item_type);
        TextView mTextViewMianji=helper.getView(R.id.Project_Fragment_TextView_Mianji);
        TextView mTextViewFangshi=helper.getView(R.id.show_item_yixiang);
        TextView mTextViewAddress=helper.getView(R.id.show_item_address);
        ImageView img= (ImageView) helper.getView(R.id.Project_Fragment_Img);
        // The deal amount is the label 成交金额: followed by jiage, for example 成交金额:30000.
        mTextViewMoney.setText("成交金额:"+data.getJiage());
        mTextViewName.setText(data.getName());
        mTextViewPhone.setText(data.getMobile());
        mTextViewLeixing.setText(data.getFangwu_type());
        mTextViewMianji.setText(data.getMianji()+"㎡");
        mTextViewFangshi.setText(data.getShigongfangshi());
        // Base address and detail address are joined with no separator.
        mTextViewAddress.setText(data.getDizhi()+data.getXiangxidizhi());
        // mark is parsed as a decimal int on every test, so a null or non-numeric mark throws
        // NumberFormatException. Ranges: 7–9 Shuidian with image 1, 10–12 Nimu with image 2, 13–98
        // Youqi with image 3, 99 and up Wangong with image 4. For example, "11" highlights Nimu. A
        // mark of 6 or below highlights no stage.
        RowDefaults.textColor(mTextViewShuidian);
        // The reset runs before the stage tests, so a row bound again with a different mark keeps
        // at most one orange label and the image for its own stage only.
        RowDefaults.textColor(mTextViewNimu);
        RowDefaults.textColor(mTextViewYouqi);
        RowDefaults.textColor(mTextViewWangong);
        RowDefaults.background(img);
        // Each test parses mark again, the branches are checked in order, and the first match
        // wins. Tracing "99": it fails <10, <13 and <99, then passes >98, so Wangong turns orange
        // with image 4.
        if(Integer.parseInt(data.getMark())>6&&Integer.parseInt(data.getMark())<10){
            // Every stage uses the same orange; only the label and the image change from branch to
            // branch.
            mTextViewShuidian.setTextColor(Color.parseColor("#ff6400"));
            img.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_1);
        }else if(Integer.parseInt(data.getMark())>9&&Integer.parseInt(data.getMark())<13){
            mTextViewNimu.setTextColor(Color.parseColor("#ff6400"));
            img.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_2);
        }else if(Integer.parseInt(data.getMark())>12&&Integer.parseInt(data.getMark())<99){
            mTextViewYouqi.setTextColor(Color.parseColor("#ff6400"));
            img.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_3);
        }else if(Integer.parseInt(data.getMark())>98){
            mTextViewWangong.setTextColor(Color.parseColor("#ff6400"));
            img.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_4);
        }

    }
}
