/*
 * Binds a list of Modelito items to RecyclerView rows that show a "Video N" title and a thumbnail
 * loaded with Glide from a URL built out of the item's link. Tapping a row opens Details with the
 * link and title as extras. A click counter shared by all rows decides whether that tap waits for
 * an interstitial ad first. Each tap creates a new InterstitialAd and starts loading it into the
 * shared Inter field, and displayInterstitial shows whichever ad that field holds once its
 * listener reports it loaded.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dorlalix.videosvallenatosparawhatsapp.Models.Modelito;
import com.dorlalix.videosvallenatosparawhatsapp.R;
import com.dorlalix.videosvallenatosparawhatsapp.Views.Details;

import java.util.List;

public class Adaptur extends RecyclerView.Adapter<Adaptur.ContentViewHolder> {

    /**
     * Counts taps across the whole adapter, not per row. It is read before being incremented, so
     * the first tap sees 0.
     */
    int contador = 0;
    int contadorActual;
    private Context context;

    InterstitialAd Inter;
    List<Modelito> listica2;

    /**
     * Suffix placed after the video id to form the thumbnail URL; the prefix comes from the
     * primer_link string resource.
     */
    String link_img_2 = "/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLA2vbUyXW7vPkEsPJtgrX-CIorZ6w";

    /**
     * Refers to the same list object as listica2, since the constructor assigns both from one
     * argument; getItemCount and onBindViewHolder read only this one.
     */
    List<Modelito> listica;
    /**
     * Overwritten on every bind and consumed within that same bind call, so it never carries a
     * value from one row to another.
     */
    String img;

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView titulo;
        public ImageView imgfull;

        public ContentViewHolder(LayoutInflater inflater, ViewGroup v) {
            super(inflater.inflate(R.layout.video_item2, v, false));
            titulo = itemView.findViewById(R.id.video_title);
            imgfull = itemView.findViewById(R.id.video_thumbnail);

        }
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * what the adapter shows.
     */
    public Adaptur(List<Modelito> modelitos, Context context) {
        this.listica = modelitos;
        listica2 = modelitos;
        this.context = context;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }


    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        final String enlacefin1 = listica.get(position).getLelink();
        final String elVideo = "Video " + listica.get(position).getVideo();
        String link_primer = context.getResources().getString(R.string.primer_link);

        // For links longer than 11 characters, only the 11 characters at indexes 9 through 19 are
        // used as the id; a 25-character link keeps its 10th through 20th characters. Links of 11
        // characters or fewer are used whole.
        if (enlacefin1.length() > 11) {
            img = link_primer + enlacefin1.substring(9, 20) + link_img_2;
        } else {
            img = link_primer + enlacefin1 + link_img_2;
        }


        holder.titulo.setText(elVideo);

        // Thumbnails are center-cropped and cached on disk in every form. The valleclick drawable
        // is shown while loading and on error.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.valleclick)
                .error(R.drawable.valleclick)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate()
                .dontTransform();


        Glide.with(context)
                .load(img)
                .transition(DrawableTransitionOptions.withCrossFade()).apply(options)
                .into(holder.imgfull);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                // A new interstitial is created and requested on every tap, even when this tap
                // opens Details directly. Because the field is overwritten, displayInterstitial
                // always acts on the latest one.
                Inter = new InterstitialAd(context);
                AdRequest adRequest = new AdRequest.Builder().build();
                Inter.setAdUnitId(context.getApplicationContext().getString(R.string.inter));
                Inter.loadAd(adRequest);

                Toast.makeText(view.getContext(), "ESPERE, CARGANDO...", Toast.LENGTH_LONG).show();
                Log.d("videon", enlacefin1);

                // Tap counts 0, 1, 3, 5 and so on open Details at once; counts 2, 4, 6 and so on
                // wait for the ad listener. Only the waiting branch adds the "most" extra.
                contadorActual = contador;
                if (contadorActual == 0) {
                    Intent myIntent = new Intent(view.getContext(), Details.class);
                    myIntent.putExtra("link", enlacefin1);
                    myIntent.putExtra("titulo", elVideo);
                    view.getContext().startActivity(myIntent);
                } else if ((contadorActual % 2) == 0) {
                    // Every second click shows the interstitial before opening the video
                    Inter.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // The ad is shown only after it reports loaded; Details then opens
                            // from onAdClosed.
                            displayInterstitial();
                        }

                        @Override
                        public void onAdClosed() {
                            Intent myIntent = new Intent(view.getContext(), Details.class);
                            myIntent.putExtra("link", enlacefin1);
                            myIntent.putExtra("titulo", elVideo);
                            myIntent.putExtra("most", "mosty");
                            view.getContext().startActivity(myIntent);

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {

                            // If the ad cannot load, Details still opens with the same extras as
                            // after a closed ad.
                            Intent myIntent = new Intent(view.getContext(), Details.class);
                            myIntent.putExtra("link", enlacefin1);
                            myIntent.putExtra("titulo", elVideo);
                            myIntent.putExtra("most", "mosty");
                            view.getContext().startActivity(myIntent);

                        }
                    });
                } else {
                    Intent myIntent = new Intent(view.getContext(), Details.class);
                    myIntent.putExtra("link", enlacefin1);
                    myIntent.putExtra("titulo", elVideo);
                    view.getContext().startActivity(myIntent);
                }
                // Incremented after the branch is chosen, so each tap's branch depends on the
                // count before that tap.
                contador++;

            }
        });
    }

    public void displayInterstitial() {

        // Guards show() against an ad that has not finished loading.
        if (Inter.isLoaded()) {
            Inter.show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows a toast and yields zero rows instead of failing on size().
        if (listica == null) {
            Toast.makeText(context, "NO HAY PARA FILTRAR", Toast.LENGTH_SHORT).show();
            return 0;
        } else {
            return listica.size();
        }

    }
}
