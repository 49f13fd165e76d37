package layoututil;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Looks up private field "O" of Fragment once and makes it accessible, so later reads need no lookup.
 */
public final class FieldRefSupplier extends Lambda implements Function0 {
    public static final FieldRefSupplier INSTANCE = new FieldRefSupplier();

    public FieldRefSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            Field declaredField = Fragment.class.getDeclaredField("O");
            declaredField.setAccessible(true);
            return declaredField;
        } catch (Throwable throwable) {
            // A lookup failure reaches the first caller of the lazy value unchecked and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the reflection failure unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
