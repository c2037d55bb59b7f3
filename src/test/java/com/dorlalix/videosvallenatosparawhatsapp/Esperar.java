/*
 * Test helper that polls a condition for up to 20 real seconds. Each round advances Robolectric's
 * paused main looper by 100 ms and sleeps 20 ms, so background threads can post their results. The
 * test fails if the condition is still false at the end.
 */
package com.dorlalix.videosvallenatosparawhatsapp;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Lets the main looper's clock run in small steps, while background threads answer. */
public final class Esperar {
    private Esperar() {
    }

    public static void hasta(BooleanSupplier condicion) throws InterruptedException {
        long limite = System.currentTimeMillis() + 20000;
        while (!condicion.getAsBoolean() && System.currentTimeMillis() < limite) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a condition that turns true at the
        // deadline still passes.
        assertTrue("never reached", condicion.getAsBoolean());
    }
}
