package com.qualador.opt.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.setting.aboutus.AboutUsActivity;
import com.qualador.opt.ui.splash.AboutUsSimpleActivity;
import com.qualador.opt.ui.splash.SplashActivity;
import java.lang.reflect.Field;
import kotlin.Lazy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs A2 and A4: in-app links through the deep-link trampoline, and ARouter paths. */
@RunWith(RobolectricTestRunner.class)
public class OptAppDeepLinkActivityTest {

    @Before
    public void noConsentYet() throws Exception {
        TestBackend.get();
        Field field = LazyInitManager.class.getDeclaredField("sp$delegate");
        field.setAccessible(true);
        ((SharedPreferences) ((Lazy<?>) field.get(LazyInitManager.INSTANCE)).getValue()).edit().clear().commit();
    }

    private static Intent open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity trampoline = Robolectric.buildActivity(OptAppDeepLinkActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(trampoline).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void beforeConsentTheAboutPageOpensAndOtherLinksWaitForTheSplash() {
        assertEquals(AboutUsSimpleActivity.class.getName(), open("phtapp://aboutus").getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), open("phtapp://main/home").getComponent().getClassName());
    }

    @Test
    public void anARouterPathOpensItsScreen() {
        LazyInitManager.INSTANCE.agreePrivacy();
        LazyInitManager.INSTANCE.initAfterPrivacyAgree();
        LazyInitManager.INSTANCE.awaitTargetTask(com.qualador.opt.startup.task.ARouterStartUpTask.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ARouter.getInstance().build("/account/setting/aboutus").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
    }
}
