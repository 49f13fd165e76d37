package threading;

import okhttp3.Call;
import okhttp3.EventListener;

// Always hands out the same instance, whatever the argument.
public final class ConstantEventListenerFactory implements EventListener.Factory {
    public final EventListener eventListener;

    public ConstantEventListenerFactory(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * The call argument is ignored; every call gets the listener passed at construction.
     */
    @Override
    public final EventListener create(Call call) {
        return this.eventListener;
    }
}
