/*
 * Timeout task: logs, then passes its owner's b field to two calls on the owner's a field.
 */
package com.b.a.a.a;

import android.util.Log;

final class j implements Runnable {
    final i a;

    j(i owner) {
        a = owner;
    }

    @Override
    public final void run() {
        Log.i("LicenseChecker", "Check timed out.");
        a.a.b(a.b);
        h.access$1800(a.a, a.b);
    }
}
