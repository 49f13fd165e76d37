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

/**
 * Holds per-owner flags and configs keyed by String.valueOf(owner.hashCode()). Owners with equal
 * hash codes therefore share entries, and nothing here removes any entry.
 */
public final class StateRegistry {
    public final Lazy engine$delegate;
    public final Lazy fieldRef$delegate;
    public final Lazy hiddenFlags$delegate;
    public Context context;
    public final Lazy keyedFlags$delegate;
    public final Lazy pendingFlags$delegate;
    public final Lazy readyFlags$delegate;
    public final Lazy stateHolders$delegate;
    public final Lazy states$delegate;

    public static final class Companion {
        /**
         * Shared registry instance.
         */
        public static final StateRegistry INSTANCE;
        public static final Companion NONE;

        static {
            NONE = null;
            INSTANCE = new StateRegistry(null);
        }
    }

    public StateRegistry() {
        this.engine$delegate = LazyKt.lazy(EngineSupplier.INSTANCE);
        this.fieldRef$delegate = LazyKt.lazy(FieldRefSupplier.INSTANCE);
        this.keyedFlags$delegate = LazyKt.lazy(KeyedFlagsInit.INSTANCE);
        this.pendingFlags$delegate = LazyKt.lazy(PendingFlagsInit.INSTANCE);
        this.hiddenFlags$delegate = LazyKt.lazy(HiddenFlagsInit.INSTANCE);
        this.readyFlags$delegate = LazyKt.lazy(ReadyFlagsInit.INSTANCE);
        this.stateHolders$delegate = LazyKt.lazy(StateHoldersInit.INSTANCE);
        // Each backing map is created on its first access only.
        this.states$delegate = LazyKt.lazy(StatesInit.INSTANCE);
    }

    public StateRegistry(DefaultConstructorMarker marker) {
        this();
    }

    public final ef.f_2 getEngine() {
        return (ef.f_2) this.engine$delegate.getValue();
    }

    public final Map<String, Boolean> getHiddenFlags() {
        return (Map) this.hiddenFlags$delegate.getValue();
    }

    public final Map<String, Boolean> getKeyedFlags() {
        return (Map) this.keyedFlags$delegate.getValue();
    }

    public final Map<String, Boolean> getPendingFlags() {
        return (Map) this.pendingFlags$delegate.getValue();
    }

    public final Map<String, Boolean> getReadyFlags() {
        return (Map) this.readyFlags$delegate.getValue();
    }

    public final Map<String, PresenterConfig> getStateHolders() {
        return (Map) this.stateHolders$delegate.getValue();
    }

    public final Map<String, PresenterConfig> getStates() {
        return (Map) this.states$delegate.getValue();
    }

    public final void markPending(LifecycleOwner owner) {
        getPendingFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    public final void putStateHolder(LifecycleOwner owner, PresenterConfig config) {
        getStateHolders().put(String.valueOf(owner.hashCode()), config);
    }

    public final void putState(LifecycleOwner owner, PresenterConfig config) {
        getStates().put(String.valueOf(owner.hashCode()), config);
    }

    /**
     * The context field must be assigned before this call. If it is unset, the call ends in a
     * throw.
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
        Boolean flag = (Boolean) getKeyedFlags().get(String.valueOf(owner.hashCode()));
        // An owner that was never marked reads as false.
        return flag != null ? flag.booleanValue() : false;
    }

    public final boolean isPending(LifecycleOwner owner) {
        Boolean flag = (Boolean) getPendingFlags().get(String.valueOf(owner.hashCode()));
        return flag != null ? flag.booleanValue() : false;
    }

    public final boolean isReady(LifecycleOwner owner) {
        Boolean flag = (Boolean) getReadyFlags().get(String.valueOf(owner.hashCode()));
        return flag != null ? flag.booleanValue() : false;
    }

    public final void markKeyed(LifecycleOwner owner) {
        getKeyedFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    public final void markReady(LifecycleOwner owner) {
        getReadyFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    /**
     * Stored configs are returned as they are. A miss builds a new default on each call and does
     * not store it, so changes to it are lost unless passed to putState.
     */
    public final PresenterConfig stateFor(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        PresenterConfig config = (PresenterConfig) getStates().get(String.valueOf(owner.hashCode()));
        if (config != null) {
            return config;
        }
        PresenterConfig defaultConfig = new PresenterConfig(false, null, false, null, 15);
        SlotConfig firstBackground = defaultConfig.statusBar;
        firstBackground.color = Integer.MIN_VALUE;
        firstBackground.colorRes = -1;
        firstBackground.drawableRes = -1;
        SlotConfig secondBackground = defaultConfig.navigationBar;
        secondBackground.color = Integer.MIN_VALUE;
        secondBackground.colorRes = -1;
        secondBackground.drawableRes = -1;
        defaultConfig.fitWindow = true;
        defaultConfig.light = false;
        return defaultConfig;
    }

    public final PresenterConfig stateHolderFor(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Same miss rule as stateFor: a default is built fresh each time and not stored unless
        // passed to putStateHolder.
        PresenterConfig config = (PresenterConfig) getStateHolders().get(String.valueOf(owner.hashCode()));
        if (config == null) {
            config = new PresenterConfig(false, null, false, null, 15);
            SlotConfig firstBackground = config.statusBar;
            firstBackground.color = Integer.MIN_VALUE;
            firstBackground.colorRes = -1;
            firstBackground.drawableRes = -1;
            SlotConfig secondBackground = config.navigationBar;
            secondBackground.color = Integer.MIN_VALUE;
            secondBackground.colorRes = -1;
            secondBackground.drawableRes = -1;
            config.fitWindow = true;
            config.light = false;
        }
        return config;
    }
}
