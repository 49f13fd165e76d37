/*
 * Lazy initializer, shared as a single INSTANCE, that returns the screen width from ScreenUtils;
 * RecognitionUi reads the value as a Number.
 */
package recognition;

import app.utils.ScreenUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenWidthProvider extends Lambda implements Function0 {
    public static final ScreenWidthProvider INSTANCE = new ScreenWidthProvider();

    @Override
    public Object invoke() {
        return ScreenUtils.getScreenWidth();
    }

    public ScreenWidthProvider() {
        super(0);
    }
}
