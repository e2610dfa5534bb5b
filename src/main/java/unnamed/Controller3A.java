package unnamed;

import java.util.List;

/** Stand-in for camera2-pipe's 3A controller: the modes and metering regions last applied. */
public final class Controller3A {
    public h4 aeMode;
    public i4 afMode;
    public bm awbMode;
    public Object flashMode;
    public List aeRegions;
    public List afRegions;
    public List awbRegions;
}
