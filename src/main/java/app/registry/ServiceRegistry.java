/*
 * Registers four provider factories with ProviderRegistry while the class initializes, in source
 * order: the CopyMediaAction factory, then the ImmediateScheduler and ComputationScheduler
 * factories kept as providerA and providerB, then the IoScheduler factory. Java runs static blocks
 * and static field initializers top to bottom, so moving a block changes registration order. Each
 * factory returns the instance of its Holder class, which is built only when that Holder is first
 * used, on the first call().
 */
package app.registry;

import java.util.concurrent.Callable;

import provider.ProviderRegistry;

import scheduler.ComputationScheduler;
import scheduler.CopyMediaAction;
import scheduler.ImmediateScheduler;
import scheduler.IoScheduler;
import app.scheduler.TrampolineScheduler;

import service.ServiceProvider;

public final class ServiceRegistry {
    static {
        // Runs before providerA is assigned; the ServiceProvider returned by this registration is
        // discarded.
        ProviderRegistry.register(new FirstProviderFactory());
    }

    /**
     * Service A: returns {@link ImmediateScheduler}
     */
    public static final ServiceProvider providerA = ProviderRegistry.register(new SecondProviderFactory());

    /**
     * Service B: returns {@link ComputationScheduler}
     */
    public static final ServiceProvider providerB = ProviderRegistry.register(new ThirdProviderFactory());

    static {
        // Eagerly resolve static singletons to ensure they're
        // initialized
        TrampolineScheduler scheduler_1 = TrampolineScheduler.INSTANCE;
        // Reading INSTANCE forces TrampolineScheduler to initialize before the IoScheduler factory
        // is registered; the second read finds the class already initialized.
        TrampolineScheduler scheduler_2 = TrampolineScheduler.INSTANCE;
        ProviderRegistry.register(new FourthProviderFactory());
    }

    /**
     * Raw Callable, so call() returns Object and the registry receives the instance untyped.
     */
    public static final class FirstProviderFactory implements Callable {
        @Override
        public Object call() {
            return FirstHolder.instance;
        }
    }

    /**
     * Class initialization runs once per class, even under concurrent first calls, so every call()
     * of the matching factory returns the same instance.
     */
    public static final class FirstHolder {
        public static final ServiceProvider instance = new CopyMediaAction();
    }

    public static final class SecondProviderFactory implements Callable {
        @Override
        public Object call() {
            return SecondHolder.instance;
        }
    }

    public static final class SecondHolder {
        public static final ServiceProvider instance = new ImmediateScheduler();
    }

    public static final class ThirdProviderFactory implements Callable {
        @Override
        public Object call() {
            return ThirdHolder.instance;
        }
    }

    public static final class ThirdHolder {
        public static final ServiceProvider instance = new ComputationScheduler();
    }

    public static final class FourthProviderFactory implements Callable {
        @Override
        public Object call() {
            return FourthHolder.instance;
        }
    }

    public static final class FourthHolder {
        public static final ServiceProvider instance = new IoScheduler();
    }
}
