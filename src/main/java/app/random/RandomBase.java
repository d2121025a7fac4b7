package app.random;

import java.io.Serializable;

/**  
 * 随机数生成器抽象基类
 *
 * 本类提供了统一的随机数生成接口，并包含两个随机源对象：
 * - DEFAULT：可序列化的随机生成器，所有调用委托给 PLATFORM
 * - PLATFORM：平台提供的随机源
 */
public abstract class RandomBase extends kotlin.random.Random {
    
    /** 返回 [bitCount] 位的随机 Int，其余高位保持为 0 */
    public abstract int nextBits(int bitCount);

    /**  
     * 返回一个随机 Int。
     */
    public abstract int nextInt();


    /**  
     * 返回指定范围 [from, until) 内均匀分布的随机整数。
     * @param from 起始值（包含）
     * @param until 结束值（不包含）
     * @return 范围内的随机整数
     * @throws IllegalArgumentException 如果范围为空
     */
    public int nextIntInRange(int from, int until) {
        // until == from counts as empty and throws.
        if (!(until > from)) throw new IllegalArgumentException(
            "Random range is empty: [" + from + ", " + until + ").");

        // This can overflow. For example, from = -10 and until = Integer.MAX_VALUE gives a
        // negative n.
        int n = until - from;
        
    	if (n <= 0 && n != Integer.MIN_VALUE) {  // 区间长度超出 Int 正数范围：反复取随机 Int，直到落在区间内
            while (true) {
                int r = nextInt();
                if (from <= r && r < until) return r;
            }
        }
        else if (((-n) & n) == n) {  // 当 n 为 2 的幂时，直接取对应位数的随机比特
            return from + nextBits(31 - Integer.numberOfLeadingZeros(n));
        }
        else {  // 拒绝采样：保证 [0, n) 内均匀分布
        	// nextInt() >>> 1 得到非负的 31 位整数
            int r, m;
            while (true) {
                r = nextInt() >>> 1;  // non-negative 31-bit
                m = r % n;            // remainder
                // accept iff (r - m) + (n - 1) does not exceed Int.MAX_VALUE
                int diff = r - m;    // >= 0
                // Rejects the last partial block of r values. Example: with n = 3, r = 2147483647
                // gives m = 1 and diff = 2147483646 > 2147483645, so it is retried.
                int max = Integer.MAX_VALUE - (n - 1);
                if (diff <= max) {    // accept
                    return from + m;
                }
                // else reject and continue
            }
        }
    }

    public static final RandomBase PLATFORM = new ThreadLocalRandomSource();  // PLATFORM: 平台提供的随机源
    
    public static final RandomBase.DefaultRandom DEFAULT = new RandomBase.DefaultRandom();  // 默认随机生成器，可序列化

    /**
     * Holds no state. Every call is forwarded to PLATFORM, so serializing it stores no generator
     * state.
     */
    public static final class DefaultRandom extends RandomBase implements Serializable {  // DEFAULT: 基于 PLATFORM 委托的可序列化随机源

        @Override
        public int nextBits(int bitCount) {
        	return RandomBase.PLATFORM.nextBits(bitCount);
        }

        @Override
        public int nextInt() {
        	return RandomBase.PLATFORM.nextInt();
        }
        
        @Override
        public int nextIntInRange(int from, int until) {  // 直接委托给 PLATFORM
            return RandomBase.PLATFORM.nextIntInRange(from, until);
        }
    }
}
