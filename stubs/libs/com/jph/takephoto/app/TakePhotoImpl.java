// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhotoImpl (not served by any registry). It
// uses the system camera and picker, then crops each image around its centre to the aspect of
// the CropOptions with android.graphics.Bitmap, and reports the cropped files.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Starts the system camera or picker with startActivityForResult, and then onActivityResult crops
 * each returned image to the CropOptions aspect, writes it as a JPEG and reports the files to the
 * listener. In this stub the crop is made at once around the image's centre, and there is no
 * screen where the user can move or resize it. TakePhoto instead opens a crop screen for each
 * image.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 1002;
    private static final int RC_PICK_MULTIPLE = 1008;
    /** Images are decoded at a power-of-two scale that keeps their shorter side at least this. */
    private static final int MIN_SIDE = 1080;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File file = new File(outPutUri.getPath());
        // From Android 7 a file Uri may not leave the app, so the camera gets a content Uri.
        Uri captureUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                : outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, RC_CAPTURE);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        this.limit = limit;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        start(intent, RC_PICK_MULTIPLE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "没有可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == RC_CAPTURE) {
                File file = new File(outPutUri.getPath());
                crop(Uri.fromFile(file), file);
                images.add(TImage.of(file.getPath()));
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + "_" + images.size() + ".jpg");
                    crop(uri, file);
                    images.add(TImage.of(file.getPath()));
                }
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(TResult.of(images), "没有选择图片");
        } else {
            listener.takeSuccess(TResult.of(images));
        }
    }

    /**
     * Writes the largest centred part of source that has the options' aspect to out as a JPEG.
     */
    private void crop(Uri source, File out) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(source, opts);
        opts.inSampleSize = 1;
        while (Math.min(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= MIN_SIDE) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = decode(source, opts);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + source);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = w * cropOptions.getAspectY() / cropOptions.getAspectX();
        if (ch > h) {
            ch = h;
            cw = h * cropOptions.getAspectX() / cropOptions.getAspectY();
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options opts) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("无法读取图片: " + uri);
            }
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }
}
