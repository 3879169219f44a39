// Stand-in for the Samsung device-id service: only what the glue code calls.
package samsung;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reads the OAID from the Samsung device-id service's binder.
 */
public final class IdInterfaceHelper {
    public static SamsungIdInterface asInterface(final IBinder binder) {
        return () -> {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (RemoteException e) {
                // Failure gives null here, where an AIDL proxy throws RemoteException.
                return null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        };
    }
}
