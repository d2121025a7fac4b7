package app.rx.operators;

import java.util.Objects;
import java.util.concurrent.Callable;

import se.Observable;
import se.ObservableSource;
import se.Observer;

import xe.Function;

import ye.EmptyDisposable;

/**
 * Maps a single value to an ObservableSource and subscribes to it; if that source is a Callable,
 * its value is emitted directly.
 *
 * @param <T> the type of the value to map
 * @param <R> the output type
 */
public final class FlatMapCallable<T, R> extends Observable<R> {  // 扩展 Observable 基类

    public final T source;  // 存放待映射的原始值
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;  // 将 T 映射为 ObservableSource<R> 的函数

    public FlatMapCallable(T source,
                           Function<? super T, ? extends ObservableSource<? extends R>> mapper) {  // 构造函数，接收原始值与映射器
        this.source = source;  // 保存原始值
        this.mapper = mapper;  // 保存映射函数
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {  // 订阅时被调用，observer 为下游
        EmptyDisposable ed = EmptyDisposable.INSTANCE;  // 全局空的 Disposable，用于拒绝订阅的场景
        ObservableSource<? extends R> o;  // 用于保存映射后的上游源

        try {
            // The mapper runs once per subscription, so each subscriber gets the source built for
            // it.
            o = Objects.requireNonNull(mapper.apply(source),
                    "The mapper returned a null ObservableSource");  // 应用 mapper，并确保返回非空
        } catch (Throwable ex) {  // 捕获映射过程中抛出的异常
            // The observer contract needs onSubscribe before any terminal event, even when no real
            // resource exists.
            observer.onSubscribe(ed);  // 通知订阅者当前无可用的 Disposable
            observer.onError(ex);  // 将映射时的异常通过 onError 传递给下游
            return;  // 结束订阅流程
        }

        // Unchecked cast. The Callable is assumed to produce R values.
        if (o instanceof Callable) {  // 若映射返回的 ObservableSource 实现了 Callable，则可直接提取值
            R v;

            try {
                // call() runs synchronously on the subscribing thread.
                v = ((Callable<R>) o).call();  // 调用 Callable 的 call 方法尝试获取单个值
            } catch (Throwable ex) {  // 捕获 call 抛出的异常
                androidx.lifecycle.i_2.e(ex);
                observer.onSubscribe(ed);  // 告诉下游当前订阅使用空 Disposable
                observer.onError(ex);  // 将异常传递给下游
                return;
            }

            // A null value means empty, so the observer gets onComplete with no onNext.
            if (v == null) {  // 若 call 返回 null，表示没有值可发射
                observer.onSubscribe(ed);  // 首先通知订阅开始（即便后续直接 onComplete）
                observer.onComplete();  // 立即完成下游，不发射任何值
                return;
            }

            ScalarDisposable<R> sd = new ScalarDisposable<>(observer, v);  // 用 ScalarDisposable 发射单个值
            // onSubscribe must come before run so the downstream already holds a handle when the
            // value arrives.
            observer.onSubscribe(sd);  // 把 ScalarDisposable 交给下游以便其管理（取消等）
            sd.run();  // 直接运行 ScalarDisposable，将值发射给下游
        } else {  // 若 ObservableSource 不是 Callable
            // Here the source calls onSubscribe itself, so this method does not.
            o.subscribe(observer);  // 正常订阅
        }
    }
}
