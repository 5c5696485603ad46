// Stand-in for the crash-reporting kit loader's entry point (not served here): accepts the
// start-up call and does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
