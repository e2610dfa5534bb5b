package unnamed;

import java.util.List;

import kotlinx.coroutines.Deferred;

public interface TextLayoutFactory {

    // Each bit of mask replaces the matching argument with null.
    static Deferred updateParagraph(dx controller, h4 option1, i4 option2, bm option3, List list, List list2, List list3, int mask) {
        h4 resolved1 = (mask & 1) != 0 ? null : option1;
        i4 resolved2 = (mask & 2) != 0 ? null : option2;
        bm resolved3 = (mask & 4) != 0 ? null : option3;
        List list4 = (mask & 8) != 0 ? null : list;
        List list5 = (mask & 16) != 0 ? null : list2;
        List list6 = (mask & 32) != 0 ? null : list3;
        // After the controller is closed, zq0.t is called and null is returned without any update.
        if (controller.U.a()) {
            zq0.t("Cannot call update3A on ", controller, " after close.");
            return null;
        }
        return vd0.b(controller.W, resolved1, resolved2, resolved3, null, list4, list5, list6, 8);
    }
}
