/*
 * A Callable that runs ResourceLoader.load with the name, context, payload and flags assigned
 * before call() runs. Type 0 wraps the single LoadRequest payload in a one-element list. Any other
 * type passes the payload as an ArrayList.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
    public String name;
    public Context context;
    public int flags;
    public Object payload;
    public final byte type;

    public LoadTask(byte type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                // This path has no catch, so an exception from load propagates to whoever calls
                // call().
                return ResourceLoader.load(this.name, this.context, List.of((LoadRequest) this.payload), this.flags);
            default:
                LoadResult result;
                try {
                    result = ResourceLoader.load(this.name, this.context, (ArrayList) this.payload, this.flags);
                } catch (Throwable e) {
                    // Any Throwable on this path becomes a LoadResult with code -3 instead of
                    // propagating.
                    result = new LoadResult(-3);
                }
                return result;
        }
    }
}
