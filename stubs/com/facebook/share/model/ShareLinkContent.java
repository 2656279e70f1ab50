// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook.share.model;

import android.net.Uri;

/** Nothing is ever shared without the SDK, so the content keeps none of its fields. */
public class ShareLinkContent {
    public static class Builder {
        public Builder setContentUrl(Uri contentUrl) { return this; }
        public Builder setContentDescription(String description) { return this; }
        public Builder setContentTitle(String title) { return this; }
        public Builder setQuote(String quote) { return this; }
        public Builder setImageUrl(Uri imageUrl) { return this; }
        public ShareLinkContent build() { return new ShareLinkContent(); }
    }
}
