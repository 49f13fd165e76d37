// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import android.os.RemoteException;

/** A mediation rewarded ad. */
public interface mu {
    void t(Object error) throws RemoteException;
}
