// Stand-in for an ExoPlayer internal that the served library keeps to itself (an RTSP data loadable and its event listener); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package com.google.android.exoplayer2.source.rtsp;

public interface b_2 {
    interface a_2 {
    }
}
