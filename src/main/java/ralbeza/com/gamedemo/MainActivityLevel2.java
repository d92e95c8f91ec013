/*
 * Runs a sixty-second tap game in which five hexagons fall down fixed columns of a custom
 * SurfaceView. Each hexagon shows a number that is added to the score when it is tapped and
 * subtracted when it falls off the bottom. Two threads share the activity's fields. A timer thread
 * decrements secondsLeft once a second on the UI thread. MySurfaceView's render thread draws each
 * frame, consumes the last touch stored by onTouchEvent, moves the balls and a periodic bonus
 * item, and updates score. When secondsLeft reaches zero the render loop ends and opens a
 * completion, failure or menu screen, depending on score and how the level was left.
 */
package ralbeza.com.gamedemo;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ralbeza.com.gamedemo.ExplosionEffect.MainGamePanel;
import ralbeza.com.gamedemo.Utils.MyShape;
import ralbeza.com.gamedemo.Utils.UserPref;
import ralbeza.com.gamedemo.helperClass.BallClass;

import java.util.ArrayList;
import java.util.Random;

public class MainActivityLevel2 extends AppCompatActivity {
    private Paint paint1;
    RelativeLayout llLayout;
    RelativeLayout.LayoutParams lpView;
    UserPref userPref;
    MainGamePanel specialEffects;
    private Path path;
    RelativeLayout mainlayout;
    MyShape myShape;
    MySurfaceView mySurfaceView;
    ImageView iv;
    Bitmap bitmap;
    Resources res;
    TextView tvTimer, tvHitsVal, tvHits, tv_score,tvMatchDots;
    TextView tv_timer;
    int secondBallX;
    Bitmap dm1, dm2, dm3, dm4;
    int secondBallY, xx;

    public static final int SIDES = 6;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * valDiff (120) is the reach of every hit test: a touch counts when its distance from the
     * target is non-zero and under 120 on both axes. The third to fifth balls start 300 pixels
     * above the top, as the first two do. xWidth is filled in on the first frame.
     */
    int valDiff = 120, touchRadius = 45, radiusStep = 2, thirdBallY = -300, fourthBallY = -300, fifthBallY = -300, xWidth = 0, xVal = 0;
    MediaPlayer mp;
    int movingBallVal = 0;
    Thread threadSleep, t;
    Canvas canvas = null;
    /**
     * secondsLeft is shared by both threads. It starts at 60, selects the scoring phase, the bonus
     * schedule and the bonus bitmap, and ends both loops at 0. bonusPoints starts at 2. ballY is
     * reused as a per-ball scratch value inside the render loop.
     */
    int j = 4, bonusPoints = 2, j1 = 4, secondsLeft = 60, ballX = 60, ballY = 60, touchVal = 0, minY = 20, bonusY = -20, y5 = -20, is = 3, js = 4, is1 = 3, js1 = 4;
    /**
     * score is changed by the render thread for ball hits and misses and by onTouchEvent for bonus
     * hits. The timer thread displays it.
     */
    int xs = 60, ys = 60, it = 4, jt = 5, it1 = 4, jt1 = 5, xt = 60, yt = 60,score = 0;
    boolean isInterrupt = false;
    int colors[] = {Color.BLACK, Color.BLUE, Color.RED, Color.GREEN, Color.DKGRAY, Color.MAGENTA};
    FragmentManager fm = getFragmentManager();
    /**
     * tX and tY hold the last touch position. onTouchEvent writes them and the render thread reads
     * them and then clears them after each frame.
     */
    int tX = 0, tY = 0, moveVal = 0, greater = 0, heightMinus = 0, heightDiv = 0, widthMinus = 0, widthDiv = 0, movingValDiff = 45, radi = 25;
    int showEffectVal = 0, radiVal = 0, noMove = 0, dis = 0, h = 0, failed = 0,
            needVal = 50, dMoveLeftVal = -40;
    /**
     * extraPoint is 1 while a bonus item is falling. extraPointRepeatVal latches so that each
     * scheduled second starts at most one bonus.
     */
    int extraPointRepeatVal = 0, yAddValue = 15,extraPoint = 0;
    /**
     * Entry c is the per-frame fall speed in pixels of ball c, so ball 0 moves 13 pixels each
     * frame.
     */
    int[] fallSpeed = {13, 10, 9,8,11};
    /**
     * arrVal1 to arrVal4 hold each ball's current value for the four time phases. Entries may be
     * negative: catching a -3 costs 3 points and missing it gains 3. After any hit or miss the
     * used entry is redrawn from 1 to 8.
     */
    int[] arrVal1 = {8,-3,7, 9,7};
    int[] arrVal2 = {-4, 9, 8, 8,6};
    int[] arrVal3 = {5,9, 8, 7,-6};
    int[] arrVal4 = {8,-9, 8, 6,7};
    /**
     * arrExtraPoint lists the seconds at which a bonus starts, and arrExtraPoint_NO lists the
     * seconds, two higher, that re-arm the latch. Counting down from 60, a bonus starts at 60,
     * re-arms at 52, starts again at 50, and so on down to 10.
     */
    int[] arrExtraPoint={180,160,140 ,120,110,100, 90,80,60 , 50,40,30 ,20,10 };

    int[] arrExtraPoint_NO={182,162,142 ,122,112,102, 92,82,62,52 ,42,32 ,22,12 };

    Random random;
    private Path hexagon = new Path();

    private Path temporal = new Path();
    MotionEvent event1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        llLayout = findViewById(R.id.llLayout);
        userPref = new UserPref(this);
        specialEffects = new MainGamePanel(this);
        path = new Path();
        myShape = new MyShape();

        tv_score = findViewById(R.id.tv_score);

        // Constructing the view starts its render thread at once, before the view is added to the
        // layout. The loop draws nothing until the surface becomes valid.
        mySurfaceView = new MySurfaceView(this);

        llLayout.addView(specialEffects);
        llLayout.addView(mySurfaceView);

        // counts the remaining seconds down once per second and shows the score
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        // The countdown decrement runs on the UI thread, so the loop may post
                        // several runnables before one executes; secondsLeft reaching 0 or below
                        // is what ends both this loop and the render loop in MySurfaceView.
                        while (secondsLeft > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    secondsLeft--;
                                    tv_score.setText(Integer.toString(score));
                                }
                            });
                            // Because secondsLeft starts at 60 and this loop posts one decrement
                            // about every second, a level lasts roughly one minute.
                            Thread.sleep(1000);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @Override
    public void onBackPressed() {
        // Setting secondsLeft to 0 stops both the timer thread and the render loop; isInterrupt,
        // set first, then makes the render thread open MenuActivity instead of a result screen.
        isInterrupt = true;
        secondsLeft = 0;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroyed other than by back (turned, say): the countdown and the render loop end, and
        // the render thread starts no screen.
        if (!isInterrupt) {
            mySurfaceView.running = false;
            secondsLeft = 0;
        }
        super.onDestroy();
    }



    /**
     * Creates a new MediaPlayer for every beep so overlapping hits each play. Each player releases
     * itself when its playback completes. Both the render thread and the UI thread call this
     * method.
     */
    private void ring() {

        mp = MediaPlayer.create(this, R.raw.beep9);
        mp.start();

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();

            }
        });

    }

    /**
     * Owns the game loop. The constructor starts a thread running run(), which draws and updates
     * until secondsLeft reaches 0 and then chooses the next screen.
     */
    class MySurfaceView extends SurfaceView implements Runnable {
        BallClass ballClass;
        Canvas Canvas = null;
        Thread thread = null;
        /**
         * running is cleared by onDestroy. After the countdown has stopped the loop, the render
         * thread checks this flag to decide whether to open any screen.
         */
        volatile boolean running = false;
        Canvas canvas;
        float radius = 50;
        MotionEvent event = null;
        int cx, cy;
        float angle1=270;
        float angle=90;
        int drawVal=0;
        int drawTextVal=0;
        int textVal=70;
        /**
         * Holds the five balls in column order. An index into this list also indexes fallSpeed and
         * the arrVal arrays.
         */
        ArrayList<BallClass> arrayList=new ArrayList<>();
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint paint7 = new Paint(Paint.ANTI_ALIAS_FLAG);
        public double slice;
        SurfaceHolder surfaceHolder = getHolder(), surfaceHolder1;

        public MySurfaceView(Context context) {
            super(context);
            onResumeMySurfaceView();
        }

        /**
         * Sets running before the thread starts, so the end-of-game check sees true unless
         * onDestroy has cleared it.
         */
        public void onResumeMySurfaceView() {
            running = true;
            thread = new Thread(this);
            initMyView();
            thread.start();
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {

            event1=event;
            // The position goes into activity fields for the render thread's next frame. The bonus
            // test below uses a box centred 80 pixels right of xWidth/2 at height bonusY. For a
            // 1080-wide view that centre is x = 620, so a touch at x 540 is 80 away and counts.
            tX = (int) event1.getX();
            tY = (int) event1.getY();
            // touch on the falling bonus item, while it is shown
            if (extraPoint == 1 && (((xWidth/2+80) - tX < valDiff && (xWidth/2 +80- tX) > 0) || (-xWidth/2 - 80 + tX < valDiff && (-xWidth/2 - 80 + tX) > 0))
                    && ((bonusY - tY < valDiff && (bonusY - tY) > 0) || (-bonusY + tY < valDiff && (-bonusY + tY) > 0))) {
                // Clearing extraPoint stops the bonus from falling and being drawn, so a second
                // tap cannot score it again.
                extraPoint=0;
                // The bonus is worth bonusPoints, which starts at 2 and grows by 20 each time a
                // bonus appears, so the first bonus pays 22, the second 42.
                score = score + bonusPoints;
                // drawVal = 1 makes the render loop show the floating "+bonusPoints" text for the
                // next 20 frames.
                drawVal=1;
                ring();
            }
            // This returns the default View handling. For a non-clickable view that is false,
            // which normally means only the first event of each gesture reaches this method.
            return super.onTouchEvent(event);
        }

        /**
         * Replaces the activity's myShape with a fresh instance whenever the view is resumed.
         */
        public void initMyView() {
            myShape = new MyShape();
        }


        @Override
        public void run() {
            // paint is rebuilt here as a 10-pixel stroke. The other paints are configured once
            // before the loop and reused by every frame.
            paint = new Paint();
            paint.setColor(Color.parseColor("#fed1dd"));
            paint.setStrokeWidth(10);
            paint.setStyle(Paint.Style.STROKE);

            paint7.setAntiAlias(true);
            paint7.setStyle(Paint.Style.FILL);
            paint7.setColor(Color.parseColor("#000000"));
            paint6.setAntiAlias(true);
            paint6.setTextSize(textVal);
            paint6.setStyle(Paint.Style.FILL);
            paint6.setColor(Color.parseColor("#ffffff"));
            paint5.setColor(Color.parseColor("#fed1dd"));
            paint5.setStyle(Paint.Style.FILL);

            paint1.setStyle(Paint.Style.FILL);
            paint1.setColor(Color.parseColor("#f37055"));

            final Paint Paints = new Paint();
            Paints.setAntiAlias(true);
            Paints.setTextSize(35);
            Paints.setStyle(Paint.Style.FILL);
            Paints.setColor(Color.parseColor("#ffffff"));

            final Paint paints = new Paint();
            paints.setAntiAlias(true);
            paints.setTextSize(300);
            paints.setStyle(Paint.Style.FILL);
            paints.setColor(Color.parseColor("#26000000"));
            paint2.setColor(Color.parseColor("#f37f91"));
            paint2.setStrokeWidth(10);
            paint2.setStyle(Paint.Style.STROKE);
            paint3.setColor(Color.parseColor("#806f2f2d"));
            paint3.setStrokeWidth(10);
            paint3.setStyle(Paint.Style.STROKE);

            // laidOut guards the one-time ball setup. It must wait for the first valid frame
            // because getWidth() is 0 before layout.
            int laidOut = 0;
            random = new Random();
            ballY  = -300;
            secondBallY=-300;
            secondBallX = 0;

            // The background and the four bonus bitmaps are decoded once, before the loop, rather
            // than on each frame.
            res = getResources();
            bitmap = BitmapFactory.decodeResource(res, R.mipmap.bg);
            dm1 = BitmapFactory.decodeResource(res, R.mipmap.dm1);
            dm2 = BitmapFactory.decodeResource(res, R.mipmap.dm2);
            dm3 = BitmapFactory.decodeResource(res, R.mipmap.dm3);
            dm4 = BitmapFactory.decodeResource(res, R.mipmap.dm4);
            // Each pass through this loop draws one frame. There is no frame timer, so all speeds
            // are in pixels per frame, not per second.
            while (secondsLeft > 0) {
                try {
                    if (surfaceHolder.getSurface().isValid()) {
                        canvas = surfaceHolder.lockCanvas();
                        canvas.drawBitmap(bitmap, 0, 0, paint4);
                        int height = getHeight();
                        if (laidOut == 0) {
                            laidOut++;

                            xWidth = getWidth();
                            // The width is split into sixths so the five balls sit on the inner
                            // dividing lines. For a width of 1080, xVal is 180 and the balls are
                            // at x 180, 360, 540, 720 and 900.
                            xVal = xWidth / 6;
                            ballX = xVal;
                            secondBallX = xVal * 2;
                            int thirdBallX = xVal * 3;
                            int fourthBallX = xVal * 4;
                            int fifthBallX = xVal * 5;
                            arrayList.add(new BallClass(ballX, ballY));
                            arrayList.add(new BallClass(secondBallX, secondBallY));
                            arrayList.add(new BallClass(thirdBallX, thirdBallY));
                            arrayList.add(new BallClass(fourthBallX, fourthBallY));
                            arrayList.add(new BallClass(fifthBallX, fifthBallY));

                        }
                        if (secondsLeft == 180) {

                        }
                        // Each ball's index c also selects its speed in fallSpeed and its displayed
                        // value in the arrVal arrays, so all those arrays must have at least five
                        // entries.
                        for (int c = 0; c < arrayList.size(); c++) {
                            // ballY takes this ball's position so the hit, fall and miss steps
                            // below can work on one value and write it back.
                            ballY= arrayList.get(c).getyVal();
                            // Four hexagons are stacked per ball: two outlines offset 20 and 10
                            // pixels lower, then an outline and a filled hexagon at the centre,
                            // each rotated 30 degrees.
                            drawPolygon(canvas, arrayList.get(c).getxVal(), arrayList.get(c).getyVal() + 20, radius + 10, SIDES, 30, true, paint3);
                            drawPolygon(canvas, arrayList.get(c).getxVal(), arrayList.get(c).getyVal() + 10, radius + 6, SIDES, 30, true, paint2);
                            drawPolygon(canvas, arrayList.get(c).getxVal(), arrayList.get(c).getyVal(), radius + 6, SIDES, 30, true, paint);
                            drawPolygon(canvas, arrayList.get(c).getxVal(), arrayList.get(c).getyVal(), radius, SIDES, 30, true, paint1);

                            // The value shown uses the same ranges as scoring below: >50,
                            // 30..50, 10..29 and below 10.
                            if (secondsLeft > 50) {
                                canvas.drawText(String.valueOf(arrVal1[c]), arrayList.get(c).getxVal() - 10, arrayList.get(c).getyVal() + 10, Paints);
                            }
                            else if(secondsLeft<=50&&secondsLeft>=30){
                                canvas.drawText(String.valueOf(arrVal2[c]), arrayList.get(c).getxVal() - 10, arrayList.get(c).getyVal() + 10, Paints);

                            }
                            else if(secondsLeft<30&&secondsLeft>=10){
                                canvas.drawText(String.valueOf(arrVal3[c]), arrayList.get(c).getxVal() - 10, arrayList.get(c).getyVal() + 10, Paints);

                            }
                            else {
                                canvas.drawText(String.valueOf(arrVal4[c]), arrayList.get(c).getxVal() - 10, arrayList.get(c).getyVal() + 10, Paints);

                            }
                            // Same strict within-valDiff box test as the bonus, against the ball
                            // centre; tX and tY are cleared after every frame, so one touch is
                            // consumed by at most the frame that sees it.
                            if (((arrayList.get(c).getxVal() - tX < valDiff && (arrayList.get(c).getxVal() - tX) > 0) || (-(arrayList.get(c).getxVal())+tX < valDiff && -(arrayList.get(c).getxVal())+tX > 0))
                                    && ((arrayList.get(c).getyVal() - tY < valDiff && (arrayList.get(c).getyVal() - tY) > 0) || ((-arrayList.get(c).getyVal()+tY < valDiff) && ((-arrayList.get(c).getyVal()+tY) > 0)))) {
                                ring();
                                // The phase uses the same ranges as the displayed value, so the
                                // number shown is the number scored. For example, at 55 seconds a
                                // hit on ball 0 showing 8 adds 8, and arrVal1[0] becomes a random
                                // value from 1 to 8.
                                if (secondsLeft > 50) {
                                    score = score + arrVal1[c];
                                    arrVal1[c]=random.nextInt(8)+1;
                                }
                                else if(secondsLeft<=50&&secondsLeft>=30){
                                    score = score + arrVal2[c];
                                    arrVal2[c]=random.nextInt(8)+1;
                                }
                                else if(secondsLeft<30&&secondsLeft>=10){
                                    score = score + arrVal3[c];
                                    arrVal3[c]=random.nextInt(8)+1;

                                }
                                else {
                                    score = score + arrVal4[c];
                                    arrVal4[c]=random.nextInt(8)+1;
                                }
                                // Passes the hit ball's centre to the effects panel added behind
                                // this view.
                                specialEffects.touchView(arrayList.get(c).getxVal(),arrayList.get(c).getyVal());
                                // A hit ball restarts 200 pixels above the top. The fall step
                                // below still runs in the same frame, so ball 0 continues from
                                // -187.
                                ballY=-200;
                                arrayList.get(c).setyVal(ballY);
                            }
                            // A ball falls fallSpeed[c] pixels per frame until it passes 50 pixels
                            // below the bottom edge.
                            if (ballY <= getHeight() + 50) {
                                ballY = ballY + fallSpeed[c];
                                arrayList.get(c).setyVal(ballY);

                            } else {
                                // missed item: back to the top and its value is subtracted
                                ballY = -50;
                                arrayList.get(c).setyVal(ballY);
                                if (secondsLeft > 50) {
                                    score = score - arrVal1[c];
                                    arrVal1[c]=random.nextInt(8)+1;
                                }
                                else if(secondsLeft<=50&&secondsLeft>=30){
                                    score = score - arrVal2[c];
                                    arrVal2[c]=random.nextInt(8)+1;
                                }
                                else if(secondsLeft<30&&secondsLeft>=10){
                                    score = score - arrVal3[c];
                                    arrVal3[c]=random.nextInt(8)+1;

                                }
                                else {
                                    score = score - arrVal4[c];
                                    arrVal4[c]=random.nextInt(8)+1;
                                }
                            }
                        }

                        // The cleared touch lies valDiff left of the screen, out of every ball's
                        // reach.
                        tY = 0;
                        tX = -valDiff;
                        // Trace: at 60 seconds the latch is 0, so bonusPoints becomes 22 and a
                        // bonus starts. The latch then blocks 60 on every later frame of that
                        // second until 52 resets it, and 50 starts the next bonus, worth 42.
                        for(int ext=0;ext<arrExtraPoint.length;ext++) {
                            if (secondsLeft == arrExtraPoint[ext] && extraPointRepeatVal == 0) {
                                bonusPoints = bonusPoints + 20;
                                extraPoint = 1;
                                extraPointRepeatVal = 1;
                            }
                        }
                        for(int ext=0;ext<arrExtraPoint_NO.length;ext++) {
                            if (secondsLeft == arrExtraPoint_NO[ext] && extraPointRepeatVal == 1) {
                                extraPointRepeatVal = 0;
                            }
                        }
                        // The bonus falls 15 pixels per frame. Once it passes 50 pixels below the
                        // bottom it disappears and waits at -80 for the next start.
                        if (extraPoint == 1) {
                            if (bonusY < height+50) {
                                bonusY = bonusY + yAddValue;
                            } else {
                                extraPoint = 0;
                                bonusY = -80;
                            }
                            if (touchRadius == 60) {
                                radiusStep = -1;
                            } else if (touchRadius == 45) {
                                radiusStep = 1;
                            }
                            touchRadius = touchRadius + radiusStep;
                            // The bonus bitmap changes with time: dm1 above 42 seconds, dm2 from
                            // 41 to 33, dm3 from 31 to 23, dm4 from 21 to 13. The exact values 42,
                            // 32, 22 and 12, and everything below 13, fall to the last branch and
                            // use dm1.
                            if (secondsLeft > 42) {
                                canvas.drawBitmap(dm1, xWidth / 2, bonusY, paint4);
                            } else if (secondsLeft < 42 && secondsLeft > 32) {
                                canvas.drawBitmap(dm2, xWidth / 2, bonusY, paint4);
                            } else if (secondsLeft < 32 && secondsLeft > 22) {
                                canvas.drawBitmap(dm3, xWidth / 2, bonusY, paint4);
                            } else if (secondsLeft < 22 && secondsLeft > 12) {
                                canvas.drawBitmap(dm4, xWidth / 2, bonusY, paint4);
                            } else {
                                canvas.drawBitmap(dm1, xWidth / 2, bonusY, paint4);
                            }
                        }
                        // The "+bonus" text rises 6 pixels and shrinks 2 text-size units each
                        // frame, from 70 down to 32 over 20 frames. It then resets bonusY to -30,
                        // so the next bonus falls from there.
                        if(drawVal==1){
                            paint6.setTextSize(textVal);
                            canvas.drawText("+" + String.valueOf(bonusPoints), xWidth / 2+10, bonusY+13, paint6);
                            bonusY=bonusY-6;
                            textVal=textVal-2;
                            drawTextVal++;
                            if(drawTextVal>=20){
                                bonusY=-30;
                                textVal=70;
                                drawTextVal=0;
                                drawVal=0;
                            }
                        }

                    // The horizontal start moves right as the count loses digits, which keeps the
                    // large translucent number near the middle for three-, two- and one-digit
                    // values.
                    if (secondsLeft >= 100) {
                        canvas.drawText(String.valueOf(secondsLeft), (getWidth() / 6), getHeight() / 2, paints);
                    } else if (secondsLeft < 100 && secondsLeft > 9) {
                        canvas.drawText(String.valueOf(secondsLeft), (getWidth() / 4), getHeight() / 2, paints);
                    } else {
                        canvas.drawText(String.valueOf(secondsLeft), (getWidth() / 3) + 50, getHeight() / 2, paints);
                    }

                    // Posting the canvas puts the frame on screen. Every lockCanvas on this path
                    // must be matched by this call before the next lock.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                    try {
                        Thread.sleep(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only reached once the countdown ends; a score of at least 600 completes the level
            // and stores the score, any lower score opens the failed screen. A level destroyed
            // other than by back opens nothing.
            if (!running) return;
            if (!isInterrupt) {

                //passing value to next level
                if (score >= 600) {
                    // On completion the preferences record level 2, set the value flag to 1 and
                    // store this level's score. On failure only the flag is set, to 0.
                    userPref.setLevelVal(2);
                    userPref.setVal(1);
                    userPref.setUpdateScore2(score);
                    Intent intent = new Intent(MainActivityLevel2.this, LevelCompleteActivity.class);
                    startActivity(intent);
                }
                else {
                    userPref.setVal(0);
                    Intent intent = new Intent(MainActivityLevel2.this, LevelFailedActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(MainActivityLevel2.this, MenuActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Draws a regular polygon of the given number of sides around a centre point. Fewer than
         * three sides draws nothing. The canvas is translated and rotated inside save() and
         * restore(), so later drawing is not shifted.
         */
        private void drawPolygon(Canvas mCanvas, float originX, float originY, float radius, float sides, float startAngle, boolean anticlockwise, Paint paint) {
            if (sides < 3)
                return;

            // a is the angle between vertices, negated for anticlockwise order. For six sides it
            // is -60 degrees, placing vertices at 0, -60, -120 and so on from the first point,
            // which lies radius pixels along the rotated x axis.
            float a = (float) (Math.PI * 2) / sides * (anticlockwise ? -1 : 1);
            mCanvas.save();
            mCanvas.translate(originX, originY);
            mCanvas.rotate(startAngle);

            // Draw the polygon
            Path path = new Path();
            path.moveTo(radius, 0);
            for (int i = 1; i < sides; i++) {
                path.lineTo((float) Math.cos(i * a) * radius, (float) Math.sin(i * a) * radius);
            }
            path.close();

            mCanvas.drawPath(path, paint);
            mCanvas.restore();
        }
    }
}
