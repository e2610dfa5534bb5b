package unnamed;

import java.util.ArrayList;

/** Kotlin's list builder (buildList): a list that PaddingKt.build hands out as built. */
public final class ListBuilder extends ArrayList<Object> {
}
