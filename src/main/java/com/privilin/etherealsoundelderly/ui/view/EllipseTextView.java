/*
 * Shows comment text built by a caller-supplied callback. On the first draw after setITxt, it cuts
 * the text to three lines ending in a coloured tag taken from a string resource. Tapping the tag
 * rebuilds the full text through the same callback and drops link handling. The expansion flag
 * makes the cut run once per setITxt, even though the setText inside it triggers more draws.
 * Calling setShowAll(true) skips the cut.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.holder.CommentVH;

public class EllipseTextView extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {
    public static final int LINE_LIMIT = 3;
    public static final int LINE_MAX = 999;
    private static final String TAG = "EllipseTextView";
    private boolean showAll;
    private String tag;
    private CommentVH.ConBeanInterFace conBeanInterFace;
    private int tagTextColor = 0xFF6FA4DC;
    private ColorSetCallBack colorSetCallBack;

    /**
     * 是否已执行过折叠处理
     */
    private boolean expansion = false;

    public EllipseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tag = CntCenteApp.getContext().getString(R.string.comment_more_all);
        // No collapsing happens until setITxt is called.
        showAll = true;
        getViewTreeObserver().addOnPreDrawListener(this);
        setText(getText().toString());
    }


    public EllipseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipseTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showAll && !expansion) {
            replaceText(LINE_LIMIT);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onPreDraw() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().removeOnPreDrawListener(this);
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    public void setShowAll(boolean bool) {
        this.showAll = bool;
    }

    public void replaceText(int lineLimit) {
        // This is set first so that the redraw caused by setText below, or any early return, never
        // runs the cut again.
        expansion = true;
        int lineNum = getLineCount();
        float contentLength = 0;
        // Passing LINE_MAX disables the cut. Note that the line that gets cut is always
        // LINE_LIMIT, not lineLimit.
        if (lineNum > lineLimit && lineLimit < LINE_MAX) {
            int indexStart = getLayout().getLineStart(LINE_LIMIT - 1);
            int end = getLayout().getLineEnd(LINE_LIMIT - 1);
            // The replace call below edits this builder in place, since
            // SpannableStringBuilder.replace returns the same object.
            SpannableStringBuilder stringBuilder = colorSetCallBack.callBack(conBeanInterFace);
            float sum;
            for (int i = 0; i < lineNum; i++) {
                sum = getLayout().getLineWidth(i);
                // The widest line sets the width that the shortened third line plus the tag must
                // fit under.
                if (sum > contentLength) {
                    contentLength = sum;
                }
            }
            // This stops when the callback's text is shorter than the third line's end offset,
            // because offsets taken from the layout would not fit it.
            if (contentLength <= 0 || null == stringBuilder || end > stringBuilder.length() - 1) {
                return;
            }
            // Walks back from the third line's end. For example, with the widest line at 300 px
            // and the third line spanning offsets 40 to 60, the first i whose text from 40 to i
            // plus the tag measures under 300 px, say 52, keeps offsets 0 to 52 and appends the
            // tag.
            for (int i = end; i > indexStart; i--) {
                if (getPaint().measureText(stringBuilder.subSequence(indexStart, i) + tag) < contentLength) {
                    // A trailing newline is dropped so the tag stays on the third line.
                    if (stringBuilder.charAt(i - 1) == '\n')
                        end = i - 1;
                    else
                        end = i;
                    if (end <= indexStart) {
                        return;
                    }
                    SpannableStringBuilder spannableBuilder = stringBuilder.replace(end, stringBuilder.length(), tag);
                    spannableBuilder.setSpan(new ForegroundColorSpan(tagTextColor), end, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    // This is needed so that touches reach the ClickableSpan on the tag.
                    setMovementMethod(LinkMovementMethod.getInstance());
                    spannableBuilder.setSpan(new TextClick(), end, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(spannableBuilder);
                    return;
                }
            }
        }
    }

    public interface ColorSetCallBack {
        SpannableStringBuilder callBack(CommentVH.ConBeanInterFace beanInterFace);
    }

    public void setITxt(CommentVH.ConBeanInterFace txt, ColorSetCallBack colorSetCallBack) {
        this.conBeanInterFace = txt;
        this.colorSetCallBack = colorSetCallBack;
        setShowAll(false);
        expansion = false;
        // Resetting expansion lets the next draw cut the new text.
        setText(colorSetCallBack.callBack(txt));
    }

    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View v) {
            // Because expansion stays true, the full text is not cut again on later draws.
            setText(colorSetCallBack.callBack(conBeanInterFace));
            setMovementMethod(null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /**
     * This only affects cuts made after the call.
     */
    public void setTagColor(int tagTextColor) {
        this.tagTextColor = tagTextColor;
    }
}
