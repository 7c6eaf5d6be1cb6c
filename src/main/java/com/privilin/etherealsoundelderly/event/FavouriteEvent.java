/*
 * Carries favourites-screen commands as independent boolean flags for three content groups: songs,
 * news and short audio. Each group has the same five flags: show edit mode, check all, check one,
 * add favourite and cancel favourite. A sender sets whichever flags apply and a receiver reads
 * them through the getters. Nothing ties the flags together, so several may be true at once. Every
 * flag starts false and tag starts null, so a flag that was never set reads as false.
 */
package com.privilin.etherealsoundelderly.event;

public class FavouriteEvent {
    /**
     * Song and news flags are declared here; the short-audio set is declared further down but
     * behaves the same way, since field order does not matter in Java.
     */
    private boolean showEditSong;
    private boolean showEditNews;

    private boolean checkAllSongs;
    private boolean checkAllNews;

    private boolean favSong;
    private boolean favNews;

    private boolean cancelFavSong;
    private boolean cancelFavNews;

    private boolean checkOneSong;
    private boolean checkOneNews;

    /**
     * Free-form label with no default: getTag returns null until setTag is called, and no code
     * here checks its value.
     */
    private String tag;

    public boolean isShowEditShortAudio() {
        return showEditShortAudio;
    }

    public void setShowEditShortAudio(boolean showEditShortAudio) {
        this.showEditShortAudio = showEditShortAudio;
    }

    public boolean isCheckAllShortAudio() {
        return checkAllShortAudio;
    }

    public void setCheckAllShortAudio(boolean checkAllShortAudio) {
        this.checkAllShortAudio = checkAllShortAudio;
    }

    public boolean isCheckOneShortAudio() {
        return checkOneShortAudio;
    }

    public void setCheckOneShortAudio(boolean checkOneShortAudio) {
        this.checkOneShortAudio = checkOneShortAudio;
    }

    public boolean isFavShortAudio() {
        return favShortAudio;
    }

    public void setFavShortAudio(boolean favShortAudio) {
        this.favShortAudio = favShortAudio;
    }

    public boolean isCancelFavShortAudio() {
        return cancelFavShortAudio;
    }

    public void setCancelFavShortAudio(boolean cancelFavShortAudio) {
        this.cancelFavShortAudio = cancelFavShortAudio;
    }

    /**
     * Short-audio counterparts of the song and news flags, read and written by the accessors
     * defined just above them.
     */
    private boolean showEditShortAudio;
    private boolean checkAllShortAudio;
    private boolean favShortAudio;
    private boolean cancelFavShortAudio;
    private boolean checkOneShortAudio;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isShowEditSong() {
        return showEditSong;
    }

    public void setShowEditSong(boolean showEditSong) {
        this.showEditSong = showEditSong;
    }

    public boolean isShowEditNews() {
        return showEditNews;
    }

    public void setShowEditNews(boolean showEditNews) {
        this.showEditNews = showEditNews;
    }

    public boolean isCheckAllSongs() {
        return checkAllSongs;
    }

    public void setCheckAllSongs(boolean checkAllSongs) {
        this.checkAllSongs = checkAllSongs;
    }

    public boolean isCheckAllNews() {
        return checkAllNews;
    }

    public void setCheckAllNews(boolean checkAllNews) {
        this.checkAllNews = checkAllNews;
    }

    public boolean isFavSong() {
        return favSong;
    }

    public void setFavSong(boolean favSong) {
        this.favSong = favSong;
    }

    public boolean isFavNews() {
        return favNews;
    }

    public void setFavNews(boolean favNews) {
        this.favNews = favNews;
    }

    public boolean isCancelFavSong() {
        return cancelFavSong;
    }

    public void setCancelFavSong(boolean cancelFavSong) {
        this.cancelFavSong = cancelFavSong;
    }

    public boolean isCancelFavNews() {
        return cancelFavNews;
    }

    public void setCancelFavNews(boolean cancelFavNews) {
        this.cancelFavNews = cancelFavNews;
    }

    public boolean isCheckOneSong() {
        return checkOneSong;
    }

    public void setCheckOneSong(boolean checkOneSong) {
        this.checkOneSong = checkOneSong;
    }

    public boolean isCheckOneNews() {
        return checkOneNews;
    }

    public void setCheckOneNews(boolean checkOneNews) {
        this.checkOneNews = checkOneNews;
    }
}
