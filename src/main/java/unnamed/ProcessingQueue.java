package unnamed;

import java.util.ArrayDeque;

/** The items waiting to be processed, oldest first. */
public final class ProcessingQueue extends ArrayDeque<Object> {
}
