package unnamed;

import java.util.List;

import kotlinx.coroutines.Deferred;

public interface TextLayoutFactory {

    // Each bit of mask replaces the matching argument with null.
    static Deferred updateParagraph(CameraGraphSession controller, AeMode option1, AfMode option2, AwbMode option3, List list, List list2, List list3, int mask) {
        AeMode resolved1 = (mask & 1) != 0 ? null : option1;
        AfMode resolved2 = (mask & 2) != 0 ? null : option2;
        AwbMode resolved3 = (mask & 4) != 0 ? null : option3;
        List list4 = (mask & 8) != 0 ? null : list;
        List list5 = (mask & 16) != 0 ? null : list2;
        List list6 = (mask & 32) != 0 ? null : list3;
        // After the controller is closed, FatalPeerException.fail is called and null is returned without any update.
        if (controller.closed.get()) {
            FatalPeerException.fail("Cannot call update3A on ", controller, " after close.");
            return null;
        }
        return Controller3ADefaults.update3A(controller.controller, resolved1, resolved2, resolved3, null, list4, list5, list6, 8);
    }
}
