// Stand-in for Google Play services (not served to this build): IObjectWrapper under its shrunk name.
package f8;

/** A wrapped object handed across the SDK's boundary. */
public interface a_2 {
}
