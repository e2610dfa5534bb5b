/*
 * Declares the composition local for the Android context, whose default value is null.
 */
package unnamed;

/** Stand-in: LocalContext, provided by ComponentActivityKt.setContent with the activity. */
public abstract class AndroidCompositionLocalsKt {
    public static final CompositionLocal localContext = new CompositionLocal("LocalContext", null);
}
