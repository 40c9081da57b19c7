package com.iflytek.aimovie.util;

import android.graphics.Bitmap;

import com.a.a.b.d_2;
import com.a.a.b.e_2;

/** 图片加载选项 */
public final class ImageOptions {

    /**
     * 创建图片显示参数
     * @return Options
     */
    public static d_2 createDisplayOptions() {
        return new e_2()
            .a()
            .b()
            .c()
            .a(Bitmap.Config.RGB_565)
            .d();
    }
}
