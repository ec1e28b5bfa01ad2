// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (Google's repository only): the deep
// link that a resolved dynamic link carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
