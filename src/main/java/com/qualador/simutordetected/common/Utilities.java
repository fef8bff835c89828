/*
 * Two helpers: one reads an Android system property through reflection, and one decides whether a
 * package is installed by asking the PackageManager for its installer.
 */
package com.qualador.simutordetected.common;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class Utilities {

    public static String getProp(Context context, String name) {
        String prop = "";
        try {
            ClassLoader classLoader = context.getClassLoader();
            // SystemProperties is not part of the public SDK, so it is loaded by name, and its
            // static get(String) is looked up and invoked.
            Class<?> cls = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] typeArgs = new Class[1];
            typeArgs[0] = String.class;
            Method method = cls.getMethod("get", typeArgs);
            //参数
            Object[] valueArgs = new Object[1];
            valueArgs[0] = new String(name);
            // The receiver argument is ignored for a static method. IllegalArgumentException
            // passes through unchanged; any other reflective failure is rethrown as a
            // NullPointerException with the original exception as its cause.
            prop = (String) method.invoke(cls, valueArgs);

        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw (NullPointerException) new NullPointerException(e.toString()).initCause(e);
        }
        return prop;
    }


    public static boolean hasPackageNameInstalled(Context context,String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // This call throws IllegalArgumentException for a package that is not installed, so
            // reaching the return means the package is present. The installer name it returns is
            // ignored.
            pm.getInstallerPackageName(packageName);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return true;
    }

}
