package util

import android.content.Context
import com.qualador.simutordetected.AntiSimutorDetectUtil

/**
 * Reports whether the app runs in an emulator: "1" when a QEmu environment is found, else "0".
 */
class SimulatorDetector private constructor() {

    fun detect(context: Context): String {
        return try {
            if (AntiSimutorDetectUtil.isQEmuEnvDetected(context)) "1" else "0"
        } catch (e: Exception) {
            "0"
        }
    }

    companion object {
        val detector = SimulatorDetector()
    }
}
