/*
 * Provides static checks on integer pack status codes. They sort statuses into pending, running
 * and failure sets and flag blocked transitions.
 */
package app.oblanex;

public final class PackStateRules {

    /**
     * Statuses 5 and 4 block any change. From 6, only 6 or 5 are allowed. From 3, moving to 2, 7,
     * 1 or 8 is blocked, and from 2, moving to 1 or 8 is blocked. For example, (3, 2) returns true
     * and (2, 3) returns false.
     */
    public static boolean isBlockingTransition(int from, int to) {
        if (from == 5 && to != 5) {
            return true;
        }
        if (from == 6 && to != 6 && to != 5) {
            return true;
        }
        if (from == 4 && to != 4) {
            return true;
        }
        if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) {
            return true;
        }
        if (from == 2 && (to == 1 || to == 8)) {
            return true;
        }
        return false;
    }

    public static boolean isPendingState(int status) {
        return status == 1
                || status == 7
                || status == 2
                || status == 3;
    }

    public static boolean isFailureState(int status) {
        return status == 5
                || status == 6
                || status == 4;
    }

    public static boolean isRunningState(int status) {
        return status == 2
                || status == 7
                || status == 3;
    }
}
