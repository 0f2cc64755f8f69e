/*
 * Reuses the complaint form unchanged, overriding only the title and the submission endpoint, so
 * validation, photo upload and parameters stay those of TouSuShenQingAy.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import com.galdera.cloudhomelist.userpackage.http.HttpUrl;

/**
 * 维保申请：已完成的订单(FinishedAdapter，工长和套餐)传入dingDanId、groupPosition、mark。
 * 表单和参数与订单申诉相同，提交到维保接口。
 */
public class WeiBaoShenQingAy extends TouSuShenQingAy {

    @Override
    protected String titleText() {
        return "维保申请";
    }

    @Override
    protected String submitUrl() {
        return HttpUrl.URL.WEIBAO;
    }
}
