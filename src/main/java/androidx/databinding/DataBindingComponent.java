package androidx.databinding;

/**
 * The app's binding component. No layout names a binding adapter of its own, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
