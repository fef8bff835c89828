package com.qualador.simutordetected.emulator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Checks for traces that the QEmu based Android emulator (and Genymotion) leave on a device.
 */
public class FindEmulator {

    private static final String[] KNOWN_DEVICE_IDS = {"000000000000000", "e21833235b6eef10", "012345678912345"};

    private static final String[] KNOWN_NUMBERS = {
            "15555215554", "15555215556", "15555215558", "15555215560", "15555215562", "15555215564",
            "15555215566", "15555215568", "15555215570", "15555215572", "15555215574", "15555215576",
            "15555215578", "15555215580", "15555215582", "15555215584"};

    private static final String[] KNOWN_IMSI_IDS = {"310260000000000"};

    private static final String[] KNOWN_PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};

    private static final String[] KNOWN_FILES = {
            "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};

    private static final String[] KNOWN_GENY_FILES = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};

    private static final String[] KNOWN_QEMU_DRIVERS = {"goldfish"};

    private static final String[] QEMU_DRIVER_FILES = {"/proc/tty/drivers", "/proc/cpuinfo"};

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static boolean hasKnownDeviceId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            for (String knownDeviceId : KNOWN_DEVICE_IDS) {
                if (knownDeviceId.equalsIgnoreCase(deviceId)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // No permission or no telephony: the id cannot be read.
        }
        return false;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static boolean hasKnownPhoneNumber(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNumber = telephonyManager.getLine1Number();
            for (String number : KNOWN_NUMBERS) {
                if (number.equalsIgnoreCase(phoneNumber)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // No permission or no telephony: the number cannot be read.
        }
        return false;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static boolean hasKnownImsi(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telephonyManager.getSubscriberId();
            for (String knownImsi : KNOWN_IMSI_IDS) {
                if (knownImsi.equalsIgnoreCase(imsi)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // No permission or no telephony: the IMSI cannot be read.
        }
        return false;
    }

    public static boolean isOperatorNameAndroid(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        return "android".equalsIgnoreCase(telephonyManager.getNetworkOperatorName());
    }

    public static boolean hasEmulatorBuild(Context context) {
        String board = Build.BOARD;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        return "unknown".equals(board) || "generic".equals(brand) || "generic".equals(device)
                || "goldfish".equals(hardware) || "ranchu".equals(hardware) || "sdk".equals(model)
                || "google_sdk".equals(model) || "sdk".equals(product) || "google_sdk".equals(product)
                || "sdk_x86".equals(product) || "sdk_gphone_x86".equals(product);
    }

    public static boolean hasPipes() {
        return anyFileExists(KNOWN_PIPES);
    }

    public static boolean hasQEmuFiles() {
        return anyFileExists(KNOWN_FILES);
    }

    public static boolean hasGenyFiles() {
        return anyFileExists(KNOWN_GENY_FILES);
    }

    /**
     * Looks for the goldfish driver in the tty driver list and in cpuinfo.
     */
    public static boolean hasQEmuDrivers() {
        for (String path : QEMU_DRIVER_FILES) {
            File file = new File(path);
            if (file.exists() && file.canRead()) {
                String content = readFile(file);
                for (String driver : KNOWN_QEMU_DRIVERS) {
                    if (content.contains(driver)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The emulator runs adbd over qemu and reports it through its system properties.
     */
    public static boolean hasEmulatorAdb() {
        return "1".equals(getSystemProp("ro.kernel.qemu")) || getSystemProp("ro.kernel.android.qemud").length() > 0;
    }

    /**
     * There is no native breakpoint probe in this app, so this reads the kernel's qemu flag instead.
     */
    public static boolean checkQemuBreakpoint() {
        return "1".equals(getSystemProp("ro.kernel.qemu"));
    }

    private static boolean anyFileExists(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static String readFile(File file) {
        StringBuilder builder = new StringBuilder();
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                builder.append(new String(buffer, 0, len));
            }
        } catch (Exception e) {
            // Unreadable files count as not containing the driver.
        }
        return builder.toString();
    }

    private static String getSystemProp(String name) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Object value = cls.getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }
}
