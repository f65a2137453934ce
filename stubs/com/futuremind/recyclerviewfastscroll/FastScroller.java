// Stand-in for the fast-scroll library's FastScroller (not served by any registry): the view that
// the project's ui.scroll controllers draw for; only the members they call.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FastScroller extends LinearLayout {
    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }
}
