package ralbeza.com.gamedemo.ExplosionEffect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Draws the explosions of hit balls on its own transparent surface, above the game. The levels'
 * render threads call touchView, so the list of live explosions is shared under a lock.
 */
public class MainGamePanel extends SurfaceView implements Runnable {

    /**
     * Every explosion draws exactly this many circles per frame, and the test counts that many in
     * one frame.
     */
    static final int PARTICLES = 20;
    // An explosion lives 60 frames; the display takes one about every 16 ms, so it is gone after
    // about a second.
    static final int LIFE = 60;

    /**
     * Both touchView and the render loop lock this list itself. It is final, so the lock object
     * never changes.
     */
    final ArrayList<Explosion> explosions = new ArrayList<>();
    SurfaceHolder surfaceHolder;
    /**
     * Volatile so that the render thread sees the false set in onDetachedFromWindow and leaves its
     * loop.
     */
    volatile boolean running = false;
    Random random = new Random();
    int colors[] = { Color.YELLOW, Color.WHITE, Color.parseColor("#f37055"), Color.parseColor("#fed1dd") };
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MainGamePanel(Context context) {
        super(context);
        // Added under the game's surface, so it puts itself on top and lets the game show through.
        setZOrderOnTop(true);
        surfaceHolder = getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        running = true;
        // Like the levels' surfaces, the thread starts here and skips frames until the surface is
        // valid.
        new Thread(this).start();
    }

    /** Starts an explosion at x, y. */
    public void touchView(int x, int y) {
        synchronized (explosions) {
            explosions.add(new Explosion(x, y));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loop ends after the frame it is drawing, so no frame is posted to a detached view
        // after that.
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        while (running) {
            try {
                if (surfaceHolder.getSurface().isValid()) {
                    Canvas canvas = surfaceHolder.lockCanvas();
                    // CLEAR mode wipes the last frame to transparent. A plain transparent
                    // drawColor would blend over it and leave old particles showing.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    synchronized (explosions) {
                        Iterator<Explosion> it = explosions.iterator();
                        while (it.hasNext()) {
                            // Removal goes through the iterator inside the lock, because removing
                            // from the list while iterating it would throw
                            // ConcurrentModificationException.
                            if (!it.next().draw(canvas)) {
                                it.remove();
                            }
                        }
                    }
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } else {
                    // Waits about one frame before checking the surface again.
                    Thread.sleep(16);
                }
            } catch (Exception e) {
                // Any failure in a frame, an interrupted sleep included, is printed, and the loop
                // goes on while running is true.
                e.printStackTrace();
            }
        }
    }

    /** A burst of particles that fly out from where it started and fade. */
    class Explosion {
        float x, y;
        float[] dx = new float[PARTICLES], dy = new float[PARTICLES];
        int[] color = new int[PARTICLES];
        int age = 0;

        Explosion(int x, int y) {
            this.x = x;
            this.y = y;
            for (int i = 0; i < PARTICLES; i++) {
                double angle = random.nextDouble() * 2 * Math.PI;
                // nextInt(8) gives 0 to 7, so a particle moves 2 to 9 px per frame.
                float speed = 2 + random.nextInt(8);
                dx[i] = (float) Math.cos(angle) * speed;
                dy[i] = (float) Math.sin(angle) * speed;
                color[i] = colors[random.nextInt(colors.length)];
            }
        }

        /** Draws one frame of the burst; false once it has faded out. */
        boolean draw(Canvas canvas) {
            // Ages 0 to 59 are drawn, so a burst shows for exactly LIFE frames.
            if (age >= LIFE) {
                return false;
            }
            for (int i = 0; i < PARTICLES; i++) {
                paint.setColor(color[i]);
                // Integer math, multiplied before dividing: age 0 gives 255, age 30 gives 127, and
                // age 59 gives 4.
                paint.setAlpha(255 * (LIFE - age) / LIFE);
                // Particles move in straight lines at a constant speed. At age 59 a speed-9
                // particle is 531 px from the start.
                canvas.drawCircle(x + dx[i] * age, y + dy[i] * age, 6, paint);
            }
            age++;
            return true;
        }
    }
}
