// Stand-in for the key-data record of an outside key-store entry (its library is not in the
// build); storage.keyentry.* only passes it through.
package model;

public class EntryData {
}
