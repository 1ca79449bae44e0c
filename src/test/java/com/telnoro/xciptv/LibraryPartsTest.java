/*
 * Robolectric tests for several helper classes, each test feeding hand-built input and checking
 * exact outputs. The `bytes()` and `join()` helpers assemble binary samples: PNG, JPEG and Exif
 * headers, an SEI caption message, RIFF chunks and a Vorbis comment packet. Other tests check the
 * log lines and started services of a measurement receiver. Others cover the URLs and scrolling of
 * web panel views under MaxApi.mApiUrl, the conversion of bundles, exception messages and status
 * codes, and the reading of preferences from a JSON spec. Log output, loaded URLs and scroll
 * positions are read back through Robolectric shadows.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.Jaltavel.Config.MaxApi;
import com.Jaltavel.web.MaxBackView;
import com.Jaltavel.web.MaxLogView;
import com.Jaltavel.web.MaxQrView;
import com.Jaltavel.web.MaxViewAds;
import com.Jaltavel.web.MaxWebInfo;
import com.Jaltavel.web.MaxWebTab;
import com.Jaltavel.web.MaxWebView;
import com.Jaltavel.web.MaxlojaMsgView;
import com.bumptech.glide.GlideHelper;
import com.bumptech.glide.GlideTypeException;
import com.bumptech.glide.c_2;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.gms.internal.ads.CommentHeader;
import com.google.android.gms.internal.ads.DefaultExtractorInput;
import com.google.android.gms.internal.ads.II;
import com.google.android.gms.internal.ads.CodedException;
import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.MessageBuilder;
import com.google.android.gms.internal.ads.RawMessageInfo;
import com.google.android.gms.measurement.AppMeasurementReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import adclient.Status;
import api.ApiException;
import bundle.BundleItem;
import header.DefaultHeaderParser;
import header.HeaderParser;
import media.ByteReader;
import pool.ByteArrayPool;
import sequence.RegularSequence;
import track.TrackOutput;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Narrows each int to a byte, so values above 127 such as 0xFF can be written directly.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static byte[] join(byte[]... parts) {
        // The buffer is sized to the total length of all parts, so the returned array is exactly
        // the parts in order.
        ByteBuffer out = ByteBuffer.allocate(Arrays.stream(parts).mapToInt(p -> p.length).sum());
        for (byte[] part : parts) {
            out.put(part);
        }
        return out.array();
    }

    @Test
    public void measurementReceiverDropsANullIntentAndOnlyLogsTheSecondAction() {
        AppMeasurementReceiver receiver = new AppMeasurementReceiver();
        String action = "ScKit-9653803c6e8663e8979c6ab4e19547df9fe98542b4e44818b8d329a9924af81632e1bca2075231b0c9f97f641cfc6fe8";
        // A null intent must produce no error. The action then yields exactly three Measurement
        // log lines: a warning, a verbose line ending with the action, and a warning. No service
        // is started.
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent(action));
        assertEquals(List.of(Log.WARN + " ScKit-87f44a90ac99f48a49b220650810498e3fdec930e99367808d614da59447bd342e2281c8d48ab1c86cb5338968693e50",
                        Log.VERBOSE + " ScKit-15bb01a1538612be8e9f9d809201e094ea3cb74c37530e39e9ac83c6f7f91e64 " + action,
                        Log.WARN + " ScKit-7a71ec8a72e7da951b159e0024b65849cda4d4fc36037f39ef97444384e5a9b39e364f0770c9a716cbb9b6950bfbb1bc"),
                ShadowLog.getLogsForTag("Measurement").stream().map(l -> l.type + " " + l.msg).collect(Collectors.toList()));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void webPanelViewsLoadTheirPagesAndTheScrollingOnesStop() {
        // The base url is set before the views are built. The assertions read each view's last
        // loaded url right after construction.
        MaxApi.mApiUrl = "http://127.0.0.1:9/panel/";
        WebView[] views = {new MaxBackView(app, null), new MaxLogView(app, null), new MaxQrView(app, null), new MaxViewAds(app, null),
                new MaxWebInfo(app, null), new MaxWebTab(app, null), new MaxWebView(app, null), new MaxlojaMsgView(app, null)};
        String[] paths = {"ScKit-1777a45d2af4700810de4fea3244cf5f", "ScKit-bd8c962b8ad71e609856e65885d91655",
                "ScKit-8c311a5ab2c5c702a533f3b095e17a6e", null, "ScKit-83d93c7d78e8317977321e97e9e57e76", null, null, null};
        for (int i = 0; i < views.length; i++) {
            // Every view loads a page under the base. The views with a known path must load
            // exactly base plus that path, and all have a transparent background.
            assertTrue(shadowOf(views[i]).getLastLoadedUrl().startsWith(MaxApi.mApiUrl + "ScKit-"));
            if (paths[i] != null) {
                assertEquals(MaxApi.mApiUrl + paths[i], shadowOf(views[i]).getLastLoadedUrl());
            }
            assertEquals(Color.TRANSPARENT, shadowOf(views[i]).getBackgroundColor());
        }

        // Fixing the content height at 30 and the scale at 1 makes the scroll distance 30 × 1 =
        // 30.
        MaxQrView page = new MaxQrView(app, null) {
            @Override
            public int getContentHeight() {
                return 30;
            }

            @Override
            public float getScale() {
                return 1f;
            }
        };
        // Finishing a page starts the scroll. Idling ten seconds of looper time runs the posted
        // scroll steps.
        shadowOf(page).getWebViewClient().onPageFinished(page, "");
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // Outside a window the view has no height, so it scrolls the whole content and stops.
        assertEquals(30, page.getScrollY());

        // Starting and at once stopping the scroll from the top leaves the position at 0 after the
        // same idle.
        page.scrollTo(0, 0);
        page.scrollToBottom();
        page.stopScrolling();
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, page.getScrollY());
    }

    @Test
    public void imageHeadersGiveTypeAndOrientation() throws IOException {
        // A minimal PNG: the signature, a 13-byte IHDR of 1 × 1 pixels, bit depth 8 and colour
        // type 6. Colour type 6 is truecolour with alpha, hence PNG_A.
        byte[] png = join(bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6));
        // A big-endian TIFF block inside Exif: magic 42, first IFD at offset 8, and one entry. The
        // entry has tag 0x0112 (orientation), type 3, count 1 and value 6. The block is 28 bytes.
        byte[] exif = join(bytes('E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0));
        // SOI, then an APP1 segment whose length field counts its own two bytes: 28 + 2 = 30. A
        // start-of-scan marker ends the header.
        byte[] jpeg = join(bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, exif.length + 2), exif, bytes(0xFF, 0xDA, 0, 2));
        // A parser that reads ahead and knows nothing: the next parser must still see the start.
        HeaderParser blind = new HeaderParser() {
            public int getOrientation(InputStream is, ByteArrayPool pool) throws IOException {
                is.read(new byte[8]);
                return -1;
            }

            public ImageType getType(InputStream is) throws IOException {
                is.read(new byte[8]);
                return ImageType.UNKNOWN;
            }

            public ImageType getTypeFromBuffer(ByteBuffer data) {
                data.get(new byte[8]);
                return ImageType.UNKNOWN;
            }
        };
        // The blind parser runs first and consumes 8 bytes. The second parser still detects the
        // type, so the stream or buffer must be rewound between parsers.
        List<HeaderParser> parsers = List.of(blind, new DefaultHeaderParser());
        ByteArrayPool pool = new ByteArrayPool();

        assertEquals(ImageType.PNG_A, GlideHelper.getImageType(pool, unmarkable(png), parsers));
        assertEquals(ImageType.JPEG, GlideHelper.getImageType(pool, unmarkable(jpeg), parsers));
        assertEquals(6, GlideHelper.getOrientation(pool, unmarkable(jpeg), parsers));
        // The PNG has no orientation entry, so -1 is expected.
        assertEquals(-1, GlideHelper.getOrientation(pool, unmarkable(png), parsers));
        ByteBuffer buffer = ByteBuffer.wrap(jpeg);
        assertEquals(ImageType.JPEG, GlideHelper.getImageTypeFromBuffer(parsers, buffer));
        // After parsing, the buffer's position is back at 0, despite the blind parser's read.
        assertEquals(0, buffer.position());
        // A null stream yields UNKNOWN rather than an exception.
        assertEquals(ImageType.UNKNOWN, GlideHelper.getImageType(pool, null, parsers));
    }

    /**
     * SequenceInputStream does not support mark, so the helper cannot rely on the caller's stream
     * to rewind.
     */
    private static InputStream unmarkable(byte[] data) {
        return new SequenceInputStream(new ByteArrayInputStream(data), new ByteArrayInputStream(new byte[0]));
    }

    @Test
    public void captionBytesGoToEveryOutputAndBundlesConvert() {
        // Two 3-byte caption triples, each starting with the 0xFC marker: 6 bytes in all.
        byte[] cc = bytes(0xFC, 1, 2, 0xFC, 3, 4);
        // SEI type 4, size 16: country 0xB5, provider 0x0031, GA94, data type 3, then 0x42. The
        // low 5 bits of 0x42 give a count of 2 triples. Next come 0xFF and the 6 caption bytes, 10
        // + 6 = 16. A further type-5 message and the 0x80 trailing byte follow.
        byte[] sei = join(bytes(4, 16, 0xB5, 0, 0x31, 'G', 'A', '9', '4', 3, 0x42, 0xFF), cc, bytes(5, 1, 9, 0x80));
        List<String> received = new ArrayList<>();
        TrackOutput output = new TrackOutput() {
            public void sampleData(int length, ByteReader data) {
                received.add(Arrays.toString(Arrays.copyOfRange(data.data, data.position, data.position + length)));
                // The reader is advanced past the bytes taken, as a consumer of sample data does.
                data.skipBytes(length);
            }

            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                received.add(timeUs + "/" + flags + "/" + size);
            }
        };
        GlideHelper.readSeiNalUnits(1000L, new ByteReader(sei), new TrackOutput[]{output, output});
        // Each of the two outputs gets the 6 caption bytes, then metadata with time 1000, flags 1
        // and size 6.
        assertEquals(List.of(Arrays.toString(cc), "1000/1/6", Arrays.toString(cc), "1000/1/6"), received);

        ArrayList<Bundle> bundles = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("n", i);
            bundles.add(bundle);
        }
        // Bundle n becomes an item whose value is n × 10, so the six bundles give 0 to 50 in
        // order.
        RegularSequence items = GlideHelper.convertBundles(bundle -> (BundleItem) () -> bundle.getInt("n") * 10, bundles);
        assertEquals(6, items.size());
        assertEquals(Arrays.asList(0, 10, 20, 30, 40, 50), GlideHelper.toValues(items));

        // With code 3 the message is a fixed text followed by String.valueOf of the class, "class
        // java.lang.String". Code 1 starts with another text.
        assertEquals("ScKit-6bdca941cd3d7c498250ee0a0b9228f238e178df0e0bd7379392088b3ce83957f3b3482ab3325608ace6815c33edba6bclass java.lang.String",
                new GlideTypeException(3, String.class).getMessage());
        assertTrue(new GlideTypeException(1, String.class).getMessage().startsWith("ScKit-a9597d1c1742d87cb9b40f2511c1e9f6"));
    }

    @Test
    public void compatCallsSetDirectionAndBaselinePadding() {
        ColorDrawable drawable = new ColorDrawable(Color.RED);
        c_2.setLayoutDirection(drawable, View.LAYOUT_DIRECTION_RTL);
        assertEquals(View.LAYOUT_DIRECTION_RTL, c_2.getLayoutDirection(drawable));

        TextView text = new TextView(app);
        // The metrics are read once, before any padding change. The expected bottom padding is 100
        // minus the bottom metric with font padding, and 100 minus the descent without it.
        Paint.FontMetricsInt metrics = text.getPaint().getFontMetricsInt();
        c_2.setLastBaselineToBottom(text, 100);
        assertEquals(100 - metrics.bottom, text.getPaddingBottom());
        text.setIncludeFontPadding(false);
        c_2.setLastBaselineToBottom(text, 100);
        assertEquals(100 - metrics.descent, text.getPaddingBottom());
        // A negative baseline distance is expected to throw.
        assertThrows(IllegalArgumentException.class, () -> c_2.setLastBaselineToBottom(text, -1));
    }

    @Test
    public void adsErrorsMapToStatusCodes() {
        String domain = "ScKit-7efd6fd33391fb783636261b32e51b725105506d37ade785e992d68ee9513234";
        // A CodedException with code 5 is expected to map to status code 2, keeping its message
        // and carrying the fixed domain.
        Status fromCodedException = c_2.statusFromThrowable(new CodedException(5, "busy"));
        assertEquals(2, fromCodedException.code);
        assertEquals("busy", fromCodedException.message);
        assertEquals(domain, fromCodedException.domain);

        // An ApiException keeps its code 7, and its null message becomes an empty string. Any
        // other throwable gives code 0.
        Status fromApi = c_2.statusFromThrowable(new ApiException(7, null));
        assertEquals(7, fromApi.code);
        assertEquals("", fromApi.message);

        assertEquals(0, c_2.statusFromThrowable(new IllegalStateException()).code);
        // Wrapping with code 8 is expected to give code 4 and keep the given status as the cause.
        Status wrapped = c_2.wrapStatus(8, fromApi);
        assertEquals(4, wrapped.code);
        assertSame(fromApi, wrapped.cause);
        // For codes 0 and 3, a cause from the API domain is kept and any other is dropped.
        assertSame(fromApi, c_2.statusWithInfo(new com.google.android.gms.internal.ads.StatusException(1, fromApi), null).cause);
        assertNull(c_2.statusWithInfo(new com.google.android.gms.internal.ads.StatusException(1, fromCodedException), null).cause);
        // Code 25 is expected to fail with an AssertionError.
        assertThrows(AssertionError.class, () -> c_2.buildStatus(25, null, null));
    }

    @Test
    public void preferenceSpecBecomesABundle() throws Exception {
        // Preference values are written with commit, so they are on disk before the spec is read.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("volume", 5).commit();
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("name", "den").putBoolean("on", true).commit();
        String key = "ScKit-b452e648d4e98f287a86c96690a87477";
        String path = "ScKit-daba667f2812767b087797d978778a64";
        String type = "ScKit-b71e0b64f16a4b8702e16be82577c2d3";
        // Each entry names a bundle key, a path and a type. A path without a slash reads the
        // default preferences, and file/key reads the named file. Types 1, 0 and 2 are expected as
        // int, string and boolean.
        String spec = "[{'" + key + "':'vol','" + path + "':'volume','" + type + "':1},"
                + "{'" + key + "':'who','" + path + "':'settings/name','" + type + "':0},"
                + "{'" + key + "':'on','" + path + "':'settings/on','" + type + "':2},"
                + "{'" + key + "':'bad','" + path + "':'settings/name','" + type + "':2},"
                + "{'" + key + "':'deep','" + path + "':'a/b/c','" + type + "':0}]";

        Bundle bundle = c_2.bundleFromPreferences(app, spec);

        assertEquals(5, bundle.getInt("vol"));
        assertEquals("den", bundle.getString("who"));
        assertTrue(bundle.getBoolean("on"));
        // Only three keys land in the bundle. The bad entry asks for a boolean from a string, and
        // the deep entry's path has two slashes, so neither is stored.
        assertEquals(3, bundle.size());
        // Text that is not JSON yields the shared Bundle.EMPTY instance itself.
        assertSame(Bundle.EMPTY, c_2.bundleFromPreferences(app, "not json"));
    }

    @Test
    public void wavAndVorbisHeadersAreChecked() throws Exception {
        // A RIFF header with size 36 and form WAVE is accepted. An AVI form or an Ogg header is
        // rejected.
        byte[] riff = bytes('R', 'I', 'F', 'F', 36, 0, 0, 0, 'W', 'A', 'V', 'E');
        assertTrue(c_2.isWaveFile(new DefaultExtractorInput(riff)));
        assertFalse(c_2.isWaveFile(new DefaultExtractorInput(bytes('R', 'I', 'F', 'F', 36, 0, 0, 0, 'A', 'V', 'I', ' '))));
        assertFalse(c_2.isWaveFile(new DefaultExtractorInput(bytes('O', 'g', 'g', 'S', 0, 0, 0, 0, 0, 0, 0, 0))));
        // The chunk search skips other chunks whole.
        byte[] chunks = bytes('L', 'I', 'S', 'T', 2, 0, 0, 0, 9, 9, 'd', 'a', 't', 'a', 4, 0, 0, 0);
        // The LIST chunk declares 2 bytes, so its payload 9, 9 is skipped whole. The next header
        // read is the data chunk, of size 4.
        assertEquals(4, c_2.findBox(0x64617461, new DefaultExtractorInput(chunks), new ParsableByteArray(8)).size);

        // Packet type 3 and the vorbis signature come first. Then the vendor length 2
        // (little-endian) and the vendor, 1 comment of length 3 with the comment itself, and the
        // framing bit 1.
        byte[] comment = join(bytes(3, 'v', 'o', 'r', 'b', 'i', 's', 2, 0, 0, 0, 'm', 'e', 1, 0, 0, 0, 3, 0, 0, 0, 'a', '=', 'b', 1));
        CommentHeader header = c_2.readCommentHeader(new ParsableByteArray(comment), true, true);
        assertEquals("me", header.vendor);
        assertArrayEquals(new String[]{"a=b"}, header.comments);
        // A wrong last signature letter must return false rather than throw.
        assertFalse(c_2.verifyHeader(3, new ParsableByteArray(bytes(3, 'v', 'o', 'r', 'b', 'i', 'x')), true));
        // The instance initializer zeroes the last byte of the joined copy, which is the framing
        // bit, so reading the header must throw a ParserException.
        assertThrows(com.google.android.gms.internal.ads.ParserException.class, () -> c_2.readCommentHeader(new ParsableByteArray(join(comment, new byte[0])) {
            {
                data[data.length - 1] = 0;
            }
        }, true, true));
    }

    @Test
    public void messageTypeAnswersItsDynamicMethodCodes() {
        // Each code from 1 to 7 is asked once with a null argument. The expected answers are a
        // byte 1, null, info holding this same instance, a new instance, a builder with type 27,
        // the instance itself, and null.
        II defaults = II.v();
        assertEquals((byte) 1, defaults.dynamicMethod(1, null));
        assertNull(defaults.dynamicMethod(2, null));
        assertSame(defaults, ((RawMessageInfo) defaults.dynamicMethod(3, null)).defaultInstance);
        assertNotSame(defaults, defaults.dynamicMethod(4, null));
        assertEquals(27, ((MessageBuilder) defaults.dynamicMethod(5, null)).type);
        assertSame(defaults, defaults.dynamicMethod(6, null));
        assertNull(defaults.dynamicMethod(7, null));
    }
}
