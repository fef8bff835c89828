package com.qualador.opt.rn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import com.facebook.react.bridge.JSInstance;
import com.facebook.react.bridge.JavaMethodWrapper;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.qualador.opt.OptReactNativePackage;
import com.qualador.opt.TestApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job R2: a native module the app registers for RN pages does its job when the bridge calls it. */
@RunWith(RobolectricTestRunner.class)
public class OptNativeModuleTest {

    @Before
    public void started() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
    }

    @Test
    public void anRnPageAskingForLoginOpensTheLoginLink() throws Exception {
        Activity rnPage = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext rn = new ReactApplicationContext(rnPage.getApplication());
        rn.onHostResume(rnPage);
        NativeModule module = null;
        for (NativeModule m : new OptReactNativePackage().createNativeModules(rn)) {
            if (m.getName().equals("OptNativeModule")) module = m;
        }
        JSInstance js = (callbackId, args) -> { };

        // the bridge lists each registered module's methods for JS, then calls one through its wrapper
        JavaModuleWrapper wrapper = new JavaModuleWrapper(js, new ModuleHolder(module));
        wrapper.getMethodDescriptors();
        new JavaMethodWrapper(wrapper, module.getClass().getMethod("popLogin", String.class), false)
                .invoke(js, JavaOnlyArray.of("rn"));

        Intent next = TestApp.nextStarted(rnPage);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("phtapp://login", next.getDataString());
    }
}
