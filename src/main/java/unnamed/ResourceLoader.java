/*
 * Fetches downloadable fonts from font providers and keeps each successful typeface by name in a
 * static map. load tries each request in turn through fetch, which turns every provider outcome
 * into a LoadResult that holds either a styled typeface or a code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.provider.FontsContract;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loads downloadable fonts through the platform's font providers, keeping each by its name. */
public final class ResourceLoader {
    private static final Map<String, Typeface> CACHE = new ConcurrentHashMap<>();

    private ResourceLoader() {
    }

    /**
     * The typeface of the first request whose provider serves it, in the given style; when none
     * does, the failure of the last one.
     */
    public static LoadResult load(String name, Context context, List<LoadRequest> requests, int style) {
        Typeface cached = CACHE.get(name);
        if (cached != null) {
            return new LoadResult(cached);
        }
        // With an empty request list, this code-1 result is returned unchanged.
        LoadResult result = new LoadResult(1);
        for (LoadRequest request : requests) {
            result = fetch(context, request, style);
            if (result.typeface != null) {
                // Two callers that miss the cache at the same time may both fetch; the later put
                // wins.
                CACHE.put(name, result.typeface);
                break;
            }
        }
        return result;
    }

    private static LoadResult fetch(Context context, LoadRequest request, int style) {
        FontsContract.FontFamilyResult family;
        try {
            family = FontsContract.fetchFonts(context, null, request.request);
        } catch (PackageManager.NameNotFoundException e) {
            // -1 when the provider's package cannot be found.
            return new LoadResult(-1);
        }
        if (family.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            // Any status other than OK maps to -2 for wrong certificates and to -3 otherwise.
            return new LoadResult(family.getStatusCode() == FontsContract.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -3);
        }
        FontsContract.FontInfo[] fonts = family.getFonts();
        if (fonts == null || fonts.length == 0) {
            return new LoadResult(1);
        }
        for (FontsContract.FontInfo font : fonts) {
            int code = font.getResultCode();
            if (code != FontsContract.Columns.RESULT_CODE_OK) {
                // One font with a result other than OK fails the whole family: a positive code is
                // returned as is, and a negative one becomes -3.
                return new LoadResult(code < 0 ? -3 : code);
            }
        }
        Typeface typeface = FontsContract.buildTypeface(context, null, fonts);
        // Typeface.create applies the requested style to the built family; a null build result
        // gives -3.
        return typeface == null ? new LoadResult(-3) : new LoadResult(Typeface.create(typeface, style));
    }
}
