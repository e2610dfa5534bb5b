// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

import java.util.List;

public class PeerConnectionFactory {
    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
    }

    public static class Builder {
        private Options options;

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        /**
         * No check that PeerConnectionFactory.initialize ran first, which the library's builder
         * makes, throwing IllegalStateException.
         */
        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory(options);
        }
    }

    final Options options;
    private boolean disposed;

    private PeerConnectionFactory(Options options) {
        this.options = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A connection for the configuration, or null (as the engine does) when an ICE server's URL
     * has no STUN or TURN scheme.
     */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration config, PeerConnection.Observer observer) {
        checkNotDisposed();
        for (PeerConnection.IceServer server : config.iceServers) {
            if (server.urls.isEmpty()) return null;
            for (String url : server.urls) {
                if (!url.matches("(stun|stuns|turn|turns):[^\\s]+")) return null;
            }
        }
        return new PeerConnection(config, observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkNotDisposed();
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkNotDisposed();
        // The source is ignored here; in the library the track takes its audio from it.
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkNotDisposed();
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkNotDisposed();
        VideoTrack track = new VideoTrack(id);
        source.tracks.add(track);
        return track;
    }

    public void dispose() {
        disposed = true;
    }

    private void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
    }
}
