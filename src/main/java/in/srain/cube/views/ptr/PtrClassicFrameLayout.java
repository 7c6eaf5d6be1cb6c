/*
 * Adds a classic header and a touch-driven load-more footer to the pull-to-refresh frame.
 * Pull-down refresh goes to the wrapped PtrHandler, but is refused while a load-more or pull-up is
 * active or while the page header state is above 1. dispatchTouchEvent detects a pull-up, cancels
 * the content's own touch, then shifts content and footer up together. A release past the footer's
 * height starts loading, and the refresh-complete callback animates everything back to zero.
 * mOffset is the shared current lift, and only moveFooter writes it.
 */
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The classic layout of ultra-ptr (whose class of this name it replaces), plus two things:
 * with a {@link PtrHandler2} a pull up at the end of the content shows a footer and calls
 * onLoadMoreBegin, which refreshComplete() ends; and setPage_header_state holds a pull down back
 * while the page header above this layout is not fully expanded.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private View mFooter;
    private PtrHandler2 mHandler2;
    private PtrIndicator mIndicator;
    // 0 never set, 1 page header expanded, 2 collapsed, 3 in between
    private int mPageHeaderState;
    /**
     * Y of the previous touch event, so each move works with its own delta rather than the
     * distance from the down event.
     */
    private float mLastY;
    /**
     * Current upward shift in pixels of content and footer: 0 at rest, at most three footer
     * heights while dragging.
     */
    private int mOffset;
    /**
     * mPullingUp means a finger is dragging the footer; mLoadingMore means the footer is held open
     * while the handler loads.
     */
    private boolean mPullingUp, mLoadingMore;
    /**
     * The running footer animation, kept so it can be cancelled before a new animation or a new
     * drag starts.
     */
    private ValueAnimator mFooterAnimator;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
        addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
            }

            // refreshComplete() always ends up here, so it also ends a load-more.
            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                if (mLoadingMore) {
                    mLoadingMore = false;
                    scrollFooterTo(0);
                }
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
                // Keeps the indicator so the touch code can tell whether the header is at rest
                // before it allows a pull-up.
                mIndicator = indicator;
            }
        });
    }

    public void setPage_header_state(int state) {
        mPageHeaderState = state;
    }

    @Override
    public void setPtrHandler(PtrHandler handler) {
        // Load-more is on only for handlers that implement PtrHandler2; any other handler, or
        // null, turns it off.
        mHandler2 = handler instanceof PtrHandler2 ? (PtrHandler2) handler : null;
        super.setPtrHandler(handler == null ? null : new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Adds the frame's own conditions in front of the handler's: page header state 0
                // (never set) or 1 allows a refresh, while 2 or 3 hold it back.
                return !mLoadingMore && !mPullingUp && mPageHeaderState <= 1 && handler.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.onRefreshBegin(frame);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 12 dp of vertical padding, e.g. 36 px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        mFooter.setPadding(0, pad, 0, pad);
        // Added only after super.onFinishInflate has run on the inflated children.
        addView(mFooter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mFooter != null) {
            // Measured here with the frame's own specs, so onLayout can use the footer's measured
            // size.
            measureChild(mFooter, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mFooter != null) {
            // Just below the bottom edge: it comes into view as the content is pulled up.
            int left = (getWidth() - mFooter.getMeasuredWidth()) / 2;
            int top = getHeight() - getPaddingBottom();
            mFooter.layout(left, top, left + mFooter.getMeasuredWidth(), top + mFooter.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without a load-more handler, a footer or content, or when the frame is disabled, touches
        // go through unchanged.
        if (mHandler2 == null || mFooter == null || getContentView() == null || !isEnabled()) {
            return super.dispatchTouchEvent(e);
        }
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                mLastY = y;
                // A pull-up starts only when the finger moves up, no load or refresh is running,
                // the header is at rest (or has not reported yet), and the handler agrees the
                // content is at its end.
                if (!mPullingUp && dy < 0 && !mLoadingMore && !isRefreshing()
                        && (mIndicator == null || mIndicator.isInStartPosition())
                        && mHandler2.checkCanDoLoadMore(this, getContentView(), mFooter)) {
                    // Take the gesture over from the content.
                    mPullingUp = true;
                    if (mFooterAnimator != null) {
                        mFooterAnimator.cancel();
                    }
                    // A copied ACTION_CANCEL is sent to the children past the frame's own pull
                    // handling, so the content stops its own handling of the gesture.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    dispatchTouchEventSupper(cancel);
                    cancel.recycle();
                }
                if (mPullingUp) {
                    // The lift grows by the finger's travel divided by the resistance, clamped to
                    // 0..3 footer heights; e.g. resistance 1.7 and dy -34 from 0 gives 20 px.
                    moveFooter(Math.max(0, Math.min(mFooter.getHeight() * 3, (int) (mOffset - dy / getResistance()))));
                    // Consumed, so neither the frame nor the content sees this move.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullingUp) {
                    mPullingUp = false;
                    // The end of the gesture still reaches the frame.
                    super.dispatchTouchEvent(e);
                    // Loading starts only on a real release that lifted at least one footer
                    // height; a cancel or a shorter pull springs back.
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mFooter.getHeight()) {
                        mLoadingMore = true;
                        // Settles at exactly one footer height, so the spinner stays in view while
                        // loading.
                        scrollFooterTo(mFooter.getHeight());
                        mHandler2.onLoadMoreBegin(this);
                    } else {
                        scrollFooterTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void scrollFooterTo(int offset) {
        if (mFooterAnimator != null) {
            mFooterAnimator.cancel();
        }
        // Animates from the current lift over 200 ms, with each frame going through moveFooter so
        // mOffset stays in step.
        ValueAnimator animator = ValueAnimator.ofInt(mOffset, offset).setDuration(200);
        animator.addUpdateListener(a -> moveFooter((Integer) a.getAnimatedValue()));
        mFooterAnimator = animator;
        animator.start();
    }

    private void moveFooter(int offset) {
        mOffset = offset;
        // Both views get the same negative translation, so the footer, laid out just below the
        // bottom edge, rises with the content.
        getContentView().setTranslationY(-offset);
        mFooter.setTranslationY(-offset);
    }
}
