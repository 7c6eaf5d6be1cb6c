/*
 * Turns touches on a card view into card switches and channel-type changes. generateListener hands
 * out one shared touch listener that feeds every event to a GestureDetector, whose fling callback
 * uses the velocity angle to separate vertical from horizontal swipes. In anim mode 1, a vertical
 * fling checks whether the next card in that direction has data, then asks the anim helper to
 * switch or to bounce back. A horizontal fling past a pixel threshold reports through
 * ChannelTypeChangedListener. Cards are found by z through CardPositionHelper, so it must be
 * initialized first.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 处理触摸相关逻辑 封装一层gestureDetector也算是
 */
public class DefaultTouchHelper implements ICardTouchHelper {
    public static final int STATUS_SLIDING = 0;
    public static final int STATUS_SWITCHING = 1;
    public static final int STATUS_BACKING = 2;
    public static final int STATUS_IDLE = 3;
    private String TAG = this.getClass().getSimpleName();
    private Context context;
    public GestureDetector gestureDetector;
    private List<CardItem> cardItems;
    private View.OnClickListener middleCardListener;
    //动画持续时间
    private int animDuration = 300;

    private int currentStatus = STATUS_IDLE;

    private final float targetRotation = -5;
    private CardPositionHelper cardPositionHelper;
    private View.OnTouchListener listener;
    public CardAnimHelper cardAnimHelper;
    private float originalY;
    private final float distanceSill = 50;
    private final float linkRotation = 5;
    private final float resistance = 10;
    private final float rotationBottomFirst = 16;
    private final float rotationBottomSecond = 10;
    private final float rotationTopFirst = -16;
    private final float rotationTopSecond = -10;
    private boolean topFirstAnimEnd = false;
    public ChannelTypeChangedListener channelTypeChangedListener;

    public DefaultTouchHelper(Context context, List<CardItem> cardItems
            , CardPositionHelper cardPositionHelper, CardAnimHelper cardAnimHelper, View.OnClickListener listener) {
        this.cardItems = cardItems;
        this.cardPositionHelper = cardPositionHelper;
        // This is a snapshot taken at construction, so it does not follow a later updateCardsY.
        originalY = cardPositionHelper.getMiddleCardY();
        this.cardAnimHelper = cardAnimHelper;
        gestureDetector = new GestureDetector(context, new MySimpleOnGestureListener());
        this.context = context;
        this.middleCardListener = listener;
    }

    public View.OnClickListener getMiddleCardListener() {
        return middleCardListener;
    }

    @Override
    public View.OnTouchListener generateListener(View consideredView) {
        // The listener is built once and shared, and only the first view passed in is made
        // clickable.
        if (listener == null) {
            // Being clickable makes the view consume ACTION_DOWN itself, so the rest of the
            // gesture, which onFling needs, still reaches this listener even when the detector
            // returns false for the down event.
            consideredView.setClickable(true);
            listener = (view, event) -> gestureDetector.onTouchEvent(event);
        }
        return listener;
    }

    /**
     * 根据Z轴来获取对应的View
     */
    private View getTargetView(int z) {
        if (cardPositionHelper == null) {
            return null;
        }
        CardItem currentCard = cardPositionHelper.getCardItemByZ(z);
        return currentCard.getView();
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * 获取滑动角度 --（得到的角度是指 滑动方向和 y轴夹角 的大小）
     * velocityX : 水平方向的速度
     * velocityY : 垂直方向的速度
     * Math.atan() 得到的结果和弧度 所以 之后要转换成角度
     */
    public double getAngle(float velocityX, float velocityY) {
        float velocity_x = Math.abs(velocityX);
        float velocity_y = Math.abs(velocityY);
        // Gives 0 for a straight vertical fling and 90 for a horizontal one; for example, vx 100
        // and vy 300 give about 18.4. With vy 0 the division yields Infinity, so the result is 90;
        // with both zero it is NaN, which fails the 45 test.
        double result = Math.atan(velocity_x / velocity_y);
        result = Math.toDegrees(result);
        return result;
    }

    public void setChannelTypeChangedListener(ChannelTypeChangedListener channelTypeChangedListener) {
        this.channelTypeChangedListener = channelTypeChangedListener;
    }

    class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 触摸完成的回调,竖向滑动切换卡片,横向滑动切换频道类型
         *
         * @param e1        The first down motion event that started the fling.
         * @param e2        The move motion event that triggered the current onFling.
         * @param velocityX The velocity of this fling in pixels per second along the x axis.
         * @param velocityY The velocity of this fling in pixels per second along the y axis.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean isVerticalSlide = isVerticalSlide(getAngle(velocityX, velocityY));
            if (isVerticalSlide) {
                // Outside mode 1, vertical flings are ignored and reported as not handled.
                if (cardAnimHelper.getCurrentMode() != 1) {
                    return false;
                }
                // Positive velocityY means the finger moved down, because screen y grows downward.
                if (velocityY > 0) {
                    // With no data on the next card, the helper bounces back instead of switching;
                    // the boolean tells it the direction, true for up.
                    if (cardPositionHelper.getCardItemByZ(CardPositionHelper.TOP_SECOND).getData() == null) {
                        cardAnimHelper.doDownBack(DefaultTouchHelper.this, false);
                    } else {
                        cardAnimHelper.doSwitchFront(DefaultTouchHelper.this);
                    }
                } else {
                    if (cardPositionHelper.getCardItemByZ(CardPositionHelper.BOTTOM_SECOND).getData() == null) {
                        cardAnimHelper.doDownBack(DefaultTouchHelper.this, true);
                    } else {
                        cardAnimHelper.doSwitch(DefaultTouchHelper.this);
                    }
                }
                return true;
            }
            //横向滑动,判断是否切换频道类型
            if (e1.getX() - e2.getX() > distanceSill) {
                if (cardAnimHelper.getCurrentMode() == 2 && channelTypeChangedListener != null) {
                    channelTypeChangedListener.onChannelTypeChanged(true);
                }
            } else if (e2.getX() - e1.getX() > distanceSill
                    && cardAnimHelper.getCurrentMode() == 1
                    && channelTypeChangedListener != null) {
                channelTypeChangedListener.onChannelTypeChanged(false);
            }
            // Horizontal flings never report the event as consumed.
            return false;
        }
    }

    private void updateMiddleView() {
    }

    public boolean isVerticalSlide(double angle) {
        // Exactly 45 degrees counts as horizontal.
        return angle < 45;
    }
}
