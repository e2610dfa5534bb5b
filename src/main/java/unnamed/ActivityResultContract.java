/*
 * Turns a launch input into what the request needs, and the raw answer into the callback's value.
 * permissions wraps a single string in a one-element array. intent builds the image-capture
 * request that writes to the given uri. parseResult gives a map for kind 0 and a boolean
 * otherwise.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Stand-in for the activity-result permission contracts: kind 0 RequestMultiplePermissions (the
 * result is a map of each permission to whether it was granted), kind 2 TakePicture (the input is
 * the output uri, the result whether the camera app answered OK), others RequestPermission (the
 * result is whether the one permission was granted).
 */
public final class ActivityResultContract {
    final byte kind;

    public ActivityResultContract(byte kind) {
        this.kind = kind;
    }

    /** The permissions the launch input asks for. */
    String[] permissions(Object input) {
        return input instanceof String[] ? (String[]) input : new String[]{(String) input};
    }

    /** TakePicture's request: the camera app asked for a picture written to the uri. */
    android.content.Intent intent(Object input) {
        return new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, (android.net.Uri) input);
    }

    /** The result for the permissions asked and their grant results (0 granted). */
    Object parseResult(String[] permissions, int[] grantResults) {
        if (kind != 0) {
            // Only the first grant counts; an empty result, such as that of an interrupted
            // request, gives false.
            return grantResults.length > 0 && grantResults[0] == 0;
        }
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        // Stops at the shorter array; permissions [a, b] with grants [0, -1] give {a=true,
        // b=false}, in the order they were asked.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            result.put(permissions[i], grantResults[i] == 0);
        }
        return result;
    }
}
