package com.qualador.opt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Size;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.camera.view.PreviewView;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.deeplink.OptAppDeepLinkActivity;
import com.qualador.opt.net.cookie.TokenSpUtils;
import com.qualador.opt.optpublic.base.ActivityController;
import com.qualador.opt.startup.task.ARouterStartUpTask;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import kotlin.Lazy;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/**
 * What the tests share. The app's Kotlin objects keep the first test's preferences and top activity for
 * the whole JVM (the app has one Application), so a test starts from freshInstall().
 */
public final class TestApp {
    private TestApp() {
    }

    /** The preferences that a Kotlin object keeps in a lazy property (they outlive one test). */
    public static SharedPreferences prefsOf(Object owner, String property) throws Exception {
        Field field = owner.getClass().getDeclaredField(property + "$delegate");
        field.setAccessible(true);
        return (SharedPreferences) ((Lazy<?>) field.get(owner)).getValue();
    }

    private static boolean started;

    /**
     * No consent, nobody signed in, the backend stand-in up and set. The first call also runs the
     * start-up tasks, so that the services they register and TokenSpUtils read one application's
     * preferences, as in the app's single process.
     */
    public static void freshInstall() throws Exception {
        TestBackend.get();
        // a device has an id, Robolectric's none (the log uploader reads it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        if (!started) {
            agreeAndStart();
            started = true;
            // once started, the RN service checks each page's bundle with its bundle service, which can't
            // be had: the tests open RN pages from the bundles on the device, the app's other branch
            Context app = RuntimeEnvironment.getApplication();
            SharedPreferences rn = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            waitFor(() -> rn.contains("user_online_support"));
            rn.edit().remove("user_online_support").commit();
        }
        prefsOf(LazyInitManager.INSTANCE, "sp").edit().clear().commit();
        prefsOf(TokenSpUtils.INSTANCE, "preferences").edit().clear().commit();
        // ActivityController tracks activities (an API error waits for the top one) and ARouter starts
        // screens on the first test's Application: point both at this test's
        Field top = ActivityController.class.getDeclaredField("topActivityRef");
        top.setAccessible(true);
        top.set(null, null);
        Field registered = ActivityController.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.set(null, false);
        ActivityController.INSTANCE.init(RuntimeEnvironment.getApplication());
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
    }

    /** Consent given and the start-up tasks run, as after the splash. */
    public static void agreeAndStart() {
        LazyInitManager.INSTANCE.agreePrivacy();
        LazyInitManager.INSTANCE.initAfterPrivacyAgree();
    }

    /** Consent given, the start-up run (ARouter's routes loaded) and a user signed in; the backend stand-in. */
    public static BackendStandIn startedAndSignedIn(String refreshToken) throws Exception {
        freshInstall();
        agreeAndStart();
        LazyInitManager.INSTANCE.awaitTargetTask(ARouterStartUpTask.class);
        signIn(refreshToken);
        return TestBackend.get();
    }

    /** A signed-in user, as the login stores it. */
    public static void signIn(String refreshToken) throws Exception {
        prefsOf(TokenSpUtils.INSTANCE, "preferences").edit().putString("REFRESH_TOKEN", refreshToken).commit();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next screen that activity (or the application) started, waiting up to two seconds. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull(next);
        return next;
    }

    /** The latest toast's text (the Toaster stand-in shows it in a custom view). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** Whether a TextView under view shows text (in part). */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The first shown TextView under view that takes room and reads nothing (fields and check boxes aside), or null. */
    public static TextView blankText(View view) {
        if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof CompoundButton)) {
            return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && ((TextView) view).length() == 0 ? (TextView) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = blankText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The child of list (a row) that shows text (in part), or null. */
    public static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** Whether a TextView under view shows exactly text. */
    public static boolean showsExactly(View view, String text) {
        return showing(view, text) != null;
    }

    /** The TextView under view that shows exactly text, or null. */
    public static TextView showing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view with that id under view (or view itself) that shows exactly text, or null. */
    public static View viewShowing(View view, int id, String text) {
        if (view.getId() == id && showsExactly(view, text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewShowing(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger on the view with that id under root that shows text once the screen settles (lists rebind after a pick). */
    public static void tapViewShowing(View root, int id, String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(viewShowing(root, id, text));
    }

    /** Whether the view has a height and all of it lies in sight on the screen. */
    public static boolean wholeOnScreen(View view) {
        Rect shown = new Rect();
        return view != null && view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** Whether both views show and their shown places don't overlap. */
    public static boolean apart(View a, View b) {
        Rect ra = new Rect(), rb = new Rect();
        return a.getGlobalVisibleRect(ra) && b.getGlobalVisibleRect(rb) && !Rect.intersects(ra, rb);
    }

    /** Whether both views show and a lies wholly above b (a title above its content, say). */
    public static boolean above(View a, View b) {
        Rect ra = new Rect(), rb = new Rect();
        return a.getGlobalVisibleRect(ra) && b.getGlobalVisibleRect(rb) && ra.bottom <= rb.top;
    }

    /** A finger's typing: the field tapped, so that it takes the focus, then the text entered. */
    public static void typeInto(EditText field, String text) throws Exception {
        tap(field);
        assertTrue(field.hasFocus());
        field.setText(text);
    }

    /**
     * A finger's tap: the view scrolled into sight as a finger would, then a down and an up touch event
     * dispatched to its window at the centre of its laid-out place. Fails when the view has no size there, or when another view (not it, inside it, or a parent
     * holding it when it takes no touch itself) takes the touch.
     */
    public static void tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) { // again when the page moved as it settled (a sticky head growing, say)
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue("no size or not shown: " + view + " shown " + view.isShown() + " at " + x + "," + y + " in " + window.getWidth() + "x" + window.getHeight(), view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && x < window.getWidth() && y < window.getHeight());
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        assertTrue("nothing takes the touch at " + view, window.dispatchTouchEvent(down));
        View taker = touchTaker(window);
        boolean inside = false, holding = false;
        for (View v = taker; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) inside |= v == view;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) holding |= v == taker;
        assertTrue(taker + " takes the touch meant for " + view, inside || holding && !view.isClickable());
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that took the last down: the end of the windows' touch-target chain. */
    private static View touchTaker(View window) throws Exception {
        Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        first.setAccessible(true);
        View taker = window;
        for (Object target; taker instanceof ViewGroup && (target = first.get(taker)) != null; ) {
            Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            taker = (View) child.get(target);
        }
        return taker;
    }

    /** The screen that a phtapp:// link opens through the app's deep-link activity. */
    public static Intent openLink(String link) throws InterruptedException {
        return openLink(OptAppDeepLinkActivity.class, link);
    }

    /** The screen that a link opens through the deep-link activity of its scheme. */
    public static Intent openLink(Class<? extends Activity> linkActivity, String link) throws InterruptedException {
        Activity trampoline = Robolectric.buildActivity(linkActivity, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        return nextStarted(trampoline);
    }

    /** A camera2 back camera for CameraX (the host has none): a LEGACY one, so PreviewView draws on a TextureView. */
    public static void hostCamera2() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = shadowOf(back);
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        camera.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[] {ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21 /* the HAL's BLOB, JPEG */}) {
            sizes.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
    }

    /**
     * Frames from the host camera on a CameraX PreviewView (a TextureView, as the camera is LEGACY), 50 ms apart,
     * until its preview streams.
     */
    public static void streamPreview(PreviewView preview) throws InterruptedException {
        SurfaceTexture frames = new SurfaceTexture(0);
        TextureView shown = null;
        for (int i = 0; i < 200 && preview.getPreviewStreamState().getValue() != PreviewView.StreamState.STREAMING; i++) {
            if (preview.getChildAt(0) instanceof TextureView && shown == null) {
                shown = (TextureView) preview.getChildAt(0);
                shown.getSurfaceTextureListener().onSurfaceTextureAvailable(frames, 320, 240);
            } else if (shown != null) {
                shown.getSurfaceTextureListener().onSurfaceTextureUpdated(frames);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The host camera's capture session (in robolectric.properties' shadows): CameraX's repeating request gives one frame's result. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class HostCameraSession extends ShadowCameraCaptureSessionImpl {
        @RealObject private CameraCaptureSession session;

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            executor.execute(() -> callback.onCaptureCompleted(session, request, TotalCaptureResultBuilder.newBuilder().build()));
            return 1;
        }
    }
}
