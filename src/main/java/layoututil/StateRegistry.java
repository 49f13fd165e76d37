package layoututil;

import android.content.Context;

import h1.i_2;

import hf.Lazy;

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
        this.engine$delegate = h.f_2.f(EngineSupplier.INSTANCE);
        this.fieldRef$delegate = h.f_2.f(FieldRefSupplier.INSTANCE);
        this.keyedFlags$delegate = h.f_2.f(KeyedFlagsInit.INSTANCE);
        this.pendingFlags$delegate = h.f_2.f(PendingFlagsInit.INSTANCE);
        this.hiddenFlags$delegate = h.f_2.f(HiddenFlagsInit.INSTANCE);
        this.readyFlags$delegate = h.f_2.f(ReadyFlagsInit.INSTANCE);
        this.stateHolders$delegate = h.f_2.f(StateHoldersInit.INSTANCE);
        // Each backing map is created on its first access only.
        this.states$delegate = h.f_2.f(StatesInit.INSTANCE);
    }

    public StateRegistry(f7.j_2 marker) {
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

    public final Map<String, bf.b_2> getStateHolders() {
        return (Map) this.stateHolders$delegate.getValue();
    }

    public final Map<String, bf.b_2> getStates() {
        return (Map) this.states$delegate.getValue();
    }

    public final void markPending(i_2 owner) {
        getPendingFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    public final void putStateHolder(i_2 owner, bf.b_2 config) {
        getStateHolders().put(String.valueOf(owner.hashCode()), config);
    }

    public final void putState(i_2 owner, bf.b_2 config) {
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
        u2.b_2.k("context");
        throw null;
    }

    public final boolean isKeyed(i_2 owner) {
        Boolean flag = (Boolean) getKeyedFlags().get(String.valueOf(owner.hashCode()));
        // An owner that was never marked reads as false.
        return flag != null ? flag.booleanValue() : false;
    }

    public final boolean isPending(i_2 owner) {
        Boolean flag = (Boolean) getPendingFlags().get(String.valueOf(owner.hashCode()));
        return flag != null ? flag.booleanValue() : false;
    }

    public final boolean isReady(i_2 owner) {
        Boolean flag = (Boolean) getReadyFlags().get(String.valueOf(owner.hashCode()));
        return flag != null ? flag.booleanValue() : false;
    }

    public final void markKeyed(i_2 owner) {
        getKeyedFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    public final void markReady(i_2 owner) {
        getReadyFlags().put(String.valueOf(owner.hashCode()), Boolean.TRUE);
    }

    /**
     * Stored configs are returned as they are. A miss builds a new default on each call and does
     * not store it, so changes to it are lost unless passed to putState.
     */
    public final bf.b_2 stateFor(i_2 owner) {
        u2.b_2.f(owner, "owner");
        bf.b_2 config = (bf.b_2) getStates().get(String.valueOf(owner.hashCode()));
        if (config != null) {
            return config;
        }
        bf.b_2 defaultConfig = new bf.b_2(false, null, false, null, 15);
        bf.a_2 firstBackground = defaultConfig.b_4;
        firstBackground.a = Integer.MIN_VALUE;
        firstBackground.c = -1;
        firstBackground.b_4 = -1;
        bf.a_2 secondBackground = defaultConfig.d;
        secondBackground.a = Integer.MIN_VALUE;
        secondBackground.c = -1;
        secondBackground.b_4 = -1;
        defaultConfig.a = true;
        defaultConfig.c = false;
        return defaultConfig;
    }

    public final bf.b_2 stateHolderFor(i_2 owner) {
        u2.b_2.f(owner, "owner");
        // Same miss rule as stateFor: a default is built fresh each time and not stored unless
        // passed to putStateHolder.
        bf.b_2 config = (bf.b_2) getStateHolders().get(String.valueOf(owner.hashCode()));
        if (config == null) {
            config = new bf.b_2(false, null, false, null, 15);
            bf.a_2 firstBackground = config.b_4;
            firstBackground.a = Integer.MIN_VALUE;
            firstBackground.c = -1;
            firstBackground.b_4 = -1;
            bf.a_2 secondBackground = config.d;
            secondBackground.a = Integer.MIN_VALUE;
            secondBackground.c = -1;
            secondBackground.b_4 = -1;
            config.a = true;
            config.c = false;
        }
        return config;
    }
}
