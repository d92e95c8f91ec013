/*
 * Runs every shared level test on the second level: marker 1 before launch, and a win that leads
 * to the level-complete screen, moves the marker to 2 and stores the score in the second slot.
 */
package ralbeza.com.gamedemo;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import ralbeza.com.gamedemo.helperClass.BallClass;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLevel2Test extends LevelTestBase<MainActivityLevel2> {

    @Override Class<MainActivityLevel2> levelClass() { return MainActivityLevel2.class; }
    @Override int levelIndex() { return 1; }
    /**
     * A score of exactly 600 wins and 599 fails, since the countdown test runs both.
     */
    @Override int threshold() { return 600; }
    @Override Class<?> winScreen() { return LevelCompleteActivity.class; }
    @Override int storedScore() { return userPref.getUpdateScore2(); }
    @Override int markerAfterWin() { return 2; }
    @Override Thread renderThread() { return ((MainActivityLevel2.MySurfaceView) game()).thread; }
    @Override List<BallClass> balls() { return ((MainActivityLevel2.MySurfaceView) game()).arrayList; }
    @Override int score() { return level.score; }
    @Override void setScore(int score) { level.score = score; }
    @Override int timeLeft() { return level.secondsLeft; }
    @Override void setTimeLeft(int timeLeft) { level.secondsLeft = timeLeft; }
    /**
     * The countdown value the shared hit test sets before it taps a ball in this level.
     */
    @Override int secondsAtTheHit() { return 35; }
    @Override ShadowMediaPlayer sound() { return shadowOf(level.mp); }
    @Override boolean bonusShown() { return level.extraPoint == 1; }
}
