/*
 * Writes timestamped log lines to a text file on external storage and can also copy them to the
 * Android system log. getInstance lazily builds one shared instance whose flags come from the
 * first call only, so later arguments are ignored. Each write opens the file in append mode if it
 * is not open, writes one line and closes it again, so the stream never stays open between
 * messages.
 */
package com.norlera.library.tools;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class Logger {
    private static Logger mLogger;

    private FileOutputStream osLog;
    private String filename = "debug";
    private String fileext = "txt";
    private String tag = "suntech";
    private boolean enabled = true;
    private boolean syslog = true;
    /**
     * Tracks whether osLog is usable; close clears it so that writeLog knows to reopen the file.
     */
    private boolean mIsOpen = false;

    private Logger() {
        // First time open file
        if (openLogFile(true) == 1) {
            Log.d(tag, "Error on opening log file!");
        }
    }

    private Logger(boolean enabled, boolean syslog) {
        this.enabled = enabled;
        this.syslog = syslog;
        this.tag = "suntech";
        // First time open file
        openLogFile(true);
    }

    public static Logger getInstance(boolean enabled, boolean syslog) {
        if (mLogger == null) {
            mLogger = new Logger(enabled, syslog);
        }
        return mLogger;
    }

    /**
     * Returns 0 on success or when logging is disabled, and 1 when creating the directory, file or
     * stream throws IOException. The file is filename.fileext inside a folder under external
     * storage, debug.txt by default.
     */
    private int openLogFile(boolean append) {
        if (!this.enabled)
            return 0;

        String path = Environment.getExternalStorageDirectory() + "/Suntech/";
        String fullpath = this.filename + "." + this.fileext;

        try {
            new File(path).mkdirs();

            File file = new File(path, fullpath);
            if (!file.exists()) {
                file.createNewFile();
            }
            osLog = new FileOutputStream(file.getPath(), append);
            mIsOpen = true;
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        }
        return 0;
    }

    private void close() throws IOException {
        mIsOpen = false;
        if (osLog != null) {
            osLog.close();
        }
    }

    /**
     * With an exception, the message gains the exception text and full stack trace on new lines
     * before it is written and sent to the system log at info level.
     */
    public void Log(String tag, String msg, Exception ex) {
        if (ex != null) {
            msg = String.format("%1$s\nException: %2$s - %3$s", msg, ex.getMessage(), Log.getStackTraceString(ex));
        }

        this.writeLog(msg);

        if (this.syslog) {
            Log.i(tag, msg);
        }
    }

    public void Log(String tag, String msg) {
        // Prefixes a debug marker and the tag, so Log("Obd", "up") writes "[D] Obd, up".
        msg = String.format("[D] %1$s, %2$s", tag, msg);

        this.writeLog(msg);

        if (this.syslog) {
            Log.d(tag, msg);
        }
    }

    private void writeLog(String msg) {
        if (this.enabled) {
            if (osLog == null) {
                this.openLogFile(true);
            } else {
                if (!mIsOpen)
                    this.openLogFile(true);
            }

            try {
                // Messages that already contain a newline, such as those with a stack trace, get
                // no trailing newline.
                if (!msg.contains("\n")) {
                    msg += "\n";
                }

                msg = Calendar.getInstance().getTime().toString() + ": " + msg;

                osLog.write(msg.getBytes());
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    // Closing after every write means the next call reopens the file, using any
                    // filename set in between.
                    this.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getFileext() {
        return this.fileext;
    }

    public void setFileext(String fileext) {
        this.fileext = fileext;
    }

    public String getFilename() {
        return this.filename;
    }

    /**
     * Splits on dots: "app.log" gives filename "app" and extension "log"; "a.b.c" keeps only "a"
     * and "b".
     */
    public void setFilename(String filename) {
        this.filename = filename;

        if (filename.contains(".")) {
            try {
                String[] result = filename.split("\\.");

                this.filename = result[0];
                this.fileext = result[1];
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        } else {
            this.filename = filename;
        }
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public boolean isSyslog() {
        return this.syslog;
    }

    public void setSyslog(boolean value) {
        this.syslog = value;
    }
}
