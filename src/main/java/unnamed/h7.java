package unnamed;

/** Stand-in: LocalContext, provided by ComposeSetup.setContent with the activity. */
public abstract class h7 {
    public static final CompositionKey b = new CompositionKey("LocalContext", null);
}
