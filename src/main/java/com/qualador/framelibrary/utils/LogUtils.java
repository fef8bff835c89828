package com.qualador.framelibrary.utils;

import android.text.TextUtils;
import android.util.Log;

import com.qualador.framelibrary.FrameCore;

/**系统日志打印类*/
public class LogUtils {

    /*****************************Log.d*********************************/
    public static void d(String log) {
        // Single-argument overloads use the fixed tag "tags".
        d(log, "tags");
    }


    public static void d(String log, String tags) {
        // Nothing is logged unless FrameCore.isDebug is set, and null or empty messages are
        // dropped.
        if (isDebug()&&!TextUtils.isEmpty(log)) {
            logInfo(Level.d, log, tags);
        }
    }
    /*****************************Log.i*********************************/

    public static void i(String log) {
        i(log, "tags");
    }


    public static void i(String log, String tags) {
        if (isDebug()&&!TextUtils.isEmpty(log)) {
            logInfo( Level.i, log, tags);
        }
    }
    /*****************************Log.w*********************************/

    public static void w(String log) {
        w(log, "tags");
    }

    public static void w(String log, String tags) {
        if (isDebug()&&!TextUtils.isEmpty(log)) {
            logInfo(Level.w, log, tags);
        }

    }

    /*****************************Log.e*********************************/

    public static void e(String log) {
        e(log, "tags");
    }


    public static void e(String log, String tags) {
        if (isDebug()&&!TextUtils.isEmpty(log)) {
            logInfo(Level.e, log, tags);
        }
    }


    /**
     * getLocalizedMessage can be null, in which case e(String, String) drops it and nothing is
     * printed; a null Throwable logs ERROR_NULL instead.
     */
    public static void e(Throwable e) {
        if (e != null) {
            e(e.getLocalizedMessage(), "tags");
        }else{
            errorNull();
        }
    }
    /*****************************Log.v*********************************/

    public static void v(String log) {
        v(log, "tags");
    }

    public static void v(String log, String tags) {
        if (isDebug()&&!TextUtils.isEmpty(log)) {
            logInfo(Level.v, log, tags);
        }
    }

    public static void errorNull(){
        if(isDebug()){
            Log.e("tags", "ERROR_NULL");
        }
    }

    private static boolean isDebug() {
        return FrameCore.isDebug;
    }

    /**
     * Switches on the Level string constants; any other level string logs nothing.
     */
    private static void logInfo(String level,String log,String tags){
        switch (level){
            case Level.d : Log.d(tags, log);
                break;
            case Level.i : Log.i(tags, log);
                break;
            case Level.w : Log.w(tags, log);
                break;
            case Level.e : Log.e(tags, log);
                break;
            case Level.v : Log.v(tags, log);
                break;
        }
    }
    private interface Level{
         String d = "D";
         String i = "I";
         String w = "W";
         String v = "V";
         String e = "E";
    }
}
