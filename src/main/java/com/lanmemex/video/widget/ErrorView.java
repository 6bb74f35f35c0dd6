/*
 * Builds its content in code as a centred vertical column holding an image, a title, a subtitle
 * and a retry button. Setters fill in or hide each part. The caller's retry callback is attached
 * to the button's click listener. No content is set at construction, so the column shows only the
 * button's default text until a caller fills it in.
 */
package com.lanmemex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmemex.video.R;

/**
 * An empty or failed state: a picture, a title, a subtitle and a retry button.
 */
public class ErrorView extends LinearLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    private final Button retryButton;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        title = new TextView(context);
        // The one-argument setTextSize takes scaled pixels, so this title scales with the user's
        // font size setting.
        title.setTextSize(18);
        subtitle = new TextView(context);
        retryButton = new Button(context);
        retryButton.setText(R.string.try_again);
        // Children stack in this array's order, so the image always sits on top and the button at
        // the bottom.
        for (View view : new View[]{image, title, subtitle, retryButton}) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Each call replaces the button's earlier click listener, so only the last listener given is
     * called.
     */
    public void setOnRetryListener(final OnRetryListener listener) {
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRetry();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * This overload takes a string resource id rather than the text itself.
     */
    public void setTitle(int text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setImage(int drawable) {
        image.setImageResource(drawable);
        // Setting an image also shows it again, undoing an earlier setImageVisibility(GONE).
        image.setVisibility(VISIBLE);
    }

    public void setImageVisibility(int visibility) {
        image.setVisibility(visibility);
    }

    public void setRetryButtonText(int text) {
        retryButton.setText(text);
    }

    public void showRetryButton(boolean show) {
        // GONE rather than INVISIBLE, so the hidden button takes no room and the rest of the
        // column recentres.
        retryButton.setVisibility(show ? VISIBLE : GONE);
    }
}
