/**
 * Stand-in for the unserved PictureSelector library's picker screen: it hands the choice to the system picker
 * (ACTION_GET_CONTENT), copies each returned Uri into the library cache dir (so callers get file paths), makes a
 * compressed JPEG copy of each image when asked, and returns the list as PictureSelector.obtainMultipleResult reads it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final int MAX_SIDE = 1280;

    private int mimeType;
    private int maxSelectNum;
    private boolean compress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mimeType = in.getIntExtra(PictureConfig.EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        maxSelectNum = in.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 9);
        int mode = in.getIntExtra(PictureConfig.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE);
        compress = in.getBooleanExtra(PictureConfig.EXTRA_COMPRESS, false);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeType == PictureMimeType.ofImage()) {
            pick.setType("image/*");
        } else if (mimeType == PictureMimeType.ofVideo()) {
            pick.setType("video/*");
        } else {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // The system picker may ignore this flag and the count, whereas the library's own grid
        // stops selection at maxSelectNum.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // Items past maxSelectNum are silently dropped here. For example, with maxSelectNum 3
            // and five picked items, only the first three are copied.
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxSelectNum; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMedia> result = new ArrayList<>();
                String error = null;
                for (Uri uri : uris) {
                    try {
                        result.add(toMedia(uri));
                    } catch (IOException e) {
                        error = e.getMessage();
                    }
                }
                final String err = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isEmpty()) {
                            if (err != null) {
                                Toast.makeText(PictureSelectorActivity.this, "读取文件失败", Toast.LENGTH_SHORT).show();
                            }
                            setResult(RESULT_CANCELED);
                        } else {
                            setResult(RESULT_OK, PictureSelector.putIntentResult(result));
                        }
                        finish();
                    }
                });
            }
        }, "picture-selector").start();
    }

    private LocalMedia toMedia(Uri uri) throws IOException {
        ContentResolver cr = getContentResolver();
        String type = cr.getType(uri);
        String ext = null;
        if (type != null) {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        } else {
            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        File dir = PictureFileUtils.getCacheDir(this);
        String base = System.currentTimeMillis() + "_" + Math.abs(uri.hashCode());
        File copy = new File(dir, ext == null || ext.isEmpty() ? base : base + "." + ext);
        InputStream is = cr.openInputStream(uri);
        if (is == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream os = new FileOutputStream(copy);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } finally {
            is.close();
            os.close();
        }
        boolean video = type != null ? type.startsWith("video/") : mimeType == PictureMimeType.ofVideo();
        LocalMedia media = new LocalMedia(copy.getAbsolutePath(), video ? PictureMimeType.VIDEO : PictureMimeType.IMAGE, type);
        if (compress && !video) {
            File small = compressImage(copy, new File(dir, base + "_c.jpg"));
            if (small != null) {
                media.setCompressPath(small.getAbsolutePath());
                media.setCompressed(true);
            }
        }
        return media;
    }

    /** Scales the image so its longer side is at most MAX_SIDE and writes it as JPEG; null if it cannot be decoded. */
    private static File compressImage(File src, File out) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
        if (bmp == null) {
            return null;
        }
        int longSide = Math.max(bmp.getWidth(), bmp.getHeight());
        if (longSide > MAX_SIDE) {
            float s = MAX_SIDE / (float) longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * s)), Math.max(1, Math.round(bmp.getHeight() * s)), true);
            if (scaled != bmp) {
                bmp.recycle();
                bmp = scaled;
            }
        }
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 75, fos);
        } finally {
            fos.close();
            bmp.recycle();
        }
        return out;
    }
}
