/*
 * Static helpers that check arguments, close resources, parse SEI user-data payloads into track
 * outputs, convert bundles into a sequence, ask a list of header parsers for an image's
 * orientation or type, and test the platform level, plus an abstract base whose invoke runs a
 * subclass's execute. On the SEI path, readSeiNalUnits walks each payload header and hands
 * matching payloads to readSeiPayload, which copies the same bytes to every output. The
 * header-parser methods share one pattern: mark the stream or rely on a buffer rewind, try each
 * parser in list order, restore the position after each try, and return the first definite answer.
 */
package com.bumptech.glide;

import media.ByteReader;
import media.Logger;

import track.TrackOutput;

import sequence.SequenceIterator;
import sequence.ImmutableSequence;
import sequence.CollectPreconditions;
import sequence.RegularSequence;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import bundle.BundleConverter;
import bundle.BundleItem;

import buffer.BufferUtil;

import com.bumptech.glide.load.ImageHeaderParser;

import common.CommonUtils;

import errors.ErrorUtil;

import grouping.Component;
import grouping.Group;
import grouping.GroupState;

import header.HeaderParser;

import pipeline.Emitter;
import pipeline.Receiver;

import pool.ByteArrayPool;

import resource.CloseableResource;

import stream.RewindableInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import stringkit.StringDecoder;

/**
 * Implements Emitter through invoke; subclasses supply execute and the grouping, font and load
 * callbacks declared at the end.
 */
public abstract class GlideHelper implements Emitter {

    /** Ensures given value of type {@code int} is not negative. */
    public static void checkNonNegative(int value) {
        // Zero passes; any negative value throws an IllegalArgumentException that carries no
        // message.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures given object is not {@code null}.
     * @throws NullPointerException if given object is {@code null}
     * @param message error message
     */
    public static void checkNotNull(final Object reference, final String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Closes the given resource, ignoring any {@link IOException}.
     *
     * @param closeable closeable resource
     */
    public static void closeQuietly(CloseableResource closeable) {
        // A null resource is ignored; only IOException is swallowed, so unchecked exceptions from
        // close still propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void readSeiNalUnits(
            long timeUs, ByteReader seiBuffer, TrackOutput[] outputs) {
        // Each pass reads one payload header and ends by moving to payloadEndPosition, so the loop
        // stops once at most one byte is left, too few for both a type byte and a size byte.
        while (seiBuffer.bytesLeft() > 1) {
            // Payload type: sum of bytes up to the first one that is not 0xFF.
            int payloadType = 0;
            int b;
            // Example: bytes 0xFF 0x05 give 255 + 5 = 260. Running out of bytes sets -1, which
            // leaves the size loop nothing to read, so the size also becomes -1 and the payload is
            // treated as malformed.
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                b = seiBuffer.readUnsignedByte();
                payloadType += b;
            } while (b == 0xFF);
            // Payload size: encoded the same way.
            int payloadSize = 0;
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                b = seiBuffer.readUnsignedByte();
                payloadSize += b;
            } while (b == 0xFF);
            // Computed before the check below; when the size is -1 or larger than what is left,
            // this value is replaced by the buffer limit.
            int payloadEndPosition = seiBuffer.position + payloadSize;
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                // Malformed payload: skip to the end of the data.
                Logger.warn(StringDecoder.decode("ScKit-bd027be837674bf59419b3ddaf09dc99", "ScKit-a441f743c5764997"), StringDecoder.decode("ScKit-d3cb3d6ac55643b0007f7f6199a9247de3c601e7c685749eb2a878c90366f9957717d3a8245f6c07ec6852d03bc0b65f", "ScKit-a441f743c5764997"));
                payloadEndPosition = seiBuffer.limit;
            } else if (payloadType == 4
                    && payloadSize >= 8) {
                // A type-4 payload of at least 8 bytes is read as a country code (1 byte), a
                // provider code (2 bytes), a 4-byte identifier only for provider 0x31, a user data
                // type byte, and one skipped byte only for provider 0x2F.
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = 0;
                if (providerCode == 0x31) {
                    userIdentifier = seiBuffer.readInt();
                }
                int userDataType = seiBuffer.readUnsignedByte();
                if (providerCode == 0x2F) {
                    seiBuffer.skipBytes(1);
                }
                // Only country 0xB5 with provider 0x31 or 0x2F and user data type 0x03 qualifies;
                // for provider 0x31 the identifier check below must also pass.
                boolean isBase64SubtitleData = countryCode == 0xB5
                        && (providerCode == 0x31 || providerCode == 0x2F)
                        && userDataType == 0x03;
                if (providerCode == 0x31) {
                    // The user identifier must be "GA94".
                    isBase64SubtitleData &= userIdentifier == 0x47413934;
                }

                if (isBase64SubtitleData) {
                    readSeiPayload(timeUs, seiBuffer, outputs);
                }
            }
            // Jumping to the computed end skips any bytes that the header parsing or
            // readSeiPayload left unread, so the next header is read from the right place.
            seiBuffer.setPosition(payloadEndPosition);
        }
    }

    public static void readSeiPayload(
            long timeUs, ByteReader seiBuffer, TrackOutput[] outputs) {
        // The first byte carries a flag in bit 0x40 and an entry count in its low five bits; for
        // example 0x48 sets the flag and gives 8 entries, so 24 bytes are sent.
        int b = seiBuffer.readUnsignedByte();
        boolean processCaptionData = (b & 0x40) != 0;
        if (processCaptionData) {
            // One byte after the flag byte is skipped before the entries begin.
            seiBuffer.skipBytes(1);
            int ccCount = (b & 0x1F);
            // Three bytes per entry.
            int sampleLength = ccCount * 3;
            int startPosition = seiBuffer.position;

            // Every output receives the same bytes.
            for (TrackOutput output : outputs) {
                // sampleData consumes from the reader, so the position is reset for each output to
                // give every output the bytes starting at startPosition.
                seiBuffer.setPosition(startPosition);
                output.sampleData(sampleLength, seiBuffer);
                // Metadata, one sample of sampleLength bytes at offset 0 with flag 1, is written
                // only when timeUs is not Long.MIN_VALUE + 1.
                if (timeUs != -9223372036854775807L) {
                    output.sampleMetadata(timeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }

    /**
     * Converts each Bundle in list order with the given converter and returns the results as a
     * sequence with one item per bundle.
     */
    public static RegularSequence convertBundles(
            BundleConverter converter, ArrayList bundles) {
        SequenceIterator builder = ImmutableSequence.EMPTY_ITERATOR;
        CollectPreconditions.checkNonnegative(4, StringDecoder.decode("ScKit-f0727886b38b800f7fabdd33d2de3917", "ScKit-5036794ac2e9f1e7"));
        Object[] contents = new Object[4];
        int contentsSize = 0;
        for (int i = 0; i < bundles.size(); i++) {
            Bundle bundle = (Bundle) bundles.get(i);
            // getClass() throws NullPointerException on null, so a null bundle or a null converted
            // value stops the conversion.
            bundle.getClass();
            BundleItem value = converter.fromBundle(bundle);
            value.getClass();

            {
                // The array starts at 4 slots and grows through CommonUtils.expandedCapacity only
                // when the next item would not fit.
                if (contents.length < contentsSize + 1) {
                    contents =
                            Arrays.copyOf(contents, CommonUtils.expandedCapacity(contents.length, contentsSize + 1));
                } else if (false) {
                    contents = contents.clone();
                }
                contents[contentsSize++] = value;
            }
        }
        // Only the first contentsSize slots hold items; the array may be longer.
        return ImmutableSequence.fromArray(contentsSize, contents);
    }

    /**
     * Returns the first result other than -1 that one of the parsers reads from the stream, or -1.
     */
    public static int getOrientation(
        ByteArrayPool byteArrayPool, InputStream is, List parsers)
        throws IOException {
      // A null stream, an empty parser list, and a list where no parser finds an orientation all
      // give -1.
      if (is == null) {
        return -1;
      }

      // Every parser must start at the same point, so a stream without mark support is wrapped in
      // a RewindableInputStream backed by the pool.
      if (!is.markSupported()) {
        is = new RewindableInputStream(is, byteArrayPool);
      }

      // Mark 5 MB so the stream can be reset after each parser.
      is.mark(5 * 1024 * 1024);
      int size = parsers.size();
      for (int i = 0; i < size; i++) {
        Object parser = parsers.get(i);
        int orientation;
        try {
          // A list item that is not a HeaderParser causes a ClassCastException. The reset runs in
          // finally, so the stream is rewound even when a parser throws, and the exception then
          // propagates.
          orientation = ((HeaderParser) parser).getOrientation(is, byteArrayPool);
        } finally {
          is.reset();
        }
        // Parsers are asked in list order; the first one that returns a value other than -1
        // decides, and later ones are not asked.
        if (orientation != -1) {
          return orientation;
        }
      }
      return -1;
    }

    public static ImageHeaderParser.ImageType getImageType(
            ByteArrayPool byteArrayPool, InputStream is, List parsers)
            throws IOException {
        // Same flow as getOrientation, with UNKNOWN in place of -1.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RewindableInputStream(is, byteArrayPool);
        }

      // Mark 5 MB so the stream can be reset after each parser.
      is.mark(5 * 1024 * 1024);
      int size = parsers.size();
      for (int i = 0; i < size; i++) {
        Object parser = parsers.get(i);
        ImageHeaderParser.ImageType type;
        try {
          type = ((HeaderParser) parser).getType(is);
        } finally {
          is.reset();
        }
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      }
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(
            List parsers, ByteBuffer data) throws IOException {
        // A buffer needs no mark: BufferUtil.rewind in finally restores it after each parser,
        // whether or not that parser throws.
        if (data == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            Object parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = ((HeaderParser) parser).getTypeFromBuffer(data);
            } finally {
                BufferUtil.rewind(data);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * True when SDK_INT is S or higher; at a level of R or above but below S, the codename must
     * differ from one fixed string and, upper-cased with Locale.ROOT, compare at or after another.
     */
    public static boolean isAtLeastSdk31() {
        // If the SDK version is recent enough, we can simply check the SDK_INT.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                // On the level below, the codename decides.
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !StringDecoder.decode("ScKit-913c5911342025980f1a6217d04dfef1", "ScKit-5036794ac2e9f1e7").equals(Build.VERSION.CODENAME)
                && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT)
                .compareTo(StringDecoder.decode("ScKit-282788099c53332f2d6ae824914d1284", "ScKit-5036794ac2e9f1e7").toUpperCase(Locale.ROOT))
                >= 0;
    }

    /**
     * Same test one level higher: TIRAMISU or above passes, and at S_V2 the codename comparison
     * decides.
     */
    public static boolean isAtLeastSdk33() {
        // If the SDK version is recent enough, we can simply check the SDK_INT.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                // On the level below, the codename decides.
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
                && !StringDecoder.decode("ScKit-913c5911342025980f1a6217d04dfef1", "ScKit-5036794ac2e9f1e7").equals(Build.VERSION.CODENAME)
                && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT)
                .compareTo(StringDecoder.decode("ScKit-2096ada4b5f3c1456e6a2e6d420d28b5", "ScKit-1585c8c576d08ada").toUpperCase(Locale.ROOT))
                >= 0;
    }

    /**
     * Keeps iteration order and calls toValue on each item; an item that is not a BundleItem
     * causes a ClassCastException.
     */
    public static ArrayList toValues(Collection sessionCommands) {
        ArrayList commandVersion1Values = new ArrayList<>(sessionCommands.size());
        for (Iterator it = sessionCommands.iterator(); it.hasNext(); ) {
            BundleItem command = (BundleItem) it.next();
            commandVersion1Values.add(command.toValue());
        }
        return commandVersion1Values;
    }

    /**
     * Rejects a null scope before running execute.
     */
    public void invoke(Receiver containerScope) {
        CommonUtils.checkNotNullParameter(containerScope, StringDecoder.decode("ScKit-68b6fab7e3f1dd83f8d1160366723a0a26c8cdbfdc36a2815316b6993ba129b2", "ScKit-1585c8c576d08ada"));
        try {
            execute(containerScope);
        } catch (NullPointerException e) {
            // A NullPointerException from execute is rethrown as is, so it is not wrapped a second
            // time.
            throw e;
        } catch (Throwable e) {
            // Any other failure is reported and rethrown wrapped in a NullPointerException.
            ErrorUtil.handleError(e);
            NullPointerException exception =
                    new NullPointerException(StringDecoder.decode("ScKit-4ac4db39bb5191a66ffba4c705b6a5546127e1ea4d34fca5802de5227571b4e1", "ScKit-1585c8c576d08ada"));
            // initCause keeps the original failure reachable from the thrown exception, including
            // an Error caught as Throwable.
            exception.initCause(e);
            throw exception;
        }
    }

    /**
     * Within this class it is called only through invoke, which handles any failure it throws.
     */
    public abstract void execute(Receiver receiver);

    /**
     * These hooks are declared for subclasses; no method in this class calls them.
     */
    public abstract boolean isEquivalent(GroupState expressionBuilder, Object first, Object second);

    public abstract boolean canMergeGroups(
        GroupState filler, Group currentGroup, Group adjacentGroup);

    public abstract boolean canMergeComponents(
        GroupState dimensionFiller,
        Component currentComponent,
        Component adjacentComponent);

    public abstract void onGroupsMerged(Group currentGroup, Group adjacentGroup);

    public abstract void onGroupRun(Group group, Thread thread);

    public abstract void onFontLoaded(Typeface typefaceRequest, boolean alreadyInCache);

    public abstract void onLoadFailed(int reason);
}
