/*
 * Checks that Alternativo pulls a video id out of a pasted link, from both the youtu.be short form
 * and the watch?v= form. Details is then opened with that id as "link" and "VIDEO" as "titulo". An
 * empty field opens nothing.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorlalix.videosvallenatosparawhatsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlternativoTest {

    @Test
    public void aPastedShortLinkOpensItsVideo() {
        Alternativo alternativo = Robolectric.setupActivity(Alternativo.class);
        // pegaloaqui is the paste field, reached directly because the test shares the activity's
        // package.
        alternativo.pegaloaqui.setText("https://youtu.be/Xy12_ab-9Zq");
        alternativo.findViewById(R.id.busquedav).performClick();
        // ButterKnife takes clicks again once the main looper runs.
        ShadowLooper.idleMainLooper();

        // Consumes the one intent the click started.
        Intent details = shadowOf(alternativo).getNextStartedActivity();
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        assertEquals("Xy12_ab-9Zq", details.getStringExtra("link"));
        assertEquals("VIDEO", details.getStringExtra("titulo"));
    }

    @Test
    public void aWatchLinkGivesItsIdAndAFieldWithoutALinkOpensNothing() {
        Alternativo alternativo = Robolectric.setupActivity(Alternativo.class);
        // The "&t=5" after the id must not become part of the extracted id.
        alternativo.pegaloaqui.setText("https://www.youtube.com/watch?v=Xy12_ab-9Zq&t=5");
        alternativo.findViewById(R.id.busquedav).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Xy12_ab-9Zq", shadowOf(alternativo).getNextStartedActivity().getStringExtra("link"));

        alternativo.pegaloaqui.setText("");
        alternativo.findViewById(R.id.busquedav).performClick();
        ShadowLooper.idleMainLooper();
        // null means the empty field started no activity.
        assertNull(shadowOf(alternativo).getNextStartedActivity());
    }
}
