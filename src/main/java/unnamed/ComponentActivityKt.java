/*
 * Keeps one ComposerImpl per activity in a weak map. The first setContent builds it with the
 * activity as the context local and hooks destruction, and every call hands the content to it.
 * After destruction the entry is gone, so composerOf returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for ComponentActivity.setContent: composes the content for the activity with
 * LocalContext set to it, keeps one composer per activity (a second call recomposes with the new
 * content) and disposes it when the activity is destroyed.
 */
public abstract class ComponentActivityKt {
    /**
     * Weak keys keep this map from holding an activity alive. WeakHashMap is unsynchronized, and
     * these methods take no lock.
     */
    private static final WeakHashMap<Activity, ComposerImpl> COMPOSERS = new WeakHashMap<>();

    public static void setContent(Activity activity, Function2 content) {
        ComposerImpl composer = COMPOSERS.get(activity);
        if (composer == null) {
            // The activity becomes the root value of localContext, so content anywhere below can
            // consume it.
            composer = new ComposerImpl(AndroidCompositionLocalsKt.localContext.provides(activity));
            COMPOSERS.put(activity, composer);
            // An effectively final copy lets the anonymous callback capture this composer.
            ComposerImpl created = composer;
            activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle b) {}

                @Override
                public void onActivityStarted(Activity a) {}

                @Override
                public void onActivityResumed(Activity a) {}

                @Override
                public void onActivityPaused(Activity a) {}

                @Override
                public void onActivityStopped(Activity a) {}

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {}

                @Override
                public void onActivityDestroyed(Activity a) {
                    // The entry is removed first, so a later setContent on the same activity
                    // builds a new composer rather than reusing the disposed one.
                    COMPOSERS.remove(a);
                    created.dispose();
                }
            });
        }
        // A repeat call recomposes the existing composition with the new content; groups that
        // still match keep their remembered slots.
        composer.setContent(content);
    }

    /** The composer that setContent made for the activity, or null. */
    public static ComposerImpl composerOf(Activity activity) {
        return COMPOSERS.get(activity);
    }
}
