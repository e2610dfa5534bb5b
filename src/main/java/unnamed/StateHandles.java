/*
 * Records the registry and lifecycle on the controller that a view model keeps in its tags.
 */
package unnamed;

/** Attaches a view model's saved-state handle controller to a registry and lifecycle once. */
public final class StateHandles {
    /** The tag under which a model keeps its controller. */
    public static final String CONTROLLER_KEY = "androidx.lifecycle.savedstate.vm.tag";

    /** The link between a model's saved state and the registry that saves it. */
    public static final class Controller {
        public boolean attached;
        public Object registry;
        public Object lifecycle;
    }

    private StateHandles() {
    }

    /**
     * Does nothing when the model has no controller tag or the controller is already attached, so
     * the first registry and lifecycle given win; a tag of another type makes the cast throw.
     */
    public static void attachIfNeeded(ViewModel model, Object registry, Object lifecycle) {
        Controller controller = (Controller) model.tags.get(CONTROLLER_KEY);
        if (controller != null && !controller.attached) {
            controller.attached = true;
            controller.registry = registry;
            controller.lifecycle = lifecycle;
        }
    }
}
