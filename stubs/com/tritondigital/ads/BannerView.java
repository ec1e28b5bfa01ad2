// Stand-in for the Triton Digital mobile SDK's BannerView (vendor SDK, not served by any registry):
// a banner container that never has an ad to show.
package com.tritondigital.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public static final int ERROR_NO_INVENTORY = 1;

    public interface BannerViewListener {
        void onBannerLoaded(BannerView banner);

        void onBannerError(BannerView banner, int errorCode);

        void onBannerCleared(BannerView banner);
    }

    protected BannerViewListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(BannerViewListener listener) {
        this.listener = listener;
    }

    /** There is never a banner to size. */
    public void setBannerSize(int width, int height) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Clears the (always empty) banner and tells the listener. */
    public void release() {
        removeAllViews();
        if (listener != null) listener.onBannerCleared(this);
    }
}
