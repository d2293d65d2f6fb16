/*
 * Wraps Glide behind a small builder. The static init stores the application context that
 * trimMemory and clearAllMemoryCaches use, so init must run before either. with creates a
 * ConfigBuilder that collects the source, placeholder and scale mode. into then turns them into
 * one Glide request on the given ImageView.
 */
package com.dradenex.nft.core.imageloader.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradenex.nft.core.imageloader.config.ScaleMode;

import java.io.File;

/**
 * 图片加载（Glide）。用法：ImageLoader.with(context).url(url).placeHolder(res).scale(ScaleMode.FIT_CENTER).into(imageView)
 */
public class ImageLoader {

    /**
     * Only the application context is stored, so holding it statically keeps no activity alive. It
     * stays null until init runs.
     */
    private static Context context;

    /**
     * 在 Application 中初始化
     */
    public static void init(Context context) {
        ImageLoader.context = context.getApplicationContext();
        // Calling Glide.get here builds Glide's singleton up front rather than on the first load.
        Glide.get(ImageLoader.context);
    }

    /**
     * 系统内存状态回调时释放内存
     */
    public static void trimMemory(int level) {
        Glide.get(context).trimMemory(level);
    }

    /**
     * 清除内存缓存
     */
    public static void clearAllMemoryCaches() {
        Glide.get(context).clearMemory();
    }

    public static ConfigBuilder with(Context context) {
        return new ConfigBuilder(context);
    }

    public static class ConfigBuilder {

        private final Context context;
        private String url;
        private String file;
        /**
         * 0 means no placeholder.
         */
        private int placeHolder;
        /**
         * A value that matches neither ScaleMode constant leaves Glide's default scaling.
         */
        private int scaleMode;

        ConfigBuilder(Context context) {
            this.context = context;
        }

        /**
         * 网络图片地址
         */
        public ConfigBuilder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * 本地图片路径，设置后优先于 url
         */
        public ConfigBuilder file(String file) {
            this.file = file;
            return this;
        }

        /**
         * 加载中（及加载失败）显示的图片
         */
        public ConfigBuilder placeHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        /**
         * @param scaleMode ScaleMode.CENTER_CROP 或 ScaleMode.FIT_CENTER
         */
        public ConfigBuilder scale(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public void into(ImageView imageView) {
            RequestBuilder<Drawable> request;
            // When both are set, the file path wins over url.
            if (file != null) {
                request = Glide.with(context).load(new File(file));
            } else {
                request = Glide.with(context).load(url);
            }
            // Glide shows the placeholder while loading, and also on failure when no error image
            // is set.
            if (placeHolder != 0) {
                request = request.placeholder(placeHolder);
            }
            if (scaleMode == ScaleMode.CENTER_CROP) {
                request = request.centerCrop();
            } else if (scaleMode == ScaleMode.FIT_CENTER) {
                request = request.fitCenter();
            }
            request.into(imageView);
        }
    }
}
