// Stand-in for the ad SDK (ad services are not rebuilt here): answers every ad load about a second
// later on the main thread, as a network round trip would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class Ads {
    static final long ANSWER_DELAY_MS = 1000;

    private Ads() {
    }

    /** Runs the answer on the main thread; loads may be asked from any thread. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }
}
