/*
 * Serves two roles depending on the target. As guarded work, it re-queues every stored task
 * context with priority 1. As a mapping function, it turns a callback message into a stream-style
 * result. A message that already carries a result is wrapped directly. Otherwise a chain is built
 * over the repository's observed items, searched with a key taken from the message, given
 * Boolean.FALSE as a fallback stage, then handled, filtered and mapped.
 */
package app.sync;

import java.util.Objects;

import app.callback.CallbackProcessor;
import app.callback.CallbackRepository;
import app.callback.ItemMapper;
import app.callback.MessageHandler;
import app.callback.ResultMapper;
import filters.ResultFilter;
import mappers.MatchMapper;
import messages.CallbackMessage;
import n5.TaskContext;
import v5.SyncGuard;

public final class ScheduleTask implements SyncGuard.GuardedWork, xe.c_2 {
    public final Object target;

    public ScheduleTask(Object obj) {
        this.target = obj;
    }

    @Override // SyncGuard.GuardedWork
    public Object execute() {
        SyncComponents syncComponents = (SyncComponents) this.target;
        // An empty store schedules nothing; otherwise exactly one schedule call is made per loaded
        // context.
        for (TaskContext taskContext : syncComponents.taskStore.loadAllContexts()) {
            syncComponents.scheduler.schedule(taskContext, 1);
        }
        return null;
    }

    @Override
    public Object b(Object obj) {
        CallbackProcessor processor = (CallbackProcessor) this.target;
        CallbackMessage message = (CallbackMessage) obj;
        se.h_2 result;
        if (message.hasResult()) {
            result = new ef.m_2<>(message);
        } else {
            CallbackRepository repository = processor.repository;
            String key;
            // The kind check against 1 picks the primary value as the search key; every other kind
            // uses the secondary value.
            if (u.g.c(message.getKind(), 1)) {
                key = message.getPrimary().getValue();
            } else {
                key = message.getSecondary().getValue();
            }
            se.h_2 items = repository.observeItems();
            ItemMapper itemMapper = ItemMapper.INSTANCE;
            ef.n_2 mappedItems = new ef.n_2<>(items, itemMapper);
            androidx.fragment.app.a_2 flatMapper = androidx.fragment.app.a_2.u;
            se.l_2 source = (Object) mappedItems instanceof af.d_2 ? ((af.d_2) (Object) mappedItems).b() : new ef.v_2<>(mappedItems);
            int bufferSize = se.d_2.u_3;
            // Integer.MAX_VALUE leaves concurrency uncapped in the flattening stage; the same two
            // values go to ff.f_2 below.
            androidx.databinding.a_2.a(Integer.MAX_VALUE, "maxConcurrency");
            androidx.databinding.a_2.a(bufferSize, "bufferSize");
            se.l_2 flattened;
            // A scalar source is unwrapped directly instead of being merged
            if (source instanceof af.h_2) {
                Object value = ((af.h_2) source).call();
                // A null scalar yields the shared ff.d_2.u instance instead of a wrapped value.
                flattened = value == null ? ff.d_2.u : new ff.m_2<>(value, flatMapper);
            } else {
                flattened = new ff.f_2<>(source, flatMapper, false, Integer.MAX_VALUE, bufferSize);
            }
            androidx.emoji2.text.s_2 valueMapper = androidx.emoji2.text.s_2.u;
            ff.k_2 mappedValues = new ff.k_2<>(flattened, valueMapper);
            // Objects.requireNonNull throws NullPointerException here if the chosen primary or
            // secondary value is null, before any later stage is built.
            Objects.requireNonNull(key, "element is null");
            ze.a_2.e_2 keyFunction = new ze.a_2.e_2<>(key);
            ff.c_2 keySearch = new ff.c_2<>(mappedValues, keyFunction);
            MatchMapper matchMapper = MatchMapper.INSTANCE;
            gf.a_2 matched = new gf.a_2<>(keySearch, matchMapper);
            Boolean fallbackValue = Boolean.FALSE;
            Objects.requireNonNull(fallbackValue, "value is null");
            gf.c_2 fallback = new gf.c_2<>(fallbackValue);
            ze.a_2.g fallbackFunction = new ze.a_2.g<>(fallback);
            gf.d_2 withFallback = new gf.d_2<>(matched, fallbackFunction);
            // The handler is created per call around this message, so each message gets its own
            // handling stage.
            MessageHandler messageHandler = new MessageHandler(message);
            gf.b_2 handled = new gf.b_2<>(withFallback, messageHandler);
            ResultFilter resultFilter = ResultFilter.INSTANCE;
            ef.f_2 filtered = new ef.f_2<>(handled, resultFilter);
            ResultMapper resultMapper = new ResultMapper(message, 0);
            result = new ef.n_2<>(filtered, resultMapper);
        }
        return result;
    }
}
