/*
 * Renders one search result per row, and the same row layout serves four result kinds. The kind is
 * not taken from the item but read from the int stored under "searchType" through SharedUtil on
 * every bind. The chosen kind decides which getters supply the text, which label the fee view
 * gets, and which of the row's views are shown or hidden. Results for kinds 1 to 3 show ratings,
 * counts and a price or distance, while kind 4 shows a product's style, price and sales.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.SearchModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class SearchAdapter extends AbsBaseAdapter<SearchModel.DataBean> {
    /**
     * Kept because the superclass constructor does not expose the context here, and it is needed
     * to read the stored search type during binding.
     */
    private Context mContext;

    public SearchAdapter(Context context) {
        super(context, R.layout.lc_item_search);
        mContext = context;
    }

    @Override
    public void bindDatas(ViewHolder holder, SearchModel.DataBean data) {
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_sign_num = (TextView) holder.getView(R.id.tv_sign_num);
        TextView tv_zuoping_num = (TextView) holder.getView(R.id.tv_zuoping_num);
        TextView tv_zhuanye = (TextView) holder.getView(R.id.tv_zhuanye);
        TextView tv_goutong = (TextView) holder.getView(R.id.tv_goutong);
        TextView tv_service = (TextView) holder.getView(R.id.tv_service);
        TextView tv_feiyong_type = (TextView) holder.getView(R.id.tv_shoufei_type);
        // Gives the fee label a default before the switch. Kind 2 sets the same text again and
        // kind 3 replaces it with a different label.
        tv_feiyong_type.setText("设计费");
        TextView tv_how_much_fei = (TextView) holder.getView(R.id.tv_how_much_money);
        LinearLayout ll_liao_zeng_bao_su = (LinearLayout) holder.getView(R.id.ll_liao_zeng_bao_su);
        TextView tv_fit_mianji = (TextView) holder.getView(R.id.tv_fit_mianji);
        TextView tv_fit_xiaoliang = (TextView) holder.getView(R.id.tv_fit_xiaoliang);
        LinearLayout ll_she_shi_fu_bao = (LinearLayout) holder.getView(R.id.ll_she_shi_fu_bao);

        // Binding is skipped when the item's toString() is "[null]" or empty. In that case no text
        // or visibility is changed, so the row keeps its earlier state.
        if (!"[null]".equals(data.toString()) && !TextUtils.isEmpty(data.toString())) {
            // fields and visible views depend on the stored search type
            switch (SharedUtil.getInt(mContext, "searchType")) {
                // Kind 1 reads getPhotoid (lowercase d), unlike kinds 2 and 3, and puts the
                // distance rather than a price into tv_how_much_fei. It shows ll_liao_zeng_bao_su
                // and hides the fee label and the kind-4 views.
                case 1:
                    UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" + data.getPhotoid(),iv_image,null);
                    tv_name.setText(data.getName());
                    // Only an exact empty string falls back. If getQianyue() returns "", the text
                    // becomes 0 plus the suffix. Any other value, null included, is concatenated
                    // as is, so a null gives "null" plus the suffix.
                    tv_sign_num.setText(("".equals(data.getQianyue()) ? 0 : data.getQianyue()) + "次签约");
                    tv_zuoping_num.setText(("".equals(data.getAnli()) ? 0 : data.getAnli()) + "套案例");
                    // Ratings fall back to 5.0 rather than 0. For example, an empty getZhuanye()
                    // yields the prefix, then "5.0", then the suffix.
                    tv_zhuanye.setText("专业:" + ("".equals(data.getZhuanye()) ? 5.0 : data.getZhuanye()) + "星");
                    tv_goutong.setText("沟通:" + ("".equals(data.getGoutong()) ? 5.0 : data.getGoutong()) + "星");
                    tv_service.setText("服务:" + ("".equals(data.getFuwu()) ? 5.0 : data.getFuwu()) + "星");
                    tv_how_much_fei.setText(("".equals(data.getDistance()) ? 0 : data.getDistance()) + "km");
                    // Every case sets the visibility of each view it toggles, so a view left shown
                    // by one kind cannot stay shown under another. tv_sign_num is the exception,
                    // since its visibility is never changed here.
                    ll_liao_zeng_bao_su.setVisibility(View.VISIBLE);
                    tv_feiyong_type.setVisibility(View.GONE);
                    ll_she_shi_fu_bao.setVisibility(View.GONE);
                    tv_fit_mianji.setVisibility(View.GONE);
                    tv_fit_xiaoliang.setVisibility(View.GONE);
                    tv_zuoping_num.setVisibility(View.VISIBLE);
                    tv_zhuanye.setVisibility(View.VISIBLE);
                    tv_goutong.setVisibility(View.VISIBLE);
                    tv_service.setVisibility(View.VISIBLE);
                    tv_how_much_fei.setVisibility(View.VISIBLE);

                    break;
                // Kind 2 uses getContractCount and getWorksCount for the counts and puts the
                // measuring price, with a per-square-metre suffix, into tv_how_much_fei. The fee
                // label is shown and ll_liao_zeng_bao_su is hidden.
                case 2:
                    UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" + data.getPhotoId(), iv_image, null);
                    tv_name.setText(data.getName());
                    tv_sign_num.setText(("".equals(data.getContractCount()) ? 0 : data.getContractCount()) + "次签约");
                    tv_zuoping_num.setText(("".equals(data.getWorksCount()) ? 0 : data.getWorksCount()) + "套作品");
                    tv_zhuanye.setText("专业:" + ("".equals(data.getZhuanye()) ? 5.0 : data.getZhuanye()) + "星");
                    tv_goutong.setText("沟通:" + ("".equals(data.getGoutong()) ? 5.0 : data.getGoutong()) + "星");
                    tv_service.setText("服务:" + ("".equals(data.getFuwu()) ? 5.0 : data.getFuwu()) + "星");
                    tv_how_much_fei.setText("￥" + ("".equals(data.getLiangfangjiage()) ? 0 : data.getLiangfangjiage()) + "元/m²");//量房
                    tv_feiyong_type.setText("设计费");
                    ll_liao_zeng_bao_su.setVisibility(View.GONE);
                    tv_feiyong_type.setVisibility(View.VISIBLE);
                    ll_she_shi_fu_bao.setVisibility(View.GONE);
                    tv_fit_mianji.setVisibility(View.GONE);
                    tv_fit_xiaoliang.setVisibility(View.GONE);
                    tv_zuoping_num.setVisibility(View.VISIBLE);
                    tv_zhuanye.setVisibility(View.VISIBLE);
                    tv_goutong.setVisibility(View.VISIBLE);
                    tv_service.setVisibility(View.VISIBLE);
                    tv_how_much_fei.setVisibility(View.VISIBLE);
                    break;
                // Kind 3 reads getters with different capitalisation (getUserName, getZhuanYe,
                // getGouTong, getFuWu) and overrides the fee label text. It never writes
                // tv_zuoping_num but hides it.
                case 3:
                    UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" + data.getPhotoId(), iv_image, null);
                    tv_name.setText(data.getUserName());
                    tv_sign_num.setText(("".equals(data.getQyShuLiang()) ? 0 : data.getQyShuLiang()) + "次签约");
                    tv_zhuanye.setText("专业:" + ("".equals(data.getZhuanYe()) ? 5.0 : data.getZhuanYe()) + "星");
                    tv_goutong.setText("沟通:" + ("".equals(data.getGouTong()) ? 5.0 : data.getGouTong()) + "星");
                    tv_service.setText("服务:" + ("".equals(data.getFuWu()) ? 5.0 : data.getFuWu()) + "星");
                    tv_how_much_fei.setText("￥" + ("".equals(data.getXianJia()) ? 0 : data.getXianJia()) + "元/m²");
                    tv_feiyong_type.setText("监理费");
                    ll_liao_zeng_bao_su.setVisibility(View.GONE);
                    tv_feiyong_type.setVisibility(View.VISIBLE);
                    ll_she_shi_fu_bao.setVisibility(View.GONE);
                    tv_fit_mianji.setVisibility(View.GONE);
                    tv_fit_xiaoliang.setVisibility(View.GONE);
                    tv_zuoping_num.setVisibility(View.GONE);
                    tv_zhuanye.setVisibility(View.VISIBLE);
                    tv_goutong.setVisibility(View.VISIBLE);
                    tv_service.setVisibility(View.VISIBLE);
                    tv_how_much_fei.setVisibility(View.VISIBLE);
                    break;
                // Kind 4 takes its image from getImageid. It shows ll_she_shi_fu_bao with the
                // price in tv_fit_mianji and the sales count in tv_fit_xiaoliang, and hides every
                // rating view, the fee label and tv_how_much_fei.
                case 4:
                    UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" + data.getImageid(), iv_image, null);
                    tv_name.setText(data.getName());//产品名字
                    // Prefixing an empty string turns the style value into text whatever its type.
                    // No empty-string fallback applies here.
                    tv_sign_num.setText("" + data.getFengge());//风格
                    tv_fit_mianji.setText("￥" + ("".equals(data.getJiage()) ? 0 : data.getJiage()) + "元/m²");//价格
                    tv_fit_xiaoliang.setText("销量 "+("".equals(data.getQianyueCount()) ? 0 : data.getQianyueCount()));//多少个销量
                    ll_liao_zeng_bao_su.setVisibility(View.GONE);
                    tv_feiyong_type.setVisibility(View.GONE);
                    ll_she_shi_fu_bao.setVisibility(View.VISIBLE);
                    tv_fit_mianji.setVisibility(View.VISIBLE);
                    tv_fit_xiaoliang.setVisibility(View.VISIBLE);
                    tv_zuoping_num.setVisibility(View.GONE);
                    tv_zhuanye.setVisibility(View.GONE);
                    tv_goutong.setVisibility(View.GONE);
                    tv_service.setVisibility(View.GONE);
                    tv_how_much_fei.setVisibility(View.GONE);
                    break;
                // For any other stored value, including one never saved, the views are left
                // exactly as they were.
                default:
                    break;
            }
        }
    }
}
