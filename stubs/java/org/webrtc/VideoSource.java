// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoSource extends MediaSource {
    final boolean isScreencast;
    final List<VideoTrack> tracks = new ArrayList<>();
    private boolean capturing;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            // Frames go straight to the tracks; the library may first crop, scale or drop them.
            for (VideoTrack track : tracks) track.deliver(frame);
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public boolean isCapturing() {
        return capturing;
    }
}
