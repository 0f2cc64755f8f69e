/*
 * Shows a read-only inspection result for the record whose id arrives as the "yanfangId" extra.
 * onCreate binds the views, wires the back button, and then posts that id to the CHAKANRESULT
 * endpoint. On a "Y" reply, the data object fills the time text and the description field. The
 * "images" array entries are copied into objectList and handed to a Y_HuanJianXianShiAdapter on
 * the non-scrolling grid. A reply with any other status, or a failed request, leaves these views
 * as the layout set them.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.adapter.Y_HuanJianXianShiAdapter;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.GetImage;
import com.galdera.cloudhomelist.utils.DirectoryNoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Y 显示查看结果的Activity
 */
public class Y_HuanJianShowResult extends Activity {
    /**
     * Holds the "yanfangId" extra and is sent as the query parameter of the result request.
     */
    String hjjcId = "";
    ImageView back;
    TextView time;
    EditText content;
    DirectoryNoScrollGridView gridView;
    Y_HuanJianXianShiAdapter adapter;
    Intent intent = null;
    /**
     * Filled only inside the success callback. It holds each "images" entry exactly as
     * JSONArray.get returns it.
     */
    List<Object> objectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_show_result);
        intent = getIntent();
        hjjcId = intent.getStringExtra("yanfangId");
        Log.e("showresult", hjjcId);
        init();
        initEvent();
        getImage();
    }

    private void init() {
        time = (TextView) findViewById(R.id.time);
        content = (EditText) findViewById(R.id.content);
        // Disabling the EditText makes it a display-only box for the result description.
        content.setEnabled(false);
        back = (ImageView) findViewById(R.id.huanjian_back);
        gridView = (DirectoryNoScrollGridView) findViewById(R.id.gridview);
    }

    public void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getImage() {
        RequestParams params = new RequestParams(HttpUrl_Y.CHAKANRESULT);
        params.addQueryStringParameter("yanfangId", hjjcId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("huohuo", "ds " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only "Y" fills the screen. Any other status is dropped silently.
                    if (object.getString("status").equals("Y")) {
                        JSONObject json = object.getJSONObject("data");
                        Log.e("eeeeee", json.optString("jieGuoMiaoShu") + "");
                        time.setText(json.optString("time"));
                        content.setText(json.optString("jieGuoMiaoShu"));
                        GetImage getImg = new GetImage();
                        getImg.setId(json.optString("id"));
                        getImg.setYanfangId(json.optString("yanfangId"));
                        getImg.setTime(json.optString("time"));
                        // getJSONArray throws when "images" is missing or is not an array. The
                        // catch then runs after time and description are already set, so the grid
                        // gets no adapter.
                        JSONArray array = json.getJSONArray("images");
                        Log.e("eeeeee", "44444444444");
                        Log.e("images", array + "");
                        for (int i = 0; i < array.length(); i++) {
                            Log.e("ooorrrr", array.get(i) + " aasd");
                           objectList.add(array.get(i));
                        }
                        // The adapter is created once per reply, after all entries are in
                        // objectList.
                        adapter = new Y_HuanJianXianShiAdapter(getApplicationContext(), objectList);
                        gridView.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
