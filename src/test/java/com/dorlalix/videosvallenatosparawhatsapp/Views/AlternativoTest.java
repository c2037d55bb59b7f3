package com.dorlalix.videosvallenatosparawhatsapp.Views;

import static org.junit.Assert.assertEquals;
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
        alternativo.pegaloaqui.setText("https://youtu.be/Xy12_ab-9Zq");
        alternativo.findViewById(R.id.busquedav).performClick();
        // ButterKnife takes clicks again once the main looper runs.
        ShadowLooper.idleMainLooper();

        Intent details = shadowOf(alternativo).getNextStartedActivity();
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        assertEquals("Xy12_ab-9Zq", details.getStringExtra("link"));
        assertEquals("VIDEO", details.getStringExtra("titulo"));
    }
}
