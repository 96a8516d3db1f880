/*
 * Single-method interface whose a() returns a boolean.
 */
package com.b.a.a.a;

public interface o {
    boolean a();
}
