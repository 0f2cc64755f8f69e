package com.galdera.cloudhomelist.housepackage.activity;

import com.galdera.cloudhomelist.environmentpackage.activity.MyHuanjianSettingFankui;

/**
 * Y 意见反馈：与环检的意见反馈是同一页面。
 * It posts userId and yiJian through environmentpackage.HttpUrl.FANKUIYIJIAN, which the server
 * stores as any user's feedback, like tongyong.kl yiJian.
 */
public class Y_MyHuanjianSettingFankui extends MyHuanjianSettingFankui {
}
