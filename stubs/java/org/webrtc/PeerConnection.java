// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps its tracks, descriptions and candidates. Offers and answers are SDP text made from the
 * tracks (one m-line each, "a=msid:stream track"); setting the local description gathers one host
 * candidate per m-line; setting a remote one adds a remote track per m-line that carries an msid.
 * Once both descriptions are set and a remote candidate has arrived, the connection is CONNECTED.
 * Observers are called on the calling thread.
 */
public class PeerConnection {
    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                this.urls = new ArrayList<>(urls);
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    /**
     * None of these fields changes what this stub does; in WebRTC the ICE servers and gathering
     * policy decide which candidates are gathered, and PLAN_B gives a different SDP layout.
     */
    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /**
     * WebRTC's Observer declares more callbacks, such as onSignalingChange, onIceGatheringChange,
     * onDataChannel and onRenegotiationNeeded; only these are declared here.
     */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    private static int nextPort = 50000;

    public final RTCConfiguration config;
    private final Observer observer;
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<RtpReceiver> receivers = new ArrayList<>();
    private final List<IceCandidate> localCandidates = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private PeerConnectionState state = PeerConnectionState.NEW;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        checkOpen();
        for (RtpSender sender : senders) {
            if (sender.track() == track) throw new IllegalStateException("Track already added: " + track.id());
        }
        RtpSender sender = new RtpSender(track, new ArrayList<>(streamIds));
        senders.add(sender);
        return sender;
    }

    public List<RtpSender> getSenders() {
        return Collections.unmodifiableList(senders);
    }

    public List<RtpReceiver> getReceivers() {
        return Collections.unmodifiableList(receivers);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (state == PeerConnectionState.CLOSED) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        // There is one m-line per kind, so a second track of the same kind gets none, whereas
        // WebRTC under Unified Plan gives each added track its own m-line.
        List<String> kinds = new ArrayList<>();
        for (RtpSender sender : senders) {
            if (!kinds.contains(sender.track().kind())) kinds.add(sender.track().kind());
        }
        for (String kind : Arrays.asList(MediaStreamTrack.AUDIO_TRACK_KIND, MediaStreamTrack.VIDEO_TRACK_KIND)) {
            String key = kind.equals(MediaStreamTrack.AUDIO_TRACK_KIND) ? "OfferToReceiveAudio" : "OfferToReceiveVideo";
            if (!kinds.contains(kind) && "true".equals(constraints.find(key))) kinds.add(kind);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe(kinds)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (state == PeerConnectionState.CLOSED || remoteDescription == null
                || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer needs a remote offer");
            return;
        }
        List<String> kinds = new ArrayList<>();
        for (String line : remoteDescription.description.split("\r\n")) {
            if (line.startsWith("m=")) kinds.add(line.substring(2, line.indexOf(' ')));
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, describe(kinds)));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (state == PeerConnectionState.CLOSED) {
            sdpObserver.onSetFailure("PeerConnection is closed");
            return;
        }
        // Any description is taken, whatever its type or content; WebRTC fails one that does not
        // parse or does not fit the signaling state.
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        int index = 0;
        for (String line : sdp.description.split("\r\n")) {
            if (!line.startsWith("m=")) continue;
            // WebRTC gathers candidates from the device's network interfaces and the configured
            // ICE servers and reports them later; here one loopback candidate is reported at once.
            IceCandidate candidate = new IceCandidate(String.valueOf(index), index,
                    "candidate:" + (index + 1) + " 1 udp 2122260223 127.0.0.1 " + nextPort() + " typ host");
            localCandidates.add(candidate);
            index++;
            if (observer != null) observer.onIceCandidate(candidate);
        }
        checkConnected();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (state == PeerConnectionState.CLOSED) {
            sdpObserver.onSetFailure("PeerConnection is closed");
            return;
        }
        // Only the leading v=0 is checked; WebRTC rejects SDP it cannot fully parse.
        if (!sdp.description.startsWith("v=0")) {
            sdpObserver.onSetFailure("Failed to parse SessionDescription.");
            return;
        }
        remoteDescription = sdp;
        String kind = null;
        List<MediaStreamTrack> added = new ArrayList<>();
        List<MediaStream> streams = new ArrayList<>();
        for (String line : sdp.description.split("\r\n")) {
            if (line.startsWith("m=")) kind = line.substring(2, line.indexOf(' '));
            if (!line.startsWith("a=msid:") || kind == null) continue;
            String[] ids = line.substring(7).split(" ");
            if (ids.length < 2 || hasReceiver(ids[1])) continue;
            MediaStream stream = new MediaStream(ids[0]);
            MediaStreamTrack track;
            if (kind.equals(MediaStreamTrack.VIDEO_TRACK_KIND)) {
                VideoTrack video = new VideoTrack(ids[1]);
                stream.videoTracks.add(video);
                track = video;
            } else {
                AudioTrack audio = new AudioTrack(ids[1]);
                stream.audioTracks.add(audio);
                track = audio;
            }
            receivers.add(new RtpReceiver(track));
            added.add(track);
            streams.add(stream);
        }
        sdpObserver.onSetSuccess();
        for (int i = 0; i < added.size(); i++) {
            if (observer != null) {
                observer.onAddTrack(receivers.get(receivers.size() - added.size() + i), new MediaStream[]{streams.get(i)});
            }
        }
        checkConnected();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (state == PeerConnectionState.CLOSED || remoteDescription == null) return false;
        remoteCandidates.add(candidate);
        checkConnected();
        return true;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public List<IceCandidate> getRemoteCandidates() {
        return Collections.unmodifiableList(remoteCandidates);
    }

    public PeerConnectionState connectionState() {
        return state;
    }

    public void close() {
        if (state == PeerConnectionState.CLOSED) return;
        state = PeerConnectionState.CLOSED;
        if (observer != null) {
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
            observer.onConnectionChange(PeerConnectionState.CLOSED);
        }
    }

    public void dispose() {
        close();
        for (RtpReceiver receiver : receivers) receiver.track().dispose();
        senders.clear();
    }

    private boolean hasReceiver(String trackId) {
        for (RtpReceiver receiver : receivers) if (receiver.track().id().equals(trackId)) return true;
        return false;
    }

    private void checkConnected() {
        if (state != PeerConnectionState.NEW || localDescription == null || remoteDescription == null
                || remoteCandidates.isEmpty()) {
            return;
        }
        // The state goes straight from NEW; WebRTC passes through CHECKING and CONNECTING and can
        // later report DISCONNECTED or FAILED, which never happen here.
        state = PeerConnectionState.CONNECTED;
        if (observer != null) {
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
        }
    }

    /** SDP with one m-line a kind, carrying this side's track of that kind when it has one. */
    private String describe(List<String> kinds) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(System.identityHashCode(this))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        for (String kind : kinds) {
            RtpSender sender = null;
            for (RtpSender s : senders) {
                if (s.track().kind().equals(kind)) {
                    sender = s;
                    break;
                }
            }
            sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ")
                    .append(kind.equals(MediaStreamTrack.AUDIO_TRACK_KIND) ? "111" : "96").append("\r\n")
                    .append("a=mid:").append(mid++).append("\r\n");
            if (sender != null) {
                String stream = sender.getStreamIds().isEmpty() ? "-" : sender.getStreamIds().get(0);
                sdp.append("a=msid:").append(stream).append(' ').append(sender.track().id()).append("\r\n")
                        .append("a=sendrecv\r\n");
            } else {
                sdp.append("a=recvonly\r\n");
            }
        }
        return sdp.toString();
    }

    private static synchronized int nextPort() {
        return nextPort++;
    }

    private void checkOpen() {
        if (state == PeerConnectionState.CLOSED) throw new IllegalStateException("PeerConnection is closed");
    }
}
