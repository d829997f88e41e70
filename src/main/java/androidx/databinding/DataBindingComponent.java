package androidx.databinding;

/**
 * The per-app component the data-binding processor writes; it lists instance binding adapters,
 * and the app has none.
 */
public interface DataBindingComponent {
}
