package unnamed;

public abstract class ChannelDefaults {
    /**
     * A shared default configuration built once from 15 and EasingKt.linearEasing.
     */
    public static final TweenSpec defaultConfig = new TweenSpec(15, EasingKt.linearEasing);
}
