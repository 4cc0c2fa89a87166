/*
 * Implements the photo picker's ImageEngine on top of Glide so that each picker request becomes a
 * Glide load from a Uri. Most methods load asynchronously into an ImageView. getCacheBitmap
 * instead blocks until a sized Bitmap is ready. getInstance creates the shared instance lazily.
 */
package com.melnobex.qifo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.util.concurrent.ExecutionException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Glide 图片加载框架实现类
 * 封装图片加载的常用功能，提供统一的图片加载接口
 * 使用单例模式确保全局只有一个实例
 */
public class GlideImageLoader implements ImageEngine {

    // 单例实例
    public static GlideImageLoader sInstance;

    /**
     * 获取单例实例
     * 使用双重检查锁定
     */
    public static GlideImageLoader getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (GlideImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new GlideImageLoader();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void loadGif(Context context, Uri fileUri, ImageView imageView) {
        // asGif asks for animated decoding, which loadPhoto does not request.
        Glide.with(context)
                .asGif()
                .load(fileUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadPhoto(Context context, Uri fileUri, ImageView imageView) {
        // Glide's default decoding applies, with a cross-fade as the image appears.
        Glide.with(context)
                .load(fileUri)
                .transition(DrawableTransitionOptions.withCrossFade()) // 淡入过渡
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri imageUri, ImageView imageView) {
        // asBitmap decodes a single still frame, so a GIF shows its first frame without animating.
        Glide.with(context)
                .asBitmap()
                .load(imageUri)
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri imageUri, int width, int height) throws InterruptedException, ExecutionException {
        // get() blocks the caller until decoding at width by height finishes; decode failures
        // arrive as ExecutionException.
        return Glide.with(context)
                .asBitmap()
                .load(imageUri)
                .submit(width, height)
                .get();
    }
}
