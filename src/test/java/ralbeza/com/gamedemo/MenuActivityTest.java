/*
 * Checks that the launcher entry opens the menu, that the menu shows the stored best total, and
 * that Play starts level 1 after resetting the marker.
 */
package ralbeza.com.gamedemo;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralbeza.com.gamedemo.Utils.UserPref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void theLauncherOpensTheMenuWithTheBestTotalAndPlayStartsLevel1() {
        Application app = RuntimeEnvironment.getApplication();
        UserPref userPref = new UserPref(app);
        userPref.setHighestScore(2345);
        // A marker left at 2, as after reaching the last level, shows that Play resets it rather
        // than keeping it.
        userPref.setLevelVal(2);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        // Built from the launch intent so the menu starts as the launcher would start it.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        assertEquals("2345", ((TextView) menu.findViewById(R.id.tvHighestScore)).getText().toString());

        menu.findViewById(R.id.btnPlay).performClick();
        assertEquals(MainActivityLevel1.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Read through a separate UserPref, which sees the same stored file as the menu's.
        assertEquals(0, userPref.getLevelVal());
    }
}
