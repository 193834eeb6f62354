// Stand-in for the data-binding runtime's DataBindingComponent (databinding-runtime is served by no registry).
package androidx.databinding;

public interface DataBindingComponent {}
