/*
 * Serves two roles through the same pair of fields. Built from a binder, it wraps it as a platform
 * Messenger or a MessengerCompat according to the interface descriptor, and any other binder
 * raises a RemoteException. Built from a client and a request bundle, it is a continuation that
 * resends the bundle when the reply asks for it.
 */
package messenger;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.Objects;

public final class MessengerReply implements com.google.android.gms.tasks.Continuation {
    public final Object compat;
    public final Object messenger;

    public MessengerReply(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.messenger = new Messenger(iBinder);
            this.compat = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.compat = new MessengerCompat(iBinder);
            this.messenger = null;
        } else {
            String descriptor = String.valueOf(interfaceDescriptor);
            // A null or empty descriptor logs the bare message without a suffix.
            Log.w("MessengerIpcClient", descriptor.length() != 0
                    ? "Invalid interface descriptor: ".concat(descriptor)
                    : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    public MessengerReply(MessengerClient messengerClient, Bundle bundle) {
        this.messenger = messengerClient;
        this.compat = bundle;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(com.google.android.gms.tasks.Task task) {
        MessengerClient messengerClient = (MessengerClient)this.messenger;
        Bundle bundle = (Bundle)this.compat;
        Objects.requireNonNull(messengerClient);
        // A failed task, or a successful one without that key, is passed on unchanged.
        if (task.isSuccessful()) {
            Bundle bundle2 = (Bundle) task.getResult();
            // A reply carrying "google.messenger" means the request is sent again through the client.
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                // Runnable::run runs the mapper directly on the thread that completes the send.
                return messengerClient.send(bundle).onSuccessTask(Runnable::run, MessengerBundleMapper.instance);
            }
        }
        return task;
    }
}
