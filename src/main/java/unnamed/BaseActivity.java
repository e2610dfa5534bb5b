/*
 * Base for the app's activities: it owns saved state, fragments, listeners and view models, and
 * drives lifecycleRegistry from the platform callbacks. Each callback after onCreate calls super
 * first, then moves the registry: STARTED on start, RESUMED on resume, back to STARTED on pause,
 * CREATED on stop, and DESTROYED last. The callbacks use their fields without null checks, so
 * lifecycleRegistry must be set before onCreate and fragments before onStart. View models survive
 * destruction only while the activity is changing configuration.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activity base the app's screens stand on (androidx ComponentActivity with FragmentActivity's
 * fields): its fragment host, lifecycle, saved-state controller, configuration and new-intent
 * listeners, context-available listeners and view models. The subclass fills the host, the
 * lifecycle and the listeners in its constructor.
 */
public class BaseActivity extends Activity implements SavedStateRegistryOwner {
    public HolderRef fragments;
    public LifecycleRegistry lifecycleRegistry;
    public boolean stopped;
    public final SavedStateRegistryController savedStateController = new SavedStateRegistryController();
    public final CopyOnWriteArrayList<ActivityObserver> configurationListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ActivityObserver> newIntentListeners = new CopyOnWriteArrayList<>();
    public final ContextAwareHelper contextHelper = new ContextAwareHelper();
    public final ModelStore viewModelStore = new ModelStore();

    public BaseActivity() {
        // The controller and the registry share one SavedStateRegistryImpl, so restoring and
        // saving through the controller act on the state the registry exposes.
        SavedStateRegistryImpl state = new SavedStateRegistryImpl();
        state.owner = this;
        state.onAttach = () -> null;
        state.lock = new LockObject((byte) 5);
        // Providers live in an insertion-ordered map, and saving starts out allowed.
        state.providers = new LinkedHashMap<>();
        state.savingAllowed = true;
        savedStateController.impl = state;
        savedStateController.savedStateRegistry = new SavedStateRegistry();
        savedStateController.savedStateRegistry.impl = state;
    }

    private FragmentManager fragmentManager() {
        return ((HostCallbacks) fragments.value).fragmentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Session setup runs first. Saved state is then restored, so the registry is already
        // restored when the context listeners and the platform onCreate run.
        SessionController.init(this);
        savedStateController.performRestore(savedInstanceState);
        contextHelper.dispatch(new ConfigValue(this));
        super.onCreate(savedInstanceState);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        fragmentManager().noteStateNotSaved();
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentManager().noteStateNotSaved();
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contextHelper.current = null;
        // During a configuration change the view models are left in the store. Otherwise each is
        // cleared and the store emptied, before the lifecycle reaches DESTROYED.
        if (!isChangingConfigurations()) {
            for (ViewModel model : viewModelStore.models.values()) model.clear();
            viewModelStore.models.clear();
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Setting stateSaved makes later BackStackRecord.commit calls without allowStateLoss
        // throw.
        fragmentManager().stateSaved = true;
        savedStateController.impl.performSave(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The listener lists are CopyOnWriteArrayLists, so a listener added or removed during
        // dispatch does not change the loop already running.
        for (ActivityObserver listener : newIntentListeners) listener.accept(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ActivityObserver listener : configurationListeners) listener.accept(newConfig);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.savedStateRegistry;
    }
}
