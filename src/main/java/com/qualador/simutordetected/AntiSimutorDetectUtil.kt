/*
 * Runs four separate groups of environment checks (debugger, Monkey, emulator, taint tracking),
 * logs their raw results through log, and returns one Boolean per group. Each group ORs its
 * checks, so a single positive check makes the whole group true. In the Monkey, emulator and taint
 * groups, the checks printed in the log lines are called again for the decision, so each of them
 * runs twice per call.
 */
package com.qualador.simutordetected

import android.content.Context
import android.os.Build
import com.qualador.simutordetected.debugger.FindDebugger
import com.qualador.simutordetected.emulator.FindEmulator
import com.qualador.simutordetected.monkey.FindMonkey
import com.qualador.simutordetected.taint.FindTaint

object AntiSimutorDetectUtil {
  fun isDebugged(): Boolean { //检查是否连接调试器
    log("Checking for debuggers...")
    // An exception from hasTracerPid is printed and counted as no tracer, so the result then rests
    // on isBeingDebugged alone.
    var hasTracerPid = false
    try {
      hasTracerPid = FindDebugger.hasTracerPid()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return if (FindDebugger.isBeingDebugged() || hasTracerPid) {
      log("Debugger was detected")
      true
    } else {
      log("No debugger was detected.")
      false
    }
  }

  fun isMonkeyDetected(): Boolean {
    log("Checking for Monkey user...")
    log("isUserAMonkey : " + FindMonkey.isUserAMonkey())
    if (FindMonkey.isUserAMonkey()) {
      log("Monkey user was detected.")
      return true
    } else {
      log("Monkey user was not detected.")
    }
    return false
  }

  fun isQEmuEnvDetected(context: Context): Boolean {
    log("Checking for QEmu env...")
    log("hasKnownDeviceId : " + FindEmulator.hasKnownDeviceId(context.applicationContext))
    log("hasKnownPhoneNumber : " + FindEmulator.hasKnownPhoneNumber(context.applicationContext))
    log("isOperatorNameAndroid : " + FindEmulator.isOperatorNameAndroid(context.applicationContext))
    log("hasKnownImsi : " + FindEmulator.hasKnownImsi(context.applicationContext))
    log("hasEmulatorBuild : " + FindEmulator.hasEmulatorBuild(context.applicationContext))
    log("hasPipes : " + FindEmulator.hasPipes())
    log("hasQEmuDriver : " + FindEmulator.hasQEmuDrivers())
    log("hasQEmuFiles : " + FindEmulator.hasQEmuFiles())
    log("hasGenyFiles : " + FindEmulator.hasGenyFiles())
    log("hasEmulatorAdb :" + FindEmulator.hasEmulatorAdb())
    // The breakpoint check runs only when the device lists armeabi-v7a, matched
    // case-insensitively, and its result is only logged; it is not part of the decision below.
    for (abi in Build.SUPPORTED_ABIS) {
      if (abi.equals("armeabi-v7a", ignoreCase = true)) {
        log("hitsQemuBreakpoint : " + FindEmulator.checkQemuBreakpoint())
      }
    }
    // isOperatorNameAndroid is logged above but left out of this condition, so it never changes
    // the result; the || chain stops at the first true check.
    if (FindEmulator.hasKnownDeviceId(context.applicationContext)
      || FindEmulator.hasKnownImsi(context.applicationContext)
      || FindEmulator.hasEmulatorBuild(context.applicationContext)
      || FindEmulator.hasKnownPhoneNumber(context)
      || FindEmulator.hasPipes()
      || FindEmulator.hasQEmuDrivers()
      || FindEmulator.hasEmulatorAdb()
      || FindEmulator.hasQEmuFiles()
      || FindEmulator.hasGenyFiles()
    ) {
      log("QEmu environment detected.")
      return true
    } else {
      log("QEmu environment not detected.")
    }
    return false
  }

  fun isTaintTrackingDetected(context: Context): Boolean {
    log("Checking for Taint tracking...")
    log("hasAppAnalysisPackage : " + FindTaint.hasAppAnalysisPackage(context.applicationContext))
    log("hasTaintClass : " + FindTaint.hasTaintClass())
    log("hasTaintMemberVariables : " + FindTaint.hasTaintMemberVariables())
    // Any one of the three taint checks is enough, and short-circuit evaluation skips the checks
    // after it.
    if (FindTaint.hasAppAnalysisPackage(context.applicationContext)
      || FindTaint.hasTaintClass()
      || FindTaint.hasTaintMemberVariables()
    ) {
      log("Taint tracking was detected.")
      return true
    } else {
      log("Taint tracking was not detected.")
    }
    return false
  }
}
