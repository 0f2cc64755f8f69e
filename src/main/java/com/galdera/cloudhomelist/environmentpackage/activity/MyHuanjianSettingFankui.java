/*
 * Feedback screen: the user types an opinion, and a tap on confirm posts it with the stored user
 * id to the feedback endpoint through xUtils. The screen closes once the server reports success.
 * init must assign the views before click wires them, and the text field carries the typed opinion
 * from the click handler into initData.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.BaseActivity;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 意见反馈
 *
 */
public class MyHuanjianSettingFankui extends BaseActivity {

    //返回
    ImageView back;
    //意见内容
    EditText content;
    //确认
    TextView sure;
    //反馈意见
    String text="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_setting_fankui);
        init();
        click();
    }
    private void init(){

        content= (EditText) findViewById(R.id.content);
        back= (ImageView) findViewById(R.id.huanjian_fankui_back);
        sure= (TextView) findViewById(R.id.huanjian_setting_commit);
    }
    private void click(){

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; text made only of spaces is still
                // sent.
                text=content.getText().toString();
                if (text.equals("")){
                    Toast.makeText(getApplicationContext(),"请输入您的意见",Toast.LENGTH_LONG)
                    .show();
                }else {
                    initData();
                }

            }
        });
    }

    private void initData() {

        // The id comes from the "userid" preference key, the same key the settings screen removes
        // on logout.
        RequestParams params = new RequestParams(HttpUrl.FANKUIYIJIAN);
        params.addParameter("userId", SharedUtil.getString(getApplicationContext(),"userid"));
        params.addQueryStringParameter("yiJian",text);
        // The xUtils callbacks run on the main thread, so toasts and finish are called directly.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Log.e("意见",s);
                try {
                    JSONObject object = new JSONObject(s);
                    // A reply without a status field throws JSONException, which is only printed,
                    // so the user sees no toast.
                    String string = object.getString("status");

                    // Only "Y" counts as success and closes the screen; any other status keeps the
                    // typed text so the user can submit again.
                    if (string.equals("Y")) {
                        Toast.makeText(getApplicationContext(),"提交成功",
                                Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(),"提交失败",
                                Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Connection or HTTP failures arrive here instead of onSuccess, and the screen
                // stays open.
                Log.e("eee","请求数据失败");
                Toast.makeText(getApplicationContext(),"提交失败",
                        Toast.LENGTH_LONG).show();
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
