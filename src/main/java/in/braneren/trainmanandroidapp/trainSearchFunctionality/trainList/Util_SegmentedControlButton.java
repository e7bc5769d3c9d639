/*
 * Draws a radio button as a flat segmented-control tab. When checked it has an orange fill with
 * white text; otherwise it has a white fill with orange text, and both states get an orange
 * outline. onDraw does not call the superclass, so the standard radio indicator and text are never
 * drawn. onSizeChanged stores the horizontal centre in textX, which onDraw reads, so the text is
 * centred only after a layout pass.
 */
package in.braneren.trainmanandroidapp.trainSearchFunctionality.trainList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import in.braneren.trainmanandroidapp.R;

public class Util_SegmentedControlButton extends RadioButton {


    public Util_SegmentedControlButton(Context context) {
        super(context);
    }

    public Util_SegmentedControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Util_SegmentedControlButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onDraw(Canvas canvas) {
        String text = getText().toString();

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.measureText(text);
        float charHeight = paint.measureText("x");

        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.getWidth();
        paint.measureText(text);

        // Both gradient stops have the same colour, so the drawable paints a solid fill over the
        // whole view.
        if(isChecked()){
            int color1 = 0xffff6600;
            int color2 = color1;
            int[] colors = new int[]{color1, color2};


            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
            gradientDrawable.draw(canvas);

            paint.setColor(Color.WHITE);
        }else{
            int color1 = Color.WHITE;
            int color2 = color1;
            int[] colors = new int[]{color1, color2};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
            gradientDrawable.draw(canvas);

            paint.setColor(0xffff4e00);
        }

        int halfWidth = getWidth()/2;
        // The vertical midpoint plus the width of "x" serves as the text baseline. That width is
        // measured before setTextSize, so it uses the paint's default size. For example, a height
        // of 40 gives a baseline of 20 plus that width. The integer division drops the half pixel
        // for odd heights.
        float textY = getHeight()/2 + charHeight;

        // text is centered on the horizontal midpoint computed in onSizeChanged
        canvas.drawText(text, textX, textY,  paint);

        // drawing stroke rect
        Paint stokePaint = new Paint();
        stokePaint.setColor(getResources().getColor(R.color.orange_color_app));
        stokePaint.setStyle(Paint.Style.STROKE);
        // The outline stops two pixels above the bottom edge of the view.
        Rect greyRoundRectRect = new Rect(0, 0, getWidth(), getHeight()-2);
        canvas.drawRect(greyRoundRectRect, stokePaint);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        textX = w*0.5f;
    }
    /**
     * Horizontal centre of the view. It stays 0 until the first onSizeChanged.
     */
    public float textX;
}
