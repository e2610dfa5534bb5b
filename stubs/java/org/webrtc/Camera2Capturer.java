// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

/** Keeps the capture settings and tells the source when capture starts and stops; shows nothing. */
public class Camera2Capturer implements CameraVideoCapturer {
    private final Camera2Enumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String cameraName;
    private CapturerObserver observer;
    private boolean capturing;
    private boolean disposed;
    public int width;
    public int height;
    public int framerate;

    Camera2Capturer(Camera2Enumerator enumerator, String cameraName, CameraEventsHandler eventsHandler) {
        this.enumerator = enumerator;
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, android.content.Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (disposed) throw new IllegalStateException("capturer disposed");
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
        if (eventsHandler != null) eventsHandler.onCameraOpening(cameraName);
        // This is reported at once on the calling thread; WebRTC's capturer opens the camera on
        // its own thread and reports from there.
        if (observer != null) observer.onCapturerStarted(true);
    }

    @Override
    public void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (observer != null) observer.onCapturerStopped();
        if (eventsHandler != null) eventsHandler.onCameraClosed();
    }

    @Override
    public void dispose() {
        stopCapture();
        disposed = true;
    }

    /** Moves to the next camera of the other facing, if there is one. */
    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        // WebRTC's capturer takes the next name in the device list, whatever its facing; this stub
        // looks for the other facing instead.
        boolean front = enumerator.isFrontFacing(cameraName);
        for (String name : enumerator.getDeviceNames()) {
            if (enumerator.isFrontFacing(name) != front) {
                cameraName = name;
                if (handler != null) handler.onCameraSwitchDone(!front);
                return;
            }
        }
        if (handler != null) handler.onCameraSwitchError("No camera to switch to");
    }

    public boolean isCapturing() {
        return capturing;
    }

    public String getCameraName() {
        return cameraName;
    }
}
