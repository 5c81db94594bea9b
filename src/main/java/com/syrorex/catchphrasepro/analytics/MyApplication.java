/*
 * Keeps a static reference to the running Application, set in onCreate, so activities can reach
 * trackEvent through getInstance.
 */
package com.syrorex.catchphrasepro.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's Application. trackEvent hands an event to the analytics service.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Sends one track_event with the three strings as its category, action and label parameters.
     */
    public void trackEvent(String category, String action, String label) {
        Bundle event = new Bundle();
        event.putString("category", category);
        event.putString("action", action);
        event.putString("label", label);
        FirebaseAnalytics.getInstance(this).logEvent("track_event", event);
    }

}
