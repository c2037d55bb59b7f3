/*
 * Walks MenuHome in one test. The action-bar title must be app_name carrying exactly one Lyrics
 * span with a non-default typeface, and an alert dialog must be created on opening. After 1.1 s
 * the native ad template must show "Anuncio 1". menu1 must open SearchActivity, menu2 must open
 * MainActivity, and a back press must show the exit toast.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import com.dorlalix.videosvallenatosparawhatsapp.Lyrics.Lyrics;
import com.dorlalix.videosvallenatosparawhatsapp.MainActivity;
import com.dorlalix.videosvallenatosparawhatsapp.R;
import com.dorlalix.videosvallenatosparawhatsapp.Search.SearchActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuHomeTest {

    @Test
    public void theMenuShowsItsTitleAdsAndPromptAndLeadsToBothScreens() {
        MenuHome menu = Robolectric.setupActivity(MenuHome.class);
        // The title is a Spanned because a span is attached to the app name.
        Spanned titulo = (Spanned) menu.getSupportActionBar().getTitle();
        assertEquals(menu.getString(R.string.app_name), titulo.toString());
        Lyrics[] spans = titulo.getSpans(0, titulo.length(), Lyrics.class);
        assertEquals(1, spans.length);
        TextPaint pintura = new TextPaint();
        // Applying the span to a fresh paint exposes the typeface it carries.
        spans[0].updateDrawState(pintura);
        assertNotEquals(Typeface.DEFAULT, pintura.getTypeface());
        assertNotNull(pintura.getTypeface());
        // A non-null latest alert dialog shows that one was created while the menu opened.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // Advances the main looper 1.1 s so the native ad has loaded into my_template.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("Anuncio 1", ((TextView) menu.findViewById(R.id.my_template)).getText().toString());

        menu.findViewById(R.id.menu1).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife takes clicks again once the main looper runs.
        ShadowLooper.idleMainLooper();
        menu.findViewById(R.id.menu2).performClick();
        // Idles after the second click too, so any work the click posted has run before the
        // started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Only the first back press is checked, and it shows the exit prompt.
        menu.onBackPressed();
        assertEquals("Presiona nuevamente para salir.", ShadowToast.getTextOfLatestToast());
    }
}
