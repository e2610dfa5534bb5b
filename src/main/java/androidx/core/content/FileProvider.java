/*
 * Maps files to content URIs and back for other apps. The map from root names to directories is
 * the state shared by everything else. attachInfo builds it once through getPathStrategy.
 * getUriForFile turns a file into a URI under the longest root that holds it. fileFor reverses
 * that for query, getType, openFile and delete, and refuses any URI whose canonical file lies
 * outside its root. strategy stays null until attachInfo has run, so every URI call depends on it
 * running first.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * Serves files under the roots named in the provider's FILE_PROVIDER_PATHS xml as read-only
 * content:// URIs of the form content://authority/root-name/relative-path.
 */
public class FileProvider extends ContentProvider {
    /**
     * The meta-data key on the provider's manifest entry that points at its paths xml; it is used
     * both to load the xml and in the error messages.
     */
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    /** The provider's authority and its roots by name. */
    public static final class PathStrategy {
        public final String authority;
        /**
         * Maps the xml name attribute to a canonical directory; getPathStrategy fills it, and
         * getUriForFile and fileFor read it.
         */
        public final HashMap<String, File> roots = new HashMap<>();

        PathStrategy(String authority) {
            this.authority = authority;
        }

        /** The content:// URI of a file under the longest root that holds it. */
        public Uri getUriForFile(File file) throws IOException {
            // Canonical, so links and .. segments are resolved before the comparison with the
            // roots, which were stored canonical as well.
            String path = file.getCanonicalPath();
            String name = null;
            String rootPath = "";
            for (java.util.Map.Entry<String, File> root : roots.entrySet()) {
                String candidate = removeTrailingSlash(root.getValue().getPath());
                // The added / stops a root /data/files from matching /data/files2/a. The length
                // test keeps the longest root: with roots /data and /data/files, the file
                // /data/files/a.txt ends up under the second. A file that is itself a root matches
                // none.
                if (path.startsWith(candidate + "/") && candidate.length() >= rootPath.length()) {
                    name = root.getKey();
                    rootPath = candidate;
                }
            }
            // Callers see an unchecked IllegalArgumentException here, not the declared
            // IOException.
            if (name == null) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(name) + "/" + Uri.encode(path.substring(rootPath.length() + 1), "/")).build();
        }
    }

    private PathStrategy strategy;

    /**
     * Reads the roots of the provider with the given authority, from the xml resource
     * resourceId, or from the provider's meta-data when resourceId is 0.
     */
    public static PathStrategy getPathStrategy(int resourceId, Context context, String authority) {
        PathStrategy result = new PathStrategy(authority);
        XmlResourceParser in;
        // A nonzero resourceId is parsed directly; 0 resolves the provider by authority and loads
        // its meta-data xml instead.
        if (resourceId != 0) {
            in = context.getResources().getXml(resourceId);
        } else {
            PackageManager pm = context.getPackageManager();
            ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
            if (info == null) {
                throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
            }
            in = info.loadXmlMetaData(pm, META_DATA_FILE_PROVIDER_PATHS);
            if (in == null) {
                throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
            }
        }
        try {
            int type;
            // Visits every start tag regardless of nesting; any tag other than the six known ones
            // gets no base from baseFor and adds no root.
            while ((type = in.next()) != XmlResourceParser.END_DOCUMENT) {
                if (type != XmlResourceParser.START_TAG) {
                    continue;
                }
                String name = in.getAttributeValue(null, "name");
                String path = in.getAttributeValue(null, "path");
                File base = baseFor(context, in.getName());
                // The external directory calls return null when that storage is unavailable, so
                // such roots are simply left out.
                if (base != null) {
                    // A missing path attribute means the base directory itself; a repeated name
                    // overwrites the earlier root.
                    File root = new File(base, path == null ? "" : path);
                    result.roots.put(name, root.getCanonicalFile());
                }
            }
        } catch (Exception e) {
            // Any failure, including an IOException from canonicalizing, becomes an
            // IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
        } finally {
            // The parser is closed after success and failure alike.
            in.close();
        }
        return result;
    }

    /**
     * Maps a tag name to its base directory, or to null for any other tag.
     */
    private static File baseFor(Context context, String tag) {
        switch (tag) {
            case "root-path": return new File("/");
            case "files-path": return context.getFilesDir();
            case "cache-path": return context.getCacheDir();
            case "external-path": return Environment.getExternalStorageDirectory();
            case "external-files-path": return context.getExternalFilesDir(null);
            case "external-cache-path": return context.getExternalCacheDir();
            default: return null;
        }
    }

    /** Drops one trailing '/'. */
    public static String removeTrailingSlash(String path) {
        // Only one slash is dropped: 'a//' becomes 'a/'.
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // Checked after super.attachInfo. A provider that is exported, or that cannot hand out
        // per-URI grants, throws while it is being attached.
        if (info.exported) {
            throw new SecurityException("Provider must not be exported");
        }
        if (!info.grantUriPermissions) {
            throw new SecurityException("Provider must grant uri permissions");
        }
        // An authority attribute may list several authorities separated by ';'. Only the first is
        // used, for both the meta-data lookup and the built URIs.
        strategy = getPathStrategy(0, context, info.authority.split(";")[0]);
    }

    private File fileFor(Uri uri) {
        String path = uri.getEncodedPath();
        // The encoded path has the form /name/rest, and split is the second '/':
        // /my%20files/a%20b/c.jpg gives tag 'my files' and path 'a b/c.jpg'. With no second '/',
        // indexOf returns -1 and substring throws.
        int split = path.indexOf('/', 1);
        String tag = Uri.decode(path.substring(1, split));
        path = Uri.decode(path.substring(split + 1));
        File root = strategy.roots.get(tag);
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file;
        try {
            // Canonical, so that .. is resolved before the containment test that follows sees the
            // real target.
            file = new File(root, path).getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + path);
        }
        // With root /data/x, the path ../y/z resolves to /data/y/z, which does not start with
        // /data/x/ and is refused; an empty path resolves to the root itself and is refused too.
        if (!removeTrailingSlash(file.getPath()).startsWith(removeTrailingSlash(root.getPath()) + "/")) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        // Always returns one row with the name and size, whatever projection is asked for;
        // file.length() is 0 for a file that does not exist.
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        // Takes the extension after the last dot, so 'a.tar.gz' looks up 'gz'; no dot or an
        // unknown extension falls back to octet-stream.
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    /**
     * parseMode turns strings such as "r", "w", "rw" and "rwt" into open flags and throws
     * IllegalArgumentException for any other mode.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Written too, as by the camera app answering a capture request with this uri as its output.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The count of rows deleted: 1 when File.delete removed the file, and 0 when it failed or
        // the file was absent.
        return fileFor(uri).delete() ? 1 : 0;
    }
}
