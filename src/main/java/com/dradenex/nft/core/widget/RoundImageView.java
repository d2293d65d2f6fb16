/*
 * Clips an ImageView's drawing to a rounded rectangle whose corner radius is a fixed 8 dp,
 * converted to pixels once in the constructor. Each onDraw rebuilds the clip path from the current
 * width and height, so size changes need no extra handling.
 */
package com.dradenex.nft.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dradenex.nft.core.utils.DisplayUtil;

/**
 * 圆角图片：绘制时把内容裁剪为圆角矩形
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Path and rect are kept as fields and reset on each draw, so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DisplayUtil.dip2px(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
