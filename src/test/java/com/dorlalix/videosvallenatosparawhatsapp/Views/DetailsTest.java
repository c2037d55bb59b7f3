package com.dorlalix.videosvallenatosparawhatsapp.Views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorlalix.videosvallenatosparawhatsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Test
    public void theVideoPageOpensUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Details.class)
                .putExtra("link", "Xy12_ab-9Zq").putExtra("titulo", "La Gota Fria");
        Details details = Robolectric.buildActivity(Details.class, intent).setup().get();

        assertEquals("La Gota Fria", ((TextView) details.findViewById(R.id.titulo)).getText().toString());
        WebView video = details.findViewById(R.id.video);
        // The shadow records the requested URL; for example, id "Xy12_ab-9Zq" gives
        // ".../embed/Xy12_ab-9Zq".
        assertEquals("http://127.0.0.1:8089/embed/Xy12_ab-9Zq", shadowOf(video).getLastLoadedUrl());
    }
}
