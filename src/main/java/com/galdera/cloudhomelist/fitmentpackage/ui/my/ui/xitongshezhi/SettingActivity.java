/*
 * Provides a settings menu that opens the login-password, payment-password, about-us,
 * legal-statement and feedback screens. It also shows the cache size and app version, clears the
 * cache and logs the user out. Every row registered in FindViewEvent reports to one onClick, which
 * switches on the view id. cacheSize is read in FindViewDate, shown in the confirm dialog and read
 * again after clearing. Logging out clears the stored user keys, opens the login screen, and
 * finishes both this screen and the home screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.DataCleanManager;

/**
 * Y-系统设置
 */
public class SettingActivity extends Activity implements View.OnClickListener {
    Intent mIntent;
    Context mContext;

//版本名和版本信息
    PackageManager packageManager;
//    控件
//    声明 左边的返回键
    LinearLayout mLinearLayoutLeft;
//    客户修改登录密码
    LinearLayout mLinearLayoutUpdateFwd;
//    客户修改支付密码
    LinearLayout mLinearLayoutUpdateZhifuFwd;
//    声明 关于我们
    LinearLayout mLinearLayoutAboutUs;
//    声明 意见反馈
    LinearLayout mLinearLayoutForback;
//    声明 退出
    LinearLayout mLinearLayoutOut;
//    声明 法律声明
    LinearLayout mLinearLayoutFalvShengming;
//    声明 清除缓存
    RelativeLayout mLinearLayoutCleanHuancun;
//    声明 更新版本
    RelativeLayout mLinearLayoutGenxin;
//    变量 缓存的大小
    String cacheSize="";

//    声明 清除数据
    TextView mTextViewData;
//    声明 版本的名字
    TextView mTextViewBanben;
//    声明 需要定义PackageInfo数据(获取版本名字)
    PackageInfo packageInfo=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_setting);
        mContext=this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById(){
        mLinearLayoutLeft= (LinearLayout) findViewById(R.id.Setting_Layout_Left);
        mLinearLayoutUpdateFwd= (LinearLayout) findViewById(R.id.Setting_Layout_UpdatePwd);
        mLinearLayoutUpdateZhifuFwd= (LinearLayout) findViewById(R.id.Setting_Layout_UpdateZhifuPwd);
        mLinearLayoutAboutUs= (LinearLayout) findViewById(R.id.Setting_Layout_AboutUs);
        mLinearLayoutForback= (LinearLayout) findViewById(R.id.Setting_Layout_ForBack);
        mLinearLayoutOut= (LinearLayout) findViewById(R.id.Setting_Layout_Out);
        mLinearLayoutFalvShengming= (LinearLayout) findViewById(R.id.Setting_TextView_FalvShengming);
        mLinearLayoutCleanHuancun= (RelativeLayout) findViewById(R.id.Setting_Layout_CleanData);
        mLinearLayoutGenxin= (RelativeLayout) findViewById(R.id.Setting_Layout_Genxin);
        mTextViewData=(TextView)findViewById(R.id.Setting_TextView_Clean);
        mTextViewBanben= (TextView) findViewById(R.id.Setting_TextView_Genxin);

    }
    private void FindViewDate(){
        //获取缓存大小方法都写在类中,直接调用就可以了
        try {
            // If reading the size throws, the exception is logged and cacheSize stays empty. The
            // row label then keeps the text it had from the layout.
            cacheSize= DataCleanManager.getTotalCacheSize(mContext);
            mTextViewData.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取应用版本信息
        packageManager=getPackageManager();
        try {
            // Flags 0 requests no extra package details, because only versionName is needed for
            // the label.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            mTextViewBanben.setText("当前版本:"+packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    private void FindViewEvent(){
        // The activity itself is the listener for every row. A new row therefore needs both a
        // setOnClickListener call here and a matching case in onClick.
        mLinearLayoutLeft.setOnClickListener(this);
        mLinearLayoutUpdateFwd.setOnClickListener(this);
        mLinearLayoutUpdateZhifuFwd.setOnClickListener(this);
        mLinearLayoutAboutUs.setOnClickListener(this);
        mLinearLayoutForback.setOnClickListener(this);
        mLinearLayoutOut.setOnClickListener(this);
        mLinearLayoutFalvShengming.setOnClickListener(this);
        mLinearLayoutCleanHuancun.setOnClickListener(this);
        mLinearLayoutGenxin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
//            返回
            case R.id.Setting_Layout_Left:
                finish();
                break;

//            登录密码 修改
            case R.id.Setting_Layout_UpdatePwd:
                mIntent=new Intent(mContext,UpdateLogonPwdActivity.class);
                startActivity(mIntent);
                break;
//            支付密码 修改
            case R.id.Setting_Layout_UpdateZhifuPwd:
                mIntent=new Intent(mContext,UpdateZhifuPwdActivity.class);
                startActivity(mIntent);
                break;
//            关于我们
            case R.id.Setting_Layout_AboutUs:
                mIntent=new Intent(mContext,AboutUsActivity.class);
                // AboutUsActivity serves both the about page and the legal statement. The "Flag"
                // extra picks the page: "0" here, and "1" in the legal-statement case below.
                mIntent.putExtra("Flag","0");
                startActivity(mIntent);
                break;
//            意见反馈
            case R.id.Setting_Layout_ForBack:
                mIntent=new Intent(mContext,ForBackActivity.class);
                startActivity(mIntent);
                break;
//            退出登录
            case R.id.Setting_Layout_Out:

                // Both the "userid" and "userId" keys are cleared, along with the name and
                // password, so no stored copy of the id survives logout.
                SharedUtil.clearData(getApplicationContext(),"userid");
                SharedUtil.clearData(getApplicationContext(), "userId");
                SharedUtil.clearData(getApplicationContext(), "userName");
                SharedUtil.clearData(getApplicationContext(),"userPwd");
                mIntent=new Intent(mContext,LoginActivity.class);

                mIntent.putExtra("biaozhi","1");

                startActivity(mIntent);

                // The home activity is reached through its static instance field and finished, so
                // after logout the back stack does not return to it. This line needs that field to
                // be set when logout runs.
                Y_Fitment_Home_Activity.instance.finish();
                finish();
                break;
            case R.id.Setting_Layout_CleanData:
                // The cache is cleared only after the user confirms in this dialog; cancelling
                // leaves it untouched.
                ShoeDialog();

                break;
//            法律声明
            case R.id.Setting_TextView_FalvShengming:
                mIntent=new Intent(mContext,AboutUsActivity.class);
                mIntent.putExtra("Flag","1");
                startActivity(mIntent);
                break;
        }

    }


    /**
     * 创建dialog，这是匿名内部类
     */
    private void ShoeDialog(){
        AlertDialog.Builder builder =new AlertDialog.Builder(mContext);
        builder.setTitle("是否清除缓存");
        //设置内容
        builder.setMessage("当前缓存大小为"+cacheSize);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //调用清除所有缓存的方法
                DataCleanManager.clearAllCache(mContext);
                // The size is read again after clearing so the row label and the next dialog both
                // show the new value. If that read fails, the old value stays in place.
                try {
                    cacheSize= DataCleanManager.getTotalCacheSize(mContext);
                    mTextViewData.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(mContext,"清除成功",Toast.LENGTH_SHORT).show();
            }
        });
        // Passing a null listener means the cancel button only dismisses the dialog.
        builder.setNegativeButton("取消", null);//监听取消
        builder.create().show(); //创建对话框并显示
    }
}
