/*
 * Shows the works of the designer passed in by the host activity, and opens AnliDetailsActivity
 * for a tapped item. onCreateView binds the list and an empty-state LinearLayout, reads the
 * "shejishi" extra, posts its user id to querySjszpList and sets the click listener. The response
 * switches between the two views: a "Y" status shows the list, while "N" or a failed request shows
 * the LinearLayout instead. Extending BaseFragment, it runs the request from onCreateView only.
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
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.Zuopin;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.Zuopin2Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.AnliDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ZuopinFragment extends BaseFragment {
            public  static final String TAG = ZuopinFragment.class.getSimpleName();
    MySelfListView mListView;
    /**
     * Shown whenever the list is hidden and hidden when items arrive, so exactly one of the two is
     * visible after any "Y", "N" or error result.
     */
    LinearLayout mLinearLayout;
    private Context mContext;
    List<Zuopin.DataEntity> mList = new ArrayList<>();
    /**
     * The default instance is replaced by the intent extra in FindViewDate before any request, so
     * its own fields are never sent.
     */
    MyProjectMessage shejishi = new MyProjectMessage();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_zuopin_fragment, container, false);
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout) {
        mListView = (MySelfListView)layout.findViewById(R.id.Zuopin_Fragment_ListView);
        mLinearLayout = (LinearLayout)layout.findViewById(R.id.Zuopin_Fragment_bom);
    }

    private void FindViewDate() {
        // getSerializableExtra returns null when the extra is absent, and GetMessage then throws
        // on getUserid(). The host activity's intent must carry a MyProjectMessage under
        // "shejishi".
        shejishi =(MyProjectMessage)getActivity().getIntent().getSerializableExtra("shejishi");
        GetMessage();
    }

    private void FindViewEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(mContext, AnliDetailsActivity.class);
                // Flag is always "1" from this list; zpId is taken from the item in mList at the
                // tapped position.
                mIntent.putExtra("Flag","1");
                mIntent.putExtra("zpId",mList.get(position).getZpId());
                startActivity(mIntent);
            }
        });
    }
    
    Intent mIntent;
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/shejishi.kl?method=querySjszpList");
        // The designer's id from the extra is sent as sjsId; no stored user id is read here.
        params.addParameter("sjsId", shejishi.getUserid());
        Log.d("Tag","设计师id" +shejishi.getUserid());
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    Zuopin json = JsonParser.getParseBean(result, Zuopin.class);
                    // Visibility is set only after the status is checked, so a status other than
                    // "Y" or "N" leaves both views as they were.
                    if (json.getStatus().equals("Y")) {
                        mListView.setVisibility(View.VISIBLE);
                        mLinearLayout.setVisibility(View.GONE);
                        // Old items are dropped first, so the list holds exactly the items of this
                        // response.
                        mList.clear();
                        List<Zuopin.DataEntity> list = json.getData();
                        mList.addAll(list);
                        Zuopin2Adapter adapter = new Zuopin2Adapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        mListView.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // A failed request shows the empty-state layout; mList keeps its previous items.
                mListView.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.VISIBLE);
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
