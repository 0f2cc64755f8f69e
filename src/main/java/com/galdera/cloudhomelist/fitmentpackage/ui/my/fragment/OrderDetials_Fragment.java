/*
 * Displays the details of a published order from values stored earlier through SharedUtil, with no
 * network call. onCreateView inflates the layout, caches eleven TextViews and one ImageView, then
 * FindViewDate writes the stored strings into them; FindViewEvent is empty. The stored
 * "BaojiaZhong" value decides what the Fanwei row shows. With "2" it keeps the layout's label and
 * is filled from "fanwei"; with "3" it is relabelled, given a house icon and filled from "huxing".
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

/**
 *发布的订单详细信息
 */
public class OrderDetials_Fragment extends BaseFragment{
    public static final String TAG = OrderDetials_Fragment.class.getSimpleName();

    private Context mContext;

    Intent mIntent;

    /**
     * Icon beside the Fanwei row; FindViewDate replaces it only when BaojiaZhong is "3".
     */
    ImageView mImageView;

    //订单时间
    TextView mTextViewTime;
    //房屋地址
    TextView mTextViewAddress;
    //详细地址
    TextView mTextViewAddressDetails;
    //用户名
    TextView mTextViewName;
    //用户联系电话
    TextView mTextViewPhone;
    //装修风格
    TextView mTextViewFenge;
    //建筑面积
    TextView mTextViewMianji;
    //房屋类型
    TextView mTextViewLeixing;
    //服务范围
    TextView mTextViewFanwei;
    //备注
    TextView mTextViewBeizhu;
    //服务范围栏目名
    TextView mTextViewFanwei_huxing;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_baojia_orderdetails,
                container, false);
        // mContext must be set before FindViewDate, because every SharedUtil read there passes it.
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout){
        mTextViewTime = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Time);
        mTextViewFenge = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Zhuangxiufengge);
        mTextViewName = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Name);
        mTextViewPhone = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Phone);
        mTextViewMianji = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Jianzhumianji);
        mTextViewLeixing = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Fangwuleixing);
        mTextViewFanwei = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Fuwufanwei);
        mTextViewAddress = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Address);
        mTextViewAddressDetails = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_XiangxiAddress);
        mTextViewBeizhu = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_Beizhu);
        mTextViewFanwei_huxing = (TextView)layout.findViewById(R.id.CommitOrder_Details_TextView_fanwei_huxing);

        mImageView = (ImageView)layout.findViewById(R.id.CommitOrder_Details_img);

    }

    private void FindViewDate(){
       mTextViewTime.setText(SharedUtil.getString(mContext,"time"));
        mTextViewFenge.setText(SharedUtil.getString(mContext,"fengge"));
       mTextViewName.setText(SharedUtil.getString(mContext,"name"));
        mTextViewPhone.setText(SharedUtil.getString(mContext,"mobile"));
        mTextViewMianji.setText(SharedUtil.getString(mContext, "mianji"));
        mTextViewLeixing.setText(SharedUtil.getString(mContext,"fangwu_type"));
        // getString is called separately for each comparison, so the value may be read twice. "2"
        // takes the first branch and "3" the second; any other value, for example "1", takes
        // neither and leaves the row's label, icon and value as the layout defines them.
        if (SharedUtil.getString(mContext,"BaojiaZhong").equals("2")){
            mTextViewFanwei.setText(SharedUtil.getString(mContext,"fanwei"));
        }else if (SharedUtil.getString(mContext,"BaojiaZhong").equals("3")){
            // setBackgroundResource replaces the view's background rather than its image source,
            // so the house icon is drawn as the background.
            mImageView.setBackgroundResource(R.mipmap.y_my_fangzi);
            // The row's title is relabelled so that the same row shows house type instead of its
            // default heading.
            mTextViewFanwei_huxing.setText("房屋户型");
            mTextViewFanwei.setText(SharedUtil.getString(mContext,"huxing"));
        }
        // These three fields are written whatever BaojiaZhong holds.
        mTextViewAddress.setText(SharedUtil.getString(mContext, "dizhi"));
        mTextViewAddressDetails.setText(SharedUtil.getString(mContext, "xiangxidizhi"));
        mTextViewBeizhu.setText(SharedUtil.getString(mContext, "beizhu"));
    }

    private void FindViewEvent(){

    }

}
