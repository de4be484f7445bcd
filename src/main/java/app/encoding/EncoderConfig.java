package app.encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.d_2;
import com.google.firebase.encoders.f_2;

/**
 * Self-typed so each register call returns the concrete config type for chaining.
 */
public interface EncoderConfig<T extends EncoderConfig<T>> {

    @NonNull
    <U> T registerObjectEncoder(
            @NonNull Class<U> clazz, @NonNull f_2<? super U> objectEncoder);

    @NonNull
    <U> T registerValueEncoder(
            @NonNull Class<U> clazz, @NonNull d_2<? super U> valueEncoder);
}
