// Stand-in for ExoPlayer's RTSP module type (exoplayer-rtsp 2.19.1 is not served by Maven Central);
// only the types the rtsp helpers name, public so that they can name them.
package com.google.android.exoplayer2.source.rtsp;

public interface RtpDataChannel {

    interface Factory {
    }
}
