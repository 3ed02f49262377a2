/*
 * Runs the diagnostics dump exchange with the tracker as a small state machine on its own
 * background looper. init() registers mDiagDumpHandler for dump requests and posts EV_START.
 * startDiags() sends StartDiags, and its reply moves the state from ST_RDS_RX to ST_RDD_RX. Each
 * dump chunk is acked, appended to dd and restarts a 10 s timeout, and an empty chunk ends the
 * dump. complete() URL-decodes the buffer, uploads it through DiagsMgt and broadcasts the file
 * name, while failed() unregisters the handler and broadcasts an error; both quit the looper, so
 * one instance serves one run.
 */
package com.pt.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pt.TLog;
import com.pt.sdk.request.StartDiags;
import com.pt.sdk.status.AckDiagDump;
import com.pt.ws.DiagsMgt;
import com.pt.ws.PtError;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DiagsHandlerThread extends HandlerThread {
	public static final String TAG = "PT";
	public Handler mHandler = null;
	/**
	 * Raw payload chunks in arrival order; they are decoded only once, in complete(), so a percent
	 * escape split across two chunks still decodes.
	 */
	final StringBuilder dd = new StringBuilder();
	/**
	 * Written only on the handler thread; each event below is accepted in exactly one state.
	 */
	protected int mState = ST_IDLE;

	public static final int EV_START = 0;
	public static final int EV_RDS_RCVD = 1;
	public static final int EV_RDD_RCVD = 2;
	public static final int EV_RDD_COMPLETED = 3;
	public static final int EV_TIMEOUT = 4;

	public static final int ST_IDLE = 100;
	public static final int ST_RDS_RX = 101;
	public static final int ST_RDD_RX = 102;
	boolean mIsCanceled = false; // user has canceled
	boolean mIsAborted = false; // we failed

	private static final long RDD_WAIT_TO = 10000L; // 10sec

	DiagsHandlerThread(final TrackerService svc) {
		super("DiagsHandlerThread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
		this.start();
		TLog.i(TAG, "DHT: Starting ...");
		TrackerService.getInstance().mUartService.getApplicationContext();
		mHandler = new Handler(this.getLooper()) {

			@Override
			public void handleMessage(Message msg) {
				// An event arriving in the wrong state fails the run with code -8, except
				// EV_TIMEOUT, which is ignored outside the two waiting states.
				TLog.d(TAG, "ST:" + mState + ",EV:" + msg.what);
				switch (msg.what) {
				case EV_START:
					if (mState == ST_IDLE) {
						startDiags();
					} else {
						failed(-8, "Unhandled: State: " + mState + ", Event: " + msg.what);
					}
					break;
				case EV_RDS_RCVD:
					if (mState == ST_RDS_RX) {
						// good, continue
						mState = ST_RDD_RX;
					} else {
						failed(-8, "Unhandled: State: " + mState + ", Event: " + msg.what);
					}
					break;
				case EV_RDD_RCVD:
					// reschedule the timeout
					if (mState == ST_RDD_RX) {
						// good, continue
						removeMessages(EV_TIMEOUT);
						// Restarting the 10 s timer on every chunk makes the limit apply to the
						// gap between chunks, not to the whole dump.
						mHandler.sendEmptyMessageDelayed(EV_TIMEOUT, RDD_WAIT_TO);
					} else {
						failed(-8, "Unhandled: State: " + mState + ", Event: " + msg.what);
					}
					break;
				case EV_RDD_COMPLETED:
					if (mState == ST_RDD_RX) {
						// good, continue
						mHandler.removeMessages(EV_TIMEOUT);
						complete();
					} else {
						failed(-8, "Unhandled: State: " + mState + ", Event: " + msg.what);
					}
					break;

				case EV_TIMEOUT:
					// A StartDiags send error is also posted as EV_TIMEOUT while in ST_RDS_RX, so
					// it is reported here as "No Diag ack from device".
					if (mState == ST_RDS_RX) {
						failed(8, "No Diag ack from device");
					} else if (mState == ST_RDD_RX) {
						failed(8, "No Dump from device");
					}
					break;
				default:
					TLog.w(TAG, "DHT: Unhandled: State: " + mState + ", Event: " + msg.what);
					break;
				}
			}
		};

	}

	void startDiags() {
		TLog.i(TAG, "DHT: StartDiags ");
		// Set before sending, so the reply or error that the status handler posts back finds
		// ST_RDS_RX.
		mState = ST_RDS_RX;
		// The 2000 passed below is the status wait, in ms, that sendRequest uses for this request.
		TrackerService.getInstance().sendRequest(new StartDiags(), new StatusHandler() {

			@Override
			public void onError(final Context ctx) {
				// failed
				mHandler.sendEmptyMessage(EV_TIMEOUT);
			}

			@Override
			public void onRecv(final Context ctx, final BaseStatus st) {
				TLog.i(TAG, "Diag started ...");
				st.getCode();

				// Queued ahead of the delayed timeout, so the state is already ST_RDD_RX when that
				// timeout can fire.
				mHandler.sendEmptyMessage(EV_RDS_RCVD);
				// schedule a timeout
				mHandler.sendEmptyMessageDelayed(EV_TIMEOUT, RDD_WAIT_TO);
			}

		}, 2000);

	}

	RequestHandler mDiagDumpHandler = new RequestHandler() {

		@Override
		public void onRecv(final Context ctx, final BaseRequest r) {
			try {
				String p = r.getValue(BaseRequest.Key.SEQ);
				String s = r.getValue(BaseRequest.Key.PAYLOAD);
				TLog.d(TAG, "Diag dump:" + p + ", payload len" + s.length());
				// ack the dump
				TrackerService.getInstance().sendStatus(new AckDiagDump(0, p));
				if (s.length() > 0) {
					dd.append(s);
					mHandler.sendEmptyMessage(EV_RDD_RCVD);
				} else {
					// empty payload ends the dump
					mHandler.sendEmptyMessage(EV_RDD_COMPLETED);
				}

			} catch (Exception e) {
				TLog.e(TAG, "Bad RDD, cf:" + r.toString(), e.fillInStackTrace());
				// A chunk that cannot be read ends the dump with what has been collected so far
				// instead of failing the run.
				mHandler.sendEmptyMessage(EV_RDD_COMPLETED);
			}
		}
	};

	/**
	 * Registers the dump handler and starts the diagnostics sequence
	 */

	public void init() {
		mIsAborted = false;
		mIsCanceled = false;

		// Must come before EV_START so that chunks sent after the start reply reach
		// mDiagDumpHandler.
		TrackerService.getInstance().setReqHandler(BaseRequest.Type.DIAGS_DUMP, mDiagDumpHandler);
		mHandler.sendEmptyMessage(EV_START);
	}

	void failed(Integer errorCode, String errorCause) {
		TLog.w(TAG, "DHT: Failed, Error:" + errorCode + ", cause:" + errorCause);
		// With the registration cleared, further dump chunks are not dispatched to this run.
		TrackerService.getInstance().setReqHandler(BaseRequest.Type.DIAGS_DUMP, null);
		emitErrorNotification(errorCode, errorCause);
		quit();
		mState = ST_IDLE;
	}

	void complete() {
		try {
			// quit() runs on this looper's own thread, so the rest of the method still executes,
			// but later messages such as a pending timeout are not delivered.
			quit();
			String dDec = URLDecoder.decode(dd.toString(), "UTF-8");
			Date now = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ssZ");
			// Name is the local time as yyyy-MM-dd'T'HH-mm-ss plus the zone offset, with hyphens
			// in place of colons, then "_", the device serial number and ".log".
			String ddName = sdf.format(now) + "_" + TrackerService.getInstance().mModel.mDevInfo.SN + ".log";
			new DiagsMgt();
			PtError resp = DiagsMgt.put(ddName, dDec);
			// A cancel or any reply other than 200 is reported through failed() with code 1.
			if (!mIsCanceled && resp.statusCode == 200) {
				emitNotifications("com.pt.FUP.ACTION_DIAG_DUMP_COMPLETED", ddName);
			} else {
				// Covers both a cancel and a non-200 reply. An exception thrown before this point
				// is logged and reported as a failure in the catch below.
				failed(1, "PT WS Failure:" + resp.statusCode);
			}
		} catch (Exception e) {
			TLog.w(TAG, "DHT: completed", e.fillInStackTrace());
			failed(1, "PT WS Failure:" + e.getMessage());
		}
		// Reached after failed() as well, leaving the state idle on every path.
		mState = ST_IDLE;
		TLog.i(TAG, "DHT: completed.");

	}

	private void emitNotifications(final String ev, final String errorCause) {
		Intent intent = new Intent(ev);
		intent.putExtra("filename", errorCause);
		Context c = TrackerService.getInstance().mUartService.getApplicationContext();
		LocalBroadcastManager bcast = LocalBroadcastManager.getInstance(c);
		bcast.sendBroadcast(intent);
	}

	private void emitErrorNotification(Integer errorCode, String errorCause) {
		Intent intent = new Intent("com.pt.FUP.ACTION_DIAG_DUMP_FAILED");
		intent.putExtra("errorCode", errorCode);
		intent.putExtra("errorCause", errorCause);
		Context c = TrackerService.getInstance().mUartService.getApplicationContext();
		LocalBroadcastManager bcast = LocalBroadcastManager.getInstance(c);
		bcast.sendBroadcast(intent);
	}
}
