/*
 * Binds each diary entry to a row that shows its time, log text and picture, and lets the user
 * delete it from the server. Tapping a row's delete icon passes the entry's myLogId and the entry
 * itself to GetMessage, which posts the delete request. Only a reply whose status is "Y" removes
 * that same entry from the adapter's list and redraws it, so the shown list changes only after the
 * server accepts the delete.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.model.Diary;
import com.galdera.cloudhomelist.designpackage.util.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShejiMyDiaryAdapter extends AbsBaseAdapter<Diary.DataEntity> {
    public ImageLoader imageLoader = ImageLoader.getInstance();
    ImageView mImageView;
    Context mContext;

    public ShejiMyDiaryAdapter(Context context) {
        super(context, R.layout.lljmydiary_item);
        // Initialises the shared ImageLoader singleton with default settings; the other image
        // adapters here call init on the same instance.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Kept so the delete callback has a context for its Toast.
        this.mContext=context;
    }

    @Override
    public void bindDatas(ViewHolder holder, final Diary.DataEntity data) {
        TextView time= (TextView) holder.getView(R.id.mydiary_time);
        ImageView workimg= (ImageView) holder.getView(R.id.mydiary_img);
        TextView content = (TextView) holder.getView(R.id.mydiary_content);
        ImageView del = (ImageView) holder.getView(R.id.mydiary_del);
        time.setText(data.getTime());
        content.setText(data.getLog());
        GetImg.GetImg(data.getImage(),workimg);
        // A new listener is set on every bind and captures this row's data, so a reused row view
        // deletes the entry it currently shows.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMessage(data.getMyLog().getMyLogId(),data);
            }
        });
    }
    /**
     * Posts the delete for myLogId; message is the entry to drop locally once the server confirms.
     */
    private void GetMessage(String myLogId,Diary.DataEntity message) {
        RequestParams params = new RequestParams(HttpUrl.DELLOG);
        // 添加请求参数
        params.addQueryStringParameter("myLogId", myLogId);
        // The request runs asynchronously, so the list is left untouched until a reply reaches the
        // callbacks below.
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if (result != null) {
                    Diary json = JsonParser.getParseBean(result, Diary.class);
                    if (json.getStatus().equals("Y")) {
                        // List.remove(Object) drops the first element equal to message, and
                        // notifyDataSetChanged must follow so the list view redraws without it.
                        getDatas().remove(message);
                        ShejiMyDiaryAdapter.this.notifyDataSetChanged();
                        Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                    } else if (json.getStatus().equals("N")) {

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a request error the entry stays in the list and only a log line is written.
                Log.e("666","失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }
}
