/*
 * Reports whether the UI is currently being driven by the monkey test tool.
 */
package com.qualador.simutordetected.monkey;

import android.app.ActivityManager;

public class FindMonkey {

    public static boolean isUserAMonkey() {
        return ActivityManager.isUserAMonkey();
    }

}
