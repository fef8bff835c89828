/*
 * Hosts a React Native module inside a fragment. onCreateView calls the subclass's initIntent and
 * looks up the bundle config for getPkgName, copying the bundle from assets when the file is
 * missing. Each onResume takes a ReactInstanceManager from ReactNativePreLoader's cache or builds
 * a new one for the module name. It then creates a new gesture-enabled root view, starts the app
 * with getPropertiesBundle, and posts adding that view to the container. onPause posts the view's
 * removal and pauses the host. Subclasses supply initIntent, getPkgName and getPropertiesBundle.
 */
package com.qualador.opt.optpublic.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.qualador.opt.optpublic.R;
import com.velsavik.rn.sdk.RNBridge;
import com.velsavik.rn.sdk.config.BundleConfig;
import com.velsavik.rn.sdk.pre.CopyAssetsBundleToFile;
import com.velsavik.rn.sdk.pre.ReactNativePreLoader;
import com.velsavik.rn.sdk.util.BundleUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.io.File;
import java.util.List;

/**
 * 类描述：ReactNative Fragment 封装
 */
public abstract class RNFragment extends Fragment {


    /**
     * Replaced on every resume; the previous view is unmounted before a new one is made.
     */
    private RNGestureHandlerEnabledRootView mReactRootView;
    /**
     * May be a manager that ReactNativePreLoader already held, so it can be shared with other
     * users of that cache.
     */
    public ReactInstanceManager mReactInstanceManager;


    private FrameLayout fl_contain;
    private View root;
    /**
     * Set in onCreateView and read in onResume, so onResume depends on onCreateView having run
     * first.
     */
    private BundleConfig bundleConfig;


    private void loadRootView(BundleConfig bundleConfig) {
        // The module name and bundle path come from the config; the main module path, debug flag
        // and packages come from the RNBridge singleton.
        startReactApplication(bundleConfig.getModuleName(), bundleConfig.getBundleFilePath(), RNBridge.getInstance().getJSMainModulePath(), RNBridge.getInstance().isDebug(), RNBridge.getInstance().getReactPackages());
    }

    private void startReactApplication(String moduleName, String bundleFilePath, String jsMainModulePath, boolean useDeveloperSupport, List<ReactPackage> reactPackages) {
        // With an empty module name it only shows a toast, leaving the root view and manager as
        // they were.
        if (TextUtils.isEmpty(moduleName)) {
            Toast.makeText(getContext(), "ModuleName不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Assigns the field inside the condition; a non-null cached manager is reused and nothing
        // is built.
        if ((mReactInstanceManager = ReactNativePreLoader.getReactInstanceManager(moduleName)) == null) {

            ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                    .setApplication(getActivity().getApplication())
                    .setUseDeveloperSupport(useDeveloperSupport)
                    .setJSMainModulePath(jsMainModulePath)
                    .addPackages(reactPackages)
                    .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);

            // The JS bundle file is set only when a path is known.
            if (bundleFilePath != null) {
                builder.setJSBundleFile(bundleFilePath);
            }
            mReactInstanceManager = builder.build();

            // Caches the new manager under the module name unless that name is in the preloader's
            // bundle list, so later resumes of the same module reuse it.
            if (!ReactNativePreLoader.getPerLoaderBundles().contains(moduleName)) {
                ReactNativePreLoader.addReactInstanceManager(moduleName, mReactInstanceManager);
            }

            System.out.println("RNFragment: 创建的 mReactInstanceManager ");
        } else {
            System.out.println("RNFragment: 缓存的 mReactInstanceManager ");
        }
        // Detaches the old view from its React app before it is replaced.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        mReactRootView = new RNGestureHandlerEnabledRootView(getContext());

        mReactRootView.startReactApplication(mReactInstanceManager, moduleName, getPropertiesBundle());
        mReactRootView.removeAllViews();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initIntent();
        bundleConfig = BundleUtil.getBundleConfig(getPkgName());

        // A null path or a path with no file triggers a copy of the bundle from assets, keyed by
        // the package name.
        if (bundleConfig.getBundleFilePath() == null || !new File(bundleConfig.getBundleFilePath()).exists()) {
            System.out.println("startReactApplication: RNFragment中复制 ");
            CopyAssetsBundleToFile.INSTANCE.copyAssetsBundle(getActivity().getApplication(), getPkgName());
            System.out.println("RNFragment: 初始化的没有 bundle 文件重新进行 copy ");
        }

        // fl_contain is the container that onResume and onPause add the root view to and remove it
        // from.
        root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_rn, null);
        fl_contain = root.findViewById(R.id.fl_contain);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only tells the manager the host is gone; the manager is not destroyed, so a copy held in
        // the preloader cache stays usable.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(getActivity());
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onPause() {
        super.onPause();

        if (mReactRootView != null) {
            // Captures the current view so the posted removal acts on this view even if the next
            // resume replaces mReactRootView first.
            final RNGestureHandlerEnabledRootView rootView = mReactRootView;
            // Posting defers the removal to the container's message queue instead of running it
            // inside onPause.
            fl_contain.post(new Runnable() {
                @Override
                public void run() {
                    fl_contain.removeView(rootView);
                }
            });
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each resume creates and starts a fresh root view.
        loadRootView(bundleConfig);
        if (mReactRootView != null) {
            final RNGestureHandlerEnabledRootView rootView = mReactRootView;
            // Adding is posted, matching the posted removal in onPause.
            fl_contain.post(new Runnable() {
                @Override
                public void run() {
                    fl_contain.addView(rootView);
                }
            });
        }
        if (mReactInstanceManager != null) {
            // Resumes without a back-button handler.
            mReactInstanceManager.onHostResume(getActivity());
        }
    }

    /**
     * 初始化传给 RN 的属性
     */
    public abstract void initIntent();


    /**
     * 包名
     */
    public abstract String getPkgName();

    /**
     * 附加属性
     */
    public abstract Bundle getPropertiesBundle();


}
