/*
 * Binder stub for the interface descriptor "com.android.vending.licensing.ILicensingService". The
 * static a() turns a raw IBinder into an e, and onTransact unpacks incoming transactions into
 * calls on e's a method, which subclasses implement. Both paths use the same rule: when
 * queryLocalInterface gives an object of the needed type, that object is used directly; otherwise
 * the binder is wrapped in a new g for e, or a new d for b.
 */
package com.b.a.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class f extends Binder implements e {
    /**
     * A null binder yields null, not a wrapper.
     */
    public static e a(IBinder binder) {
        e licensingService = null;
        if (binder != null) {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.android.vending.licensing.ILicensingService");
            // The instanceof test keeps a local object of some other type from being cast, so such
            // objects also get wrapped.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof e)) {
                licensingService = new g(binder);
            } else {
                licensingService = (e) queryLocalInterface;
            }
        }
        return licensingService;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.android.vending.licensing.ILicensingService");
                // Arguments are read in the order they were written, a long, then a string, then
                // the listener binder, after enforceInterface checks the descriptor token.
                long readLong = data.readLong();
                String readString = data.readString();
                b licenseResultListener = null;
                IBinder readStrongBinder = data.readStrongBinder();
                // A null listener binder is passed on as a null listener.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.android.vending.licensing.ILicenseResultListener");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof b)) {
                        licenseResultListener = new d(readStrongBinder);
                    } else {
                        licenseResultListener = (b) queryLocalInterface;
                    }
                }
                a(readLong, readString, licenseResultListener);
                return true;
            case 1598968902:
                // This code is answered by writing the descriptor string into the reply.
                reply.writeString("com.android.vending.licensing.ILicensingService");
                return true;
            default:
                // Unknown codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
