/*
 * Grid adapter that turns each image id into an address and has xUtils load that image into the
 * item's ImageView. The constructor hands the list to AbsBaseAdapter through setDatas, and
 * bindDatas runs once per visible item. imageUrl is protected, so a subclass can change how an id
 * maps to an address.
 */
package com.galdera.cloudhomelist.environmentpackage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

import java.util.List;

import org.xutils.x;

/**
 * 显示检测结果图片：每一项是一个图片id(结果的images数组里的元素)，一格显示一张图片。
 */
public class HuanJianXianShiAdapter extends AbsBaseAdapter<Object> {

    public HuanJianXianShiAdapter(Context context, List<Object> images) {
        super(context, R.layout.llj_huanjian_result_item);
        setDatas(images);
    }

    @Override
    public void bindDatas(ViewHolder holder, Object imageid) {
        ImageView imageView = holder.getView(R.id.huanjian_result_img);
        // Items are typed Object, so String.valueOf is used; a null item becomes the text "null"
        // before it reaches imageUrl.
        x.image().bind(imageView, imageUrl(String.valueOf(imageid)));
    }

    /** 图片地址 */
    protected String imageUrl(String imageid) {
        return HttpUrl.Get(imageid);
    }
}
