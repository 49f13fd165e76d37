package recognition;

import app.utils.ScreenUtils;
import functions.Func0;
import lambdas.LambdaBase;

public final class SharedStateProvider extends LambdaBase implements Func0 {
    /**
     * Stateless singleton used as the lazy source of the base size.
     */
    public static final SharedStateProvider INSTANCE = new SharedStateProvider();

    @Override
    public Object invoke() {
        // Screen width as a boxed Integer; RecognitionUi scales the action button from it.
        return ScreenUtils.getScreenWidth();
    }

    public SharedStateProvider() {
        super(0);
    }
}
