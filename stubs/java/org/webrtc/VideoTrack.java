// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    public VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** Hands a frame to every sink while the track is enabled. */
    void deliver(VideoFrame frame) {
        // A disabled track delivers nothing here, where the library gives its sinks black frames.
        if (!enabled()) return;
        for (VideoSink sink : new ArrayList<>(sinks)) sink.onFrame(frame);
    }
}
