package androidx.databinding;

/**
 * The component that the data-binding compiler generates for the app's binding adapters. The
 * app's layouts bind through static adapters only, so it declares no getters.
 */
public interface DataBindingComponent {
}
