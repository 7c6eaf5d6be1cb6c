/*
 * Carries one RadioListData reference, stored by setRadioListData as given, without copying or
 * null checks.
 */
package com.privilin.etherealsoundelderly.event;

import com.privilin.etherealsoundelderly.play.engine.RadioListData;

public class RadioDetailEvent {
    private RadioListData radioListData;

    public void setRadioListData(RadioListData radioListData) {
        this.radioListData = radioListData;
    }
}
