/*
 * Holds a stream's resolution; toBuilder copies it into a mutable Builder, so a changed copy can
 * be built while the original stays as it is.
 */
package unnamed;

import android.util.Size;

/** The settings of a stream: its resolution. */
public final class StreamSettings {
    /**
     * Settings with a 0 by 0 resolution.
     */
    public static final StreamSettings DEFAULT = new StreamSettings(new Size(0, 0));

    public final Size resolution;

    public StreamSettings(Size resolution) {
        this.resolution = resolution;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.resolution = resolution;
        return builder;
    }

    /** Builds StreamSettings. */
    public static final class Builder {
        public Size resolution;

        public StreamSettings build() {
            return new StreamSettings(resolution);
        }
    }
}
