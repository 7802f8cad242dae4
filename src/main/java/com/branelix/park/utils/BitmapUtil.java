/*
 * Computes a display size for a bitmap that keeps its aspect ratio, bounds the longer side to 400
 * pixels and raises the shorter side to at least 150 pixels, capping the other side at 400. The
 * source dimensions are read by compressing to JPEG and decoding only the bounds.
 */
package com.branelix.park.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil{

    /** 获取大小 */
    public static ImageSize getImageSize(Bitmap bitmap){

        ImageSize imageSize = new ImageSize();

        // A null or recycled bitmap gives null instead of a size.
        if(bitmap==null||bitmap.isRecycled())
            return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bmpimage = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bmpimage, 0, bmpimage.length, options);

        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        int desWidth = 0;
        int desHeight = 0;

        // This is floating-point division, so ratios keep their fraction. 799/400 gives about 2.0
        // and 500/400 gives 1.25, and such images take the width branch.
        double ratioW = srcWidth / 400.0;
        double ratioH = srcHeight / 400.0;

        // Equal ratios, as for a square image, take the height branch.
        if(ratioW > ratioH){
            if (srcWidth >= 400) {
                desWidth = 400;
                desHeight = srcHeight * 400  / srcWidth;
            } else {
                desWidth = srcWidth;
                desHeight = srcHeight;
            }
            // Example: 800x100 first scales to 400x50, then the height is raised to 150 and the
            // width 800*150/100 = 1200 is capped at 400, giving 400x150.
            if(srcHeight < 150 ){
                desHeight = 150;
                desWidth = srcWidth * 150 / srcHeight;
                if(desWidth > 400){
                    desWidth = 400;
                }
            }
        }else{
            if (srcHeight >= 400) {
                desHeight = 400;
                desWidth = srcWidth * 400 / srcHeight;
            } else {
                desHeight = srcHeight;
                desWidth = srcWidth;
            }
            if(srcWidth < 150 ){
                desWidth = 150;
                desHeight = srcHeight * 150 / srcWidth;
                if(desHeight > 400){
                    desHeight = 400;
                }
            }
        }
        imageSize.setWidth(desWidth);
        imageSize.setHeight(desHeight);
        return imageSize;
    }

}
