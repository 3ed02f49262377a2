/*
 * Stand-in for Firebase Cloud Messaging's message (see FirebaseMessaging): its sender, data and
 * optional notification, built by a caller with the Builder.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final String from;
        private final Map<String, String> data = new HashMap<>();
        private Notification notification;

        /**
         * The argument becomes the sender here, whereas FCM's Builder takes the destination and
         * leaves getFrom to received messages.
         */
        public Builder(String from) {
            this.from = from;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setNotification(Notification notification) {
            this.notification = notification;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, data, notification);
        }
    }
}
