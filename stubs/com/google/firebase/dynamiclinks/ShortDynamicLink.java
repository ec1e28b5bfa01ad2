// Stand-in for Firebase Dynamic Links' ShortDynamicLink (Google's repository only).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
