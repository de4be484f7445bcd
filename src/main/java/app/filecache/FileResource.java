/*
 * Wraps a File in Glide's SimpleResource so a decoder can return it as a resource.
 */
package app.filecache;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * ファイルリソース
 */
public class FileResource extends SimpleResource<File> {
    public FileResource(File data) {
        super(data);
    }
}
