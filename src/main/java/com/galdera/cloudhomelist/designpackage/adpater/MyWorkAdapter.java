/*
 * Lists the designer's works and deletes one on request. getView binds cover, name, time and
 * description through a reused ViewHolder and attaches a delete listener for that row's entry.
 * GetMessage posts the work id with the stored user id. On status "Y" it removes the entry from
 * the list the caller passed in and refreshes the view.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.model.ShejishiZuopin;
import com.galdera.cloudhomelist.designpackage.util.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的作品列表: 封面、名称、时间、描述, 每行有删除按钮。
 * 适配器直接使用调用方的列表, 删除成功后从这个列表中移除该作品。
 */
public class MyWorkAdapter extends BaseAdapter {

    /**
     * Shared with the caller, not copied; getCount and getView read it directly, so changes made
     * on either side show after notifyDataSetChanged.
     */
    private List<ShejishiZuopin.DataEntity> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public MyWorkAdapter(Context context, List<ShejishiZuopin.DataEntity> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when an earlier row is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; the holder stored as the tag
        // avoids findViewById calls on reuse.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.lljmyworks_item, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.mywork_img);
            holder.name = (TextView) convertView.findViewById(R.id.mywork_name);
            holder.time = (TextView) convertView.findViewById(R.id.mywork_time);
            holder.miaoshu = (TextView) convertView.findViewById(R.id.mywork_miaoshu);
            holder.del = (TextView) convertView.findViewById(R.id.mywork_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShejishiZuopin.DataEntity data = mList.get(position);
        GetImg.GetImg(data.getShowImage(), holder.img);
        holder.name.setText(data.getZpName());
        holder.time.setText(data.getTime());
        holder.miaoshu.setText(data.getMiaoshu());
        // The listener is replaced on every bind because views are reused; otherwise a reused row
        // would delete the entry it showed before.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMessage(data);
            }
        });
        return convertView;
    }

    // 删除作品
    private void GetMessage(final ShejishiZuopin.DataEntity data) {
        RequestParams params = new RequestParams(HttpUrl.shejishizuopinluojishanchu);
        params.addQueryStringParameter("zpId", data.getZpId());
        // The work id is sent together with the logged-in user id read from SharedUtil.
        params.addQueryStringParameter("sjsId", SharedUtil.getString(mContext, "userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    // The delete reply is parsed with the list model only to read its status and
                    // message.
                    ShejishiZuopin json = JsonParser.getParseBean(result, ShejishiZuopin.class);
                    if (json.getStatus().equals("Y")) {
                        // The entry is removed only after the server confirms; remove finds it in
                        // the list by equals.
                        mList.remove(data);
                        notifyDataSetChanged();
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure is only logged, and the row stays in the list.
                Log.e("666", "失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    class ViewHolder {
        ImageView img;
        TextView name;
        TextView time;
        TextView miaoshu;
        TextView del;
    }
}
