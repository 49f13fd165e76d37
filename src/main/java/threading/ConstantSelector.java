package threading;

import app.certificates.f_2;
import app.certificates.s_2;

// Always hands out the same instance, whatever the argument.
public final class ConstantSelector implements s_2.b_2 {
    public final s_2 scheduler;

    public ConstantSelector(s_2 scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * The call argument is ignored; every call gets the scheduler passed at construction.
     */
    @Override
    public final s_2 a(f_2 call) {
        return this.scheduler;
    }
}
