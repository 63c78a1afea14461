/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
 * generates per app. The app's adapters are all static functions, so it declares no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
