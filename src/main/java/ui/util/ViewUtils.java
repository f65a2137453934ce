package ui.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {

    /**
     * Clamps a value between the given floor and ceiling values.
     *
     * @param valueToClamp The value to clamp.
     * @param ceil The maximum value that can be set.
     *             This value will be included in [floor..ceil]
     * @param floor The minimum value that can be set.
     *              This value will be included in [floor..ceil]
     * @return The new value set to [floor..ceil].
     *          If valueToClamp was less than floor, floor is returned.
     *          If valueToClamp is greater than ceil, ceil is returned.
     *          Otherwise, valueToClamp is returned.
     */
    public static float clamp(float valueToClamp, float ceil, float floor) {
        // The argument order is value, ceil, floor. For example, clamp(5, 3, 0) gives min(max(5,
        // 0), 3) = 3. If floor exceeds ceil, ceil wins: clamp(1, 0, 2) gives 0.
        return Math.min(Math.max(valueToClamp, floor), ceil);
    }

    /**
     * Gets the X of the view's parent in the Window.
     *
     * @param view The view to be used.
     * @return The parent's X in the Window.
     */
    public static float getViewX(final View view) {
        float x = view.getX();
        // getLocationInWindow overwrites both slots, so the seeded x has no effect. The result is
        // the parent's window X.
        int[] loc = new int[]{(int) x, 0};
        // The view needs a parent that is a View. A null parent fails at the next line, and a
        // parent of another type fails at this cast.
        View parentView = (View) view.getParent();
        parentView.getLocationInWindow(loc);
        return loc[0];
    }

    /**
     * Gets the Y of the view's parent in the Window.
     *
     * @param view The view to be used.
     * @return The parent's Y in the Window.
     */
    public static float getViewY(final View view) {
        float y = view.getY();
        // As in getViewX, the seeded y is overwritten, and the parent must be a non-null View.
        int[] loc = new int[]{0, (int) y};
        View parentView = (View) view.getParent();
        parentView.getLocationInWindow(loc);
        return (float) loc[1];
    }

    /**
     * Sets a view's background drawable.
     *
     * @param view The view to be used.
     * @param drawable The drawable to set as view's background.
     */
    public static void setViewBackground(final View view, final Drawable drawable) {
        view.setBackground(drawable);
    }
}
