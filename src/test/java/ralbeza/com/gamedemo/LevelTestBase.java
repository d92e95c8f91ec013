package ralbeza.com.gamedemo;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.function.BooleanSupplier;

import display.ShadowDisplaySurfaceView;
import ralbeza.com.gamedemo.Utils.UserPref;
import ralbeza.com.gamedemo.helperClass.BallClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the three levels share, run on each: balls in five columns, a tap that scores, the result
 * when the countdown ends, and back. The screen is 1080 px wide, so a tap is near one column only,
 * and 1600 px high, so no ball falls out of it in the first two seconds.
 */
@Config(qualifiers = "w1080dp-h1600dp")
public abstract class LevelTestBase<A extends AppCompatActivity> {

    static final int WIDTH = 1080;

    ActivityController<A> controller;
    A level;
    UserPref userPref;

    /**
     * Each level's test maps these hooks to its own fields. Level 3 counts down in timeLeft, while
     * the others use secondsLeft.
     */
    abstract Class<A> levelClass();
    abstract int levelIndex();
    abstract int threshold();
    abstract Class<?> winScreen();
    abstract int storedScore();
    abstract int markerAfterWin();
    abstract Thread renderThread();
    abstract List<BallClass> balls();
    abstract int score();
    abstract void setScore(int score);
    abstract int timeLeft();
    abstract void setTimeLeft(int timeLeft);
    /** The time left while the hit test plays, in Levels 2 and 3 one that shows and scored from two tables. */
    abstract int secondsAtTheHit();
    abstract ShadowMediaPlayer sound();
    abstract boolean bonusShown();

    @Before
    public void startLevel() {
        // Registers the beep as 150 ms long with no preparation delay. ShadowMediaPlayer rejects a
        // data source that has no media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.beep9),
                new ShadowMediaPlayer.MediaInfo(150, 0));
        userPref = new UserPref(RuntimeEnvironment.getApplication());
        // The marker is set before the level starts, as the menu or a result screen would do. The
        // win path then moves it on from this value.
        userPref.setLevelVal(levelIndex());
        controller = Robolectric.buildActivity(levelClass()).setup();
        level = controller.get();
    }

    @After
    public void endLevelLeftRunning() throws InterruptedException {
        if (controller != null) {
            // Leaves through back so the render thread ends before the activity is destroyed. A
            // null controller means the test already ended the level.
            level.onBackPressed();
            endLevel();
        }
    }

    @Test
    public void ballsFallInColumnsAndATapScoresTheNumberShownRingsAndExplodes() throws InterruptedException {
        // Fixes the clock so that the number drawn on each ball comes from a known second.
        setTimeLeft(secondsAtTheHit());
        await(() -> balls().size() == 5);
        for (int c = 0; c < 5; c++) {
            // The columns sit at sixths of the width: 180, 360, 540, 720 and 900 px.
            assertEquals(WIDTH / 6 * (c + 1), balls().get(c).getxVal());
        }
        final BallClass ball = balls().get(0);
        // Waits until the ball is 100 px down, so that a tap below it lands on the screen.
        await(() -> ball.getyVal() > 100);
        int x = ball.getxVal();
        int value = numberShownAt(x);

        // The frame clears the touch after testing the balls, so a tap that comes in between is
        // lost, as on a device: tap again then.
        for (int i = 0; i < 5 && score() == 0; i++) {
            tap(x - 30, ball.getyVal() + 60);
            // Allows 20 polls of 5 ms, 100 ms in all, for each tap to score.
            for (int wait = 0; wait < 20 && score() == 0; wait++) {
                Thread.sleep(5);
            }
        }
        // The score equals the number shown exactly, so one tap scored once.
        assertEquals(value, score());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound().getState());
        // Particles on both sides of the column show that the burst started at the ball.
        await(() -> explodedAround(x));
    }

    @Test
    @Config(qualifiers = "w320dp-h1600dp")
    public void onANarrowScreenABallScoresNothingUntilItIsMissedAndThenTakesItsValueOff() throws InterruptedException {
        // The first column is within a tap's reach of the screen's left edge here.
        await(() -> postedFrame(game()) != null);
        // On a 320 px screen the columns are 53 px apart. The value is read before the ball goes
        // off the screen.
        int value = numberShownAt(balls().get(0).getxVal());
        await(() -> score() != 0);
        // The score started at 0, so a miss leaves minus the ball's value.
        assertEquals(-value, score());
    }

    @Test
    public void aTapWhereNoBonusIsShownCollectsNothing() throws InterruptedException {
        // The countdown stands still, so a bonus armed in the first second falls out of sight and
        // no other arms; the tap waits until the fourth column's ball is past its reach.
        await(() -> balls().size() == 5 && balls().get(3).getyVal() > 200 && !bonusShown());
        int before = score();
        // This taps x = 660 at the top edge, right of the middle, where the bonus is drawn.
        tap(WIDTH / 2 + 120, 0);
        assertEquals(before, score());
    }

    @Test
    public void theCountdownEndStartsTheResultForTheScore() throws InterruptedException {
        // A score exactly at the threshold wins, while the second run, one point below it, fails.
        assertEquals(winScreen().getName(), runOutTheClock(threshold()).getComponent().getClassName());
        assertEquals(markerAfterWin(), userPref.getLevelVal());
        assertEquals(threshold(), storedScore());

        // endLevel has cleared the controller, so the level can be started again within the same
        // test.
        startLevel();
        assertEquals(LevelFailedActivity.class.getName(), runOutTheClock(threshold() - 1).getComponent().getClassName());
    }

    @Test
    public void backOpensTheMenuInsteadOfAResult() throws InterruptedException {
        // Even a winning score leads back to the menu, and the marker is left as it was.
        setScore(threshold());
        level.onBackPressed();
        assertEquals(MenuActivity.class.getName(), endLevel().getComponent().getClassName());
        assertEquals(levelIndex(), userPref.getLevelVal());
    }

    @Test
    public void aLevelDestroyedOtherThanByBackStopsAndStartsNoScreen() throws InterruptedException {
        Thread render = renderThread();
        controller.pause().stop().destroy();
        // Cleared so that the @After step does not press back on a destroyed level.
        controller = null;
        render.join(5000);
        assertFalse(render.isAlive());
        assertNull(shadowOf(level).getNextStartedActivity());
    }

    /** Lets the last second run out with the given score and returns the screen it starts. */
    Intent runOutTheClock(int score) throws InterruptedException {
        // The wait below idles the main looper on each poll, so the countdown's work posted there
        // can run.
        idle();
        setScore(score);
        setTimeLeft(1);
        await(() -> {
            idle();
            return timeLeft() == 0;
        });
        return endLevel();
    }

    /** Waits for the render thread to end and returns the screen that it started. */
    Intent endLevel() throws InterruptedException {
        // Joins for up to 5 s. The started screen is read before destroy, which would otherwise
        // end the activity first.
        renderThread().join(5000);
        assertFalse(renderThread().isAlive());
        Intent next = shadowOf(level).getNextStartedActivity();
        controller.pause().stop().destroy();
        controller = null;
        return next;
    }

    /** The game's surface, which each level adds over its explosions' panel. */
    SurfaceView game() {
        // Child 2 is the game and child 1 the explosion panel, in the order the level adds them to
        // llLayout.
        return (SurfaceView) ((ViewGroup) level.findViewById(R.id.llLayout)).getChildAt(2);
    }

    SurfaceView explosions() {
        return (SurfaceView) ((ViewGroup) level.findViewById(R.id.llLayout)).getChildAt(1);
    }

    /** A finger put down on the game; the game takes no more of the gesture than that. */
    void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends only ACTION_DOWN, with no ACTION_UP, because the game reacts to the finger going
        // down.
        game().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** The number that the game's last frame shows on the ball at x. */
    int numberShownAt(int x) {
        ShadowCanvas frame = shadowOf(postedFrame(game()));
        for (int i = 0; i < frame.getTextHistoryCount(); i++) {
            // A ball's number is drawn 10 px left of its x, which is how the number is matched to
            // the ball.
            if (frame.getDrawnTextEvent(i).x == x - 10) {
                return Integer.parseInt(frame.getDrawnTextEvent(i).text);
            }
        }
        throw new AssertionError("no number shown at " + x);
    }

    /** Whether the explosion panel's last frame has particles on both sides of x. */
    boolean explodedAround(float x) {
        Canvas posted = postedFrame(explosions());
        if (posted == null) {
            return false;
        }
        ShadowCanvas frame = shadowOf(posted);
        // -Float.MAX_VALUE is used because Float.MIN_VALUE is the smallest positive float, not the
        // lowest value.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < frame.getCirclePaintHistoryCount(); i++) {
            min = Math.min(min, frame.getDrawnCircle(i).centerX);
            max = Math.max(max, frame.getDrawnCircle(i).centerX);
        }
        // A frame with no circles leaves min above max, so it counts as not exploded.
        return min <= x && x <= max;
    }

    static Canvas postedFrame(SurfaceView view) {
        return Shadow.<ShadowDisplaySurfaceView>extract(view).getPostedFrame();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Polls the game's threads for up to ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 2000 polls at 5 ms each is ten seconds. The check after the loop makes a timeout fail
        // with the last state.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
