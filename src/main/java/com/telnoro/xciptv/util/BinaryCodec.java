/*
 * Builds and serializes a byte-keyed trie into a flat int array, and also carries a few small
 * behaviours chosen by the kind value. buildTable sorts the entries and maps each sorted position
 * back to its original index. It then drops longer codes that are covered by an earlier-listed
 * prefix and hands the rest to encodeNode. encodeNode recursively writes nodes into BitBuffers,
 * and buildTable reads them back as ints into a CodeTable. The instance side uses the kind value
 * to pick a text for toString and a type for measure, and it also sends an HTTP request and shuts
 * down executors.
 */
package com.telnoro.xciptv.util;

import core.NullChecks;

import android.util.Log;

import codec.BitBuffer;
import codec.CodeEntry;
import codec.CodeTable;

import tree.Leaf;
import tree.Node;
import tree.Visitor;

import lifecycle.Sink;

import collection.ArrayAsCollection;

import text.MessageFormat;

import text.StringFormat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import stringkit.StringDecoder;

/**
 * One instance serves as a Visitor and a Sink, and its kind value selects which branch each
 * overridden method takes.
 */
public final class BinaryCodec implements Visitor, Sink {

    /**
     * Set once in the constructor and read by toString, measure and shutdownExecutor. Only 3, 4, 9
     * and 13 are tested; any other value takes the default branches.
     */
    public final int kind;

    public BinaryCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Writes the trie of the entries from start (inclusive) to end (exclusive) into the buffer,
     * starting at the given byte depth.
     */
    public static void encodeNode(long offset, BitBuffer buffer, int depth, ArrayList<CodeEntry> entries, int start, int end, ArrayList<Integer> offsets) {
        // Shared message for both precondition failures below: an empty range, or an entry shorter
        // than the current depth.
        String error = StringDecoder.decode("ScKit-d145f199b51bb1fd1299a07ddae074ed81d0f1b13a93821eb34b253e3e69b6c0", "ScKit-8b77d440be74c3b0");
        if (start >= end) {
            throw new IllegalArgumentException(error);
        } else {
            for(int i = start; i < end; ++i) {
                if (((CodeEntry)entries.get(i)).size() < depth) {
                    throw new IllegalArgumentException(error);
                }
            }

            // The range must be sorted so that the first and last entries bound every byte at this
            // depth. The code assumes an entry ending exactly at depth, if there is one, is the
            // first in the range.
            CodeEntry startEntry = (CodeEntry)entries.get(start);
            CodeEntry endEntry = (CodeEntry)entries.get(end - 1);
            // A node header is two ints, a count and a terminal slot. length stays -1 unless some
            // entry ends exactly at this depth, in which case it holds that entry's offset.
            int separatorCount = 1;
            int length = -1;
            if (depth == startEntry.size()) {
                length = ((Number)offsets.get(start)).intValue();
                ++start;
                startEntry = (CodeEntry)entries.get(start);
            }

            // Differing first and last bytes mean at least two distinct bytes at this depth, so a
            // branching node is written. Otherwise a compressed node stores the shared run of
            // bytes.
            if (startEntry.getByte(depth) != endEntry.getByte(depth)) {
                int separator = start + 1;

                // Counts the distinct bytes by counting changes between neighbours in the sorted
                // range. For example, bytes b, b, c, d give separatorCount 3.
                for(int i = separator; i < end; ++i) {
                    if (((CodeEntry)entries.get(i - 1)).getByte(depth) != ((CodeEntry)entries.get(i)).getByte(depth)) {
                        ++separatorCount;
                    }
                }

                // This is the absolute int position where child nodes will start. It is this
                // node's start (offset plus ints already in buffer) plus the 2 header ints,
                // separatorCount byte ints and separatorCount pointer ints. buffer.size counts
                // bytes, so dividing by 4 gives ints.
                long baseLocation = buffer.size / 4L + offset + 2L + separatorCount * 2;
                buffer.writeInt(separatorCount);
                buffer.writeInt(length);

                // Writes each distinct byte once, as 0..255 via the mask, in the same order as the
                // pointer slots below.
                for(int i = start; i < end; ++i) {
                    byte entryValue = ((CodeEntry)entries.get(i)).getByte(depth);
                    if (i == start || entryValue != ((CodeEntry)entries.get(i - 1)).getByte(depth)) {
                        buffer.writeInt(entryValue & 255);
                    }
                }

                // Child nodes are collected separately so all pointer slots of this node stay
                // contiguous; the children are appended after them.
                BitBuffer nextBuffer = new BitBuffer();

                for(int i = start; i < end; i = separator) {
                    byte byteAtPosition = ((CodeEntry)entries.get(i)).getByte(depth);
                    separator = i + 1;

                    // Find the end of the run of entries sharing this byte
                    while(separator < end) {
                        if (byteAtPosition != ((CodeEntry)entries.get(separator)).getByte(depth)) {
                            break;
                        }
                        ++separator;
                    }

                    // A pointer slot holds either a child location or, when the run is a single
                    // entry that ends at depth + 1, that entry's offset directly.
                    if (i + 1 != separator || depth + 1 != ((CodeEntry)entries.get(i)).size()) {
                        // Child locations are stored negated so a reader can tell them from entry
                        // offsets. The child starts at baseLocation plus what nextBuffer already
                        // holds.
                        int destSize = (int)(nextBuffer.size / 4L + baseLocation) * -1;
                        buffer.writeInt(destSize);
                        encodeNode(baseLocation, nextBuffer, depth + 1, entries, i, separator, offsets);
                    } else {
                        buffer.writeInt(((Number)offsets.get(i)).intValue());
                    }
                }

                // Appending here places the children exactly at baseLocation, matching the
                // pointers written above.
                buffer.append(nextBuffer);
            } else {
                // Counts how many bytes from depth onward the first and last entries share, up to
                // the shorter one's length. Sorting means every entry in between shares them too.
                int desiredSize = Math.min(startEntry.size(), endEntry.size());
                int commonLength = 0;

                int newOffset;
                for(newOffset = depth; newOffset < desiredSize && startEntry.getByte(newOffset) == endEntry.getByte(newOffset); ++newOffset) {
                    ++commonLength;
                }

                // The single pointer int comes right after the header and the shared bytes, so a
                // child node would start at this position.
                long newLocation = buffer.size / 4L + offset + 2L + commonLength + 1L;
                // The negated run length marks a compressed node; a branching node's count is at
                // least 1. Worked example: entries "ab" and "ac" at depth 0 and offset 0 give -1,
                // -1, 'a', then pointer -4 to a branching node at int 4 holding 2, -1, 'b', 'c'
                // and the two offsets.
                buffer.writeInt(-commonLength);
                buffer.writeInt(length);

                for(newOffset = depth; newOffset < depth + commonLength; ++newOffset) {
                    buffer.writeInt(startEntry.getByte(newOffset) & 255);
                }

                // A lone entry must end exactly after the shared run; its offset then fills the
                // pointer slot.
                if (start + 1 == end) {
                    if (newOffset != ((CodeEntry)entries.get(start)).size()) {
                        throw new IllegalStateException(StringDecoder.decode("ScKit-f2e48fed825e219b6fcaa39582b2c326", "ScKit-6a62febef820fb10"));
                    }

                    buffer.writeInt(((Number)offsets.get(start)).intValue());
                } else {
                    BitBuffer subBuffer = new BitBuffer();
                    // subBuffer is still empty here, so this is just -newLocation.
                    int subSize = (int)(subBuffer.size / 4L + newLocation) * -1;
                    buffer.writeInt(subSize);
                    encodeNode(newLocation, subBuffer, newOffset, entries, start, end, offsets);
                    buffer.append(subBuffer);
                }
            }
        }
    }

    /**
     * Builds a lookup table whose data is the encoded trie of the given entries.
     */
    public static CodeTable buildTable(CodeEntry... entries) {
        // With no entries the data is a header with zero branches and no terminal, so any lookup
        // finds nothing.
        if (entries.length == 0) {
            return new CodeTable(new CodeEntry[0], new int[]{0, -1});
        } else {
            // Sorts a copy, so the caller's array order is kept; that order supplies the offsets.
            ArrayList<CodeEntry> sortedEntries = new ArrayList<>(new ArrayAsCollection(entries, false));
            if (sortedEntries.size() > 1) {
                Collections.sort(sortedEntries);
            }

            // One slot per entry, starting at -1, later overwritten with the entry's original
            // index.
            ArrayList<Integer> offsets = new ArrayList(entries.length);
            int index = entries.length;

            for(int i = 0; i < index; ++i) {
                offsets.add(-1);
            }

            Object[] offsetsArray = offsets.toArray(new Integer[0]);
            if (offsetsArray == null) {
                String errorMessage = StringDecoder.decode("ScKit-e9c5ed69491c677456c7a056af3782abc9fe1b30b9d16b3adfac030fadbd7112bb46eee9cd5a09c74158fa14b75f54b3d0246356b73a8aa82135b3b724ee722a40013ad5a9b3040c305a2d65f90bc80dec70e2566c3b2befcbab6f1b5f5cf4d8c56889a2e8d9cd12cf4b2872fbd6c153", "ScKit-a5a7715456ee0148");
                throw new NullPointerException(errorMessage);
            } else {
                Integer[] copy = (Integer[])offsetsArray;
                Integer[] integerBoxed = Arrays.copyOf(copy, copy.length);
                String errorMessage = StringDecoder.decode("ScKit-f8b822fca4f09bad7cda211c1454912c", "ScKit-34a8a3ad530e6b42");
                NullChecks.checkValueNotNull(integerBoxed, errorMessage);

                ArrayList codeOffsets;
                if (integerBoxed.length == 0) {
                    codeOffsets = new ArrayList();
                } else {
                    codeOffsets = new ArrayList(new ArrayAsCollection(integerBoxed, true));
                }

                // Record each entry's original index at its sorted position
                int entryIndex = 0;

                // For each entry in caller order, a binary search finds its sorted position, and
                // that position's slot gets the caller index. For example, input "b", "a" sorts to
                // "a", "b" and yields offsets 1, 0.
                for(int i = 0; i < entries.length; ++i) {
                    CodeEntry targetEntry = entries[i];
                    int listSize = sortedEntries.size();
                    int e = sortedEntries.size();
                    errorMessage = StringDecoder.decode("ScKit-ca80beef616015d8c745ab339ee799e7", "ScKit-34a8a3ad530e6b42");
                    String messageStart;
                    if (listSize < 0) {
                        messageStart = StringDecoder.decode("ScKit-b0282c0c2efe8147895f8f9b40f306b84e9a1e25cf777789a70fbfa5c3f109efc0f94ac03dd5efd354e7478b2e4a5ee4", "ScKit-0eb2960711292a68");
                        errorMessage = MessageFormat.concat(messageStart, listSize, errorMessage);
                        throw new IllegalArgumentException(errorMessage);
                    }

                    if (listSize > e) {
                        messageStart = StringDecoder.decode("ScKit-f1749472b02bb45bf01cea13ccda61a1", "ScKit-0eb2960711292a68");
                        String messageMiddle = StringDecoder.decode("ScKit-0e30c9e88a2529fc04b935f2e1ec9d242894624ff3a0d07470b2208183d67ef3", "ScKit-0eb2960711292a68");
                        errorMessage = StringFormat.concat(messageStart, listSize, messageMiddle, e, errorMessage);
                        throw new IndexOutOfBoundsException(errorMessage);
                    }

                    // Standard binary search over the sorted list. A miss would leave position at
                    // -(insertion point + 1).
                    int low = 0;
                    int high = listSize - 1;
                    int position;

                    while(true) {
                        if (low > high) {
                            position = -(low + 1);
                            break;
                        }
                        int mid = low + high >>> 1;
                        Comparable c = (Comparable)sortedEntries.get(mid);
                        // Identity counts as equal and null sorts first; everything else uses the
                        // entries' own compareTo.
                        int cmp = c == targetEntry ? 0 : (c == null ? -1 : (targetEntry == null ? 1 : c.compareTo(targetEntry)));
                        if (cmp < 0) {
                            low = mid + 1;
                        } else {
                            if (cmp <= 0) {
                                position = mid;
                                break;
                            }

                            high = mid - 1;
                        }
                    }

                    codeOffsets.set(position, entryIndex);
                    ++entryIndex;
                }

                // A zero-length code at the front of the sorted list is rejected before encoding.
                if (((CodeEntry)sortedEntries.get(0)).size() <= 0) {
                    errorMessage = StringDecoder.decode("ScKit-f7b323ea2b011732cae04052ad0039c27d07ebbb7f1e1845295a5d4fb5c7825c6acf26f9491d56a02c8e45bc2950356c", "ScKit-a5a7715456ee0148");
                    throw new IllegalArgumentException(errorMessage);
                } else {
                    // Drop entries that are shadowed by an earlier-listed prefix
                    for(index = 0; index < sortedEntries.size(); ++index) {
                        // Scans forward while later entries pass startsWith against current.
                        // Removal keeps sortedEntries and codeOffsets aligned index for index.
                        CodeEntry current = (CodeEntry)sortedEntries.get(index);
                        entryIndex = index + 1;

                        while(entryIndex < sortedEntries.size()) {
                            CodeEntry entry = (CodeEntry)sortedEntries.get(entryIndex);
                            NullChecks.checkValueNotNull(current, StringDecoder.decode("ScKit-83c7e59fdcec875db2f4aee814d9ebc3", "ScKit-0eb2960711292a68"));
                            if (!entry.startsWith(current, current.size())) {
                                break;
                            }

                            // Two equal codes are rejected, and the message names the duplicate.
                            if (entry.size() == current.size()) {
                                errorMessage = StringDecoder.decode("ScKit-b44d21664a5428f105c9077330da41775feeef24bb0a83190eab824a0c45bca0", "ScKit-0eb2960711292a68");
                                errorMessage = (new StringBuilder(errorMessage)).append(entry).toString();
                                throw new IllegalArgumentException(errorMessage);
                            }

                            // The longer code is removed only if the caller listed it after its
                            // prefix. For example, input "a", "ab" drops "ab", while input "ab",
                            // "a" keeps both, and "a" then fills a node's terminal slot.
                            if (((Number)codeOffsets.get(entryIndex)).intValue() > ((Number)codeOffsets.get(index)).intValue()) {
                                sortedEntries.remove(entryIndex);
                                codeOffsets.remove(entryIndex);
                            } else {
                                ++entryIndex;
                            }
                        }
                    }

                    // The root is encoded at offset 0 and depth 0 over the whole filtered range.
                    BitBuffer bitBuffer = new BitBuffer();
                    encodeNode(0L, bitBuffer, 0, sortedEntries, 0, sortedEntries.size(), codeOffsets);
                    // The array length is the number of ints written, and reading until empty
                    // fills it completely.
                    int[] serializedData = new int[(int)(bitBuffer.size / 4L)];

                    for(int i = 0; !bitBuffer.isEmpty(); ++i) {
                        serializedData[i] = bitBuffer.readInt();
                    }

                    // Entries are kept in caller order because the offsets stored in the data are
                    // indexes into this array.
                    CodeEntry[] resultEntries = Arrays.copyOf(entries, entries.length);
                    String nullMessage = StringDecoder.decode("ScKit-f87fb5889b813a54c598b7f65e3709a247a9a36a744440ff27e0840f8f9ddd54", "ScKit-a5a7715456ee0148");
                    NullChecks.checkNotNull(resultEntries, nullMessage);
                    return new CodeTable(resultEntries, serializedData);
                }
            }
        }
    }

    /**
     * Kinds 3, 9 and 13 each return a fixed text; other kinds fall back to Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return StringDecoder.decode("ScKit-57d565cf73f395f8a388bed0d993f298ec3293b4345496d276a8289b3604e427", "ScKit-afbc60a2f20d0c23");
            case 9:
                return StringDecoder.decode("ScKit-b9670a6342489eac8e063b35af49f597e8ef8a650191e40e85f1e6b898c18ec1", "ScKit-afbc60a2f20d0c23");
            case 13:
                return StringDecoder.decode("ScKit-835a19fc63e949bd69fd9c05824d648701712859cf9eacd30e4176257f9ec83c", "ScKit-92aca289dbbbda1b");
            default:
                return super.toString();
        }
    }

    /**
     * Kind 4 treats the item as a Leaf; every other kind treats it as a Node. An item of the other
     * type fails the cast with ClassCastException.
     */
    @Override
    public final int measure(Object item) {
        switch (this.kind) {
            case 4:
                Leaf leaf = (Leaf) item;
                return leaf.getSize();
            default:
                return ((Node) item).getSize();
        }
    }

    /**
     * Sends requestBody over an HttpURLConnection and returns the response body joined line by
     * line, or null when an IOException occurs or no input stream is returned. Request bytes use
     * the platform default charset.
     */
    public final String sendRequest(String apiUrl, String requestBody) {
        String response = null;
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        String error = StringDecoder.decode("ScKit-a836e42b2dc25c9909b91ba72605c77602a740d43b87da8dfcb933758d8c1222", "ScKit-20f8830d3857b900");
        String tag = StringDecoder.decode("ScKit-37fefbdf846e13cdc6d205d9d0c35e09", "ScKit-20f8830d3857b900");
        try {
            //Create a URL object
            URL url = new URL(apiUrl);
            //Open a connection to the URL
            conn = (HttpURLConnection) url.openConnection();
            //Set the request method
            conn.setRequestMethod(StringDecoder.decode("ScKit-19bbf2458b282c52240d1c970b080822", "ScKit-20f8830d3857b900"));
            //Set the timeout for the HTTP request
            conn.setReadTimeout(35 * 1000);
            //Set the timeout for the HTTP connection
            conn.setConnectTimeout(40 * 1000);
            //Set to enable writing the request body
            conn.setDoOutput(true);
            //Set a request header
            conn.setRequestProperty(StringDecoder.decode("ScKit-de26b0f1ed48e4ffb83f42e29b2fd090", "ScKit-20f8830d3857b900"), StringDecoder.decode("ScKit-7580e68799e8ba293f27e6000438e1763fab70dfd5b615ee629dc493f0179f587315a4b7a824618ecb6250b0b3487b3f", "ScKit-20f8830d3857b900"));
            //Get the output stream for the request body
            OutputStream outputStream = conn.getOutputStream();
            //Write the request data to the output stream
            outputStream.write(requestBody.getBytes());
            //Flush the output stream
            outputStream.flush();
            //Close the output stream
            outputStream.close();

            // Get the response
            InputStream stream = conn.getInputStream();
            // Each line read has its terminator stripped by readLine, so a fixed suffix is
            // appended after each one.
            StringBuffer buffer = new StringBuffer();
            if (stream == null) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line + StringDecoder.decode("ScKit-78b3a6041f5acad22521d151f20ea429", "ScKit-20f8830d3857b900"));
            }
            // An empty body is only logged; the method still returns the empty string.
            if (buffer.length() == 0) {
                Log.d(tag, StringDecoder.decode("ScKit-4b884a7c0e25e8472baaec8c8097f17bacd2a6ed8d9c1c79dd5dc4ac27e7cf55", "ScKit-92aca289dbbbda1b"));
            }
            response = buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(StringDecoder.decode("ScKit-df5bfaf3a36c2d5b1f9953682248bc8a", "ScKit-92aca289dbbbda1b"), StringDecoder.decode("ScKit-2d0571307d88872a163b0516c9d961b589c89c4270b092e07e4a1e7d624666e4130d14a689a9dc0fc2468cf2541a2d661b2c37cf46f631cd60c97da7c17928e6", "ScKit-92aca289dbbbda1b"));
        } finally {
            // Runs on every path, including the early null return, releasing the connection and
            // then the reader.
            if (conn != null) {
                //Disconnect the HttpURLConnection
                conn.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.d(tag, error);
                }
            }
        }
        return response;
    }

    /**
     * Every kind ends in exactly one shutdown call on target. Kind 9 returns from its inner case,
     * and other kinds reach the inner default through the outer default. A target that is not an
     * ExecutorService fails the cast.
     */
    @Override
    public final void shutdownExecutor(Object target) {
        switch (this.kind) {
            case 9:
                Executor executor = (Executor) target;

                switch (this.kind) {
                    case 9:
                        ((ExecutorService)executor).shutdown();
                        return;
                    default:
                        ((ExecutorService)executor).shutdown();
                }
            default:
                executor = (Executor) target;

                switch (this.kind) {
                    case 9:
                        ((ExecutorService)executor).shutdown();
                        return;
                    default:
                        ((ExecutorService)executor).shutdown();
                }
        }
    }
}
