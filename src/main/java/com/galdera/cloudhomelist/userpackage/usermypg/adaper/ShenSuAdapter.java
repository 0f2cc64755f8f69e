/*
 * Fills one appeal row of lc_item_shensu from a ShenSuWeiBaoModel.DataBean. Text fields are copied
 * straight from the bean, the order type code is turned into a label by kindName, and the state
 * text is the same submitted label for every row. Up to three image slots show the record's
 * pictures, loaded by URL through UniversalUtil.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ShenSuWeiBaoModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.util.List;

/**
 * 我的申诉：订单类型、时间、问题、说明、联系人和最多3张图片
 */
public class ShenSuAdapter extends AbsBaseAdapter<ShenSuWeiBaoModel.DataBean> {

    public ShenSuAdapter(Context context) {
        super(context, R.layout.lc_item_shensu);
    }

    @Override
    public void bindDatas(ViewHolder holder, ShenSuWeiBaoModel.DataBean data) {
        ((TextView) holder.getView(R.id.tv_order_type)).setText(kindName(data.getType()));
        ((TextView) holder.getView(R.id.tv_time)).setText(data.getTime());
        ((TextView) holder.getView(R.id.tv_problem)).setText("问题描述:" + data.getMiaoShu());
        ((TextView) holder.getView(R.id.tv_detail)).setText(data.getDetail());
        ((TextView) holder.getView(R.id.tv_name)).setText("联系人:" + data.getName());
        ((TextView) holder.getView(R.id.tv_phone)).setText(data.getTel());
        ((TextView) holder.getView(R.id.tv_state)).setText("已提交");
        // Slots are filled in order from imageIds. With two ids, slots 1 and 2 show and slot 3 is
        // GONE; a null list hides all three, and ids past the third are ignored.
        int[] ids = {R.id.iv_image1, R.id.iv_image2, R.id.iv_image3};
        List<String> images = data.getImageIds();
        for (int i = 0; i < ids.length; i++) {
            ImageView iv = holder.getView(ids[i]);
            if (images != null && i < images.size()) {
                // Visibility is set on both branches because a reused row view can still carry the
                // previous record's visibility.
                iv.setVisibility(View.VISIBLE);
                // Each picture URL is GETPICLIU with the image id appended as the imageid
                // parameter.
                UniversalUtil.displayImage(HttpUrl.URL.GETPICLIU + "&imageid=" + images.get(i), iv, null);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    /** 订单类型码对应的名称 */
    private static String kindName(String type) {
        // Null is mapped to empty because switching on a null String throws; codes 1 to 6 get
        // labels, and any other code shows a blank type.
        switch (type == null ? "" : type) {
            case "3":
                return "预约工长";
            case "5":
                return "预约环检";
            case "4":
                return "预约监理";
            case "2":
                return "设计订单";
            case "6":
                return "装修套餐";
            case "1":
                return "预约验房";
            default:
                return "";
        }
    }
}
