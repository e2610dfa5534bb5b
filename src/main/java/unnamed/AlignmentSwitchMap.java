/*
 * Maps each Layout.Alignment ordinal to a small int for use in a switch; only ALIGN_CENTER is
 * given 1.
 */
package unnamed;

import android.text.Layout;

/** Switch map over Layout.Alignment: ALIGN_CENTER maps to 1, the others to 0. */
public final class AlignmentSwitchMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment =
            new int[Layout.Alignment.values().length];

    static {
        // Every other entry keeps Java's default 0, so a switch on this table sends all
        // non-centred alignments to the same case.
        $SwitchMap$android$text$Layout$Alignment[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    }

    private AlignmentSwitchMap() {
    }
}
