/*
 * Turns a producer function into a ViewModelStoreOwner by casting its result. If the result is not
 * an owner, a ClassCastException is thrown when this is invoked.
 */
package statement.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

	final Function0 producer;

	public ViewModelStoreOwnerProvider(Function0 producer) {
		super(0);
		this.producer = producer;
	}

	@Override
	public final ViewModelStoreOwner invoke() {
		return (ViewModelStoreOwner) this.producer.invoke();
	}
}
