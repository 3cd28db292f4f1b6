/*
 * Image loader that the Unicorn SDK calls, backed by Glide. loadImage delivers a bitmap later
 * through a listener, and loadImageSync blocks and returns one. A static helper fills an ImageView
 * with a cropped, rounded image. Both instance loads use the application context kept at
 * construction.
 */
package com.garrolix.server.ctsimple.qiyukf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements UnicornImageLoader {

    /**
     * Using the application context ties requests to the app's lifetime rather than to a screen's.
     */
    private Context appContext;
    public GlideImageLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener imageLoaderListener) {
        // Zero or negative sizes become Target.SIZE_ORIGINAL, so a 0 x 0 request loads the image
        // at its full size.
        width = width > 0 ? width : Target.SIZE_ORIGINAL;
        height = height > 0 ? height : Target.SIZE_ORIGINAL;
        Glide.with(appContext)
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onLoadCleared(Drawable drawable) {

                    }

                    @Override
                    public void onLoadStarted(Drawable drawable) {

                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (imageLoaderListener != null) {
                            imageLoaderListener.onLoadComplete(resource);
                        }
                    }
                });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(appContext)
                    .asBitmap()
                    .load(uri)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * Crops to fill the view first and then rounds the corners by radius pixels, so the corners
     * follow the cropped bounds. The image fades in over 300 ms and the load is tied to the view's
     * lifecycle.
     */
    public static void loadRoundedImage(ImageView imageView, String imgUrl, int radius) {
        Glide.with(imageView)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(new RequestOptions().skipMemoryCache(false)
                        .transform(
                                new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners(radius))))
                .into(imageView);
    }
}
