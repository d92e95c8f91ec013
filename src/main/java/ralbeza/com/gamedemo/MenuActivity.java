package ralbeza.com.gamedemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ralbeza.com.gamedemo.Utils.UserPref;

/**
 * The game's start: shows the best total that GameOverActivity records, and Play starts level 1.
 */
public class MenuActivity extends AppCompatActivity {

    Button btnPlay;
    TextView tvHighestScore;
    UserPref userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        userPref = new UserPref(this);

        tvHighestScore = findViewById(R.id.tvHighestScore);
        // Shows 0 until a best total has been stored, since the getter defaults to 0.
        tvHighestScore.setText(Integer.toString(userPref.getHighestScore()));

        btnPlay = findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new game starts at the first level, which the failed screen retries as 0.
                userPref.setLevelVal(0);
                // The result screens read the marker set above to choose the next level or the one
                // to retry.
                Intent intent = new Intent(MenuActivity.this, MainActivityLevel1.class);
                startActivity(intent);
            }
        });
    }
}
