package unnamed;

import okio.Timeout;

/** A stream's time limit: okio's Timeout, with no deadline unless one is set. */
public final class TimeLimit extends Timeout {
}
