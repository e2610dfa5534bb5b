// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

// A SurfaceView that draws nothing: it keeps its settings and counts the frames given to it
// between init and release.
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private EglBase.Context sharedContext;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean hardwareScaler;
    private boolean mirror;
    private int framesRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        if (this.sharedContext != null) throw new IllegalStateException("Already initialized");
        // A null sharedContext leaves the view uninitialized here, so frames go uncounted; the
        // library accepts null and creates its own EGL context.
        this.sharedContext = sharedContext;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        hardwareScaler = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (sharedContext != null) framesRendered++;
    }

    public void release() {
        sharedContext = null;
    }
}
