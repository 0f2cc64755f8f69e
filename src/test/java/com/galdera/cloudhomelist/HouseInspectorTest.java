package com.galdera.cloudhomelist;

import com.galdera.cloudhomelist.housepackage.activity.Y_MyActivity;

import standin.Orders;

/** The house inspector's jobs (type 2, home Y_MyActivity, yanfang.kl): the tests of InspectorJobs. */
public class HouseInspectorTest extends InspectorJobs {

    @Override
    protected Role role() {
        Role r = new Role();
        r.id = "100003";
        r.phone = "13900000002";
        r.name = "王验房";
        // the house inspector's home opens the fitment companies' ranking
        r.ranked = "云家装饰";
        r.home = Y_MyActivity.class;
        r.kind = Orders.INSPECTION;
        r.servlet = "yanfang";
        r.idKey = "yanfangId";
        r.insert = "insertYanfang";
        r.confirm = "yanfangQueRenWanCheng";
        r.confirmKey = "yanfangid";
        r.payPage = "zhifubao/yanfangZhifu.jsp";
        r.logout = R.id.setting_tuichudd;
        return r;
    }
}
