// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import android.os.RemoteException;

/** A mediation ad listener. */
public interface rt {
    void b1(Object error) throws RemoteException;

    void N3(int code, String message) throws RemoteException;

    void N(int code) throws RemoteException;
}
