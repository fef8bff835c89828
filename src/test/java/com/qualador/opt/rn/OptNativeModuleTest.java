/*
 * Calls each native method that the app's React Native package registers, the way the bridge does,
 * and checks its reply. Setup builds an RN host activity, wraps each module in the bridge's
 * JavaModuleWrapper and registers the test on EventBus. call() turns test arguments into a JS
 * argument array, finds the listed method by name and parameter count, invokes it and returns what
 * the shadowed CallbackImpl recorded. The big table runs row by row in order, so later rows see
 * state that earlier rows left, and popToRoot comes last because it finishes the page.
 */
package com.qualador.opt.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.react.bridge.*;
import com.qualador.framelibrary.utils.SharedPreUtils;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.OptReactNativePackage;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.net.cookie.TokenSpUtils;
import com.qualador.opt.optpublic.base.ActivityController;
import com.qualador.opt.optpublic.deeplink.DeepLinkContract;
import com.qualador.opt.optpublic.eventbus.PositionHomeListEvent;
import com.qualador.opt.optpublic.eventbus.RNEvent;
import com.qualador.opt.optpublic.utils.DistinctId;
import com.qualador.opt.startup.task.ARouterStartUpTask;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.util.ReflectionHelpers;

/** Every native method the app registers for RN pages answers when the bridge calls it as JS does. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.react.bridge.CallbackImpl", shadows = OptNativeModuleTest.JsCallback.class)
public class OptNativeModuleTest {
    /** The bridge hands a callback's arguments to JS as a native (C++) array; on the JVM they are recorded. */
    @Implements(CallbackImpl.class)
    public static class JsCallback {
        /**
         * Keyed by callback id: call() hands out ids and then waits for its id to show up here;
         * shared by every shadowed callback.
         */
        static final Map<Integer, List<Object>> replies = Collections.synchronizedMap(new HashMap<>());
        /**
         * The real callback, read for its own id field.
         */
        @RealObject CallbackImpl real;
        @Implementation protected void invoke(Object... args) {
            // Stores the arguments under the callback's id instead of handing them to native code;
            // a later reply with the same id replaces the earlier one.
            replies.put(ReflectionHelpers.getField(real, "mCallbackId"), Arrays.asList(args));
        }
    }
    /** An RN page that keeps the result it had when it finished: what the platform hands to the screen that opened it. */
    public static class RnPage extends AppCompatActivity {
        /**
         * Null until finish runs; the popToRoot test reads it afterwards.
         */
        Integer resultAtFinish;
        @Override public void finish() {
            // Read before super.finish, so it is the result code the opener would receive.
            resultAtFinish = shadowOf(this).getResultCode();
            super.finish();
        }
    }
    /**
     * Markers compared by identity in call(): CB stands for a JS callback, PROMISE for a promise's
     * resolve and reject pair.
     */
    private static final Object CB = new Object(), PROMISE = new Object();
    /**
     * Module name to wrapper, filled in setup for each test.
     */
    private final Map<String, JavaModuleWrapper> modules = new HashMap<>();
    /**
     * Texts from the two subscribers; rows remove the ones they expect, and the end of the big
     * test checks what is left.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Drops every call: the wrappers need a JS instance, but replies are read from the callback
     * shadow instead.
     */
    private final JSInstance js = (id, args) -> { };
    private Activity rnPage;
    /**
     * Ids start at 1 so that 0 in call() can mean no callback was passed.
     */
    private int nextId = 1;

    @Before
    public void rnPageOpen() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        // Blocks until the named start-up task has run, so methods that start screens find the app
        // initialised.
        LazyInitManager.INSTANCE.awaitTargetTask(ARouterStartUpTask.class);
        rnPage = Robolectric.buildActivity(RnPage.class).setup().get();
        ReactApplicationContext rn = new ReactApplicationContext(rnPage.getApplication());
        // onHostResume makes rnPage the context's current activity, which methods that start
        // screens or finish the page act on.
        rn.onHostResume(rnPage);
        for (NativeModule m : new OptReactNativePackage().createNativeModules(rn)) {
            // Each module is wrapped as the bridge wraps it, so methods are reached through the
            // descriptors listed for JS, not by direct Java calls.
            modules.put(m.getName(), new JavaModuleWrapper(js, new ModuleHolder(m)));
        }
        // Lets the two @Subscribe methods collect events posted by native methods; the @After
        // unregisters so the default bus keeps no test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopped() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(RNEvent e) { events.add(e.getName() + e.getValue()); }

    @Subscribe
    public void on(PositionHomeListEvent e) { events.add(e.getZone() + e.getTabIndex()); }

    @Test
    public void everyNativeMethodAnswersTheBridge() throws Exception {
        // The union id and access token are stored first so getThridPartyUnionId and
        // getAccessToken have known answers, union-1 and at-1.
        TokenSpUtils.INSTANCE.saveThirdPartyUnionId("union-1");
        TestApp.prefsOf(TokenSpUtils.INSTANCE, "preferences").edit().putString("ACCESS_TOKEN", "at-1").commit();
        TestBackend.get().seed("/sj-api/account/logout", "true");
        // Camera is granted up front, so requestPermission for camera is expected to answer 0.
        shadowOf(rnPage.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        JavaOnlyMap map = JavaOnlyMap.of("k", "v");
        // Both getDeviceID and getDistinctId must answer this value.
        String id = DistinctId.INSTANCE.getDistinctId(rnPage.getApplication(), true);
        // Order matters in the table: clearThridPartyUnionId empties the id that the following
        // getThridPartyUnionId row expects as "", and the second nativeLogout row and popToRoot
        // run last.
        String app = "OptNativeModule", nav = "OptNavigator", nsa = "RNSensorsAnalyticsModule";
        // module, method, JS arguments, then what it answers: a List = the callback's/promise's arguments, a String = the
        // link/screen/action started, a BooleanSupplier = a state checked after the call, null = no observable result
        Object[][] calls = {
            {app, "postPageName", "home", CB, List.of(false)},
            {app, "handlePagePopLayer", "home", "HomePage", 20, null},
            {app, "getApiEnv", CB, List.of(0)},
            {app, "getDeviceID", CB, List.of(id)},
            {app, "getDistinctId", CB, List.of(id)},
            {app, "getVersionCode", CB, List.of(ActivityController.INSTANCE.getVERSION_NAME())},
            {app, "getAppID", CB, List.of("YOUR_APP_ID")},
            {app, "getWtoken", "GET", "https://h/p", "a=1", CB, null}, // the signing SDK is native: null on the JVM
            {app, "getAccessToken", CB, List.of("at-1")},
            {app, "postNativeEvent", "pageShow", map, (BooleanSupplier) () -> events.remove("pageShow{k=v}")},
            {app, "getUserAgent", CB, null},
            {app, "showToast", "hi", (BooleanSupplier) () -> "hi".equals(TestApp.toastText())},
            {app, "popLogin", "rn", "phtapp://login"},
            {app, "nativeLogout", null},
            {app, "toSelectCategory", null},
            {app, "toHomeDesignatedZone", "2", "3", DeepLinkContract.INSTANCE.mainTab(0, null)},
            {app, "toAuctionRoot", "1", null}, // acts only in MainActivity, whose RN bundle assets are not in the build
            {app, "assistantOnePrice", "{\"1101\":{\"categoryId\":3}}", "SearchFilterActivity"},
            {app, "goExpediteList", "1", "TicketSelectActivity"},
            {app, "getChromosome", "https://h/p", CB, null},
            {app, "abTestInfo", "itc1", CB, null},
            {app, "getVideoProof", CB, List.of(false)},
            {app, "getIsNoviceStage", CB, List.of(0)},
            {app, "getThridPartyUnionId", CB, List.of("union-1")},
            {app, "needCheckingPhone", CB, "BindPhoneActivity"},
            {app, "clearThridPartyUnionId", CB, null},
            {app, "getThridPartyUnionId", CB, List.of("")},
            {app, "handleNetworkError", 500, "boom", CB, null},
            {app, "getXVersion", CB, null},
            {app, "getIsPingAnWallet", CB, List.of(true)},
            {app, "getMerchantId", CB, null},
            {app, "getCaseValue", "foo", CB, List.of("")},
            {app, "livenessCheck", CB, null}, // its token answer is observed on ProcessLifecycleOwner, never started here
            {app, "contactConsultant", "{\"robotType\":1,\"isMerchantBindWechat\":false}", null},
            {app, "openMsePaySDK", "{\"payUrl\":\"https://h/pay\"}", null},
            {app, "wechatMiniPay", "{\"path\":\"p\"}", null},
            {app, "aliMiniProgramPay", "{\"path\":\"p\"}", null}, // MainActivity only, as toAuctionRoot
            {app, "getNativePreLoad", "[\"a\"]", CB, List.of("{}")},
            {app, "getCookies", CB, List.of("")},
            {app, "getHttpPortCallBack", CB, null},
            {app, "updateApp", CB, null},
            {app, "getNativeScreen", CB, null},
            {app, "walletGuide", "{\"type\":1,\"read\":1}", CB, (BooleanSupplier) () ->
                SharedPreUtils.getPreference().getInt("OptNativeModule_read", 0) == 1},
            {app, "requestPermission", "{\"permissions\":[\"camera\"]}", CB, List.of(0)},
            {app, "appCrypt", "1", "not-encrypted", CB, List.of("")},
            {app, "appInfo", "[\"versionName\",\"platform\"]", CB,
                List.of("{\"versionName\":\"" + ActivityController.INSTANCE.getVERSION_NAME() + "\",\"platform\":\"android\"}")},
            {app, "appFinishPay", null},
            {nav, "modalNavigate", "phtapp://a", "phtapp://a"},
            {nav, "navigate", "phtapp://b", "phtapp://b"},
            {nav, "openWebView", "https://h/p", "T", "PjtWebActivity"},
            {nav, "pushNewReactNativeComponent", "alita", "page", map, "MainActivity"},
            {nsa, "track", "e", map, null},
            {nsa, "trackViewScreen", "u", map, null},
            {nsa, "profileSet", map, null},
            {nsa, "registerSuperProperties", map, null},
            {nsa, "login", "u1", null},
            {nsa, "getDistinctIdPromise", PROMISE, List.of("u1")},
            {nsa, "logout", null},
            {app, "nativeLogout", 1, DeepLinkContract.INSTANCE.mainTab(0, null)},
            {nav, "popToRoot", (BooleanSupplier) rnPage::isFinishing},
        };
        // In each row the last element is the expectation, and everything between the method name
        // and it becomes the JS arguments.
        for (Object[] c : calls) {
            Object expected = c[c.length - 1];
            // For example {app, "getApiEnv", CB, List.of(0)} passes one callback id and expects
            // the callback's arguments to equal [0].
            Object answer = call((String) c[0], (String) c[1], Arrays.copyOfRange(c, 2, c.length - 1));
            String what = c[1] + " answered " + answer;
            // A null expectation matches none of the three checks, so such rows only need the
            // method to be found and to return without throwing.
            if (expected instanceof List) assertEquals(what, expected, answer);
            // A String is compared with what started() reports for the next started intent.
            if (expected instanceof String) assertEquals(what, expected, started());
            if (expected instanceof BooleanSupplier) assertTrue(what, ((BooleanSupplier) expected).getAsBoolean());
        }
        // Only this one event may remain, because the pageShow entry was removed by its own row's
        // check.
        assertEquals(List.of("sToHomeAnPaiZone3"), events);
    }

    @Test
    public void popToRootHandsOkToTheScreenThatOpenedThePage() throws Exception {
        // Called alone, popToRoot must leave RESULT_OK set by the time the page's finish runs.
        call("OptNavigator", "popToRoot");
        assertEquals(Integer.valueOf(Activity.RESULT_OK), ((RnPage) rnPage).resultAtFinish);
    }

    /** Calls a method as the bridge does: through the wrapper it listed for JS, with the JS arguments. */
    private Object call(String module, String name, Object... args) throws Exception {
        JavaModuleWrapper wrapper = modules.get(module);
        // Descriptors and method wrappers are read side by side by index, so the loop below relies
        // on both lists keeping the same order.
        List<JavaModuleWrapper.MethodDescriptor> descriptors = wrapper.getMethodDescriptors();
        List<JavaMethodWrapper> methods = ReflectionHelpers.getField(wrapper, "mMethods");
        JavaOnlyArray jsArgs = new JavaOnlyArray();
        // Stays 0 when no callback or promise is passed, so the wait below returns at once.
        int reply = 0;
        for (Object a : args) {
            // A callback takes one id, which becomes the reply key; for a promise that first id is
            // resolve's and a second id for reject follows.
            if (a == CB || a == PROMISE) jsArgs.pushInt(reply = nextId++);
            if (a == PROMISE) jsArgs.pushInt(nextId++);
            // Only strings, ints and maps are pushed; a row whose only argument is null sends an
            // empty array.
            if (a instanceof String) jsArgs.pushString((String) a);
            if (a instanceof Integer) jsArgs.pushInt((Integer) a);
            if (a instanceof ReadableMap) jsArgs.pushMap((ReadableMap) a);
        }
        for (int i = 0; i < descriptors.size(); i++) {
            Method method = ReflectionHelpers.getField(methods.get(i), "mMethod");
            // Matching the parameter count as well picks the right overload: nativeLogout is
            // called once with no argument and once with 1, and a PROMISE counts as one Java
            // parameter though it pushes two ids.
            if (name.equals(ReflectionHelpers.getField(descriptors.get(i), "name")) && method.getParameterCount() == args.length) {
                // The wrapper turns the JS array back into Java arguments and builds callbacks
                // from the pushed ids.
                methods.get(i).invoke(js, jsArgs);
                final int r = reply;
                // Waits until the shadow has recorded a reply under this id, unless no reply was
                // expected.
                TestApp.waitFor(() -> r == 0 || JsCallback.replies.containsKey(r));
                // Idling the main looper runs posted work, such as toasts or started screens,
                // before the caller checks them.
                shadowOf(Looper.getMainLooper()).idle();
                return JsCallback.replies.get(r);
            }
        }
        // Reached when no listed method has this name and argument count.
        throw new AssertionError(module + " lists no " + name);
    }

    /** The link, screen or action the RN page (or the app) started next. */
    private String started() throws InterruptedException {
        // A link intent reports its URI; otherwise the component's simple name is used, the regex
        // dropping everything up to the last dot (com.x.BindPhoneActivity gives
        // BindPhoneActivity), and the action when neither is set.
        Intent next = TestApp.nextStarted(rnPage);
        if (next.getData() != null) return next.getDataString();
        return next.getComponent() != null ? next.getComponent().getClassName().replaceAll(".*\\.", "") : next.getAction();
    }
}
