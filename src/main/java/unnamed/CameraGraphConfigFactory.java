/*
 * Builds a GraphConfig from the operating mode, session config, single-stream flag and device,
 * then fills its parameter map from two maps in a fixed order. create returns the result typed as
 * Object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The CameraGraph config factory: a builds a graph's config from the operating mode and parameters. */
public final class CameraGraphConfigFactory {
    /** A CameraGraph config. */
    public static final class GraphConfig {
        public final int operatingMode;
        public final CameraSessionConfig session;
        public final boolean singleStream;
        public final CameraGraphDevice device;
        /**
         * Starts empty and stays mutable; create is what fills it.
         */
        public final Map<Object, Object> parameters = new LinkedHashMap<>();

        GraphConfig(int operatingMode, CameraSessionConfig session, boolean singleStream, CameraGraphDevice device) {
            this.operatingMode = operatingMode;
            this.session = session;
            this.singleStream = singleStream;
            this.device = device;
        }
    }

    /** Session parameters go over the defaults. */
    public Object create(int operatingMode, CameraSessionConfig session, boolean singleStream, CameraGraphDevice device, Object unused,
            Map<?, ?> sessionParameters, Map<?, ?> defaultParameters) {
        GraphConfig config = new GraphConfig(operatingMode, session, singleStream, device);
        // Defaults go in first so that the session map's putAll overwrites shared keys: defaults
        // {A=1, B=2} with session {B=3} give {A=1, B=3}, and B keeps its first position.
        config.parameters.putAll(defaultParameters);
        config.parameters.putAll(sessionParameters);
        return config;
    }
}
