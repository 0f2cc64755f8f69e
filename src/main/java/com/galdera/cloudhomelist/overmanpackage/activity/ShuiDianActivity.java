/*
 * Builds four upload groups, each a label, a description field and an image grid, from three
 * parallel view-id arrays and the groupNames hook. Commit refuses until every grid reports images.
 * submit then packs the groups into one GzCommitjson, serializes it with Gson and posts it as a
 * single body parameter. Activity results are forwarded to all four grids. Subclasses change the
 * screen only through the six protected hooks.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.GzCommitjson;
import com.galdera.cloudhomelist.overmanpackage.model.GzSubmitJson;
import com.galdera.cloudhomelist.utils.UploadImageGrid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传水电信息：开工、结构改造、水管布置、电线布置四组的说明和图片，以json提交到insertAlsd。
 * "Flag" "0" 是项目(alid = data的yygzid)，"1" 是案例(alid = extra "id")，案例上传成功后以
 * 结果码102和"Mark2"="1"返回添加案例页面。The 泥木 upload is this screen with its own groups,
 * url, parameter and result (title, groupNames, url, paramName, resultCode, resultKey).
 */
public class ShuiDianActivity extends Activity {

    /**
     * The three arrays are index-aligned, so entry i of each belongs to group i. Each needs four
     * entries to match the loops.
     */
    private static final int[] NAME_VIEWS = {R.id.shuidian_name1, R.id.shuidian_name2, R.id.shuidian_name3, R.id.shuidian_name4};
    private static final int[] MIAOSHU_VIEWS = {R.id.shuidian_miaoshu1, R.id.shuidian_miaoshu2, R.id.shuidian_miaoshu3, R.id.shuidian_miaoshu4};
    private static final int[] GRID_VIEWS = {R.id.shuidian_grid1, R.id.shuidian_grid2, R.id.shuidian_grid3, R.id.shuidian_grid4};

    /**
     * Filled only in onCreate; submit and the result forwarding rely on onCreate having run first.
     */
    private final EditText[] miaoshu = new EditText[4];
    private final UploadImageGrid[] grids = new UploadImageGrid[4];
    private String alid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_shuidian);
        // Flag "0" casts the "data" extra to GZResultMessage and uses its yygzid. Any other value,
        // including a missing Flag, reads the "id" extra instead.
        if ("0".equals(getIntent().getStringExtra("Flag"))) {
            alid = ((GZResultMessage) getIntent().getSerializableExtra("data")).getYygzid();
        } else {
            alid = getIntent().getStringExtra("id");
        }
        ((TextView) findViewById(R.id.shuidian_title)).setText(title());
        for (int i = 0; i < 4; i++) {
            ((TextView) findViewById(NAME_VIEWS[i])).setText(groupNames()[i]);
            miaoshu[i] = (EditText) findViewById(MIAOSHU_VIEWS[i]);
            // Each grid gets the image-id address; submit later reads back whatever ids the grid
            // holds.
            grids[i] = new UploadImageGrid(this, (GridView) findViewById(GRID_VIEWS[i]), GZUrl.UrlGZ.GetImgID);
        }
        findViewById(R.id.shuidian_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.shuidian_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first group without images and names it in the toast. For example,
                // an empty third grid here gives 请上传水管布置图片.
                for (int i = 0; i < 4; i++) {
                    if (!grids[i].hasImages()) {
                        Toast.makeText(getApplicationContext(), "请上传" + groupNames()[i] + "图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each grid receives every result, so telling which one is its own is left to the grid.
        for (UploadImageGrid grid : grids) {
            grid.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void submit() {
        List<GzSubmitJson> sd = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            GzSubmitJson group = new GzSubmitJson();
            // Groups are numbered from 1, so the third group gets "3".
            group.setXuhao(String.valueOf(i + 1));
            group.setName(groupNames()[i]);
            group.setMiaoshu(miaoshu[i].getText().toString());
            group.setImage(grids[i].getImageIds());
            sd.add(group);
        }
        GzCommitjson json = new GzCommitjson();
        json.setAlid(alid);
        json.setSd(sd);
        RequestParams params = new RequestParams(url());
        // The whole structure goes as one JSON string under the hook's parameter name, not as
        // separate form fields.
        params.addBodyParameter(paramName(), new Gson().toJson(json));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if ("Y".equals(object.optString("status"))) {
                        Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                        // Only a case upload (Flag "1") returns the result code with its key set
                        // to "1". A project upload finishes with the default result.
                        if ("1".equals(getIntent().getStringExtra("Flag"))) {
                            setResult(resultCode(), new Intent().putExtra(resultKey(), "1"));
                        }
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    protected String title() {
        return "水电信息";
    }

    /**
     * Read by index in onCreate, the commit check and submit, so overrides must return four names.
     */
    protected String[] groupNames() {
        return new String[]{"开工", "结构改造", "水管布置", "电线布置"};
    }

    protected String url() {
        return GZUrl.UrlGZ.Shuidian;
    }

    /** 提交json的参数名 */
    protected String paramName() {
        return "anlishuidian";
    }

    protected int resultCode() {
        return 102;
    }

    protected String resultKey() {
        return "Mark2";
    }
}
