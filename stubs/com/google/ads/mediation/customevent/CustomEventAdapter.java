// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.ads.mediation.customevent;

/** The adapter of custom-event mediation. */
public class CustomEventAdapter {
}
