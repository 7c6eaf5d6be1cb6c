/*
 * Binds one card view to its data item, its index in the channel list and the layout params of its
 * current slot. The view's tag must be a CardViewHolder, because clean reads its image view.
 * updateCardLayoutParams both stores params and moves the view onto them, while the individual
 * setv setters move only the view.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

import android.view.View;

import com.privilin.etherealsoundelderly.R;

public class CardItem<T> {
    //卡片View
    private View view;
    //图片Url
    private String imgUrl;
    //图片数据
    private T data;
    //数据下标
    private int dataIndex;
    //所在位置
    private CardLayoutParams cardLayoutParams;

    public CardItem(View view, String url, T data, CardLayoutParams params) {
        this.view = view;
        this.imgUrl = url;
        this.data = data;
        this.cardLayoutParams = params;
    }

    /**
     * Drops the data and image URL and shows the default picture; dataIndex and the params are
     * kept.
     */
    public void clean() {
        this.data = null;
        this.imgUrl = null;
        ((CardPositionHelper.CardViewHolder)(this.view.getTag())).imageView.setImageResource(R.drawable.ic_channel_default);
    }

    /**
     * Index into the channel list; it stays 0 until setDataIndex is called.
     */
    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public View getView() {
        return view;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public T getData() {
        return data;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Each of these setters does nothing while no view is attached.
     */
    public void setvX(float vX) {
        if (this.view != null)
            this.view.setX(vX);
    }

    public void setvY(float vY) {
        if (this.view != null)
            this.view.setY(vY);
    }

    public void setvZ(float vZ) {
        if (this.view != null)
            this.view.setZ(vZ);
    }

    public void setvRotation(float vRotation) {
        if (this.view != null)
            this.view.setRotation(vRotation);
    }

    /**
     * Stores the given object itself, so later changes through its setters appear here but do not
     * move the view until this is called again.
     */
    public void updateCardLayoutParams(CardLayoutParams params) {
        setCardLayoutParams(params);
        setvX(params.getvX());
        setvY(params.getvY());
        setvZ(params.getvZ());
        setvRotation(params.getvRotation());
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setData(T data) {
        this.data = data;
    }

    public CardLayoutParams getCardLayoutParams() {
        return cardLayoutParams;
    }

    public void setCardLayoutParams(CardLayoutParams cardLayoutParams) {
        this.cardLayoutParams = cardLayoutParams;
    }
}
