package androidx.databinding;

/**
 * The app's binding component. Data binding's compiler would write it with a getter for each class of binding
 * adapters; the app's layouts use no binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
