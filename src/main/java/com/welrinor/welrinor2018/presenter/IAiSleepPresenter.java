/*
 * Contract for loading the sleep music list and releasing the media player.
 */
package com.welrinor.welrinor2018.presenter;

public interface IAiSleepPresenter {

    void getMusicList();

    void releaseMediaPlayer();

}
