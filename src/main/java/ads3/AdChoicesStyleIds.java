/*
 * Holds a fixed array of five integer resource ids, in order.
 */
package ads3;

public final class AdChoicesStyleIds {
    public static final int[] styleableIds = {2130968620, 2130968621, 2130968622, 2130968623, 2130968624};
}
