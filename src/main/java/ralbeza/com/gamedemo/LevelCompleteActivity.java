/*
 * Shows the level-complete screen and lets the player go on to the next level or quit to the menu.
 * On creation it loads an interstitial ad, styles the title and both buttons with a bundled font,
 * and stores 2 through setVal. Continue reads the stored level value, which other code must
 * already have set, and uses it to pick the next level activity.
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

public class LevelCompleteActivity extends AppCompatActivity {

    Button btnContinue, btnQuit;
    TextView tvLevelComplete;
    UserPref userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_level_complete);

        tvLevelComplete = findViewById(R.id.tvLevelComplete);

        // The application context is used so the ad load is not tied to this short-lived screen.
        AdMobUtil.loadInterestial(getApplicationContext(), getResources().getString(R.string.interstitial_ad_unit_id));

        Typeface font = Typeface.createFromAsset(getAssets(), "steelfish rg.ttf");
        tvLevelComplete.setTypeface(font);

        userPref = new UserPref(this);
        userPref.setVal(2);


        btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setTypeface(font);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only level values 1 and 2 lead anywhere: 1 opens level 2 and 2 opens level 3.
                // Any other value, such as 0 or 3, makes Continue do nothing.
                if (userPref.getLevelVal() == 1) {
                    Intent intent = new Intent(LevelCompleteActivity.this, MainActivityLevel2.class);
                    startActivity(intent);
                } else if (userPref.getLevelVal() == 2) {
                    Intent intent = new Intent(LevelCompleteActivity.this, MainActivityLevel3.class);
                    startActivity(intent);
                }
            }
        });

        btnQuit = findViewById(R.id.btnQuit);
        btnQuit.setTypeface(font);
        btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No flags are set, so the menu is pushed on top of this screen, which stays in
                // the back stack.
                Intent intent = new Intent(LevelCompleteActivity.this, MenuActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen before the menu starts. The menu opens on the
        // existing task without clearing it.
        super.onBackPressed();
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);

    }
}
