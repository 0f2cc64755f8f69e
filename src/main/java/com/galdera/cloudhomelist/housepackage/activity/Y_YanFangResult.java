/*
 * Loads a list of images for the current user from the server and shows them in a grid. The
 * layout, the grid field and the return button's handler are bound through xUtils annotations
 * rather than findViewById. onCreate calls yanfangShow(), which posts the user id to
 * HttpUrl_Y.CHAKANRESULT. A "Y" status is mapped by Gson onto a model whose image list feeds a new
 * adapter on the grid; any other status toasts the server message.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.adapter.Y_YanFangResultAdapter;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.YanFangResultModel;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 验房结果图片展示
 */
@ContentView(R.layout.y_ac_yanfang_result)
public class Y_YanFangResult extends BaseActivity {
    /**
     * Injected by xUtils from this id and first used in the response callback.
     */
    @ViewInject(R.id.gv_yanfang_result)
    private GridView gv_yanfang_result;
    private Context mContext;
    /**
     * Replaced by a fresh adapter on every successful load.
     */
    private Y_YanFangResultAdapter adapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext =this;
        initData();
    }
    private void initData(){
        yanfangShow();
    }
    /**
     * xUtils attaches this method as the click listener for each id in value. Only ib_return is
     * listed, so the switch has a single case.
     */
    @Event(type = View.OnClickListener.class,
            value = {R.id.ib_return})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }
    private void yanfangShow(){
        RequestParams params = new RequestParams(HttpUrl_Y.CHAKANRESULT);
        // The user id from the "userid" preference goes in the query string; the request has no
        // body parameters.
        params.addQueryStringParameter("userId",SharedUtil.getString(mContext,"userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Logs the whole raw response at error level under the tag "666".
                Log.e("666","result:"+result);
                if(result != null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // status is read with org.json first; only a "Y" response is then mapped
                        // by Gson into YanFangResultModel.
                        if("Y".equals(jsonObject.getString("status"))){
                            YanFangResultModel yanFangResultModel = new Gson().fromJson(result,YanFangResultModel.class);
                            adapter = new Y_YanFangResultAdapter(mContext);
                            // The adapter gets the image list from the model's data object before
                            // it is attached, so the grid draws with its items in place.
                            adapter.setDatas(yanFangResultModel.getData().getImages());
                            gv_yanfang_result.setAdapter(adapter);
                        }else{
                            // The "" prefix turns the server message into a String for the toast.
                            // A missing "message" throws, and the catch only prints the trace.
                            Toast.makeText(mContext,""+jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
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
