package com.torberen.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.ToastUtil;
import com.torberen.Application;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures for MediaProvideActivity: the camera and the system crop screen write into the app's
 * own picture folder (external files dir), and compressing or watermarking always writes a new
 * file there, leaving the source alone. Only files in that folder are ever deleted.
 */
public class ImageUtil {
    private static final String TAG = "ImageUtil";
    public static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * Longest side of a compressed picture.
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /**
     * Longest side of a picture that is only watermarked (keeps memory in bounds).
     */
    private static final int FULL_MAX_SIDE = 4096;
    private static final String KEY_TEMP_FILES = "imageTempFiles";
    private static int fileCount;

    /**
     * Opens the camera for requestCode; the photo will be written to the returned path.
     */
    public static String takePhoto(Activity activity, int requestCode, Bitmap.CompressFormat format) {
        File file = newImageFile(format);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        if (!startForResult(activity, intent, requestCode, "没有找到可用的相机")) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Opens the system crop screen on uri (aspect aspectX:aspectY) for requestCode; the cropped
     * picture will be written to the returned path.
     */
    public static String cropImage(Activity activity, Uri uri, int requestCode, int aspectX, int aspectY, Bitmap.CompressFormat format) {
        File file = newImageFile(format);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", format.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (!startForResult(activity, intent, requestCode, "没有找到可用的裁剪工具")) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * A copy of the picture at most 1280 pixels on its longest side, upright, saved with quality.
     * Returns the new file's path (the source path when it can't be read).
     */
    public static String compressImageToFile(String path, Bitmap.CompressFormat format, int quality) {
        return writeImage(path, format, quality, null, COMPRESS_MAX_SIDE);
    }

    /**
     * As compressImageToFile, with watermark written in the lower right corner.
     */
    public static String compressImageWithWatermarkToFile(String path, Bitmap.CompressFormat format, int quality, String watermark) {
        return writeImage(path, format, quality, watermark, COMPRESS_MAX_SIDE);
    }

    /**
     * A copy of the picture in its own size with watermark written in the lower right corner.
     */
    public static String drawWatermarkImage(String path, Bitmap.CompressFormat format, int quality, String watermark) {
        return writeImage(path, format, quality, watermark, FULL_MAX_SIDE);
    }

    /**
     * Deletes the files the previous call was given, then keeps these paths to delete on the next
     * call (when their screen has long delivered its result). Only files in the app's picture
     * folder count: a picture the user chose from the gallery is never deleted.
     */
    public static void deleteTempFileNextStart(List<String> paths) {
        String old = SpUtil.getStringData(KEY_TEMP_FILES);
        if (!TextUtils.isEmpty(old)) {
            for (String oldPath : old.split("\n")) {
                File file = new File(oldPath);
                if (isOwnFile(file) && file.isFile() && !file.delete()) {
                    Log.w(TAG, "could not delete " + oldPath);
                }
            }
        }
        List<String> keep = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path) && isOwnFile(new File(path))) {
                    keep.add(path);
                }
            }
        }
        SpUtil.setData(KEY_TEMP_FILES, TextUtils.join("\n", keep));
    }

    private static boolean startForResult(Activity activity, Intent intent, int requestCode, String error) {
        // The camera and crop apps get file:// URIs of our picture folder; the default VM policy
        // of apps targeting API 24+ would refuse to send them.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(error);
            activity.finish();
            return false;
        }
    }

    private static String writeImage(String path, Bitmap.CompressFormat format, int quality, String watermark, int maxSide) {
        Bitmap bitmap = decode(path, maxSide);
        if (bitmap == null) {
            Log.e(TAG, "can't read picture " + path);
            return path;
        }
        if (!TextUtils.isEmpty(watermark)) {
            if (!bitmap.isMutable()) {
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = copy;
            }
            drawWatermark(bitmap, watermark);
        }
        File file = newImageFile(format);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, quality, out)) {
                Log.e(TAG, "can't encode picture " + path);
                return path;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "can't write picture " + file, e);
            return path;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reads the picture no larger than maxSide on its longest side, turned upright by its EXIF
     * orientation.
     */
    private static Bitmap decode(String path, int maxSide) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSide) {
            float scale = (float) maxSide / longest;
            matrix.postScale(scale, scale);
        }
        int degrees = readDegrees(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(path));
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static int readDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static void drawWatermark(Bitmap bitmap, String watermark) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(16, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 18f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float margin = paint.getTextSize() / 2;
        float x = bitmap.getWidth() - paint.measureText(watermark) - margin;
        float y = bitmap.getHeight() - margin - paint.descent();
        canvas.drawText(watermark, Math.max(margin, x), y, paint);
    }

    private static synchronized File newImageFile(Bitmap.CompressFormat format) {
        File dir = pictureDir();
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.WEBP ? ".webp" : ".jpg";
        File file;
        do {
            file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (fileCount++) + ext);
        } while (file.exists());
        return file;
    }

    private static File pictureDir() {
        Context context = Application.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "can't make " + dir);
        }
        return dir;
    }

    private static boolean isOwnFile(File file) {
        try {
            String dir = pictureDir().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dir);
        } catch (IOException e) {
            return false;
        }
    }
}
