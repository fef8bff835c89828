/*
 * Silences debug logging: logDebug accepts a message and discards it.
 */
package com.velsavik.rn.sdk.util;

public class LogManager {
    public static void logDebug(String message){
        // 不输出任何日志
    }



}
