package unnamed;

/** The lazy list's interval search: j finds the interval (in a42 of hi1, by start) holding index. */
public final class pi1 {
    private pi1() {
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
