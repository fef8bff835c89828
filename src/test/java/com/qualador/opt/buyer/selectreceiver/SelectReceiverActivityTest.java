/*
 * Checks choosing and adding consignees. The first test reaches the chooser through the ARouter
 * path /buyer/select/receiver with id 3 preselected and waits for the two seeded consignees. It
 * then picks the second one and reads the ReceiverInfo handed back as the activity result. The
 * second test builds the add screen directly. Its confirm button stays disabled with only the
 * consent tapped and turns enabled once an ID number is entered; the test then reads the saved
 * body.
 */
package com.qualador.opt.buyer.selectreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The buyer picks a consignee from the backend's list (its title bar's 新增 opens the adding), or adds one by ID card (required; the consent and the confirm button tapped by finger on a phone's screen). */
@RunWith(RobolectricTestRunner.class)
public class SelectReceiverActivityTest {
    private static final String QUERY = "/sj-api/consignee-info/query";
    private static final String SAVE = "/sj-api/consignee-info/save";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theRouteListsTheConsigneesAndConfirmReturnsTheChosenOne() throws Exception {
        // Two consignees, and id 3 matches the preselected id the route passes below.
        backend.seed(QUERY, "[{\"id\":3,\"contactsIdentification\":\"110101199001011234\"},{\"id\":4,\"contactsIdentification\":\"220202\"}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/buyer/select/receiver").withInt("select_receiver_id", 3).navigation(host);
        Intent open = TestApp.nextStarted(host);
        assertEquals(SelectReceiverActivity.class.getName(), open.getComponent().getClassName());

        SelectReceiverActivity screen = Robolectric.buildActivity(SelectReceiverActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits until the adapter holds both seeded entries.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Scrolling and then idling the main looper lets the second row get a view holder;
        // otherwise findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // The row shows the raw ID number after the 身份证 prefix and a space.
        assertEquals("身份证 220202", ((TextView) second.findViewById(R.id.tv_id_card)).getText().toString());
        TestApp.tap(TestApp.showing(screen.findViewById(R.id.public_common_toolbar), "新增")); // the title bar's add
        // The 新增 item in the title bar must start AddReceiverActivity.
        assertEquals(AddReceiverActivity.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
        // Clicking the second row selects it, and the confirm button must then be enabled.
        second.performClick();
        assertTrue(screen.findViewById(R.id.btn_confirm).isEnabled());
        screen.findViewById(R.id.btn_confirm).performClick();

        assertTrue(screen.isFinishing());
        // The result intent's parcelable extra result is the chosen ReceiverInfo, carrying 220202
        // from the second seeded entry.
        Intent result = org.robolectric.Shadows.shadowOf(screen).getResultIntent();
        assertEquals("220202", ((com.qualador.opt.buyer.selectreceiver.model.ReceiverInfo) result.getParcelableExtra("result")).getContactsIdentification());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void addingAConsigneeNeedsTheIdAndTheConfirmationAndPostsTheId() throws Exception {
        backend.seed(SAVE, "true");
        AddReceiverActivity screen = Robolectric.buildActivity(AddReceiverActivity.class).setup().get();
        TestApp.tap(screen.findViewById(R.id.radio_before_confirm));
        // With the consent tapped but no ID number entered, confirm stays disabled.
        assertFalse(screen.findViewById(R.id.btn_confirm_add).isEnabled());

        ((EditText) screen.findViewById(R.id.et_id_card)).setText("330303199202022222");
        // Entering an ID number after the consent enables confirm.
        assertTrue(screen.findViewById(R.id.btn_confirm_add).isEnabled());
        int before = backend.posted(SAVE).size();
        TestApp.tap(screen.findViewById(R.id.btn_confirm_add));
        TestApp.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // The save body carries only the entered ID number.
        assertEquals("{\"contactsIdentification\":\"330303199202022222\"}", backend.posted(SAVE).get(before));
    }
}
