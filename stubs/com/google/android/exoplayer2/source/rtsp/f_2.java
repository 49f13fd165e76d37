// Stand-in for an ExoPlayer internal that the served library keeps to itself (an RTSP media period, its load info and listener); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package com.google.android.exoplayer2.source.rtsp;

public interface f_2 {
    class d_2 {
    }

    interface c_2 {
    }
}
