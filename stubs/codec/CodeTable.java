package codec;

/**
 * Stands in for the shrunk byte-string options table: the entries in caller order and the
 * encoded trie over them, which find() walks.
 */
public class CodeTable {

    public final CodeEntry[] entries;
    public final int[] trie;

    public CodeTable(CodeEntry[] entries, int[] trie) {
        this.entries = entries;
        this.trie = trie;
    }

    /** The index of the entry the input starts with (the longest one listed first wins), or -1. */
    public int find(byte[] input) {
        int pos = 0;
        int triePos = 0;
        int prefixIndex = -1;
        while (true) {
            int scanOrSelect = trie[triePos++];
            int possiblePrefixIndex = trie[triePos++];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (pos == input.length) {
                return prefixIndex;
            }
            int nextStep;
            if (scanOrSelect < 0) {
                int trieLimit = triePos - scanOrSelect;
                while (true) {
                    if ((input[pos++] & 0xFF) != trie[triePos++]) {
                        return prefixIndex;
                    }
                    if (triePos == trieLimit) {
                        nextStep = trie[triePos];
                        break;
                    }
                    if (pos == input.length) {
                        return prefixIndex;
                    }
                }
            } else {
                int value = input[pos++] & 0xFF;
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        break;
                    }
                    triePos++;
                }
            }
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
        }
    }
}
