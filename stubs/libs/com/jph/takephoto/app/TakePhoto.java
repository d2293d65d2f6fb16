// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhoto (not served by any registry): the
// photo picking calls the app makes, and the listener that receives the picked image.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /**
     * Takes a photo into outPutUri (a file Uri), then crops it there to the options' aspect.
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Picks up to limit images from the gallery and crops each into a new file.
     */
    void onPickMultipleWithCrop(int limit, CropOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
