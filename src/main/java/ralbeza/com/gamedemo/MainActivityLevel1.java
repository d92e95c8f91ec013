/*
 * Runs a 60-second tapping game on two threads. A countdown thread lowers secondsLeft about once a
 * second and refreshes the score button. MySurfaceView's own thread draws five hexagon balls
 * falling in fixed columns, scores taps on them and drops a timed bonus item. The threads share
 * the activity's fields (secondsLeft, score, touchX/touchY, extraPoint and the bonus state)
 * without locking; onTouchEvent writes the touch, and the next frame reads and clears it. When
 * secondsLeft reaches zero, by countdown, back press or destroy, the render loop ends, and running
 * and isInterrupt decide whether a result screen, the menu or nothing opens.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ralbeza.com.gamedemo.ExplosionEffect.MainGamePanel;
import ralbeza.com.gamedemo.Utils.MyShape;
import ralbeza.com.gamedemo.Utils.UserPref;
import ralbeza.com.gamedemo.helperClass.BallClass;

import java.util.ArrayList;
import java.util.Random;

public class MainActivityLevel1 extends AppCompatActivity
{
    /**
     * Container that holds the effect panel and the game surface; onCreate adds the surface view
     * last.
     */
    RelativeLayout llLayout;
    Thread threadSleep;
    /**
     * Given the ball's centre through touchView on every ball hit in the render loop.
     */
    MainGamePanel specialEffects;
    UserPref userPref;
    Thread t;
    /**
     * Side count passed to drawPolygon for every ball, so each ball is a hexagon.
     */
    public static final int SIDES=6;
    MySurfaceView mySurfaceView;
    private Path path;
    MyShape myShape;
    RelativeLayout mainlayout;
    RelativeLayout.LayoutParams lpView;
    int secondBallX, spareX;
    /**
     * valDiff is the hit tolerance in pixels on each axis, for both the balls and the bonus item.
     */
    int secondBallY,valDiff=120,touchRadius=45,levelVal=0;
    Canvas canvas=null ;
    /**
     * bonusPoints starts at 40 and gains 40 each time a bonus appears, so the first bonus
     * collected is worth 80 and the second 120.
     */
    int touchRadiusStep=1,unusedCount=4,bonusPoints=40,spareValue=4;
    /**
     * Shared countdown: both loops stop at zero, and its value picks the number table (above 50,
     * 30 to 50, 10 to 29, below 10) and the bonus image.
     */
    int secondsLeft=60;
    Button tv_timer;
    Button  tv_score;
    int ballX=60;
    int ballY=60;
    int touchVal=0;
    int minY=20;
    /**
     * Top edge of the bonus image while it falls; the "+points" popup then reuses it as its
     * anchor.
     */
    int extraPointY=-60;
    MediaPlayer mp;
    int spareIs=3,spareJs=4,spareIs1=3,spareJs1=4,spareXs=60,spareYs=60;
    int spareIt=4,spareJt=5,spareIt1=4,spareJt1=5,spareXt=60,spareYt=60;
    int score=0;
    /**
     * Set only by onBackPressed; onDestroy and the end of the render loop read it.
     */
    boolean isInterrupt=false;
    private Path hexagon = new Path();

    private Path temporal = new Path();
    private Paint paint1;
    int colors[] = { Color.BLACK, Color.BLUE, Color.RED, Color.GREEN, Color.DKGRAY, Color.MAGENTA };
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    FragmentManager fm = getFragmentManager();
    /**
     * touchX and touchY hold the last touch; onTouchEvent writes them and each frame clears them
     * after testing the balls.
     */
    int touchX=0,touchY=0,moveVal=0,greater=0,heightMinus=0,heightDiv=0,widthMinus=0,widthDiv=0,movingValDiff=45,radi=25,showEffectVal=0,radiVal=0,noMove=0,dis=0,h=0;
    MotionEvent event1;
    /**
     * extraPoint is 1 while the bonus is on screen; extraPointRepeatVal latches so a bonus second
     * spawns only one bonus; yAddValue is the bonus fall in pixels per frame.
     */
    int failed=0,extraPoint=0,extraPointRepeatVal=0,yAddValue=14;
    int fallSpeed[] = {11, 8, 7, 6,9};
    /**
     * arrVal1 to arrVal4 hold the value shown on and scored by each of the five balls, one table
     * per time phase, indexed like arrayList. After a hit or a miss the entry becomes
     * random.nextInt(8)+1, which is 1 to 8 (1 to 7 for arrVal4), so only the starting values can
     * be negative.
     */
    int arrVal1[] = {2, -5, 4, 6,3};
    int arrVal2[] = {2, 5, 4, -6,3};
    int arrVal3[] = {8, 2, 4, -7,3};
    int arrVal4[] = {1, -9, 6, 5,4};
    ImageView iv;
    /**
     * A bonus appears when secondsLeft equals an arrExtraPoint entry. Each arrExtraPoint_NO entry
     * is two higher, so the latch re-arms two seconds before the next bonus second: spawn at 60,
     * re-arm at 52, spawn at 50.
     */
    int arrExtraPoint[] = {130, 110, 100, 90,80, 60, 50, 40,30, 20, 10};
    int arrExtraPoint_NO[] = {132, 112, 102, 92,82, 62, 52,42,32, 22, 12};
    /**
     * These balls start 300 px above the top edge.
     */
    int thirdBallY = -300,fourthBallY=-300,fifthBallY=-300;
    Random random;
    int spareY = -20;
    /**
     * View width and one sixth of it, both measured on the first drawn frame.
     */
    int xWidth=0,xVal=0;
    Resources res;
    /**
     * Background bitmap plus the four bonus images chosen by remaining time.
     */
    Bitmap bitmap,dm1,dm2,dm3,dm4;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The layout must be set before findViewById can find llLayout and tv_score.
        setContentView( R.layout.activity_main );
        llLayout = findViewById( R.id.llLayout);
        userPref = new UserPref(MainActivityLevel1.this);

         specialEffects = new MainGamePanel(this);

        path = new Path();
        myShape=new MyShape();

        tv_score = findViewById(R.id.tv_score);
        // The constructor already starts the render thread, so frames run before the countdown
        // thread below starts.
        mySurfaceView = new MySurfaceView(this);
        llLayout.addView(specialEffects);
        llLayout.addView(mySurfaceView);
        // Countdown thread: the decrement and the score text are posted to the UI thread because
        // views may only be changed there; this thread then sleeps a second, so the count drops
        // about once per second.
        Thread thread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    synchronized ( this )
                    {
                        // count the time down once a second and refresh the score
                        while ( secondsLeft > 0 )
                        {
                            runOnUiThread( new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    secondsLeft--;
                                    tv_score.setText( Integer.toString( score ) );
                                }
                            } );
                            Thread.sleep( 1000 );
                        }
                    }
                } catch ( InterruptedException e )
                {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
    @Override
    public void onBackPressed()
    {
        // The flag is set before the time is zeroed, so when the render loop sees zero and exits
        // it already finds isInterrupt and opens the menu.
        isInterrupt=true;
        secondsLeft=0;
        super.onBackPressed();
    }
    @Override
    protected void onDestroy()
    {
        // Destroyed other than by back (turned, say): the countdown and the render loop end, and
        // the render thread starts no screen.
        if(!isInterrupt) {
            mySurfaceView.running=false;
            secondsLeft=0;
        }
        super.onDestroy();
    }
    /**
     * Each call creates its own MediaPlayer and releases it on completion, so beeps that overlap
     * each play in full; it is called from the render thread on ball hits and from the UI thread
     * on bonus collection.
     */
    private void ring()
    {
        mp = MediaPlayer.create( MainActivityLevel1.this, R.raw.beep9);
        mp.start();
        mp.setOnCompletionListener( new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion( MediaPlayer mp ) {
                mp.release();
            }
        } );
    }
    /**
     * Surface view whose Runnable is the game loop; it draws, moves and scores the balls and the
     * bonus on its own thread until secondsLeft is zero.
     */
    class MySurfaceView extends SurfaceView implements Runnable
    {
        SurfaceHolder surfaceHolder, surfaceHolder1;
        Canvas canvas;
        Canvas Canvas = null;
        Thread thread = null;
        /**
         * Volatile because onDestroy clears it on the UI thread; the render thread reads it only
         * after its loop ends.
         */
        volatile boolean running = false;
        Paint Paints, paints;
        BallClass ballClass;
        int cx, cy;
        /**
         * Radius of the filled hexagon; the outline and the two shadow layers are drawn at radius
         * 56 and 60.
         */
        float radius=50;
        MotionEvent eventt=null;
        /**
         * The five balls in column order, left to right; filled on the first drawn frame.
         */
        ArrayList<BallClass> arrayList;
        /**
         * drawVal is 1 while the "+points" popup animates; drawTextVal counts its frames and
         * textVal is its shrinking text size.
         */
        int drawVal=0,drawTextVal=0,textVal=70;
        public double slice;
        float angle1 = 270, angle = 90;
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint paint1 = new Paint( Paint.ANTI_ALIAS_FLAG );
        private Paint paint2 = new Paint( Paint.ANTI_ALIAS_FLAG );
        private Paint paint3 = new Paint( Paint.ANTI_ALIAS_FLAG );
        private Paint paint4 = new Paint( Paint.ANTI_ALIAS_FLAG );
        private Paint paint5 = new Paint( Paint.ANTI_ALIAS_FLAG );
        private Paint paint6 = new Paint( Paint.ANTI_ALIAS_FLAG );

        public MySurfaceView( Context context )
        {
            super(context);
            arrayList= new ArrayList<>();
            // The holder is taken before the thread starts because run locks the canvas through
            // surfaceHolder.
            surfaceHolder = getHolder();
            onResumeMySurfaceView();
        }

        public void onResumeMySurfaceView()
        {
            // running is set before start, so the thread never begins with it false.
            running = true;
            thread = new Thread(this);
            initMyView();
            thread.start();
        }


        @Override
        public boolean onTouchEvent( MotionEvent event )
        {
            event1 = event;
            touchX = (int)event.getX();
            touchY = (int)event.getY();
            // a touch close to the falling bonus item, while it is shown, collects it
            if(extraPoint==1 && (((xWidth/2) + 80 - touchX < valDiff && (xWidth/2) + 80 - touchX > 0) ||
                    (-(xWidth/2) - 80 + touchX < valDiff && -(xWidth/2) - 80 + touchX > 0))) {
                if ((extraPointY - touchY < valDiff && extraPointY - touchY > 0) ||
                        (-extraPointY + touchY < valDiff && -extraPointY + touchY > 0)) {
                    {
                        // Collecting clears the bonus and starts the popup through drawVal, adding
                        // the current bonusPoints.
                        extraPoint = 0;
                        score =score+bonusPoints;
                        drawVal=1;
                        ring();
                    }
                }

            }

            return super.onTouchEvent(event);
        }


        public void initMyView()
        {
            myShape = new MyShape();
        }
        /**
         * Draws a regular polygon centred at (cx, cy) and turned by alpha degrees. anticlockwise
         * reverses the order the corners are visited. Fewer than three sides draws nothing.
         */
        private void drawPolygon(Canvas mCanvas, float cx, float cy, float circumscribedRadius, float paramSides, float alpha, boolean anticlockwise, Paint painArg) {
            if (paramSides < 3) return;
            // Angle between neighbouring corners: 2π/6, or 60 degrees, for a hexagon.
            float internalAngle = (float) (2 * Math.PI / paramSides);
            float paramTurnDir = anticlockwise ? -1 : 1;

            // save and restore keep the translate and rotate from moving anything drawn later on
            // the shared canvas.
            mCanvas.save();
            mCanvas.translate(cx, cy);
            mCanvas.rotate(alpha);

            Path p = new Path();
            // The first corner lies on the x axis; the callers' 30 degree turn then puts corners
            // straight above and below the centre.
            p.moveTo(circumscribedRadius, 0);
            for (int i = 1; i < paramSides; i++) {
                p.lineTo((float) (circumscribedRadius * Math.cos(internalAngle * i * paramTurnDir)), (float)
                        (circumscribedRadius * Math.sin(internalAngle * i * paramTurnDir)));
            }
            p.close();
            mCanvas.drawPath(p, painArg);

            mCanvas.restore();
        }
        @Override
        public void run()
        {
            // All paints are set up once on the render thread before the first frame.
            paint = new Paint();
            paint.setColor(Color.parseColor("#fed1dd"));
            paint.setStrokeWidth(10);
            paint.setStyle(Paint.Style.STROKE);
            paint1.setStyle(Paint.Style.FILL);
            paint1.setColor(Color.parseColor("#f37055"));
            Paints = new Paint();
            Paints.setAntiAlias(true);
            Paints.setTextSize(35);
            Paints.setStyle(Paint.Style.FILL);
            Paints.setColor(Color.parseColor("#ffffff"));
            paints = new Paint();
            paints.setAntiAlias(true);
            paints.setTextSize(300);
            paints.setStyle(Paint.Style.FILL);
            paints.setColor(Color.parseColor("#26000000"));

            paint6.setAntiAlias(true);
            paint6.setTextSize(textVal);
            paint6.setStyle(Paint.Style.FILL);
            paint6.setColor(Color.parseColor("#ffffff"));

            paint2.setColor( Color.parseColor( "#f37f91" ) );
            paint2.setStrokeWidth(10);
            paint2.setStyle( Paint.Style.STROKE);
            paint3.setColor( Color.parseColor( "#806f2f2d" ) );
            paint3.setStrokeWidth(10);
            paint3.setStyle( Paint.Style.STROKE);
            paint5.setColor(Color.parseColor("#fed1dd"));
            paint5.setStyle(Paint.Style.FILL);
            random = new Random();

            // The first two balls are also moved 300 px above the screen, like the others.
            ballY=-300;
            secondBallY=-300;
            secondBallX=0;
            // Width is read on the first frame with a valid surface, when the view has its size;
            // laidOut makes this run once.
            int laidOut=0;
            res = getResources();
            // Bitmaps are decoded once, before the loop, not per frame.
            bitmap = BitmapFactory.decodeResource(res, R.mipmap.bg);

            dm1 = BitmapFactory.decodeResource(res, R.mipmap.dm1);
            dm2 = BitmapFactory.decodeResource(res, R.mipmap.dm2);
            dm3 = BitmapFactory.decodeResource(res, R.mipmap.dm3);
            dm4 = BitmapFactory.decodeResource(res, R.mipmap.dm4);
            while (secondsLeft>0)
            {
                try
                {
                    // Without a valid surface the frame is skipped with no wait, so the loop spins
                    // until the surface exists.
                    if (!surfaceHolder.getSurface().isValid())
                    {
                    }
                    else {
                        canvas = surfaceHolder.lockCanvas();
                        // Drawing the background at the origin each frame covers the previous
                        // frame.
                        canvas.drawBitmap(bitmap,0,0, paint4);
                        int height=getHeight();
                        if(laidOut==0)
                        {
                            laidOut++;
                            xWidth=getWidth();
                            // Balls sit at one to five sixths of the width; with a width of 1080
                            // they are at 180, 360, 540, 720 and 900.
                            xVal=xWidth/6;
                            ballX=xVal;
                            secondBallX=xVal*2;
                            int thirdBallX=xVal*3;
                            int fourthBallX=xVal*4;
                            int fifthBallX=xVal*5;
                            arrayList.add(new BallClass(ballX,ballY));
                            arrayList.add(new BallClass(secondBallX,secondBallY));
                            arrayList.add(new BallClass(thirdBallX,thirdBallY));
                            arrayList.add(new BallClass(fourthBallX,fourthBallY));
                            arrayList.add(new BallClass(fifthBallX,fifthBallY));
                        }

                        for(int c=0;c<arrayList.size();c++) {
                            // ballY takes this ball's y so the hit and fall steps below can update
                            // it.
                            ballY = arrayList.get(c).getyVal();

                            // Four layers drawn back to front: a shadow 20 px lower, a second one
                            // 10 px lower, the outline, then the fill.
                            drawPolygon(canvas, (arrayList.get(c).getxVal()), (arrayList.get(c).getyVal())+20, radius+10, SIDES, 30, true, paint3);
                            drawPolygon(canvas, (arrayList.get(c).getxVal()), (arrayList.get(c).getyVal())+10, radius+6, SIDES, 30, true, paint2);
                            drawPolygon(canvas, (arrayList.get(c).getxVal()), (arrayList.get(c).getyVal()), radius + 6, SIDES, 30, true, paint);
                            drawPolygon(canvas, (arrayList.get(c).getxVal()), (arrayList.get(c).getyVal()), radius, SIDES, 30, true, paint1);

                            //score text
                            if(secondsLeft>50)
                            {
                                canvas.drawText(String.valueOf(arrVal1[c]), arrayList.get(c).getxVal()-10, arrayList.get(c).getyVal()+10, Paints);
                            }
                            else if(secondsLeft<=50&&secondsLeft>=30)
                            {
                                canvas.drawText(String.valueOf(arrVal2[c]), arrayList.get(c).getxVal()-10, arrayList.get(c).getyVal()+10, Paints);
                            }
                            else if(secondsLeft<30&&secondsLeft>=10)
                            {
                                canvas.drawText(String.valueOf(arrVal3[c]), arrayList.get(c).getxVal()-10, arrayList.get(c).getyVal()+10, Paints);
                            }
                            else
                            {
                                canvas.drawText(String.valueOf(arrVal4[c]), arrayList.get(c).getxVal()-10, arrayList.get(c).getyVal()+10, Paints);
                            }

                            // a touch within valDiff of the ball on both axes counts as a hit
                            if (((arrayList.get(c).getxVal()-touchX < valDiff && arrayList.get(c).getxVal()-touchX > 0) ||
                                    (-arrayList.get(c).getxVal()+touchX < valDiff && -arrayList.get(c).getxVal()+touchX > 0))) {
                                if (((arrayList.get(c).getyVal()-touchY < valDiff && arrayList.get(c).getyVal()-touchY > 0) ||
                                        (-arrayList.get(c).getyVal()+touchY < valDiff && -arrayList.get(c).getyVal()+touchY > 0))) {
                                    // A hit adds the value now shown, which can be negative from
                                    // the starting tables, then draws a new value. For example,
                                    // hitting the first ball at 55 seconds adds 2.
                                    ring();
                                    if (secondsLeft > 50) {
                                        score = score + (arrVal1[c]);
                                        arrVal1[c] = random.nextInt(8) + 1;
                                    } else if (secondsLeft <= 50 && secondsLeft >= 30) {
                                        score = score + arrVal2[c];
                                        arrVal2[c] = random.nextInt(8) + 1;
                                    } else if (secondsLeft < 30 && secondsLeft >= 10) {
                                        score = score + arrVal3[c];
                                        arrVal3[c] = random.nextInt(8) + 1;
                                    } else
                                    {
                                        score = score + arrVal4[c];
                                        arrVal4[c] = random.nextInt(7) + 1;
                                    }
                                    specialEffects.touchView(arrayList.get(c).getxVal(), arrayList.get(c).getyVal());
                                    // The ball is reset to -200, and since that is within the fall
                                    // limit it also falls this frame: the first column ends the
                                    // frame at -189.
                                    ballY=-200;
                                    arrayList.get(c).setyVal(ballY);
                                }
                            }

                            // A ball counts as missed once its centre passes 50 px below the
                            // bottom.
                            if(ballY<=getHeight()+50) {

                                // Each column falls at its own speed from fallSpeed, in pixels per
                                // frame. For example, the first column moves 11 px each frame.
                                ballY = ballY + fallSpeed[c];
                                arrayList.get(c).setyVal(ballY);
                            } else
                            {
                                // A missed ball restarts at -50 and its value is taken from the
                                // score. For example, a value of 5 missed at 40 seconds costs 5,
                                // so the score can drop below zero.
                                ballY = -50;
                                arrayList.get(c).setyVal(ballY);
                                if (secondsLeft > 50) {
                                    score = score - arrVal1[c];
                                    arrVal1[c] = random.nextInt(8) + 1;
                                } else if (secondsLeft <= 50 && secondsLeft >= 30) {
                                    score = score - arrVal2[c];
                                    arrVal2[c] = random.nextInt(8) + 1;
                                } else if (secondsLeft < 30 && secondsLeft >= 10) {
                                    score = score - arrVal3[c];
                                    arrVal3[c] = random.nextInt(8) + 1;
                                } else
                                {
                                    score = score - arrVal4[c];
                                    arrVal4[c] = random.nextInt(7) + 1;
                                }
                            }


                        }

                        // Clearing the touch after the ball pass means one tap is tested against a
                        // single frame only, so holding still does not score again on later
                        // frames. The cleared touch lies valDiff left of the screen, out of every
                        // ball's reach.
                        touchY = 0;
                        touchX = -valDiff;
                        // The frame loop runs many times a second, so without the latch
                        // bonusPoints would grow by 40 on every frame of a bonus second.
                        // extraPointY is not reset here; the bonus starts wherever the last step
                        // left it: -60 at first, -80 after falling off, -30 after a popup.
                        for (int ext = 0; ext < arrExtraPoint.length;ext++)
                        {
                            if(secondsLeft==arrExtraPoint[ext]&&extraPointRepeatVal==0) {
                                bonusPoints= bonusPoints+40;
                                extraPoint = 1;
                                extraPointRepeatVal = 1;
                            }
                        }
                        for (int ext = 0; ext < arrExtraPoint_NO.length;ext++)  {

                            if (secondsLeft == arrExtraPoint_NO[ext]&&extraPointRepeatVal == 1)
                                extraPointRepeatVal = 0;
                        }
                        if(extraPoint==1)
                        {
                            // The bonus falls 14 px a frame until it is 50 px past the bottom,
                            // then hides with its top reset to -80.
                            if(extraPointY<height+50)
                            extraPointY=extraPointY+yAddValue;
                            else
                            {
                                extraPoint=0;
                                extraPointY=-80;
                            }
                            if(touchRadius==60)
                            {
                                touchRadiusStep=-1;
                            }
                            else if(touchRadius==45)
                            {
                                touchRadiusStep=1;
                            }
                            touchRadius=touchRadius+touchRadiusStep;
                            // Time picks the image; seconds 32 to 42, 22, 12 and those of 2 or
                            // less fall through to dm1, so at 35 seconds dm1 is shown.
                            if(secondsLeft>42)
                            canvas.drawBitmap(dm4,((xWidth/2)),extraPointY, paint4);
                            else if(secondsLeft<32&&secondsLeft>22)
                            canvas.drawBitmap(dm1, ((xWidth/2)), extraPointY, paint4);
                            else if(secondsLeft<22&&secondsLeft>12)
                            canvas.drawBitmap(dm2, ((xWidth/2)), extraPointY, paint4);
                            else if(secondsLeft<12&&secondsLeft>2)
                            canvas.drawBitmap(dm3, ((xWidth/2)), extraPointY, paint4);
                            else
                            canvas.drawBitmap(dm1, ((xWidth/2)), extraPointY, paint4);
                        }

                        // The popup starts where the bonus was collected, rises 6 px and shrinks 2
                        // text units each frame for 20 frames (sizes 70 down to 32), then resets.
                        // It shows bonusPoints as it is now.
                        if(drawVal==1)
                        {

                            paint6.setTextSize(textVal);
                            canvas.drawText("+"+String.valueOf(bonusPoints), (xWidth/2)+10, extraPointY+13, paint6);
                                extraPointY=extraPointY-6;
                            textVal=textVal-2;
                                drawTextVal++;
                            if(drawTextVal>=20)
                            {
                                extraPointY=-30;
                                drawTextVal=0;
                                drawVal=0;
                               textVal=70;
                            }

                        }
                    // The countdown is drawn large at mid-height; fewer digits start further
                    // right, so the number stays roughly centred.
                    if (secondsLeft >= 100) {
                        canvas.drawText(String.valueOf(secondsLeft), getWidth()/6, getHeight() / 2, paints);
                    }
                    else if(secondsLeft<100&&secondsLeft>9)
                        canvas.drawText(String.valueOf(secondsLeft), getWidth()/4, getHeight() / 2, paints);
                    else  canvas.drawText(String.valueOf(secondsLeft), getWidth()/3+50, getHeight() / 2, paints);

                    // Posting the canvas puts the frame on screen and frees the surface for the
                    // next lock.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                    }

                    try {
                        // Speeds are in pixels per frame and the loop only yields here, so
                        // on-screen speed follows the frame rate the surface allows.
                        Thread.sleep(0);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
                // The game end is decided only after the loop finishes, which happens when the
                // time reaches zero. A back press also sets the time to zero and sets isInterrupt,
                // so the player goes to the menu instead of a result screen; a level destroyed
                // otherwise goes nowhere.
                if(!running) return;
                if(!isInterrupt) {

                    // Scoring 500 or more passes the level: the level values and score are saved
                    // through UserPref, and LevelCompleteActivity opens. A lower score saves 0
                    // through setVal and opens LevelFailedActivity.
                    if (score >=500) {
                        userPref.setLevelVal(1);
                        userPref.setVal(1);
                        userPref.setUpdateScore1(score);
                        Intent i = new Intent(MainActivityLevel1.this, LevelCompleteActivity.class);
                        startActivity(i);
                    } else {
                        userPref.setVal(0);
                        Intent i = new Intent(MainActivityLevel1.this, LevelFailedActivity.class);
                        startActivity(i);
                    }
            }
            else
            {
                // After a back press, the menu opens instead of a result screen.
                Intent i = new Intent(MainActivityLevel1.this, MenuActivity.class);
                startActivity(i);
            }
        }


    }
}
