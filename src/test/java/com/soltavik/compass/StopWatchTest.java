/*
 * Checks the stopwatch under Robolectric's paused main looper, where only idleFor moves time and
 * so drives its ticks. Elapsed time is shown as minutes and seconds, counts only while started,
 * and carries on from the stopped value on the next start.
 */
package com.soltavik.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.King.Smart.Compass_2018.R;
import com.soltavik.compass.activities.StopWatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StopWatchTest {

    @Test
    public void startStopResumeAndReset() {
        StopWatchActivity watch = Robolectric.buildActivity(StopWatchActivity.class).setup().get();
        watch.findViewById(R.id.startButton).performClick();
        // 65 seconds give "01:05": one minute and five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        watch.findViewById(R.id.stopButton).performClick();
        assertEquals("01:05", StartFlowTest.text(watch, R.id.stopwatchTime));
        // Ten seconds pass while stopped and must leave the display unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("01:05", StartFlowTest.text(watch, R.id.stopwatchTime));

        watch.findViewById(R.id.startButton).performClick();
        // Starting again continues from 65 s, so two more seconds give "01:07" rather than
        // "00:02".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        watch.findViewById(R.id.stopButton).performClick();
        assertEquals("01:07", StartFlowTest.text(watch, R.id.stopwatchTime));
        watch.findViewById(R.id.resetButton).performClick();
        assertEquals("00:00", StartFlowTest.text(watch, R.id.stopwatchTime));
    }
}
