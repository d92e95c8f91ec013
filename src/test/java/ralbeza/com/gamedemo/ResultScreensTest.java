/*
 * Drives the three result screens through their buttons and the back key with the level marker set
 * beforehand, and reads which screen each one starts from Robolectric's record of started
 * activities. Each helper builds a fresh activity, so one marker value makes one case. The test's
 * UserPref opens the same preference file as the screens, so values set here are what the screens
 * read, and their writes show up here.
 */
package ralbeza.com.gamedemo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ralbeza.com.gamedemo.Utils.UserPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    UserPref userPref = new UserPref(RuntimeEnvironment.getApplication());

    @Test
    public void levelCompleteContinuesToTheMarkedLevelQuitsToTheMenuAndAsksForAnAd() {
        assertEquals(MainActivityLevel2.class.getName(), afterClick(LevelCompleteActivity.class, 1, R.id.btnContinue));
        assertEquals(MainActivityLevel3.class.getName(), afterClick(LevelCompleteActivity.class, 2, R.id.btnContinue));
        // With marker 0 Continue starts no screen, so name returns null.
        assertNull(afterClick(LevelCompleteActivity.class, 0, R.id.btnContinue));
        assertEquals(MenuActivity.class.getName(), afterClick(LevelCompleteActivity.class, 1, R.id.btnQuit));
        assertEquals(MenuActivity.class.getName(), afterBack(LevelCompleteActivity.class));

        String adUnitId = RuntimeEnvironment.getApplication().getString(R.string.interstitial_ad_unit_id);
        // The ad request is checked through the first line logged under the Ads tag, which must
        // contain the unit id from the string resource.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains(adUnitId));
    }

    @Test
    public void levelFailedRetriesTheMarkedLevelAndQuitsToTheMenu() {
        // Retry maps marker 0, 1 and 2 to levels 1, 2 and 3.
        assertEquals(MainActivityLevel1.class.getName(), afterClick(LevelFailedActivity.class, 0, R.id.btnRetry));
        assertEquals(MainActivityLevel2.class.getName(), afterClick(LevelFailedActivity.class, 1, R.id.btnRetry));
        assertEquals(MainActivityLevel3.class.getName(), afterClick(LevelFailedActivity.class, 2, R.id.btnRetry));
        assertEquals(MenuActivity.class.getName(), afterClick(LevelFailedActivity.class, 1, R.id.btnQuit));
        assertEquals(MenuActivity.class.getName(), afterBack(LevelFailedActivity.class));
    }

    @Test
    public void gameOverShowsTheSumKeepsOnlyAHigherBestAndGoesBackToTheMenu() {
        userPref.setUpdateScore1(500);
        userPref.setUpdateScore2(600);
        userPref.setUpdateScore3(1000);
        // A best of 2099 is one below 500 + 600 + 1000 = 2100, so game over must replace it; the
        // later best of 3000 is above 2100 and must stay.
        userPref.setHighestScore(2099);
        userPref.setLevelVal(2);

        GameOverActivity gameOver = Robolectric.buildActivity(GameOverActivity.class).setup().get();
        assertEquals("2100", ((TextView) gameOver.findViewById(R.id.tvGameScore)).getText().toString());
        assertEquals(2100, userPref.getHighestScore());
        // Game over also puts the marker back to 0, the first level.
        assertEquals(0, userPref.getLevelVal());

        userPref.setHighestScore(3000);
        Robolectric.buildActivity(GameOverActivity.class).setup();
        assertEquals(3000, userPref.getHighestScore());

        Intent menu = intentAfterBack(GameOverActivity.class);
        assertEquals(MenuActivity.class.getName(), name(menu));
        int newTaskAndClear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask checks that both NEW_TASK and CLEAR_TASK are set, whatever other flags are;
        // together they clear the task, so back from the menu does not return to the finished
        // game.
        assertEquals(newTaskAndClear, menu.getFlags() & newTaskAndClear);
    }

    /** The screen that a click on the button starts, with the level marker at the given value. */
    String afterClick(Class<? extends Activity> screen, int marker, int buttonId) {
        // Written before the screen is built, so anything it reads during creation or on the click
        // sees this value.
        userPref.setLevelVal(marker);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(buttonId).performClick();
        return started(activity);
    }

    String afterBack(Class<? extends Activity> screen) {
        return name(intentAfterBack(screen));
    }

    static Intent intentAfterBack(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.onBackPressed();
        // Null when back started no screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String started(Activity activity) {
        return name(shadowOf(activity).getNextStartedActivity());
    }

    static String name(Intent next) {
        // Null passes through, so a test can assert that no screen was started.
        return next == null ? null : next.getComponent().getClassName();
    }
}
