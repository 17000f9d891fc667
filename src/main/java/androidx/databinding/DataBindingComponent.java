package androidx.databinding;

/**
 * Component passed to bindings for instance binding adapters. The app declares no such adapters,
 * so the interface has no methods; the data-binding compiler writes it into each app because the
 * runtime library ships without it.
 */
public interface DataBindingComponent {
}
