package app.rx.operators;

import se.ObservableSource;
import se.Observer;

import disposables.Disposable;

public final class SwitchIfEmptyObservable<T> extends SourceObservable<T, T> {  // 扩展 SourceObservable<T,T>，继承基本 Observable 行为

    public final ObservableSource<? extends T> fallback;  // fallback 为上游空时要订阅的备用源

    public SwitchIfEmptyObservable(ObservableSource<T> source, ObservableSource<? extends T> fallback) {  // 构造：保存原始源与备用源
        super(source);  // 调用父类构造，保存 source 到 SourceObservable
        this.fallback = fallback;  // 保存 fallback
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {  // 当有订阅者订阅此 observable 时调用（下游观察者）
        SwitchIfEmptyObserver<T> parent = new SwitchIfEmptyObserver<T>(observer, fallback);  // 创建父观察者，负责管理上游与 fallback 的订阅
        // The arbiter is handed out before any source is subscribed. The downstream can then
        // dispose at any time, including after the switch to the fallback.
        observer.onSubscribe(parent.arbiter);  // 把 arbiter 交给下游以便其能 dispose 整个订阅（包括 fallback）
        source.subscribe(parent);  // 订阅原始源，上游事件由 parent 转发
    }

    /**
     * One instance per subscription. It observes the main source first and then the fallback.
     */
    public static final class SwitchIfEmptyObserver<T> implements Observer<T> {  // 内部 static final 类，实现 Observer<T>

        public final Observer<? super T> downstream;  // 下游实际观察者，父观察者将向其转发 onNext/onError
        public final ObservableSource<? extends T> fallback;  // 备用源，当上游空时订阅

        public final ye.e_2 arbiter;  // 用于管理上游和 fallback 的 Disposable

        /**
         * Plain boolean. It relies on events arriving one after another, as the observer contract
         * requires.
         */
        public boolean empty;  // 标记上游是否为空（尚未收到 onNext）

        public SwitchIfEmptyObserver(Observer<? super T> actual, ObservableSource<? extends T> fallback) {  // 构造：接收下游和 fallback 源
            this.downstream = actual;  // 记录下游观察者
            this.fallback = fallback;  // 记录 fallback
            this.empty = true;  // 初始为空
            this.arbiter = new ye.e_2();  // 初始化 arbiter
        }

        @Override
        public void onSubscribe(Disposable d) {  // 当上游提供 Disposable 时调用
            arbiter.b(d);  // 将上游 Disposable 交给 arbiter 统一管理
        }

        @Override
        public void onNext(T t) {  // 当上游发出单个元素时调用
            if (empty) {  // 如果我们还处于空状态（即尚未收到任何项）
                empty = false;  // 标记不再为空
            }
            downstream.onNext(t);  // 将项转发给下游
        }

        @Override
        public void onError(Throwable e) {  // 上游发生错误时调用
            // An error never triggers the fallback, even when no item was seen.
            downstream.onError(e);  // 直接转发错误给下游（不会触发 fallback）
        }

        @Override
        public void onComplete() {  // 上游完成（正常结束）时调用
            if (empty) {  // 如果上游为空（从未发射任何元素）
                // Clearing the flag first routes the fallback's own onComplete to the else branch.
                // An empty fallback therefore completes the downstream instead of resubscribing
                // itself.
                empty = false;  // 标记不再空，fallback 完成时将直接通知下游
                fallback.subscribe(this);  // 订阅 fallback；fallback 的事件也由本观察者处理并转发
            } else {
                downstream.onComplete();  // 否则正常通知下游完成
            }
        }
    }
}
