// Stand-in for AndroidX core's NotificationCompat under the p2 package: the real builder and styles,
// with the obfuscated setters the app calls and chained setters returning this builder type.
package p2;

import android.app.PendingIntent;
import android.content.Context;

public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static class Builder extends androidx.core.app.NotificationCompat.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /** setSmallIcon */
        public Builder o(int icon) {
            return setSmallIcon(icon);
        }

        /** setContentTitle */
        public Builder a(CharSequence title) {
            return setContentTitle(title);
        }

        /** setContentText */
        public Builder AVMVmQOLFDkRwO472xlc(CharSequence text) {
            return setContentText(text);
        }

        /** setContentIntent */
        public Builder eTbj4fQiOFerghCKwMTT(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        /** setAutoCancel */
        public Builder y8gHik9grzakt3PHzDLq(boolean autoCancel) {
            return setAutoCancel(autoCancel);
        }

        /** setColor */
        public Builder SF0bjlBVpZQNUUl6OUzm(int argb) {
            super.setColor(argb);
            return this;
        }

        /** setPriority */
        public Builder d(int priority) {
            super.setPriority(priority);
            return this;
        }

        @Override
        public Builder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public Builder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public Builder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public Builder setStyle(androidx.core.app.NotificationCompat.Style style) {
            super.setStyle(style);
            return this;
        }

        @Override
        public Builder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }
    }

    public static class BigTextStyle extends androidx.core.app.NotificationCompat.BigTextStyle {
        /** bigText */
        public BigTextStyle AVMVmQOLFDkRwO472xlc(CharSequence text) {
            bigText(text);
            return this;
        }
    }

    public static class BigPictureStyle extends androidx.core.app.NotificationCompat.BigPictureStyle {
    }
}
