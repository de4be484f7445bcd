/*
 * Glide decoder that returns the input File unchanged, wrapped in a FileResource, and ignores the
 * requested width, height and options.
 */
package app.filecache;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * ファイルをそのままリソースとして返すデコーダ
 */
public class FileLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) {
        return new FileResource(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        // Accepts every File and every option set, so this decoder never declines a source given
        // to it.
        return true;
    }
}
