/*
 * Tracks an encoder's codec, clock, executor and a volatile int state. Every transition goes
 * through setState, which logs the old and new value. start moves only a configured session to
 * started, finishClose releases the codec and ends in state 8, and notifyStopped posts its pause
 * to the sequential executor so that it runs after earlier queued work.
 */
package unnamed;

/**
 * A video encoder's session: its codec, input target and state. States: 1 configured, 2 started,
 * 3 paused, 5 start pending, 6 start pending then pause, 7 release pending, 8 released.
 */
public class CaptureSession {
    public volatile int state = 1;
    public String tag = "Encoder";
    public Object surfaceTarget;
    public boolean released;
    public MediaCodecControl codec;
    // Stop the codec rather than flush it when its input surface goes away.
    public boolean useStop;
    // Set once the codec has been stopped or flushed since the last start.
    public boolean stopped;
    public Clock clock;
    public SequentialExecutor executor;
    public long startTime = -1L;

    public void setState(int state) {
        Logger.debug(tag, "Transitioning encoder internal state: " + this.state + " --> " + state);
        this.state = state;
    }

    public void stopCodecIfRunning() {
        Logger.debug(tag, "mMediaCodec.stop()");
        // Stops the codec without checking the state, then records that it did so in stopped.
        codec.stop();
        stopped = true;
    }

    /** Ends a pending release: the codec is released and the session with it. */
    public void finishClose() {
        codec.release();
        released = true;
        setState(8);
    }

    /** Starts encoding at the given time; only a configured session starts. */
    public void start(long time) {
        // From any state other than 1 the call is ignored, and startTime and stopped keep their
        // values.
        if (state == 1) {
            startTime = time;
            stopped = false;
            setState(2);
        }
    }

    /** Pauses once the posted start has run. */
    public void notifyStopped() {
        executor.execute(() -> {
            // Checked when the task runs, not when it is posted: if the state has left 2 in the
            // meantime, nothing changes.
            if (state == 2) {
                setState(3);
            }
        });
    }
}
