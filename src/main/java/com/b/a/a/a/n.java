/*
 * Final class implementing a_2 that declares no members of its own.
 */
package com.b.a.a.a;

public final class n implements a_2 {
}
