package com.dorlalix.videosvallenatosparawhatsapp.Lyrics;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that draws and measures the text it covers with the given typeface, such as a font
 * loaded from the assets.
 */
public class Lyrics extends TypefaceSpan {
    private final Typeface typeface;

    public Lyrics(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
