package app.filecache;

import androidx.annotation.j0_2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * ファイルをそのままリソースとして返すデコーダ
 */
public class FileLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@j0_2 File model, int width, int height, @j0_2 Options options) {
        // Returns the input file unchanged; width, height and options are ignored, so nothing is
        // decoded or resized.
        return new FileResource(model);
    }

    @Override
    public boolean handles(@j0_2 File model, @j0_2 Options options) {
        // Accepts every File it is offered.
        return true;
    }
}
