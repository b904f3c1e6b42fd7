// Stand-in for androidx.databinding:databinding-runtime (no registry serves it): the component handed to bindings.
package androidx.databinding;

/** Holds the binding adapters of a component; the apps here have none. */
public interface DataBindingComponent {
}
