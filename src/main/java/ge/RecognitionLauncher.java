package ge;

import android.view.View;

import com.draritix.tiktok.tikmatch.page.recognition.RecognitionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the recognition screen from the recognise button once the microphone permission is granted.
 */
public final class RecognitionLauncher implements Function1<Boolean, Unit> {
    private final View view;

    public RecognitionLauncher(View view) {
        this.view = view;
    }

    @Override
    public Unit invoke(Boolean granted) {
        if (granted) {
            RecognitionActivity.companion.start(view.getContext(), view);
        }
        return Unit.INSTANCE;
    }
}
