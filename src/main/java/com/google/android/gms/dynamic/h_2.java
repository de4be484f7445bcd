/*
 * Exposes an androidx Fragment through the c_2 binder interface, forwarding each query or command
 * received by the c_2.a_2 stub to the matching Fragment method. Returned fragments are wrapped
 * with E, and the activity, resources and view are wrapped with f_2.h1.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.u_2;

@annotations.MarkerAnnotation
public final class h_2 extends c_2.a_2
{
	/**
	 * Wrapped fragment; set only by the private constructor, which only E calls, so it is never
	 * null.
	 */
	private Fragment e;
	
	@Nullable
	@annotations.MarkerAnnotation
	public static h_2 E(@Nullable Fragment fragment)
	{
		// Null in gives null out, which j and l rely on to report a missing parent or target
		// fragment.
		if(fragment != null)
		{
			return new h_2(fragment);
		}
		else
		{
			return null;
		}
	}
	
	private h_2(Fragment fragment)
	{
		this.e = fragment;
	}
	
	@Override
	public final boolean B()
	{
		return e.getRetainInstance();
	}
	
	@Override
	public final boolean D()
	{
		return e.isVisible();
	}
	
	@Override
	public final boolean F()
	{
		return e.getUserVisibleHint();
	}
	
	@Override
	public final void G(boolean hasMenu)
	{
		e.setHasOptionsMenu(hasMenu);
	}
	
	@Override
	public final void G1(@NonNull d_2 view)
	{
		// Unwrapped with f_2.E and cast to View, so a non-View object fails the cast; u_2.k runs
		// on it before registration.
		View target = (View)f_2.E(view);
		u_2.k(target);
		e.registerForContextMenu(target);
	}
	
	@Override
	public final void I0(@NonNull Intent intent)
	{
		e.startActivity(intent);
	}
	
	@Override
	public final void O0(@NonNull Intent intent, int requestCode)
	{
		e.startActivityForResult(intent, requestCode);
	}
	
	@Override
	public final void Q1(@NonNull d_2 view)
	{
		View target = (View)f_2.E(view);
		u_2.k(target);
		e.unregisterForContextMenu(target);
	}
	
	@Override
	public final void R(boolean menuVisible)
	{
		e.setMenuVisibility(menuVisible);
	}
	
	@Override
	public final int b()
	{
		return e.getId();
	}
	
	@Override
	@NonNull
	public final d_2 c()
	{
		return f_2.h1(e.getActivity());
	}
	
	@Override
	public final void c0(boolean retain)
	{
		e.setRetainInstance(retain);
	}
	
	@Override
	public final int d()
	{
		return e.getTargetRequestCode();
	}
	
	@Override
	@Nullable
	public final Bundle g()
	{
		return e.getArguments();
	}
	
	@Override
	@NonNull
	public final d_2 i()
	{
		return f_2.h1(e.getResources());
	}
	
	@Override
	@Nullable
	public final c_2 j()
	{
		// The parent is wrapped in a new h_2 on each call, not cached.
		return E(e.getParentFragment());
	}
	
	@Override
	@NonNull
	public final d_2 k()
	{
		// Wrapped even when the fragment has no view, since f_2.h1 receives whatever getView
		// returns.
		return f_2.h1(e.getView());
	}
	
	@Override
	@Nullable
	public final c_2 l()
	{
		return E(e.getTargetFragment());
	}
	
	@Override
	@Nullable
	public final String m()
	{
		return e.getTag();
	}
	
	@Override
	public final void m2(boolean isVisibleToUser)
	{
		e.setUserVisibleHint(isVisibleToUser);
	}
	
	@Override
	public final boolean n()
	{
		return e.isRemoving();
	}
	
	@Override
	public final boolean p()
	{
		return e.isResumed();
	}
	
	@Override
	public final boolean s()
	{
		return e.isHidden();
	}
	
	@Override
	public final boolean t()
	{
		return e.isInLayout();
	}
	
	@Override
	public final boolean w()
	{
		return e.isAdded();
	}
	
	@Override
	public final boolean z()
	{
		return e.isDetached();
	}
}
