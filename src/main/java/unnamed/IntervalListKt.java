/*
 * getCall returns the call icon; binarySearch finds the last interval whose start is at or below
 * index.
 */
package unnamed;

/** Stand-in: Icons.Filled.Call; binarySearch is the lazy list's interval search: the interval (in MutableVector of Interval, by start) holding index. */
public abstract class IntervalListKt {
    public static ImageVector getCall() {
        return CallIcons.call();
    }

    public static int binarySearch(int index, MutableVector intervals) {
        int low = 0;
        int high = intervals.size - 1;
        while (low < high) {
            // Rounding mid up means low = mid always moves forward. For example, starts 0, 3 and 7
            // with index 5 give mid 1, then mid 2, and end at 1. An empty vector returns 0.
            int mid = (low + high + 1) >>> 1;
            if (((Interval) intervals.content[mid]).startIndex <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }
}
