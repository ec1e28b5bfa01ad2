// Stand-in for the Triton Digital mobile SDK's SyncBannerView (vendor SDK, not served by any registry):
// a cue point never yields a synced banner, so every load ends in the error callback.
package com.tritondigital.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

public class SyncBannerView extends BannerView {
    public SyncBannerView(Context context) {
        super(context);
    }

    public SyncBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCuePoint(Bundle cuePoint) {
        if (listener != null) listener.onBannerError(this, ERROR_NO_INVENTORY);
    }
}
