/*
 * Names each analytics event the app reports and ties it to the string that CommonAnalytics passes
 * to Firebase as the event name.
 */
package com.dalberia.pps.core.analytics

/**
 * Each constant must supply its own eventValue, so a new event will not compile without a string.
 */
enum class AnalyticEvent : IAnalyticEventValue {
    LOG_IN {
        override val eventValue = "log_in"
    },
    LOG_OUT {
        override val eventValue = "log_out"
    },
    PHONE_CALL {
        override val eventValue = "phone_call"
    },
    PUSH_NOTIFICATIONS_GRANTED {
        override val eventValue = "push_notifications_granted"
    },
    GPS_GRANTED {
        override val eventValue = "gps_granted"
    },
    ACTIVATED_USER_APP_NOTIFICATIONS {
        override val eventValue = "activated_user_app_notifications"
    },
    DEACTIVATED_USER_APP_NOTIFICATIONS {
        override val eventValue = "deactivated_user_app_notifications"
    },
    ACTIVATED_USER_EMAIL_NOTIFICATIONS {
        override val eventValue = "activated_user_email_notifications"
    },
    DEACTIVATED_USER_EMAIL_NOTIFICATIONS {
        override val eventValue = "deactivated_user_email_notifications"
    }
}
