/*
 * Seeds the case-by-code endpoint and then asks OptCaseManager for that code's key-value case,
 * after a fresh install and start. It observes the returned LiveData forever so that it becomes
 * active and delivers. It waits for the first value and compares it with a KeyValueCase built from
 * the seeded key name and value.
 */
package com.qualador.opt.optpublic.case_;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote-config ("case") service that the start registers in the service locator answers its callers. */
@RunWith(RobolectricTestRunner.class)
public class OptCaseManagerTest {

    @Before
    public void started() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
    }

    @Test
    public void aCaseCodeIsAnsweredFromTheBackend() throws Exception {
        TestBackend.get().seed("/opt-content/case/by-code", "{\"code\":\"jdx_category_ids_android\","
                + "\"keyName\":\"ids\",\"keyValue\":\"12,34\",\"caseType\":1,\"id\":1,\"isShow\":1}");

        AtomicReference<KeyValueCase> answer = new AtomicReference<>();
        LiveData<KeyValueCase> live = OptCaseManager.INSTANCE.getKeyValueByCode("jdx_category_ids_android");
        // answer::set keeps the latest value; the wait below ends at the first non-null one.
        live.observeForever(answer::set);
        TestApp.waitFor(() -> answer.get() != null);

        // assertEquals relies on KeyValueCase.equals comparing the key name and value.
        assertEquals(new KeyValueCase("ids", "12,34"), answer.get());
    }
}
