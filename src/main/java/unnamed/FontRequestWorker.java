/*
 * Queries the package manager for content providers that answer the emoji font action. It returns
 * a FontResult for the first one installed as a system app, whose loader is an EmojiConfig built
 * from the context and the provider's authority.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

/** Finds the system's emoji font provider. */
public final class FontRequestWorker {
    static final String ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";

    private FontRequestWorker() {
    }

    /** The first system-installed provider of the emoji font, or null when the device has none. */
    public static FontResult getFontFamily(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent(ACTION_LOAD_EMOJI_FONT), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            // Entries with no providerInfo or applicationInfo are skipped, as are non-system
            // providers, so an app-installed provider is never chosen.
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontResult(new EmojiConfig(context, provider.authority));
            }
        }
        return null;
    }
}
