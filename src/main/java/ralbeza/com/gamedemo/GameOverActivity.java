/*
 * Shows the end-of-game screen. On creation it writes two preference values, styles three labels
 * with a bundled font, and sums the three stored scores. It saves that sum as the highest score
 * when it beats the stored one, then displays it. Back opens the menu in a fresh task.
 */
package ralbeza.com.gamedemo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import ralbeza.com.gamedemo.Utils.UserPref;

public class GameOverActivity extends AppCompatActivity {

    TextView tvGameOver, tvScore, tvGameScore;
    UserPref userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_game_over);

        userPref = new UserPref(this);
        userPref.setExplosionEffect(1);

        tvGameOver = findViewById(R.id.tvGameOver);
        tvScore = findViewById(R.id.tvScore);
        tvGameScore = findViewById(R.id.tvGameScore);


        Typeface font = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        tvGameOver.setTypeface(font);
        tvScore.setTypeface(font);
        tvGameScore.setTypeface(font);

        // Resetting the level to 0 means a later Retry on the level-failed screen routes to the
        // first level.
        userPref.setLevelVal(0);


        // The record only changes on a strictly greater total, so ties leave it alone. Example:
        // scores 10, 20 and 5 give 35, which replaces a stored 30.
        if ((userPref.getUpdateScore1() + userPref.getUpdateScore2() + userPref.getUpdateScore3()) > userPref.getHighestScore()) {
            userPref.setHighestScore(userPref.getUpdateScore1() + userPref.getUpdateScore2() + userPref.getUpdateScore3());
        }

        tvGameScore.setText(Integer.toString(userPref.getUpdateScore1() + userPref.getUpdateScore2() + userPref.getUpdateScore3()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, MenuActivity.class);
        // Clearing the task drops the game activities left below, so the menu becomes the only
        // screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

}
