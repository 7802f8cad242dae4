/**
 * Stand-in for the unserved AdvancedLuban library: compresses one image file (BitmapFactory decode, scale down,
 * JPEG into the cache dir) on a worker thread and reports on the main thread.
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {
    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private final File cacheDir;
    private final File file;
    private int gear = THIRD_GEAR;
    private int maxSize; // KB, CUSTOM_GEAR only
    private int maxWidth;
    private int maxHeight;

    private Luban(Context context, File file) {
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        this.cacheDir = dir;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setMaxSize(int kb) {
        this.maxSize = kb;
        return this;
    }

    public Luban setMaxWidth(int px) {
        this.maxWidth = px;
        return this;
    }

    public Luban setMaxHeight(int px) {
        this.maxHeight = px;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compressNow();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compressNow() throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("image file not found: " + file);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        int w = opts.outWidth, h = opts.outHeight;
        if (w <= 0 || h <= 0) {
            throw new IOException("not an image: " + file);
        }
        int angle = readAngle(file.getAbsolutePath());
        // target size and quality by gear
        int limitW, limitH, quality;
        if (gear == CUSTOM_GEAR) {
            limitW = maxWidth > 0 ? maxWidth : w;
            limitH = maxHeight > 0 ? maxHeight : h;
            if (angle == 90 || angle == 270) {
                int t = limitW; limitW = limitH; limitH = t;
            }
            quality = 90;
        } else if (gear == FIRST_GEAR) {
            limitW = limitH = 1600;
            quality = 60;
        } else {
            // THIRD_GEAR in this stub only caps the long side at 1280 px and writes JPEG quality
            // 75. Luban's third gear picks the target size from the image's aspect ratio and the
            // length of its long side.
            int longSide = Math.max(w, h);
            limitW = limitH = longSide > 1280 ? 1280 : longSide;
            quality = 75;
        }
        float scale = Math.min(1f, Math.min(limitW / (float) w, limitH / (float) h));
        int sample = 1;
        while (w / (sample * 2) >= w * scale && h / (sample * 2) >= h * scale) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (bmp == null) {
            throw new IOException("cannot decode " + file);
        }
        int tw = Math.max(1, Math.round(w * scale)), th = Math.max(1, Math.round(h * scale));
        Matrix m = new Matrix();
        m.postScale(tw / (float) bmp.getWidth(), th / (float) bmp.getHeight());
        if (angle != 0) {
            m.postRotate(angle);
        }
        if (!m.isIdentity()) {
            Bitmap scaled = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            if (scaled != bmp) {
                bmp.recycle();
                bmp = scaled;
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        if (gear == CUSTOM_GEAR && maxSize > 0) {
            while (bos.size() / 1024 > maxSize && quality > 10) {
                quality -= 10;
                bos.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
        }
        bmp.recycle();
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bos.writeTo(fos);
        } finally {
            fos.close();
        }
        return out;
    }

    private static int readAngle(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Throwable e) {
            return 0;
        }
    }
}
