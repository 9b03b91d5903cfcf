package android.databinding;

/**
 * The per-app component that data binding generates. Every binding adapter of this app is static
 * (com.torberen.Application), so it declares no getters.
 */
public interface DataBindingComponent {
}
