// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

public class AudioSource extends MediaSource {
    final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}
