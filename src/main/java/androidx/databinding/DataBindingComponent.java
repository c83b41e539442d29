package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for an app; the binding classes take it as a
 * parameter. The app's binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
