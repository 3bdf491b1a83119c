// Stand-in for the Google Mobile Ads SDK's banner view, which is not served here: ad services are
// not rebuilt. The layout inflates it, and it keeps the request it is asked to load; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request; the real AdView fetches and shows an ad with it and reports the
     * result to its listener.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }
}
