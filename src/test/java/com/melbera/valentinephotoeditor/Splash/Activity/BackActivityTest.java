/*
 * Tests the exit screen BackActivity. Its grid of other apps, loaded from the local server, opens
 * the store page of a tapped app, and its buttons and back key go home, close the screen or move
 * on to ThankYouActivity. Each case builds a fresh screen with exitScreen, because each action
 * finishes the screen it acts on.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melbera.valentinephotoeditor.R;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    private static BackActivity exitScreen() {
        return Robolectric.buildActivity(BackActivity.class).setup().get();
    }

    @Test
    public void listsTheOtherAppsAndOpensTheirStoreLinks() throws Exception {
        HttpServer server = LoopbackServer.start();
        BackActivity back = exitScreen();
        LoopbackServer.await(() -> back.appsGrid.getAdapter() != null && back.appsGrid.getAdapter().getCount() == 3);
        server.stop(0);
        // The server is stopped before the click, so the store link comes from the list already
        // loaded; position 1 is the second app.
        back.appsGrid.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.example.birthdaycards", shadowOf(back).getNextStartedActivity().getDataString());
    }

    @Test
    public void noGoesHomeExitClosesAndBackTwiceThanksWhoseExitCloses() {
        BackActivity back = exitScreen();
        back.findViewById(R.id.no).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        assertTrue(back.isFinishing());

        BackActivity exit = exitScreen();
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());

        BackActivity twice = exitScreen();
        twice.onBackPressed();
        // Three seconds of looper time pass between the first two presses, so the second press
        // starts nothing; the third press, with no time passing, opens ThankYouActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        twice.onBackPressed();
        assertNull(shadowOf(twice).getNextStartedActivity());
        twice.onBackPressed();
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, shadowOf(twice).getNextStartedActivity()).setup().get();
        thanks.findViewById(R.id.exit).performClick();
        assertTrue(thanks.isFinishing());
    }
}
