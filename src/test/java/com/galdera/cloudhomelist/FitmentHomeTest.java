/*
 * Robolectric tests of the company's home activity: switching between its five tabs, and the
 * summary on its 我的 tab. Each test logs the company in, builds the home activity and clicks the
 * tab layouts. It then idles the main looper until the view that the tab shows appears. The label
 * color and radio state of the selected tab are checked after each switch.
 */
package com.galdera.cloudhomelist;

import static com.galdera.cloudhomelist.testing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.testing.Company;
import com.galdera.cloudhomelist.testing.Loopers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The company's home: its five tabs and its summary on 我的. */
public class FitmentHomeTest extends AppTest {

    @Before
    public void companyLoggedIn() {
        Company.loggedIn(app());
    }

    @Test
    public void theCompanySwitchesBetweenItsFiveTabs() {
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        // Tab 1 comes last, so its selection is checked only after the other tabs have taken it
        // away.
        int[] tabs = {R.id.Home_Layout_2, R.id.Home_Layout_3, R.id.Home_Layout_4, R.id.Home_Layout_5, R.id.Home_Layout_1};
        int[] labels = {R.id.Home_TextView_2, R.id.Home_TextView_3, R.id.Home_TextView_4, R.id.Home_TextView_5, R.id.Home_TextView_1};
        int[] radios = {R.id.Home_Ratbt_2, R.id.Home_Ratbt_3, R.id.Home_Ratbt_4, R.id.Home_Ratbt_5, R.id.Home_Ratbt_1};
        // The view expected on screen for each tab, in the same order as tabs.
        int[] shown = {R.id.TaoCanOrderFragment_layout, R.id.Home_Layout_3, R.id.ShensuWeibaoFragment_layout,
                R.id.Y_FitMent_Home_TextView_Name, R.id.OwnerDemanFragment_layout};
        for (int i = 0; i < tabs.length; i++) {
            click(home.findViewById(tabs[i]));
            // Copied to a local so the lambda below can capture it.
            int view = shown[i];
            Loopers.idleMainUntil(() -> home.findViewById(view) != null && home.findViewById(view).isShown(), 10000);
            // The selected tab's label turns #ff6400.
            assertEquals(Color.parseColor("#ff6400"), ((TextView) home.findViewById(labels[i])).getCurrentTextColor());
            assertTrue(((RadioButton) home.findViewById(radios[i])).isChecked());
        }
    }

    @Test
    public void theCompanySeesItsSummaryOnMe() {
        Y_Fitment_Home_Activity home = Robolectric.setupActivity(Y_Fitment_Home_Activity.class);
        click(home.findViewById(R.id.Home_Layout_5));
        // The summary loads after the tab is shown, so the test waits until the company name
        // "云家装饰" appears.
        Loopers.idleMainUntil(() -> home.findViewById(R.id.Y_FitMent_Home_TextView_Name) != null
                && "云家装饰".contentEquals(((TextView) home.findViewById(R.id.Y_FitMent_Home_TextView_Name)).getText()), 10000, 100);
        assertTrue(((TextView) home.findViewById(R.id.Y_FitMent_Home_TextView_Jifen)).getText().toString().startsWith("综合评分:"));
        assertTrue(((TextView) home.findViewById(R.id.Y_FitMent_Home_TextView_Xiaoliang)).getText().toString().endsWith("总销量"));
        // The share image is visible on the summary.
        assertEquals(View.VISIBLE, home.findViewById(R.id.Y_House_Home_Img_Fenxiang).getVisibility());
    }
}
