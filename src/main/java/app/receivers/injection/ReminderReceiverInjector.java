package app.receivers.injection;

/**
 * InjectingReminderReceiver casts the receiver component (BroadcastReceiverComponentManager.generatedComponent) to this interface.
 */
public interface ReminderReceiverInjector {
    void inject(net.zalrenor.app.presentation.receivers.ReminderReceiver observer);  // 向 ReminderReceiver 注入依赖

}
