/*
 * Settings hub that shows the current cache size, routes each row tap to a sub-screen or an
 * action, and logs the user out. initData computes a cache size string that is both shown in
 * tv_cache and reused in the clear-cache prompt, so initData runs again after clearing to refresh
 * both. Logging out removes stored user entries, opens the login screen, then closes this screen
 * and the main activity if that instance is still held.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.system;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.activity.Y_MyHuanjianSettingSheng;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;
import com.galdera.cloudhomelist.utils.DataCleanManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @function 系统设置主页
 */
@ContentView(R.layout.lc_ac_system_set)
public class SystemSetAy extends BaseActivity {

    private Context mContext;
    @ViewInject(R.id.tv_cache)
    private TextView tv_cache;  // 缓存
    /**
     * Last computed size text. The clear-cache prompt quotes this value, so it is only as fresh as
     * the last initData call.
     */
    private String cacheSize = "";// 缓存(计算数据文件夹缓存)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initData();
    }

    private void initData() {
        // Any exception while computing the size is logged and tv_cache keeps its previous text.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(mContext);
            tv_cache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The Event annotation binds exactly these nine ids to onClick. A new row needs its id added
     * here as well as a case below, or its taps are never delivered.
     */
    @Event(type = View.OnClickListener.class,
            value = {R.id.ib_return, R.id.rl_update_login_pwd,
                    R.id.rl_update_pay_pwd, R.id.rl_about_us,
                    R.id.rl_check_update, R.id.rl_clear_cache,
                    R.id.rl_advert_back, R.id.rl_law_statement,
                    R.id.rl_back_login
            })
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_update_login_pwd:     // 修改登录密码
                startActivity(new Intent(mContext, UpdateLoginPwdAy.class));
                break;
            case R.id.rl_update_pay_pwd:   // 修改支付密码
                startActivity(new Intent(mContext, UpdatePayPwdAy.class));
                break;
            case R.id.rl_about_us:     // 关于我们
                startActivity(new Intent(mContext, AboutUsAy.class));
                break;
            case R.id.rl_check_update:      // 检查更新
                // No version check is made; the dialog always reports the app as current. The
                // dialog is shown first, then sized and filled.
                final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                dlg.show();
                dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4,   // 宽度
                        WindowsUtils.getScreenHeight(mContext) * 2 / 5);   // 高度
                Window window = dlg.getWindow();
                window.setContentView(R.layout.lc_dialog_click2);
                Button ok = (Button) window.findViewById(R.id.sure);
                TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
                tv_message.setText("当前为最新版本!");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
                break;
            case R.id.rl_clear_cache:   // 清除缓存
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("是否清除缓存");
                builder.setMessage("当前缓存大小为" + cacheSize);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing is followed by initData, so the label and cacheSize show the
                        // size after clearing.
                        DataCleanManager.clearAllCache(mContext);
                        initData();
                        Toast.makeText(mContext, "清除成功", Toast.LENGTH_SHORT).show();
                    }
                });
                // A null listener still closes the dialog on cancel, with no other effect.
                builder.setNegativeButton("取消", null);
                builder.create().show();

                break;
            case R.id.rl_advert_back:   // 意见反馈
                startActivity(new Intent(mContext, OpinionBackAy.class));
                break;
            case R.id.rl_law_statement:   // 法律声明
                startActivity(new Intent(mContext, Y_MyHuanjianSettingSheng.class));
                break;
            case R.id.rl_back_login:    // 返回登录
                // Clears both the userId and userid spellings of the user key, along with the
                // saved name and password, before leaving.
                SharedUtil.clearData(mContext, "userId");   // 清空用户数据
                SharedUtil.clearData(getApplicationContext(), "userid");
                SharedUtil.clearData(getApplicationContext(),"userName");
                SharedUtil.clearData(getApplicationContext(), "userPwd");
                // The login screen is started before this one finishes, so the back stack is never
                // empty during the switch.
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("biaozhi", "1"));
                finish();
                // The main activity is only finished when its static instance is set, which avoids
                // a null dereference when it is already gone.
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
                break;
        }
    }
}
