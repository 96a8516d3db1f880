/*
 * Callback interface with a no-argument a() and an a(int) overload.
 */
package com.b.a.a.a;

public interface l {
    void a();

    void a(int licensingCheckCode);
}
