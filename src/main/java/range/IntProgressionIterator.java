/*
 * Walks an integer progression from first towards last by step, in either direction, keeping the
 * next value and a flag that stays true until last has been returned.
 */
package range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int step;
    public final int end;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        if (step > 0) {
            this.hasNext = first <= last;
        } else {
            this.hasNext = first >= last;
        }
        // An empty progression parks next on end, so the first nextInt() call throws.
        this.next = this.hasNext ? first : this.end;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    // Returns the next value of the progression.
    @Override
    public int nextInt() {
        int value = this.next;
        // Ending relies on last being reachable from first in whole steps. Example: first 1, last
        // 5, step 2 yields 1, 3, 5, and the call that returns 5 clears hasNext.
        if (value == this.end) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = value + step;
        }
        return value;
    }
}
