/*
 * Runs the React Native app "doraemon/Message" from the "index.android.bundle" asset with a
 * ReactInstanceManager that this fragment builds and owns. The manager and root view are made in
 * onCreate, and the root view is returned as the fragment's view. Pause and resume are forwarded
 * to the manager. On destroy the app is unmounted and the manager is destroyed. An unhandled back
 * press does nothing.
 */
package com.qualador.opt.optpublic.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;

public class ReactInformationFragment extends Fragment implements DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactRootView = new ReactRootView(getContext());
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getActivity().getApplication())
                .setBundleAssetName("index.android.bundle")
                .addPackage(new MainReactPackage())
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        // Starts with no initial properties.
        mReactRootView.startReactApplication(mReactInstanceManager, "doraemon" + "/" + "Message", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mReactRootView;
    }

    /**
     * Left empty, so a back press that JS does not handle has no effect.
     */
    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        mReactInstanceManager.onHostPause(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this fragment as the back-button handler, so React Native calls
        // invokeDefaultOnBackPressed for back presses JS does not handle.
        mReactInstanceManager.onHostResume(getActivity(), this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The app is unmounted before the host-destroy call and before the manager is destroyed.
        mReactRootView.unmountReactApplication();
        mReactInstanceManager.onHostDestroy(getActivity());
        mReactInstanceManager.destroy();
    }
}
