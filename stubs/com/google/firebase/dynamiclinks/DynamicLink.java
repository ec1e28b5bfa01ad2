// Stand-in for Firebase Dynamic Links' DynamicLink (Google's repository only): a long link is
// <domainUriPrefix>?link=..&apn=..&ibi=..; shortening needs the Firebase service and always fails.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;

        IosParameters(String bundleId) {
            this.bundleId = bundleId;
        }

        public static final class Builder {
            private final String bundleId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public IosParameters build() {
                return new IosParameters(bundleId);
            }
        }
    }

    public static final class Builder {
        private Uri link;
        private Uri longLink;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (longLink != null) return new DynamicLink(longLink);
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon();
            if (link != null) b.appendQueryParameter("link", link.toString());
            if (androidParameters != null) b.appendQueryParameter("apn", androidParameters.packageName);
            if (iosParameters != null) b.appendQueryParameter("ibi", iosParameters.bundleId);
            return new DynamicLink(b.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // This always fails, unlike Firebase Dynamic Links, which asks its service for a short
            // link; the error names the long link built here.
            return Tasks.forException(new IllegalStateException("No Firebase Dynamic Links service to shorten " + buildDynamicLink().getUri()));
        }
    }
}
