// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, Google's repository only):
// no analytics service; it keeps, and logs, each event it is sent (name and parameters), which is how
// the app's mapped events show here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The events logged so far, in order: each event's name and its parameters. */
    public final List<Event> events = new ArrayList<>();

    public static final class Param {
        public static final String VALUE = "value";
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params));
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
