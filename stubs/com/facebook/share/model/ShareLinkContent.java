// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    private Uri contentUrl, imageUrl;
    private String contentDescription, contentTitle, quote;

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentUrl(Uri contentUrl) { content.contentUrl = contentUrl; return this; }
        public Builder setContentDescription(String description) { content.contentDescription = description; return this; }
        public Builder setContentTitle(String title) { content.contentTitle = title; return this; }
        public Builder setQuote(String quote) { content.quote = quote; return this; }
        public Builder setImageUrl(Uri imageUrl) { content.imageUrl = imageUrl; return this; }
        public ShareLinkContent build() { return content; }
    }
}
