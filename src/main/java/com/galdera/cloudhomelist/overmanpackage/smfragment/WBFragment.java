/*
 * Shows maintenance requests in the complaint list layout and lets the user move each request
 * forward. Loading and row binding come from SSFragment; this class swaps the endpoint and fills
 * the state and handle views according to the record's mark. Pressing the handle button opens a
 * confirmation dialog, then posts the record's id, its current mark and the user id. On a "Y"
 * reply the whole list is reloaded so the new mark shows.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.model.GzShensu;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 维保：业主对已完成订单的维保申请，同申诉列表。mark "0" 等待处理(立即处理)，"1" 正在处理(确认完成)，
 * "2" 处理完成。处理时以当前mark提交updateWeiBao，服务器把它推进一步。
 */
public class WBFragment extends SSFragment {

    @Override
    protected String url() {
        return GZUrl.UrlGZ.Chakanweibaodingdan;
    }

    @Override
    protected void bindState(TextView state, TextView handle, final GzShensu.DataEntity data) {
        state.setVisibility(View.VISIBLE);
        handle.setVisibility(View.VISIBLE);
        // Final because the click listener's anonymous class captures it.
        final String message;
        if ("0".equals(data.getMark())) {
            state.setText("等待处理");
            handle.setText("立即处理");
            message = "确认开始处理该维保订单?";
        } else if ("1".equals(data.getMark())) {
            state.setText("正在处理");
            handle.setText("确认完成");
            message = "维保处理完成,是否确认完成?";
        } else {
            state.setText("处理完成");
            handle.setVisibility(View.GONE);
            return;
        }
        // The listener is set on every bind, so the button acts on the record currently bound to
        // this row.
        handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handle(data);
                            }
                        }).show();
            }
        });
    }

    /** 处理维保订单 */
    private void handle(GzShensu.DataEntity data) {
        // Id, mark and user id go in the query string even though the request is a POST.
        RequestParams params = new RequestParams(GZUrl.UrlGZ.Chuliweibaodingdan);
        params.addQueryStringParameter("weibaoid", data.getWeiBaoId());
        params.addQueryStringParameter("mark", data.getMark());
        params.addQueryStringParameter("userid", SharedUtil.getString(getActivity(), "userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the fragment has left its activity; the result is
                // then dropped, and the reload below never runs without a context.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if ("Y".equals(object.optString("status"))) {
                        // The list is reloaded instead of updating the row locally, so the shown
                        // mark always comes from the server.
                        GetMessage();
                    } else {
                        Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only printed; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "处理失败", Toast.LENGTH_SHORT).show();
                }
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
