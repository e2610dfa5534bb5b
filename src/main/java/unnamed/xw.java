package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The CameraGraph config factory: a builds a graph's config from the operating mode and parameters. */
public final class xw {
    /** A CameraGraph config. */
    public static final class GraphConfig {
        public final int operatingMode;
        public final h03 session;
        public final boolean singleStream;
        public final d81 device;
        public final Map<Object, Object> parameters = new LinkedHashMap<>();

        GraphConfig(int operatingMode, h03 session, boolean singleStream, d81 device) {
            this.operatingMode = operatingMode;
            this.session = session;
            this.singleStream = singleStream;
            this.device = device;
        }
    }

    /** Session parameters go over the defaults. */
    public Object a(int operatingMode, h03 session, boolean singleStream, d81 device, Object unused,
            Map<?, ?> sessionParameters, Map<?, ?> defaultParameters) {
        GraphConfig config = new GraphConfig(operatingMode, session, singleStream, device);
        config.parameters.putAll(defaultParameters);
        config.parameters.putAll(sessionParameters);
        return config;
    }
}
