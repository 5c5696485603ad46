package android.databinding;

/**
 * The component the binding classes receive. The app declares no binding adapters of its own
 * that need instances, so the interface has no methods.
 */
public interface DataBindingComponent {
}
