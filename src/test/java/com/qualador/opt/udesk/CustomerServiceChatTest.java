/*
 * Seeds the adviser lookup with robotType 2 and routes /udesk/assistant with sceneType 2 through
 * ARouter from a bare host activity. It checks that the route lands on AssistantDispatchActivity,
 * builds that activity from the routed intent, and checks that the activity then starts
 * HollyWebViewActivity carrying the SELLER chat id.
 */
package com.qualador.opt.udesk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer-service entry asks which service desk serves this scene and opens its chat. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theSellerDeskNamedByTheBackendGetsTheChat() throws Exception {
        TestBackend.get().seed("/sj-api/sfe-customer/adviser-info/search/v2", "{\"robotType\":2}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/udesk/assistant").withInt("sceneType", 2).navigation(host);
        // Idling the main looper lets any navigation work posted by ARouter run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dispatch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The route may start the activity from the application or from the host, so both records
        // are checked.
        if (dispatch == null) dispatch = shadowOf(host).getNextStartedActivity();
        assertEquals(AssistantDispatchActivity.class.getName(), dispatch.getComponent().getClassName());

        Activity assistant = Robolectric.buildActivity(AssistantDispatchActivity.class, dispatch).setup().get();
        // The dispatch activity makes the lookup and starts the chat itself, and nextStarted reads
        // that launch.
        Intent chat = TestApp.nextStarted(assistant);
        assertEquals(HollyWebViewActivity.class.getName(), chat.getComponent().getClassName());
        // The chatId extra must match CustomerType.SELLER given the seeded robotType 2.
        assertEquals(com.qualador.opt.optpublic.udesk.CustomerType.SELLER.getChatId(), chat.getStringExtra("chatId"));
    }
}
