// Stand-in for the ad SDK (ad services are not rebuilt here): a banner that shows a placeholder
// once its load is answered.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        Ads.answer(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.DKGRAY);
                setTextColor(Color.WHITE);
                setText("Anuncio");
            }
        });
    }
}
