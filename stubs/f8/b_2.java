// Stand-in for Google Play services (not served to this build): ObjectWrapper under its shrunk name.
package f8;

public class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
