/*
 * Fetches the log entries of the user whose id arrives as the "sjsid" extra of the hosting
 * activity's intent, shows them in a list, and opens ReportDetailAy with the fields of the tapped
 * entry. onCreateView binds the list view, starts the asynchronous POST, then attaches the click
 * listener. The response callback later replaces the shared list field and installs a fresh
 * adapter. The click handler reads that same field by position, so rows and entries stay aligned.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.ReportDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ReportAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.RiZhiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 日志
 */

public class ReportFg extends BaseFragment {


    private ListViewForScrollView lv_report;


    /**
     * Replaced wholesale by the parsed response; item clicks index into whatever list is current,
     * so a tapped position matches the adapter built from it.
     */
    private List<RiZhiModel.DataBean> list = new ArrayList<>();
    private ReportAdapter adapter = null;

    private String sjsid = "";

    /**
     * Order matters: initData and initEvent both use lv_report, which only initView assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_report, container, false);
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View v) {
        lv_report = (ListViewForScrollView) v.findViewById(R.id.lv_report);
    }

    private void initData() {

        // The id is read from the activity's intent, so the hosting activity must be started with
        // this extra; it is kept so it can be forwarded to the detail screen.
        sjsid = getActivity().getIntent().getStringExtra("sjsid");

        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//tongyong.kl?method=queryMyLog");
        params.addQueryStringParameter("userId", sjsid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a "status" of "Y" counts as data; any other status shows a short toast. A
                // body that is not JSON or lacks "status" only prints the JSONException.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            RiZhiModel model = gson.fromJson(result, RiZhiModel.class);
                            list = model.getData();
                            adapter = new ReportAdapter(getActivity());
                            adapter.setDatas(list);
                            lv_report.setAdapter(adapter);
                        } else {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network errors, cancellation and completion are ignored, so a failed request leaves
            // the list empty with no message.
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

    private void initEvent() {
        lv_report.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ReportDetailAy.class);
                // Each extra comes from the nested log object of the entry at the tapped position.
                intent.putExtra("touxiang", list.get(position).getMyLog().getPhotoId());
                intent.putExtra("name", list.get(position).getMyLog().getName());
                intent.putExtra("time", list.get(position).getMyLog().getTime());
                intent.putExtra("log", list.get(position).getMyLog().getLog());
                // Concatenation turns a missing id into the text "null" rather than a null extra;
                // the position is likewise sent as text, so 3 becomes "3".
                intent.putExtra("sjsid", "" + sjsid);
                intent.putExtra("position", "" + position);
                startActivity(intent);
            }
        });
    }

}
