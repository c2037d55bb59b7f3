// Stand-in for the ad SDK (ad services are not rebuilt here): hands each requested native ad, a
// placeholder, to the listener about a second after the load is asked for.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;
    private volatile int pendientes;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, final int count) {
        pendientes += count;
        Ads.answer(new Runnable() {
            @Override
            public void run() {
                for (int i = 1; i <= count; i++) {
                    // Counted down first, so the last ad is handed with isLoading() false.
                    pendientes--;
                    listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Anuncio " + i));
                }
            }
        });
    }

    public boolean isLoading() {
        return pendientes > 0;
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
