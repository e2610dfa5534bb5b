/*
 * Model factory that carries the lifecycle and the registry used for saved-state handles.
 */
package unnamed;

/** A view-model factory that also attaches models' saved-state handles to a registry and lifecycle. */
public class SavedStateModelFactory implements ModelFactory {
    public Object lifecycle;
    public Object registry;
}
