/*
 * Inclusive integer range with step 1 whose equality, hash and emptiness depend only on its two
 * bounds.
 */
package range;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {

    public static final IntRange NONE = null;
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean contains(int i) {
        return getFirst() <= i && i <= getLast();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // All empty ranges are equal whatever their bounds, so 5..3 equals EMPTY (1..0), and
            // hashCode returns -1 for each of them to match.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            return getFirst() == ((IntRange) obj).getFirst() &&
                getLast() == ((IntRange) obj).getLast();
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (31 * getFirst()) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        // Empty ranges print their bounds too; EMPTY gives 1..0.
        return getFirst() + ".." + getLast();
    }
}
