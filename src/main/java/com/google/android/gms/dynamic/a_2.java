/*
 * Defers lifecycle calls until a delegate of type T exists. Calls routed through u run at once or
 * are queued as p_2 callbacks. While they wait, their saved state merges into b and the subclass
 * is asked, through a(d), to create the delegate. i_2 then stores the delegate, replays the queue
 * and clears b. The other forwarding methods call the delegate directly or, before it exists,
 * prune the queue with t.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.j0_2;

import java.util.LinkedList;

@annotations.MarkerAnnotation
public abstract class a_2<T extends e_2>
{
	/**
	 * Delegate; null until i_2 sets it.
	 */
	T a;
	/**
	 * Callbacks awaiting the delegate, created lazily by u.
	 */
	LinkedList<p_2> c;
	/**
	 * State from calls made before the delegate exists; l copies it into outState meanwhile, and
	 * i_2 resets it to null.
	 */
	@Nullable
	Bundle b;
	
	private final g_2<T> d = new i_2(this);
	
	@annotations.MarkerAnnotation
	public a_2()
	{
	}
	
	/**
	 * Subclass hook expected to hand the delegate to listener; u calls it on every call it queues.
	 */
	@annotations.MarkerAnnotation
	protected abstract void a(@RecentlyNonNull g_2<T> listener);
	
	@RecentlyNonNull
	@annotations.MarkerAnnotation
	public T b()
	{
		return a;
	}
	
	@annotations.MarkerAnnotation
	public void h(@RecentlyNonNull Activity parent, @RecentlyNonNull Bundle attrs, @Nullable Bundle savedInstanceState)
	{
		u(savedInstanceState, new j_2(this, parent, attrs, savedInstanceState));
	}
	
	@annotations.MarkerAnnotation
	public void d(@Nullable Bundle savedInstanceState)
	{
		u(savedInstanceState, new k_2(this, savedInstanceState));
	}
	
	@annotations.MarkerAnnotation
	public void i()
	{
		if(a != null)
		{
			a.onLowMemory();
		}
	}
	
	@RecentlyNonNull
	@annotations.MarkerAnnotation
	public View e(@RecentlyNonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		FrameLayout root = new FrameLayout(inflater.getContext());
		u(savedInstanceState, new l_2(this, root, inflater, container, savedInstanceState));
		// Checked after u because the delegate may have arrived during that call; if it did not,
		// the fallback from c fills the root.
		if(a == null)
		{
			c(root);
		}
		return root;
	}
	
	@annotations.MarkerAnnotation
	protected void c(@RecentlyNonNull FrameLayout container)
	{
		o(container);
	}
	
	@annotations.MarkerAnnotation
	public void k()
	{
		u(null, new o_2(this));
	}
	
	@annotations.MarkerAnnotation
	public void j()
	{
		if(a != null)
		{
			a.c();
		}
		else
		{
			// Before the delegate exists, queued callbacks of stage 5 or later are dropped
			// instead.
			t(5);
		}
	}
	
	@annotations.MarkerAnnotation
	public void f()
	{
		if(a != null)
		{
			a.e();
		}
		else
		{
			t(1);
		}
	}
	
	@annotations.MarkerAnnotation
	public void l(@RecentlyNonNull Bundle outState)
	{
		if(a != null)
		{
			a.h(outState);
		}
		else if(b != null)
		{
			outState.putAll(b);
		}
	}
	
	@annotations.MarkerAnnotation
	public void g()
	{
		if(a != null)
		{
			a.i();
		}
		else
		{
			t(2);
		}
	}
	
	@annotations.MarkerAnnotation
	public void n()
	{
		if(a != null)
		{
			a.a();
		}
		else
		{
			t(4);
		}
	}
	
	@annotations.MarkerAnnotation
	public void m()
	{
		u(null, new n_2(this));
	}
	
	// Runs the callback at once if the delegate exists, otherwise queues it, merges the state and requests the delegate.
	private final void u(@Nullable Bundle bundle, p_2 callback)
	{
		if(a != null)
		{
			callback.b(a);
		}
		else
		{
			if(c == null)
			{
				c = new LinkedList<>();
			}
			c.add(callback);
			if(bundle != null)
			{
				if(b == null)
				{
					// A shallow clone keeps b separate from the caller's Bundle; later states
					// overwrite matching keys through putAll.
					b = (Bundle)bundle.clone();
				}
				else
				{
					b.putAll(bundle);
				}
			}
			a(d);
		}
	}
	
	// Drops queued callbacks whose stage is at or after the given one.
	private final void t(int targetPriority)
	{
		// Only the tail is checked: with stages 0, 2 queued and target 1, the 2 is removed and the
		// loop stops at 0.
		while(!c.isEmpty() && c.getLast().a() >= targetPriority)
		{
			c.removeLast();
		}
	}
	
	@annotations.MarkerAnnotation
	public static void o(@RecentlyNonNull FrameLayout container)
	{
		com.google.android.gms.common.f_2 api = com.google.android.gms.common.f_2.x();
		Context context = container.getContext();
		int connectionStatus = api.j(context);
		String str1 = j0_2.c(context, connectionStatus);
		String str2 = j0_2.e(context, connectionStatus);
		LinearLayout root = new LinearLayout(container.getContext());
		// Orientation 1 stacks the text above the button; -2 is wrap_content.
		root.setOrientation(1);
		root.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
		container.addView(root);
		TextView description = new TextView(container.getContext());
		description.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
		description.setText(str1);
		root.addView(description);
		Intent errorResolution = api.e(context, connectionStatus, null);
		// The button appears only when a resolution Intent exists for the status; m_2 receives
		// that Intent as the click listener.
		if(errorResolution != null)
		{
			Button resolveError = new Button(context);
			resolveError.setId(android.R.id.button1);
			resolveError.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
			resolveError.setText(str2);
			root.addView(resolveError);
			resolveError.setOnClickListener(new m_2(context, errorResolution));
		}
	}
}
