// Stand-in for Facebook sharing (com.facebook.share): the link to share.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    private final Uri contentUrl;

    ShareLinkContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * Only the content URL can be set, while the SDK builder takes more fields.
     */
    public static final class Builder {
        private Uri contentUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl);
        }
    }
}
