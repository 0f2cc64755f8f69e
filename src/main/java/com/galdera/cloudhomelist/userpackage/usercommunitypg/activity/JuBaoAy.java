/*
 * Submits a report against a community post or a comment. initData reads which kind it is from the
 * "jubao" extra and takes the target id from a value stored in SharedUtil under "sqid" or
 * "pinglunId". The reason is picked in BeiJuBaoYuanYinAy and comes back through onActivityResult
 * into the reason text view. The submit button posts the target id, the type and the four form
 * texts to the server. A "Y" status opens a confirmation dialog whose button closes this screen,
 * and a network error shows a toast.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * {{
 * 举报
 * }}
 */
@ContentView(R.layout.lc_ac_ju_bao)
public class JuBaoAy extends BaseActivity {
    @ViewInject(R.id.et_bei_jubao_person)
    private EditText et_bei_jubao_person;
    @ViewInject(R.id.tv_jubao_yuanyin)
    private TextView tv_jubao_yuanyin;
    @ViewInject(R.id.et_shuoming)
    private EditText et_shuoming;
    @ViewInject(R.id.et_lianxi_phone)
    private EditText et_lianxi_phone;
    private Context mContext;
    /**
     * Target id and report kind sent with the request. Both stay empty when the "jubao" extra is
     * missing or is neither "1" nor "2", and the report is then still sent with empty values.
     */
    private String id="";
    private String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        initData();
    }
    private void initData(){
        String jubao=getIntent().getStringExtra("jubao");
        if(jubao!=null){
            // "1" reports a post, using the sqid that CommunityFg stores when a post is opened.
            // "2" reports a comment, using the stored pinglunId.
            if(jubao.equals("1")){
                id= SharedUtil.getString(mContext,"sqid");
                type="1";
            }else if(jubao.equals("2")){
                id= SharedUtil.getString(mContext,"pinglunId");
                type="2";
            }
        }
    }
    /**
     * xUtils binds this method as the click listener of the three listed views, and each branch of
     * the switch handles one of them.
     */
    @Event(value = {R.id.ib_return,R.id.rl_choose_jubao_yuanyin,R.id.btn_jubao},type = View.OnClickListener.class)
    private void onClick(View v){
        switch (v.getId()){
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_choose_jubao_yuanyin://选择理由
                Intent intent=new Intent(mContext, BeiJuBaoYuanYinAy.class);
                // The chosen reason comes back in onActivityResult. 256 is the request code, but
                // that method does not check it.
                startActivityForResult(intent,256);
                break;
            case R.id.btn_jubao://举报
                JuBao();
                break;
            default:
                break;
        }
    }
    //提交举报内容
    private void JuBao(){
        // All six fields travel as query-string parameters on a POST. The editable fields are sent
        // as typed, with no check for blanks.
        RequestParams params=new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=insertSqjb");
        params.addQueryStringParameter("id",id);
        params.addQueryStringParameter("name",et_bei_jubao_person.getText().toString());
        params.addQueryStringParameter("yuanyin",tv_jubao_yuanyin.getText().toString());
        params.addQueryStringParameter("shuoming",et_shuoming.getText().toString());
        params.addQueryStringParameter("mobile",et_lianxi_phone.getText().toString());
        params.addQueryStringParameter("type",type);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if (result!=null){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        String state=jsonObject.getString("status");
                        // Only a "Y" status gives feedback. Any other status, or a body that fails
                        // to parse, leaves the form open with no message.
                        if("Y".equals(state)){
                            final AlertDialog dlg=new AlertDialog.Builder(mContext).create();
                            dlg.show();
                            // The window is sized after show() to three quarters of the screen
                            // width and two fifths of its height. For example, a 1080 by 1920
                            // screen gives a dialog of 810 by 768 pixels.
                            dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4,WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                            Window window=dlg.getWindow();
                            window.setContentView(R.layout.lc_dialog_click2);
                            Button ok=(Button) window.findViewById(R.id.sure);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closes the dialog and then this screen, returning to
                                    // whatever opened it.
                                    dlg.dismiss();
                                    finish();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","错误!");
                Toast.makeText(mContext,"举报失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 456 is accepted, whatever the request code was. The reason text arrives
        // in the "problem" extra.
        if(resultCode==456){
            tv_jubao_yuanyin.setText(data.getStringExtra("problem"));
        }
    }
}
