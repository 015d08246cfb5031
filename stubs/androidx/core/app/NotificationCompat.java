package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for androidx.core's NotificationCompat (the served AAR lacks these names): its Builder
 * builds an android.app.Notification: u(icon), k(title), j(text), s(priority), i(intent),
 * f(autoCancel), b() builds; PRIORITY_DEFAULT and PRIORITY_MAX are the framework's priorities.
 */
public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = Notification.PRIORITY_DEFAULT;
    public static final int PRIORITY_MAX = Notification.PRIORITY_MAX;

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder u(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder k(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder j(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder s(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder i(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder f(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification b() {
            return builder.build();
        }
    }
}
