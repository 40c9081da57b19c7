/*
 * Builds Universal Image Loader display options that clear the view before loading, cache in
 * memory and on disc, and decode to RGB_565, which uses 2 bytes per pixel and drops alpha.
 */
package com.iflytek.aimovie.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** 图片加载选项 */
public final class ImageOptions {

    /**
     * 创建图片显示参数
     * @return Options
     */
    public static DisplayImageOptions createDisplayOptions() {
        return new DisplayImageOptions.Builder()
            .resetViewBeforeLoading()
            .cacheInMemory()
            .cacheOnDisc()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    }
}
