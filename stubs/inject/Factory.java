// Stand-in for Firebase common's component factory (not served to this build).
package inject;

public interface Factory {
    Object create(Container container);
}
