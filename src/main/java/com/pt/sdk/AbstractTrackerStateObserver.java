package com.pt.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Abstract class for a Broadcast receiver
 *
 */
public abstract class AbstractTrackerStateObserver extends BroadcastReceiver {
	/**
	 * Default constructor
	 */
	public AbstractTrackerStateObserver() {
	}

	/**
	 * Receiver callback
	 * 
	 * @param context
	 * @param intent
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is assumed non-null; an intent without one throws here.
		final String action = intent.getAction();

		if(action.equals("com.pt.UART.ACTION_GATT_CONNECTED")) {
			onConnected();
		}
		else if(action.equals("com.pt.UART.ACTION_GATT_DISCONNECTED")) {
			onDisconnected();
		}
		else if(action.equals("com.pt.UART.ACTION_GATT_SERVICES_DISCOVERED")) {
			onDiscovered();
		}
		else if(action.equals("com.pt.UART.DEVICE_DOES_NOT_SUPPORT_UART")) {
			// The defaults 9 and -8 are used as error codes when the intent has no "errorCode"
			// extra.
			int errorCode = intent.getIntExtra("errorCode", 9);
			String errorCause = intent.getStringExtra("errorCause");
			onError(new TSError(errorCode, errorCause));
		}
		else if(action.equals("com.pt.FUP.ACTION_UPLOAD_PROGRESS")) {
			onFwUpgradeProgress(intent.getIntExtra("progress", 0));
		}
		else if(action.equals("com.pt.FUP.ACTION_UPLOAD_COMPLETED")) {
			onFwUpgradeCompleted();
		}
		else if(action.equals("com.pt.FUP.ACTION_UPLOAD_FAILED")) {
			int errorCode = intent.getIntExtra("errorCode", -8);
			String errorCause = intent.getStringExtra("errorCause");
			onFwUpgradeFailed(new TSError(errorCode, errorCause));
		}
		else if(action.equals("com.pt.UART.DEVICE_SYNC_OK")) {
			onSynced();
		}
		else if(action.equals("com.pt.UART.DEVICE_SYNC_FAIL")) {
			// Sync failure carries no code or cause and uses the default TSError.
			onError(new TSError());
		}
		else if(action.equals("com.pt.FUP.ACTION_UPGRADE_NOT_REQUIRED")) {
			onFwUptodate();
		}
		else if(action.equals("com.pt.FUP.ACTION_DIAG_DUMP_COMPLETED")) {
			onDiagsDump(intent.getStringExtra("filename"));
		}
		else if(action.equals("com.pt.FUP.ACTION_DIAG_DUMP_FAILED")) {
			int errorCode = intent.getIntExtra("errorCode", -8);
			String errorCause = intent.getStringExtra("errorCause");
			onDiagsDumpFailed(new TSError(errorCode, errorCause));
		}
	}

	/**
	 * Method that could be overrode to register the receiver using this class
	 * 
	 * @param context
	 */
	public void register(Context context) {
		// Registration goes through LocalBroadcastManager, so only broadcasts sent within this app
		// through it arrive, and only actions in the tracker events filter.
		LocalBroadcastManager.getInstance(context).registerReceiver(this, TrackerModel.getTrackerEventsIntentFilter());
	}

	/**
	 * Method that could be overrode to unregister the receiver using this class
	 * 
	 * @param context
	 */
	public void unregister(Context context) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
	}

	/**
	 * Method called when tracker connection is made
	 */
	public abstract void onConnected();
	/**
	 *  Method called when tracker connection is lost
	 */
	public abstract void onDisconnected();
	/**
	 * Method called when services are discovered
	 */
	public abstract void onDiscovered();
	/**
	 * Method called on errors
	 * 
	 * @param error  Error object of the error
	 */
	public abstract void onError(TSError error);

/**
 * Method called on firmware upload progress
 *
 * @param progress Progress value
 */
	public abstract void onFwUpgradeProgress(Integer progress);
	/**
	 * Method called on firmware upgrade completed
	 */
	public abstract void onFwUpgradeCompleted();
	/**
	 * Method called on firmware upgrade failed
	 * 
	 * @param error Error object of the error
	 */
	public abstract void onFwUpgradeFailed(TSError error);
	/**
	 * Method called when the device is synchronized
	 */
	public abstract void onSynced();
	/**
	 * Method called when the tracker firmware needs no upgrade
	 */
	public abstract void onFwUptodate();
	/**
	 * Method called when diagnos are dumped to a file
	 * 
	 * @param filePath path to the file
	 */
	public void onDiagsDump(String filePath) {
	}
	/**
	 * Method called on errors while dumping diagnostics
	 * 
	 * @param error Error object of the error
	 */
	public void onDiagsDumpFailed(TSError error) {
	}
}
