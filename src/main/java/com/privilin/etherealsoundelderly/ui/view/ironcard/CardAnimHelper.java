/*
 * Drives the animations of a stack of five channel cards, each found by its stacking slot 0 to 4
 * through the position helper, where slot 4 is the front card with its label hidden. Switch, ban,
 * pull-back and mode change each read the cards from their current slots, animate the views toward
 * the cached layout params of new slots, and store those params in end listeners. A status on the
 * touch helper gates entry: 1 while a switch or ban runs, 2 during pull-back, and 3 once these
 * finish. After a switch, the card that left the visible order is refilled from the data list with
 * the next index not already shown, wrapping at either end.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.privilin.etherealsoundelderly.R;
import com.privilin.library.GlideApp;

import java.util.HashSet;
import java.util.List;

/**
 * 切换工具类
 */
class CardAnimHelper {
    /**
     * Tilt in degrees given to the front card while doDownBack pulls or pushes it.
     */
    private final float ROTATION_DOWN_BACK = 5f;
    public Context context;
    /**
     * Duration in milliseconds of each step; topFirstCardMove splits it into thirds, 66 ms then
     * 132 ms with the default of 200.
     */
    public int animDuration = 200;
    //位置缓存
    private CardPositionHelper cardPositionHelper;
    //当前状态
    public DefaultTouchHelper defaultTouchHelper;
    //当前模式
    private int currentMode = CardAnimHelper.DIFFUSION;
    //是否是回拉回弹
    public boolean isDownAnim = true;
    /**
     * Mode values for updateCardMode; switchingAnim also passes DIFFUSION's value 1 as a slot
     * number.
     */
    public static final int DIFFUSION = 1;//扩散状态
    public static final int FOLD = 2;//折叠状态
    public static final int VERTICAL = 3;//单例状态
    //是否在加载频道
    private boolean isLoadingChannel = false;
    private CardBanEndListener banEndListener;
    private CardSwitchEndListener switchEndListener;
    public CardScrollBackListener cardScrollBackListener;
    /**
     * Tilts in degrees for the first half of a switch: linkRotation for the card sliding sideways,
     * targetRotation for the front card dropping.
     */
    private final float linkRotation = 4f;
    private final float targetRotation = 6f;
    /**
     * Tells topFirstCardMove's single end listener whether the fade step or the move step has just
     * ended.
     */
    public boolean topFirstAnimEnd = false;
    /**
     * Full channel list from setData; each card's dataIndex points into it.
     */
    private List<ChannelInfo> linkedList = null;

    public CardAnimHelper(Context context, CardPositionHelper cardPositionHelper) {
        this.context = context;
        this.cardPositionHelper = cardPositionHelper;
    }

    /**
     * Fills the five slots from the first five items: item 0 goes to front slot 4, item 1 to slot
     * 3, item 2 to slot 2, item 3 to slot 0 and item 4 to slot 1. With fewer items the remaining
     * slots keep their old content.
     */
    public void setData(List<ChannelInfo> data) {
        linkedList = data;
        //更新卡片数据
        if (data.size() >= 1)
            updateChannelData(data.get(0), 4, 0);
        if (data.size() >= 2)
            updateChannelData(data.get(1), 3, 1);
        if (data.size() >= 3)
            updateChannelData(data.get(2), 2, 2);
        if (data.size() >= 4)
            updateChannelData(data.get(3), 0, 3);
        if (data.size() >= 5)
            updateChannelData(data.get(4), 1, 4);
    }

    /**
     * 切换动画(后切换前，后挪到中间在切换前面)
     *
     * @param helper
     */
    public void doSwitch(DefaultTouchHelper helper) {
        // The helper is kept so switchingAnim can set its status back to 3 when the switch ends;
        // status 1 means a switch or ban is still running, so the call returns.
        setDefaultTouchHelper(helper);
        //判断当前状态是否符合切换
        if (helper.getCurrentStatus() == 1)
            return;
        CardItem<ChannelInfo> middleCardItem = getTargetCardItem(4);
        CardItem<ChannelInfo> moveCenter = getTargetCardItem(3);
        CardItem<ChannelInfo> moveBottom = getTargetCardItem(2);
        CardItem<ChannelInfo> moveTop = getTargetCardItem(0);
        CardItem<ChannelInfo> topSecond = getTargetCardItem(1);

        if (middleCardItem == null || moveCenter == null || moveBottom == null || moveTop == null || topSecond == null)
            return;

        // Claimed only after all five cards are found, so an empty slot returns without changing
        // the status.
        helper.setCurrentStatus(1);

        float nextY = topSecond.getView().getY();
        // Target x is halfway between the slot-3 card and the front card: with front x 100 and
        // slot-3 x 40 it is 40 + 60 / 2 = 70.
        float currentX = moveCenter.getView().getX() + Math.abs(Math.abs(middleCardItem.getView().getX()) - Math.abs(moveCenter.getView().getX())) / 2;
        //执行切换动画
        moveCenter.getView().animate().x(currentX).rotation(linkRotation).setDuration(animDuration)
                .setListener(null);
        // The front card drops to slot 1's y and tilts, and the reshuffle in switchingAnim starts
        // when it lands. A ViewPropertyAnimator keeps its listener across animate() calls, which
        // is why the slot-3 card's listener is set to null above.
        middleCardItem.getView().animate().y(nextY).rotation(targetRotation).setDuration(animDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        switchingAnim(middleCardItem, moveCenter, moveBottom, moveTop, topSecond, true);
                    }
                });
    }

    /**
     * 切换动画(前切换后)
     *
     * @param helper
     */
    public void doSwitchFront(DefaultTouchHelper helper) {
        setDefaultTouchHelper(helper);
        //判断当前状态是否符合切换
        if (helper.getCurrentStatus() == 1)
            return;
        CardItem<ChannelInfo> moveDroptop = getTargetCardItem(0);//要消失的
        CardItem<ChannelInfo> moveTopLevel = getTargetCardItem(1);//第二层向上移动
        CardItem<ChannelInfo> middleCardItem = getTargetCardItem(4);
        CardItem<ChannelInfo> moveCenter = getTargetCardItem(3);
        CardItem<ChannelInfo> moveBottom = getTargetCardItem(2);

        if (moveDroptop == null || moveTopLevel == null || middleCardItem == null || moveCenter == null || moveBottom == null)
            return;

        helper.setCurrentStatus(1);

        float moveTopY = moveCenter.getView().getY();
        float currentTopX = moveTopLevel.getView().getX() + Math.abs(Math.abs(moveDroptop.getView().getX()) - Math.abs(moveTopLevel.getView().getX())) / 2;
        //执行切换动画
        moveTopLevel.getView().animate().x(currentTopX).rotation(linkRotation).setDuration(animDuration)
                .setListener(null);
        middleCardItem.getView().animate().y(moveTopY).rotation(targetRotation).setDuration(animDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        switchingAnim(moveDroptop, moveTopLevel, middleCardItem, moveCenter, moveBottom, false);
                    }
                });
    }

    /**
     * Cards arrive as parameters one to five and move to slots 1, 4, 3, 2 and 0. From doSwitch
     * that is 4→1, 3→4, 2→3, 0→2 and 1→0; from doSwitchFront it is 0→1, 1→4, 4→3, 3→2 and 2→0. The
     * card refilled afterwards is the one landing in slot 2 for a back switch, or in slot 0 for a
     * front switch.
     */
    public void switchingAnim(CardItem<ChannelInfo> middleCardItem, final CardItem<ChannelInfo> moveCenter,
                              CardItem<ChannelInfo> moveBottom, final CardItem<ChannelInfo> moveTop, CardItem<ChannelInfo> topSecond, boolean isBackSwitch) {
        //第二层三层 移动到 底下第一层到第二层
        moveAndUpdateData(middleCardItem, DIFFUSION);
        moveAndUpdateData(moveBottom, 3);
        moveAndUpdateData(topSecond, 0);
        moveAndUpdateData(moveTop, 2);
        // Only the card entering slot 4 carries the finishing listener; the others store their
        // params through the two-argument overload.
        moveAndUpdateData(moveCenter, 4, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Stores slot 4's params on the new front card before the status returns to 3, so
                // its stored params match where the view now sits.
                moveCenter.updateCardLayoutParams(getTargetParams(4));
                defaultTouchHelper.setCurrentStatus(3);
                switchEnd();
                //清除监听
                moveCenter.getView().animate().setListener(null);
                //更新移出可视顺序的卡片数据
                updateCardData(isBackSwitch ? moveTop : topSecond, isBackSwitch);
            }
        });
    }

    /**
     * Puts the next unshown channel on the given card, searching forward from the highest shown
     * index or backward from the lowest.
     */
    private void updateCardData(CardItem<ChannelInfo> updateCard, boolean isBackSwitch) {
        // Runs only with more than five items; setData already places up to five, so smaller lists
        // have nothing new to show.
        if (linkedList != null && linkedList.size() > 5) {
            List<CardItem> currentCards = cardPositionHelper.getCurrentCards();
            //计算最小值和最大值
            HashSet<Integer> indexSet = new HashSet<>();
            int minIndex = currentCards.get(0).getDataIndex();
            int maxIndex = currentCards.get(0).getDataIndex();
            for (int i = 0; i < currentCards.size(); i++) {
                indexSet.add(currentCards.get(i).getDataIndex());
                if (currentCards.get(i).getDataIndex() < minIndex)
                    minIndex = currentCards.get(i).getDataIndex();
                if (currentCards.get(i).getDataIndex() > maxIndex)
                    maxIndex = currentCards.get(i).getDataIndex();
            }
            //后切前时从最大下标往后找(dataIndex++)，前切后时从最小下标往前找(dataIndex--)，跳过已显示的下标
            int updateIndex = isBackSwitch ? maxIndex : minIndex;
            // Steps past every index already on a card and wraps at the ends. With 8 items showing
            // 3 to 7, a back switch starts at 7, steps to 8, wraps to 0 and stops; a front switch
            // starts at 3 and stops at 2. The card being refilled still counts as shown.
            while (indexSet.contains(updateIndex)) {
                if (isBackSwitch) {
                    updateIndex++;
                    if (updateIndex == linkedList.size())
                        updateIndex = 0;
                } else {
                    updateIndex--;
                    if (updateIndex < 0)
                        updateIndex = linkedList.size() - 1;
                }
            }
            //更新图片
            ChannelInfo updateData = linkedList.get(updateIndex);
            updateCard.setDataIndex(updateIndex);
            updateCard.setData(updateData);
            // The view's tag holds its view holder. The label is shown because this card is not in
            // slot 4. The image loads through GlideApp with the cross fade, the default picture
            // while loading and the null picture on error.
            CardPositionHelper.CardViewHolder cardViewHolder = (CardPositionHelper.CardViewHolder) updateCard.getView().getTag();
            cardViewHolder.textView.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(updateData.pictureUrl).transition(DrawableTransitionOptions.withCrossFade(factory))
                    .placeholder(R.drawable.ic_channel_default).error(R.drawable.ic_channel_null).into(cardViewHolder.imageView);
        }
    }

    /**
     * Cross-fade factory used by every refill in updateCardData; with cross-fade enabled the old
     * picture fades out while the new one fades in.
     */
    private DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

    /**
     * Nudges the front card by a fifth of the card width, down when isPull is false and up when it
     * is true, then springs it back. With a width of 500 it moves 100 px and tilts 5 degrees. A
     * call made while the status is already 2 is ignored.
     */
    public void doDownBack(final DefaultTouchHelper helper, final boolean isPull) {
        setDefaultTouchHelper(helper);
        if (helper.getCurrentStatus() != 2) {
            isDownAnim = true;
            helper.setCurrentStatus(2);
            final CardItem<ChannelInfo> targetCardItem = getTargetCardItem(4);
            downBackListener();
            // Baseline y is read before the nudge so the return lands on the same spot.
            final float targetY = targetCardItem.getView().getY();
            ViewPropertyAnimator animate = !isPull ? targetCardItem.getView().animate()
                    .y(targetY + cardPositionHelper.getCardWidth() / 5.0F).rotation(ROTATION_DOWN_BACK)
                    .setDuration(animDuration) : targetCardItem.getView().animate()
                    .y(targetY - cardPositionHelper.getCardWidth() / 5.0F).rotation(ROTATION_DOWN_BACK)
                    .setDuration(animDuration);
            // The ViewPropertyAnimator keeps this listener for the return animation, so it fires
            // twice. First, when the nudge ends with isDownAnim true, it starts the return and
            // notifies cardScrollBackListener. Then, when the return ends with isDownAnim false,
            // it sets the status to 3.
            animate.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isDownAnim) {
                        helper.setCurrentStatus(3);
                    } else {
                        targetCardItem.getView().animate().y(targetY).rotation(0)
                                .setDuration(animDuration);
                        isDownAnim = false;
                        if (cardScrollBackListener != null)
                            cardScrollBackListener.backEnd(isPull);
                    }
                }
            });
        }
    }

    /**
     * 禁掉当前频道
     *
     * @param helper
     */
    public void doBan(DefaultTouchHelper helper) {
        // Status 1 is set before any motion, so switches and further bans return early until
        // doBanEndAnim sets it back to 3.
        if (helper.getCurrentStatus() == 1)
            return;
        helper.setCurrentStatus(1);
        setDefaultTouchHelper(helper);
        CardItem<ChannelInfo> middleCardItem = getTargetCardItem(4);
        //中间卡片移除的动画
        middleCardBanMove(middleCardItem);
    }

    /**
     * 移除禁止 重新排序动画
     */
    public void doBanEndAnim() {
        // Closes the gap left by the ban: slot 2 moves to 3, the card found at slot 4 moves to 2,
        // and slot 3 moves to the front slot 4, while slots 0 and 1 stay put. When the front card
        // lands, the status returns to 3 and banEnd asks for data.
        CardItem<ChannelInfo> moveMiddle = getTargetCardItem(4);
        CardItem<ChannelInfo> moveCenter = getTargetCardItem(3);
        CardItem<ChannelInfo> moveBottom = getTargetCardItem(2);
        CardItem<ChannelInfo> moveTop = getTargetCardItem(0);
        CardItem<ChannelInfo> moveTopSecond = getTargetCardItem(1);

        moveAndUpdateData(moveBottom, 3);
        moveAndUpdateData(moveMiddle, 2);
        moveAndUpdateData(moveCenter, 4, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                moveCenter.updateCardLayoutParams(getTargetParams(4));
                defaultTouchHelper.setCurrentStatus(3);
                banEnd();
            }
        });
    }

    /**
     * 调整完成 请求数据
     */
    public void banEnd() {
        // isLoadingChannel makes the request one-shot: bans that finish before updateChannelData
        // clears the flag do not call banEndListener again.
        if (banEndListener != null && !isLoadingChannel) {
            isLoadingChannel = true;
            banEndListener.banEnd();
        }
    }

    /**
     * 获取删除接口回调是 更新频道数据
     */
    public void updateChannelData(ChannelInfo data, int zPosition, int index) {
        // The flag is cleared even when data is null, which lets the next banEnd request again.
        isLoadingChannel = false;
        if (data != null) {
            CardItem<ChannelInfo> updateMidCard = getTargetCardItem(zPosition);
            updateMidCard.setData(data);
            updateMidCard.setDataIndex(index);
            CardPositionHelper.CardViewHolder viewTag = (CardPositionHelper.CardViewHolder)
                    updateMidCard.getView().getTag();
            // The label stays hidden on the front card only.
            viewTag.textView.setVisibility(zPosition == 4 ? View.GONE : View.VISIBLE);
            // Plain Glide, without the cross fade that updateCardData uses.
            Glide.with(context).load(data.pictureUrl).placeholder(R.drawable.ic_channel_default)
                    .error(R.drawable.ic_channel_null).into(viewTag.imageView);
        }
    }

    /**
     * 中间卡片缩放移除的动画
     */
    private void middleCardBanMove(final CardItem<ChannelInfo> moveMiddle) {
        // After the card slides left by one card width, it jumps to the helper's future params,
        // its picture is reset, and doBanEndAnim reorders the rest.
        final CardLayoutParams futureParams = cardPositionHelper.getFutureParams();
        ObjectAnimator move = ObjectAnimator.ofFloat(moveMiddle.getView(), "translationX", 0, -cardPositionHelper.getCardWidth());
        move.setInterpolator(new AccelerateDecelerateInterpolator());
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                moveMiddle.getView().setX(futureParams.getvX());
                moveMiddle.getView().setY(futureParams.getvY());
                moveMiddle.getView().setRotation(futureParams.getvRotation());
                clearChannelData(moveMiddle);
                doBanEndAnim();
            }
        });
        move.setDuration(animDuration).start();
    }

    /**
     * 顶层动画到未来位置(更新频道数据)
     */
    private void topFirstCardMove(final CardItem<ChannelInfo> moveTop) {
        // For a third of animDuration the card fades out while its tilt grows to four thirds, for
        // example 6 to 8 degrees. It is then placed at the future params, made opaque, and
        // animated to slot 2 for the remaining two thirds. The second animate() reuses this
        // listener, so topFirstAnimEnd tells the two ends apart, and only the second end stores
        // slot 2's params.
        final CardLayoutParams futureParams = cardPositionHelper.getFutureParams();
        final CardLayoutParams target = getTargetParams(2);
        moveTop.getView().animate().rotation(moveTop.getCardLayoutParams().getvRotation() * 4 / 3)
                .alpha(0f).setDuration(animDuration / 3).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) { //每次触发两个 1.alpha完成 2.增加动画完成
                if (!topFirstAnimEnd) {
                    clearChannelData(moveTop);//早嵌入清除避免高频闪
                    topFirstAnimEnd = true;
                    moveTop.getView().setX(futureParams.getvX());
                    moveTop.getView().setY(futureParams.getvY());
                    moveTop.getView().setRotation(futureParams.getvRotation());
                    moveTop.getView().setAlpha(1f);
                    moveTop.getView().animate().x(target.getvX()).y(target.getvY()).z(2).rotation(target.getvRotation()).setDuration(animDuration / 3 * 2);
                } else {
                    topFirstAnimEnd = false;
                    moveTop.updateCardLayoutParams(target);
                }
            }
        });
    }

    /**
     * Resets only the picture to the default; the card's data and dataIndex are left as they were.
     */
    public void clearChannelData(CardItem<ChannelInfo> item) {
        ((CardPositionHelper.CardViewHolder) item.getView().getTag()).imageView.setImageResource(R.drawable.ic_channel_default);
    }

    /**
     * 移动并更新卡片（直接更新卡片内容，执行移动动画）
     *
     * @param moveMiddle
     * @param zPosition
     */
    private void moveAndUpdateData(final CardItem<ChannelInfo> moveMiddle, final int zPosition) {
        if (moveMiddle != null) {
            final CardLayoutParams target = getTargetParams(zPosition);
            moveMiddle.getView().animate().x(target.getvX()).y(target.getvY()).z(zPosition).rotation(target.getvRotation())
                    .setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    moveMiddle.updateCardLayoutParams(getTargetParams(zPosition));
                }
            });
        }
    }

    /**
     * Same motion, but the caller's listener takes the place of the store step, so the caller must
     * store the params itself, as switchingAnim and doBanEndAnim do for slot 4.
     */
    private void moveAndUpdateData(final CardItem<ChannelInfo> moveMiddle, final int zPosition, AnimatorListenerAdapter listenerAdapter) {
        if (moveMiddle != null) {
            final CardLayoutParams target = getTargetParams(zPosition);
            moveMiddle.getView().animate().x(target.getvX()).y(target.getvY()).z(zPosition).rotation(target.getvRotation())
                    .setDuration(animDuration).setListener(listenerAdapter);
        }
    }

    /**
     * Slot lookup is delegated to the position helper; doSwitch and doSwitchFront abort when any
     * slot returns null.
     */
    public CardItem<ChannelInfo> getTargetCardItem(int position) {
        return cardPositionHelper.getCardItemByZ(position);
    }

    public CardLayoutParams getTargetParams(int position) {
        return cardPositionHelper.getCardParamsByZ(position);
    }

    public void setDefaultTouchHelper(DefaultTouchHelper defaultTouchHelper) {
        this.defaultTouchHelper = defaultTouchHelper;
    }

    public DefaultTouchHelper getDefaultTouchHelper() {
        return defaultTouchHelper;
    }

    public void setSwitchEndListener(CardSwitchEndListener switchEndListener) {
        this.switchEndListener = switchEndListener;
    }

    public void setBanEndListener(CardBanEndListener banEndListener) {
        this.banEndListener = banEndListener;
    }

    public void setCardScrollBackListener(CardScrollBackListener cardScrollBackListener) {
        this.cardScrollBackListener = cardScrollBackListener;
    }

    //切换回调
    public void switchEnd() {
        // The listener is notified first; then the label is shown on every card except the one in
        // front slot 4.
        if (switchEndListener != null)
            switchEndListener.switchEnd();
        CardItem<ChannelInfo> moveDroptop = getTargetCardItem(0);
        CardItem<ChannelInfo> topSecond = getTargetCardItem(1);
        CardItem<ChannelInfo> middleCardItem = getTargetCardItem(4);
        CardItem<ChannelInfo> moveCenter = getTargetCardItem(3);
        CardItem<ChannelInfo> moveBottom = getTargetCardItem(2);
        showWhileShade(moveDroptop, true);
        showWhileShade(topSecond, true);
        showWhileShade(middleCardItem, false);
        showWhileShade(moveCenter, true);
        showWhileShade(moveBottom, true);
    }

    public void updateToDiffusion() {
        updateCardMode(DIFFUSION);
    }

    public void updateToFold() {
        updateCardMode(FOLD);
    }

    public void updateToVertical() {
        updateCardMode(VERTICAL);
    }

    /**
     * Cards are looked up by slot before the helper's cached params are rebuilt for the new mode.
     * Each card then animates to the new params of its own slot, so the stacking order stays the
     * same and only the geometry changes.
     */
    public void updateCardMode(int mode) {
        setCurrentMode(mode);
        // 重新排列Card（更新CardLayoutParams缓存）
        CardItem<ChannelInfo> moveMiddle = getTargetCardItem(4);
        CardItem<ChannelInfo> moveCenter = getTargetCardItem(3);
        CardItem<ChannelInfo> moveBottom = getTargetCardItem(2);
        CardItem<ChannelInfo> moveTop = getTargetCardItem(0);
        CardItem<ChannelInfo> topSecond = getTargetCardItem(1);

        updateCardPosition(mode);

        moveAndUpdateData(moveMiddle, 4);
        moveAndUpdateData(moveCenter, 3);
        moveAndUpdateData(moveBottom, 2);
        moveAndUpdateData(moveTop, 0);
        moveAndUpdateData(topSecond, 1);
    }

    /**
     * Rebuilds the helper's cached params for the mode; any other value leaves the cache as it
     * was.
     */
    public void updateCardPosition(int mode) {
        if (mode == DIFFUSION)
            cardPositionHelper.updateToDiffusion();
        else if (mode == FOLD)
            cardPositionHelper.updateToFold();
        else if (mode == VERTICAL)
            cardPositionHelper.updateToVertical();
    }

    //阴影
    public void showWhileShade(CardItem<ChannelInfo> cardItem, boolean isVisible) {
        // Only toggles the label's visibility; the view's tag must be a CardViewHolder.
        CardPositionHelper.CardViewHolder cardViewHolder = (CardPositionHelper.CardViewHolder) cardItem.getView().getTag();
        cardViewHolder.textView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void downBackListener() {

    }

    /**
     * Mode last set through updateCardMode, DIFFUSION until then.
     */
    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
    }
}
