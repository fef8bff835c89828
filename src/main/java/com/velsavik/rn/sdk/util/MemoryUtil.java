/*
 * Reports whether the device is under memory pressure, using total and available RAM from
 * ActivityManager and printing both values along with their difference, the used memory.
 */
package com.velsavik.rn.sdk.util;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {

    public static boolean checkMemory(Context context){
        // 获取总内存大小
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long totalMemory = memoryInfo.totalMem; // 总内存大小
        long availableMemory = memoryInfo.availMem; // 可用内存大小

        // 计算已使用内存大小
        long usedMemory = totalMemory - availableMemory;
        System.out.println("startReactApplication: 内存大小" + "  totalMemory " + totalMemory);
        System.out.println("startReactApplication: 内存大小" + " availableMemory " + availableMemory);
        System.out.println("startReactApplication: 内存大小" + " usedMemory " + usedMemory);
        double threshold = 0.8;
        // 已使用内存不小于总内存的80%时返回 true
        if (usedMemory >= totalMemory * threshold) {
            return  true;
        } else {
            return false;
        }
    }
}
