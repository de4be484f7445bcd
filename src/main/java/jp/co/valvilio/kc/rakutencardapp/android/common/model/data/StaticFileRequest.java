package jp.co.valvilio.kc.rakutencardapp.android.common.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * The request body of the static file endpoint: the path of the file asked for.
 */
public final class StaticFileRequest {
    @SerializedName("filePath")
    private final String filePath;

    public StaticFileRequest(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.filePath = filePath;
    }

    public final String getFilePath() {
        return this.filePath;
    }
}
