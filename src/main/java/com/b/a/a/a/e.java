/*
 * Binder interface with one call that takes a long, a string and a b listener.
 */
package com.b.a.a.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface e extends IInterface {
    void a(long nonce, String data, b listener) throws RemoteException;
}
