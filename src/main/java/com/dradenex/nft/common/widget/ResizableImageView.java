/*
 * An image view that takes the full width offered and sets its height from the drawable's aspect
 * ratio; without a drawable it measures normally.
 */
package com.dradenex.nft.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 功能：按图片比例设置宽高
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (null != drawable) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width times the intrinsic height over the intrinsic width, rounded up,
            // so width 1080 with a 400x300 drawable gives 810. The spec size is used whatever its
            // mode.
            setMeasuredDimension(maxWidth, (int) Math.ceil((float) maxWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
