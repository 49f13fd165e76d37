package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomsupport.RandomProviderBase;
import runtime.Intrinsics;

public final class RandomProvider extends RandomProviderBase {
    @Override
    public Random getRandom() {
        // Each thread gets its own instance, so the result should not be passed between threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
