package app.random;

import java.util.Random;

public abstract class BaseRandomSource extends RandomBase {  // 抽象基类，继承 RandomBase，依赖具体 getRandom()

    public abstract Random getRandom();  // 提供底层 java.util.Random 实例

    @Override
    public int nextBits(int bitCount) {  // 生成指定位数的随机 Int 比特
        // Java masks shift counts to five bits, so >>> 32 returns the whole int. The mask turns
        // bitCount 0 into 0.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));  
        // 无分支写法：bitCount == 0 时结果为 0
    }

    @Override
    public int nextInt() {  // 返回一个随机 Int（委托给 java.util.Random.nextInt()）
        return getRandom().nextInt();
    }

}
