package unnamed;

/** Stand-in: Updater.set under its long name (l02.r). */
public abstract class NodeUpdater {
    public static void set(w90 setter, Composer composer, Object value) {
        l02.r(setter, (w51) composer, value);
    }
}
