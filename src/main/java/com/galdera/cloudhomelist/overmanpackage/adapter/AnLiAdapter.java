/*
 * Each GzAnliLookMessage.DataEntity is bound into a row of time, style, layout, area and type,
 * with a delete image per row. Tapping that image posts the item's alid to a server endpoint
 * through xUtils. When the JSON reply parses with status Y, the item is removed from the adapter's
 * data and the list is redrawn with a toast. A failed request is only logged.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GzAnliLookMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AnLiAdapter extends AbsBaseAdapter<GzAnliLookMessage.DataEntity> {
    /**
     * Kept so the success toast can be shown from the network callback.
     */
    Context mContext;
    public AnLiAdapter(Context context) {
        super(context, R.layout.lyj_activity_anli_listview);
        mContext = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final GzAnliLookMessage.DataEntity data) {
        TextView mTextViewTime = viewHolder.getView(R.id.activityanli_time);
        TextView mTextViewFenge = viewHolder.getView(R.id.anliactivity_fengge);
        TextView mTextViewStytle = viewHolder.getView(R.id.anliactivity_style);
        TextView mTextViewMianji = viewHolder.getView(R.id.anjiactivity_maqure);
        TextView mTextViewLeixing = viewHolder.getView(R.id.anliactivity_pingceng);

        ImageView mImageViewDelete = viewHolder.getView(R.id.anliactivity_delete);

        mTextViewTime.setText(data.getTime());
        mTextViewFenge.setText(data.getFengge());
        mTextViewStytle.setText(data.getFangwuHuxing());
        // The area gets a square-metre sign appended, so 90 is shown as 90㎡.
        mTextViewMianji.setText(data.getMianji()+"㎡");
        mTextViewLeixing.setText(data.getFangwuType());

        mImageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMessage(data.getAlid(),data);
            }
        });
    }


    //删除这个数据
    private void GetMessage(String alid, final GzAnliLookMessage.DataEntity data) {
        String urlPath = "http://203.0.113.10/app-server/gongzhang.kl?method=delGzal";
        RequestParams entity = new RequestParams(urlPath);
        // The server receives the id under the key alId.
        entity.addParameter("alId", alid);
        x.http().post(entity, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);

                // A null body is skipped; a non-null one is parsed into GzAnliLookMessage only to
                // read its status.
                if (result != null) {
                    GzAnliLookMessage json = JsonParser.getParseBean(result, GzAnliLookMessage.class);

                    if (json.getStatus().equals("Y")) {
                        // notifyDataSetChanged must follow the removal, or the list view would
                        // keep drawing the deleted row.
                        getDatas().remove(data);
                        notifyDataSetChanged();
                        Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();

                    } else if(json.getStatus().equals("N")){
                        if(json.getData() == null){
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the row stays and nothing is shown to the user.
                Log.e("666", "失败");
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
