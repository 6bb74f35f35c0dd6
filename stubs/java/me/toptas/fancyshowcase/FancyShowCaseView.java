// Stand-in for the showcase library's overlay (not served): a dimmed layer over the activity that
// frames the focused view in the border colour, shows the title, and goes away on a tap.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.ShowcaseShape;

/**
 * Dims the whole activity and strokes a border around the focused view, unlike the library's
 * overlay, which also clears a see-through hole over that view.
 */
public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final View focus;
    private final ShowcaseShape shape;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focus = builder.focus;
        shape = builder.shape;
        border.setStyle(Paint.Style.STROKE);
        border.setColor(builder.color);
        border.setStrokeWidth(builder.borderSize * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
        setBackgroundColor(Color.argb(190, 0, 0, 0));
        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Puts the overlay over the activity; a tap removes it and runs onDismiss.
     */
    public void show(final Runnable onDismiss) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // The library's show() takes no argument and reports dismissal through a listener set on
        // its builder; here the Runnable passed in does that job and runs after the overlay is
        // removed.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                root.removeView(FancyShowCaseView.this);
                onDismiss.run();
            }
        });
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] focusAt = new int[2];
        int[] selfAt = new int[2];
        focus.getLocationInWindow(focusAt);
        getLocationInWindow(selfAt);
        RectF frame = new RectF(focusAt[0] - selfAt[0], focusAt[1] - selfAt[1],
                focusAt[0] - selfAt[0] + focus.getWidth(), focusAt[1] - selfAt[1] + focus.getHeight());
        if (shape == ShowcaseShape.ROUNDED_RECTANGLE) {
            canvas.drawRoundRect(frame, 16, 16, border);
        } else {
            canvas.drawCircle(frame.centerX(), frame.centerY(), Math.max(frame.width(), frame.height()) / 2, border);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private int color = Color.WHITE;
        private int borderSize;
        private View focus;
        private ShowcaseShape shape = ShowcaseShape.CIRCLE;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder focusBorderColor(int color) {
            this.color = color;
            return this;
        }

        /** In dp. */
        public Builder focusBorderSize(int borderSize) {
            this.borderSize = borderSize;
            return this;
        }

        public Builder focusOn(View view) {
            focus = view;
            return this;
        }

        public Builder focusShape(ShowcaseShape shape) {
            this.shape = shape;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
