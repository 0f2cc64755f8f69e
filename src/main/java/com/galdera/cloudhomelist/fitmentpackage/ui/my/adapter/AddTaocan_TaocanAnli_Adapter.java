/*
 * Lists package case entries, each showing a name, a description, a time and the first of its
 * images, with a delete icon per row. Tapping delete posts a delete request by the entry's alId.
 * Only a "Y" status removes the entry from the adapter's list and redraws. An "N" status or a
 * network error shows a failure toast and leaves the list as it was.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddTaocan_TaocanAnli_Adapter extends AbsBaseAdapter<ResultMessage> {

    /**
     * Refers to the app-wide ImageLoader singleton rather than a private instance.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();

    Context mContext;

    public AddTaocan_TaocanAnli_Adapter(Context context) {
        super(context, R.layout.y_addtaocan_taocananli_fragment_adapter_item);
        // Initialises the singleton with a default configuration built from the given context
        // every time an adapter is created.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        mContext = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        getDatas().indexOf(message);
        TextView mTextViewName, mTextViewContent, mTextViewTime;
        ImageView mImageView, mImageViewDelete;
        mTextViewName = (TextView) viewHolder.getView(R.id.AddTaocan_TaocanAnli_TextView_Name);
        mTextViewContent = (TextView) viewHolder.getView(R.id.AddTaocan_TaocanAnli_TextView_Content);
        mTextViewTime = (TextView) viewHolder.getView(R.id.AddTaocan_TaocanAnli_TextView_Time);
        mImageView = (ImageView) viewHolder.getView(R.id.AddTaocan_TaocanAnli_Img);
        mImageViewDelete = (ImageView) viewHolder.getView(R.id.AddTaocan_TaocanAnli_Img_Delete);

        mTextViewName.setText(message.getName());
        mTextViewContent.setText(message.getMiaoshu());
        mTextViewTime.setText(message.getTime());
        // Only image 0 is displayed. Clearing the drawable when the list is null or empty stops a
        // recycled row from showing the previous entry's picture.
        if(message.getAlImageList() != null && !message.getAlImageList().isEmpty())
        GetImg.GetImg(message.getAlImageList().get(0), mImageView);
        else mImageView.setImageDrawable(null);
        // The listener is attached again on every bind, so a recycled row always deletes the entry
        // it currently shows.
        mImageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMessage(message);
            }
        });
    }

    /**
     * The captured message is used both for its alId in the request and as the object to remove
     * from the list once the server confirms.
     */
    public void GetMessage(final ResultMessage message) {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=deleteZxgsTcAl");// 删除套餐案例
        params.addParameter("alId", message.getAlid());
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        // remove(Object) drops the first element equal to message.
                        // notifyDataSetChanged then rebinds the visible rows without it.
                        getDatas().remove(message);
                        notifyDataSetChanged();
                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("Tag", "失败");
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
