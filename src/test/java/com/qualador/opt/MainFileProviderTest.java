package com.qualador.opt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import com.qualador.opt.TestApp;
import com.qualador.opt.optpublic.update.AppInstallTool;
import com.qualador.opt.trace.TrackSDKInitializer;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainFileProvider shares the app's files (a downloaded update APK) with the system installer; the Sensors SDK's provider answers. */
@RunWith(RobolectricTestRunner.class)
public class MainFileProviderTest {
    private static final String SENSORS = "com.qualador.opt.SensorsDataContentProvider";

    @Test
    public void aDownloadedApkIsHandedToTheInstallerAsAContentUri() throws Exception {
        TestApp.freshInstall();
        Activity update = Robolectric.buildActivity(Activity.class).setup().get();
        File apk = AppInstallTool.INSTANCE.getApkFile(update, "9.9.9");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "PK".getBytes());

        AppInstallTool.INSTANCE.installApk(update, apk);

        Intent install = TestApp.nextStarted(update);
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.qualador.opt.provider", uri.getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor file = update.getContentResolver().query(uri, null, null, null, null)) { // the provider serves it
            assertTrue(file.moveToFirst());
            assertEquals("9.9.9.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(2, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void afterTheStartUpTheSensorsProviderAnswersOnItsAuthority() throws Exception {
        TestApp.freshInstall();
        // the system creates the app's providers as the process starts, Robolectric on their first use
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(SENSORS).close();
        TestApp.agreeAndStart();
        // the SDKs start once a process, on its first screen (the start-up's activity callback); this
        // test's application has a new provider: start them again
        Field hasInit = TrackSDKInitializer.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        TrackSDKInitializer.INSTANCE.init(first);

        try (Cursor events = first.getContentResolver().query(
                Uri.parse("content://" + SENSORS + "/events"), null, null, null, null)) {
            assertNotNull(events);
        }
    }
}
