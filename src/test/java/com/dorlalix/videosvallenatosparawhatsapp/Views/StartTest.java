/*
 * Checks, under Robolectric with the stubbed ad SDK, where the Start splash leads: online it
 * starts MenuHome only after main-looper time passes, and offline it shows the connect prompt and
 * starts nothing. Each test builds a fresh activity, then advances the main-looper clock by hand
 * so delayed posts run at a known moment.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorlalix.videosvallenatosparawhatsapp.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void onlineTheSplashOpensTheMenuOnceTheAdAnswers() {
        Start start = Robolectric.setupActivity(Start.class);
        assertNotEquals(Typeface.DEFAULT, start.inicio_title.getTypeface());
        // Nothing has started right after setup, so the move to the menu has to wait on a delayed
        // post.
        assertNull(shadowOf(start).getNextStartedActivity());

        // 1100 ms is just past the stub ads' 1000 ms answer delay (Ads.ANSWER_DELAY_MS).
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(MenuHome.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheSplashAsksToConnectAndStays() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are TYPE_MOBILE and TYPE_WIFI, so marking both disconnected leaves no
        // network.
        for (int tipo = 0; tipo <= 1; tipo++) {
            shadowOf(cm).setNetworkInfo(tipo, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, tipo, 0, true, NetworkInfo.State.DISCONNECTED));
        }

        Start start = Robolectric.setupActivity(Start.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(start.getString(R.string.porfis_co), start.internet.getText().toString());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void withoutAMobileRadioTheSplashGoesOnOverWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry is what a device without a mobile radio reports, and a connected
        // Wi-Fi entry alone must still let the splash go on.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Start start = Robolectric.setupActivity(Start.class);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(MenuHome.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
