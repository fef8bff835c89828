// Stand-in for FloatingView (com.imuxuan.floatingview): app-wide floating view manager. customView /
// layoutParams / listener configure it, add() / remove() show or drop it, and attach(activity) /
// detach(activity) move it into the current activity's content frame.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class FloatingView {
    private static volatile FloatingView sInstance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private FloatingMagnetView mEnFloatingView;
    private WeakReference<FrameLayout> mContainer;
    private int mLayoutId;
    private int mIconRes;
    private FloatingMagnetView mCustomView;
    private ViewGroup.LayoutParams mLayoutParams;
    private MagnetViewListener mListener;
    private boolean mAdded;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (sInstance == null) {
            synchronized (FloatingView.class) {
                if (sInstance == null) sInstance = new FloatingView();
            }
        }
        return sInstance;
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    public FloatingView remove() {
        runOnMain(() -> {
            mAdded = false;
            FloatingMagnetView view = mEnFloatingView;
            if (view == null) return;
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
            mEnFloatingView = null;
            if (mListener != null) mListener.onRemove(view);
        });
        return this;
    }

    public FloatingView add() {
        runOnMain(() -> {
            mAdded = true;
            FrameLayout container = getContainer();
            if (container != null) addTo(container);
        });
        return this;
    }

    public FloatingView attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    public FloatingView attach(FrameLayout container) {
        if (container == null) return this;
        runOnMain(() -> {
            mContainer = new WeakReference<>(container);
            if (mAdded) addTo(container);
        });
        return this;
    }

    public FloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    public FloatingView detach(FrameLayout container) {
        if (container == null) return this;
        runOnMain(() -> {
            if (mEnFloatingView != null && mEnFloatingView.getParent() == container) {
                container.removeView(mEnFloatingView);
            }
            if (getContainer() == container) mContainer = null;
        });
        return this;
    }

    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    public FloatingView icon(int resId) {
        mIconRes = resId;
        mLayoutId = 0;
        mCustomView = null;
        return this;
    }

    public FloatingView customView(FloatingMagnetView viewGroup) {
        mCustomView = viewGroup;
        mLayoutId = 0;
        return this;
    }

    public FloatingView customView(int resource) {
        mLayoutId = resource;
        mCustomView = null;
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) mEnFloatingView.setLayoutParams(params);
        return this;
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        mListener = magnetViewListener;
        if (mEnFloatingView != null) mEnFloatingView.setMagnetViewListener(magnetViewListener);
        return this;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private void addTo(FrameLayout container) {
        FloatingMagnetView view = ensureView(container.getContext());
        if (view.getParent() == container) return;
        ViewParent old = view.getParent();
        if (old instanceof ViewGroup) ((ViewGroup) old).removeView(view);
        container.addView(view);
    }

    private FloatingMagnetView ensureView(Context context) {
        if (mEnFloatingView != null) return mEnFloatingView;
        // Built on the application context so the view can move between activities without leaking one.
        Context app = context.getApplicationContext();
        Context themed = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        FloatingMagnetView view;
        if (mCustomView != null) {
            view = mCustomView;
        } else {
            view = new FloatingMagnetView(themed);
            // With neither a layout nor an icon set, this stub leaves the floating view empty,
            // while the library by default inflates its own layout holding a default icon.
            if (mLayoutId != 0) {
                LayoutInflater.from(themed).inflate(mLayoutId, view, true);
            } else if (mIconRes != 0) {
                ImageView icon = new ImageView(themed);
                icon.setImageResource(mIconRes);
                view.addView(icon);
            }
        }
        view.setLayoutParams(mLayoutParams != null ? mLayoutParams : defaultParams());
        view.setMagnetViewListener(mListener);
        mEnFloatingView = view;
        return view;
    }

    private static FrameLayout.LayoutParams defaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }

    private static FrameLayout getActivityRoot(Activity activity) {
        if (activity == null || activity.getWindow() == null) return null;
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }
}
