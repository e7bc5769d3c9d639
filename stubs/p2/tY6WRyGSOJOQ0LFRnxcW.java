// Stand-in for AndroidX core's NotificationCompat under its obfuscated name: the real builder and
// styles under the obfuscated member names the app calls.
package p2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public final class tY6WRyGSOJOQ0LFRnxcW {
    private tY6WRyGSOJOQ0LFRnxcW() {
    }

    /** NotificationCompat.Builder */
    public static class qlNx0DiGYsDzmM5nyJ1I extends NotificationCompat.Builder {
        public qlNx0DiGYsDzmM5nyJ1I(Context context, String channelId) {
            super(context, channelId);
        }

        /** setSmallIcon */
        public qlNx0DiGYsDzmM5nyJ1I o(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** setContentTitle */
        public qlNx0DiGYsDzmM5nyJ1I a(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** setContentText */
        public qlNx0DiGYsDzmM5nyJ1I AVMVmQOLFDkRwO472xlc(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** setContentIntent */
        public qlNx0DiGYsDzmM5nyJ1I eTbj4fQiOFerghCKwMTT(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        /** setAutoCancel */
        public qlNx0DiGYsDzmM5nyJ1I y8gHik9grzakt3PHzDLq(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** setStyle */
        public qlNx0DiGYsDzmM5nyJ1I q(NotificationCompat.Style style) {
            setStyle(style);
            return this;
        }

        /** setColor */
        public qlNx0DiGYsDzmM5nyJ1I SF0bjlBVpZQNUUl6OUzm(int argb) {
            setColor(argb);
            return this;
        }

        /** setPriority */
        public qlNx0DiGYsDzmM5nyJ1I d(int priority) {
            setPriority(priority);
            return this;
        }

        /** build */
        public Notification LEeq4qrHU5M8V3lU4Nz5() {
            return build();
        }
    }

    /** NotificationCompat.BigPictureStyle */
    public static class qKw7xn25CG61VD12bShC extends NotificationCompat.BigPictureStyle {
        /** bigPicture */
        public qKw7xn25CG61VD12bShC a(Bitmap picture) {
            bigPicture(picture);
            return this;
        }
    }

    /** NotificationCompat.BigTextStyle */
    public static class upSjVUx8xoBZkN32Z002 extends NotificationCompat.BigTextStyle {
        /** bigText */
        public upSjVUx8xoBZkN32Z002 AVMVmQOLFDkRwO472xlc(CharSequence text) {
            bigText(text);
            return this;
        }
    }
}
