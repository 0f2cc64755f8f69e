package com.galdera.cloudhomelist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * MyOrderDetaiGongZhangAy and MyOrderDetailJianLiAy once bound their clicks with literal id numbers:
 * res/values/public.xml keeps each of those ids at its number.
 */
public class PinnedIdsTest {
    @Test
    public void eventNumbersNameTheIdsTheirSwitchHandles() {
        int[] numbers = {2131624025, 2131624282, 2131624287, 2131624412, 2131624297, 2131624418,
                2131624428, 2131624304, 2131624436, 2131624311, 2131624449, 2131624318};
        int[] ids = {R.id.ib_return, R.id.rl_submit_order, R.id.rl_shuidian_shigong, R.id.rl_nimu_shigong,
                R.id.rl_youqi_shigong, R.id.rl_order_finish, R.id.rl_order_baojia, R.id.rl_yiqi_kuan,
                R.id.rl_start_service, R.id.rl_erqi_kuan, R.id.rl_sanqi_kuan, R.id.rl_siqi_kuan};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(numbers[i], ids[i]);
        }
    }
}
