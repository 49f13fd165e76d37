// Stand-in for the backend type of Google's transport registry (datatransport is not served);
// services.ServiceRegistry only names it as its map's value type.
package cache;

public interface CacheItem {
}
