package unnamed;

import java.util.LinkedHashMap;

/** A surface processor's output edges, by the config each was made for. */
public final class OutputEdges extends LinkedHashMap<OutputConfig, SurfaceEdge> {
}
