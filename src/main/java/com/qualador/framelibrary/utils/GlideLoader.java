package com.qualador.framelibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.qualador.framelibrary.R;
import com.qualador.framelibrary.aider.image.GlideCircleTransform;
import com.qualador.framelibrary.aider.image.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.ExecutionException;

/**
 * 用于对Glide图片加载框架的统一封装，如果使用RequestManager（Fragment和activity）加载需要注意Fragment和activity的生命周期对图片加载过程的影响
 */
public class GlideLoader {
    /**
     * 加载圆形图片，设置了默认图时以Bitmap方式加载
     *
     * @param mContext
     * @param targetImageView
     * @param picUrl
     */
    public static void loadCircle(final Context mContext, final ImageView targetImageView, final String picUrl, final
    int defaultImg) {
        // Glide.with throws for a destroyed Activity, so every load first returns silently when
        // the context is null, destroyed or finishing.
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        // Posting defers the load so getWidth/getHeight are read after the view has had a chance
        // to be laid out; a view not yet measured reports 0, which then goes into the resize
        // query.
        targetImageView.post(() -> {
            // Checked again because the Activity can finish between posting and the posted task
            // running.
            if (isContextForLoadNotAvailable(mContext)) {
                return;
            }
            // 0 means no default image. The first argument is the error image and the second the
            // placeholder, so here place_holder shows on failure and defaultImg shows while
            // loading.
            if (defaultImg != 0) {
                RequestOptions options =
                        getErrorAndPlaceholderRequestOptions(R.drawable.place_holder, defaultImg).transform(new
                                GlideCircleTransform(mContext));
                // asBitmap needs the Bitmap transition type; the Drawable branch below needs the
                // Drawable one.
                Glide.with(mContext).asBitmap().load(getResizeUrl(picUrl, targetImageView.getWidth(),
                        targetImageView
                                .getHeight())).
                        transition(getBitmapTransitionOptions(android.R.anim.fade_in)).
                        apply(options).into(targetImageView);
            } else {
                RequestOptions options =
                        getErrorRequestOptions(R.drawable.place_holder).transform(new GlideCircleTransform(mContext));
                Glide.with(mContext).load(getResizeUrl(picUrl, targetImageView.getWidth(), targetImageView
                        .getHeight()))
                        .transition(getDrawableTransitionOptions(android.R.anim.fade_in)).
                        apply(options).into(targetImageView);
            }
        });
    }

    /**
     * 加载圆角图片，设置了默认图时以Bitmap方式加载
     */
    public static void loadRound(final Context mContext, final ImageView targetImageView, final String picUrl, final
    int defaultImg, int roundSize) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        targetImageView.post(() -> {
            if (isContextForLoadNotAvailable(mContext)) {
                return;
            }
            if (defaultImg != 0) {
                RequestOptions options = getErrorAndPlaceholderRequestOptions(R.drawable.place_holder, defaultImg)
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new GlideRoundTransform(mContext, roundSize)));
                Glide.with(mContext).asBitmap().load(getResizeUrl(picUrl, targetImageView.getWidth(),
                        targetImageView
                                .getHeight())).
                        transition(getBitmapTransitionOptions(android.R.anim.fade_in)).
                        apply(options).into(targetImageView);
            } else {
                RequestOptions options = getErrorRequestOptions(R.drawable.place_holder).transform(new
                        MultiTransformation<>(new CenterCrop(), new GlideRoundTransform(mContext, roundSize)));
                Glide.with(mContext).load(getResizeUrl(picUrl, targetImageView.getWidth(), targetImageView
                        .getHeight()))
                        .transition(getDrawableTransitionOptions(android.R.anim.fade_in)).
                        apply(options).into(targetImageView);
            }
        });
    }

    /**
     * Failures show default_small_img. Called with an Activity, the Activity overload below is
     * chosen instead, which shows place_holder.
     */
    public static void load(final Context mContext, final ImageView targetImageView, final String picUrl) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        targetImageView.post(() -> {
            if (isContextForLoadNotAvailable(mContext)) {
                return;
            }
            Glide.with(mContext)
                    .load(getResizeUrl(picUrl, targetImageView.getWidth(), targetImageView.getHeight()))
                    .apply(getErrorRequestOptions(R.drawable.default_small_img))
                    .transition(getDrawableTransitionOptions(android.R.anim.fade_in)).
                    into(targetImageView);
        });
    }

    public static void load(final Activity mContext, final ImageView targetImageView, final String picUrl) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        targetImageView.post(() -> {
            if (isContextForLoadNotAvailable(mContext)) {
                return;
            }
            Glide.with(mContext).load(getResizeUrl(picUrl, targetImageView.getWidth(), targetImageView
                    .getHeight()))
                    .transition(getDrawableTransitionOptions(android.R.anim.fade_in)).
                    apply(getErrorRequestOptions(R.drawable.place_holder)).into(targetImageView);
        });
    }

    /**
     * path must be non-null because toString is called on it. Anything not starting with "http",
     * such as a File's path, is passed on unchanged. For a String argument, the String overload
     * further down is chosen instead.
     */
    public static void load(final Context mContext, final ImageView targetImageView, final Object path, final int
            defaultImg) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        targetImageView.post(() -> {
            if (isContextForLoadNotAvailable(mContext)) {
                return;
            }
            // defaultImg serves as both placeholder and error image.
            Glide.with(mContext).load(getResizeUrl(path.toString(), targetImageView.getWidth(), targetImageView
                    .getHeight()))
                    .transition(getDrawableTransitionOptions(android.R.anim.fade_in))
                    .apply(getErrorAndPlaceholderRequestOptions(defaultImg, defaultImg))
                    .into(targetImageView);
        });
    }

    /**
     * 加载Banner图片
     *
     * @param mContext
     * @param targetImageView
     * @param path
     */
    public static void loadBanner(final Context mContext, final ImageView targetImageView, final Object path) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        targetImageView.post(() -> {
            if (isContextForLoadNotAvailable(mContext)) {
                return;
            }
            // No options are applied, so Glide's defaults are used with no error image and no
            // fade.
            Glide.with(mContext)
                    .load(getResizeUrl(path.toString(), targetImageView.getWidth(), targetImageView.getHeight()))
                    .into(targetImageView);
        });
    }

    public static void load(final Context mContext, final ImageView targetImageView, final String picUrl, final int
            defaultImg) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        targetImageView.post(() -> {
            if (isContextForLoadNotAvailable(mContext)) {
                return;
            }
            // With 0 the error image falls back to place_holder and no placeholder is set; both
            // branches center-crop.
            if (defaultImg != 0) {
                Glide.with(mContext)
                        .load(getResizeUrl(picUrl, targetImageView.getWidth(), targetImageView.getHeight()))
                        .transition(getDrawableTransitionOptions(android.R.anim.fade_in))
                        .apply(getErrorAndPlaceholderRequestOptions(defaultImg, defaultImg).centerCrop())
                        .into(targetImageView);
            } else {
                Glide.with(mContext)
                        .load(getResizeUrl(picUrl, targetImageView.getWidth(), targetImageView
                                .getHeight()))
                        .transition(getDrawableTransitionOptions(android.R.anim.fade_in)).
                        apply(getErrorRequestOptions(R.drawable.place_holder).centerCrop()).into(targetImageView);
            }
        });
    }

    public static void loadCenter(Activity mContext, final ImageView targetImageView, final String picUrl) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        targetImageView.post(() -> {
            if (isContextForLoadNotAvailable(mContext)) {
                return;
            }
            Glide.with(mContext)
                    .load(getResizeUrl(picUrl, targetImageView.getWidth(), targetImageView
                            .getHeight()))
                    .transition(getDrawableTransitionOptions(android.R.anim.fade_in))
                    .apply(getErrorRequestOptions(R.drawable.place_holder).centerCrop()).into(targetImageView);
        });
    }

    /**
     * 对Url拼接图片大小参数（仅对阿里OSS资源生效）
     *
     * @param url
     * @param width
     * @param height
     * @return
     */
    private static String getResizeUrl(String url, int width, int height) {
        String resizeUrl = url;
        if (resizeUrl != null && !resizeUrl.isEmpty()) {
            if (resizeUrl.startsWith("http")) {
                Uri uri = Uri.parse(resizeUrl);
                // Only the path is tested, so an existing query such as "a.png?v=1" still matches,
                // and the parameter is appended after it.
                String path = uri.getPath();
                if (path != null && (path.endsWith(".jpeg") || path.endsWith(".jpg") || path.endsWith(".png"))) {
                    String queryValue = "image/resize,w_" + width + ",h_" + height;
                    resizeUrl = uri.buildUpon().appendQueryParameter("x-oss-process", queryValue).build().toString();
                }
            }
        }
        return resizeUrl;
    }

    /**
     * 设置加载失败时显示的图片
     *
     * @param errorImage
     * @return
     */
    private static RequestOptions getErrorRequestOptions(int errorImage) {
        // DiskCacheStrategy.ALL caches both the source data and the transformed result.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(errorImage);
    }

    private static RequestOptions getErrorAndPlaceholderRequestOptions(int errorImage, int placeholder) {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder)
                .error(errorImage);
    }

    /**
     * 使用指定的动画作为过渡效果
     *
     * @param animateId
     * @return
     */
    private static DrawableTransitionOptions getDrawableTransitionOptions(int animateId) {
        return new DrawableTransitionOptions().transition(animateId);
    }

    private static BitmapTransitionOptions getBitmapTransitionOptions(int animateId) {
        return new BitmapTransitionOptions().transition(animateId);
    }

    /**
     * GIF图片的加载
     */
    public static void loadGif(Context mContext, final ImageView targetImageView, int imgResId) {
        // Resource and local-file loads are not posted, because no view size is needed.
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        Glide.with(mContext).asGif().
                load(imgResId).transition(getDrawableTransitionOptions(android.R.anim.fade_in))
                .apply(getErrorRequestOptions(R.drawable.place_holder)).into(targetImageView);
    }


    /**
     * 加载静态图片
     *
     * @param mContext
     * @param targetImageView
     * @param imgResId
     */
    public static void load(Context mContext, ImageView targetImageView, int imgResId) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        RequestOptions errorRequestOptions = getErrorRequestOptions(R.drawable.place_holder);
        Glide.with(mContext).load(imgResId).apply(errorRequestOptions).
                transition(getDrawableTransitionOptions(android.R.anim.fade_in)).into(targetImageView);
    }

    /**
     * 加载本地视频文件的封面图
     *
     * @param mContext
     * @param videoPath
     * @param targetImageView
     */
    public static void loadVideoFaceImg(Context mContext, ImageView targetImageView, String videoPath) {
        if (isContextForLoadNotAvailable(mContext)) {
            return;
        }
        // videoPath must be non-null. Glide decodes a frame from the local video file as the
        // cover.
        Glide.with(mContext).load(Uri.fromFile(new File(videoPath))).into(targetImageView);
    }

    // 清空图片缓存
    public static void clearImageCache(final Context mContext) {
        // Glide requires clearDiskCache off the main thread and clearMemory on it, so this method
        // must be called from the main thread. Disk-clear failures are ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(mContext).clearDiskCache();// 清空图片缓存
                } catch (Exception e) {
                }
            }
        }).start();
        Glide.get(mContext).clearMemory();// 清空内存
    }

    //获得缓存文件夹的大小
    public static String getCacheSize(Context mContext) {
        // image_manager_disk_cache is Glide's default internal disk cache directory.
        String path = mContext.getCacheDir() + "/image_manager_disk_cache";
        // 计算path路径下的文件夹大小
        try {
            long folderSize = getFolderSize(new File(path));
            // 格式化大小
            return getFormatSize(folderSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" when measuring or formatting fails.
        return "";
    }

    /**
     * 返回的是byte长度
     *
     * @param file
     * @return
     * @throws Exception
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        // Any failure, including a missing directory, where listFiles returns null, ends the walk
        // and returns the bytes summed so far.
        try {
            File[] fileList = file.listFiles();
            for (File f : fileList) {
                // 如果下面还有文件
                if (f.isDirectory()) {
                    size = size + getFolderSize(f);
                } else {
                    size = size + f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Each unit is 1024 of the one below, rounded half-up to two places. For example, 1536 gives
     * "1.50KB" and 3145728 gives "3.00MB". Under 1024 the raw double is printed, so 500 gives
     * "500.0Byte".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    /**
     * get() blocks until decoding finishes, and Glide rejects it on the main thread, so call this
     * from a background thread. Returns null when the context is unusable; the result is
     * center-cropped to width x height.
     */
    public static Bitmap resIdToBitmap(Context mContext, int resId, int width, int height) throws ExecutionException,
            InterruptedException {
        if (isContextForLoadNotAvailable(mContext)) {
            return null;
        }
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        return Glide.with(mContext).asBitmap().load(resId).apply(requestOptions).into(width, height).get();
    }


    public static Bitmap urlToBitmap(Context mContext, String url, int width, int height) throws ExecutionException,
            InterruptedException {
        if (isContextForLoadNotAvailable(mContext)) {
            return null;
        }
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        return Glide.with(mContext).asBitmap().apply(requestOptions).load(url).into(width, height).get();
    }

    /**
     * 判断Context对象是否可用于图片加载
     *
     * @param context Glide作为参数传入的Content对象
     * @return true标示不可用，false标示可用
     */
    private static boolean isContextForLoadNotAvailable(Context context) {
        // Only Activities are checked for lifecycle; any other non-null Context is treated as
        // usable.
        boolean result = (context == null);
        if (result) {
            return true;
        }

        //context为activity时，已销毁或正在结束则不可用
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed() || activity.isFinishing();
        }
        return false;
    }
}
