/*
 * Holds one news audio item from a list response and exposes it to the play engine through
 * IBasePlayItemData, so the player reads its id, name, cover, duration and stream address through
 * the interface methods rather than the public fields. The stream address is chosen at call time
 * between the normal and the high-quality URL. Equality and hashing cover only a subset of the
 * fields, so two items can be equal while their tags or share data differ.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class NewsInformation implements Serializable, IBasePlayItemData {

    /**
     * These string fields start as empty strings rather than null, so their getters return "" for
     * a field the response left out; the fields without an initializer stay null.
     */
    public String id = "";
    public String name = "";
    public String playUrl = "";
    public String playUrlHigh = "";
    public String columnId = "";
    public String columnName = "";
    public String duration = "";
    public int topState;
    public String publishTime;
    public String vehiclePath;
    public String descriptionSimple = "";
    public String albumDescription;
    public String radioId = "";
    public String newsContentUrl = "";
    public String shareUrl = "";
    public String shareLogo;
    public List<NewsTagInfo> tagList;
    public String portraitPath;
    public String classificationName;
    public String classificationPath;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLogo() {
        // The cover reported to the player is vehiclePath, not portraitPath or shareLogo.
        return vehiclePath;
    }

    @Override
    public String getPlayUrl() {
        // Nothing is cached: each call asks the player singleton, with the application instance,
        // to pick between playUrl and playUrlHigh, so both singletons must exist before this is
        // called.
        return MyPlayer.getInstance().getUrlByQuality(CntCenteApp.getInstance(), playUrl, playUrlHigh);
    }

    @Override
    public String getDuration() {
        return duration;
    }

    @Override
    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public int getPlayType() {
        // Every news item reports the same constant play type 5.
        return 5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NewsInformation)) {
            return false;
        }
        NewsInformation item = (NewsInformation) obj;
        // Compares topState and ten string fields; publishTime, albumDescription, newsContentUrl,
        // shareUrl, shareLogo, tagList, portraitPath and the classification fields are ignored.
        return topState == item.topState &&
                Objects.equals(id, item.id) &&
                Objects.equals(name, item.name) &&
                Objects.equals(playUrl, item.playUrl)&&
                Objects.equals(playUrlHigh, item.playUrlHigh) &&
                Objects.equals(columnId, item.columnId) &&
                Objects.equals(columnName, item.columnName) &&
                Objects.equals(duration, item.duration) &&
                Objects.equals(vehiclePath, item.vehiclePath) &&
                Objects.equals(descriptionSimple, item.descriptionSimple) &&
                Objects.equals(radioId, item.radioId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, so items that are equal always share a
        // hash code.
        return Objects.hash(id, name, playUrl,playUrlHigh, columnId, columnName, duration, topState, vehiclePath, descriptionSimple, radioId);
    }
}
