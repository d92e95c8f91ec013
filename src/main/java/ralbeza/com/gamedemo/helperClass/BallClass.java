package ralbeza.com.gamedemo.helperClass;

/** One falling ball: its column x and its height y. */
public class BallClass {

    /**
     * The column is fixed when the ball is made; only the height changes as it falls.
     */
    private int xVal;
    private int yVal;

    public BallClass(int xVal, int yVal) {
        this.xVal = xVal;
        this.yVal = yVal;
    }

    public int getxVal() {
        return xVal;
    }

    public int getyVal() {
        return yVal;
    }

    public void setyVal(int yVal) {
        this.yVal = yVal;
    }
}
