package com.qualador.simutordetected.taint;

import android.content.Context;

import com.qualador.simutordetected.common.Utilities;

/**
 * Checks for TaintDroid style taint tracking.
 */
public class FindTaint {

    private static final String TAINT_CLASS = "dalvik.system.Taint";

    private static final String[] ANALYSIS_PACKAGES = {"org.appanalysis"};

    public static boolean hasAppAnalysisPackage(Context context) {
        for (String packageName : ANALYSIS_PACKAGES) {
            if (Utilities.hasPackageNameInstalled(context, packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasTaintClass() {
        try {
            Class.forName(TAINT_CLASS);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * A taint tracking runtime adds a name field to FileDescriptor.
     */
    public static boolean hasTaintMemberVariables() {
        try {
            java.io.FileDescriptor.class.getDeclaredField("name");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
