package threading;

import okhttp3.Call;
import okhttp3.EventListener;

// Always hands out the same instance, whatever the argument.
public final class ConstantSelector implements EventListener.Factory {
    public final EventListener scheduler;

    public ConstantSelector(EventListener scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * The call argument is ignored; every call gets the scheduler passed at construction.
     */
    @Override
    public final EventListener create(Call call) {
        return this.scheduler;
    }
}
