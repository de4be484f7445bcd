/*
 * Binder interface for a wrapped object, with a stub whose A maps a binder to the local d_2 or to
 * an r_2 proxy.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public abstract interface d_2 extends IInterface
{
	public static abstract class a_2
			extends com.google.android.gms.internal.common.m_2
			implements d_2
	{
		@NonNull
		public static d_2 A(@NonNull IBinder binder)
		{
			if(binder == null)
			{
				return null;
			}
			// The local instance is returned when the binder lives in this process.
			IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			if((iInterface instanceof d_2))
			{
				return (d_2)iInterface;
			}
			return new r_2(binder);
		}
		
		public a_2()
		{
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}
	}
}
