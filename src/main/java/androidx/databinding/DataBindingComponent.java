package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates; this app has no binding adapters.
 */
public interface DataBindingComponent {
}
