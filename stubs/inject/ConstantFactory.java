// Stand-in for Firebase common's constant component factory (not served to this build): always
// creates the value it was given.
package inject;

public final class ConstantFactory implements Factory {
    private final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(Container container) {
        return value;
    }
}
