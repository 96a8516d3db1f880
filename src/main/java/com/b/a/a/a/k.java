/*
 * Runs one received response on the owner's handler. It acts only if the owner's b is still in the
 * a.i collection. In that case it removes the pending timeout runnable posted by i and forwards
 * the code, data and signature to b together with a.c.
 */
package com.b.a.a.a;

import android.util.Log;

final class k implements Runnable {
    final i a;
    private final int b;
    private final String c;
    private final String d;

    k(i owner, int responseCode, String signedData, String signature) {
        a = owner;
        b = responseCode;
        c = signedData;
        d = signature;
    }

    @Override
    public final void run() {
        Log.i("LicenseChecker", "Received response.");
        if (a.a.i.contains(a.b)) {
            Log.i("LicenseChecker", "Clearing timeout.");
            a.a.f_2.removeCallbacks(a.c);
            a.b.a(a.a.c, b, c, d);
            h.access$1800(a.a, a.b);
        }
    }
}
