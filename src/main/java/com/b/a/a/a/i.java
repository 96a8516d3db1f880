package com.b.a.a.a;

import android.util.Log;

// Listens for a license response and fails the check after ten seconds without one.
final class i extends c {
    /**
     * The checker that owns the handler and the set of pending checks.
     */
    final h a;
    final m b;
    Runnable c;

    public i(h checker, m callback) {
        a = checker;
        b = callback;
        c = new j(this);
        Log.i("LicenseChecker", "Start monitoring timeout.");
        // The timeout runs on the checker's handler. A response that arrives first removes it.
        checker.f_2.postDelayed(c, 10000);
    }

    @Override
    public final void a(int responseCode, String data, String signature) {
        // Moves the binder-thread callback onto the checker's handler, so the response and the
        // timeout never run at the same time.
        a.f_2.post(new k(this, responseCode, data, signature));
    }
}
