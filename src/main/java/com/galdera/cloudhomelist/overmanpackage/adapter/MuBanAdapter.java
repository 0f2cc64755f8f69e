/*
 * Lists quote templates (BaoJiaMuBan) by name and lets each row delete its template on the server.
 * A tap on the row's delete icon posts the template's mbid through xUtils. When the parsed reply's
 * status equals "Y", the item is removed from the adapter's data and the list redraws. Otherwise
 * the server's message is shown as a toast.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.model.BaoJiaMuBan;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 报价单中enjiListView的item的数据列表的适配器
 */
public class MuBanAdapter extends AbsBaseAdapter<BaoJiaMuBan> {
    /**
     * Kept for the toasts that the network callback raises.
     */
    private Context context;

    public MuBanAdapter(Context context) {
        super(context, R.layout.lyj_activity_muban_listview);
        this.context = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final BaoJiaMuBan item) {
        ImageView delete = viewHolder.getView(R.id.muban_delete);
        ((TextView) viewHolder.getView(R.id.muban_name)).setText(item.getName());

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams(GZUrl.UrlGZ.Shanchugzbaojiamoban);
                params.addParameter("mbid", item.getMbid());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The reply body is parsed as GZMessageDataList, and only its status and
                        // message are read.
                        GZMessageDataList json = JsonParser.getParseBean(result, GZMessageDataList.class);
                        if ("Y".equals(json.getStatus())) {
                            // Removes the first equal element from the backing list.
                            // notifyDataSetChanged then makes the ListView rebuild its rows from
                            // what remains.
                            getDatas().remove(item);
                            notifyDataSetChanged();
                            Toast.makeText(context, "删除数据成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, json.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Errors, cancellation and completion are ignored, so a failed request leaves
                    // the list as it was and shows no message.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }
}
