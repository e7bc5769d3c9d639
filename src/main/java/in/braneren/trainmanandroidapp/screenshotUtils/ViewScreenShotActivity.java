package in.braneren.trainmanandroidapp.screenshotUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

public class ViewScreenShotActivity extends AppCompatActivity {

    public ImageView screenshotView;
    public Uri imageUri;
    public String text;
    public int screenWidth;

    // MAX_IMAGE_WIDTH IS THE MAX WIDTH PX VALUE FOR THE SCREENSHOT VIEWER
    public int MAX_IMAGE_WIDTH = 800;

    // aspectRatio OF THE SCREEN, TO BE USED WHILE RESTRICTING THE IMAGE SIZE
    public float aspectRatio;

    // SHORTER TEXT, PREFERRED OVER text WHEN SHARING THE SCREENSHOT
    public String shortText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_screen_shot);

        readIntentExtras();

        initScreenshotView();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();

        // THE IMAGE URI COMES UNDER THE "data" EXTRA; text AND shortText ARE OPTIONAL.
        imageUri = intent.getParcelableExtra("data");
        text = intent.getStringExtra("text");
        shortText = intent.getExtras().getString("shortText", null);
        if (imageUri == null) {
            ToastHelper.showToastOnClick("Sorry, unexpected error occurred", null);
            // FINISH ONLY SCHEDULES CLOSING, SO ONCREATE STILL GOES ON INTO initScreenshotView.
            finish();
        }
    }

    public final void initScreenshotView() {
        screenshotView = findViewById(R.id.screenshot_imageview);

        // NEEDS screenshotView ASSIGNED ABOVE AND text ALREADY READ BY readIntentExtras.
        centerImageInParent();

        screenWidth = BranerenUtils.getScreenDimension(this, true);
        // E.G. A 720 PX SCREEN GIVES 540, WHILE A 1080 PX SCREEN KEEPS 800.
        if (screenWidth < MAX_IMAGE_WIDTH) MAX_IMAGE_WIDTH = (int) (screenWidth * 0.75);

        // ASPECT RATIO OF THE SCREEN, KEPT WHILE THE IMAGE WIDTH IS ANIMATED
        int screenHeight = BranerenUtils.getScreenDimension(this, false);
        // E.G. 1080 / 2160 = 0.5, SO AN 800 PX WIDE IMAGE IS DRAWN 1600 PX TALL.
        aspectRatio = (float)screenWidth / screenHeight;

        screenshotView.setImageURI(imageUri);

        // INITIALLY THE SCREENSHOT VIEW IS NOT CLICKABLE,
        // UNTIL THE WIDTH ANIMATION HAS FINISHED
        screenshotView.setClickable(false);
        screenshotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // WHEN THE SCREENSHOT VIEW IS CLICKED,
                finish(); // JUST CLOSE THIS ACTIVITY
            }
        });

        // AFTER THE CLAMP ABOVE, THE ELSE BRANCH RUNS ONLY WHEN THE SCREEN WIDTH IS EXACTLY 800 OR
        // NOT POSITIVE.
        if (screenWidth > MAX_IMAGE_WIDTH) animateImageWidth();
        else {
            screenshotView.setClickable(true);
            screenshotView.setPadding(30, 30, 30, 30);
            shareScreenshot();
        }
    }

    /**
     * SHRINKS THE VIEW FROM FULL SCREEN WIDTH TO MAX_IMAGE_WIDTH OVER 250 MS, WITH HEIGHT
     * FOLLOWING THE SCREEN ASPECT RATIO.
     */
    public final void animateImageWidth() {
        ValueAnimator animator = ValueAnimator.ofInt(screenWidth, MAX_IMAGE_WIDTH);

        // WIDTH ANIMATION LISTENER
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // ADD PADDING TO THE SCREENSHOT VIEW AFTER THE IMAGE HAS FINISHED THE ANIMATION
                screenshotView.setPadding(5, 5, 5, 5);

                // IF THERE ARE NO TEXT DETAILS, SHARE THE IMAGE RIGHT AWAY
                if (!setupTextDetails()) shareScreenshot();

                // NOW MAKE THE SCREENSHOT VIEW CLICKABLE
                screenshotView.setClickable(true);
            }
        });

        // SIZE ANIMATION LISTENER
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentWidth = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = screenshotView.getLayoutParams();
                params.width = currentWidth;
                params.height = (int) (currentWidth / aspectRatio);
                screenshotView.setLayoutParams(params);
            }
        });

        animator.setDuration(250);
        animator.start();
    }

    /**
     * RETURNS TRUE WHEN THE TEXT PANEL IS SHOWN. SHARING THEN WAITS FOR A TAP INSTEAD OF STARTING
     * AT ONCE.
     */
    public final boolean setupTextDetails() {
        // IF THE TEXT DETAIL IS AVAILABLE, THEN SETUP
        // THE TEXT AND IT'S BUTTONS
        if (BranerenUtils.hasValue(text)) {
            ((LinearLayout) findViewById(R.id.shareTextDetailsContainer)).setVisibility(View.VISIBLE);

            TextView tv = findViewById(R.id.view_screenshot_text_details);
            tv.setMovementMethod(new ScrollingMovementMethod());
            tv.setText(text);
            tv.setTextIsSelectable(true);

            // TAPPING ON THIS WILL SHARE THE TEXT
            findViewById(R.id.shareTextDetailsTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BranerenUtils.shareText(text, ViewScreenShotActivity.this);
                }
            });

            // TAPPING ON THIS WILL SHARE THE SCREENSHOT
            findViewById(R.id.shareScreenShotTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { shareScreenshot(); }
            });

            return true;
        }
        return false;
    }

    public final void shareScreenshot() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            // ADD THE TEXT DATA
            if(BranerenUtils.hasValue(shortText)) shareIntent.putExtra(Intent.EXTRA_TEXT, shortText);
            else if (BranerenUtils.hasValue(text)) shareIntent.putExtra(Intent.EXTRA_TEXT, text);

            // INCLUDE IMAGE STREAM
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/jpeg");
            // LETS THE RECEIVING APP READ THE IMAGE URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Screenshot"));
        } catch (Exception ignore) {}
    }

    public final void centerImageInParent() {
        // WE WILL CENTER THE IMAGE IN THE PARENT, ONLY IF THERE IS NO TEXT PRESENT IN THE PARENT
        if (!BranerenUtils.hasValue(text)) {
            // THE CAST HOLDS ONLY WHILE THE LAYOUT PARENT IS A RELATIVELAYOUT.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screenshotView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            screenshotView.setLayoutParams(params);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // ANY STOP CLOSES THIS SCREEN, SO IT IS NEVER KEPT ONCE HIDDEN.
        finish(); Log.d("VIEW_SS", "onStop");
    }
}
