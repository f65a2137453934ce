// Stand-in for pl.droidsonroids.gif.GifDrawable (GUIDE Decisions 5): the served library decodes in native
// code that no JVM here loads, so this one decodes frames, delays and loop count with the JDK's
// javax.imageio GIF reader, advances the frames on the main Looper and tells its listeners when a loop ends.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

public class GifDrawable extends Drawable implements Animatable, Runnable {

    private final Bitmap[] frames;
    private final int[] delays;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new ArrayList<>();
    private int loopCount = 1;
    private int frame;
    private int loopsDone;
    private boolean running;

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] bytes;
        try (InputStream in = res.openRawResource(id)) {
            bytes = in.readAllBytes();
        }
        // Throws a plain IOException here, where the library throws its subclass GifIOException,
        // which carries an error reason.
        if (bytes.length < 6 || bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F') {
            throw new IOException("not a GIF");
        }
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(bytes)));
        Node screen = child(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
        int width = Integer.parseInt(attr(screen, "logicalScreenWidth"));
        int height = Integer.parseInt(attr(screen, "logicalScreenHeight"));
        int count = reader.getNumImages(true);
        frames = new Bitmap[count];
        delays = new int[count];
        int[] canvas = new int[width * height];
        for (int i = 0; i < count; i++) {
            Node meta = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            Node place = child(meta, "ImageDescriptor");
            Node control = child(meta, "GraphicControlExtension");
            Node netscape = child(child(meta, "ApplicationExtensions"), "ApplicationExtension");
            if (netscape != null && "NETSCAPE".equals(attr(netscape, "applicationID"))) {
                byte[] data = (byte[]) ((IIOMetadataNode) netscape).getUserObject();
                loopCount = (data[1] & 0xff) | (data[2] & 0xff) << 8;
            }
            int left = Integer.parseInt(attr(place, "imageLeftPosition"));
            int top = Integer.parseInt(attr(place, "imageTopPosition"));
            String disposal = control == null ? "none" : attr(control, "disposalMethod");
            int delay = control == null ? 0 : Integer.parseInt(attr(control, "delayTime")) * 10;
            delays[i] = delay < 20 ? 100 : delay;
            int[] before = disposal.equals("restoreToPrevious") ? canvas.clone() : null;
            BufferedImage image = reader.read(i);
            int w = Math.min(image.getWidth(), width - left);
            int h = Math.min(image.getHeight(), height - top);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int argb = image.getRGB(x, y);
                    if ((argb >>> 24) != 0) {
                        canvas[(top + y) * width + left + x] = argb;
                    }
                }
            }
            frames[i] = Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
            if (before != null) {
                canvas = before;
            } else if (disposal.equals("restoreToBackgroundColor")) {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        canvas[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        reader.dispose();
        start();
    }

    private static Node child(Node parent, String name) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeName().equals(name)) {
                return n;
            }
        }
        return null;
    }

    private static String attr(Node node, String name) {
        return node.getAttributes().getNamedItem(name).getNodeValue();
    }

    /** Times the animation plays; 0 repeats it for ever. */
    public void setLoopCount(int loopCount) {
        // No range check in this stub, unlike the library, which throws IllegalArgumentException
        // for a count outside 0 to 65535.
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(this, delays[frame]);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (frame + 1 < frames.length) {
            frame++;
            handler.postDelayed(this, delays[frame]);
        } else {
            int loop = loopsDone++;
            if (loopCount == 0 || loopsDone < loopCount) {
                frame = 0;
                handler.postDelayed(this, delays[frame]);
            } else {
                running = false;
            }
            for (AnimationListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCompleted(loop);
            }
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frames[frame], null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frames[0].getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames[0].getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
