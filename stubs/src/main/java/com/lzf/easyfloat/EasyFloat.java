// Stand-in for EasyFloat (com.lzf.easyfloat): system float windows (TYPE_APPLICATION_OVERLAY, needs
// the overlay permission; CURRENT_ACTIVITY uses the activity's own window instead). Build with
// EasyFloat.with(context).setTag(..).setLayout(view, invoke).setShowPattern(..).setSidePattern(..).show();
// then show / hide / dismiss / isShow / getFloatView by tag. The window can be dragged; RESULT_* side
// patterns snap it to the nearest side on release. FOREGROUND / BACKGROUND floats are shown only while
// the app is in that state (tracked through activity callbacks).
package com.lzf.easyfloat;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, FloatWindow> FLOATS = new LinkedHashMap<>();
    private static Application sApp;
    private static int sStarted = -1;

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        watchForeground(context);
        return new Builder(context);
    }

    public static boolean isShow() {
        for (FloatWindow w : FLOATS.values()) if (w.isVisible()) return true;
        return false;
    }

    public static boolean isShow(String tag) {
        FloatWindow w = FLOATS.get(tagOf(tag));
        return w != null && w.isVisible();
    }

    public static View getFloatView(String tag) {
        FloatWindow w = FLOATS.get(tagOf(tag));
        return w == null ? null : w.content;
    }

    public static void show(String tag) {
        FloatWindow w = FLOATS.get(tagOf(tag));
        if (w != null) {
            w.userHidden = false;
            w.applyVisibility();
        }
    }

    public static void hide(String tag) {
        FloatWindow w = FLOATS.get(tagOf(tag));
        if (w != null) {
            w.userHidden = true;
            w.applyVisibility();
        }
    }

    public static void dismiss(String tag) {
        FloatWindow w = FLOATS.remove(tagOf(tag));
        if (w != null) w.remove();
    }

    public static void dismiss() {
        for (FloatWindow w : FLOATS.values()) w.remove();
        FLOATS.clear();
    }

    private static String tagOf(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    // ------------------------------------------------------------------ foreground tracking

    private static void watchForeground(Context context) {
        if (sApp != null) return;
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) return;
        sApp = (Application) app;
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        boolean foreground = info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        sStarted = foreground ? 1 : 0;
        sApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                sStarted = Math.max(0, sStarted) + 1;
                if (sStarted == 1) refreshAll();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStarted = Math.max(0, sStarted - 1);
                if (sStarted == 0) refreshAll();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (String tag : FLOATS.keySet().toArray(new String[0])) {
                    FloatWindow w = FLOATS.get(tag);
                    if (w != null && w.ownerActivity == activity) dismiss(tag);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    static boolean isForeground() {
        return sStarted > 0;
    }

    private static void refreshAll() {
        for (FloatWindow w : FLOATS.values()) w.applyVisibility();
    }

    // ------------------------------------------------------------------ builder

    public static final class Builder {
        private final Context context;
        private String tag = DEFAULT_TAG;
        private View layoutView;
        private int layoutId;
        private OnInvokeView invokeView;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX, offsetY;
        private boolean dragEnable = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tagOf(tag);
            return this;
        }

        public Builder setLayout(View view) {
            return setLayout(view, null);
        }

        public Builder setLayout(View view, OnInvokeView invokeView) {
            this.layoutView = view;
            this.layoutId = 0;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setLayout(int layoutId) {
            return setLayout(layoutId, null);
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.layoutView = null;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity) {
            return setGravity(gravity, 0, 0);
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public void show() {
            if (FLOATS.containsKey(tag)) return;
            FloatWindow w = new FloatWindow(this);
            // A failed addView, for example one without the overlay permission, only leaves the
            // float unshown here, while the library asks for the overlay permission itself before
            // showing a system float.
            if (w.add()) FLOATS.put(tag, w);
        }
    }

    // ------------------------------------------------------------------ window

    private static final class FloatWindow {
        final Builder b;
        final WindowManager wm;
        final Activity ownerActivity;
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        FrameLayout root;
        View content;
        boolean userHidden;

        FloatWindow(Builder builder) {
            b = builder;
            boolean inActivity = builder.showPattern == ShowPattern.CURRENT_ACTIVITY && builder.context instanceof Activity;
            ownerActivity = inActivity ? (Activity) builder.context : null;
            Context c = inActivity ? builder.context : builder.context.getApplicationContext();
            wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        }

        boolean add() {
            Context c = ownerActivity != null ? ownerActivity : b.context;
            content = b.layoutView != null ? b.layoutView
                    : b.layoutId != 0 ? LayoutInflater.from(c).inflate(b.layoutId, null, false) : null;
            if (content == null) return false;
            ViewParent parent = content.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(content);
            root = new DragFrame(c);
            ViewGroup.LayoutParams own = content.getLayoutParams();
            root.addView(content, new FrameLayout.LayoutParams(
                    own != null ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT));

            if (ownerActivity != null) {
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                lp.token = ownerActivity.getWindow().getDecorView().getWindowToken();
            } else if (Build.VERSION.SDK_INT >= 26) {
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                //noinspection deprecation
                lp.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            lp.format = PixelFormat.RGBA_8888;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.TOP | Gravity.START;
            placeInitially();
            try {
                wm.addView(root, lp);
            } catch (Exception e) {
                return false; // no overlay permission / bad token
            }
            if (b.invokeView != null) b.invokeView.invoke(content);
            applyVisibility();
            return true;
        }

        private void placeInitially() {
            DisplayMetrics dm = b.context.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            int w = root.getMeasuredWidth(), h = root.getMeasuredHeight();
            int g = Gravity.getAbsoluteGravity(b.gravity, View.LAYOUT_DIRECTION_LTR);
            int hg = g & Gravity.HORIZONTAL_GRAVITY_MASK, vg = g & Gravity.VERTICAL_GRAVITY_MASK;
            int x = hg == Gravity.RIGHT ? dm.widthPixels - w : hg == Gravity.CENTER_HORIZONTAL ? (dm.widthPixels - w) / 2 : 0;
            int y = vg == Gravity.BOTTOM ? dm.heightPixels - h : vg == Gravity.CENTER_VERTICAL ? (dm.heightPixels - h) / 2 : 0;
            lp.x = x + b.offsetX;
            lp.y = y + b.offsetY;
            // LEFT, RIGHT, TOP and BOTTOM only set the starting position in this stub and put no
            // limit on dragging, while the library keeps such a float fixed to that side.
            switch (b.sidePattern) {
                case LEFT:
                case RESULT_LEFT:
                    lp.x = 0;
                    break;
                case RIGHT:
                case RESULT_RIGHT:
                    lp.x = dm.widthPixels - w;
                    break;
                case TOP:
                case RESULT_TOP:
                    lp.y = 0;
                    break;
                case BOTTOM:
                case RESULT_BOTTOM:
                    lp.y = dm.heightPixels - h;
                    break;
                default:
                    break;
            }
        }

        boolean isVisible() {
            return root != null && root.getVisibility() == View.VISIBLE;
        }

        void applyVisibility() {
            if (root == null) return;
            boolean visible = !userHidden;
            if (b.showPattern == ShowPattern.FOREGROUND) visible &= isForeground();
            if (b.showPattern == ShowPattern.BACKGROUND) visible &= !isForeground();
            root.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        void remove() {
            if (root == null) return;
            try {
                wm.removeView(root);
            } catch (Exception ignored) {
                // already gone
            }
            root.removeAllViews();
            root = null;
        }

        void snap() {
            DisplayMetrics dm = b.context.getResources().getDisplayMetrics();
            int w = root.getWidth(), h = root.getHeight();
            int maxX = dm.widthPixels - w, maxY = dm.heightPixels - h;
            int toX = lp.x, toY = lp.y;
            switch (b.sidePattern) {
                case RESULT_LEFT:
                    toX = 0;
                    break;
                case RESULT_RIGHT:
                    toX = maxX;
                    break;
                case RESULT_TOP:
                    toY = 0;
                    break;
                case RESULT_BOTTOM:
                    toY = maxY;
                    break;
                case RESULT_HORIZONTAL:
                    toX = lp.x + w / 2 < dm.widthPixels / 2 ? 0 : maxX;
                    break;
                case RESULT_VERTICAL:
                    toY = lp.y + h / 2 < dm.heightPixels / 2 ? 0 : maxY;
                    break;
                case RESULT_SIDE: {
                    int dl = lp.x, dr = maxX - lp.x, dt = lp.y, db = maxY - lp.y;
                    int min = Math.min(Math.min(dl, dr), Math.min(dt, db));
                    if (min == dl) toX = 0;
                    else if (min == dr) toX = maxX;
                    else if (min == dt) toY = 0;
                    else toY = maxY;
                    break;
                }
                // The AUTO_* patterns end up here, so in this stub they do not snap the float to a
                // side, unlike the library, which snaps to the nearest side both while dragging
                // and on release.
                default:
                    return;
            }
            final int fromX = lp.x, fromY = lp.y, endX = toX, endY = toY;
            ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
            anim.addUpdateListener(a -> {
                if (root == null) return;
                float f = (float) a.getAnimatedValue();
                lp.x = (int) (fromX + (endX - fromX) * f);
                lp.y = (int) (fromY + (endY - fromY) * f);
                try {
                    wm.updateViewLayout(root, lp);
                } catch (Exception ignored) {
                    // removed meanwhile
                }
            });
            anim.start();
        }

        /** Root of the float: passes taps to the content, takes over the gesture once it becomes a drag. */
        private final class DragFrame extends FrameLayout {
            private final int slop;
            private float downRawX, downRawY;
            private int startX, startY;
            private boolean dragging;

            DragFrame(Context context) {
                super(context);
                slop = ViewConfiguration.get(context).getScaledTouchSlop();
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (!b.dragEnable) return false;
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = ev.getRawX();
                        downRawY = ev.getRawY();
                        startX = lp.x;
                        startY = lp.y;
                        dragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > slop) dragging = true;
                        return dragging;
                    default:
                        return false;
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (!b.dragEnable) return super.onTouchEvent(ev);
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = ev.getRawX();
                        downRawY = ev.getRawY();
                        startX = lp.x;
                        startY = lp.y;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        lp.x = startX + (int) (ev.getRawX() - downRawX);
                        lp.y = startY + (int) (ev.getRawY() - downRawY);
                        try {
                            wm.updateViewLayout(this, lp);
                        } catch (Exception ignored) {
                            // removed meanwhile
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        dragging = false;
                        snap();
                        return true;
                    default:
                        return true;
                }
            }
        }
    }
}
