/*
 * Hands out process-wide increasing ints, starting at 1 on the first call.
 */
package app.miniapp.host;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);
    public static int next() {
        return counter.incrementAndGet();
    }
}
