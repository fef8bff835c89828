/*
 * Hosts a React Native screen inside an activity and leaves app-specific parts to subclasses.
 * onCreate calls initIntent and looks up the BundleConfig for getPkgName. It copies the asset
 * bundle when the configured path is null or missing, then starts the React application with
 * settings from RNBridge. startReactApplication reuses a ReactInstanceManager cached by
 * ReactNativePreLoader for the module name, or builds and caches a new one. The lifecycle
 * callbacks forward pause, resume, destroy, results and back presses to it, and a stack of visited
 * URLs backs the RootViewOperate history methods.
 */
package com.velsavik.rn.sdk;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.rn.sdk.config.BundleConfig;
import com.velsavik.rn.sdk.pre.CopyAssetsBundleToFile;
import com.velsavik.rn.sdk.pre.ReactNativePreLoader;
import com.velsavik.rn.sdk.util.BundleUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.io.File;
import java.util.List;
import java.util.Stack;

public abstract class RNContainerActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, RootViewOperate {

    private final String TAG = RNContainerActivity.class.getSimpleName();

    /**
     * Holds visited URLs, newest on top. It is created with the activity and never replaced, so it
     * is not null.
     */
    private Stack<String> urlStack = new Stack<>();

    private BundleConfig bundleConfig;

    private RNGestureHandlerEnabledRootView mReactRootView;
    /**
     * Null until startReactApplication sets it, and again after onDestroy clears it.
     */
    public ReactInstanceManager mReactInstanceManager;

    private void loadRootView(BundleConfig bundleConfig) {
        startReactApplication(bundleConfig.getModuleName(),
                bundleConfig.getBundleFilePath(),
                RNBridge.getInstance().getJSMainModulePath(),
                RNBridge.getInstance().isDebug(),
                RNBridge.getInstance().getReactPackages()
        );
    }

    private void startReactApplication(String moduleName, String bundleFilePath, String jsMainModulePath, boolean useDeveloperSupport, List<ReactPackage> packages) {
        // An empty module name shows a toast and returns before any view or manager is set up.
        if(TextUtils.isEmpty(moduleName)){
            Toast.makeText(this,"ModuleName不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // A manager already cached under this module name is reused instead of building a new one.
        mReactInstanceManager = ReactNativePreLoader.getReactInstanceManager(moduleName);
        if (mReactInstanceManager == null){
            ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                    .setApplication(getApplication())
                    .setUseDeveloperSupport(useDeveloperSupport)
                    .setJSMainModulePath(jsMainModulePath)
                    .addPackages(packages)
                    .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);
            if (bundleFilePath != null) {
                builder.setJSBundleFile(bundleFilePath);
            }
            mReactInstanceManager = builder.build();

            // A newly built manager is cached unless the module is listed among the preloaded
            // bundles.
            if(!ReactNativePreLoader.getPerLoaderBundles().contains(moduleName)){
                ReactNativePreLoader.addReactInstanceManager(moduleName,mReactInstanceManager);
            }


            System.out.println("startReactApplication: 创建的 mReactInstanceManager ");
        }else{
            System.out.println("startReactApplication: 缓存的 mReactInstanceManager ");
        }


        mReactRootView = new RNGestureHandlerEnabledRootView(this);
        mReactRootView.startReactApplication(mReactInstanceManager,moduleName,getPropertiesBundle());

        mReactRootView.removeAllViews();
        setContentView(mReactRootView);


        // The launch intent is passed on first, then onHostResume attaches this activity as the
        // host and back-button handler.
        mReactInstanceManager.onNewIntent(getIntent());
        if(mReactInstanceManager!=null){
              mReactInstanceManager.onHostResume(this, this);
        }

    }


    @Override
    public boolean addVisitedHistory(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Consecutive duplicates are skipped: with stack [a, b], adding b returns false, while
        // adding a pushes to [a, b, a].
        if (urlStack.size() > 0 && url.equals(urlStack.peek())) {
            return false; // 跳转到了同一个页面，则跳过入栈
        }
        urlStack.push(url);
        return true;
    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public boolean clearHistory() {
        if (urlStack != null) {
            urlStack.clear();
            return true;
        }
        return false;
    }

    @Override
    public boolean canGoBack() {
        return !urlStack.isEmpty();
    }

    /**
     * Does not pop the stack. While history is non-empty it calls goBackAction(true) and returns
     * true; otherwise it calls goBackAction(false) and returns false.
     */
    @Override
    public boolean goBack() {

        if (goBackPressed()) {
            goBackAction(true);
            return true;
        }
        goBackAction(false);
        return false;
    }

    protected boolean goBackPressed() {

        if (canGoBack()) {
            return true;
        }
        return false;
    }

    public abstract void goBackAction(boolean isInMainPage);

    /**
     * True when the manufacturer equals the first constant or the brand equals the second,
     * ignoring case.
     */
    boolean isHuaweiOrHonor(){
        boolean isHuawei = false; //华为手机
        String manufacturerName = android.os.Build.MANUFACTURER;
        String brandName= android.os.Build.BRAND;
        if("HUAWEI".equalsIgnoreCase(manufacturerName)||"HONOR".equalsIgnoreCase(brandName)){
            isHuawei = true;
        }
        return isHuawei;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so React Native modules that started activities receive them.
        mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // React Native handles back first and calls invokeDefaultOnBackPressed when the JS side
        // does not consume it.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initIntent();
        bundleConfig = BundleUtil.getBundleConfig(getPkgName());


        if ((bundleConfig.getBundleFilePath() == null) || !new File(bundleConfig.getBundleFilePath()).exists()) {
            CopyAssetsBundleToFile.INSTANCE.copyAssetsBundle(getApplication(),getPkgName());
            System.out.println("startReactApplication: 初始化的没有 bundle 文件重新进行 copy ");
        }

        loadRootView(bundleConfig);

    }

    public abstract void initIntent();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The root view is unmounted before the manager's onHostDestroy, and both fields are
        // cleared.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView.removeAllViews();
            mReactRootView= null;
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
            mReactInstanceManager = null;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The menu key opens the React Native developer menu whenever a manager exists.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager !=null ) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager !=null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called by React Native when JS does not handle back; it goes straight to the platform
        // default and bypasses this class's override.
        super.onBackPressed();
    }

    public abstract void showToast(String message);

    public abstract Bundle getPropertiesBundle();

    public abstract String getPkgName();

    public abstract void showLoading();

    public abstract void hideLoading();

}
