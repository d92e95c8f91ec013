/*
 * Shows the level-failed screen with Retry and Quit buttons. On creation it loads an interstitial
 * ad, styles the title and both buttons with a bundled font, and stores 0 through setVal. Retry
 * restarts the level that matches the stored level value. Quit and Back both open the menu.
 */
package ralbeza.com.gamedemo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ralbeza.com.gamedemo.Utils.AdMobUtil;
import ralbeza.com.gamedemo.Utils.UserPref;

public class LevelFailedActivity extends AppCompatActivity {
    Button btnRetry, btnQuit;
    TextView tvLevelFailed;
    UserPref userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_level_failed);

        // The ad is requested as the screen opens, before any button is wired, so it can load
        // while the player decides.
        AdMobUtil.loadInterestial(getApplicationContext(), getResources().getString(R.string.interstitial_ad_unit_id));

        Typeface font = Typeface.createFromAsset(getAssets(), "steelfish rg.ttf");

        tvLevelFailed = findViewById(R.id.tvLevelFailed);
        tvLevelFailed.setTypeface(font);

        userPref = new UserPref(this);
        // This stores 0 through setVal, where the level-complete screen stores 2. The level value
        // that Retry reads is left unchanged.
        userPref.setVal(0);


        btnRetry = findViewById(R.id.btnRetry);
        btnRetry.setTypeface(font);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored level value maps straight to the activity to replay: 0 replays level
                // 1, 1 replays level 2 and 2 replays level 3. Any other value leaves Retry without
                // effect. Since the game-over screen resets the value to 0, a retry after game
                // over restarts level 1.
                if (userPref.getLevelVal() == 0) {
                    Intent i = new Intent(LevelFailedActivity.this, MainActivityLevel1.class);
                    startActivity(i);
                } else if (userPref.getLevelVal() == 1) {
                    Intent i = new Intent(LevelFailedActivity.this, MainActivityLevel2.class);
                    startActivity(i);
                } else if (userPref.getLevelVal() == 2) {
                    Intent i = new Intent(LevelFailedActivity.this, MainActivityLevel3.class);
                    startActivity(i);
                }
            }
        });


        btnQuit = findViewById(R.id.btnQuit);
        btnQuit.setTypeface(font);
        btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is started without clearing flags, so this screen remains below it in
                // the stack.
                Intent intent = new Intent(LevelFailedActivity.this, MenuActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Finishing first and then starting the menu means the menu replaces this screen instead
        // of returning to the failed level.
        super.onBackPressed();
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
    }
}
