// Stand-in for Firebase common's library-version component (not served to this build): the type
// the user-agent components are registered under.
package components;

public abstract class Component {
}
