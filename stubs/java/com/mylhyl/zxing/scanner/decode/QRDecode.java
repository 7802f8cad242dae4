/**
 * Stand-in for the unserved zxing-scanner library: decodes a barcode (QR first) from a picture file with the zxing
 * core (RGBLuminanceSource + HybridBinarizer + MultiFormatReader) and reports to the listener on the calling thread.
 */
package com.mylhyl.zxing.scanner.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class QRDecode {
    private static final int MAX_SIDE = 1200;

    private QRDecode() {
    }

    public static void decodeQR(String picturePath, OnScannerCompletionListener listener) {
        Bitmap bitmap = loadBitmap(picturePath);
        decodeQR(bitmap, listener);
    }

    public static void decodeQR(Bitmap bitmap, OnScannerCompletionListener listener) {
        Result result = bitmap == null ? null : decode(bitmap);
        if (listener != null) {
            listener.onScannerCompletion(result, result == null ? null : ResultParser.parseResult(result), bitmap);
        }
    }

    /** The decoded barcode of the bitmap, or null. */
    public static Result decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Map<DecodeHintType, Object> qrOnly = new EnumMap<>(hints);
        qrOnly.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        MultiFormatReader reader = new MultiFormatReader();
        Object[][] tries = {
                {new BinaryBitmap(new HybridBinarizer(source)), qrOnly},
                {new BinaryBitmap(new GlobalHistogramBinarizer(source)), qrOnly},
                {new BinaryBitmap(new HybridBinarizer(source)), hints},
        };
        for (Object[] t : tries) {
            try {
                @SuppressWarnings("unchecked")
                Map<DecodeHintType, Object> hint = (Map<DecodeHintType, Object>) t[1];
                return reader.decode((BinaryBitmap) t[0], hint);
            } catch (Exception ignored) {
                // not found with this binarizer / format set
            } finally {
                reader.reset();
            }
        }
        return null;
    }

    private static Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (opts.outWidth / sample > MAX_SIDE || opts.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
