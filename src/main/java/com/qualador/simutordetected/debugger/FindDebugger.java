package com.qualador.simutordetected.debugger;

import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FindDebugger {

    private static final String TRACER_PID = "TracerPid:";

    /**
     * True while a Java debugger is attached or waited for.
     */
    public static boolean isBeingDebugged() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    /**
     * Reads /proc/self/status; a non-zero TracerPid means another process (e.g. gdb, strace) traces this one.
     */
    public static boolean hasTracerPid() throws IOException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/status")), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(TRACER_PID)) {
                    String pid = line.substring(TRACER_PID.length()).trim();
                    return !"0".equals(pid);
                }
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return false;
    }
}
