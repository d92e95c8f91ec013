/*
 * Runs the shared level tests on the last level, whose countdown is read and set through timeLeft
 * instead of secondsLeft and whose win leads to the game-over screen.
 */
package ralbeza.com.gamedemo;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import ralbeza.com.gamedemo.helperClass.BallClass;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLevel3Test extends LevelTestBase<MainActivityLevel3> {

    @Override Class<MainActivityLevel3> levelClass() { return MainActivityLevel3.class; }
    @Override int levelIndex() { return 2; }
    /**
     * A score of exactly 1000 wins and 999 fails, since the countdown test runs both.
     */
    @Override int threshold() { return 1000; }
    @Override Class<?> winScreen() { return GameOverActivity.class; }
    @Override int storedScore() { return userPref.getUpdateScore3(); }
    /**
     * A win puts the marker back to 0, so the next game starts again at level 1.
     */
    @Override int markerAfterWin() { return 0; }
    @Override Thread renderThread() { return ((MainActivityLevel3.MySurfaceView) game()).thread; }
    @Override List<BallClass> balls() { return ((MainActivityLevel3.MySurfaceView) game()).arrayList; }
    @Override int score() { return level.score; }
    @Override void setScore(int score) { level.score = score; }
    @Override int timeLeft() { return level.timeLeft; }
    @Override void setTimeLeft(int timeLeft) { level.timeLeft = timeLeft; }
    @Override int secondsAtTheHit() { return 55; }
    @Override ShadowMediaPlayer sound() { return shadowOf(level.mp); }
    @Override boolean bonusShown() { return level.extraPoint == 1; }
}
