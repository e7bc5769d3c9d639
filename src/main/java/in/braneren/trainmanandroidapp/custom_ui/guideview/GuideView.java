package in.braneren.trainmanandroidapp.custom_ui.guideview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-time tip laid over the whole screen: everything but the target view is dimmed, and a box
 * with a title and a message points at the target. A touch anywhere closes it; a touch on the
 * target also tells the OnTargetClickListener.
 */
public class GuideView extends FrameLayout {

    public enum Gravity {
        center
    }

    public enum DismissType {
        anywhere
    }

    public interface OnTargetClickListener {
        void onTargetClick(View view);
    }

    private final View target;
    private final OnTargetClickListener targetClickListener;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final LinearLayout messageBox;
    private final float density;

    private GuideView(Context context, Builder builder) {
        super(context);
        this.target = builder.targetView;
        this.targetClickListener = builder.targetClickListener;
        this.density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(Color.parseColor("#B3000000"));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * density);
        messageBox.setPadding(padding, padding, padding, padding);
        GradientDrawable boxBackground = new GradientDrawable();
        boxBackground.setColor(Color.WHITE);
        boxBackground.setCornerRadius(8 * density);
        messageBox.setBackground(boxBackground);
        messageBox.addView(text(context, builder.title, builder.titleTextSize, builder.titleTypeface));
        messageBox.addView(text(context, builder.contentText, builder.contentTextSize, builder.contentTypeface));
        addView(messageBox, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, String value, float size, Typeface typeface) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.parseColor("#212121"));
        view.setGravity(android.view.Gravity.CENTER);
        if (size > 0) view.setTextSize(size);
        if (typeface != null) view.setTypeface(typeface);
        return view;
    }

    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || target == null || getParent() != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        getLocationOnScreen(ownLocation);
        float x = targetLocation[0] - ownLocation[0];
        float y = targetLocation[1] - ownLocation[1];
        targetRect.set(x, y, x + target.getWidth(), y + target.getHeight());

        // The box sits below the target when there is room, else above it, centred on the target.
        int boxWidth = messageBox.getMeasuredWidth();
        int boxHeight = messageBox.getMeasuredHeight();
        int gap = (int) (12 * density);
        int boxLeft = (int) Math.max(0, Math.min(getWidth() - boxWidth, targetRect.centerX() - boxWidth / 2f));
        int boxTop = (int) targetRect.bottom + gap;
        if (boxTop + boxHeight > getHeight()) boxTop = (int) targetRect.top - gap - boxHeight;
        messageBox.layout(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        float margin = 6 * density;
        canvas.drawRoundRect(targetRect.left - margin, targetRect.top - margin,
                targetRect.right + margin, targetRect.bottom + margin, margin, margin, holePaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (targetRect.contains(event.getX(), event.getY()) && targetClickListener != null) {
                targetClickListener.onTargetClick(target);
            }
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private float titleTextSize;
        private float contentTextSize;
        private Typeface titleTypeface;
        private Typeface contentTypeface;
        private OnTargetClickListener targetClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setTitleTypeface(Typeface typeface) {
            this.titleTypeface = typeface;
            return this;
        }

        public Builder setContentTypeface(Typeface typeface) {
            this.contentTypeface = typeface;
            return this;
        }

        /**
         * Only centring on the target is offered.
         */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        /**
         * The guide closes on a touch anywhere.
         */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setOnTargetClickListener(OnTargetClickListener listener) {
            this.targetClickListener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
