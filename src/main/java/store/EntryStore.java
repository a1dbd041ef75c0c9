// A store of entries.
package store;

public final class EntryStore
{
}
