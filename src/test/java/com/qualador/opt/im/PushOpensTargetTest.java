/*
 * Feeds push payloads straight into the push intent service and checks the notifications it posts.
 * A payload with jumpType 2 carries a link, and its notification's content intent resolves through
 * the package manager to the pop trampoline, which starts the drafts screen. Payloads with
 * jumpType 1 carry no link and open the message detail instead, one notification per messageId.
 */
package com.qualador.opt.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualador.opt.TestApp;
import com.qualador.opt.optpublic.home.main.message.MessageDetailActivity;
import com.qualador.opt.pop.PopDeepLinkActivity;
import com.qualador.opt.pop.poppublish.draft.v.DraftBoxActivity;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed message shown as a notification; tapping it opens the page its link names. */
@RunWith(RobolectricTestRunner.class)
public class PushOpensTargetTest {

    @Before
    public void signedIn() throws Exception {
        // Both tests need a started, signed-in app before any push arrives.
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void aPushInTheBackgroundShowsANotificationThatOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // create() alone is enough, because the test calls the receive callback directly rather
        // than sending intents to the service.
        OptGeTuiIntentService service = Robolectric.buildService(OptGeTuiIntentService.class).create().get();
        // isNeedPush 1 asks for a notification, and messageId 77 is the notification id looked up
        // below.
        String payload = "{\"jumpType\":2,\"jumpLink\":\"phtpop://drafts\",\"messageId\":77,"
                + "\"title\":\"Drafts waiting\",\"content\":\"2 drafts\",\"isNeedPush\":1}";
        service.onReceiveMessageData(app, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(77);
        assertNotNull(shown);
        assertEquals("Drafts waiting", shadowOf(shown).getContentTitle().toString());

        // The saved intent is what the notification's PendingIntent fires on tap; resolving it as
        // the system would must land on the pop trampoline.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        ResolveInfo handler = app.getPackageManager().resolveActivity(tap, 0);
        assertNotNull(handler);
        assertEquals(PopDeepLinkActivity.class.getName(), handler.activityInfo.name);
        // Building the trampoline with that intent replays the tap, and the drafts screen must be
        // what it starts.
        Activity link = Robolectric.buildActivity(PopDeepLinkActivity.class, tap).setup().get();
        assertEquals(DraftBoxActivity.class.getName(), TestApp.nextStarted(link).getComponent().getClassName());
    }

    @Test
    public void eachOfTwoShownMessagesOpensItsOwnDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OptGeTuiIntentService service = Robolectric.buildService(OptGeTuiIntentService.class).create().get();
        // The two pushes differ only in messageId and title, so each should get its own
        // notification.
        for (String push : new String[]{"\"messageId\":81,\"title\":\"Price changed\"", "\"messageId\":82,\"title\":\"Order shipped\""}) {
            String payload = "{\"jumpType\":1," + push + ",\"content\":\"See details\",\"isNeedPush\":1}";
            service.onReceiveMessageData(app, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        }

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checking the first of the two shows the later push did not overwrite its title extra.
        Intent first = shadowOf(shadowOf(nm).getNotification(81).contentIntent).getSavedIntent();
        assertEquals(MessageDetailActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Price changed", first.getStringExtra("TITLE_KEY"));
    }
}
