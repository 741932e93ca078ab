/*
 * Static bitmap helpers that share no state. They shrink bitmaps to a pixel limit and compress
 * them to byte arrays under size budgets, by stepping down JPEG quality or by binary search. They
 * download images over HTTP and decode files with power-of-two sampling. They also render views
 * into bitmaps, save JPEGs to an app-specific external folder with a media scan, and stack two
 * bitmaps vertically. downloadBytes chains readStream and compressToMaxBytes to cap downloaded
 * images near 32768 bytes. Recycle flags decide which input bitmaps a method recycles itself.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.bridge.JSCallback;

public class ImageUtils {

    /**
     * 按设定大小缩小图片
     * @param bitmap
     * @return
     */
    public static Bitmap scaleDownIfLarge(Bitmap bitmap) {
        try {
            // The square root of LIMIT, about 173.2 px, is the per-side threshold for scaling.
            int LIMIT = 30000;
            if (bitmap.getWidth() > Math.sqrt(LIMIT) || bitmap.getHeight() > Math.sqrt(LIMIT)) {

                Matrix scale = new Matrix();

                double fDown;
                // Taking the larger ratio brings the shorter side to about 173 px and keeps the
                // aspect ratio; for example, 1000x500 gives ratios 0.173 and 0.346, so the scale
                // is 0.346 and the result is about 346x173.
                fDown = Math.max(Math.sqrt(LIMIT) / bitmap.getWidth()
                        ,
                        Math.sqrt(LIMIT) / bitmap.getHeight());

                scale.postScale((float) fDown, (float) fDown);

                // Returns a new filtered bitmap; the input is left as it is and is not recycled.
                Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scale, true);

                bitmap = b;

            }
        } catch (Exception ex) {
            // On any exception the input bitmap is returned unchanged.
            ex.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 压缩图片为不大于size的
     * @param bmpOri
     * @param size
     * @return
     */
    public static byte[] compressToSize(Bitmap bmpOri, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A lossless PNG is tried first; if it already fits in size, those PNG bytes are returned.
        bmpOri.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int options = 100;

        // Otherwise JPEG is tried at quality 100, 90 and so on down to 20, and the loop stops once
        // the output fits. Quality 10 is never tried, so the result can still exceed size after
        // the quality-20 pass.
        while ( baos.toByteArray().length > size && options != 10) {
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            bmpOri.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        byte[] result = baos.toByteArray();

        return result;
    }

    /**
     * 压缩图片为正方形,取左上角部分
     * @param bitmap
     * @param recycle 是否回收原图
     * @return
     */
    public static byte[] compressSquareJpeg(Bitmap bitmap, boolean recycle) {

        // The square side is the smaller of width and height; a 300x500 bitmap gives a 300x300
        // crop.
        int w, h;

        // 边长取宽高中较小的一个
        if (bitmap.getHeight() > bitmap.getWidth()) {
            w = bitmap.getWidth();
            h = bitmap.getWidth();
        }else {
            w = bitmap.getHeight();
            h = bitmap.getHeight();
        }

        // 根据参数创建一个空的bitmap
        Bitmap outlinedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // 生成一个画布，并把上面新建的bitmap加载到画布里面
        Canvas canvas = new Canvas(outlinedBitmap);

        // 生成要画的那部分(左上角正方形)
        Rect rectDest = new Rect(
                0,
                0,
                w,
                h);

        // Source and destination rects have the same size, so the top-left square is copied
        // without scaling.
        Rect rectSrc = new Rect(
                0,
                0,
                w,
                h);

        // 画到画布上
        canvas.drawBitmap(bitmap, rectSrc, rectDest, null);

        if (recycle) {
            bitmap.recycle();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // RGB_565 drops alpha, and quality 10 keeps the JPEG small.
        outlinedBitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);

        // The crop is recycled once its bytes are in the stream, and the returned array does not
        // depend on it.
        outlinedBitmap.recycle();

        byte[] b = baos.toByteArray();

        try {
            baos.close();
        } catch (Exception e) {
        }

        return b;

    }

    /**
     * 压缩图片至正方形缩略图
     * @param bitmap
     * @param recycle
     * @return
     */
    public static byte[] compressSquareThumbnail(Bitmap bitmap, boolean recycle) {

        // Only the top-left 80x80 region of the input is drawn.
        int w = 80,h = 80;

        // scaleDownIfLarge returns either the input itself or a new scaled copy; the identity
        // checks below depend on which.
        Bitmap temp = scaleDownIfLarge(bitmap);
        Bitmap outlinedBitmap = temp;

        Canvas canvas = new Canvas(outlinedBitmap);

        // 生成要画的那部分(左上角正方形)
        Rect rectDest = new Rect(
                0,
                0,
                w,
                h);

        Rect rectSrc = new Rect(
                0,
                0,
                w,
                h);

        // 画到画布上
        canvas.drawBitmap(bitmap, rectSrc, rectDest, null);

        // The input is recycled here only when it is a separate object from the canvas bitmap.
        if (recycle && outlinedBitmap != bitmap) {
            bitmap.recycle();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        outlinedBitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);

        // When scaleDownIfLarge returned the input itself, it is recycled only if the recycle
        // flag is set.
        if (recycle || outlinedBitmap != bitmap) {
            outlinedBitmap.recycle();
        }

        byte[] b = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return b;

    }

    /**
     * 尝试将位图压缩不超过一定的大小
     */
    public static byte[] compressToMaxBytes(Bitmap bitmap,
                                            long maxBytes, boolean recycle) {

        // First compress with low quality to check the lower bound.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        byte[] b = null;

        // If quality 10 already fits, the search below runs at once for the highest fitting
        // quality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
        // If quality 10 is over budget, quality 0 is tried. If even that is too large, its bytes
        // are returned as the best available.
        if (stream.size() > maxBytes) {

            // Check if we can compress it to the minimum quality. If even this
            // fails, there's no option and we return the bitmap at minimal
            // quality.
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, stream);
        }
        // A stream exactly equal to maxBytes skips the search and is returned as is.
        if (stream.size() < maxBytes) {
            // Start a binary search to find the largest image below
            // maxBytes.
            int minQuality = 0;
            int maxQuality = 100;
            int medQuality = 0;

            // Binary search over quality 0..100. For example, the first probe is quality 50; if
            // that is over budget the range becomes 0..49 and the next probe is 24.
            while (minQuality < maxQuality) {
                medQuality = (minQuality + maxQuality) / 2;

                stream.reset();

                bitmap.compress(Bitmap.CompressFormat.JPEG, medQuality, stream);
                long mediumBytes = stream.size();

                // An exact hit leaves the stream holding the bytes at medQuality.
                if (mediumBytes == maxBytes) {
                    // Exact match, stop searching.
                    break;
                } else if (mediumBytes > maxBytes) {
                    maxQuality = medQuality - 1;
                } else {
                    minQuality = medQuality + 1;
                }
            }

            // The last probe was too large, so the stream is re-filled at minQuality - 1, the
            // highest quality tried that fits.
            if (maxQuality == medQuality - 1) {
                // The last step was larger, so re-do this step.
                stream.reset();

                bitmap.compress(Bitmap.CompressFormat.JPEG, minQuality - 1, stream);
            }
            b =  stream.toByteArray();

        }else {
            b = stream.toByteArray();
        }

        // Recycling waits until compression is done, and the isRecycled check avoids recycling
        // twice.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return b;

    }

    /**
     * 下载bitmap
     *
     * @param url
     * @return bitmap
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        URL url2 = null;
        try {
            url2 = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) url2
                    .openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            // decodeStream yields null when the bytes are not a decodable image, and an
            // IOException also leaves the result null.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * 加载按比例缩放的bitmap
     *
     * @param filePath
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        // Doubles the sample size until both sides fit; for example, 4000x3000 with a 1000x1000
        // request goes 1, 2, 4 and decodes at about 1000x750.
        while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return BitmapFactory.decodeFile(filePath, options);
    }


    /**
     * 下载图片转化为byte流
     *
     * @param url
     * @return
     */
    public static byte[] downloadBytes(String url) {
        InputStream inputStream = null;
        try {
            URL url2 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url2
                    .openConnection();
            // Only an HTTP 200 response sets inputStream. Otherwise it stays null, and readStream
            // catches the resulting exception and returns null.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();

            }
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

        byte[] result = readStream(inputStream);

        // Downloads larger than 32768 bytes are decoded and re-encoded as JPEG toward that budget,
        // with the decoded bitmap recycled. Bytes that do not decode are returned unchanged.
        if (result != null && result.length > 32768) {
            Bitmap original = BitmapFactory.decodeByteArray(result, 0, result.length);
            if (original != null) {
                result = ImageUtils.compressToMaxBytes(original, 32768, true);
            }

        }

        return result;

    }

    // 通过layout截图
    public static Bitmap captureLayout(FrameLayout layout) {
        // Uses the view's current laid-out size, so the layout must already be measured;
        // Bitmap.createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(
                layout.getWidth(),
                layout.getHeight(),
                Bitmap.Config.RGB_565);

        Canvas c = new Canvas(bitmap);
        layout.draw(c);

        return bitmap;
    }

    // 通过decorview的scrollview截图,使用16bit颜色深度
    public static Bitmap captureScrollView(ScrollView scrollView) {

        int h = 0;
        // The height is the sum of all children's heights, so the bitmap is sized to the scroll
        // content rather than the visible viewport.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(
                scrollView.getWidth(),
                h,
                Bitmap.Config.RGB_565);

        // 开始Scroll View截屏
        final Canvas c = new Canvas(bitmap);
        scrollView.draw(c);

        return bitmap;
    }

    /**
     * 将inputstream转为byte
     *
     * @param inputStream
     * @return
     */
    public static byte[] readStream(InputStream inputStream) {
        byte[] buffer = null;
        try {
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            int ch;
            // Reads one byte per call until end of stream.
            while ( (ch = inputStream.read()) != -1) {
                arrayOutputStream.write(ch);
            }
            buffer = arrayOutputStream.toByteArray( );
            arrayOutputStream.close( );
        } catch (Exception e) {
            // Any exception, including a null stream, makes the method return null.
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Writes into the app-specific external "Velnenia" folder and overwrites an existing file of the
     * same name.
     */
    public static void saveBitmapWithCallback(Bitmap bitmap, String name, Context context, JSCallback callback) {
        // 在外设建文件夹
        File appDir = new File(context.getExternalFilesDir(null), "Velnenia");
        // mkdirs failure is not checked; a missing folder shows up as the FileNotFoundException
        // below.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = name;
        File file = new File(appDir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(e.toString());
            }
        }

        boolean saveSuccess = true;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Always encodes JPEG at quality 90, whatever extension name carries.
            boolean ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            // Only a successful compress leads to flush, close and MediaSaver.saveImage.
            if (ret) {
                fos.flush();
                fos.close();

                MediaSaver.saveImage(context, file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
            saveSuccess = false;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
            saveSuccess = false;
        }

        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getPath())));

        // saveSuccess is false when writing the file threw.
        if (callback != null) {
            // The callback receives a single "saveSuccess" boolean entry.
            Map map = new HashMap<String, Boolean>(10);
            map.put("saveSuccess", saveSuccess);
            callback.invoke(map);
        }
    }

    /**
     * Same write path as saveBitmapWithCallback, with an optional toast instead of a callback.
     */
    public static void saveBitmap(Bitmap bitmap, String name, Context context, boolean isToast) {
        // 在外设建文件夹
        File appDir = new File(context.getExternalFilesDir(null), "Velnenia");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = name;
        File file = new File(appDir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            if (ret) {
                fos.flush();
                fos.close();

                MediaSaver.saveImage(context, file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The toast depends only on isToast, not on the outcome of the write.
        if (isToast) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.str_save_image_success);
        }
    }

    public static byte[] fetchUrlBytes(String imageUrl) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            URL url = new URL(imageUrl);
            in = url.openStream();
            // Copies the response in 4096-byte chunks until read returns zero or less.
            byte[] buf = new byte[4096];
            int n = 0;
            while (true) {
                n = in.read(buf);
                if (n <= 0) {
                    break;
                }
                out.write(buf, 0, n);
            }

        } catch (IOException e) {
            // After an IOException the bytes read so far are returned, possibly none; the result
            // is an array, never null.
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return out.toByteArray();
    }

    /**
     * Stacks top above bottom in one bitmap. Both are scaled to one width: the wider of the two
     * when isBaseMax, else the narrower. A missing bitmap returns the other one.
     */
    public static Bitmap mergeBitmap_TB(Context context, Bitmap top, Bitmap bottom, boolean isBaseMax) {
        if (top == null || bottom == null) {
            return top == null ? bottom : top;
        }
        // Worked case: top 200x100 and bottom 400x300 with isBaseMax give width 400, so top scales
        // to 400x200, the result is 400x500 and bottom is drawn at y 200.
        int width = isBaseMax ? Math.max(top.getWidth(), bottom.getWidth()) : Math.min(top.getWidth(), bottom.getWidth());
        // The scaled height uses integer division, so it rounds down.
        Bitmap t = top.getWidth() == width ? top : Bitmap.createScaledBitmap(top, width, top.getHeight() * width / top.getWidth(), true);
        Bitmap b = bottom.getWidth() == width ? bottom : Bitmap.createScaledBitmap(bottom, width, bottom.getHeight() * width / bottom.getWidth(), true);
        Bitmap result = Bitmap.createBitmap(width, t.getHeight() + b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(t, 0, 0, null);
        canvas.drawBitmap(b, 0, t.getHeight(), null);
        return result;
    }
}
