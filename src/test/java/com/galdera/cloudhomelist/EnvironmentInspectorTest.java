/*
 * Runs the shared inspector-job tests of InspectorJobs as the environment inspector, whose role()
 * supplies the user, home activity, servlet and request keys those tests use. It adds one test of
 * the map opened from a request's address pin.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static com.galdera.cloudhomelist.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.galdera.cloudhomelist.environmentpackage.activity.HuanJianMap;
import com.galdera.cloudhomelist.environmentpackage.activity.MyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Orders;

/** The environment inspector's jobs (type 5, home MyActivity, huanjian.kl): the tests of InspectorJobs. */
public class EnvironmentInspectorTest extends InspectorJobs {

    /**
     * A new Role is built on each call; its fields give the order kind, the huanjian servlet with
     * its id, insert and confirmation keys, the payment page and the logout view that the
     * inherited tests work from.
     */
    @Override
    protected Role role() {
        Role r = new Role();
        r.id = "100006";
        r.phone = "13900000005";
        r.name = "赵环检";
        r.ranked = "赵环检";
        r.home = MyActivity.class;
        r.kind = Orders.ENV;
        r.servlet = "huanjian";
        r.idKey = "hjjcId";
        r.insert = "insertHjjc";
        r.confirm = "huanjianQueRenWanCheng";
        r.confirmKey = "huanjianid";
        r.payPage = "zhifubao/huanjianZhifu.jsp";
        r.logout = R.id.setting_tuichu;
        return r;
    }

    @Test
    public void theAddressPinOfARequestOpensTheMap() {
        // The map hands back the address it shows
        String address = address();
        request(address);
        Activity home = Robolectric.buildActivity(MyActivity.class).setup().get();
        click(home.findViewById(R.id.my_xuqiu));
        ListView list = (ListView) open(nextStarted()).findViewById(R.id.xuqiuLv);
        int row = rowWith(list, address);
        // The row is opened through the list's item-click path with a freshly built row view,
        // which starts the request's detail screen.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity item = open(nextStarted());
        click(item.findViewById(R.id.dingwei_mark));
        Intent map = nextStarted();
        assertEquals(HuanJianMap.class.getName(), map.getComponent().getClassName());
        open(map);
        // The map's result is delivered by hand as RESULT_OK with an address extra, and the detail
        // screen must then show that address.
        shadowOf(item).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "杭州市西湖区文三路"));
        assertEquals("杭州市西湖区文三路", text(item, R.id.show_address));
    }
}
