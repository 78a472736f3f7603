/*
 * Loads still images and GIFs into ImageView targets through Glide, from URLs, local files or
 * drawable resources. Each loader first returns without doing anything when the context is null or
 * is an Activity that is finishing or destroyed, so no request starts for a dead screen. Other
 * contexts pass straight through. The GIF loaders skip the memory cache and keep only source data
 * on disk, while the still-image loaders set only placeholder, error and cropping options.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garlalix.base.R;

/**
 * 加载图片的类
 */
public class ImageLoader {
    // 判断一个Activity是否死亡（是否将要销毁、是否已经销毁）
    public static boolean isActivityDead(Activity activity){
        // The isDestroyed check runs only on API 17 and above, where that method exists. On older
        // versions only isFinishing is consulted.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * 加载图片（加载url、本地文件）
     */
    public static void loadImage(Context context, String url, ImageView imageView){
        if(context == null){
            return;
        }else{
            // Non-Activity contexts, such as the application context, skip the liveness check.
            if(context instanceof Activity && isActivityDead((Activity)context)){
                return;
            }
        }
        // The same app_nonet image shows while loading and after a failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.app_nonet)
                .error(R.mipmap.app_nonet);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片并设置占位资源图片
     * @param phId 占位图
     * @param errorId 加载失败图
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView,
                                                @DrawableRes int phId, @DrawableRes int errorId){
        if(context == null){
            return;
        }else{
            if(context instanceof Activity && isActivityDead((Activity)context)){
                return;
            }
        }
        // Unlike loadImage, this also center-crops the image to fill the view and takes its
        // placeholder and error images from the caller.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(phId)
                .error(errorId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载Gif图片（加载本地资源）
     */
    public static void loadGif(Context context, int drawableID, ImageView imageView){
        if(context == null){
            return;
        }else{
            if(context instanceof Activity && isActivityDead((Activity)context)){
                return;
            }
        }
        // DATA keeps only the undecoded source on disk, and skipMemoryCache makes each load decode
        // it again instead of reusing a cached drawable.
        RequestBuilder<GifDrawable> builder = Glide.with(context).asGif().load(drawableID)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true);
        // Both callbacks return false, so Glide still handles the failure or sets the drawable on
        // the target as usual.
        builder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
        builder.into(imageView);
    }

    /**
     * 加载GIF图片（加载url）
     */
    public static void loadGifUrl(Context context, String url, ImageView imageView){
        if(context == null){
            return;
        }else{
            if(context instanceof Activity && isActivityDead((Activity)context)){
                return;
            }
        }
        RequestBuilder<GifDrawable> builder = Glide.with(context)
                .asGif();
        builder.load(url);
        RequestBuilder<GifDrawable> gifBuilder = builder.diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true);
        // This is the same pass-through listener as in loadGif, and its false results leave
        // Glide's default handling in place.
        gifBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
        gifBuilder.into(imageView);
    }
}
