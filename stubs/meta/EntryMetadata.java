// Stand-in for the metadata record of an outside key-store entry (its library is not in the
// build); storage.keyentry.* only passes it through.
package meta;

public class EntryMetadata {
}
