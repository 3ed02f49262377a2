/*
 * Declares the Dagger assisted factory that Hilt's worker support uses to create
 * ProactiveViolationSyncWorkManager workers.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ProactiveViolationSyncWorkManager_AssistedFactory extends WorkerAssistedFactory<ProactiveViolationSyncWorkManager> {
}
