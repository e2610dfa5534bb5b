package unnamed;

import java.util.List;

import kotlinx.coroutines.Deferred;

public interface TextLayoutFactory {

    // Each bit of mask replaces the matching argument with null.
    static Deferred updateParagraph(CameraGraphSession controller, AeMode aeMode, AfMode afMode, AwbMode awbMode, List aeRegions, List afRegions, List awbRegions, int mask) {
        AeMode ae = (mask & 1) != 0 ? null : aeMode;
        AfMode af = (mask & 2) != 0 ? null : afMode;
        AwbMode awb = (mask & 4) != 0 ? null : awbMode;
        List aeR = (mask & 8) != 0 ? null : aeRegions;
        List afR = (mask & 16) != 0 ? null : afRegions;
        List awbR = (mask & 32) != 0 ? null : awbRegions;
        // After the controller is closed, FatalPeerException.fail is called and null is returned without any update.
        if (controller.closed.get()) {
            FatalPeerException.fail("Cannot call update3A on ", controller, " after close.");
            return null;
        }
        return Controller3ADefaults.update3A(controller.controller, ae, af, awb, null, aeR, afR, awbR, 8);
    }
}
