/*
 * A finger-drawn signature pad. onCreate adds a SignatureView that fills the layout's surface;
 * Clear resets its path, and Save renders the path to a bitmap and writes it as a JPEG. Only a
 * successful write sets the result and finishes; an empty pad or a failed write keeps the screen
 * open and shows nothing. The drawing lives only in the view's Path, so an activity rebuilt by a
 * configuration change starts with a blank pad.
 */
package com.zenvirio.trucktax.eld.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.databinding.DvirSignatureWindowBinding;

import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The driver signs the DVIR here with a finger. Save writes the signature to
 * "DVIR signature/Signature_&lt;userId&gt;.jpeg" in the app folder, where DvirActivity reads it,
 * and ends with result 1; Clear starts over. Leaving without saving ends with no result.
 */
public class CaptureSignature extends AppCompatActivity {

    /**
     * It is created in onCreate, and both buttons act on this one instance.
     */
    private SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DvirSignatureWindowBinding binding = DvirSignatureWindowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        signatureView = new SignatureView(this);
        binding.dvirSignatureSurfaceLinearLayout.addView(signatureView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.dvirSignatureClearButton.setOnClickListener(v -> signatureView.clear());
        binding.dvirSignatureSaveButton.setOnClickListener(v -> {
            // A tap on Save with an untouched pad is ignored.
            if (signatureView.isEmpty()) {
                return;
            }
            if (save(signatureView.toBitmap())) {
                // Result code 1 is set only after the file is written, so a caller seeing it can
                // read the file.
                setResult(1);
                finish();
            }
        });
    }

    private boolean save(Bitmap signature) {
        // If the driver details lack userId, the file is named Signature_0.jpeg instead of the
        // save failing.
        long userId = 0;
        try {
            userId = ((AppController) getApplication()).getDriverDetails().getLong("userId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        File folder = new File(CommonKt.Companion.getAppFolderPath(this), "DVIR signature");
        // mkdirs returns false for a folder that already exists, so exists is checked first;
        // mkdirs also creates any missing parent folders.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // Try-with-resources closes the stream on every path, and FileOutputStream overwrites an
        // existing file, so each driver keeps one signature file.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "Signature_" + userId + ".jpeg"))) {
            // JPEG quality is 90 of 100, and compress's boolean answer becomes the result of save.
            return signature.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ErrorLog.mErrorLog(e);
            return false;
        }
    }

    /**
     * Draws the strokes of the finger in black on white.
     */
    static class SignatureView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The stroke is 4 dp turned into pixels by the screen density, for example 8 px at
            // density 2.0.
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // getAction is not masked, so a second finger's pointer-down event falls to default
            // and is ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new touch starts a new subpath, so separate strokes do not join to the
                    // last point of the one before.
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                // UP adds its point too, so the stroke reaches the spot where the finger lifted.
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    // Other actions, ACTION_CANCEL among them, leave the path and the screen
                    // unchanged.
                    return false;
            }
            // invalidate schedules onDraw, which redraws the whole path each time.
            invalidate();
            return true;
        }

        boolean isEmpty() {
            // True before the first touch and again after clear.
            return path.isEmpty();
        }

        void clear() {
            // reset drops every stroke, and invalidate repaints the blank white background.
            path.reset();
            invalidate();
        }

        Bitmap toBitmap() {
            // Math.max keeps the bitmap at least 1 by 1, because createBitmap throws for a zero
            // width or height, as a view has before layout.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view's white background is not part of the bitmap, and JPEG keeps no
            // transparency, so the bitmap is filled white before the path is drawn.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
