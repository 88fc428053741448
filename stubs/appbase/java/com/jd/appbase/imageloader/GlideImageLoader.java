/*
 * Stand-in for the base library com.jd.appbase (its imageloader.GlideImageLoader), written from the
 * module's calls; the library itself is not served. It hands the work on to Glide 3.7.
 */
package com.jd.appbase.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import java.util.Collections;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Loads images by URL into ImageViews. */
public class GlideImageLoader {

    private static final GlideImageLoader INSTANCE = new GlideImageLoader();

    private RequestManager requestManager;
    private Context requestManagerContext;

    public static GlideImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Glide's request manager for the application: started at once and never paused, as Glide
     * makes it for an application context. (Glide.with cannot be called here: its overloads name
     * the old support library, which the app does not have.)
     */
    private synchronized RequestManager glide(Context context) {
        Context app = context.getApplicationContext();
        if (requestManager == null || requestManagerContext != app) {
            requestManager = new RequestManager(app, listener -> listener.onStart(), Collections::emptySet);
            requestManagerContext = app;
        }
        return requestManager;
    }

    /** Shows url in imageView; defaultResId shows while loading and when the image cannot be had. */
    public void displayImage(String url, int defaultResId, ImageView imageView) {
        glide(imageView.getContext())
                .load(url)
                .placeholder(defaultResId)
                .error(defaultResId)
                .into(imageView);
    }

    /** The same, cropped to the view and with corners rounded by radiusDp (dp). */
    public void displayImage(String url, int defaultResId, ImageView imageView, int radiusDp) {
        Context context = imageView.getContext().getApplicationContext();
        float radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
        glide(context)
                .load(url)
                .placeholder(defaultResId)
                .error(defaultResId)
                .transform(new RoundedCorners(context, radiusPx))
                .into(imageView);
    }

    /** Centre-crops the bitmap to the target size and rounds its corners. */
    static class RoundedCorners extends BitmapTransformation {
        private final float radius;

        RoundedCorners(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            }
            float scale = Math.max(outWidth / (float) source.getWidth(), outHeight / (float) source.getHeight());
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((outWidth - source.getWidth() * scale) / 2f, (outHeight - source.getHeight() * scale) / 2f);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            new Canvas(result).drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "appbase.RoundedCorners(" + radius + ")";
        }
    }
}
