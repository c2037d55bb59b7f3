package com.dorlalix.videosvallenatosparawhatsapp.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorlalix.videosvallenatosparawhatsapp.R;

/**
 * A {@link RecyclerView.ViewHolder} for displaying unified native ads in a
 * {@link RecyclerView}.
 */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keeps the ad view so the adapter can fill in its assets after binding.
     */
    private UnifiedNativeAdView adView;

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    /**
     * The layout must contain R.id.ad_view and every asset id used here; otherwise the cast or the
     * registration gets null.
     */
    UnifiedNativeAdViewHolder(View view) {
        super(view);
        adView = view.findViewById(R.id.ad_view);

        // The MediaView will display a video asset if one is present in the ad, and the
        // first image asset otherwise.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Registering each asset view lets the ad SDK track clicks and impressions on it; an asset
        // view left unregistered is not part of the ad's interaction.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
