/*
 * Callback reporting a downloaded Bitmap on success, or a failure with no details.
 */
package com.dradenex.nft.core.imageloader.imagei;

import android.graphics.Bitmap;

public interface ImageDownLoadCallBack {

    public void onDownLoadSuccess(Bitmap image);

    public void onDownLoadFailed();
}
