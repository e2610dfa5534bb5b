/*
 * Holds an empty composable and camera helpers that read the available control modes from
 * characteristics, substituting a single mode 0 when the key is absent.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** Stand-in: the composable singleton ContentLambda's box holds: content that emits nothing. */
public abstract class KeyUtils {
    public static final ContentFunction content = (composer, changed) -> Unit.INSTANCE;

    /** The camera's AF modes (CONTROL_AF_AVAILABLE_MODES); none listed gives only OFF. */
    public static List<Integer> getAfModes(Characteristics characteristics) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        ArrayList<Integer> list = new ArrayList<>();
        // Only a missing array is replaced; an empty one yields an empty list.
        for (int mode : modes != null ? modes : new int[] {0}) {
            list.add(mode);
        }
        return list;
    }

    /** The AE mode if the camera lists it, else ON (1), else OFF (0). */
    public static Integer resolveAeMode(Characteristics characteristics, int aeMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            modes = new int[] {0};
        }
        if (IntArrays.contains(modes, aeMode)) {
            return aeMode;
        }
        // Example: listed modes {0, 1, 2} and a requested 3 give 1; with no array at all only 0 is
        // listed, so 0 is returned.
        return IntArrays.contains(modes, 1) ? 1 : 0;
    }
}
