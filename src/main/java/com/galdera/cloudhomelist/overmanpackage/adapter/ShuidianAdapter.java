/*
 * Supplies image cells from a list of drawable ids. The constructor starts the list with eight
 * copies of one picture, addData appends more ids and redraws, and getView builds a new full-size
 * ImageView for each position.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 详情图片的适配器
 */
public class ShuidianAdapter extends BaseAdapter {
    private Context context;
    /**
     * One resource id per shown cell; getCount returns its size.
     */
    private List<Integer> imageList = new ArrayList<>();
    public ShuidianAdapter(Context context) {
        this.context = context;
        imageList.add(R.mipmap.y_taocandingdan_shigongtu);
        imageList.add(R.mipmap.y_taocandingdan_shigongtu);
        imageList.add(R.mipmap.y_taocandingdan_shigongtu);
        imageList.add(R.mipmap.y_taocandingdan_shigongtu);
        imageList.add(R.mipmap.y_taocandingdan_shigongtu);
        imageList.add(R.mipmap.y_taocandingdan_shigongtu);
        imageList.add(R.mipmap.y_taocandingdan_shigongtu);
        imageList.add(R.mipmap.y_taocandingdan_shigongtu);
    }
    public void addData(List<Integer> imageList) {
        this.imageList.addAll(imageList);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return imageList.size();
    }
    @Override
    public Object getItem(int position) {
        // No item object or id is exposed, so cells are told apart only by position.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused. Each call builds a new ImageView set to MATCH_PARENT in both
        // directions within its cell.
        ImageView imageView = new ImageView(context);
        AbsListView.LayoutParams lpRef = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lpRef);
        //使用ScaleType.FIT_XY充满该空间
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(imageList.get(position));
        return imageView;
    }
}
