/*
 * Opens the API-environment dialog fragment on a bare FragmentActivity, picks the second list row
 * and confirms. It then checks that ApiConstant reports UAT and builds a URL containing uat. Setup
 * records the stored OPT_API_URL after startup, and teardown writes mode 0 and that URL back. That
 * way later tests in the same process do not inherit the switch.
 */
package com.qualador.opt.optpublic.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.framelibrary.utils.SharedPreUtils;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.net.core.ApiConstant;
import com.qualador.opt.net.core.ApiMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The test centre's environment dialog writes OPT_API_MODE and ApiConstant.getApiUrl follows it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeApiDialogFragmentTest {
    /**
     * The OPT_API_URL value as it stood after startup, null if none was stored, and written back
     * in teardown.
     */
    private String standIn;

    @Before
    public void started() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        standIn = SharedPreUtils.getPreference().getString("OPT_API_URL", null);
    }

    @After
    public void backToTheStandIn() {
        // commit() writes synchronously, so the restored mode and URL are in place before anything
        // reads the preferences again.
        SharedPreUtils.getPreference().edit().putInt("OPT_API_MODE", 0).putString("OPT_API_URL", standIn).commit();
    }

    @Test
    public void choosingUatSwitchesTheApiEnvironment() throws Exception {
        // shown as TestHelpActivity's "change API" button does (TestHelpActivity itself cannot open here:
        // its frame layout public_activity_common_toolbar lacks the toolbar that onCreate needs)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChangeApiDialogFragment dialog = ChangeApiDialogFragment.Companion.newInstance();
        dialog.show(host.getSupportFragmentManager(), "change_api_df");
        // Idling the main looper runs the pending fragment transaction, so requireView has a view
        // to search.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
        list.scrollToPosition(1);
        // Giving the list an exact size and laying it out makes the RecyclerView bind its rows.
        // Without that, findViewHolderForAdapterPosition would have no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // "Uat"
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ApiMode.UAT, ApiConstant.INSTANCE.getApiModeEnum());
        // Removes the stored URL so the check below reads what getApiUrl gives for the mode, not
        // the URL saved at startup.
        SharedPreUtils.getPreference().edit().remove("OPT_API_URL").commit();
        assertTrue(ApiConstant.INSTANCE.getApiUrl().contains("uat"));
    }
}
