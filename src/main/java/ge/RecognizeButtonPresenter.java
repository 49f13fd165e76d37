/*
 * Finds the recognise button in the main screen's root view and sends its clicks to a
 * ButtonClickListener built with this presenter.
 */
package ge;

import android.view.View;
import android.view.ViewGroup;

import com.draritix.tiktok.tikmatch.R;
import sd.ButtonClickListener;

/**
 * The main screen's recognise button.
 */
public final class RecognizeButtonPresenter {
    public final View view;

    public RecognizeButtonPresenter(ViewGroup rootView) {
        this.view = rootView.findViewById(R.id.recognize_button);
        view.setOnClickListener(new ButtonClickListener(this));
    }
}
