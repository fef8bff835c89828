/*
 * Sets Build's static identity fields to one phone's values before each test. It then checks that
 * SimulatorDetector's shared detector answers "0" for that profile and "1" once only HARDWARE
 * changes to "ranchu".
 */
package util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Build;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Anti-emulator: the detector the device fingerprint reads says "1" on an emulator, "0" on a phone. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorDetectorTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void aRealPhonesBuild() {
        for (String[] field : new String[][] {{"BOARD", "kona"}, {"BRAND", "Xiaomi"}, {"DEVICE", "umi"},
                {"HARDWARE", "qcom"}, {"MODEL", "Mi 10"}, {"PRODUCT", "umi"}}) {
            // ReflectionHelpers writes these public static final fields, which plain assignment
            // could not.
            ReflectionHelpers.setStaticField(Build.class, field[0], field[1]);
        }
    }

    @Test
    public void aPhoneIsNotAnEmulator() {
        assertEquals("0", SimulatorDetector.Companion.getDetector().detect(app));
    }

    @Test
    public void anEmulatorBuildIsDetected() {
        // Every other field keeps the phone value, so this single change is what flips the result.
        ReflectionHelpers.setStaticField(Build.class, "HARDWARE", "ranchu");
        assertEquals("1", SimulatorDetector.Companion.getDetector().detect(app));
    }
}
