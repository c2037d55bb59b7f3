/*
 * Builds a URL from R.string.buscador and the URL-encoded keywords, then fetches it synchronously
 * with OkHttp. Each entry of the JSON "items" array becomes a VideoItem from id.videoId,
 * snippet.title and snippet.thumbnails.default.url. Any network, HTTP or parse failure is logged
 * and turned into null.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Search;

import android.content.Context;
import android.util.Log;

import com.dorlalix.videosvallenatosparawhatsapp.R;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the search service (R.string.buscador) for videos. A blocking call: the caller runs it on
 * its own thread.
 */
public class Connector {
    private Context context;

    public Connector(Context context) {
        this.context = context;
    }

    /**
     * Returns the videos found, or null when the request or its answer fails.
     */
    public List<VideoItem> search(String keywords) {
        try {
            // URLEncoder uses form encoding, so spaces become "+": "Diomedes Diaz" becomes
            // "Diomedes+Diaz", as SearchActivityTest expects.
            String url = context.getString(R.string.buscador) + URLEncoder.encode(keywords, "UTF-8");
            // A new client is built for each call, and execute blocks until the response arrives.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute();
            if (!response.isSuccessful()) {
                Log.d("Connector", "HTTP " + response.code());
                // Closing releases the connection, because the body is not read on this path.
                response.close();
                return null;
            }
            // If "items" or any field of any item is missing, a JSONException ends the whole
            // search with null rather than a partial list. An empty array gives an empty list, not
            // null.
            JSONArray items = new JSONObject(response.body().string()).getJSONArray("items");
            List<VideoItem> videos = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject snippet = item.getJSONObject("snippet");
                videos.add(new VideoItem(item.getJSONObject("id").getString("videoId"),
                        snippet.getString("title"),
                        snippet.getJSONObject("thumbnails").getJSONObject("default").getString("url")));
            }
            return videos;
        } catch (IOException | JSONException e) {
            // IOException covers network failures as well as UnsupportedEncodingException from the
            // encoder.
            Log.d("Connector", "Could not search: " + e);
            return null;
        }
    }
}
