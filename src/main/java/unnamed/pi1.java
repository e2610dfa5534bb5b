package unnamed;

/** Stand-in: Icons.Filled.Call (u); j is the lazy list's interval search: the interval (in a42 of hi1, by start) holding index. */
public abstract class pi1 {
    public static ae1 u() {
        return CallIcons.call();
    }

    public static int j(int index, a42 intervals) {
        int low = 0;
        int high = intervals.W - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (((hi1) intervals.U[mid]).a <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }
}
