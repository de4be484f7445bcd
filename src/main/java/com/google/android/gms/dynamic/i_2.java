/*
 * Stores the delegate in a_2, replays queued callbacks in order, then clears the queue and the
 * pending saved state.
 */
package com.google.android.gms.dynamic;

import java.util.Iterator;

final class i_2
		implements g_2
{
	final a_2 a;
	
	i_2(a_2 fragmentDelegate)
	{
		a = fragmentDelegate;
	}
	
	@Override
	public final void a(e_2 delegate)
	{
		a.a = delegate;
		Iterator iterator = a.c.iterator();
		while(iterator.hasNext())
		{
			((p_2)iterator.next()).b(a.a);
		}
		a.c.clear();
		a.b = null;
	}
}
