/*
 * Declares the Java entry points of the native "tiger_tally" library. Every method here is
 * implemented in native code, so its behavior and argument rules are set there.
 */
package com.aliyun.TigerTally.t;

import com.aliyun.TigerTally.TTSessionId;

import java.util.Map;

public class B {
    static {
        // Runs once at class initialization, before any native call; if the library is missing,
        // this fails with UnsatisfiedLinkError.
        System.loadLibrary("tiger_tally");
    }

    public static native int genericNt1(Map<String, String> deviceInfo);

    public static native int genericNt2(int type, String value);

    public static native String genericNt3(int rawData, byte[] postData);

    public static native String genericNt4(int type, byte[] postData);

    public static native int genericNt5(String appId, String appSecret);

    public static native void genericNt6(String appId, String appSecret, String pemCert);

    public static native String genericNt7(int rawData);

    public static native String genericNt8();

    public static native int genericNt9();

    public static native String genericNt10(String pemCert);

    public static native int genericNt11();

    public static native TTSessionId genericNt12();
}
