// Stand-in for the crash-reporting kit loader's entry point (not served here): accepts the
// start-up call and does nothing.
package b.a.a.a;

import android.content.Context;

public class c_2 {
    private c_2() {
    }

    public static c_2 a(Context context, Object... kits) {
        return new c_2();
    }
}
