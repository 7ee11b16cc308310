/*
 * Concrete LayoutBase built from a hash trie node and its entry array, adding nothing of its own.
 */
package unnamed;

public final class LayoutWrapper extends LayoutBase {
    public LayoutWrapper(HashTrieNode hashTrieNode, HashTrieEntry[] hashTrieEntryArr) {
        super(hashTrieNode, hashTrieEntryArr);
    }
}
