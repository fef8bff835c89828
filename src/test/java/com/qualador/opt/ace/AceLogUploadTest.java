/*
 * Checks that an event reported through Ace ends up as a log in the uploader's SLS producer
 * client, and that getting there makes a fresh request for STS credentials to the test backend.
 * Setup installs and starts the app. Reflection then digs the uploader out of Ace's lazily built
 * runner and clears its token, so the report must fetch credentials again before the client logs
 * anything.
 */
package com.qualador.opt.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.qualador.opt.MyActivityLifecycleCallBacks;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.ace.upload.LogUploader;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An Ace event goes to the SLS producer, built with the STS credentials the backend hands out. */
@RunWith(RobolectricTestRunner.class)
public class AceLogUploadTest {
    @Before
    public void started() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        // the start-up registers the trackers' starter on the app's one Application: on this test's too
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new MyActivityLifecycleCallBacks());
    }

    /**
     * Reads a field declared on owner's own class, not an inherited one, which getDeclaredField
     * does not find. When the field holds a Kotlin Lazy, it returns the lazy's value instead,
     * which builds that value on first access.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        Object value = f.get(owner);
        return value instanceof Lazy ? ((Lazy<?>) value).getValue() : value;
    }

    @Test
    public void anEventIsLoggedWithFreshCredentials() throws Exception {
        TestBackend.get().seed("/sj-api/sls/sts/credentials",
                "{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\",\"securityToken\":\"st\",\"expiration\":\"2099-01-01\"}");
        // Counted before the screen opens, so the later check sees a request made after this
        // point.
        int asked = TestBackend.get().posted("/sj-api/sls/sts/credentials").size();
        // the first screen after the splash starts the trackers, Ace among them
        Robolectric.buildActivity(PjtWebActivity.class, new Intent().putExtra("WEB_URL_KEY", TestBackend.get().url() + "h5/a")).create();
        // The $delegate fields back Kotlin by-lazy properties; unwrapping them through field
        // builds the runner and its uploader if the screen has not already done so.
        LogUploader uploader = (LogUploader) field(field(Ace.INSTANCE, "runner$delegate"), "uploader$delegate");
        Field token = LogUploader.class.getDeclaredField("curToken");
        token.setAccessible(true);
        token.set(uploader, null); // as after the producer answered "unauthorized": the next log asks again

        Ace.INSTANCE.report("app_start");
        // logs returns an empty list while the client is null, so polling before the client exists
        // does not fail.
        TestApp.waitFor(() -> uploader.getClient() != null && logs(uploader).stream()
                .anyMatch(l -> "app_start".equals(l.getContent().get("name"))));
        assertTrue(TestBackend.get().posted("/sj-api/sls/sts/credentials").size() > asked);
        Map<String, String> log = logs(uploader).get(logs(uploader).size() - 1).getContent();
        assertEquals("app_start", log.get("name"));
        assertEquals("test-device", log.get("deviceId"));
        assertEquals("Android", log.get("platform"));
    }

    private static List<Log> logs(LogUploader uploader) {
        LogProducerClient client = uploader.getClient();
        return client == null ? List.of() : client.getLogsForTest();
    }
}
