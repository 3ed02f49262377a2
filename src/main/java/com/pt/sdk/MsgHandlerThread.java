/*
 * Serialises control-frame traffic with the tracker on one looper thread. Outbound requests and
 * statuses are wrapped in ReqTuple objects and posted as MSG_TX_REQ or MSG_TX_STATUS. While a
 * write is in progress mBusy is set, and new tuples wait in mPendingXmitQueue until a finished
 * write releases one of them. Sent requests stay in mXmitQueue until a status of the expected type
 * arrives, their timeout fires or the write gives up, and their StatusHandler then gets onRecv or
 * onError. Inbound requests go to the RequestHandler registered for their type, and a separate
 * message chain reads the device-information characteristics one by one before enabling
 * notifications.
 */
package com.pt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.pt.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class MsgHandlerThread extends HandlerThread {
	public static final String TAG = "PT";

	Handler mHandler = null; // entry tap for all processing
	final Context mContext;
	/**
	 * True while a frame write is under way; _sendRequest and _sendStatus read it under the
	 * handler's lock to decide whether to queue a frame.
	 */
	AtomicBoolean mBusy = new AtomicBoolean();
	public static final int MSG_RX_REQ = 1;
	public static final int MSG_RX_STATUS = 2;
	public static final int MSG_TX_REQ = 3;
	public static final int MSG_TX_STATUS = 4;

	public static final int MSG_READ_DIS = 5;
	public static final int MSG_RX_DIS = 6;
	public static final int MSG_ENABLE_NOTI = 7;
	public static final int MSG_DISABLE_NOTI = 8;
	public static final int MSG_XMIT_REQ_TIMEOUT = 10;
	public static final int MSG_XMIT_STATUS_TIMEOUT = 11;
	public static final int MSG_RESET = 12;

	/**
	 * With FRAME_RETRY_MAXCNT of 10, a frame the UART keeps refusing is written up to 11 times,
	 * about 800 ms of retry delay in all, before it is given up.
	 */
	public static final int FRAME_RETRY_TIMEOUT = 80;// ms
	public static final int FRAME_RETRY_MAXCNT = 10;

	public static final int STATUS_TIME_OUT = 20;// ms

	protected BaseRequest mLastEvent = null;

	/**
	 * One RequestHandler per inbound request type; a type with no entry or a null entry is not
	 * dispatched.
	 */
	protected HashMap<String, RequestHandler> mInboundRequests = new HashMap<String, RequestHandler>();
	protected HashMap<String, StatusHandler> mPendingOutboundRequests = new HashMap<String, StatusHandler>();

	int dis_pos = 0;
	/**
	 * Device-information characteristics in the order they are read; dis_pos indexes into this
	 * list.
	 */
	static protected ArrayList<UUID> sDIS_CHARS = new ArrayList<UUID>();
	static {
		sDIS_CHARS.add(Uart.MAUNF_NAME_CHAR_UUID);
		sDIS_CHARS.add(Uart.MODEL_CHAR_UUID);
		sDIS_CHARS.add(Uart.FW_REV_CHAR_UUID);
	}

	public MsgHandlerThread(final Context ctx, final TrackerService svc) {
		super("MsgHandlerThread");
		// The handle counter is static, so creating a new instance restarts numbering for all
		// tuples.
		sHANDLES = 0;
		this.mContext = ctx;
		mBusy.set(false);
		this.start();

		mHandler = new Handler(this.getLooper()) {

			@Override
			public synchronized void handleMessage(Message msg) {
				TLog.i(TAG, "MH: Msg:" + msg.what + (mBusy.get() ? ", BUSY" : ", IDLE"));
				switch (msg.what) {
				case MSG_TX_REQ: {
					ReqTuple rt = (ReqTuple) msg.obj;
					String oB = rt.mFrame.mType;
					if (TrackerService.getInstance().mUart.isConnected()) {
						mBusy.set(true);
						try {
							if (TrackerService.getInstance().mUart.writeControlFrame(rt.mFrame.toBytes())) {
								TLog.i(TAG, "MH: +++ " + oB + " req xmitted.");

								// The send time feeds both the latency logs and the timeout log
								// line.
								rt.mTxTS = System.currentTimeMillis();
								// A timeout of zero or less schedules nothing, so such a request
								// leaves mXmitQueue only when its status arrives, the write gives
								// up or cancelAllRequests runs.
								if (rt.mTimeout > 0) {
									Message m = mHandler.obtainMessage(MSG_XMIT_REQ_TIMEOUT, rt);
									mHandler.sendMessageDelayed(m, rt.mTimeout);
								}

								TLog.d(TAG, "MH: after sending " + oB + ", Q =" + mPendingXmitQueue.size());
								// Only one pending frame is released per finished write. Each
								// release may post another send, so the queue drains as a chain.
								// The write is over: cleared first, or the frame would queue again.
								mBusy.set(false);
								if (mPendingXmitQueue.size() > 0) {
									_sendNext(mPendingXmitQueue.remove(0));
								}

							} else {
								// The same tuple is reposted after 80 ms with its counter raised;
								// the counter goes from 0 to 10 before this branch gives up.
								if (rt.retryCnt < FRAME_RETRY_MAXCNT) {
									rt.retryCnt = rt.retryCnt + 1;
									TLog.i(TAG, "MH: *** retrying REQ " + oB);
									Message m = mHandler.obtainMessage(MSG_TX_REQ, rt);
									mHandler.sendMessageDelayed(m, FRAME_RETRY_TIMEOUT);
								} else {
									TLog.w(TAG, "MH: Giving up on :" + oB);
									// Removal relies on ReqTuple.equals, which compares handles.
									mXmitQueue.remove(rt);
									if (rt.mStatusHandler != null) {
										rt.mStatusHandler.onError(mContext);
									}
									mBusy.set(false);
									if (mPendingXmitQueue.size() > 0) {
										_sendNext(mPendingXmitQueue.remove(0));
									}

								}
							}
						} catch (Exception e) {
							TLog.e(TAG, "Write failed:" + rt.mFrame.toString(), e.fillInStackTrace());
							mBusy.set(false);
							// The request ends with onError, as when the tracker is disconnected.
							mHandler.sendMessage(mHandler.obtainMessage(MSG_XMIT_REQ_TIMEOUT, rt));
							if (mPendingXmitQueue.size() > 0) {
								_sendNext(mPendingXmitQueue.remove(0));
							}

						}
						mBusy.set(false);

					} else {
						// With no connection the frame is not written; the next pending frame is
						// still released, so the queue does not stall behind a dead one.
						TLog.i(TAG, "MH: *** " + oB + " dropped!.");
						TLog.d(TAG, "MH: after sending" + oB + ", TX Q =" + mPendingXmitQueue.size());
						if (mPendingXmitQueue.size() > 0) {
							_sendNext(mPendingXmitQueue.remove(0));
						}

						// report the timeout right away
						Message m = mHandler.obtainMessage(MSG_XMIT_REQ_TIMEOUT, rt);
						mHandler.sendMessage(m);

					}

				}

					break;

				case MSG_XMIT_REQ_TIMEOUT: {
					ReqTuple rt = (ReqTuple) msg.obj;
					TLog.w(TAG, "MH: ??? Timeout for :" + rt.handle + "," + rt.mFrame.mType + ", "
							+ (System.currentTimeMillis() - rt.mTxTS) + "ms");
					// Also reached directly for disconnects and write exceptions, so onError is
					// the single failure path for requests.
					mXmitQueue.remove(rt);
					if (rt.mStatusHandler != null) {
						rt.mStatusHandler.onError(mContext);
					}

				}
					break;
				case MSG_TX_STATUS: {
					// Statuses are not entered into mXmitQueue and get no timeout; only the write
					// and its retries happen here.
					ReqTuple rt = (ReqTuple) msg.obj;
					String oB = rt.mFrame.mType;

					if (TrackerService.getInstance().mUart.isConnected()) {
						mBusy.set(true);
						try {
							if (TrackerService.getInstance().mUart.writeControlFrame(rt.mFrame.toBytes())) {
								TLog.i(TAG, "MH: +++ " + oB + " status xmitted.");

								TLog.d(TAG, "MH: after sending" + oB + ", TX Q =" + mPendingXmitQueue.size());
								mBusy.set(false);
								if (mPendingXmitQueue.size() > 0) {
									_sendNext(mPendingXmitQueue.remove(0));
								}

							} else {
								if (rt.retryCnt < FRAME_RETRY_MAXCNT) {
									rt.retryCnt = rt.retryCnt + 1;
									TLog.i(TAG, "MH: *** retrying STATUS " + oB);
									Message m = mHandler.obtainMessage(MSG_TX_STATUS, rt);
									mHandler.sendMessageDelayed(m, FRAME_RETRY_TIMEOUT);
								} else {
									TLog.w(TAG, "MH: Giving up on status :" + oB);

									// Statuses sent through sendStatus carry a null handler, so
									// nothing is notified when they are given up.
									if (rt.mStatusHandler != null) {
										rt.mStatusHandler.onError(mContext);
									}
									mBusy.set(false);
									if (mPendingXmitQueue.size() > 0) {
										_sendNext(mPendingXmitQueue.remove(0));
									}

								}
							}
						} catch (Exception e) {
							TLog.e(TAG, "Write failed:" + rt.mFrame.toString(), e.fillInStackTrace());
							mBusy.set(false);
							if (mPendingXmitQueue.size() > 0) {
								_sendNext(mPendingXmitQueue.remove(0));
							}

						}
						mBusy.set(false);

					} else {
						TLog.i(TAG, "MH: *** " + oB + " dropped!.");
						TLog.d(TAG, "MH: after sending" + oB + ", TX Q =" + mPendingXmitQueue.size());
						if (mPendingXmitQueue.size() > 0) {
							_sendNext(mPendingXmitQueue.remove(0));
						}

					}

				}
					break;

				case MSG_RX_REQ: {
					BaseRequest in = (BaseRequest) msg.obj;
					// The registered handler runs first, even for events that are ignored further
					// down while disconnected.
					RequestHandler rh = mInboundRequests.get(in.mType);
					if (rh != null) {
						rh.onRecv(mContext, in);
					}

					if (in.mType.equals(BaseRequest.Type.EVENT.value())) {
						// Kept before the connection check, so the latest event is remembered for
						// the telemetry push on a SIF status.
						mLastEvent = in;

						if (!TrackerService.getInstance().isConnected()) {
							TLog.w(TAG, "MH: Ignore event, Tracker is disconnected!");
							break;
						}

						EventParam ep = EventParam.fromString(in.getValue(BaseRequest.Key.EVENT));
						// A power-on or BLE-on event starts a UART sync.
						if (ep == EventParam.EV_POWER_ON || ep == EventParam.EV_BLE_ON) {
							TrackerService.getInstance().mUart.sync();
						}

					}

				}
					break;

				case MSG_RX_STATUS: {

					BaseStatus in = (BaseStatus) msg.obj;
					ReqTuple stale = null;

					// Matches by expected status type, in the order requests were sent, so with
					// two outstanding requests of one type the older one gets the first status.
					for (ReqTuple rt : mXmitQueue) {
						if (rt.mStatus.equals(in.mType)) {
							// found the request in queue
							stale = rt;
							break;
						}
					}

					if (stale != null) {
						long term = System.currentTimeMillis();
						TLog.i(TAG, "MH: --- Rx status:" + in.mType + ", " + (term - stale.mTxTS) + "ms");
						mXmitQueue.remove(stale);
						TLog.d(TAG, "MH: Remove RT w/handle " + stale.handle);
						// removeMessages matches the message object by identity; stale is the very
						// tuple posted with the timeout, so only that request's timeout is
						// dropped.
						mHandler.removeMessages(MSG_XMIT_REQ_TIMEOUT, stale);
						if (stale.mStatusHandler != null) {
							stale.mStatusHandler.onRecv(mContext, in);
						}
						// After a completed update, the SIF status triggers one telemetry push
						// from the last event on a separate thread, and the flag is cleared so it
						// happens once.
						if (in.mType.equals(BaseStatus.Type.SIF.value())) {
							if (TrackerService.getInstance().mUHT != null
									&& TrackerService.getInstance().mUHT.wasUpdatePerformed && mLastEvent != null) {
								TelemetryEvent telem = new TelemetryEvent(mLastEvent);
								new Thread(new PushTelemetry(TrackerService.getInstance().mUart.mBluetoothGatt
										.getDevice().getAddress(), telem.mGeoloc, telem.mDateTime,
										telem.mOdometer.toPlainString(),
										TrackerService.getInstance().getDeviceInfo())).start();
								TrackerService.getInstance().mUHT.wasUpdatePerformed = false;
								// we're ignoring the response
							}
						}
					} else {
						TLog.w(TAG, "MH: -?- Rx stale status:" + in.mType);
					}

				}
					break;

				case MSG_RX_DIS: {
					// Each characteristic read result moves the sequence one step, then asks for
					// the next read.
					dis_pos = dis_pos + 1;
					sendEmptyMessage(MSG_READ_DIS);
				}
					break;

				case MSG_READ_DIS: {
					if (!TrackerService.getInstance().isConnected()) {
						TLog.w(TAG, "MH: Ignore READ_DIS, Tracker is disconnected!");
						break;
					}

					// With three characteristics, dis_pos 0, 1 and 2 start reads; at 3 the index
					// is reset and notifications are enabled.
					if (dis_pos < sDIS_CHARS.size()) {
						TrackerService.getInstance().readCharacteristics(Uart.DIS_UUID, sDIS_CHARS.get(dis_pos));
					} else {
						dis_pos = 0;
						this.sendEmptyMessage(MsgHandlerThread.MSG_ENABLE_NOTI);
					}
				}
					break;
				case MSG_ENABLE_NOTI: {
					if (TrackerService.getInstance().isConnected()) {
						TrackerService.getInstance().mUart.setTXNotification(true);
					}
				}
					break;
				case MSG_DISABLE_NOTI: {
					if (TrackerService.getInstance().isConnected()) {
						TrackerService.getInstance().mUart.setTXNotification(false);
					}
				}
					break;

				case MSG_RESET: {
					// sanitize the state of protocol
					mPendingOutboundRequests.clear();
					mBusy.set(false);

					TLog.i(TAG, "MH: Reseted.");
				}
					break;
				case 99:
					TLog.i(TAG, "MH: Test msg");
					TrackerService.getInstance().mUart.writeBinaryData(new byte[] { 1, 2, 3 });
				default:

				}

			}
		};

	}

	/**
	 * Called to reset the protocol handler, sanitizes local vars
	 * 
	 */
	void reset() {
		mHandler.sendEmptyMessage(MsgHandlerThread.MSG_RESET);
	}

	protected void onRxRequest(BaseRequest req) {
		TLog.d(TAG, "MH: Rx Request: " + req.mType);
		Message m = mHandler.obtainMessage(MSG_RX_REQ, req);
		mHandler.sendMessage(m);

	}

	/**
	 * Frame types starting with "R" go out as requests and "S" as statuses; any other type is
	 * logged and not sent.
	 */
	private void _sendNext(final ReqTuple p) {
		String oB = p.mFrame.mType;
		if (oB.startsWith("R")) {
			_sendRequest(p);
		} else if (oB.startsWith("S")) {
			_sendStatus(p);
		} else {
			TLog.w(TAG, "MH: Unexpected control frame: " + oB);
		}
	}

	/**
	 * Requests written and still waiting for their status, timeout or failure.
	 */
	ArrayList<ReqTuple> mXmitQueue = new ArrayList<>();
	/**
	 * Frames deferred while a write was busy, released one at a time from the front.
	 */
	ArrayList<ReqTuple> mPendingXmitQueue = new ArrayList<>();
	static int sHANDLES = 0;

	/**
	 * One outbound frame with its expected status type, the handler to notify, its status wait in
	 * ms and its retry count.
	 */
	class ReqTuple {

		public final String mStatus;
		public final ControlFrame mFrame;
		public final StatusHandler mStatusHandler;
		public final int mTimeout;
		public final Integer handle;
		public Integer retryCnt;
		public long mTxTS;

		ReqTuple(ControlFrame f, String s, StatusHandler sh, int at) {
			mStatus = s;
			mFrame = f;
			mStatusHandler = sh;
			mTimeout = at;
			handle = sHANDLES++;
			retryCnt = 0;
		}

		@Override
		public boolean equals(final Object o) {
			// Equality is by handle alone, which list removals by tuple rely on.
			return handle == ((ReqTuple) o).handle;
		}

	}

	private void _sendRequest(final ReqTuple p) {
		synchronized (mHandler) {
			if (mBusy.get()) {
				TLog.e(TAG, "MH: Busy " + p.mFrame.mType);

				// Queued here and released only after a later write has finished. This list is
				// touched from both the caller's thread and the handler thread, under the handler's
				// lock.
				mPendingXmitQueue.add(p);

			} else {
				mXmitQueue.add(p);
				TLog.d(TAG, "MH: sendRequest:RT w/handle " + p.handle + ",from:" + Thread.currentThread().getName());

				Message m = mHandler.obtainMessage(MSG_TX_REQ, p);
				mHandler.sendMessage(m);
			}
		}

	}

	/**
	 * Send a request to Tracker, this is an async call. The matching status is delivered to the given
	 * StatusHandler. If error occurs StatusHandler.onError() will be called
	 * 
	 * @param req request to send
	 * @param statusHandler receives the matching status or the error
	 * @param timeout time to wait for the status, in ms
	 */
	protected void sendRequest(BaseRequest req, StatusHandler statusHandler, int timeout) {
		TLog.d(TAG, "MH: Tx Request: " + req.mType);
		// The expected status type comes from the request type; a request with no mapping throws
		// here before anything is queued.
		String statCode = RequestStatusMap.REQ_STATUS_MAP.get(req.mType);
		if (TextUtils.isEmpty(statCode)) {
			throw new IllegalArgumentException("Request has no matching status defined!");
		}

		_sendRequest(new ReqTuple(req, statCode, statusHandler, timeout));

	}

	/**
	 * Cancels all requests in queue
	 */
	protected void cancelAllRequests() {
		// Clears the tracked requests and all their pending timeouts, so none of them later gets
		// onError or onRecv.
		synchronized (mHandler) {
			mXmitQueue.clear();
			mHandler.removeMessages(MSG_XMIT_REQ_TIMEOUT);
		}
	}

	protected void onRxStatus(BaseStatus status) {
		TLog.d(TAG, "MH: Rx Status: " + " " + status.mType + ",S=" + status.getValue(BaseStatus.Key.STATUS) + ","
				+ status.getKV().size());
		Message m = mHandler.obtainMessage(MSG_RX_STATUS, status);
		mHandler.sendMessage(m);

	}

	private void _sendStatus(final ReqTuple p) {
		synchronized (mHandler) {
			if (mBusy.get()) {
				TLog.w(TAG, "MH: Busy " + p.mFrame.mType);

				mPendingXmitQueue.add(p);

			} else {
				Message m = mHandler.obtainMessage(MSG_TX_STATUS, p);
				mHandler.sendMessage(m);
			}
		}

	}

	/**
	 * Sends status to tracker
	 */
	protected void sendStatus(BaseStatus status) {
		TLog.d(TAG, "MH: Tx Status: " + status.mType);

		// A status uses its own type as the expected type and has no handler, so nothing reports
		// back on its delivery.
		_sendStatus(new ReqTuple(status, status.mType, null, STATUS_TIME_OUT));

	}

	protected void setReqHandler(final String type, RequestHandler rh) {
		// Registering again for a type replaces the previous handler; passing null stops dispatch
		// for that type.
		mInboundRequests.put(type, rh);

	}

	/**
	 * enable notification
	 */
	protected void setNotification(final boolean _enable) {
		mHandler.sendEmptyMessage(_enable ? MsgHandlerThread.MSG_ENABLE_NOTI : MsgHandlerThread.MSG_DISABLE_NOTI);

	}

	protected void onRxChar() {
		// Called per characteristic read result, advancing the device-information read sequence.
		mHandler.sendEmptyMessage(MsgHandlerThread.MSG_RX_DIS);

	}

	protected void sendTest() {
		mHandler.sendEmptyMessage(99);

	}

	protected void initDeviceModel() {
		// nothing special
	}

}
