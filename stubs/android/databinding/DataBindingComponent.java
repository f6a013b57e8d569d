// Stands for the data-binding runtime 3.1 DataBindingComponent (every adapter here is static, so it has no members).
package android.databinding;

public interface DataBindingComponent {
}
