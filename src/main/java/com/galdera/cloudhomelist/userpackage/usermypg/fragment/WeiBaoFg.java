/*
 * Lists the user's maintenance requests and lets a row be cancelled. Loading follows the appeal
 * list: initData runs on resume and on unhide, and each ShenSuWeiBaoModel record is copied into an
 * Info2 whose image ids become ImageInfo objects with full picture URLs before WeiBaoAdapter
 * receives the list. The fragment is passed to the adapter as the click listener for the rows'
 * buttons. onClick reads the row's Info2 from the view tag and asks for confirmation in a dialog,
 * then cancelWeiBao posts the id and mark and reloads the list on status Y.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.WeiBaoAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ImageInfo;
import com.galdera.cloudhomelist.userpackage.usermypg.model.Info2;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ShenSuWeiBaoModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 维保：我提交的维保申请，等待处理和正在处理的可以取消
 */
public class WeiBaoFg extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; the list callbacks, the dialog and the cancel request all use it.
     */
    private Context mContext;
    private WeiBaoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_weibao, container, false);
        mContext = getActivity();
        ListView lv_weibao = (ListView) view.findViewById(R.id.lv_weibao);
        lv_weibao.setEmptyView(view.findViewById(R.id.tv_empty));
        // Passing this makes the fragment the handler for the adapter's in-row buttons; onClick
        // depends on each button's tag holding that row's Info2.
        adapter = new WeiBaoAdapter(mContext, this);
        lv_weibao.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list matches the server after returning from another
        // screen.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide and show do not go through onResume, so becoming visible triggers the reload here.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.CHAKANWEIBAO);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            // A fresh list is built for each response, so nothing from an earlier
                            // load is carried over.
                            List<Info2> data = new ArrayList<>();
                            for (ShenSuWeiBaoModel.DataBean bean : new Gson().fromJson(result, ShenSuWeiBaoModel.class).getData()) {
                                Info2 info = new Info2();
                                // weiBaoId and mark are kept because cancelWeiBao sends them back
                                // to identify the request.
                                info.weiBaoId = bean.getWeiBaoId();
                                info.name = bean.getName();
                                info.type = bean.getType();
                                info.miaoShu = bean.getMiaoShu();
                                info.time = bean.getTime();
                                info.mark = bean.getMark();
                                info.detail = bean.getDetail();
                                info.tel = bean.getTel();
                                // data always gets a list, empty when the record has no images, so
                                // info.data is never null.
                                info.data = new ArrayList<>();
                                if (bean.getImageIds() != null) {
                                    for (String imageId : bean.getImageIds()) {
                                        ImageInfo image = new ImageInfo();
                                        // The id is appended to GETPICLIU as the imageid
                                        // parameter, the same form ShenSuAdapter builds; id 7
                                        // gives GETPICLIU + "&imageid=7".
                                        image.url = HttpUrl.URL.GETPICLIU + "&imageid=" + imageId;
                                        info.data.add(image);
                                    }
                                }
                                data.add(info);
                            }
                            // The adapter receives the converted Info2 list, not the Gson beans.
                            adapter.setDatas(data);
                        } else {
                            // A non-Y status shows the server's message and leaves the rows as
                            // they were.
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Bodies that are not JSON, or that lack status or message, end here
                        // without a toast.
                        e.printStackTrace();
                    }
                }
            }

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

    /**
     * 取消维保(行内按钮，tag为该行数据)
     */
    @Override
    public void onClick(View v) {
        // Final so the confirm handler, which runs later, cancels the row that was actually
        // tapped.
        final Info2 info = (Info2) v.getTag();
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        // The dialog is shown first; its window is then resized and its content replaced with
        // lc_dialog_click4, and the text views are looked up in that content.
        dlg.show();
        // The size is three quarters of the screen width by two fifths of its height, using
        // integer division; a 1080 by 1920 screen gives 810 by 768 pixels.
        dlg.getWindow().setLayout(3 * WindowsUtils.getScreenWidth(mContext) / 4, 2 * WindowsUtils.getScreenHeight(mContext) / 5);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.lc_dialog_click4);
        ((TextView) window.findViewById(R.id.tv_shang)).setText("是否确认取消该维保订单！");
        ((TextView) window.findViewById(R.id.tv_xia)).setText("取消后不可恢复");
        window.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The request is sent and the dialog closed at once; the result arrives later as a
                // toast.
                cancelWeiBao(info);
                dlg.cancel();
            }
        });
        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancelling the dialog sends nothing and leaves the row unchanged.
                dlg.cancel();
            }
        });
    }

    private void cancelWeiBao(Info2 info) {
        RequestParams params = new RequestParams(HttpUrl.URL.CHULIWEIBAOORDER);
        // This endpoint takes lowercase keys weibaoid and userid, and mark is sent back exactly as
        // the list returned it.
        params.addQueryStringParameter("weibaoid", info.weiBaoId);
        params.addQueryStringParameter("mark", info.mark);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            Toast.makeText(mContext, "已取消", Toast.LENGTH_SHORT).show();
                            // A successful cancel reloads the whole list so the row shows the
                            // state the server now holds.
                            initData();
                        } else {
                            // On a non-Y status the server's message is shown and the list is not
                            // reloaded.
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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
}
