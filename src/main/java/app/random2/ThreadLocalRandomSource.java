/*
 * Supplies randomness from the calling thread's ThreadLocalRandom, either as an int in a range or
 * as the generator itself.
 */
package app.random2;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import ads.core.le2;

public final class ThreadLocalRandomSource extends fg.a_2 {
    @Override
    public int c(int from, int until) {
        // The result lies between from inclusive and until exclusive.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public Random d() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        le2.l(current, "current()");
        return current;
    }
}
