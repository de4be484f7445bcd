/*
 * Receives the delegate once it is created; a_2 passes an i_2 to its a hook.
 */
package com.google.android.gms.dynamic;

import androidx.annotation.NonNull;

@annotations.MarkerAnnotation
public abstract interface g_2<T extends e_2>
{
	@annotations.MarkerAnnotation
	public abstract void a(@NonNull T delegate);
}
