/*
 * Loads a list of ratings for one user and shows it, or shows a fallback layout when there are
 * none. The hosting activity's intent decides the source through the "Flag" extra. With "0", a
 * MyProjectMessage is read from the "shejishi" extra and its user id is posted as shejishiid. With
 * "1", one is read from the "gongzhang" extra and its id is posted as userid. Both replies are
 * parsed as ShejiPinjia, copied into mList and shown through a new YezhupingjiaAdapter. Unlike the
 * lazy fragments, this one loads only from onCreateView.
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
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ShejiPinjia;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.YezhupingjiaAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class YezhupingjiaFragment extends BaseFragment {
    public static final String TAG = YezhupingjiaFragment.class.getSimpleName();
    MySelfListView mListView;
    private Context mContext;
    LinearLayout mLinearLayout;
    Intent mIntent;
    /**
     * Holds the entries from the last "Y" reply; it is cleared before each refill.
     */
    List<ShejiPinjia.DataEntity> mList = new ArrayList<>();
    /**
     * Placeholder objects; FindViewDate replaces at most one of them, and GetMessage reads only
     * the one matching Flag.
     */
    MyProjectMessage shejishi = new MyProjectMessage();
    MyProjectMessage gongzhang = new MyProjectMessage();
    /**
     * Starts empty and is overwritten from the intent extra before any request is built.
     */
    String Flag = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_yezhupingjia_fragment, container, false);
        mContext = getActivity();

        FindViewById(view);//控件封装
        FindViewDate();//初始化数据
        FindViewEvent();//事件封装
        return view;
    }

    private void FindViewById(View v) {
        mListView = (MySelfListView) v.findViewById(R.id.Yezhupingjia_Fragment_ListView);
        mLinearLayout = (LinearLayout) v.findViewById(R.id.Yezhupingjia_Fragment_bom);
    }

    private void FindViewDate() {
        // The host activity must put "Flag" in its intent; its value chooses both the extra that
        // is read and the endpoint that is called.
        Flag = getActivity().getIntent().getStringExtra("Flag");
        if (Flag.equals("0")) {
            shejishi = (MyProjectMessage) getActivity().getIntent().getSerializableExtra("shejishi");
        } else if (Flag.equals("1")) {
            gongzhang = (MyProjectMessage) getActivity().getIntent().getSerializableExtra("gongzhang");
        }
        // This must run after the extra is read, because GetMessage reads Flag and the object
        // chosen above.
        GetMessage();
    }

    private void FindViewEvent() {

    }

    private void GetMessage() {
        RequestParams params = null;
        // With "0", the id comes from the "shejishi" object; with "1", it comes from "gongzhang"
        // and the request uses a different endpoint and parameter name.
        if (Flag.equals("0")) {
            params = new RequestParams("http://203.0.113.10/yunjiahui-server/shejishi.kl?method=queryShejiPF");
            params.addParameter("shejishiid", shejishi.getUserid());
            Log.d("Tag", "设计师id" + shejishi.getUserid());
        } else if (Flag.equals("1")) {
            params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=selectGzpf");
            params.addParameter("userid", gongzhang.getUserid());
            Log.d("Tag", "工长id" + gongzhang.getUserid());
        }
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
                // A null body is ignored and the views keep their state.
                if (result != null) {
                    ShejiPinjia json = JsonParser.getParseBean(result, ShejiPinjia.class);
                    if (json.getStatus().equals("Y")) {
                        mListView.setVisibility(View.VISIBLE);
                        mLinearLayout.setVisibility(View.GONE);
                        // Clearing first means a repeated load shows each entry once and does not
                        // add copies.
                        mList.clear();
                        List<ShejiPinjia.DataEntity> list = json.getData();
                        mList.addAll(list);
                        // The adapter receives mList itself, so the shown rows are the entries
                        // copied in just before.
                        YezhupingjiaAdapter adapter = new YezhupingjiaAdapter(mContext);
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
                // A request error is shown the same way as "N".
                mListView.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
