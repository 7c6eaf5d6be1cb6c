package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text cut to maxLinesOnShrink lines with an ellipsis. A tap on a cut text shows all of it and a
 * second tap shrinks it again; an uncut text is not clickable, so taps reach the row below.
 * Each setText starts shrunk.
 */
public class ExpandableTextView extends AppCompatTextView {

    private int maxLinesOnShrink = 3;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(maxLinesOnShrink);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : maxLinesOnShrink);
        });
        setClickable(false);
    }

    public void setMaxLinesOnShrink(int maxLinesOnShrink) {
        this.maxLinesOnShrink = maxLinesOnShrink;
        if (!expanded) setMaxLines(maxLinesOnShrink);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        expanded = false;
        // 0 only while the super constructor runs, before the field is set
        if (maxLinesOnShrink > 0) setMaxLines(maxLinesOnShrink);
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        int lines = layout == null ? 0 : layout.getLineCount();
        setClickable(expanded || lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }
}
