/*
 * Binds one shared list in which each element is either a UnifiedNativeAd or a LosVideos row, and
 * picks the row kind from the element's runtime class. Ad rows are inflated from ad_unified. They
 * are filled with headline, body and call to action, then handed the ad. Video rows get a title
 * and a Glide thumbnail, plus a click that starts Details with the video's link and title. The
 * adapter keeps the caller's list reference, so later changes to that list show only after the
 * adapter is notified.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorlalix.videosvallenatosparawhatsapp.Db.Entity.LosVideos;
import com.dorlalix.videosvallenatosparawhatsapp.R;
import com.dorlalix.videosvallenatosparawhatsapp.Views.Details;

import java.util.List;

/**
 * Lists LosVideos rows and the native ads spread among them; a video row opens Details on tap.
 */
public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIDEO = 0;
    private static final int ANUNCIO = 1;

    private List<Object> lista;
    private Context context;

    public Adapter(List<Object> lista, Context context) {
        this.lista = lista;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Precondition: the list holds only these two types. Anything that is not a
        // UnifiedNativeAd counts as a video and is cast to LosVideos in onBindViewHolder.
        return lista.get(position) instanceof UnifiedNativeAd ? ANUNCIO : VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ANUNCIO) {
            return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        // Video rows use Adaptur.ContentViewHolder; onBindViewHolder fills its titulo and imgfull
        // fields.
        return new Adaptur.ContentViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Testing the holder's class agrees with getItemViewType, because onCreateViewHolder built
        // the holder from that view type.
        if (holder instanceof UnifiedNativeAdViewHolder) {
            UnifiedNativeAd ad = (UnifiedNativeAd) lista.get(position);
            UnifiedNativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adView.getBodyView()).setText(ad.getBody());
            ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
            // Called after the three texts are set, so the view is registered with an ad whose
            // texts are already in place.
            adView.setNativeAd(ad);
            return;
        }

        // Final so the anonymous click listener below can capture it.
        final LosVideos video = (LosVideos) lista.get(position);
        Adaptur.ContentViewHolder fila = (Adaptur.ContentViewHolder) holder;
        fila.titulo.setText(video.getTitulo());
        // The thumbnail URL is primer_link + link + "/hqdefault.jpg"; for example, link
        // "video00001x" gives primer_link + "video00001x/hqdefault.jpg". Placeholder and error are
        // both valleclick, so a thumbnail that fails to load, such as a 404, shows that drawable.
        Glide.with(context)
                .load(context.getString(R.string.primer_link) + video.getLink() + "/hqdefault.jpg")
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.valleclick).error(R.drawable.valleclick))
                .into(fila.imgfull);

        // A new listener is set on every bind, so a recycled row opens the video it shows now
        // rather than the one it showed before.
        fila.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(view.getContext(), Details.class);
                myIntent.putExtra("link", video.getLink());
                myIntent.putExtra("titulo", video.getTitulo());
                view.getContext().startActivity(myIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }
}
