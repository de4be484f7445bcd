/*
 * Lifecycle calls a delegate must accept; a_2 forwards its own lifecycle methods to these once the
 * delegate exists.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@annotations.MarkerAnnotation
public abstract interface e_2
{
	@annotations.MarkerAnnotation
	public abstract void a();
	
	@annotations.MarkerAnnotation
	public abstract void b();
	
	/**
	 * Called by a_2.i only when the delegate exists; this call is never queued.
	 */
	@annotations.MarkerAnnotation
	public abstract void onLowMemory();
	
	/**
	 * Called by a_2.f; before the delegate exists, f drops queued stages 1 and later instead.
	 */
	@annotations.MarkerAnnotation
	public abstract void e();
	
	@annotations.MarkerAnnotation
	public abstract void c();
	
	/**
	 * Called by a_2.l to write the delegate's state into outState.
	 */
	@annotations.MarkerAnnotation
	public abstract void h(@NonNull Bundle outState);
	
	@annotations.MarkerAnnotation
	public abstract void d();
	
	@annotations.MarkerAnnotation
	public abstract void i();
	
	/**
	 * Reached through the queued j_2 callback from a_2.h.
	 */
	@annotations.MarkerAnnotation
	public abstract void f(@NonNull Activity activity, @NonNull Bundle attrs, @Nullable Bundle savedInstanceState);
	
	@annotations.MarkerAnnotation
	public abstract void j(@Nullable Bundle savedInstanceState);
	
	@NonNull
	@annotations.MarkerAnnotation
	public abstract View g(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
