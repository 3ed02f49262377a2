/*
 * Callback interface that receives a proactive violation type and a violation type from
 * AppController.
 */
package com.zenvirio.trucktax.eld.common.listener;

import com.zenvirio.trucktax.eld.AppController;

public interface ViolationPopupListner {
    void violationPopUp(AppController.ProactiveViolationType pro, AppController.ViolationType type);
}
