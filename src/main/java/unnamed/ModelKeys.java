/*
 * One sentinel key, compared by identity and shown as ViewModelKey; the private constructor
 * prevents instances.
 */
package unnamed;

/** Keys of the view-model extras. */
public final class ModelKeys {
    /** The key under which the model is stored in its store. */
    public static final Object MODEL_KEY = new Object() {
        @Override
        public String toString() {
            return "ViewModelKey";
        }
    };

    private ModelKeys() {
    }
}
