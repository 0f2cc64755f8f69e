/*
 * Fills one row of a package-order list from one ResultMessage, much like
 * TaocanOrder_zhuangxiutaocan_Yibaojia_Adapter but with no tap action on the row. It writes time,
 * quote, package name, unit price, name, phone, area and house type as text, and it passes the
 * image id and the ImageView to GetImg. It switches four badge backgrounds on or off from the
 * characters in beizhu. The quote text differs: an empty or null zongjine shows 未报价 in place of a
 * price. The layout id goes to AbsBaseAdapter in the constructor, and bindDatas receives a
 * ViewHolder and one message on each call.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class TaocanOrder_zhuangxiutaocan_Yiguanbi_Adapter extends AbsBaseAdapter<ResultMessage> {
    Context mContext;
    /**
     * The library's shared singleton, so every adapter instance works with the same loader.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    Intent mIntent;
    /**
     * Hands the row layout to the base class and initializes the shared loader with the default
     * configuration built from the given Context, before any row is bound.
     */
    public TaocanOrder_zhuangxiutaocan_Yiguanbi_Adapter(Context c) {
        super(c, R.layout.y_taocanorder_zhuangxiutaocan_yiguanbi_adapter_item);
        mContext = c;
        imageLoader.init(ImageLoaderConfiguration.createDefault(c));
    }

    @Override
    public void bindDatas(final ViewHolder viewHolder, final ResultMessage message) {
        int index = getDatas().indexOf(message);

        TextView mTextViewTime = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Time);
        TextView mTextViewbaojia = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Baojia);
        TextView mTextViewFangwu = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Fangzi);
        TextView mTextViewMoney = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Money);
        TextView mTextViewShe = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_She);
        TextView mTextViewShi = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Shi);
        TextView mTextViewFu = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Fu);
        TextView mTextViewBao = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Bao);
        TextView mTextViewName = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Name);
        TextView mTextViewPhone = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Phone);
        TextView mTextViewJianzhumianji = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Jianzhumianji);
        TextView mTextViewFangwuleixing = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_TextView_Fangwuleixing);
        ImageView mImageView = viewHolder.getView(R.id.TaocanOrder_Yiguanbi_Img);

        mTextViewTime.setText(message.getDingdanshijian());
        // TextUtils.isEmpty is true for both null and the empty string, so either case shows 未报价.
        // A zongjine of 8000 shows as 报价:￥8000.
        if (!TextUtils.isEmpty(message.getZongjine())) {
            mTextViewbaojia.setText("报价:￥" + message.getZongjine());
        }else{
            mTextViewbaojia.setText("未报价");
        }
        mTextViewFangwu.setText(message.getTcname());
        // A jiage of 260 shows as ￥260/㎡.
        mTextViewMoney.setText("￥" + message.getJiage() + "/㎡");
        mTextViewName.setText(message.getName());
        mTextViewPhone.setText(message.getMobile());
        // A mianji of 95 shows as 建筑面积:95㎡; a house type of 住宅 shows as 房屋类型:住宅.
        mTextViewJianzhumianji.setText("建筑面积" + ":" + message.getMianji() + "㎡");
        mTextViewFangwuleixing.setText("房屋类型" + ":" + message.getFangwuType());

        //显示图片
        GetImg.GetImg(message.getImageid(), mImageView);

        // Guards the length() call in the switch below; a null beizhu takes the else branch
        // instead.
        if (message.getBeizhu() != null) {
            // Resetting all four first means an unrecognised beizhu ends with every badge off, not
            // with the badges left from an earlier bind of this row.
            mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
            mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
            mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
            mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
            // Lengths outside 1–4, including the empty string, match no case. The four backgrounds
            // then stay off.
            switch (message.getBeizhu().length()) {
                case 1:
                    // Each of the four single characters lights only its own badge; any other
                    // single character leaves all four off.
                    if (message.getBeizhu().equals("设")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getBeizhu().equals("施")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getBeizhu().equals("辅")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getBeizhu().equals("保")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                // Combinations must list the characters in 设施辅保 order. "施设" matches none of these
                // and leaves all four off.
                case 2:
                    // Only the six two-character values in this chain are recognised. For example,
                    // 施保 lights 施 and 保 and leaves 设 and 辅 off.
                    if (message.getBeizhu().equals("设施")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getBeizhu().equals("设辅")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getBeizhu().equals("设保")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    } else if (message.getBeizhu().equals("施辅")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getBeizhu().equals("施保")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    } else if (message.getBeizhu().equals("辅保")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                case 3:
                    // Each recognised three-character value lights three badges and leaves the one
                    // it omits off. For example, 设施保 leaves only 辅 off.
                    if (message.getBeizhu().equals("设施辅")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                    } else if (message.getBeizhu().equals("设施保")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    } else if (message.getBeizhu().equals("施辅保")) {

                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    } else if (message.getBeizhu().equals("设辅保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                // Any four-character value lights all four badges; the characters themselves are
                // not compared.
                case 4:
                    mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                    mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                    mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                    mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    break;
            }
        }else{
            // A null beizhu shows all four badges off.
            mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
            mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
            mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
            mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
        }



    }
}
