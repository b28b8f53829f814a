// Stand-in: androidx.viewbinding is not served; the generated bindings need only this.
package androidx.viewbinding;
public interface ViewBinding { android.view.View getRoot(); }
