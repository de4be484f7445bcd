/*
 * Declares the fragment queries and commands that can be made across a binder; the nested stub
 * turns incoming transactions back into calls on them. A maps a binder to a c_2: the local object
 * when it lives in this process, otherwise a q_2 proxy. x decodes each transaction code, calls the
 * matching method, then writes a no-exception header followed by any result. b_2 and h_2 extend
 * the stub and forward each call to a Fragment.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract interface c_2 extends IInterface
{
	/**
	 * Code 4 in x; b_2 and h_2 return the fragment id.
	 */
	public abstract int b()
			throws RemoteException;
	
	/**
	 * Code 5; the parent fragment wrapper, or null when there is none.
	 */
	@Nullable
	public abstract c_2 j()
			throws RemoteException;
	
	@NonNull
	public abstract d_2 i()
			throws RemoteException;
	
	/**
	 * Code 7; whether the fragment is retained across recreation.
	 */
	public abstract boolean B()
			throws RemoteException;
	
	@Nullable
	public abstract String m()
			throws RemoteException;
	
	/**
	 * Code 9; the target fragment wrapper, or null.
	 */
	@Nullable
	public abstract c_2 l()
			throws RemoteException;
	
	/**
	 * Code 10; the request code set for the target fragment.
	 */
	public abstract int d()
			throws RemoteException;
	
	public abstract boolean F()
			throws RemoteException;
	
	@NonNull
	public abstract d_2 k()
			throws RemoteException;
	
	public abstract boolean w()
			throws RemoteException;
	
	public abstract boolean z()
			throws RemoteException;
	
	public abstract boolean s()
			throws RemoteException;
	
	public abstract boolean t()
			throws RemoteException;
	
	/**
	 * Code 3; the fragment's arguments, possibly null.
	 */
	@Nullable
	public abstract Bundle g() throws RemoteException;
	
	public abstract boolean n()
			throws RemoteException;
	
	public abstract boolean p()
			throws RemoteException;
	
	public abstract boolean D()
			throws RemoteException;
	
	/**
	 * Code 2; the activity wrapped as a d_2.
	 */
	@NonNull
	public abstract d_2 c() throws RemoteException;
	
	/**
	 * Code 20; b_2 and h_2 register the unwrapped view for a context menu.
	 */
	public abstract void G1(@NonNull d_2 view)
			throws RemoteException;
	
	public abstract void G(boolean hasMenu)
			throws RemoteException;
	
	public abstract void R(boolean menuVisible)
			throws RemoteException;
	
	public abstract void c0(boolean retain)
			throws RemoteException;
	
	public abstract void m2(boolean isVisibleToUser)
			throws RemoteException;
	
	public abstract void I0(@NonNull Intent intent)
			throws RemoteException;
	
	/**
	 * Code 26; starts the Intent for a result with requestCode.
	 */
	public abstract void O0(@NonNull Intent intent, int requestCode)
			throws RemoteException;
	
	public abstract void Q1(@NonNull d_2 view)
			throws RemoteException;
	
	public static abstract class a_2
			extends com.google.android.gms.internal.common.m_2
			implements c_2
	{
		@NonNull
		public static c_2 A(@NonNull IBinder binder)
		{
			// A null binder gives null.
			if(binder == null)
			{
				return null;
			}
			// queryLocalInterface returns the object itself when the binder was created in this
			// process, so same-process calls skip the Parcel round trip.
			IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
			if((iInterface instanceof c_2))
			{
				return (c_2)iInterface;
			}
			return new q_2(binder);
		}
		
		public a_2()
		{
			super("com.google.android.gms.dynamic.IFragmentWrapper");
		}
		
		// Reads the call identified by the transaction code from source and writes the result to dest.
		@Override
		protected final boolean x(int code, @NonNull Parcel source, @NonNull Parcel dest, int flags)
				throws RemoteException
		{
			boolean handled;
			d_2 activity;
			Bundle arguments;
			c_2 parentFragment;
			String tag;
			c_2 targetFragment;
			int id;
			d_2 resources;
			int targetRequestCode;
			boolean resumed;
			boolean removing;
			boolean inLayout;
			boolean hidden;
			boolean detached;
			boolean added;
			boolean userVisibleHint;
			boolean retainInstance;
			d_2 view;
			switch(code)
			{
				// Unknown codes return false so the transaction is reported as not handled.
				default:
					return false;
				case 2:
					activity = c();
					// Every case writes the no-exception header before its result, so the reading
					// side must consume the header first.
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.e(dest, activity);
					handled = true;
					break;
				case 3:
					arguments = g();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.d(dest, arguments);
					handled = true;
					break;
				case 4:
					id = b();
					dest.writeNoException();
					dest.writeInt(id);
					handled = true;
					break;
				case 5:
					parentFragment = j();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.e(dest, parentFragment);
					handled = true;
					break;
				case 6:
					resources = i();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.e(dest, resources);
					handled = true;
					break;
				case 7:
					retainInstance = B();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, retainInstance);
					handled = true;
					break;
				case 8:
					tag = m();
					dest.writeNoException();
					dest.writeString(tag);
					handled = true;
					break;
				case 9:
					targetFragment = l();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.e(dest, targetFragment);
					handled = true;
					break;
				case 10:
					targetRequestCode = d();
					dest.writeNoException();
					dest.writeInt(targetRequestCode);
					handled = true;
					break;
				case 11:
					userVisibleHint = F();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, userVisibleHint);
					handled = true;
					break;
				case 12:
					view = k();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.e(dest, view);
					handled = true;
					break;
				case 13:
					added = w();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, added);
					handled = true;
					break;
				case 14:
					detached = z();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, detached);
					handled = true;
					break;
				case 15:
					hidden = s();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, hidden);
					handled = true;
					break;
				case 16:
					inLayout = t();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, inLayout);
					handled = true;
					break;
				case 17:
					removing = n();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, removing);
					handled = true;
					break;
				case 18:
					resumed = p();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, resumed);
					handled = true;
					break;
				case 19:
					boolean visible = D();
					dest.writeNoException();
					com.google.android.gms.internal.common.n_2.b(dest, visible);
					handled = true;
					break;
				case 20:
					// Code 20 reads a strong binder and converts it with d_2.a_2.A before calling
					// G1.
					G1(d_2.a_2.A(source.readStrongBinder()));
					dest.writeNoException();
					handled = true;
					break;
				case 21:
					// Codes 21 to 24 each read one boolean with n_2.f and pass it on; they write
					// no result.
					G(com.google.android.gms.internal.common.n_2.f(source));
					dest.writeNoException();
					handled = true;
					break;
				case 22:
					R(com.google.android.gms.internal.common.n_2.f(source));
					dest.writeNoException();
					handled = true;
					break;
				case 23:
					c0(com.google.android.gms.internal.common.n_2.f(source));
					dest.writeNoException();
					handled = true;
					break;
				case 24:
					m2(com.google.android.gms.internal.common.n_2.f(source));
					dest.writeNoException();
					handled = true;
					break;
				case 25:
					I0(com.google.android.gms.internal.common.n_2.a(source, Intent.CREATOR));
					dest.writeNoException();
					handled = true;
					break;
				case 26:
					// Code 26 reads the Intent first and then the request code, so the caller must
					// write them in that order.
					Intent intent = com.google.android.gms.internal.common.n_2.a(source, Intent.CREATOR);
					int requestCode = source.readInt();
					O0(intent, requestCode);
					dest.writeNoException();
					handled = true;
					break;
				case 27:
					Q1(d_2.a_2.A(source.readStrongBinder()));
					dest.writeNoException();
					handled = true;
			}
			return handled;
		}
	}
}
