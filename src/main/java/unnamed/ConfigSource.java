/*
 * Reads display facts from a window manager: the largest window size, longest side first, and the
 * default display's rotation.
 */
package unnamed;

import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

/** The display facts the config factory needs: the preview's maximum size and the rotation. */
public class ConfigSource {
    public static final KeyHandler DEFAULT_HANDLER = new KeyHandler();

    public final WindowManager windowManager;

    public ConfigSource(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    /** The preview's maximum resolution: the display size, longer side first. */
    public Size getResolution() {
        // The maximum window metrics cover the whole display, whatever size the current window is.
        android.graphics.Rect bounds = this.windowManager.getMaximumWindowMetrics().getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // Orientation is removed: bounds of 1080 by 2400 and of 2400 by 1080 both give Size(2400,
        // 1080).
        return new Size(Math.max(w, h), Math.min(w, h));
    }

    /** The target of the default display; usePrimary picks the default display. */
    public TargetConfig getTargetConfig(boolean usePrimary) {
        Display display = this.windowManager.getDefaultDisplay();
        // Only the default display's rotation goes into the target config.
        return new TargetConfig(display.getRotation());
    }
}
