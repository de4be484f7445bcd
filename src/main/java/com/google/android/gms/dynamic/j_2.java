/*
 * Queued callback for a_2.h that hands the activity and both Bundles to the delegate's f.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;

final class j_2
		implements p_2
{
	final a_2 d;
	final Activity a;
	final Bundle b;
	final Bundle c;
	
	j_2(a_2 fragmentDelegate, Activity activity, Bundle bundle, Bundle savedState)
	{
		d = fragmentDelegate;
		this.a = activity;
		this.b = bundle;
		this.c = savedState;
	}
	
	@Override
	public final int a()
	{
		// Stage 0 is below every target a_2 passes to t, so this callback is never pruned.
		return 0;
	}
	
	@Override
	public final void b(e_2 delegate)
	{
		d.a.f(a, b, c);
	}
}
