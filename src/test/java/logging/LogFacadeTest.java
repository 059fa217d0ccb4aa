/*
 * Registers a logger under this test class's name with the fixed tag "Test" and two recording
 * trees, logs four messages through LogFacade, and expects each tree to hold the same four lines
 * in call order.
 */
package logging;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Log;

import logging.tree.LogTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogFacadeTest {

    /**
     * Keeps each call as priority, tag and message joined by single spaces and drops the
     * throwable, so a logged exception is compared by its text alone.
     */
    static class RecordingTree implements LogTree {
        final List<String> lines = new ArrayList<>();

        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            // With Log.INFO, which is 4, a call gives "4 Test cache cleaned".
            lines.add(priority + " " + tag + " " + message);
        }
    }

    @Test
    public void messageReachesEachPlantedTreeAtItsLevel() {
        final RecordingTree first = new RecordingTree();
        final RecordingTree second = new RecordingTree();
        LogDispatcher.registerLogger(LogFacadeTest.class.getName(), new BaseLogger() {
            @Override
            protected String getTag() {
                return "Test";
            }

            @Override
            protected synchronized List<? extends LogTree> getTrees() {
                return Arrays.asList(first, second);
            }
        });

        LogFacade.info("cache cleaned");
        // The expected line "3 files found" requires the arguments to be formatted into the
        // pattern.
        LogFacade.debug("%d files found", 3);
        LogFacade.warn("low space");
        // The expected text is the exception's message, "scan failed".
        LogFacade.error(new IllegalStateException("scan failed"));

        List<String> expected = Arrays.asList(
                Log.INFO + " Test cache cleaned",
                Log.DEBUG + " Test 3 files found",
                Log.WARN + " Test low space",
                Log.ERROR + " Test scan failed");
        assertEquals(expected, first.lines);
        assertEquals(expected, second.lines);
    }
}
