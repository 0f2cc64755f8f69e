/*
 * Shows the case entries attached to one package. The package id is read from shared storage under
 * the Taocanid key, and tapping a case opens AnliDetailsActivity with that whole entry.
 * onCreateView binds the list and an empty-state layout, sends the detail POST and installs the
 * click listener. onResume and lazyLoad repeat both steps while the fragment is prepared and
 * visible. The list and the empty-state layout are always switched in opposite directions: a Y
 * status shows the list, while N or an error shows the empty-state layout.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.ZuopinAdapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.AnliDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.MySelfListView;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaocanDetails_AnlizhanshiFragment extends LazyFragment{
    private boolean isPrepared;
    private Context mContext;
    public static final String TAG = TaocanDetails_AnlizhanshiFragment.class.getSimpleName();
    MySelfListView mListView;
    /**
     * This empty-state layout is shown whenever the list is hidden, and hidden whenever the list
     * is shown.
     */
    LinearLayout mLinearLayoutBom;
    Intent mIntent;
    /**
     * Holds the case entries from the latest Y response. The click handler passes one of them by
     * position.
     */
    List<MyProjectMessage> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_taocandetils_anlizhanshi_fragment, container, false);
        // The context must be set before GetMessage, because the package id is read through
        // SharedUtil.
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout) {
        // MySelfListView is cast here and used through the AdapterView API for clicks and
        // adapters.
        mListView = (MySelfListView) layout.findViewById(R.id.TaocanDetilas_Anlizhanshi_Fragment_ListView);
        mLinearLayoutBom = (LinearLayout) layout.findViewById(R.id.TaocanDetilas_Anlizhanshi_Fragment_Bom);
    }

    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(mContext, AnliDetailsActivity.class);
                // The whole MyProjectMessage goes as the anlidata extra. putExtra accepts it only
                // because it is Serializable or Parcelable.
                mIntent.putExtra("anlidata",mList.get(position));
                // Flag is sent as the string "0", not as a number.
                mIntent.putExtra("Flag","0");
                startActivity(mIntent);
            }
        });
    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=queryZxgsTcDetailInfo");
        // The tcId comes from shared storage, not from fragment arguments. Whatever package id was
        // last saved under Taocanid decides which cases load.
        params.addParameter("tcId", SharedUtil.getString(mContext,"Taocanid"));
        Log.d("Tag","案例"+ SharedUtil.getString(mContext,"Taocanid"));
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
                // A null body changes nothing on screen, and neither does a status other than Y or
                // N.
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")){
                        // Example: a Y response whose data holds four cases hides the empty-state
                        // layout, refills mList with those four, and makes row 3 open the fourth
                        // case.
                        mLinearLayoutBom.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        // The clear keeps repeated loads from onCreateView and lazyLoad from
                        // duplicating cases.
                        mList.clear();
                        // Only the case list inside data is kept; the rest of the package detail
                        // in this response is ignored here.
                        mList.addAll(json.getData().getZxgsTcals());
                        // A new ZuopinAdapter is built per response and replaces the previous one.
                        ZuopinAdapter adapter = new ZuopinAdapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);

                    }else if (json.getStatus().equals("N")){
                        mLinearLayoutBom.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // On failure the empty-state layout is shown, so the screen never shows a blank
                // list alone.
                mLinearLayoutBom.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }
    @Override
    public void onResume() {
        // The flag is set before lazyLoad so that a visible fragment reloads on resume.
        isPrepared = true;
        lazyLoad();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // This returns early until both onResume has run and LazyFragment reports the fragment as
        // visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        // The request is sent again, and the click listener is replaced rather than added a second
        // time.
        FindViewDate();
        FindViewEvent();
    }

}
