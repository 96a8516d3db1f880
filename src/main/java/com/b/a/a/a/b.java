/*
 * Binder interface with one call that passes an int code and two strings.
 */
package com.b.a.a.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface b extends IInterface {
    void a(int responseCode, String signedData, String signature) throws RemoteException;
}
