package com.mitavio.booster;

import android.app.Activity;

import com.lordavio.board.server.ContentServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app the way the launcher does and shows what is on screen: the activity, its visible
 * texts, and a picture of its window in target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    /** The tips board reads its posts from the content server stand-in, serving the sample posts. */
    @BeforeClass
    public static void startContentServer() throws Exception {
        System.setProperty("com.mitavio.booster.board.baseUrl",
                ContentServer.start(new File("src/test/resources/board/posts")));
    }

    @Test
    public void start() throws Exception {
        Activity shown = AppDriver.launch();
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : AppDriver.texts(shown)) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + AppDriver.picture(shown, shown.getClass().getSimpleName()).getAbsolutePath());
    }
}
