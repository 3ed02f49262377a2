/*
 * Integer codes for notification kinds, from duty-status change (0) through violation disabled
 * (5), which ViolationNotification receives in its constructor and switches on.
 */
package com.zenvirio.trucktax.eld.notification;

public class NotificationConfig {
    public static final int NOTIFICATION_DUTY_STATUS_CHANGE = 0;
    public static final int NOTIFICATION_VIOLATION_WARNING = 1;
    public static final int NOTIFICATION_VIOLATION_ALERT = 2;
    public static final int NOTIFICATION_VIOLATION_VIEWED = 3;
    public static final int NOTIFICATION_VIOLATION_CLEARED = 4;
    public static final int NOTIFICATION_VIOLATION_DISABLED = 5;
}
