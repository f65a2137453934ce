// Stand-in for pl.droidsonroids.gif.GifImageView (GUIDE Decisions 5): an ImageView that shows a GIF
// resource as a GifDrawable; other resources go to ImageView as usual.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        String type = getResources().getResourceTypeName(resId);
        if (type.equals("raw") || type.equals("drawable")) {
            try {
                setImageDrawable(new GifDrawable(getResources(), resId));
                return;
            } catch (IOException notGif) {
                // not a GIF: shown by ImageView below
            }
        }
        super.setImageResource(resId);
    }
}
