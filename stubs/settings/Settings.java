// Stand-in for the creation-context factory of Google's transport registry (datatransport is not
// served); services.ServiceRegistry only keeps it.
package settings;

public interface Settings {
}
