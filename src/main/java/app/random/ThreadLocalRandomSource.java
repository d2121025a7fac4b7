/*
 * Gives each thread its own java.util.Random, created the first time that thread calls getRandom,
 * for BaseRandomSource to draw from.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends BaseRandomSource {

    public final ThreadLocal<Random> randomStorage = ThreadLocal.withInitial(Random::new);

    @Override
    public Random getRandom() {  // 从 randomStorage 获取 Random 实例
        return randomStorage.get();
    }
}
