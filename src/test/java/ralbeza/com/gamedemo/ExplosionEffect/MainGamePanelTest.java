/*
 * Checks on a real panel, hosted in the menu activity, that one tapped explosion draws every
 * particle on its own ray out from the tap and that it is dropped once faded. Frames come from the
 * panel's own thread, so the test polls the frame last posted to the display shadow instead of
 * stepping a loop.
 */
package ralbeza.com.gamedemo.ExplosionEffect;

import android.graphics.Canvas;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import display.ShadowDisplaySurfaceView;
import ralbeza.com.gamedemo.MenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainGamePanelTest {

    @Test
    public void anExplosionIsDrawnFlyingOutFromWhereItStartsAndThenEnds() throws InterruptedException {
        ActivityController<MenuActivity> host = Robolectric.buildActivity(MenuActivity.class).setup();
        MainGamePanel panel = new MainGamePanel(host.get());
        host.get().addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs the main thread's pending work for adding the panel before any frame is awaited.
        shadowOf(host.get().getMainLooper()).idle();
        ShadowDisplaySurfaceView display = Shadow.extract(panel);

        panel.touchView(200, 300);
        // Kept so the drawn centres can be compared with this explosion's own random dx and dy.
        MainGamePanel.Explosion explosion = panel.explosions.get(0);

        ShadowCanvas frame = awaitFrame(display, true);
        assertEquals(MainGamePanel.PARTICLES, frame.getCirclePaintHistoryCount());
        for (int i = 0; i < MainGamePanel.PARTICLES; i++) {
            // Each particle lies on its own line out from the start, on the side it flies to.
            float x = frame.getDrawnCircle(i).centerX - 200, y = frame.getDrawnCircle(i).centerY - 300;
            // The cross product of offset and velocity is 0 when the centre lies on the particle's
            // line: for dx 3, dy 4 at age 2 the offset is 6, 8 and 6*4 - 8*3 = 0.
            assertEquals(0, x * explosion.dy[i] - y * explosion.dx[i], 0.01);
            // A non-negative dot product puts the centre on the side the particle flies to; at age
            // 0 the offset is 0, 0 and passes both checks.
            assertTrue(x * explosion.dx[i] + y * explosion.dy[i] >= 0);
        }

        // After LIFE frames draw returns false and run removes the explosion, so a frame without
        // circles comes and the list is empty.
        awaitFrame(display, false);
        assertTrue(panel.explosions.isEmpty());
        host.pause().stop().destroy();
    }

    /** Waits up to five seconds for a posted frame with, or without, particles. */
    static ShadowCanvas awaitFrame(ShadowDisplaySurfaceView display, boolean particles) throws InterruptedException {
        // 1000 polls of 5 ms give the five-second limit.
        for (int i = 0; i < 1000; i++) {
            Canvas posted = display.getPostedFrame();
            // > binds before ==, so this reads (count > 0) == particles.
            if (posted != null && shadowOf(posted).getCirclePaintHistoryCount() > 0 == particles) {
                return shadowOf(posted);
            }
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }
}
