/*
 * Computes where five square card views sit in three arrangements (a spread-out fan called
 * diffusion, a tight fold stack and a vertical column) and keeps the card items that pair each
 * view with its layout. init measures the screen, inflates the views, builds the diffusion list
 * first because the vertical list copies from it, then builds fold and vertical, and finally
 * places the views using diffusion. Each slot is identified by a z value that also becomes the
 * view's z, so lookups by z find either a card or a slot. switchToNext shifts those z values one
 * step, and updateCardsY rebuilds every list once from the container height.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.library.constant.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理卡片放置位置
 * 所有的位置均相对于父视图来摆放的,对于多一层的视图有负影响
 */
public class CardPositionHelper implements ICardPositionHelper<CardItem> {
    /**
     * Slot ids double as view z values, so a higher number draws above a lower one: MIDDLE is on
     * top, and FUTURE marks the off-stage slot kept in futureParams.
     */
    public static final int FUTURE = -1;
    public static final int TOP_FIRST = 0;
    public static final int TOP_SECOND = 1;
    public static final int BOTTOM_FIRST = 2;
    public static final int BOTTOM_SECOND = 3;
    public static final int MIDDLE = 4;
    private static CardPositionHelper cardPositionHelper;
    private final int CARD_DISTANCE_X = 60;
    private final int FOLD_Y_DISTANCE_FIRST = 10;
    private final int FOLD_Y_DISTANCE_SECOND = 20;
    /**
     * aspectScale divides the screen's height-to-width ratio by this, so vertical gaps in the fan
     * grow on taller screens.
     */
    private final float TARGET_SCALE = 2.16f;
    private final int actionBarHeight = 68;
    /**
     * Card edge in dp; init replaces the default. Views are square, so this is also the height.
     */
    private int cardWidth = 153;
    private final int cardXDistanceFirst = 90;
    private final int cardXDistanceSecond = 40;
    private final int itemCount = 5;
    private final int middleCardX = -25;
    private final int resIds[] = new int[]{R.drawable.ic_channel_default, R.drawable.ic_channel_default
            , R.drawable.ic_channel_default, R.drawable.ic_channel_default
            , R.drawable.ic_channel_default};
    private float aspectScale = 1;
    private Context context;
    private View.OnTouchListener onTouchListener;
    private List<CardItem> cards;
    /**
     * Whichever of the three lists was last passed to updateCardData; getCardParamsByZ(int)
     * searches it.
     */
    private List<CardLayoutParams> currentCardsParams;
    //台子上的卡片参数
    private List<CardLayoutParams> diffusionCardsParams;
    //未来卡片的参数
    private CardLayoutParams futureParams;
    private List<CardLayoutParams> foldCardsParams;
    private int middleCardY;
    //是否更新过叠牌的数据
    private boolean isUpdateCardsY;
    private int screenH;
    private int screenW;
    //所有卡片视图
    private List<View> views;
    private List<CardLayoutParams> verticalCardsParams;
    private int viewMiddleY;

    /**
     * 根据屏幕尺寸计算卡片大小和位置,并生成所有卡片
     */
    public void init(ViewGroup viewGroup) {
        // Screen.width is in pixels; for example, 1080 px gives 480 px, which is 160 dp at density
        // 3.
        cardWidth = CommUtils.px2dp(viewGroup.getContext(), Screen.width * 4 / 9);
        context = viewGroup.getContext();
        this.screenH = Screen.height;
        this.screenW = Screen.width;
        // For example, 2340x1080 gives a ratio of about 2.167 and an aspectScale of about 1.003;
        // shorter screens fall below 1.
        aspectScale = screenH / (float) screenW / TARGET_SCALE;
        //计算台子的中间点（除去底边actionbar的高度）
        viewMiddleY = (int) ((screenH - dip2px(context, actionBarHeight)) / 2.0f);
        //计算中间卡片固定的y坐标
        middleCardY = (int) (viewMiddleY - dip2px(cardWidth) / 2.0f);
        cards = new ArrayList<>();
        verticalCardsParams = new ArrayList<>();
        foldCardsParams = new ArrayList<>();
        diffusionCardsParams = new ArrayList<>();
        currentCardsParams = new ArrayList<>();
        views = new ArrayList<>();
        // Views must exist before updateToDiffusion pairs them with parameters, and diffusion must
        // be built before generateVertical reads it.
        generateViews();
        generateDiffusion();
        generateFold();
        generateVertical();
        updateToDiffusion();
    }

    public void updateToDiffusion() {
        updateCardData(diffusionCardsParams);
    }

    public void updateToFold() {
        updateCardData(foldCardsParams);
    }

    public void updateToVertical() {
        updateCardData(verticalCardsParams);
    }

    private void generateVertical() {
        //获取散开两个的 x 坐标
        float topX = getCardParamsByZ(diffusionCardsParams, 0).getvX();
        float bottomX = topX;
        CardLayoutParams currentTopFirst = getCardParamsByZ(diffusionCardsParams, TOP_FIRST);
        CardLayoutParams currentTopSecond = getCardParamsByZ(diffusionCardsParams, TOP_SECOND);
        CardLayoutParams currentBottomFirst = getCardParamsByZ(diffusionCardsParams, BOTTOM_FIRST);
        CardLayoutParams currentBottomSecond = getCardParamsByZ(diffusionCardsParams, BOTTOM_SECOND);
        CardLayoutParams currentMid = getCardParamsByZ(diffusionCardsParams, MIDDLE);
        addVerticalCardData(topX, currentTopFirst.getvY(), TOP_FIRST);
        addVerticalCardData(topX, currentTopSecond.getvY(), TOP_SECOND);
        addVerticalCardData(bottomX, currentMid.getvY(), MIDDLE);
        addVerticalCardData(bottomX, currentBottomSecond.getvY(), BOTTOM_SECOND);
        addVerticalCardData(bottomX, currentBottomFirst.getvY(), BOTTOM_FIRST);
    }

    private void generateFold() {
        getMiddleCardX();
        float midY = getMiddleCardY();
        // Fold puts all cards at x 0 with no rotation: TOP_FIRST sits 30 dp above the middle y,
        // TOP_SECOND 20 dp above, BOTTOM_SECOND 20 dp below and BOTTOM_FIRST 30 dp below.
        float topSecondY = midY - dip2px(FOLD_Y_DISTANCE_SECOND) - dip2px(FOLD_Y_DISTANCE_FIRST);
        float topFirstY = midY - dip2px(FOLD_Y_DISTANCE_SECOND);
        float bottomSecondY = midY + dip2px(FOLD_Y_DISTANCE_SECOND);
        float bottomFirstY = bottomSecondY + dip2px(FOLD_Y_DISTANCE_FIRST);
        foldCardsParams.add(generateViewParams(0, topSecondY, TOP_FIRST, 0));
        foldCardsParams.add(generateViewParams(0, topFirstY, TOP_SECOND, 0));
        foldCardsParams.add(generateViewParams(0, getMiddleCardY(), MIDDLE, 0));
        foldCardsParams.add(generateViewParams(0, bottomSecondY, BOTTOM_SECOND, 0));
        foldCardsParams.add(generateViewParams(0, bottomFirstY, BOTTOM_FIRST, 0));
    }

    private void generateDiffusion() {
        //计算散开时的 x轴坐标
        float firstX = dip2px(-CARD_DISTANCE_X - 5);
        float secondX = dip2px(-115);
        // Subtracting the full card width puts the bottom edges of the upper cards 10 or 50 dp,
        // scaled by aspectScale, above the middle line.
        float firstY = viewMiddleY - dip2px(10 * aspectScale + cardWidth);
        float secondY = viewMiddleY - dip2px(50 * aspectScale + cardWidth);
        float bottomFirstY = viewMiddleY - dip2px(10 * aspectScale);
        float bottomSecondY = viewMiddleY + dip2px(40 * aspectScale);
        // The list order is MIDDLE, TOP_SECOND, TOP_FIRST, BOTTOM_SECOND, BOTTOM_FIRST; cards are
        // first built from this list with view i paired to entry i, so view 0 starts in the
        // middle.
        diffusionCardsParams.add(generateViewParams(dip2px(middleCardX), middleCardY, MIDDLE, 0));
        // topFirst holds slot TOP_SECOND (inner, -65 dp, -10 degrees) and topSecond holds
        // TOP_FIRST (outer, -115 dp, -16 degrees); the bottom pair mirrors this with positive
        // angles.
        CardLayoutParams topFirst = generateViewParams(firstX, firstY, TOP_SECOND, -10);
        CardLayoutParams topSecond = generateViewParams(secondX, secondY, TOP_FIRST, -16);
        CardLayoutParams bottomFirst = generateViewParams(firstX, bottomFirstY, BOTTOM_SECOND, 10);
        CardLayoutParams bottomSecond = generateViewParams(secondX, bottomSecondY, BOTTOM_FIRST, 16);
        diffusionCardsParams.add(topFirst);
        diffusionCardsParams.add(topSecond);
        diffusionCardsParams.add(bottomFirst);
        diffusionCardsParams.add(bottomSecond);
        // Entry point for an incoming card: 315 dp left and 90 dp below the middle line, tilted 20
        // degrees. It is in no list, so z lookups never return it.
        futureParams = generateViewParams(dip2px(-215 - 100), viewMiddleY + dip2px(90), FUTURE, 20);
    }

    /**
     * 根据容器高度重新计算卡片位置并重新初始化,只执行一次
     */
    public void updateCardsY(ViewGroup consideredView) {
        // One-time guard: later calls do nothing even if the height changes.
        if (isUpdateCardsY) {
            return;
        }
        isUpdateCardsY = true;
        int height = consideredView.getHeight();
        // The middle line moves to 40% of the container height; for example, 1500 px gives 600.
        viewMiddleY = height * 4 / 10;
        middleCardY = (int) (viewMiddleY - dip2px(cardWidth) / 2.0f);
        diffusionCardsParams.clear();
        foldCardsParams.clear();
        verticalCardsParams.clear();
        // Clearing keeps the same list object, so holders of getCurrentCards see the rebuilt
        // cards; the views are reused and repositioned by updateToDiffusion.
        cards.clear();
        generateDiffusion();
        generateFold();
        generateVertical();
        updateToDiffusion();
    }

    @Override
    public List<CardItem> getCurrentCards() {
        return cards;
    }

    @Override
    public CardItem getCardItemByZ(int z) {
        // Linear scan that returns the first card carrying z, or null if none does (for example,
        // FUTURE).
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCardLayoutParams().getvZ() == z) {
                return cards.get(i);
            }
        }
        return null;
    }

    /**
     * 根据Z轴获取当前卡片位置信息
     */
    public CardLayoutParams getCardParamsByZ(int z) {
        return getCardParamsByZ(currentCardsParams, z);
    }

    public CardLayoutParams getCardParamsByZ(List<CardLayoutParams> paramsList, int z) {
        for (int i = 0; i < paramsList.size(); i++) {
            CardLayoutParams currentCard = paramsList.get(i);
            if (currentCard.getvZ() == z) {
                return currentCard;
            }
        }
        return null;
    }

    /**
     * 切换当前卡片参数,没有卡片时按参数依次创建卡片
     */
    private void updateCardData(List<CardLayoutParams> cardsParams) {
        // The current list always switches, but cards are only created while none exist; otherwise
        // no view moves here.
        currentCardsParams = cardsParams;
        if (cards.size() == 0) {
            // Entry i pairs with views.get(i), so the list may not hold more entries than the five
            // views.
            for (int i = 0; i < cardsParams.size(); i++) {
                View view = views.get(i);
                CardLayoutParams cardLayoutParams = cardsParams.get(i);
                updateCardView(view, cardLayoutParams);
                //当前还是静止的,给view添加好布局信息
                cards.add(new CardItem(view, null, null, cardLayoutParams));
            }
        }
    }

    private void updateCardView(View view, CardLayoutParams params) {
        view.setX(params.getvX());
        view.setY(params.getvY());
        view.setZ(params.getvZ());
        view.setRotation(params.getvRotation());
    }

    private void addVerticalCardData(float x, float y, int z) {
        CardLayoutParams layoutParam = generateViewParams(x, y, z, 0);
        verticalCardsParams.add(layoutParam);
    }

    private CardLayoutParams generateViewParams(float x, float y, int z, float rotation) {
        return new CardLayoutParams(x, y, z, rotation);
    }

    /**
     * dp转像素
     */
    private float dip2px(float value) {
        // Uses the application context's display density.
        return dip2px(context.getApplicationContext(), value);
    }

    /**
     * 生成所有卡片视图
     */
    private void generateViews() {
        for (int i = 0; i < itemCount; i++) {
            views.add(generateViewItem(resIds[i]));
        }
    }

    private View generateViewItem(int picId) {
        // Inflated without a parent, so the inner CardView's params come from its own parent in
        // the layout and are resized in place to a square.
        View view = LayoutInflater.from(context).inflate(R.layout.main_card_view, null);
        CardViewHolder holder = new CardViewHolder(view);
        //使用动态创建LayoutParams
        ViewGroup.LayoutParams layoutParams = holder.cardView.getLayoutParams();
        int size = (int) dip2px(cardWidth);
        layoutParams.width = size;
        layoutParams.height = size;
        holder.cardView.setLayoutParams(layoutParams);
        // The holder rides in the tag, so callers reach the child views without new lookups.
        view.setTag(holder);
        return view;
    }

    public List<CardLayoutParams> getDiffusionCardsParams() {
        return diffusionCardsParams;
    }

    public List<CardLayoutParams> getFoldCardsParams() {
        return foldCardsParams;
    }

    public List<CardLayoutParams> getVerticalCardsParams() {
        return verticalCardsParams;
    }

    /**
     * 由于只更新了Z轴,并且目前没有特殊情况,所以就只换Z轴
     */
    public void switchToNext() {
        // Steps each slot around the cycle MIDDLE → TOP_SECOND → TOP_FIRST → BOTTOM_FIRST →
        // BOTTOM_SECOND → MIDDLE, so the inner bottom card becomes the middle. Any other z is left
        // alone, and x, y and rotation are unchanged.
        for (int i = 0; i < cards.size(); i++) {
            CardItem card = cards.get(i);
            CardLayoutParams currentParams = card.getCardLayoutParams();
            int z = currentParams.getvZ();
            if (z == TOP_FIRST) {
                currentParams.setvZ(BOTTOM_FIRST);
            } else if (z == TOP_SECOND) {
                currentParams.setvZ(TOP_FIRST);
            } else if (z == BOTTOM_FIRST) {
                currentParams.setvZ(BOTTOM_SECOND);
            } else if (z == BOTTOM_SECOND) {
                currentParams.setvZ(MIDDLE);
            } else if (z == MIDDLE) {
                currentParams.setvZ(TOP_SECOND);
            }
            card.updateCardLayoutParams(currentParams);
        }
    }

    /**
     * 给中间卡片设置触摸监听
     */
    public void updateOnTouchListener(View.OnTouchListener listener) {
        onTouchListener = listener;
        // Only the view holding MIDDLE at call time gets the listener; a card with MIDDLE must
        // exist, so init must run first.
        CardItem item = getCardItemByZ(MIDDLE);
        View view = item.getView();
        view.setOnTouchListener(listener);
    }

    public CardLayoutParams getFutureParams() {
        return futureParams;
    }

    public float dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 as if rounding, but the result stays a float: 10 dp at density 3 gives 30.5.
        return dpValue * scale + 0.5f;
    }

    public float getCardWidth() {
        // Returns pixels, not the dp value stored in cardWidth.
        return dip2px(cardWidth);
    }

    public float getMiddleCardX() {
        return dip2px(middleCardX);
    }

    public int getViewMiddleY() {
        return viewMiddleY;
    }

    public int getMiddleCardY() {
        return middleCardY;
    }

    public static class CardViewHolder {
        ImageView imageView;
        TextView textView;
        CardView cardView;

        CardViewHolder(View view) {
            imageView = view.findViewById(R.id.image);
            textView = view.findViewById(R.id.textview);
            cardView = view.findViewById(R.id.cardview);
        }
    }

}
