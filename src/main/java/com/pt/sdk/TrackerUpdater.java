/*
 * Runs a firmware or file update as a state machine on its own looper thread, driven by integer
 * events posted to mHandler. init() walks idle, device status, firmware list, download, push, and
 * repeats download and push for each listed file. init(filename, type, data) starts straight at
 * the push with bytes the caller supplies. All steps share mState, mFileList, mFilePos and
 * mFileContent. failed, complete and notRequired reset these to idle and report through the
 * TrackerManager's callback listener. In BLE mode the bytes go out through pushContent in 20-byte
 * header-plus-payload frames; in USB mode XModem sends them.
 */
package com.pt.sdk;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import androidx.annotation.NonNull;

import com.pt.TLog;
import com.pt.sdk.request.FileTransferStart;
import com.pt.ws.AwsClient;
import com.pt.ws.CHFirmwareMgt;
import com.pt.ws.Firmware;
import com.pt.ws.FirmwareMgt;
import com.pt.ws.FtpClient;
import com.pt.ws.PtError;
import com.pt.ws.TrackerInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.WriteProgressCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.DataSplitter;

public class TrackerUpdater extends HandlerThread {
	public static final String TAG = "PT";

	/**
	 * start() must run before getLooper(), because HandlerThread only hands out a looper once the
	 * thread is running. Without it mHandler would have no looper to bind to.
	 */
	TrackerUpdater(final TrackerManager tm) {
		super("UpgradeHandlerThread", Process.THREAD_PRIORITY_FOREGROUND);
		start();  // Instant start
		TLog.i(TAG, "UHT: Starting ...");
		mTm = tm;
		mProgress = 0;

		mHandler = new Handler(getLooper()) {
			@Override
			public void handleMessage(@NonNull Message msg) {
				// Every case runs on this thread, so the network fetches in getFirmware and
				// download block later events until they return. An event that arrives in a state
				// it doesn't expect goes to failed with code -8.
				TLog.v(TAG, "ST:" + mState + ",EV:" + msg.what);
				switch (msg.what) {
					case EV_START:
						if (mState == ST_IDLE) {
							getDeviceStatus();
						} else {
							failed(-8, "Unhandled: State: " + mState
									+ ", Event: " + msg.what);
						}
						break;
					case EV_DS_RCVD:
						if (mState == ST_DS_RX) {
							getFirmware();
						} else {
							failed(-8, "Unhandled: State: " + mState
									+ ", Event: " + msg.what);
						}
						break;
					case EV_FW_RCVD:
						if (mState == ST_FW_RX) {
							// The state moves to ST_FILE_RX even when mFilePos is already past the
							// list; in that case nothing is downloaded and the machine waits in
							// that state.
							mState = ST_FILE_RX;
							if (mFilePos < mFileList.size()) {
								Firmware fw = mFileList.get(mFilePos);
								download(fw);
							}
						} else {
							TLog.w(TAG, "UHT: Unhandled: State: " + mState
									+ ", Event: " + msg.what);
							failed(-8, "Unhandled: State: " + mState
									+ ", Event: " + msg.what);
						}
						break;
					case EV_FILE_RCVD:
						if (mState == ST_FILE_RX) {
							mState = ST_FILE_PUSH;
							Firmware fw = mFileList.get(mFilePos);
							push(fw, mFileContent);
						} else {
							TLog.w(TAG, "UHT: Unhandled: State: " + mState
									+ ", Event: " + msg.what);
							failed(-8, "Unhandled: State: " + mState
									+ ", Event: " + msg.what);
						}
						break;
					// Handles both the device's acknowledgement of a pushed file and the re-posted
					// event that fetches the next file. With two files, the first ack sets
					// mFilePos to 1, switches to ST_FILE_RX and re-posts, which downloads file 1.
					// The second ack sets mFilePos to 2 and posts EV_EOU while still in
					// ST_FILE_PUSH.
					case EV_FILE_PUSHED:
						if (mState == ST_FILE_PUSH) {
							mFilePos += 1;
							if (mFilePos < mFileList.size()) {
								mState = ST_FILE_RX;
								mHandler.sendEmptyMessage(EV_FILE_PUSHED);
							} else {
								mHandler.sendEmptyMessage(EV_EOU);
							}
						} else if (mState == ST_FILE_RX) {
							if (mFilePos < mFileList.size()) {
								Firmware fw = mFileList.get(mFilePos);
								download(fw);
							}
						} else {
							TLog.w(TAG, "UHT: Unhandled: State: " + mState
									+ ", Event: " + msg.what);
							failed(-8, "Unhandled: State: " + mState
									+ ", Event: " + msg.what);
						}
						break;
					// Has no state check: it always streams whatever mFileContent currently holds.
					case EV_FILE_PUSH:
						pushContent(mFileContent);
						break;
					case EV_EOU:
						if (mState == ST_FILE_PUSH) {
							TLog.i(TAG, "UHT: EOU");
							complete();
						} else {
							TLog.w(TAG, "UHT: Unhandled: State: " + mState
									+ ", Event: " + msg.what);
							failed(-8, "Unhandled: State: " + mState
									+ ", Event: " + msg.what);
						}
						break;
					// Accepted in any state. complete() skips the completed callback here because
					// cancel() has already set mIsCanceled.
					case EV_CANCEL:
						TLog.i(TAG, "UHT: Cancel, State:" + mState);
						complete();
						break;
					case EV_UPGRADE_NOT_REQUIRED:
						if (mState == ST_FW_RX) {
							notRequired();
						} else {
							TLog.w(TAG, "UHT: Unhandled: State: " + mState
									+ ", Event: " + msg.what);
							failed(-8, "Unhandled: State: " + mState
									+ ", Event: " + msg.what);
						}
						break;
					// A timeout in any other state is silently dropped.
					case EV_TIMEOUT:
						if (mState == ST_FILE_PUSH) {
							failed(8, "No file ack from device");
						}
						break;
					// EV_ERROR lands here, so it is only logged.
					default:
						TLog.w(TAG, "UHT: Unhandled: State: " + mState
								+ ", Event: " + msg.what);
						break;
				}
			}
		};
	}

	public static final int EV_START = 0;
	public static final int EV_DS_RCVD = 1;
	public static final int EV_FW_RCVD = 2;
	public static final int EV_FILE_RCVD = 3;
	public static final int EV_FILE_PUSH = 4;
	public static final int EV_FILE_PUSHED = 5;
	public static final int EV_CANCEL = 6;
	public static final int EV_EOU = 7;
	public static final int EV_UPGRADE_NOT_REQUIRED = 11;

	/**
	 * States start at 100 so that they can't be confused with event codes in the "ST:…,EV:…" log
	 * line.
	 */
	public static final int ST_IDLE = 100;
	public static final int ST_DS_RX = 101;
	public static final int ST_FW_RX = 102;
	public static final int ST_FILE_RX = 103;
	public static final int ST_FILE_PUSH = 104;

	/**
	 * Reported as the device address when the USB or BLE device object is null.
	 */
	static final private String UNKNOWN_USB_DEVICE = "/dev/bus/usb/?";
	static final private String UNKNOWN_BLE_DEVICE = "00:00:00:00:00:00";

	private static final long RFE_WAIT_TO = 15000;

	protected Handler mHandler = null;

	/**
	 * No status is actually queried; it moves straight to ST_DS_RX and posts EV_DS_RCVD, which
	 * leads into getFirmware.
	 */
	void getDeviceStatus() {
		TLog.i(TAG, "UHT: Get Device Status ");
		mState = ST_DS_RX;
		mHandler.sendEmptyMessage(EV_DS_RCVD);
	}

	/**
	 * Files still to be pushed, with mFilePos as the index of the current one. Filled by
	 * getFirmware or the three-argument init, and cleared only by failed, complete and
	 * notRequired.
	 */
	ArrayList<Firmware> mFileList = new ArrayList<>();
	int mFilePos = 0;
	protected byte[] mFileContent = null;

	/**
	 * Fetches the list of images for the connected tracker. A null list fails with code 6 and the
	 * service error text. An empty list posts EV_UPGRADE_NOT_REQUIRED. Otherwise every entry is
	 * appended and EV_FW_RCVD is posted. The list is appended to, not replaced, so it relies on
	 * the previous reset having cleared it.
	 */
	void getFirmware() {
		TLog.i(TAG, "UHT: Get Firmware ");
		mState = ST_FW_RX;
		TrackerInfo myInfo = mTm.mTrackerInfo;

			// Do special handling for PT40 downloads so that -C images can be called.
			String product = myInfo.product;
			if (product.equals("PT40")) product = "PT40-C";
			TrackerInfo ti = new TrackerInfo(product, myInfo.SN, myInfo.mvi,
					myInfo.bvi, myInfo.imei);

			TLog.i(TAG, "Main Version Info:" + ti.mvi.text +","+ ti.mvi.level);
			TLog.i(TAG, "BLE Version Info:" + ti.bvi.text +","+ ti.bvi.level);

			PtError err = new PtError();
			String addr = "";
			// BLE mode needs a device in order to get its address; USB mode passes an empty
			// address.
			if (!mTm.isModeUsb) {
				if (mTm.getBluetoothDevice() == null) {
					failed(6, "BLE Device missing ");
					TLog.w(TAG, "BLE Device missing");
					return;
				}
				addr = mTm.getBluetoothDevice().getAddress();
			}

			List<Firmware> list;

			// The first test short-circuits, so in USB mode getBluetoothDevice() is never called
			// here. Only BLE devices whose name starts with "HOS" use CHFirmwareMgt.
			if (mTm.isModeUsb || mTm.getBluetoothDevice().getName() == null
					|| !mTm.getBluetoothDevice().getName().startsWith("HOS")) {
				list = FirmwareMgt.get(addr, ti, err);
			} else {
				list = CHFirmwareMgt.get(ti, err);
			}

			if (list == null) {
				failed(6, err.toString());
				TLog.w(TAG, "PT WS Error: " + err.toString());
				return;
			}

			if (list.isEmpty()) {
				mHandler.sendEmptyMessage(EV_UPGRADE_NOT_REQUIRED);
				return;
			}

			for (Firmware fd : list) {
				TLog.d(TAG, "Model:" + fd.model + "," + fd.versionLabel+ ","
						+ fd.versionLevel + "," + fd.url);

				mFileList.add(fd);
			}
			mHandler.sendEmptyMessage(EV_FW_RCVD);
	}

	void download(final Firmware firmware) {
		TLog.i(TAG, "UHT: download: " + firmware.url);

				String filename = null;
				PtError err = new PtError();
				FtpClient fc = null;
				AwsClient ac = null;
				if (firmware.url.startsWith("ftp")) {
					Uri fUri = Uri.parse(firmware.url);
					filename = fUri.getLastPathSegment();
					fc = new FtpClient();
					 mFileContent = fc.getFile(firmware.url, err);
				} else {
					Uri myUri = Uri.parse("http://" + firmware.url);
					if (myUri.isAbsolute()) {
						filename = myUri.getLastPathSegment();
						ac = new AwsClient();
						mFileContent = ac.getFile(firmware.url, err);
					} else {
						failed(6, "Firmware downloaded failed:malformed url");
						return;
					}
				}

				// A null or zero-length download fails with code 6, so an empty file is never
				// pushed.
				if (mFileContent == null || mFileContent.length <= 0) {
					failed(6, "Downloaded failed:" + err.toString());
					return;
				}

				// Once the thread has quit, no started callback is sent and no event is posted.
				if (isAlive()) {
					// Send callbacks
					emitStartedNotifications(filename);
					mHandler.sendEmptyMessage(EV_FILE_RCVD);
				}
	}

	/**
	 * In BLE mode this only sends FileTransferStart, with the uid set to the type as a decimal
	 * string, the filename and the size. The bytes themselves go out when EV_FILE_PUSH is handled.
	 * In USB mode XModem sends the whole array directly.
	 */
	public void push(Firmware fileDesc, byte[] data) {
		TLog.i(TAG, "UHT: push: " + fileDesc.url + " of size: " + data.length);
		TLog.d(TAG, "UHT: push: Thread:" + Thread.currentThread().getName());

		Uri fUri = Uri.parse("http://" + fileDesc.url);
		String filename = fUri.getLastPathSegment();

		int fileSize = data.length;
		String uid = Long.toString(fileDesc.type);

		if (!mTm.isModeUsb) {
			FileTransferStart mPtCommand = new FileTransferStart(uid, filename,
					fileSize);
			mTm.sendRequest(mPtCommand, null, null);
		} else {
			XModem xm = new XModem(this, mTm.mSerialSocket, fileDesc);
			xm.send(data);
		}
	}

	/**
	 * mSendleft is the payload length of the frame being built. mSeq is the 2-bit frame sequence,
	 * and mNseq is a counter kept modulo 10.
	 */
	int mSendleft = 0;
	int mIndex = 0;
	int mSeq = 0;
	int mNseq = 0;

	/**
	 * Sends data in frames of one header byte plus up to 19 payload bytes. Each frame array is 20
	 * bytes long, so a short last frame is padded with zeros. For 45 bytes: index 0 gives header
	 * 0x13 (19 bytes), index 1 gives 0x33, index 2 gives 0xC7 (last frame, sequence 2, 7 bytes),
	 * and index 3 returns null because offset 57 ≥ 45.
	 */
	protected void pushContent(final byte[] data) {

		mSeq = mSeq % 4;
		mNseq = mNseq % 10;

		final int frameSize = TrackerModel.BLE_NUS_MAX_DATA_LEN -1;

		DataSplitter splitter = new DataSplitter() {
			@Override
			public byte[] chunk(@NonNull byte[] data, int index, int maxLength) {
				int offset = index * frameSize;
				mSendleft = data.length - offset;

				// Returning null ends the split, so a cancel stops the transfer at the next frame.
				if (mIsCanceled || mIsCanceled) {
					TLog.v(TAG, "TM - Canceled");
					return null;
				}

				if (offset >= data.length) {
					TLog.v(TAG, "TM - End of data");
					return null;
				}

				boolean lastFrame = false;

				if (mSendleft > (frameSize)) {
					mSendleft = frameSize;
				} else {
					lastFrame = true;
				}

				mSeq = (index % 4);
				mNseq = mNseq % 10;

				// One header byte followed by up to frameSize payload bytes
				byte[] frame = new byte[frameSize + 1];

				frame[0] = getFrameHdr(lastFrame, mSeq, mSendleft);
				byte[] msg = Arrays.copyOfRange(data, offset,
						offset + mSendleft);
				System.arraycopy(msg, 0, frame, 1, msg.length);

				mNseq++;
				return frame;
			}
		};

		WriteProgressCallback progressCallback = new WriteProgressCallback() {
			@Override
			public void onPacketSent(@NonNull BluetoothDevice device,
									 @NonNull byte[] packet, int sent) {

				// sent counts packets. For 45 bytes, after one packet: 1·19·100/45 gives 42.
				int progressVal = (int) (sent * frameSize * 100.0F / data.length);
				emitProgressNotifications(progressVal);
			}
		};

		// Nothing is queued for empty data, so no completion callback fires.
		if (data.length > 0) {
			WriteRequest wr = 
				mTm.writeCharacteristic(mTm.mRXBinCharacteristic, data)
					.with(new DataSentCallback() {
						@Override
						public void onDataSent(@NonNull BluetoothDevice device,
											   @NonNull Data data) {
							TLog.v(TAG, "TM: -- file sent --");
						}
					})
					.done(new WriteSuccessCallback() {
						@Override
						public void onRequestCompleted(
								@NonNull BluetoothDevice device) {
							emitProgressNotifications(100);
							TLog.d(TAG, "TM: ------------ completed -----------");
						}
						@Override
						public void onUsbRequestCompleted(UsbDevice device){}
					});

			// With long write the array goes out unsplit and without per-packet progress; only the
			// 100 from the done callback is reported.
			if (!mTm.mUseLongWrite) {
				wr.split(splitter, progressCallback);
			}
			wr.enqueue();
		}
	}

	/**
	 * Resets the cancel flags and frame counters, then posts EV_START. mFileList and mFilePos stay
	 * as the last reset left them.
	 */
	public void init() { // Download firmware
		mIsAborted = false;
		mIsCanceled = false;
		mProgress = 0;
		mSendleft = 0;
		mIndex = 0;
		mSeq = 0;
		mNseq = 0;

		mHandler.sendEmptyMessage(EV_START);
		TLog.v(TAG, "Upgrade initiated ...");
	}

	/**
	 * Skips the status and firmware fetch. It sets ST_FILE_RX from the caller's thread and posts
	 * EV_FILE_RCVD so the handler pushes data at once. The url becomes "/" + filename so that push
	 * recovers the same name as the last path segment.
	 */
	public void init(String filename, Long type, byte[] data) {
		mIsAborted = false;
		mIsCanceled = false;
		mProgress = 0;
		mFilePos = 0;
		mSendleft = 0;
		mIndex = 0;
		mSeq = 0;
		mNseq = 0;

		mFileContent = data;

		Firmware f = new Firmware();
		f.type = type;
		f.url = "/" + filename;
		mFileList.add(f);
		mState = ST_FILE_RX;
		mHandler.sendEmptyMessage(EV_FILE_RCVD);
	}

	/**
	 * The flag is set right away so the splitter stops at its next chunk, even before EV_CANCEL is
	 * handled.
	 */
	public void cancel() {
		mIsCanceled = true;
		if (isAlive())
			mHandler.sendEmptyMessage(EV_CANCEL);
		TLog.d(TAG, "UHT: canceled.");
	}

	/**
	 * Codes used here are -8 for an event in the wrong state, 6 for fetch or device errors, and 8
	 * for an ack timeout. The listener is told before the state is cleared.
	 */
	void failed(Integer code, String cause) {
		// Call emiters
		emitErrorNotification(code, cause);
		// Reset
		mState = ST_IDLE;
		mFileList.clear();
		mFilePos = 0;
		mFileContent = null;
		TLog.w(TAG, "UHT: Failed, Error:" + code + ", cause:" + cause);

	}

	/**
	 * Used for both the end of the update and a cancel; mIsCanceled decides whether the listener
	 * hears of it.
	 */
	void complete() {
		// Call emiters
		if (!mIsCanceled) {
			emitCompletedNotifications();
		}
		// Reset
		mState = ST_IDLE;
		mFileList.clear();
		mFilePos = 0;
		mFileContent = null;
		TLog.i(TAG, "UHT: completed.");
	}

	void notRequired() {
		// Call callback
		if (!mIsCanceled) {
			emitNotRequiredNotifications();
		}
		// Reset
		mState = ST_IDLE;
		mFileList.clear();
		mFilePos = 0;
		mFileContent = null;
		TLog.i(TAG, "UHT: Update not required.");
	}

	final TrackerManager mTm;

	public int mProgress = 0;
	protected int mState = ST_IDLE;
	boolean mIsCanceled = false;
	boolean mIsAborted = false;

	BaseResponse mLastStatus = null;

	/**
	 * Each emit method resolves the address the same way: the USB device name or the BLE address,
	 * or the matching placeholder when the device object is null.
	 */
	protected void emitStartedNotifications(String filename) {
		String deviceAddress = UNKNOWN_BLE_DEVICE;
		if (mTm.isModeUsb) {
			if (mTm.getUsbDevice() != null) {
				deviceAddress = mTm.getUsbDevice().getDeviceName();
			} else {
				deviceAddress = UNKNOWN_USB_DEVICE;
			}
		} else if (mTm.getBluetoothDevice() != null) {
			deviceAddress = mTm.getBluetoothDevice().getAddress();
		}
		TrackerManagerCallbacks listener = mTm.getTrackerManagerCallback();
		listener.onFileUpdateStarted(deviceAddress, filename);
	}

	protected void emitCompletedNotifications() {
		String deviceAddress = UNKNOWN_BLE_DEVICE;
		if (mTm.isModeUsb){
			if(mTm.getUsbDevice() != null){
				deviceAddress = mTm.getUsbDevice().getDeviceName();
			}else{
				deviceAddress = UNKNOWN_USB_DEVICE;
			}
		} else if (mTm.getBluetoothDevice() != null) {
			deviceAddress = mTm.getBluetoothDevice().getAddress();
		}
		TrackerManagerCallbacks trackerManagerCallbacks = mTm.getTrackerManagerCallback();
		trackerManagerCallbacks.onFileUpdateCompleted(deviceAddress);
	}

	protected void emitNotRequiredNotifications() {
		String deviceAddress = UNKNOWN_BLE_DEVICE;
		if (mTm.isModeUsb){
			if(mTm.getUsbDevice() != null){
				deviceAddress = mTm.getUsbDevice().getDeviceName();
			}else{
				deviceAddress = UNKNOWN_USB_DEVICE;
			}
		} else if (mTm.getBluetoothDevice() != null) {
			deviceAddress = mTm.getBluetoothDevice().getAddress();
		}
		TrackerManagerCallbacks listener = mTm.getTrackerManagerCallback();
		listener.onFwUptodate(deviceAddress);
	}

	protected void emitProgressNotifications(Integer progress) {
		final String deviceAddress;
		if(mTm.isModeUsb){
			if(mTm.getUsbDevice() != null){
				deviceAddress = mTm.getUsbDevice().getDeviceName();
			}else{
				deviceAddress = UNKNOWN_USB_DEVICE;
			}
		} else if(mTm.getBluetoothDevice() != null){
			deviceAddress = mTm.getBluetoothDevice().getAddress();
		}else{
			deviceAddress = UNKNOWN_BLE_DEVICE;
		}
		final TrackerManagerCallbacks trackerManagerCallbacks = mTm.getTrackerManagerCallback();
		trackerManagerCallbacks.onFileUpdateProgress(deviceAddress, progress);
	}

	protected void emitErrorNotification(final Integer code, final String msgStr) {
		String deviceAddress = UNKNOWN_BLE_DEVICE;
		if (mTm.isModeUsb){
			if(mTm.getUsbDevice() != null){
				deviceAddress = mTm.getUsbDevice().getDeviceName();
			}else{
				deviceAddress = UNKNOWN_USB_DEVICE;
			}
		} else if (mTm.getBluetoothDevice() != null) {
			deviceAddress = mTm.getBluetoothDevice().getAddress();
		}
		TrackerManagerCallbacks trackerManagerCallbacks = mTm.getTrackerManagerCallback();
		trackerManagerCallbacks.onFileUpdateFailed(deviceAddress, new TSError(code, msgStr));
	}

	/**
	 * Bit 7 marks the last frame, bits 5–6 hold seq and the low 5 bits hold len. For example, last
	 * frame, seq 2, len 7 gives 0x80|0x40|7 = 0xC7. len must stay at 31 or less, and the 19-byte
	 * frame limit keeps it there.
	 */
	byte getFrameHdr(boolean lastFrame, int seq, int len) {
		int iseq = seq << 5;
		return (byte) (((lastFrame) ? 0x80 : 0x00) | iseq | len);
	}

	public final static int EV_TIMEOUT = 10;
	public final static int EV_ERROR = 12;

	
	/**
	 * Always returns null, whatever filePos is.
	 */
	public byte[] pull(int filePos) {
		return null;
	}
}
