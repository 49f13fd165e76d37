// Stand-in for Firebase common's library version (not served to this build): one name and value.
package components;

public final class NamedValueProvider extends Component {
    public final String name;
    public final String value;

    public NamedValueProvider(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
