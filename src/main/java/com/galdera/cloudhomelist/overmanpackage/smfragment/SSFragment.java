/*
 * Lists the current user's complaint records fetched from a server, and serves as the base for the
 * maintenance list in WBFragment through two overridable hooks, url() and bindState(). The adapter
 * is created in onViewCreated. Every onResume posts the stored "userid" to url(). The reply is
 * parsed into GzShensu and handed to the adapter, or an empty list replaces the rows when the
 * status is not "Y". SSAdapter binds each row and calls bindState last, so a subclass can show or
 * hide the state and handle views for each record.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.activity.Gz_ProjectDetailsActivity;
import com.galdera.cloudhomelist.overmanpackage.model.GzGetImg;
import com.galdera.cloudhomelist.overmanpackage.model.GzShensu;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 申诉：业主对工长订单的申诉(时间、申诉人、电话、原因、说明、最多3张图片)，"查看订单"打开申诉订单详情。
 * The 维保 page is this list with its own url and a state and handle button on each row
 * (url, bindState).
 */
public class SSFragment extends Fragment {

    private ListView listview;
    private SSAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.lyj_activity_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview = (ListView) view.findViewById(R.id.listview);
        // The adapter is set here, before onResume runs, so GetMessage always finds an adapter to
        // fill.
        adapter = new SSAdapter();
        listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        GetMessage();
    }

    /**
     * Reloads the whole list; it runs on each onResume and again from WBFragment after a
     * successful handle.
     */
    protected void GetMessage() {
        RequestParams params = new RequestParams(url());
        params.addParameter("userid", SharedUtil.getString(getActivity(), "userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                GzShensu json = JsonParser.getParseBean(result, GzShensu.class);
                // Any status other than "Y" clears the rows, so records from an earlier load do
                // not stay on screen.
                if ("Y".equals(json.getStatus())) {
                    adapter.setDatas(json.getData());
                } else {
                    adapter.setDatas(new ArrayList<GzShensu.DataEntity>());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged, so the rows from the previous load remain
                // visible.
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

    /**
     * WBFragment overrides this to load maintenance orders with the same request and row layout.
     */
    protected String url() {
        return GZUrl.UrlGZ.Chankanshensudingdan;
    }

    /** 申诉没有处理状态 */
    protected void bindState(TextView state, TextView handle, GzShensu.DataEntity data) {
        // GONE rather than empty text, so complaint rows take no space for these two views.
        state.setVisibility(View.GONE);
        handle.setVisibility(View.GONE);
    }

    private class SSAdapter extends AbsBaseAdapter<GzShensu.DataEntity> {
        /**
         * The three fixed image slots of a row, in display order; ids past the third are never
         * shown.
         */
        private final int[] imageViews = {R.id.ss_img1, R.id.ss_img2, R.id.ss_img3};

        SSAdapter() {
            super(getActivity(), R.layout.lyj_ssfragment_listview);
        }

        @Override
        public void bindDatas(ViewHolder holder, final GzShensu.DataEntity data) {
            ((TextView) holder.getView(R.id.ss_time)).setText(data.getTime());
            ((TextView) holder.getView(R.id.ss_name)).setText("业主:" + data.getName());
            ((TextView) holder.getView(R.id.ss_tel)).setText("电话:" + data.getTel());
            ((TextView) holder.getView(R.id.ss_reason)).setText("原因:" + data.getMiaoShu());
            ((TextView) holder.getView(R.id.ss_detail)).setText("说明:" + data.getDetail());
            // A null id list is treated as empty, which hides all three slots.
            List<String> ids = data.getImageIds() == null ? new ArrayList<String>() : data.getImageIds();
            // Every slot is set visible or gone on each bind: with two ids, slots 1 and 2 load
            // images and slot 3 is hidden.
            for (int i = 0; i < imageViews.length; i++) {
                ImageView image = holder.getView(imageViews[i]);
                if (i < ids.size()) {
                    image.setVisibility(View.VISIBLE);
                    GzGetImg.GetImg(ids.get(i), image);
                } else {
                    image.setVisibility(View.GONE);
                }
            }
            // Opens the order details for this record's order id, with the extra "Flag" set to
            // "1".
            holder.getView(R.id.ss_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), Gz_ProjectDetailsActivity.class);
                    intent.putExtra("Flag", "1");
                    intent.putExtra("id", data.getDdId());
                    startActivity(intent);
                }
            });
            // The base version hides both views; WBFragment fills them from the record's mark.
            bindState((TextView) holder.getView(R.id.ss_state), (TextView) holder.getView(R.id.ss_handle), data);
        }
    }
}
