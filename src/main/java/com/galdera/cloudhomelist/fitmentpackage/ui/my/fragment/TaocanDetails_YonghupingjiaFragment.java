/*
 * Shows the review list for the id saved under the shared key "Taocanid", falling back to a bottom
 * layout when no reviews come back. The flow matches the image fragment. onCreateView binds the
 * list and the bottom layout and starts GetMessage, and the callback picks which of the two views
 * is shown. A "Y" reply is parsed as PingjiaList, and its data goes straight into a new adapter.
 * An "N" reply or a request error shows the bottom layout. onResume sets isPrepared and calls
 * lazyLoad, so the request runs again each time the fragment resumes while isVisible is true.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.PingjiaList;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.TaocanDetials_Yonghupigjia_Fragment_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.MySelfListView;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaocanDetails_YonghupingjiaFragment extends LazyFragment{
    public static final String TAG = TaocanDetails_YonghupingjiaFragment.class.getSimpleName();
    /**
     * Set only in onResume; it gates lazyLoad until the views exist.
     */
    private boolean isPrepared;
    MySelfListView mListView;
    LinearLayout mLinearLayoutBom;
    Intent mIntent;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_taocandetils_yonghupingjia_fragment, container, false);
        // The activity context is stored for the SharedUtil lookup and for the adapter built in
        // the callback.
        mContext = getActivity();

        // The callback changes these views, so they must be bound before FindViewDate starts the
        // request.
        FindViewById(view);//控件封装
        FindViewDate();//初始化数据
        FindViewEvent();//事件封装
        return view;
    }

    private void FindViewById(View v) {
        mListView = (MySelfListView) v.findViewById(R.id.TaocanDetilas_Yonghupingjia_Fragment_ListView);
        mLinearLayoutBom = (LinearLayout) v.findViewById(R.id.TaocanDetilas_Yonghupingjia_Fragment_bom);
    }

    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {

    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=queryZxgsTcYonghupingjia");
        // The same stored id is logged on the next line; an empty stored value is still sent as
        // tcId.
        params.addParameter("tcId", SharedUtil.getString(mContext,"Taocanid"));
        Log.d("Tag","套餐评价"+SharedUtil.getString(mContext,"Taocanid"));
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
                // With a null body nothing is parsed and neither view changes.
                if (result != null) {
                    PingjiaList json = JsonParser.getParseBean(result, PingjiaList.class);
                    // Only "Y" and "N" switch the views; any other status leaves them unchanged.
                    if (json.getStatus().equals("Y")) {
                        mLinearLayoutBom.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        // Building a fresh adapter on each success means a reload shows only the
                        // latest reviews.
                        TaocanDetials_Yonghupigjia_Fragment_Adapter adapter = new TaocanDetials_Yonghupigjia_Fragment_Adapter(mContext);
                        adapter.addDatas(json.getData());
                        mListView.setAdapter(adapter);
                    } else if(json.getStatus().equals("N")){
                        mLinearLayoutBom.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                // A network failure shows the bottom layout just as an "N" reply does.
                mLinearLayoutBom.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onResume() {
        // The flag is raised before lazyLoad so the check inside it can succeed during this
        // resume.
        isPrepared = true;
        lazyLoad();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Both the prepared flag and the inherited visibility flag are needed before reloading.
        if (isPrepared && isVisible) {
            FindViewDate();
            FindViewEvent();
        }
    }
}
