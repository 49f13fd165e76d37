// Stand-in for Firebase common's component dependency (not served to this build): the type a
// component needs, how many (1 required) and how it is handed in (0 directly).
package inject;

public final class Dependency {
    public final Class<?> type;
    public final int kind;
    public final int injection;

    public Dependency(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
