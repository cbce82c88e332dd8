/*
 * Wraps a single int event code that is set at construction and can be changed through setmEvent.
 */
package com.welrinor.welrinor2018.model.bean;

public class RelatedEvent {
    private int mEvent;

    public int getmEvent() {
        return mEvent;
    }

    public void setmEvent(int mEvent) {
        this.mEvent = mEvent;
    }

    public RelatedEvent(int event){
        mEvent = event;
    }
}
