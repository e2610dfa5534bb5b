package unnamed;

import java.util.ArrayList;

/** Kotlin's list builder (buildList): a list that g7.k hands out as built. */
public final class lt1 extends ArrayList<Object> {
}
