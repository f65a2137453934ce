/*
 * Plain holder of settings for text, an indicator, a gradient, a border and padding, with no
 * behavior of its own.
 */
package app.ui.style;

import androidx.annotation.ColorInt;

public class ThemeAttributes {
    public int textSize;
    public int textColor;
    public boolean indicatorEnabled;
    public int indicatorColor;
    public boolean gradientVertical;
    @ColorInt
    public int[] gradientColors;
    public int gradientStart;
    public int borderWidth;
    public int borderColor;
    public int paddingStart;
    public int paddingEnd;
}
