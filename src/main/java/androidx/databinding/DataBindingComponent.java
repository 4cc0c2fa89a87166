package androidx.databinding;

/**
 * Stands in for the interface the data binding compiler generates in the app; it is empty because
 * no @BindingAdapter needs an instance.
 */
public interface DataBindingComponent {
}
