package unnamed;

public abstract class ChannelDefaults {
    /**
     * A shared default configuration built once from 15 and dq0.c.
     */
    public static final nk3 defaultConfig = new nk3(15, dq0.c);
}
