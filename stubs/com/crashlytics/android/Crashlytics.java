// Stand-in for the crash-reporting kit (not served here): an inert object handed to the loader.
package com.crashlytics.android;

public class Crashlytics {
    public Crashlytics() {
    }
}
