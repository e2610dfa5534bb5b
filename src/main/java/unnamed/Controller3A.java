/*
 * Holds the last applied modes, flash mode and metering region lists as plain mutable fields,
 * written by Controller3ADefaults.update3A.
 */
package unnamed;

import java.util.List;

/** Stand-in for camera2-pipe's 3A controller: the modes and metering regions last applied. */
public final class Controller3A {
    public AeMode aeMode;
    public AfMode afMode;
    public AwbMode awbMode;
    public Object flashMode;
    public List aeRegions;
    public List afRegions;
    public List awbRegions;
}
