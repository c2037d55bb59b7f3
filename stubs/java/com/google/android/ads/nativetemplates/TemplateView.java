// Stand-in for the native ad templates (ad services are not rebuilt here): shows the headline of
// the native ad it is given.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText(nativeAd.getHeadline());
    }
}
