/*
 * Fills one list row from a ResultMessage and wires its two tap targets. The row gets the time,
 * name, price per square metre, customer name and phone, floor area, house type and an image
 * looked up by id. Tapping the contact layout opens the phone dialer with the message's mobile
 * number. Tapping the quote text starts TaocanOrder_XiangmuBaojia_Activity with the message
 * attached. Four badge views are switched between lit and cleared backgrounds from the beizhu
 * string. The constructor must run first, because it stores the context that both click handlers
 * use.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_XiangmuBaojia_Activity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Rows are ResultMessage items kept by the base adapter, which bindDatas reads back through
 * getDatas().
 */
public class TaocanOrder_zhuangxiutaocan_Weibaojia_Adapter extends AbsBaseAdapter<ResultMessage> {
    /**
     * This is the library's process-wide instance. The constructor initializes it with a default
     * configuration built from the context it is given.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    Context mContext;
    /**
     * Each tap on a quote text reassigns this field, so it holds only the intent built by the most
     * recent tap, from whichever row that was.
     */
    Intent mIntent;
    public TaocanOrder_zhuangxiutaocan_Weibaojia_Adapter(Context mContext) {
        // Passes the row layout to the base adapter; every view id looked up in bindDatas must
        // exist in that layout.
        super(mContext, R.layout.y_taocanorder_zhuangxiutaocan_weibaojia_adapter_item);
        this.mContext=mContext;
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        // indexOf compares with equals and returns the first equal item, or -1 when the message is
        // not in the list.
        int position = getDatas().indexOf(message);
        // All fourteen views are looked up on each bind, and each id must be present in the row
        // layout.
        TextView mTextViewTime = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Time);
        TextView mTextViewFangwu = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Fangwu);
        TextView mTextViewMoney = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Money);
        TextView mTextViewShe = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_She);
        TextView mTextViewShi = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Shi);
        TextView mTextViewFu = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Fu);
        TextView mTextViewBao = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Bao);
        TextView mTextViewName = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Name);
        TextView mTextViewPhone = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Phone);
        TextView mTextViewJianzhumianji = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Jianzhumianji);
        TextView mTextViewFangwuleixing = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Fangwuleixing);
        TextView mTextViewTianxiebaojia = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_TextView_Tianxiebaojia);
        LinearLayout mLinearLayoutLianxikehu = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_Layout_Lianxikehu);
        ImageView mImageView = viewHolder.getView(R.id.TaocanOrder_Zhuangxiudingdan_Weibaojia_ListView_Img);
        //联系客户
        mLinearLayoutLianxikehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is required.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is joined as a plain string, so a null mobile produces the text
                // "tel:null".
                Uri data = Uri.parse("tel:" + message.getMobile());
                intent.setData(data);
                // If no installed app handles the dial intent, the tap does nothing, which avoids
                // an ActivityNotFoundException.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intent);
                }
            }
        });
        //填写报价
        mTextViewTianxiebaojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh intent is built on every tap, so extras from earlier taps do not carry
                // over.
                mIntent=new Intent(mContext,TaocanOrder_XiangmuBaojia_Activity.class);
                // Sends the int 0 under "TaoCanOrder" and the whole message under "message". For
                // that putExtra overload to compile, ResultMessage must be Serializable or
                // Parcelable.
                mIntent.putExtra("TaoCanOrder",0);
                mIntent.putExtra("message",message);
                mContext.startActivity(mIntent);
            }
        });
        mTextViewTime.setText(message.getDingdanshijian());
        mTextViewFangwu.setText(message.getTcname());
        // The escapes are the fullwidth yen sign and the square-metre symbol, so a jiage of "120"
        // is shown as "￥120/㎡".
        mTextViewMoney.setText("\uffe5"+message.getJiage()+"/\u33a1");
        mTextViewName.setText(message.getName());
        mTextViewPhone.setText(message.getMobile());
        // With a mianji of "89" the text reads "建筑面积:89㎡", with the unit appended directly after
        // the number.
        mTextViewJianzhumianji.setText("建筑面积:"+message.getMianji()+"\u33a1");
        mTextViewFangwuleixing.setText("房屋类型:"+message.getFangwuType());
        GetImg.GetImg(message.getImageid(), mImageView);
        // Each badge is lit when its character appears in beizhu. Matching is on the exact string
        // for each length, so only the orderings listed below are recognised. Any other string of
        // length 1 to 3, an empty string, or one longer than 4 leaves all four badges cleared.
        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
        mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
        // A null beizhu skips the switch and takes the else branch.
        if (message.getBeizhu() != null) {
            // The length counts UTF-16 units, and each of these four characters is one unit, so
            // "设施" has length 2 and goes to case 2.
            switch (message.getBeizhu().length()) {
                // A single character other than these four matches no branch, and the badges stay
                // as cleared above.
                case 1:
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
                    }else if (message.getBeizhu().equals("保")) {
                        mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                        mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                        mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                        mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    }
                    break;
                // Six pairs are recognised, each written in the order 设, 施, 辅, 保. A reversed pair
                // such as "保设" matches nothing and leaves every badge cleared.
                case 2:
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
                // Four triples are recognised, again in that fixed order. "施设辅", for example,
                // matches none of them, so all badges stay cleared.
                case 3:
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
                // The content is not checked here. Any four-character string, even one with none
                // of the four characters, lights all four badges.
                case 4:
                    mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
                    mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                    mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                    mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                    break;
            }
        }else {
            mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
            mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
            mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
            mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
        }
    }
}
