// Stand-in for AndroidX core's NotificationCompat under the compat package: real NotificationCompat
// builder and style, the builder's chained setters returning this type.
package compat;

import android.content.Context;

public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static class NotificationBuilder extends androidx.core.app.NotificationCompat.Builder {
        public NotificationBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        @Override
        public NotificationBuilder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public NotificationBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public NotificationBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public NotificationBuilder setStyle(androidx.core.app.NotificationCompat.Style style) {
            super.setStyle(style);
            return this;
        }

        @Override
        public NotificationBuilder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }
    }

    public static class BigTextStyle extends androidx.core.app.NotificationCompat.BigTextStyle {
    }
}
