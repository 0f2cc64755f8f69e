/*
 * Serves as both the GridView's adapter and its click listener, and wires itself into the grid in
 * the constructor. The bitmaps and imageIds lists grow together only inside the upload callback
 * and are never shrunk, so index i of one always matches index i of the other. The add cell always
 * sits at index bitmaps.size(). A picking flag links an add-cell click to the next
 * onActivityResult call, so uploads happen only if the host activity forwards its results.
 */
package com.galdera.cloudhomelist.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片的网格：已上传的图片依次排列，最后一格是"添加"，点它用PhotoPicker拍照或从相册选图并上传；
 * 上传成功的图片才进入网格，它们的imageid按同样顺序记下。
 * The activity passes its onActivityResult on; only the grid whose add cell opened the picker
 * takes the picture, so several grids can share a screen.
 */
public class UploadImageGrid extends BaseAdapter {

    private final Activity activity;
    private final String uploadUrl;
    /**
     * Holds the shown images in memory for the grid's life, parallel to imageIds.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<String> imageIds = new ArrayList<>();
    /** 本网格打开了选图 */
    private boolean picking;

    public UploadImageGrid(Activity activity, GridView gridView, String uploadUrl) {
        this.activity = activity;
        this.uploadUrl = uploadUrl;
        gridView.setAdapter(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position bitmaps.size() is the add cell. For example, with two uploads,
                // positions 0 and 1 are images and do nothing when tapped, while position 2 opens
                // the picker.
                if (position == bitmaps.size()) {
                    // Set before the picker opens, so the result that comes back is claimed by
                    // this grid.
                    picking = true;
                    PhotoPicker.show(UploadImageGrid.this.activity);
                }
            }
        });
    }

    /** 已上传图片的id，用";"连接 */
    public String getImageIds() {
        // Ids are joined in upload-completion order: ids a and b give "a;b", and an empty grid
        // gives an empty string.
        return TextUtils.join(";", imageIds);
    }

    public boolean hasImages() {
        return !imageIds.isEmpty();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result arriving while this grid did not open the picker is left to other grids or to
        // the activity.
        if (!picking) {
            return;
        }
        // Cleared before the result is read, so a cancelled or failed pick also ends this grid's
        // claim.
        picking = false;
        final Bitmap bitmap = PhotoPicker.getBitmap(activity, requestCode, resultCode, data);
        if (bitmap != null) {
            // Only a non-null bitmap is uploaded, and it joins the grid only when the upload
            // reports an id.
            PhotoPicker.upload(activity, uploadUrl, bitmap, new PhotoPicker.OnUploaded() {
                @Override
                public void onUploaded(String imageid) {
                    // Both lists are appended together so their indexes stay paired;
                    // notifyDataSetChanged then redraws the grid with the new image just before
                    // the add cell.
                    bitmaps.add(bitmap);
                    imageIds.add(imageid);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getCount() {
        // One more than the number of images, for the add cell, so an empty grid still shows a
        // single cell.
        return bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Null marks the add cell.
        return position < bitmaps.size() ? bitmaps.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Recycled cells are reused as they are. A new cell is an 80 dp square, for example 160 px
        // at density 2, cropped to fill.
        if (imageView == null) {
            imageView = new ImageView(activity);
            int side = (int) (80 * activity.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Every bind sets the picture again, because a recycled cell may last have shown the add
        // icon or another image.
        if (position < bitmaps.size()) {
            imageView.setImageBitmap(bitmaps.get(position));
        } else {
            imageView.setImageResource(R.mipmap.y_add);
        }
        return imageView;
    }
}
