/*
 * Wraps one private SharedPreferences file with an int setter, and for most keys a getter, per
 * stored value; every setter goes through putInt, so all writes share one path. Getters return 0
 * for a key never written, so a fresh install reads level marker 0 and every score as 0.
 */
package ralbeza.com.gamedemo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's saved state, kept in SharedPreferences across screens and restarts: the level
 * marker, each level's winning score and the best total.
 */
public class UserPref {

    private static final String PREF_NAME = "UserPref";
    private static final String LEVEL_VAL = "levelVal";
    private static final String VAL = "val";
    private static final String EXPLOSION_EFFECT = "explosionEffect";
    private static final String UPDATE_SCORE1 = "updateScore1";
    private static final String UPDATE_SCORE2 = "updateScore2";
    private static final String UPDATE_SCORE3 = "updateScore3";
    private static final String HIGHEST_SCORE = "highestScore";

    SharedPreferences pref;

    public UserPref(Context context) {
        // Any UserPref opened with the same name sees the same stored values, which is how the
        // screens and the tests share one game state.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to storage later, so a get right
        // after a set in this process already sees the new value.
        pref.edit().putInt(key, value).apply();
    }

    public void setLevelVal(int levelVal) {
        putInt(LEVEL_VAL, levelVal);
    }

    public int getLevelVal() {
        // 0 when unset, the marker for the first level.
        return pref.getInt(LEVEL_VAL, 0);
    }

    public void setVal(int val) {
        putInt(VAL, val);
    }

    public void setExplosionEffect(int explosionEffect) {
        putInt(EXPLOSION_EFFECT, explosionEffect);
    }

    public void setUpdateScore1(int score) {
        putInt(UPDATE_SCORE1, score);
    }

    public int getUpdateScore1() {
        return pref.getInt(UPDATE_SCORE1, 0);
    }

    public void setUpdateScore2(int score) {
        putInt(UPDATE_SCORE2, score);
    }

    public int getUpdateScore2() {
        return pref.getInt(UPDATE_SCORE2, 0);
    }

    public void setUpdateScore3(int score) {
        putInt(UPDATE_SCORE3, score);
    }

    public int getUpdateScore3() {
        return pref.getInt(UPDATE_SCORE3, 0);
    }

    public void setHighestScore(int score) {
        putInt(HIGHEST_SCORE, score);
    }

    public int getHighestScore() {
        return pref.getInt(HIGHEST_SCORE, 0);
    }
}
