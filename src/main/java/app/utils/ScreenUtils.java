/*
 * Returns the display width in pixels from getRealSize, which includes the areas taken by system
 * bars.
 */
package app.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import application.AppContext;

public final class ScreenUtils {

    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
