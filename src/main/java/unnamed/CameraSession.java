/*
 * Holds the parameters and template of the repeating request, which are updated together under the
 * parameter map's lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An open capture session: the parameters its repeating request is sent with. */
public final class CameraSession {
    public final Map<Object, Object> parameters = new LinkedHashMap<>();
    public Template template = Template.DEFAULT;

    /** Takes the parameters into the repeating request; done once they are in. */
    public JobHandle updateParameters(Map map, Template template, Flags flags) {
        JobHandle done = new JobHandle();
        synchronized (parameters) {
            parameters.putAll(map);
            this.template = template;
        }
        // Completes before returning, so the handle given back is already done; keys in map
        // overwrite equal keys already present.
        done.complete(map);
        return done;
    }
}
