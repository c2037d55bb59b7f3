/*
 * Drives the app headlessly under Robolectric. It starts Start, prints it, then advances the main
 * looper in 100 ms steps for up to 100 rounds (10 s of looper time) until Start launches another
 * activity. That activity is built from the captured intent, given 1.1 s and printed. Printing
 * walks the view tree depth first, prints each visible non-empty TextView, and also prints the
 * latest dialog if it is still showing.
 */
package com.dorlalix.videosvallenatosparawhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalix.videosvallenatosparawhatsapp.Views.Start;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the README's run command (run.sh) starts the app here. It opens the launcher screen,
 * lets the clock run until the next screen opens, and prints each screen with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        Activity pantalla = Robolectric.setupActivity(Start.class);
        // Runs tasks posted during setup before the first print.
        ShadowLooper.idleMainLooper();
        imprimir(pantalla);
        Intent siguiente = null;
        // The loop stops as soon as an intent is captured; getNextStartedActivity also removes it
        // from the queue.
        for (int i = 0; i < 100 && (siguiente = shadowOf(pantalla).getNextStartedActivity()) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        if (siguiente == null) {
            System.out.println("(no next screen opened)");
            return;
        }
        // Robolectric only records started activities, so the next screen is built here from the
        // same intent, keeping its extras.
        pantalla = Robolectric.buildActivity(activityClass(siguiente), siguiente).setup().get();
        // Lets 1.1 s of main-looper time pass before printing, so tasks posted with delays up to
        // that long have run.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        imprimir(pantalla);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Uses the intent's explicit component class name. A ClassNotFoundException is
            // rethrown unchecked so the run stops.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void imprimir(Activity pantalla) {
        System.out.println("== " + pantalla.getClass().getSimpleName());
        textos(pantalla.getWindow().getDecorView(), "");
        // The latest dialog of the whole process, which may belong to an earlier screen; isShowing
        // skips dismissed ones.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        if (dialogo != null && dialogo.isShowing()) {
            System.out.println("  dialog:");
            textos(dialogo.getWindow().getDecorView(), "  ");
        }
    }

    private static void textos(View vista, String sangria) {
        // A view that is not VISIBLE hides its whole subtree, including children that are
        // themselves VISIBLE.
        if (vista.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their texts are printed too, labelled with
        // their class name.
        if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
            System.out.println(sangria + "  " + vista.getClass().getSimpleName() + ": " + ((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                textos(((ViewGroup) vista).getChildAt(i), sangria);
            }
        }
    }
}
