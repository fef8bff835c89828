package com.qualador.opt;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Gives the replies that a finished test's screens still await the time to arrive before the next test sets up.
 * Robolectric empties the main looper early in the next test's set-up; a reply posted later in the set-up, before the
 * new application is in place, would lay out the old screen without one and fail the next test.
 */
public class SettleBetweenTests extends RunListener {
    @Override
    public void testFinished(Description description) throws InterruptedException {
        Thread.sleep(300);
    }
}
