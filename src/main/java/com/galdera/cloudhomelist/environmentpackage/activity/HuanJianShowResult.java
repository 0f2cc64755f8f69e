/*
 * Shows the uploaded result of a service order named by the "hjjcId" extra: the time, a read-only
 * description, and a grid of images. onCreate binds the views, wires the back button, and calls
 * getImages. getImages posts hjjcId to CHAKANRESULT. On a "Y" reply, the callback fills the text
 * views and copies each element of the "images" array into objectList. It then gives that list to
 * a new HuanJianXianShiAdapter for the grid.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.adapter.HuanJianXianShiAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.GetImage;
import com.galdera.cloudhomelist.utils.DirectoryNoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HuanJianShowResult extends Activity {

    ImageView back;
    TextView time;
    EditText content;
    DirectoryNoScrollGridView gridView;

    String hjjcId = "";
    Intent intent = null;
    HuanJianXianShiAdapter adapter;
    /**
     * Holds the raw elements of the response's "images" array, typed Object because the JSON
     * values are passed through unchanged.
     */
    List<Object> objectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_show_result);

        intent = getIntent();
        hjjcId = intent.getStringExtra("hjjcId");
        Log.e("hjjcId", hjjcId);
        init();
        initEvent();
        getImages();
    }

    private void init() {
        time = (TextView) findViewById(R.id.time);
        content = (EditText) findViewById(R.id.content);
        // Disabled so the result description can be read but not edited.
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

    public void getImages() {
        RequestParams params = new RequestParams(HttpUrl.CHAKANRESULT);
        params.addQueryStringParameter("hjjcId", hjjcId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("huohuo", "ds " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("status").equals("Y")) {
                        JSONObject obj = jsonObject.getJSONObject("data");
                        // optString gives "" when a key is missing, so absent fields show as blank
                        // text.
                        time.setText(obj.optString("time"));
                        content.setText(obj.optString("jieGuoMiaoShu"));
                        GetImage getImage = new GetImage();
                        getImage.setId(obj.optString("id"));
                        getImage.setHjjcId(obj.optString("hjjcId"));
                        getImage.setTime(obj.optString("time"));
                        // getJSONArray throws if "images" is missing. In that case the time and
                        // description are already shown, but no adapter is set and the grid stays
                        // empty.
                        JSONArray array = obj.getJSONArray("images");
                        Log.e("images", array.toString());
                        for (int i = 0; i < array.length(); i++) {
                            Log.e("ooorrrr", array.get(i) + " aasd");
                            // array.get(i) keeps each element as parsed, such as a String or a
                            // JSONObject, so the adapter receives whatever type the server sent.
                            objectList.add(array.get(i));
                        }
                        // The adapter is created only after the list is filled. It uses the
                        // application context rather than the activity.
                        adapter = new HuanJianXianShiAdapter(getApplicationContext(), objectList);
                        gridView.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
