/*
 * Runs a timed Android game level in which five numbered hexagons fall down fixed columns. Tapping
 * a hexagon adds its number to the score, and letting it pass the bottom subtracts that number. At
 * set seconds a bonus sprite falls and can be caught for extra points. A countdown thread lowers
 * the shared timeLeft once a second on the UI thread, while MySurfaceView's own thread draws each
 * frame, moves the balls and scores taps until timeLeft reaches 0. When the count ends, the render
 * thread opens a result screen chosen by score, or the menu if the player left by back.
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

/**
 * Game state sits in package-private fields that three threads use: the UI thread (touch,
 * countdown ticks, lifecycle), the countdown thread and the render thread.
 */
public class MainActivityLevel3 extends AppCompatActivity {

    int secondBallX;
    int xx;
    int secondBallY;
    Thread worker,threadSleep;
    public static final int SIDES = 6;
    /**
     * Reach of a hit in pixels on each axis, for both the balls and the bonus sprite. It is also
     * the offset that parks tX off screen between taps.
     */
    int valDiff = 120;
    MotionEvent event1;
    MediaPlayer mp;
    ImageView iv;
    /**
     * The third to fifth balls start 300 px above the top edge, as the first two do once run()
     * sets their y. touchRadius pulses between 45 and 60 while a bonus is falling.
     */
    int touchRadius = 45,thirdBallY = -300,fourthBallY=-300,fifthBallY = -300,y5 = -20;
    int xWidth = 0;
    int xVal = 0;

    int movingBallVal = 0;
    Canvas canvas = null;
    /**
     * bonusPoints starts at 40 and gains 20 at each trigger second. timeLeft is the countdown in
     * seconds and is read every frame by the render thread. score can go below zero, since misses
     * subtract.
     */
    int touchRadiusStep = 2,spareJ = 4,bonusPoints = 40,spareJ1 = 4,timeLeft = 60,ballX = 60,ballY = 60,touchVal = 0,minY = 20,extraPointY = -20,altX1 = 3,altY1 = 4,altX2 = 3,altY2 = 4,altX = 60,altY = 60,tickA = 4,tickB = 5,tickC = 4,tickD = 5,tickX = 60,tickY = 60,score = 0;
    boolean isInterrupt = false;
    /**
     * tX and tY hold the latest touch until the render thread resets them. extraPoint is 1 while a
     * bonus sprite is falling. extraPointRepeatVal latches a trigger second.
     */
    int tX = 0,tY = 0,moveVal = 0,greater = 0,heightMinus = 0,heightDiv = 0,widthMinus = 0,widthDiv = 0,movingValDiff = 45,radi = 25,showEffectVal = 0,radiVal = 0,noMove = 0,dis = 0,heightVal = 0,failed = 0,needVal = 50,extraPointRepeatVal = 0,extraPoint = 0;
    /**
     * Pixels per frame for each ball, by its index in arrayList; for example, ball 0 moves 14 px
     * each frame.
     */
    int[] fallSpeed = {14,12,11,10,13};
    /**
     * Point values per ball for four time bands: arrVal1 above 80 s, arrVal2 from 50 to 80,
     * arrVal3 from 20 to 49, and arrVal4 below 20. A caught or missed ball rerolls only its entry
     * in the current band's array.
     */
    int[] arrVal1 = {8,-3,7,9,7};
    int[] arrVal2 = {-4,9,8,8,6};
    int[] arrVal3 = {5,9,8,7,-6};
    int[] arrVal4 = {8,-9,8,6,7};
    /**
     * Seconds at which a bonus sprite starts falling. Each entry of arrExtraPoint_NO is the
     * matching trigger plus 2, the second at which the latch opens again.
     */
    int[] arrExtraPoint = {180,160,140,120,110,100,90,80,60,50,40,30,20,10};
    int[] arrExtraPoint_NO = {182,162,142,122,112,102,92,82,62,52,42,32,22,12};
    Random random;
    TextView tvHitsVal,tvHits,tvTimer,tv_score,tv_timer,tvMatchDots;
    RelativeLayout llLayout;
    UserPref userPref;
    Bitmap bitmap,dm1,dm2,dm3,dm4;
    Resources res;
    MyShape myShape ;
    private Path hexagon = new Path();
    private Path temporal = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    MySurfaceView mySurfaceView;
    MainGamePanel specialEffects;
    private Paint paint1;
    FragmentManager fm = getFragmentManager();
    int yAddValue = 16;

    private Path path;

    RelativeLayout.LayoutParams lpView;
    RelativeLayout mainlayout;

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
        // Constructing the view starts its render thread at once, before the layout has sized it.
        // The loop skips frames until the surface is valid.
        mySurfaceView = new MySurfaceView(this);

        llLayout.addView(specialEffects);
        llLayout.addView(mySurfaceView);



        // countdown: one tick per second, refreshing the score label
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        while (timeLeft > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The decrement runs on the UI thread. The render thread reads
                                    // timeLeft each frame to pick value bands and bonus sprites
                                    // and to know when to stop.
                                    timeLeft--;
                                    tv_score.setText(Integer.toString(score));
                                }
                            });
                            // The first tick is posted before the first sleep, so the count drops
                            // from 60 to 59 almost at once rather than after a second.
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
        // Setting timeLeft to 0 ends both the countdown and the render loop. isInterrupt, set
        // first, then sends the render thread to the menu instead of a result screen.
        isInterrupt = true;
        timeLeft = 0;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroyed other than by back (turned, say): the countdown and the render loop end, and
        // the render thread starts no screen.
        if (!isInterrupt) {
            mySurfaceView.running = false;
            timeLeft = 0;
        }
        super.onDestroy();
    }

    /**
     * Each call creates its own player, so beeps from quick successive hits can overlap. Each
     * player releases itself when its sound ends, and mp keeps only the latest one.
     */
    private void ring(){

        mp = MediaPlayer.create(this, R.raw.beep9);
        mp.start();

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }


    int[] colors = {Color.BLACK, Color.BLUE, Color.RED, Color.GREEN, Color.DKGRAY, Color.MAGENTA};


    /**
     * Draws the level on its own thread. Each frame paints the background, moves and hit-tests the
     * five balls against the last touch, runs the bonus sprite and its floating +N text, and
     * finally draws the remaining seconds large across the centre.
     */
    class MySurfaceView extends SurfaceView implements Runnable{

        SurfaceHolder surfaceHolder;
        SurfaceHolder surfaceHolder1;
        Canvas unusedCanvas = null;
        Canvas canvas;
        Thread thread = null;
        /**
         * Cleared from the UI thread in onDestroy; volatile so the render thread sees the change.
         */
        volatile boolean running = false;
        float radius = 50;
        BallClass ballClass;
        int cx,cy;
        MotionEvent eventt = null;
        public double slice;
        float angle1 = 270;
        float angle = 90;
        /**
         * drawVal is 1 while the floating +N text plays. drawTextVal counts that animation's
         * frames, and textVal is its text size, which shrinks each frame.
         */
        int drawVal = 0,drawTextVal = 0,textVal = 70;
        /**
         * Holds the five balls in column order, so index c also selects fallSpeed[c] and the c-th
         * value in each arrVal array.
         */
        ArrayList<BallClass> arrayList = new ArrayList<>();


        private Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG ); //for pink outline
        private Paint paint1 = new Paint( Paint.ANTI_ALIAS_FLAG );//for red center fill
        private Paint paint2 = new Paint( Paint.ANTI_ALIAS_FLAG );//for red outline
        private Paint paint3 = new Paint( Paint.ANTI_ALIAS_FLAG );//for shadow
        private Paint paint4 = new Paint( Paint.ANTI_ALIAS_FLAG );
        private Paint paint5 = new Paint( Paint.ANTI_ALIAS_FLAG );
        private Paint paint6 = new Paint( Paint.ANTI_ALIAS_FLAG );//for bonus points text



        public MySurfaceView(Context context) {
            super(context);
            surfaceHolder = getHolder();
            onResumeMySurfaceView();

        }

        /**
         * Sets running before the thread starts, so the end-of-level code can tell a normal finish
         * from a destroyed activity.
         */
        public void onResumeMySurfaceView(){

            running = true;
            thread = new Thread(this);
                initMyView();
            thread.start();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event){

            event1 = event;
            // Every touch event, moves included, overwrites the shared position. The render thread
            // tests only the latest position in each frame.
            tX = (int)event.getX();
            tY = (int)event.getY();
 // While the bonus is shown, the x test accepts tX strictly between W/2-40 and W/2+200, around the
 // sprite's centre at W/2+80, but not W/2+80 itself. With W=1080 that is 501..739 without 620. The y
 // test accepts values within 120 of extraPointY. An exact match on either axis gives 0 and fails
 // the > 0 checks.
 if(extraPoint == 1 && ((xWidth/2+80)-tX < valDiff && (xWidth/2+80)-tX > 0 || -xWidth/2-80+tX < valDiff && -xWidth/2-80+tX > 0)){ if((extraPointY)-tY < valDiff && (extraPointY)-tY > 0 || -(extraPointY)+tY < valDiff && -(extraPointY)+tY > 0)
{
    // Clearing extraPoint stops the sprite from being drawn or moved. extraPointY stays put, so
    // the +N text starts at the catch point.
    extraPoint = 0;
    // A caught bonus adds the current bonusPoints and starts the floating "+N" text through drawVal.
    score = score+bonusPoints;
    drawVal = 1;
    ring();
}}
            return super.onTouchEvent(event);
        }

        public void initMyView(){

            myShape = new MyShape();
        }

        /**
         * Draws a regular n-gon of circumradius r about (cx, cy). The canvas is moved to the
         * centre and rotated by angle, and vertex i is placed at angle i·2π/n, negated when
         * anticlockwise. With n=6, anticlockwise and a 30° turn, the vertices land at 30°, -30°,
         * -90°, -150°, 150° and 90°, giving a hexagon with a point at the top and bottom.
         * save/restore keep the translation and rotation from leaking into later draws, and n
         * below 3 draws nothing.
         */
        private void drawPolygon(Canvas mCanvas, float cx, float cy, float r, float n,float angle,boolean anticlockwise,  Paint paint) {

            float step = 2f * (float) Math.PI / n * (anticlockwise ? -1 : 1);

            if (n < 3) {
                return;
            }

            mCanvas.save();
            mCanvas.translate(cx, cy);
            mCanvas.rotate(angle);

            Path path = new Path();
            path.moveTo(r, 0);
            for (int i = 1; i < n; i++) {
                float x = r * (float) Math.cos(step * i);
                float y = r * (float) Math.sin(step * i);
                path.lineTo(x, y);
            }

            path.close();
            mCanvas.drawPath(path, paint);
            mCanvas.restore();
        }




        @Override
        public void run() {
            paint = new Paint();
            paint.setColor( Color.parseColor("#fed1dd") );
            paint.setStrokeWidth( 10 );
            paint.setStyle( Paint.Style.STROKE );

            paint6.setAntiAlias( true );
            paint6.setTextSize( textVal );
            paint6.setStyle( Paint.Style.FILL );
            paint6.setColor(Color.parseColor("#ffffff"));

            paint5.setColor(Color.parseColor("#fed1dd"));
            paint5.setStyle(Paint.Style.FILL);

            paint1.setStyle( Paint.Style.FILL );
            paint1.setColor(Color.parseColor("#f37055"));

            Paint paint7 = new Paint();
            paint7.setAntiAlias( true );
            paint7.setTextSize( 35 );
            paint7.setStyle( Paint.Style.FILL );
            paint7.setColor(Color.parseColor("#ffffff"));

            Paint paint9 = new Paint();
            paint9.setAntiAlias( true );
            paint9.setTextSize( 300 );
            paint9.setStyle( Paint.Style.FILL );
            paint9.setColor(Color.parseColor("#26000000"));

            paint2.setColor(Color.parseColor("#f37f91") );
            paint2.setStrokeWidth( 10 );
            paint2.setStyle( Paint.Style.STROKE );

            paint3.setColor(Color.parseColor("#806f2f2d") );
            paint3.setStrokeWidth( 10 );
            paint3.setStyle( Paint.Style.STROKE );

            random = new Random();

            // Both first balls start 300 px above the screen, like the other three, so all five
            // enter from the top.
            ballY = -300;
            secondBallY = -300;
            secondBallX = 0;
            // Columns are laid out on the first frame with a valid surface, when getWidth() has a
            // size. With W=1080, xVal is 180 and the balls sit at x 180, 360, 540, 720 and 900.
            int laidOut = 0;
            res = getResources();
            bitmap = BitmapFactory.decodeResource(res, R.mipmap.bg);
            dm1 = BitmapFactory.decodeResource(res, R.mipmap.dm1);
            dm2 = BitmapFactory.decodeResource(res, R.mipmap.dm2);
            dm3 = BitmapFactory.decodeResource(res, R.mipmap.dm3);
            dm4 = BitmapFactory.decodeResource(res, R.mipmap.dm4);



            while (timeLeft > 0) {
                try {

                    // If the surface is invalid, the frame is skipped.
                    if (surfaceHolder.getSurface().isValid()) {

                        canvas = surfaceHolder.lockCanvas();

                        canvas.drawBitmap(bitmap,0,0,paint4);

                        int height = getHeight();

                        if (laidOut == 0) {
                            laidOut++;
                            xWidth = getWidth();
                            xVal = xWidth/6;
                            ballX = xVal;
                            secondBallX = xVal*2;
                            int thirdBallX = xVal*3;
                            int fourthBallX = xVal*4;
                            int fifthBallX = xVal*5;

                            arrayList.add(new BallClass(ballX,ballY));
                            arrayList.add(new BallClass(secondBallX,secondBallY));
                            arrayList.add(new BallClass(thirdBallX,thirdBallY));
                            arrayList.add(new BallClass(fourthBallX,fourthBallY));
                            arrayList.add(new BallClass(fifthBallX,fifthBallY));
                        }


                       for (int c = 0; c < arrayList.size(); c++) {

                            // ballY is reused as scratch space for the current ball's y during
                            // this iteration.
                            ballY = arrayList.get(c).getyVal();
                            // Four layers, back to front: a shadow 20 px lower, a red outline 10
                            // px lower, the pink outline, and the red fill of radius 50.
                            drawPolygon(canvas, arrayList.get(c).getxVal(), arrayList.get(c).getyVal() + 20, radius + 10, SIDES, 30, true, paint3);
                            drawPolygon(canvas, arrayList.get(c).getxVal(), arrayList.get(c).getyVal() + 10, radius + 6, SIDES, 30, true, paint2);
                            drawPolygon(canvas, arrayList.get(c).getxVal(), arrayList.get(c).getyVal(), radius + 6, SIDES, 30, true, paint);
                            drawPolygon(canvas, arrayList.get(c).getxVal(), arrayList.get(c).getyVal(), radius, SIDES, 30, true, paint1);

                           // The number shown comes from the same time band that the hit and miss
                           // code uses, so the player scores exactly what is shown.
                           if (timeLeft > 80){
                               canvas.drawText(String.valueOf(arrVal1[c]), arrayList.get(c).getxVal() - 10, arrayList.get(c).getyVal() + 10, paint7);}
                           else if(timeLeft <= 80 && timeLeft >= 50){
                               canvas.drawText(String.valueOf(arrVal2[c]), arrayList.get(c).getxVal() - 10, arrayList.get(c).getyVal() + 10, paint7);}
                           else if(timeLeft < 50 && timeLeft >= 20){
                               canvas.drawText(String.valueOf(arrVal3[c]), arrayList.get(c).getxVal() - 10, arrayList.get(c).getyVal() + 10, paint7);}
                           else{
                               canvas.drawText(String.valueOf(arrVal4[c]), arrayList.get(c).getxVal() - 10, arrayList.get(c).getyVal() + 10, paint7);}

                            // The hit test matches the bonus test: the tap must be strictly within
                            // 120 px on each axis. Example: ball at x 180, tap at 250; 180-250=-70
                            // fails the first test but 250-180=70 passes the second.
                            if((arrayList.get(c).getxVal()-tX < valDiff && arrayList.get(c).getxVal()-tX > 0 || -(arrayList.get(c).getxVal())+tX < valDiff && -(arrayList.get(c).getxVal())+tX > 0)){
                                if((arrayList.get(c).getyVal()-tY < valDiff && arrayList.get(c).getyVal()-tY > 0 || -(arrayList.get(c).getyVal())+tY < valDiff && -(arrayList.get(c).getyVal())+tY > 0))
                                {

                                    ring();

                                    if (timeLeft > 80) {
                                        score = score+arrVal1[c];
                                        // nextInt(8)+1 gives 1 to 8, so once a ball is hit or
                                        // missed it never carries a negative value again in that
                                        // band.
                                        arrVal1[c] = random.nextInt(8) + 1;
                                    }
                                    else if (timeLeft <= 80 && timeLeft >= 50) {
                                        score = score+arrVal2[c];
                                        arrVal2[c] = random.nextInt(8) + 1;
                                    }

                                    else if (timeLeft < 50 && timeLeft >= 20) {
                                        score = score+arrVal3[c];
                                        arrVal3[c] = random.nextInt(8) + 1;
                                    }

                                    else {
                                        score = score+arrVal4[c];
                                        arrVal4[c]	= random.nextInt(8) + 1;
                                    }
                                    specialEffects.touchView(arrayList.get(c).getxVal(),arrayList.get(c).getyVal());
                                    // The hit ball restarts above the screen and the fall step
                                    // below still runs in the same frame; ball 0 ends the frame at
                                    // -200+14 = -186.
                                    ballY = -200;
                                    arrayList.get(c).setyVal(ballY);
                                }}

                            // A ball that goes past height+50 restarts at -50 and its value is
                            // taken off the score. A missed 7 costs 7, while a missed -6 adds 6.
                            if(ballY <= getHeight()+50){
                                ballY = ballY+fallSpeed[c];
                                arrayList.get(c).setyVal(ballY);}
                            else{

                                ballY = -50;
                                arrayList.get(c).setyVal(ballY);

                                    if (timeLeft > 80){ score = score-arrVal1[c]; arrVal1[c]	= random.nextInt(8) + 1;}

                                    else if(timeLeft <= 80 && timeLeft >= 50){ score = score-arrVal2[c]; arrVal2[c] = random.nextInt(8) + 1;}

                                    else if(timeLeft < 50 && timeLeft >= 20){ score = score-arrVal3[c]; arrVal3[c] = random.nextInt(8) + 1;}

                                    else{ score = score-arrVal4[c]; arrVal4[c] = random.nextInt(8) + 1;}

                               }


                       }

                        // The touch is cleared after one frame so a single tap is scored once.
                        // (-valDiff,0), left of the screen and out of every ball's reach, acts as
                        // "no touch".
                        tY = 0;tX = -valDiff;

                        // Each trigger second raises bonusPoints by 20 and arms the sprite; from
                        // 40, the first trigger makes the bonus worth 60 and the next worth 80.
                        for(int ext = 0; ext < arrExtraPoint.length; ext++) {
                            // timeLeft equals a trigger for many frames. extraPointRepeatVal
                            // latches so bonusPoints grows by 20 only once per trigger second.
                            if(timeLeft == arrExtraPoint[ext] && extraPointRepeatVal == 0) {
                                bonusPoints = bonusPoints + 20;
                                extraPoint = 1; extraPointRepeatVal = 1; }}

                        // The latch opens two seconds before each trigger (at 52 for the trigger
                        // at 50), so each trigger met in the countdown finds it open.
                        for(int ext1 = 0; ext1 < arrExtraPoint_NO.length; ext1++) {
                            if(timeLeft == arrExtraPoint_NO[ext1] && extraPointRepeatVal == 1) {
                                extraPointRepeatVal = 0;
                            }
                        }

                        if(extraPoint == 1) {
                            // The sprite falls 16 px per frame. Once past height+50 it is dropped
                            // without points and restarts at -80.
                            if(extraPointY < height + 50){
                                extraPointY = extraPointY+ yAddValue;}
                                else {extraPoint = 0; extraPointY = -80;}

                            // touchRadius climbs to 60 and falls back to 45 one step per frame.
                            if(touchRadius == 60){
                                touchRadiusStep = -1;}
                            else if (touchRadius == 45){ touchRadiusStep = 1;}
                            touchRadius = touchRadius + touchRadiusStep;

                            // The sprite is chosen by second. For example, timeLeft 60 falls in
                            // the 52..102 band and then in 53..61, giving dm4; timeLeft 35 gives
                            // dm2; timeLeft 45 matches no band and gives dm1.
                            if(timeLeft > 182)
                            { canvas.drawBitmap(dm1, xWidth/2, extraPointY, paint4);}

                            else if(timeLeft < 162 && timeLeft > 152) {
                                canvas.drawBitmap(dm2, xWidth/2, extraPointY, paint4);
                            }

                            else if(timeLeft < 142 && timeLeft > 122) {
                                canvas.drawBitmap(dm3, xWidth/2, extraPointY, paint4);
                            }

                            else if(timeLeft < 122 && timeLeft > 112) {
                                canvas.drawBitmap(dm4, xWidth/2, extraPointY, paint4);
                            }

                            else if((timeLeft <= 102 && timeLeft >= 52) || (timeLeft <= 42))
                            {
                            	if((timeLeft < 92 && timeLeft > 82) || (timeLeft < 42 && timeLeft > 32))
                                { canvas.drawBitmap(dm2, xWidth/2, extraPointY, paint4);  }
                                else if((timeLeft < 82 && timeLeft > 62) || (timeLeft < 32 && timeLeft > 22))
                                { canvas.drawBitmap(dm3, xWidth/2, extraPointY, paint4);  }
                                else if((timeLeft < 62 && timeLeft > 52) || (timeLeft < 22 && timeLeft > 12))
                                { canvas.drawBitmap(dm4, xWidth/2, extraPointY, paint4);  }
                                else
                                { canvas.drawBitmap(dm1, xWidth/2, extraPointY, paint4);  }
                            }

                            else{
                                canvas.drawBitmap(dm1, xWidth/2, extraPointY, paint4);  }

                        }

                        // Over 20 frames the +N text rises 6 px per frame and shrinks from size 70
                        // to 32. It then resets, and the next bonus starts from y -30.
                        if(drawVal == 1){
                            paint6.setTextSize(textVal);
                            canvas.drawText("+"+String.valueOf(bonusPoints), (xWidth/2)+10, extraPointY+13, paint6);
                            extraPointY = extraPointY - 6;
                            textVal = textVal -2;
                            drawTextVal = drawTextVal+1;
                            if(drawTextVal >= 20){
                                extraPointY = -30;
                                drawTextVal = 0;
                                drawVal =0;
                                textVal = 70;
                            }

                        }


                    // The x position shifts with the digit count so the large number stays roughly
                    // centred: W/6 for three digits, W/4 for two, W/3+50 for one.
                    if(timeLeft >= 100){
                        canvas.drawText(String.valueOf(timeLeft), getWidth()/6, getHeight()/2, paint9);}
                    else if(timeLeft < 100 && timeLeft > 9){
                        canvas.drawText(String.valueOf(timeLeft), getWidth()/4, getHeight()/2, paint9);}
                    else{
                        canvas.drawText(String.valueOf(timeLeft), getWidth()/3+50, getHeight()/2, paint9);}


                    surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                    try {
                        // There is no fixed delay between frames. Speeds are in pixels per frame,
                        // so on-screen speed follows the frame rate.
                        Thread.sleep(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Any exception in a frame is logged, and the loop goes on to the next frame.
                    e.printStackTrace();
                }

            }

            // Reaching 1000 points clears the level and stores the score. Lower scores open the
            // failed screen. Leaving by back opens the menu; a level destroyed otherwise, nothing.
            if(!running) return;
            if(!isInterrupt) {
                if (score >= 1000) {
                    userPref.setLevelVal(0);
                    userPref.setUpdateScore3(score);
                    Intent intent = new Intent(MainActivityLevel3.this, GameOverActivity.class);
                    startActivity(intent);}
                    else{
                    userPref.setVal(0);
                    Intent intent = new Intent(MainActivityLevel3.this, LevelFailedActivity.class);
                    startActivity(intent);}
            }
                else {
                Intent intent = new Intent(MainActivityLevel3.this, MenuActivity.class);
                startActivity(intent);
                }

        }



    }

}
