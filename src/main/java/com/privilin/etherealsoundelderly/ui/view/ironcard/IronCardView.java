/*
 * Hosts a fixed set of card views and hands their positions, animations and touch handling to
 * three helpers that share one card list. init builds a CardPositionHelper first, reads its
 * current cards and adds their views once. It then builds CardAnimHelper and DefaultTouchHelper
 * over that same position helper and list, so all three see the same cards. The layout-switch, ban
 * and data methods forward to the animation helper, and the three layout switches do nothing while
 * the touch helper reports a non-idle status. Layout leaves each child where it already sits and
 * then lets the position helper update the cards' Y positions.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public  class IronCardView extends ViewGroup implements ICardView {

    private Context context;
    private List<CardItem> cardItems;
    private CardPositionHelper cardPositionHelper;
    private CardAnimHelper cardAnimHelper;
    private DefaultTouchHelper iCardTouchHelper;
    /**
     * Guards addViews so the card views are added only once, even though both init and every
     * onLayout call it; ViewGroup.addView throws IllegalStateException for a view that already has
     * a parent.
     */
    private boolean isAddView;
    /**
     * Shared by every card view's click listener; the lambda reads this field at click time, so a
     * listener set after init still takes effect.
     */
    private OnClickListener middleCardListener;

    public IronCardView(Context context) {
        super(context);
        // Every constructor ends in init, so the helpers and card views exist before any measure
        // or layout pass.
        init();
    }

    public IronCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IronCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void init() {
        context = getContext();
        cardPositionHelper = new CardPositionHelper();
        // The position helper is given this view before its card list is read, so getCurrentCards
        // below returns cards set up for this view.
        cardPositionHelper.init(this);
        cardItems = cardPositionHelper.getCurrentCards();

        // Must come after cardItems is assigned, because addViews iterates that list.
        addViews();
        cardAnimHelper = new CardAnimHelper(context, cardPositionHelper);

        // The touch helper gets the same card list and both helpers, so its status reflects the
        // animations that isDoingAnimation checks.
        iCardTouchHelper = new DefaultTouchHelper(context, cardPositionHelper.getCurrentCards(),
                cardPositionHelper, cardAnimHelper, null);
        // 添加监听
        for (int i = 0; i < cardItems.size(); i++) {

            // Cards are fetched by z index 0 to size-1, and each view gets a touch listener
            // generated for that view plus a click listener that forwards to middleCardListener.
            cardPositionHelper.getCardItemByZ(i).getView().setOnTouchListener(
                    iCardTouchHelper.generateListener(cardPositionHelper.getCardItemByZ(i).getView()));
            cardPositionHelper.getCardItemByZ(i).getView().setOnClickListener(view->{
                middleCardListener.onClick(view);
            });
        }
    }

    @Override
    public void addViews() {
        if (!isAddView) {
            isAddView = true;
            for (int i = 0; i < cardItems.size(); i++) {
                this.addView(cardItems.get(i).getView());
            }
        }
    }

    public void updateVertical() {
        // Returning while the touch helper is not idle keeps a new transition from starting in the
        // middle of a running one; updateDiffusion and updateFold follow the same rule.
        if (isDoingAnimation()){
            return;
        }
        cardAnimHelper.updateToVertical();
    }

    public void updateDiffusion() {
        if (isDoingAnimation()){
            return;
        }
        cardAnimHelper.updateToDiffusion();

    }

    public void updateFold() {
        if (isDoingAnimation()){
            return;
        }
        cardAnimHelper.updateToFold();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After the default drawing, the canvas gets a draw filter that adds anti-aliasing and
        // bitmap filtering to later drawing on it.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured first, so their sizes are known when a dimension is not EXACTLY.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Any non-EXACTLY dimension takes the largest child size; for example, width EXACTLY 1080
        // and height AT_MOST with children 400 and 600 high gives 1080 by 600.
        if (!(widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY)) {
            int width = 0;
            int height = 0;

            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                width = Math.max(view.getMeasuredWidth(), width);
                height = Math.max(view.getMeasuredHeight(), height);
            }
            setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                    heightMode == MeasureSpec.EXACTLY ? heightSize : height);
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            // The child's current left and top are reused rather than computed, so layout only
            // resizes each child to its measured size at its present origin.
            final int childLeft = child.getLeft();
            final int childTop = child.getTop();
            final int childRight = childLeft + childWidth;
            final int childBottom = childTop + childHeight;
            child.layout(childLeft, childTop, childRight, childBottom);
        }

    // The position helper runs after the children are laid out; the addViews call after it does
    // nothing once init has run.
    cardPositionHelper.updateCardsY(this);
        addViews();
    }

    @Override
    public void generateCard() {

    }

    @Override
    public void handleTouchEvent(MotionEvent event) {

    }

    public DefaultTouchHelper getCardTouchHelper() {
        return iCardTouchHelper;
    }

    public void doBan(){
        // The touch helper is passed along so the animation helper can work with the same touch
        // state.
        cardAnimHelper.doBan(getCardTouchHelper());
    }

    @Override
    public void setNextListener(NextListener nextListener) {

    }

    public void setSwitchEndListener(CardSwitchEndListener switchEndListener){
        cardAnimHelper.setSwitchEndListener(switchEndListener);
    }

    public void setBanEndListener(CardBanEndListener banEndListener){
        cardAnimHelper.setBanEndListener(banEndListener);
    }

    public void setCardScollBackListener(CardScrollBackListener scollBackListener){
        cardAnimHelper.setCardScrollBackListener(scollBackListener);
    }

    public void setChannelTypeChangedListener(ChannelTypeChangedListener channelTypeChangedListener){
        iCardTouchHelper.setChannelTypeChangedListener(channelTypeChangedListener);
    }

    public float getCardWidth(){
        return cardPositionHelper.getCardWidth();
    }

    public float getMiddleCardX(){
        return cardPositionHelper.getMiddleCardX();
    }

    public void setMiddleCardListener(OnClickListener listener){
        this.middleCardListener=listener;
    }
    public CardItem getCardItemByZ(int z){
        return cardPositionHelper.getCardItemByZ(z);
    }

    /**
     * A null list is ignored; otherwise clean is called on every current card before the new list
     * goes to the animation helper.
     */
    public void initCardView(List<ChannelInfo> resultList) {
        if(resultList==null){
            return;
        }
        for (int i = 0; i < cardPositionHelper.getCurrentCards().size(); i++) {
            cardPositionHelper.getCurrentCards().get(i).clean();

        }
        cardAnimHelper.setData(resultList);
    }

    // status 3 means the touch helper is idle
    public boolean isDoingAnimation(){
        return iCardTouchHelper.getCurrentStatus()!=3;
    }
}
