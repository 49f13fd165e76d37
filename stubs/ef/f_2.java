// Stand-in for the status-bar library's ROM type (the library is not served): the kind of Android build the
// device runs, picked by layoututil.EngineSupplier. The app calls no member of it.
package ef;

public interface f_2 {
}
