/*
 * Runs the settings screen. On start it shows the app's version name and the current cache size,
 * then wires each row to an action. Most rows open another screen. The cache row asks for
 * confirmation, clears the cache and calls update again so that both the label and the stored size
 * are re-read. The logout row removes the stored user keys, opens LoginActivity with "biaozhi" set
 * to "1", and closes both the screen held in ShouYe.instance and this one.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.AboutUsActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.DataCleanManager;

public class MySetting extends BaseActivity {
    Context mContext;
      /**
       * Shared by several click handlers; each one overwrites it with a new intent before starting
       * it, so it carries nothing from one click to the next.
       */
      Intent intent;
      ImageView back;
      LinearLayout mLoginLinearLayout;
      LinearLayout mZhiFuLinearLayout;
      LinearLayout mAboutLinearLayout;
      LinearLayout mFanKuiLinearLayout;
      LinearLayout mShengLinearLayout;
      LinearLayout mEditLinearLayout;
     RelativeLayout mUpdateLinearLayout;
    RelativeLayout  mClearLinearLayout;
TextView banben;

      TextView mTextViewHuancun;
       PackageManager packageManager;
    /**
     * Stays null if the package lookup fails; only update reads it, inside the same try block.
     */
    PackageInfo packageInfo = null;
       String cacheSize = "";

      @Override
      protected void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             setContentView(R.layout.lljsetting);
                    mContext = this;
              init();
                 // update and click come after init because both use view fields that stay null
                 // until init finds them.
                 update();
         click();

     }
        private  void  update(){
            packageManager = getPackageManager();

            try {
            // Looks up this app's own package with no extra flags. If the lookup throws, the
            // version label keeps its layout text.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            banben.setText("当前版本:"+packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();
         }
             try {
            // cacheSize is read here, at start and after each clear. The clear dialog quotes this
            // stored value rather than measuring again.
            cacheSize = DataCleanManager.getTotalCacheSize(mContext);
            mTextViewHuancun.setText(cacheSize);
        } catch (Exception e) {
					e.printStackTrace();
         }

    }

    private void init() {
       banben=(TextView)findViewById(R.id.banben);

         back = (ImageView)findViewById(R.id.settingBack);
              mLoginLinearLayout = (LinearLayout)findViewById(R.id.setting_edit_loginpwd);
               mZhiFuLinearLayout = (LinearLayout)findViewById(R.id.setting_edit_zhifupwd);
                 mAboutLinearLayout = (LinearLayout)findViewById(R.id.setting_about);
         mUpdateLinearLayout = (RelativeLayout)findViewById(R.id.setting_update);
                mClearLinearLayout = (RelativeLayout)findViewById(R.id.setting_clear);
       mFanKuiLinearLayout = (LinearLayout)findViewById(R.id.setting_fankui);
             mShengLinearLayout = (LinearLayout) findViewById(R.id.setting_shengming);
        mEditLinearLayout = (LinearLayout) findViewById(R.id.setting_tuichu);

         mTextViewHuancun = (TextView) findViewById(R.id.setting_textView_huancun);
     }
           private  void   click(){
          back.setOnClickListener(new View.OnClickListener() {
                     @Override
                 public void onClick(View v) {
                             finish();
                     }
                  });
            mLoginLinearLayout.setOnClickListener(new View.OnClickListener() {
              @Override
               public void onClick(View v) {
               intent = new Intent(getApplicationContext(),MySettingLogin.class);
                 startActivity(intent);
               }
           });
            mZhiFuLinearLayout.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                         intent = new Intent(getApplicationContext(),MySettingZhiFu.class);
                         startActivity(intent);
                   }
               });

             mAboutLinearLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                    public void onClick(View v) {
                    // Unlike the other rows, this one opens AboutUsActivity from another package
                    // rather than MySettingAbout, and passes Flag "0".
                    Intent mIntent = new Intent(mContext,AboutUsActivity.class);
                     mIntent.putExtra("Flag","0");
                       startActivity(mIntent);
                  }
             });
          mUpdateLinearLayout.setOnClickListener(new View.OnClickListener() {
                  @Override
                    public void onClick(View v) {
                }
           });
           mClearLinearLayout.setOnClickListener(new View.OnClickListener() {
              @Override
                  public void onClick(View v) {
                        ShoeDialog();
                     }
             });
           mFanKuiLinearLayout.setOnClickListener(new View.OnClickListener() {
                  @Override
                   public void onClick(View v) {
                        intent = new Intent(getApplicationContext(),MySettingFankui.class);
                        startActivity(intent);
                 }
             });
               mShengLinearLayout.setOnClickListener(new View.OnClickListener() {
                  @Override
                   public void onClick(View v) {
                      intent = new Intent(getApplicationContext(),MySettingSheng.class);
                     startActivity(intent);
               }
           });
            mEditLinearLayout.setOnClickListener(new View.OnClickListener() {
                   @Override
                    public void onClick(View v) {

                          // Both "userid" and "userId" are removed, along with "userName" and
                          // "userPwd".
                          SharedUtil.clearData(getApplicationContext(), "userid");
                           SharedUtil.clearData(getApplicationContext(), "userId");
                        SharedUtil.clearData(getApplicationContext(), "userName");
                       SharedUtil.clearData(getApplicationContext(), "userPwd");
                       intent=new Intent(MySetting.this, LoginActivity.class);
                       intent.putExtra("biaozhi", "1");
                       MySetting.this.startActivity(intent);
                      // ShouYe.instance must be set when logout runs. Finishing it and this
                      // activity takes both off the back stack behind the login screen.
                      ShouYe.instance.finish();
                       finish();
                      }
                });

      }
            /**
             * Builds a new confirmation dialog on each click. Only the positive button acts; the
             * negative button has no listener, so it only dismisses the dialog.
             */
            private void  ShoeDialog(){
             AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
              builder.setTitle("是否清除缓存");
              builder.setMessage("当前缓存大小为"+cacheSize);
              builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                public void onClick(DialogInterface dialog, int which) {
                         DataCleanManager.clearAllCache(mContext);
                         // Without this call the label and cacheSize would still show the size
                         // from before clearing, and the next dialog would quote that old size.
                         update();
                       // The toast shows after update returns, whether or not the size could be
                       // re-read.
                       Toast.makeText(mContext, "清除成功", Toast.LENGTH_SHORT).show();
                   }
              });
               builder.setNegativeButton("取消", null);
            builder.create().show();
                }
}
