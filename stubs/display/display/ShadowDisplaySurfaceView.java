// Stand-in for a device's display, for the tests under Robolectric: see README.md. Robolectric's
// SurfaceView has no surface, so the game could never draw a frame. This shadow gives each
// SurfaceView a surface that is valid once the view is attached and has a size, as a window's
// surface is, and draws each locked frame on a Bitmap of the view's size.
package display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {

    /** A display takes a new frame about every 16 ms. */
    private static final long FRAME_MILLIS = 16;

    private final DisplayHolder holder = new DisplayHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The frame last posted to this view's surface, or null before the first. */
    public Canvas getPostedFrame() {
        return holder.posted;
    }

    private static Surface released(Surface surface) {
        surface.release();
        return surface;
    }

    private class DisplayHolder extends FakeSurfaceHolder {
        private final Surface noSurface = released(new Surface(new SurfaceTexture(0)));
        private Surface surface;
        private Bitmap bitmap;
        private volatile Canvas posted;

        @Override
        public synchronized Surface getSurface() {
            // This stub ignores visibility; Android destroys the surface of a SurfaceView that is
            // hidden.
            if (!realView.isAttachedToWindow() || realView.getWidth() == 0 || realView.getHeight() == 0) {
                return noSurface;
            }
            if (surface == null) {
                surface = new Surface(new SurfaceTexture(0));
            }
            return surface;
        }

        @Override
        public synchronized Canvas lockCanvas() {
            if (!getSurface().isValid()) {
                return null;
            }
            if (bitmap == null || bitmap.getWidth() != realView.getWidth() || bitmap.getHeight() != realView.getHeight()) {
                bitmap = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
            }
            // Each frame starts anew on the display's buffer.
            Shadow.<ShadowBitmap>extract(bitmap).setDescription("");
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted = canvas;
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
