// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here).
// The build tool normally generates this interface with getters for binding-adapter instances;
// this module uses only static adapters, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
