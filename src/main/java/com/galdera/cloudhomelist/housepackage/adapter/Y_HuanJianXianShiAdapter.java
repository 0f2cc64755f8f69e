/*
 * Keeps the inherited image grid and changes only how an image id becomes an address, through
 * HttpUrl_Y.Get. The constructor passes the context and the image list unchanged to the
 * superclass.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.environmentpackage.adapter.HuanJianXianShiAdapter;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;

import java.util.List;

/**
 * Y 显示验房结果图片：同环检的结果图片网格，图片从验房的地址取。
 */
public class Y_HuanJianXianShiAdapter extends HuanJianXianShiAdapter {

    public Y_HuanJianXianShiAdapter(Context context, List<Object> images) {
        super(context, images);
    }

    @Override
    protected String imageUrl(String imageid) {
        return HttpUrl_Y.Get(imageid);
    }
}
