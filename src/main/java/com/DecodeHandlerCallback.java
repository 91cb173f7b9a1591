/*
 * Decodes camera frames delivered as messages and reports each outcome to the handler in e. For a
 * decode message, the frame is cropped to f and decoded by d. A success or failure message and the
 * possible result points are then posted, and only after that is the next frame requested with the
 * same request. A preview-failure message just requests a new frame.
 */
package com;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import java.util.List;

public final class DecodeHandlerCallback
implements Handler.Callback {
    /**
     * Read afresh on every message, so changes to its fields apply from the next frame.
     */
    public final DecoderThread decoderThread;

    public DecodeHandlerCallback(DecoderThread decoderThread) {
        this.decoderThread = decoderThread;
    }

    @Override
    public boolean handleMessage(Message message) {
        DecoderThread decoderThread = this.decoderThread;
        ScanRequest scanRequest = decoderThread.j;
        CameraInstance cameraInstance = decoderThread.a;
        int what = message.what;
        if (what == R.id.zxing_decode) {
            SourceData sourceData = (SourceData) message.obj;
            Handler handler = decoderThread.e;
            System.currentTimeMillis();
            // The crop must be set before createSource. A null f skips decoding, and the frame
            // counts as failed.
            sourceData.setCropRect(decoderThread.f);
            Rect cropRect = decoderThread.f;
            Result result = null;
            PlanarYUVLuminanceSource source;
            if (cropRect == null) {
                source = null;
            } else {
                source = sourceData.createSource();
            }
            if (source != null) {
                result = decoderThread.d.decode(source);
            }
            if (result != null) {
                System.currentTimeMillis();
                // With e null, nothing is reported, but the next frame is still requested.
                if (handler != null) {
                    BarcodeResult barcodeResult = new BarcodeResult(result, sourceData);
                    Message succeeded = Message.obtain(handler, R.id.zxing_decode_succeeded, barcodeResult);
                    succeeded.setData(new Bundle());
                    succeeded.sendToTarget();
                }
            } else if (handler != null) {
                Message.obtain(handler, R.id.zxing_decode_failed).sendToTarget();
            }
            if (handler != null) {
                List<ResultPoint> points = BarcodeResult.transformResultPoints(decoderThread.d.getPossibleResultPoints(), sourceData);
                Message.obtain(handler, R.id.zxing_possible_result_points, points).sendToTarget();
            }
            // A new frame is asked for only here, once this one has been fully handled.
            cameraInstance.requestPreview(scanRequest);
        } else if (what == R.id.zxing_preview_failed) {
            cameraInstance.requestPreview(scanRequest);
        }
        // Every message is consumed, including ones with other what values.
        return true;
    }
}
