package numbers;

public final class ProtoArrays {
    /**
     * New capacity for a full array: size * numerator / denominator + extra, e.g. (10, 3, 2, 1)
     * gives 16.
     */
    public static int grow(int size, int numerator, int denominator, int extra) {
        return size * numerator / denominator + extra;
    }
}
