// Stand-in for the crash-reporting kit (not served here): an inert object handed to the loader.
package com.crashlytics.android;

public class a_2 {
    public a_2() {
    }
}
