package codec;

/**
 * Stands in for the shrunk byte-string options table: the entries in caller order and the
 * encoded trie over them.
 */
public class CodeTable {

    public final CodeEntry[] entries;
    public final int[] trie;

    public CodeTable(CodeEntry[] entries, int[] trie) {
        this.entries = entries;
        this.trie = trie;
    }
}
