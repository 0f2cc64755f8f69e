/*
 * Collects feedback text and sends it to the server. Tapping submit copies the text box into the
 * text field. An empty string shows a prompt; otherwise initData posts the stored "userid" and the
 * text, then shows a toast for the outcome. The screen stays open after submitting, with the text
 * still in the box.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MySettingFankui extends BaseActivity {
    ImageView back;
    EditText content;
    TextView sure;

    /**
     * initData reads this field rather than the text box, so the click handler must set it first.
     */
    String text = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljsetting_fankui);
        init();
        click();
    }

    private void init() {
        content = (EditText) findViewById(R.id.content);
        back = (ImageView) findViewById(R.id.fankui_back);
        sure = (TextView) findViewById(R.id.setting_commit);
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text = content.getText().toString();
                // Only the exact empty string is refused; input made only of spaces or line breaks
                // passes and is sent.
                if(text.equals("")){
                    Toast.makeText(MySettingFankui.this.getApplicationContext(), "请输入您的意见", Toast.LENGTH_LONG).show();
                }else {
                    initData();
                }
            }
        });
    }
    private void initData(){
        RequestParams params = new RequestParams(HttpUrl.BASEURL + "/tongyong.kl?method=yiJian");
        // The user id is read from this package's SharedUtil under the key "userid".
        params.addQueryStringParameter("userId", SharedUtil.getString(this, "userid"));
        params.addQueryStringParameter("yiJian",text);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("意见",result);

                try {
                    // A body that is not JSON, or that lacks "status", throws JSONException, which
                    // is only printed, so the user sees no toast.
                    JSONObject json = new JSONObject(result);
                    if(json.getString("status").equals("Y")){
                        Toast.makeText(MySettingFankui.this.getApplicationContext(), "提交成功", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(MySettingFankui.this.getApplicationContext(), "提交失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("eee", "请求数据失败");
                // A failed request shows the same message as a reply whose status is not "Y", so
                // the two cannot be told apart on screen.
                Toast.makeText(MySettingFankui.this.getApplicationContext(), "提交失败", Toast.LENGTH_LONG).show();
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
