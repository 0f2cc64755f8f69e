/*
 * Binds each image id to the row's ImageView and loads the picture from Path.photoUrl(id) with the
 * xUtils image loader; rows and holders come from AllBaseAdapter.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;

import org.xutils.x;

/**
 * 日志详情的图片列表：每一项是一个图片id，一行显示一张图片。
 */
public class ImageAdapter extends AllBaseAdapter<String> {

	public ImageAdapter(Context context) {
		super(context, R.layout.lyj_shuidian_item);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, String imageid) {
		ImageView image = viewHolder.getView(R.id.iv);
		// xUtils loads the image asynchronously, so the picture can appear after the row is shown.
		x.image().bind(image, Path.photoUrl(imageid));
	}
}
