/*
 * A process-wide registry, shared through Companion.INSTANCE, of per-owner boolean flags and
 * PresenterConfig values. Each entry is keyed by the string of a LifecycleOwner's hashCode. All
 * maps and the engine are created lazily on first access. A flag read for an unknown owner gives
 * false, and a config read gives a fresh default that is not stored. context must be assigned
 * before context() is called, or that call throws.
 */
package layoututil;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import bars.PresenterConfig;
import bars.SlotConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class StateRegistry {
    /**
     * Chosen once by EngineSupplier on the first getEngine call, then kept for the life of the
     * registry.
     */
    public final Lazy engineLazy;
    /**
     * Holds the Field returned by FieldRefSupplier, which is looked up only once; this class has
     * no getter for it.
     */
    public final Lazy fieldRefLazy;
    public final Lazy hiddenFlagsLazy;
    /**
     * Must be assigned before context() is called.
     */
    public Context context;
    public final Lazy keyedFlagsLazy;
    public final Lazy pendingFlagsLazy;
    public final Lazy readyFlagsLazy;
    public final Lazy stateHoldersLazy;
    public final Lazy statesLazy;

    public static final class Companion {
        /**
         * The single shared instance, created when the Companion class is initialized.
         */
        public static final StateRegistry INSTANCE;

        static {
            INSTANCE = new StateRegistry(null);
        }
    }

    public StateRegistry() {
        this.engineLazy = LazyKt.lazy(EngineSupplier.INSTANCE);
        this.fieldRefLazy = LazyKt.lazy(FieldRefSupplier.INSTANCE);
        this.keyedFlagsLazy = LazyKt.lazy(EmptyMapInit.INSTANCE);
        this.pendingFlagsLazy = LazyKt.lazy(EmptyMapInit.INSTANCE);
        this.hiddenFlagsLazy = LazyKt.lazy(EmptyMapInit.INSTANCE);
        this.readyFlagsLazy = LazyKt.lazy(EmptyMapInit.INSTANCE);
        this.stateHoldersLazy = LazyKt.lazy(EmptyMapInit.INSTANCE);
        this.statesLazy = LazyKt.lazy(EmptyMapInit.INSTANCE);
    }

    /**
     * The marker is ignored; this just delegates to the no-argument constructor.
     */
    public StateRegistry(DefaultConstructorMarker marker) {
        this();
    }

    public final ef.f_2 getEngine() {
        return (ef.f_2) this.engineLazy.getValue();
    }

    public final Map<String, Boolean> getHiddenFlags() {
        return (Map) this.hiddenFlagsLazy.getValue();
    }

    public final Map<String, Boolean> getKeyedFlags() {
        return (Map) this.keyedFlagsLazy.getValue();
    }

    public final Map<String, Boolean> getPendingFlags() {
        return (Map) this.pendingFlagsLazy.getValue();
    }

    public final Map<String, Boolean> getReadyFlags() {
        return (Map) this.readyFlagsLazy.getValue();
    }

    public final Map<String, PresenterConfig> getStateHolders() {
        return (Map) this.stateHoldersLazy.getValue();
    }

    public final Map<String, PresenterConfig> getStates() {
        return (Map) this.statesLazy.getValue();
    }

    public final void markPending(LifecycleOwner owner) {
        // Nothing in this class removes entries, so a flag stays true for that hashCode key once
        // set.
        getPendingFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    public final void putStateHolder(LifecycleOwner owner, PresenterConfig config) {
        // A later put for the same owner replaces the earlier config.
        getStateHolders().put(String.valueOf(owner.hashCode()), config);
    }

    public final void putState(LifecycleOwner owner, PresenterConfig config) {
        getStates().put(String.valueOf(owner.hashCode()), config);
    }

    /**
     * Throws UninitializedPropertyAccessException when context is unset; the throw null after it
     * is never reached, because that call always throws.
     */
    public final Context context() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final boolean isKeyed(LifecycleOwner owner) {
        Boolean flag = getKeyedFlags().get(String.valueOf(owner.hashCode()));
        // A missing key reads as false, so an owner that was never marked counts as not keyed.
        return flag != null ? flag.booleanValue() : false;
    }

    public final boolean isPending(LifecycleOwner owner) {
        Boolean flag = getPendingFlags().get(String.valueOf(owner.hashCode()));
        return flag != null ? flag.booleanValue() : false;
    }

    public final boolean isReady(LifecycleOwner owner) {
        Boolean flag = getReadyFlags().get(String.valueOf(owner.hashCode()));
        return flag != null ? flag.booleanValue() : false;
    }

    public final void markKeyed(LifecycleOwner owner) {
        getKeyedFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    public final void markReady(LifecycleOwner owner) {
        getReadyFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    /**
     * Returns the stored config if there is one. Otherwise it builds a default on every call and
     * does not store it, so changes to the returned default are lost. That default has colors set
     * to Integer.MIN_VALUE, every res set to -1, fitWindow true and light false.
     */
    public final PresenterConfig stateFor(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        PresenterConfig config = getStates().get(String.valueOf(owner.hashCode()));
        if (config != null) {
            return config;
        }
        PresenterConfig defaultConfig = new PresenterConfig(false, null, false, null, 15);
        SlotConfig statusBar = defaultConfig.statusBar;
        statusBar.color = Integer.MIN_VALUE;
        statusBar.colorRes = -1;
        statusBar.drawableRes = -1;
        SlotConfig navigationBar = defaultConfig.navigationBar;
        navigationBar.color = Integer.MIN_VALUE;
        navigationBar.colorRes = -1;
        navigationBar.drawableRes = -1;
        defaultConfig.fitWindow = true;
        defaultConfig.light = false;
        return defaultConfig;
    }

    /**
     * Uses the same fallback as stateFor, with the same settings createInsetFlow uses, but reads
     * the stateHolders map instead of states.
     */
    public final PresenterConfig stateHolderFor(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        PresenterConfig config = getStateHolders().get(String.valueOf(owner.hashCode()));
        if (config == null) {
            config = new PresenterConfig(false, null, false, null, 15);
            SlotConfig statusBar = config.statusBar;
            statusBar.color = Integer.MIN_VALUE;
            statusBar.colorRes = -1;
            statusBar.drawableRes = -1;
            SlotConfig navigationBar = config.navigationBar;
            navigationBar.color = Integer.MIN_VALUE;
            navigationBar.colorRes = -1;
            navigationBar.drawableRes = -1;
            config.fitWindow = true;
            config.light = false;
        }
        return config;
    }
}
