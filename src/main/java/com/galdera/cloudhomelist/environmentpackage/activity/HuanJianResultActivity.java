/*
 * Collects a written result and photos for one order and posts them to resultUrl(). The order id
 * arrives in the intent under idKey() and is sent back under the same name, while UploadImageGrid,
 * given uploadUrl(), holds the pictures and supplies their ids. Commit checks the description,
 * then the images, then calls submit, and the screen closes only when the reply status is "Y".
 * Subclasses reuse the flow by overriding idKey, title, uploadUrl and resultUrl.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.utils.UploadImageGrid;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传环检结果：结果说明和现场图片。订单id由extra "hjjcId"传入，以同名参数提交。
 * The house inspector's result screen is this one with its own id key and urls.
 */
public class HuanJianResultActivity extends Activity {

    ImageView back;
    TextView title;
    EditText content;
    TextView commit;
    UploadImageGrid images;
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_result);
        // A missing extra makes getStringExtra return null, replacing the "" default of the field.
        id = getIntent().getStringExtra(idKey());
        back = (ImageView) findViewById(R.id.huanjian_result_back);
        title = (TextView) findViewById(R.id.huanjian_result_title);
        content = (EditText) findViewById(R.id.huanjian_result_content);
        commit = (TextView) findViewById(R.id.huanjian_result_commit);
        // Activity results for the grid come back to this activity and are forwarded to it in
        // onActivityResult.
        images = new UploadImageGrid(this, (GridView) findViewById(R.id.huanjian_result_grid), uploadUrl());
        title.setText(title());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed only for this check, so whitespace-only text is rejected while submit
                // sends the text untrimmed.
                if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "请输入结果说明", Toast.LENGTH_SHORT).show();
                } else if (!images.hasImages()) {
                    Toast.makeText(getApplicationContext(), "请上传图片", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded as is, whatever its request code.
        images.onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        RequestParams params = new RequestParams(resultUrl());
        // The id travels in the query string while description and image ids go in the body of the
        // same POST.
        params.addQueryStringParameter(idKey(), id);
        params.addBodyParameter("jieGuoMiaoShu", content.getText().toString());
        params.addBodyParameter("images", images.getImageIds());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // A reply lacking status throws JSONException, which the catch below only
                    // prints, so no toast appears.
                    if ("Y".equals(object.getString("status"))) {
                        Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                        // Closing only on success keeps the typed text and images on screen for
                        // another try otherwise.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** 订单id的extra名和参数名 */
    protected String idKey() {
        // Used both to read the extra in onCreate and as the parameter name in submit, so an
        // override changes both.
        return "hjjcId";
    }

    protected String title() {
        return "环检结果";
    }

    protected String uploadUrl() {
        return HttpUrl.GETIMAGEID1;
    }

    protected String resultUrl() {
        return HttpUrl.UPLOADRESULT;
    }
}
