/*
 * Starts the other-apps server and points ApiConfig.baseUrl at it, and gives tests a bounded wait
 * for data fetched on worker threads.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import config.ApiConfig;
import otherapps.OtherAppsServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The other-apps server on a free loopback port, and a wait for worker threads. */
public class LoopbackServer {

    public static HttpServer start() throws IOException {
        // Port 0 lets the system choose a free port, and the URL is built from the port actually
        // bound.
        HttpServer server = OtherAppsServer.start(0);
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, of running queued main-looper tasks; a condition
        // that is still false after that fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
