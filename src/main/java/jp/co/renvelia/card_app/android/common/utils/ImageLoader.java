package jp.co.renvelia.card_app.android.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * URL の画像を取得して ImageView に表示する。取得した画像は URL ごとにこのローダーのキャッシュに保持し、
 * removeCache で消したものは次の load で取得し直す。
 */
public final class ImageLoader {

    private static final int CACHE_SIZE = 8 * 1024 * 1024;
    private static ImageLoader instance;

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /** 取得中の読み込み(cancelAll で取り消す) */
    private final Map<CustomTarget<Bitmap>, ImageView> pending = new HashMap<>();

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 画像を表示する。取得中は progress を表示し、取得を終えると(失敗しても)隠す。
     */
    public void load(String url, final ImageView imageView, @Nullable final View progress) {
        cancel(imageView);
        final Bitmap cached = url != null ? cache.get(url) : null;
        if (cached != null || url == null) {
            if (cached != null) {
                imageView.setImageBitmap(cached);
            }
            setVisibility(progress, View.GONE);
            return;
        }
        setVisibility(progress, View.VISIBLE);
        final String key = url;
        CustomTarget<Bitmap> target = Glide.with(imageView).asBitmap().load(url)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        pending.remove(this);
                        Bitmap bitmap = resource.copy(resource.getConfig() != null ? resource.getConfig() : Bitmap.Config.ARGB_8888, false);
                        if (bitmap != null) {
                            cache.put(key, bitmap);
                            imageView.setImageBitmap(bitmap);
                        }
                        setVisibility(progress, View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        pending.remove(this);
                        setVisibility(progress, View.GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        pending.put(target, imageView);
    }

    private void cancel(ImageView imageView) {
        Iterator<Map.Entry<CustomTarget<Bitmap>, ImageView>> it = new HashMap<>(pending).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<CustomTarget<Bitmap>, ImageView> entry = it.next();
            if (entry.getValue() == imageView) {
                pending.remove(entry.getKey());
                Glide.with(imageView).clear(entry.getKey());
            }
        }
    }

    /** 取得中の読み込みをすべて取り消す(表示先の画面を閉じるとき) */
    public void cancelAll() {
        Map<CustomTarget<Bitmap>, ImageView> targets = new HashMap<>(pending);
        pending.clear();
        for (Map.Entry<CustomTarget<Bitmap>, ImageView> entry : targets.entrySet()) {
            Glide.with(entry.getValue()).clear(entry.getKey());
        }
    }

    /** キャッシュ済みの画像(未取得なら null) */
    @Nullable
    public Bitmap getBitmap(String url) {
        return url != null ? cache.get(url) : null;
    }

    public void removeCache(String url) {
        if (url != null) {
            cache.remove(url);
        }
    }

    private static void setVisibility(@Nullable View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void displayImage(String url, ImageView imageView, @Nullable View progress) {
        load(url, imageView, progress);
    }

    public void loadImage(String url, ImageView imageView, @Nullable View progress) {
        load(url, imageView, progress);
    }
}
