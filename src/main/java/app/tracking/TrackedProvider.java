/*
 * Interface exposing a nullable name and a description string. The type and both methods are
 * tagged with ApiMarker.
 */
package app.tracking;

import androidx.annotation.Nullable;

import annotations.api.ApiMarker;

@ApiMarker
public interface TrackedProvider {
    /**
     * 名前取得
     * @return String
     */
    @Nullable
    @ApiMarker
    String getName();

    /**
     * 説明取得
     * @return String
     */
    @ApiMarker
    String getDescription();
}
