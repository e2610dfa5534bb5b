/*
 * Identifies a camera by a list of camera id strings plus an optional compat id, with equality,
 * hashing and text form all based on those two values. getInternalId is only meant for identifiers
 * that hold exactly one id.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CameraIdentifier {
    public CameraCompatId compatId;
    public ArrayList cameraIds;

    public final String getInternalId() {
        ArrayList ids = this.cameraIds;
        // The condition passed is that exactly one id is present, so the first element returned is
        // also the only one.
        ArgumentChecks.check("getInternalId() is only available for single-camera identifiers.", ids.size() == 1);
        return (String) CollectionHelpers.first(ids);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraIdentifier)) {
            return false;
        }
        CameraIdentifier that = (CameraIdentifier) other;
        // Areas are compared by value: the id lists with List.equals and the compat ids with a
        // null-aware equality, so two null compat ids count as equal.
        return this.cameraIds.equals(that.cameraIds) && Intrinsics.areEqual(this.compatId, that.compatId);
    }

    @Override
    public final int hashCode() {
        int result = this.cameraIds.hashCode() * 31;
        CameraCompatId compat = this.compatId;
        // A null compatId contributes 0, which agrees with equals treating two null compat ids as
        // equal.
        return result + (compat != null ? compat.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraIdentifier{cameraIds=");
        builder.append(CollectionHelpers.joinToString(this.cameraIds, ",", null, null, null, 62));
        CameraCompatId compat = this.compatId;
        // The compat part is left out entirely when compatId is null, so the text then ends
        // straight after the ids.
        builder.append(compat != null ? ", compatId=" + compat : "");
        builder.append('}');
        return builder.toString();
    }
}
