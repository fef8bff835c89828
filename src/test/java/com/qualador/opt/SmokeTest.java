package com.qualador.opt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void appName() { assertEquals("OPT", RuntimeEnvironment.getApplication().getString(R.string.app_name)); }
}
