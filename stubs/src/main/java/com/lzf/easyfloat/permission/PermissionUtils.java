// Stand-in for EasyFloat (com.lzf.easyfloat): overlay ("draw over other apps") permission check and
// request. requestPermission opens the system settings page and reports the result when the
// requesting activity is resumed again.
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        // Below API 23 this stub reports the permission as granted, while the library checks
        // manufacturer-specific settings on such devices.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /** Same as checkPermission. */
    public static boolean hasPermission(Context context) {
        return checkPermission(context);
    }

    public static void requestPermission(final Activity activity, final OnPermissionResult callback) {
        if (checkPermission(activity)) {
            if (callback != null) callback.permissionResult(true);
            return;
        }
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean left;

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) left = true;
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a != activity || !left) return;
                app.unregisterActivityLifecycleCallbacks(this);
                if (callback != null) callback.permissionResult(checkPermission(a));
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        });
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName())));
            } catch (Exception ignored) {
                if (callback != null) callback.permissionResult(false);
            }
        }
    }
}
