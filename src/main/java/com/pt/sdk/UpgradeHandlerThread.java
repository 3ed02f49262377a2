/*
 * Runs a device firmware upgrade as a message-driven state machine on its own looper thread.
 * init() posts EV_START, which asks the device for its status, then fetches a firmware manifest,
 * downloads each listed file, and streams it to the device in 20-byte UART frames. After each file
 * the device answers with an FT_END request, handled by mFileCompletionHandler. Every outcome ends
 * in failed(), complete() or notRequired(); each quits the looper, so an instance serves one
 * upgrade. Progress and outcome go out as local broadcasts and as a status-bar notification.
 */
package com.pt.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pt.TLog;
import com.pt.sdk.request.FileTransferStart;
import com.pt.sdk.request.FileUpdateEventHandler;
import com.pt.sdk.request.GetDeviceStatus;
import com.pt.ws.AwsClient;
import com.pt.ws.CHFirmwareMgt;
import com.pt.ws.Firmware;
import com.pt.ws.FirmwareMgt;
import com.pt.ws.FtpClient;
import com.pt.ws.PtError;
import com.pt.ws.TelemeteryMgt;
import com.pt.ws.VersionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpgradeHandlerThread extends HandlerThread {
    /**
     * How long to wait for the device's FT_END answer after the last frame of a file before
     * EV_TIMEOUT fails the upgrade.
     */
    private static final long RFE_WAIT_TO = 15 * 1000;
    public static final String TAG="PT";
	/**
	 * States held in mState; each event handler checks it and calls failed(-8, ...) when the event
	 * arrives in the wrong state.
	 */
	public static final int ST_IDLE=100;
	public static final int ST_DS_RX=101;
	public static final int ST_FW_RX=102;
	public static final int ST_FILE_RX=103;
	public static final int ST_FILE_PUSH=104;

	/**
	 * Message codes for mHandler. EV_FILE_PUSH is handled in any state, because it only drives the
	 * next frame of the current file.
	 */
	public static final int EV_START=0;
	public static final int EV_DS_RCVD=1;
	public static final int EV_FW_RCVD=2;
	public static final int EV_FILE_RCVD=3;
	public static final int EV_FILE_PUSH=4;
	public static final int EV_FILE_PUSHED=5;
	public static final int EV_CANCEL=6;
	public static final int EV_EOU=7;
	public static final int EV_TIMEOUT=10;
	public static final int EV_UPGRADE_NOT_REQUIRED=11;
	public static final int EV_ERROR=12;

    public static final int NOTI_ID=1;
    public Handler mHandler = null;
    public int mProgress =0;
    protected int mState=ST_IDLE;
    VersionInfo mMainVI=null;
    VersionInfo mBLEVI=null;
    /**
     * Files from the manifest, in push order; mFilePos indexes the one being downloaded or pushed,
     * and mFileContent holds its bytes.
     */
    ArrayList<Firmware> mFileList=new ArrayList<>();
    int mFilePos=0;
    byte[] mFileContent=null;
    /**
     * Stop flags checked by pushContent before each frame, so that no further EV_FILE_PUSH is
     * posted once a cancel or device-side failure is seen.
     */
    boolean mIsCanceled=false;
    boolean mIsAborted=false;
    BaseStatus mLastStatus=null;
    /**
     * Pause taken once per four frames while pushing; set by initThrottle() and left at 0 when no
     * throttle applies.
     */
    Integer mThrottleValue=0;
    boolean wasUpdatePerformed=false;
    /**
     * Registered for FT_END requests while a transfer is active. It clears the pending EV_TIMEOUT
     * and turns the device's verdict into either the next state-machine step or a failure.
     */
    RequestHandler mFileCompletionHandler=new RequestHandler() {
        @Override
        public void onRecv(Context ctx, BaseRequest cf) {
            FileUpdateEventHandler rfe;
            FileUpdateEventHandler.FUP_STATUS status;
            try {
                rfe=new FileUpdateEventHandler(cf);
                status=rfe.getUpdateStatus();
                TLog.i(TAG, "UHT: $RFE, status=" + cf.getValue(BaseRequest.Key.fus));
                mHandler.removeMessages(EV_TIMEOUT);
                if (status==FileUpdateEventHandler.FUP_STATUS.FILE_OK){
                    mHandler.sendEmptyMessage(EV_FILE_PUSHED);
                    wasUpdatePerformed=true;
                }
                else{
                    failed(6, "Device upgrade status: "+status);
                    // Setting mIsAborted stops pushContent from sending more frames or re-posting
                    // EV_FILE_PUSH.
                    mIsAborted=true;
                }
            } catch (Exception e) {
                TLog.e(TAG, "Bad file completion, cf:" + cf.toString(), e.fillInStackTrace());
                // A request that cannot be parsed is treated as a device failure with a fixed
                // status text.
                failed(6, "Device upgrade status: 12");
                mIsAborted=true;
            }

        }
    };

    /**
     * Transfer cursor for the current file: bytes in the last frame, next byte offset, 2-bit frame
     * sequence, and a counter that limits progress reports to one per ten frames. EV_FILE_PUSHED
     * and both init() variants reset them.
     */
    int mSendleft=0;
    int mIndex=0;
    int mSeq=0;
    int mNseq=0;

    NotificationManager mNotifyManager;
    Notification.Builder mBuilder;


    UpgradeHandlerThread(TrackerService sn) {
        super("UpgradeHandlerThread", android.os.Process.THREAD_PRIORITY_FOREGROUND);
        // The thread must be started before the Handler is built, because getLooper() only returns
        // a looper once the thread is running.
        start();
        TLog.i(TAG, "UHT: Starting ...");
        mNotifyManager=(NotificationManager)TrackerService.getInstance().mUartService.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Before Android O the builder is made directly; from O on, a notification channel is
        // created first and its returned id is used for the builder.
        if (TrackerService.isPreO()) {
            mBuilder=TrackerService.PreO_Notification.getBuilder(TrackerService.getInstance().mUartService);
        }
        else{
            String CHANNEL_ID="Upgrade";
            CHANNEL_ID= TrackerService.O_Notification.channelCreate(TrackerService.getInstance().mUartService, CHANNEL_ID);
            mBuilder=TrackerService.O_Notification.getBuilder(TrackerService.getInstance().mUartService, CHANNEL_ID);
        }
        mProgress =0;
        mHandler = new Handler(getLooper()) {

            @Override
            public void handleMessage(Message inputMessage) {
                int ev;

                ev = inputMessage.what;
                switch (ev) {
                    case EV_START:
                        if (mState == ST_IDLE) {
                            getDeviceStatus();
                        } else {
                            failed(-8, "Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                        }
                        break;
                    case EV_DS_RCVD:
                        if (mState == ST_DS_RX) {
                            // Telemetry is posted even when the status request failed and
                            // mLastStatus is null; the flow then moves on to the manifest.
                            TelemeteryMgt.post(TrackerService.getInstance().mUart.mBluetoothDeviceAddress, mLastStatus, TrackerService.getInstance().mModel.mDevInfo);
                            getFirmware();
                        } else {
                            failed(-8, "Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                        }
                        break;
                    case EV_FW_RCVD:
                        if (mState == ST_FW_RX) {
                            // Only the first file is downloaded here; later files are started
                            // through EV_FILE_PUSHED once the device acknowledges each push.
                            mState = ST_FILE_RX;
                            if (mFilePos < mFileList.size()){
                                download(mFileList.get(mFilePos));
                            }
                        }
                        else {
                            TLog.w(TAG, "UHT: Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                            failed(-8, "Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                        }
                        break;
                    case EV_FILE_RCVD:
                        if (mState == ST_FILE_RX) {
                            mState = ST_FILE_PUSH;
                            push(mFileList.get(mFilePos), mFileContent);
                        } else {
                            TLog.w(TAG, "UHT: Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                            failed(-8, "Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                        }
                        break;
                    case EV_FILE_PUSH:
                        pushContent(mFileContent);
                        break;
                    case EV_FILE_PUSHED:
                        if (mState == ST_FILE_PUSH) {
                            // A file was acknowledged: advance to the next one and reset the frame
                            // cursor so its frames start at offset 0 and sequence 0.
                            mFilePos++;
                            mSendleft = 0; mIndex = 0; mSeq = 0; mNseq = 0;
                            if (mFilePos < mFileList.size()){
                                mState = ST_FILE_RX;
                                // The event is re-posted in ST_FILE_RX so that the branch below
                                // downloads the next file on a fresh message. For example, with
                                // three files and mFilePos now 1, file 1 is downloaded next; after
                                // the third ack mFilePos is 3 and EV_EOU is posted instead.
                                mHandler.sendEmptyMessage(EV_FILE_PUSHED);
                            }
                            else{
                                mHandler.sendEmptyMessage(EV_EOU);
                            }
                        } else if (mState == ST_FILE_RX) {
                            if (mFilePos < mFileList.size()) {
                                download(mFileList.get(mFilePos));
                            }
                        } else {
                            TLog.w(TAG, "UHT: Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                            failed(-8, "Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                        }
                        break;
                    // Accepted in any state. cancel() has already set mIsCanceled, so complete()
                    // sends no COMPLETED broadcast.
                    case EV_CANCEL:
                        TLog.i(TAG, "UHT: Cancel, State:"+mState);
                        complete();
                        break;
                    case EV_EOU:
                        if (mState == ST_FILE_PUSH) {
                            TLog.i(TAG, "UHT: EOU");
                            complete();
                        } else {
                            TLog.w(TAG, "UHT: Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                            failed(-8, "Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                        }
                        break;

                    // A late timeout in any other state is ignored. mFileCompletionHandler also
                    // removes it when the ack arrives.
                    case EV_TIMEOUT: {
                        if (mState == ST_FILE_PUSH) {
                            failed(8, "No file ack from device");
                        }
                    }
                    break;
                    case EV_UPGRADE_NOT_REQUIRED:
                        if (mState == ST_FW_RX) {
                            notRequired();
                        }
                        else {
                            TLog.w(TAG, "UHT: Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                            failed(-8, "Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                        }
                        break;
                    // Unknown events are only logged; unlike the checked events, they do not end
                    // the upgrade.
                    default:
                        TLog.w(TAG, "UHT: Unhandled: State: " + mState + ", Event: " + inputMessage.what);
                        break;
                }
            }
        };
    }

    void getDeviceStatus(){
        BaseRequest cf;
        StatusHandler rh;

    	TLog.i(TAG, "UHT: Get Device Status ");
        mState=ST_DS_RX;
        cf=new GetDeviceStatus();
        // Both outcomes post EV_DS_RCVD, so a missing status answer never stops the upgrade;
        // onError only leaves mLastStatus null.
        rh = new StatusHandler() {

            @Override
            public void onRecv(Context ctx, BaseStatus sf) {
                mLastStatus=sf;
                mHandler.sendEmptyMessage(EV_DS_RCVD);
            }

            @Override
            public void onError(Context ctx) {
                mLastStatus = null;
                mHandler.sendEmptyMessage(EV_DS_RCVD);
            }

        };

        TrackerService.getInstance().sendRequest(cf, rh, 500);
    }

    void getFirmware(){
        PtError wsError=new PtError();


        TLog.i(TAG, "UHT: Get Firmware ");
        // The state is set before validation so that the EV_FW_RCVD or EV_UPGRADE_NOT_REQUIRED
        // posted below passes its state check. Any missing device field fails with code 3.
        mState=ST_FW_RX;
        if (TrackerService.getInstance().getDeviceInfo()==null){
            failed(3, "Device information is not available.");
            return;
        }
        if (TrackerService.getInstance().getDeviceInfo().product==null){
            failed(3, "Device information: missing product name");
            return;
        }
        if (TrackerService.getInstance().getDeviceInfo().SN==null){
            failed(3, "Device information: missing serial");
            return;
        }
        if (TrackerService.getInstance().getDeviceInfo().mvi==null){
            failed(3, "Device information: missing mvi");
            return;
        }
        if (TrackerService.getInstance().getDeviceInfo().bvi==null){
            failed(3, "Device information: missing bvi");
            return;
        }
        mMainVI=TrackerService.getInstance().getDeviceInfo().mvi;
        mBLEVI=TrackerService.getInstance().getDeviceInfo().bvi;
        TLog.i(TAG, "Main Version Info:" + mMainVI.text + "," + mMainVI.level);
        TLog.i(TAG, "BLE Version Info:" + mBLEVI.text + "," + mBLEVI.level);

        //get manifest
        List<Firmware> flist;
        // Devices whose name starts with "HOS" get their manifest from CHFirmwareMgt using device
        // info alone; all others go through FirmwareMgt, keyed also by the Bluetooth address.
        if (TrackerService.getInstance().getDevice().getName().startsWith("HOS")){
    		flist=CHFirmwareMgt.get(TrackerService.getInstance().getDeviceInfo(), wsError);
    	}
    	else{
            flist=FirmwareMgt.get(TrackerService.getInstance().mUart.mBluetoothDeviceAddress, TrackerService.getInstance().getDeviceInfo(), wsError);
    	}

        // A null list means the web-service call failed, and wsError carries the cause. An empty
        // list means the device is current and ends the run without any transfer.
        if (flist == null) {
            failed(6, wsError.toString());
            TLog.w(TAG, "PT WS Error: " + wsError.toString());
        } else if (flist.isEmpty()) {
            mHandler.sendEmptyMessage(EV_UPGRADE_NOT_REQUIRED);
        } else {
            for (Firmware f: flist){
                TLog.d(TAG, "Model:"+f.model+","+f.versionLabel+","+f.versionLevel+","+f.url);
                mFileList.add(f);
            }
            mHandler.sendEmptyMessage(EV_FW_RCVD);
        }
    }

    /**
     * Runs on the handler thread and blocks it until the whole file is fetched.
     */
    void download(Firmware f){
        Uri fw_host;
        String fw_path=null;
        final PtError wsError=new PtError();

        //download from ftp
        TLog.i(TAG, "UHT: download: "+f.url);
        if (f.url.startsWith("ftp")){
            FtpClient fc=new FtpClient();
            fw_host=Uri.parse(f.url);
            fw_path=fw_host.getLastPathSegment();
            mFileContent=fc.getFile(f.url, wsError);
        }
        else{
            fw_host=Uri.parse("http://"+f.url);
            if (!fw_host.isAbsolute()) {
                failed(6, "Firmware downloaded failed:malformed url");
                return;
            }
            fw_path=fw_host.getLastPathSegment();
            AwsClient fc=new AwsClient();
            mFileContent=fc.getFile(f.url, wsError);
        }
        // Null or zero-length content counts as a failed download. The message is posted only
        // while the thread is alive, since a quit looper would drop it.
        if ((mFileContent==null)||(mFileContent.length<=0)){
            failed(6, "Downloaded failed:"+wsError.toString());
        } else{
            if (isAlive()) mHandler.sendEmptyMessage(EV_FILE_RCVD);
        }
        // The notification shows the last path segment of the URL as the file name.
        mBuilder.setContentTitle("Update").setContentText("Download " +fw_path+ "...").setSmallIcon(R.mipmap.ic_push);
        mNotifyManager.notify(1, mBuilder.build());

    }


    /**
     * Announces the file to the device and starts the frame stream only after the device accepts.
     * On status code 0 the first frame is sent straight from the callback; the remaining frames
     * follow through EV_FILE_PUSH.
     */
    public void push(Firmware f, final byte[] data){
        TLog.i(TAG, "UHT: push: "+f.url+" of size: "+data.length);
        TLog.d(TAG, "UHT: push: Thread:"+Thread.currentThread().getName());
        Uri fw_host = Uri.parse("http://" + f.url);
        final String fw_path=fw_host.getLastPathSegment();
        mBuilder.setContentTitle("Update").setContentText("Copying " +fw_path+ "...").setSmallIcon(R.mipmap.ic_push);
        mNotifyManager.notify(1, mBuilder.build());

        int size=data.length;
        // The request carries the firmware type as a decimal string, the file name and the byte
        // count.
        FileTransferStart fts=new FileTransferStart(Long.toString(f.type),fw_path,size);
        TrackerService.getInstance().sendRequest(fts, new StatusHandler() {

            @Override
            public void onRecv(Context ctx, BaseStatus sf) {
                TLog.d(TAG, "UHT: onRecv: SFS");
                if (sf.getCode()==0){
                    pushContent(data);
                }
                else{
                    failed(6, "SFS status:"+sf.getCode());
                }
            }

            @Override
            public void onError(Context ctx) {
                failed(8, "SFS timeout!");
            }}, 2*1000);
    }

    /**
     * Sends one frame per call and re-posts EV_FILE_PUSH for the next, so the looper stays free to
     * handle EV_CANCEL between frames.
     */
    void pushContent(byte[] d){
        byte[] chunk;
        boolean eof;
        int size=d.length;

        // Reached once mIndex has passed the end of the data, or after a cancel or abort. Only a
        // normal end reports 100% and arms the FT_END timeout.
        if ((mIndex>=size)||mIsCanceled||mIsAborted){
            if (mIndex>=size && !mIsCanceled && !mIsAborted){
                mBuilder.setProgress(size, size, false);
                mNotifyManager.notify(1, mBuilder.build());
                emitProgressNotifications(100);
                TLog.i(TAG, "UHT: File pushed. wait for acknowledgement ...");
                TrackerService.getInstance().mUart.invalidate();
                mHandler.sendEmptyMessageDelayed(EV_TIMEOUT, RFE_WAIT_TO);
            }
            else{
                TLog.e(TAG, "UHT: >>>>>>");
            }
            return;
        }

        if (isInterrupted()){
            TLog.w(TAG, "UHT: interupted");
            return;
        }
        // Each frame carries a one-byte header followed by up to 19 data bytes
        eof=false;
        // Up to 19 payload bytes go in each frame, and eof is set once 19 or fewer bytes remain.
        // For example, 40 bytes give frames of 19, 19 and 2, with eof only on the last. For 38
        // bytes the second frame of 19 already carries eof.
        if ((mSendleft=size-mIndex)>19) {
            mSendleft=19;
        }
        else {
            eof=true;
        }
        // The sequence wraps through 0 to 3 to fit the 2-bit header field; mNseq wraps at 10 to
        // pace progress reports.
        mSeq=mSeq%4;
        mNseq=mNseq%10;
        // The frame is always 20 bytes. A short last frame is zero-padded, and its header length
        // tells the device how many bytes are real.
        chunk=new byte[20];
        chunk[0]=getFrameHdr(eof, mSeq++, mSendleft);
        System.arraycopy(Arrays.copyOfRange(d, mIndex, mIndex+mSendleft), 0, chunk, 1, mSendleft);

        if (TrackerService.getInstance().mUart.writeBinaryData(chunk)==false){
            failed(6, "Write error");
        }
        else{
            // A report goes out every tenth frame. For example, with 1000 bytes, the 11th frame is
            // sent at mIndex 190 and reports 190*100/1000 = 19%.
            if (mNseq==0 ){
                mBuilder.setProgress(size, mIndex, false);
                mNotifyManager.notify(1, mBuilder.build());
                emitProgressNotifications((int) (((float)mIndex * 100) / size));
            }
            mNseq++;
            if (mThrottleValue>0){
                try {
                    // mSeq was already advanced by getFrameHdr, so it equals 1 just after the
                    // frame with sequence 0. That makes the pause once per group of four frames.
                    if (mSeq==1){ Thread.sleep(mThrottleValue); }
                } catch (InterruptedException e) {
                }
            }
            // The offset advances by a full 19 even after the last frame. With 40 bytes it goes 0,
            // 19, 38, 57, and 57 >= 40 takes the end branch on the next call.
            mIndex+=19;
            if (!mIsCanceled && !mIsAborted) mHandler.sendEmptyMessage(EV_FILE_PUSH);
            return;
        }
    }

    /**
     * Starts a full upgrade from the device-status step. The FT_END handler is registered before
     * EV_START so that no acknowledgement can be missed.
     */
    public void init() {
        wasUpdatePerformed=false;
        mIsAborted = false;
        mIsCanceled = false;
        mProgress = 0;
        mSendleft = 0;
        mIndex = 0;
        mSeq = 0;
        mNseq = 0;
        TrackerService.getInstance().setReqHandler (BaseRequest.Type.FT_END, mFileCompletionHandler);
        mHandler.sendEmptyMessage(EV_START);
        mBuilder.setContentTitle("Update").setContentText("Download in progress ...").setSmallIcon(R.mipmap.ic_push);
        mNotifyManager.notify(1, mBuilder.build());
        emitNotifications("com.pt.FUP.ACTION_UPLOAD_PROGRESS");
        initThrottle();
    }

    /**
     * Pushes a caller-supplied image and skips the status, manifest and download steps by entering
     * ST_FILE_RX and posting EV_FILE_RCVD directly.
     */
    public void init(String fwName, Long fwType, byte[] fwData) {
        wasUpdatePerformed=false;
        mIsAborted = false;
    	mIsCanceled = false;
        mProgress = 0;
        mSendleft = 0;
        mIndex = 0;
        mSeq = 0;
        mNseq = 0;
        TrackerService.getInstance().setReqHandler(BaseRequest.Type.FT_END, mFileCompletionHandler);
        mFileContent=fwData;
        Firmware f=new Firmware();
        f.type=fwType;
        f.url="/"+fwName;
        mFileList.add(f);
        mState=ST_FILE_RX;
    	mHandler.sendEmptyMessage(EV_FILE_RCVD);
        mBuilder.setContentTitle("Update").setContentText("Receieved "+fwName+".").setSmallIcon(R.mipmap.ic_push);
        mNotifyManager.notify(1, mBuilder.build());
        initThrottle();
    }
    /**
     * Unregisters the FT_END handler and sets mIsCanceled at once, so frame sending stops even
     * before EV_CANCEL is handled. The event is posted only while the thread is alive.
     */
    public void cancel() {
    	TrackerService.getInstance().setReqHandler(BaseRequest.Type.FT_END, null);
        mIsCanceled = true;
        if ( isAlive() ) {
            mHandler.sendEmptyMessage(EV_CANCEL);
        }
        TLog.d(TAG, "UHT: canceled.");
    }

    public byte[] pull(int type){
        return null;}

    /**
     * Ends the run with an error broadcast carrying errorCode and cause. The codes used are -8 for
     * an event in the wrong state, 3 for missing device info, 6 for download or device failures,
     * and 8 for timeouts.
     */
    void failed(Integer errorCode, final String cause){
    	TrackerService.getInstance().setReqHandler(BaseRequest.Type.FT_END, null);
        emitErrorNotification(errorCode,cause);
        mNotifyManager.cancel(1);
        // quit() stops the looper, and messages posted afterwards are not delivered, so this
        // instance cannot run another upgrade.
        quit();
    	mState=ST_IDLE;
        mFileList.clear(); mFileContent=null;
        TLog.w(TAG, "UHT: Failed, Error:"+errorCode+", cause:"+cause);
    }
    void complete(){
    	TrackerService.getInstance().setReqHandler(BaseRequest.Type.FT_END, null);
        if (!mIsCanceled) emitNotifications("com.pt.FUP.ACTION_UPLOAD_COMPLETED");
        mNotifyManager.cancel(1);
        quit();
    	mState=ST_IDLE;
        mFileList.clear(); mFileContent=null;
        TLog.i(TAG, "UHT: completed.");
    }
    /**
     * Reached only from ST_FW_RX after an empty manifest; by then no transfer has started.
     */
    void notRequired(){
        if (!mIsCanceled) emitNotifications("com.pt.FUP.ACTION_UPGRADE_NOT_REQUIRED");
        mNotifyManager.cancel(1);
        quit();
    	mState=ST_IDLE;
        mFileList.clear(); mFileContent=null;
        TLog.i(TAG, "UHT: Update not required.");
    }

    /**
     * Broadcasts go through LocalBroadcastManager, so only receivers in this app process see them.
     */
    private void emitNotifications(String action) {
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(TrackerService.getInstance().mUartService.getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * The "progress" extra is a percentage from 0 to 100.
     */
    private void emitProgressNotifications(Integer progress) {
        Intent intent = new Intent("com.pt.FUP.ACTION_UPLOAD_PROGRESS");
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(TrackerService.getInstance().mUartService.getApplicationContext()).sendBroadcast(intent);
    }

    private void emitErrorNotification(Integer errorCode, final String cause) {
        Intent intent = new Intent("com.pt.FUP.ACTION_UPLOAD_FAILED");
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorCause", cause);
        LocalBroadcastManager.getInstance(TrackerService.getInstance().mUartService.getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * On API 21 and 22 the "uart.lp.throttle" value is used; on API 19 and below,
     * "uart.kk.throttle". On every other level mThrottleValue keeps its current value, initially
     * 0.
     */
    void initThrottle(){
        if (Build.VERSION.SDK_INT>19){
            if ((Build.VERSION.SDK_INT==21)||(Build.VERSION.SDK_INT==22))
                mThrottleValue=Configuration.mIntProps.get("uart.lp.throttle");
        }
        else{
            mThrottleValue=Configuration.mIntProps.get("uart.kk.throttle");

        }
        TLog.i(TAG, "UHT: Throttle set for:"+mThrottleValue);
    }

    // Header byte: bit 7 marks the last frame, bits 5-6 hold the sequence, low bits the payload length
    byte getFrameHdr(boolean eof, int seq, int length){
        byte rc;

        // The length sits in the low 5 bits, and a 19-byte maximum fits. For example, eof with seq
        // 2 and length 2 gives 0x80 | 0x40 | 0x02 = 0xC2.
        rc=(byte) length;
        rc|=(seq<<5);
        if (eof) rc|=(1<<7);

        return rc;
    }
}
