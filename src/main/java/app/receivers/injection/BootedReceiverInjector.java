package app.receivers.injection;

/**
 * InjectingBootedReceiver casts the receiver component (BroadcastReceiverComponentManager.generatedComponent) to this interface.
 */
public interface BootedReceiverInjector {
    void inject(net.zalrenor.app.presentation.receivers.BootedReceiver observable);  // 向 BootedReceiver 注入依赖

}
