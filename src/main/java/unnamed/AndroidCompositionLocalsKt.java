package unnamed;

/** Stand-in: LocalContext, provided by ComposeSetup.setContent with the activity. */
public abstract class AndroidCompositionLocalsKt {
    public static final CompositionKey localContext = new CompositionKey("LocalContext", null);
}
