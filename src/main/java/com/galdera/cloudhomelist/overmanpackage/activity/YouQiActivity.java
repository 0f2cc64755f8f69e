/*
 * Collects one description and one image grid for a single stage and posts them as four form
 * fields. The stage name does double duty: it builds the title and is sent as the name parameter.
 * Commit refuses to submit until the grid reports images. Pick results reach the grid through
 * onActivityResult, and its ids are read back in submit. Subclasses change only the four protected
 * hooks.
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

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.utils.UploadImageGrid;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传油漆信息：说明和图片，提交到insertAlyq(alid, name, miaoshu, image)。
 * "Flag" "0" 是项目(alid = data的yygzid)，"1" 是案例(alid = extra "id")，案例上传成功后以
 * 结果码104和"Mark4"="1"返回。The completion upload is this screen with its own stage name, url
 * and result.
 */
public class YouQiActivity extends Activity {

    private EditText miaoshu;
    private UploadImageGrid images;
    private String alid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_youqi);
        // Flag "0" casts the "data" extra to GZResultMessage and uses its yygzid. Any other value,
        // including a missing Flag, reads the "id" extra, and alid is null when that extra is
        // absent.
        if ("0".equals(getIntent().getStringExtra("Flag"))) {
            alid = ((GZResultMessage) getIntent().getSerializableExtra("data")).getYygzid();
        } else {
            alid = getIntent().getStringExtra("id");
        }
        ((TextView) findViewById(R.id.youqi_upload_title)).setText(stageName() + "信息");
        miaoshu = (EditText) findViewById(R.id.youqi_upload_miaoshu);
        images = new UploadImageGrid(this, (GridView) findViewById(R.id.youqi_upload_grid), GZUrl.UrlGZ.GetImgID);
        findViewById(R.id.youqi_upload_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.youqi_upload_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the image check gates submission; an empty description is still sent.
                if (!images.hasImages()) {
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
        // Every result is handed to the grid, which decides whether it is its own.
        images.onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        RequestParams params = new RequestParams(url());
        params.addBodyParameter("alid", alid);
        // The stage name is sent as name: "油漆" here, or "竣工" from WanChengActivity.
        params.addBodyParameter("name", stageName());
        params.addBodyParameter("miaoshu", miaoshu.getText().toString());
        params.addBodyParameter("image", images.getImageIds());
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
                // The screen stays open with its input, so the user can press commit again.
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

    /**
     * Also builds the title, for example "油漆信息".
     */
    protected String stageName() {
        return "油漆";
    }

    protected String url() {
        return GZUrl.UrlGZ.Youqi;
    }

    protected int resultCode() {
        return 104;
    }

    protected String resultKey() {
        return "Mark4";
    }
}
