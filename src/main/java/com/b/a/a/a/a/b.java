/*
 * Checked exception with no state of its own, built empty or with a message.
 */
package com.b.a.a.a.a;

public final class b extends Exception {
    public b() {
    }

    public b(String message) {
        super(message);
    }
}
