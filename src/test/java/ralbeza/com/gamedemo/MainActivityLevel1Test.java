package ralbeza.com.gamedemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import ralbeza.com.gamedemo.helperClass.BallClass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLevel1Test extends LevelTestBase<MainActivityLevel1> {

    @Test
    public void aCollectedBonusAddsItsPointsAndTheButtonShowsTheScore() throws InterruptedException {
        // The bonus arms once a listed second comes, after the second two above it has re-armed it.
        level.secondsLeft = 42;
        // A value set directly skips the seconds in between, so each value is held until the
        // render thread has reacted to it.
        await(() -> level.extraPointRepeatVal == 0);
        level.secondsLeft = 40;
        await(() -> level.extraPointRepeatVal == 1);
        // It is drawn in this band of seconds as in the others.
        await(() -> postedFrame(game()) != null
                && shadowOf(postedFrame(game())).getDescription().contains("mipmap/dm"));
        // The image is drawn from the middle; right of its centre is also in the fourth column's
        // reach, so the tap waits until that column's ball is far from it.
        await(() -> level.extraPoint == 1 && level.extraPointY > 100
                && Math.abs(balls().get(3).getyVal() - level.extraPointY) > 300);
        // The points are read before the tap, because collecting the bonus may change them.
        int points = level.bonusPoints;

        // The bonus falls on meanwhile, and a tap that comes too late misses it: tap again then.
        for (int i = 0; i < 5 && level.score == 0; i++) {
            // The tap is at x = 660, 30 px below the bonus's y, and is repeated until the score is
            // no longer 0.
            tap(WIDTH / 2 + 120, level.extraPointY + 30);
        }

        assertEquals(points, level.score);
        await(() -> {
            // The score label is updated through the main looper, so each poll idles it.
            idle();
            return level.tv_score.getText().toString().equals(Integer.toString(level.score));
        });
    }

    @Override Class<MainActivityLevel1> levelClass() { return MainActivityLevel1.class; }
    @Override int levelIndex() { return 0; }
    @Override int threshold() { return 500; }
    @Override Class<?> winScreen() { return LevelCompleteActivity.class; }
    @Override int storedScore() { return userPref.getUpdateScore1(); }
    /**
     * Winning level 1 moves the marker to 1, the value that Continue uses to start level 2.
     */
    @Override int markerAfterWin() { return 1; }
    @Override Thread renderThread() { return ((MainActivityLevel1.MySurfaceView) game()).thread; }
    @Override List<BallClass> balls() { return ((MainActivityLevel1.MySurfaceView) game()).arrayList; }
    @Override int score() { return level.score; }
    @Override void setScore(int score) { level.score = score; }
    @Override int timeLeft() { return level.secondsLeft; }
    @Override void setTimeLeft(int timeLeft) { level.secondsLeft = timeLeft; }
    /**
     * The hit test runs at 60 seconds left.
     */
    @Override int secondsAtTheHit() { return 60; }
    @Override ShadowMediaPlayer sound() { return shadowOf(level.mp); }
    @Override boolean bonusShown() { return level.extraPoint == 1; }
}
