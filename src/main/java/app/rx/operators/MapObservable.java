/*
 * Applies a mapper to each upstream item. Subscribing wraps the downstream observer in a
 * MapObserver. That observer maps items in onNext when they are pushed, and in poll when the
 * downstream pulls them from a fused queue. Both paths use the same mapper and reject null
 * results.
 */
package app.rx.operators;

import java.util.Objects;

import fenvolio.BasicFuseableObserver;

import se.ObservableSource;
import se.Observer;

import xe.Function;

public final class MapObservable<T, U> extends SourceObservable<T, U> {  // Observable 扩展

    /**
     * Shared by every MapObserver this observable creates, so it is called from each subscription
     * and must not return null.
     */
    public final Function<? super T, ? extends U> mapper;  // 映射函数，将上游类型 T 转换为下游类型 U

    public MapObservable(ObservableSource<T> source,
                         Function<? super T, ? extends U> mapper) {  // 构造函数，接收上游 ObservableSource<T> 和映射函数
        super(source);  // 调用父类构造
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {  // 当订阅发生时调用
        // Each subscription gets its own MapObserver, so no per-subscription state is shared
        // between subscribers.
        source.subscribe(new MapObserver<T, U>(observer, mapper));  // 将上游订阅改为 MapObserver
    }

    public static final class MapObserver<T, U> extends BasicFuseableObserver<T, U> {  // 支持融合的 MapObserver，继承 BasicFuseableObserver

        public final Function<? super T, ? extends U> mapper;  // 映射函数

        public MapObserver(Observer<? super U> actual,
                           Function<? super T, ? extends U> mapper) {  // 构造，传递下游和映射函数
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {  // 当上游发出项时调用
            if (x) {  // 如果已终止，则忽略
                return;
            }

            if (y != 0) {  // 处于融合模式时，向下游转发 null
                u.onNext(null);
                return;
            }

            U v;  // 映射后的值

            try {  // 尝试应用映射函数
                // A null result is turned into a NullPointerException, so the normal path never
                // hands null to the downstream.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");  // 映射并校验非空
            } catch (Throwable ex) {  // 映射异常
                androidx.lifecycle.i_2.e(ex);
                // The error is signalled only after this disposal, and onNext returns without
                // forwarding the failed item.
                this.v.dispose();  // 取消上游 disposable
                onError(ex);  // 通知下游出错
                return;
            }

            u.onNext(v);  // 将映射后的值交给下游
        }

        @Override
        public U poll() throws Throwable {  // 融合模式下的 poll 方法
            T t = w.poll();  // 从队列取下一个 T
            U v;  // 映射后的 U
            if (t != null) {  // 如果取到项
                // In poll, mapper exceptions and the null check are thrown to the caller of poll
                // instead of going through onError.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");  // 应用映射并校验
            } else {
                // A null from the queue is returned as null without calling the mapper, so the
                // mapper never receives null here.
                v = null;  // 空值
            }
            return v;  // 返回映射结果或 null
        }

        @Override
        public int m(int mode) {
            return e(mode);  // 交由父类处理融合请求
        }
    }
}
