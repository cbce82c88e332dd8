/*
 * One sleep music track. In AiSleepPresenterImpl, id becomes the list row's item id, and name,
 * singer and musicTime are shown as text. musicPic is loaded as the cover image, and musicUrl
 * becomes the media player's data source. musicTime is only displayed; the progress bar takes its
 * length from the player.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class AiSleepMusicBean {

    private int id;
    private String musicName;
    private String singer;
    private String musicPic;
    private String musicTime;
    private String musicUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getMusicPic() {
        return musicPic;
    }

    public void setMusicPic(String musicPic) {
        this.musicPic = musicPic;
    }

    public String getMusicTime() {
        return musicTime;
    }

    public void setMusicTime(String musicTime) {
        this.musicTime = musicTime;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }
}
