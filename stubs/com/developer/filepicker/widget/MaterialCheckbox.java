// Stand-in for the file-picker library's MaterialCheckbox (not served by any registry): the
// project's code names only the type, so it is a plain check box view.
package com.developer.filepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MaterialCheckbox extends CheckBox {
    public MaterialCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
