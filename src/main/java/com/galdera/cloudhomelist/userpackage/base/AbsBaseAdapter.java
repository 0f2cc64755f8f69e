/*
 * Turns a list of rows into item views for a list widget. getView inflates the subclass's layout
 * once per recycled view, stores a ViewHolder on it as the tag, and hands that holder and the row
 * to bindDatas. ViewHolder caches views by id, so later binds skip findViewById.
 */
package com.galdera.cloudhomelist.userpackage.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类在构造方法中传入一个Item的布局文件，在bindDatas中把一条数据绑定到这个布局上。
 * The adapter keeps its own copy of the rows: setDatas replaces them, addDatas appends to them,
 * getDatas hands back the list itself, so a subclass may remove a row and then call
 * notifyDataSetChanged.
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    private Context context;
    private int layoutId;
    private List<T> datas = new ArrayList<>();

    public AbsBaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 替换全部数据
     */
    public void setDatas(List<T> datas) {
        // The list is cleared before copying, so passing null throws from addAll after the old
        // rows are already gone.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 在已有数据后面追加数据（加载更多）
     */
    public void addDatas(List<T> datas) {
        // Nothing is de-duplicated: adding the same page twice shows its rows twice.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow a row when rows are removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list attaches the view itself, while parent still
            // supplies layout params for the item's root.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled view still shows its previous row, so bindDatas must set every view it uses,
        // not only the ones that differ.
        bindDatas(holder, datas.get(position));
        return convertView;
    }

    /**
     * 传入bean数据，以及item的布局文件，将其绑定显示
     */
    public abstract void bindDatas(ViewHolder holder, T data);

    /**
     * 一个Item布局的控件缓存，getView(id)按id找到控件并记住它。
     */
    public class ViewHolder {
        private View layoutView;
        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View layoutView) {
            this.layoutView = layoutView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // An id that is not found gives null, which is not cached, so it is looked up again on
            // every call.
            if (view == null) {
                view = layoutView.findViewById(id);
                views.put(id, view);
            }
            // The cast is unchecked here; asking for the wrong view type fails with
            // ClassCastException at the caller's assignment.
            return (V) view;
        }
    }
}
