/*
 * Registers object encoders and value encoders per class; each register method returns T, the
 * implementing type itself, so registrations can be chained.
 */
package app.encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ObjectEncoder;

public interface EncoderConfig<T extends EncoderConfig<T>> {

    @NonNull
    <U> T registerObjectEncoder(
            @NonNull Class<U> clazz, @NonNull ObjectEncoder<? super U> objectEncoder);

    @NonNull
    <U> T registerValueEncoder(
            @NonNull Class<U> clazz, @NonNull ValueEncoder<? super U> valueEncoder);
}
