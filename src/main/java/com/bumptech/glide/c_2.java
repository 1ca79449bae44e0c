package com.bumptech.glide;

import textview.ActionModeCallbackWrapper;
import textview.LocaleHelper;
import textview.TextViewApi28;
import textview.TextViewHelper;
import textview.TextViewApi23;
import textview.TextViewApi16;

import adclient.ClientConfig;
import adclient.Status;

import support.AnimationTarget;
import support.RuntimeChecks;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Property;
import android.view.ActionMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.PictureFrame;
import com.google.android.gms.internal.ads.CommentHeader;
import com.google.android.gms.internal.ads.CharMatcher;
import com.google.android.gms.internal.ads.DefaultExtractorInput;
import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.Charsets;
import com.google.android.gms.internal.ads.CodedException;
import com.google.android.gms.internal.ads.InvalidProtocolBufferException;
import com.google.android.gms.internal.ads.ExtractorInput;
import com.google.android.gms.internal.ads.Py;
import com.google.android.gms.internal.ads.ResponseInfo;
import com.google.android.gms.internal.ads.StatusException;
import com.google.android.gms.internal.ads.StoredMessage;
import com.google.android.gms.internal.ads.VorbisComment;
import com.google.android.gms.internal.ads.InAppMessage;
import com.google.android.gms.internal.ads.PlayerLog;
import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.Yx;
import com.google.android.gms.internal.ads.Zx;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.InAppMessageTask;
import com.google.android.gms.internal.ads.Metadata;
import com.google.android.gms.internal.ads.Splitter;
import com.google.android.gms.internal.ads.FlagKeys;
import com.google.android.gms.internal.ads.ParserException;

import com.telnoro.xciptv.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

public abstract class c_2
        implements androidx.leanback.transition.CalculateSlide {
    // Drawable method looked up by reflection in setLayoutDirection(), resolved once
    public static Method setLayoutDirectionMethod;

    /**
     * Set once the lookup for a has been tried, whether or not it found the method.
     */
    public static boolean setLayoutDirectionFetched;

    // Drawable method looked up by reflection in getLayoutDirection(), resolved once
    public static Method getLayoutDirectionMethod;

    /**
     * Set once the lookup for c has been tried, whether or not it found the method.
     */
    public static boolean getLayoutDirectionFetched;

    // entry being imported by importVpnProfile()
    public static profile.VpnProfileData importedProfile;

    /**
     * Raw config text after checkPath(). importVpnProfile() applies it as prefix and suffix, and
     * does not clear it.
     */
    public static String importedCredentials;

    public static void setTint(Drawable drawable, int color) {
        graphics.DrawableTintCompat.setTint(drawable, color);
    }

    public static void setTintList(Drawable drawable, ColorStateList tintList) {
        graphics.DrawableTintCompat.setTintList(drawable, tintList);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        graphics.DrawableTintCompat.setTintMode(drawable, tintMode);
    }

    /**
     * Returns the callback held by a wrapper from wrapActionModeCallback() on API 26+, so callers
     * get back their own callback. Anything else is returned as is.
     */
    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        if (callback instanceof ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            callback = ((ActionModeCallbackWrapper) callback).callback;
        }
        return callback;
    }

    /**
     * From API 23 the drawable is returned as is. Before that it is wrapped unless it already is a
     * WrappedDrawable, so it is never wrapped twice.
     */
    public static Drawable wrapDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return drawable;
        }
        if (!(drawable instanceof graphics.WrappedDrawable)) {
            graphics.DrawableWrapperImpl wrapperImpl = new graphics.DrawableWrapperImpl(drawable);
            graphics.DrawableWrapperImpl.initialize();
            return wrapperImpl;
        }
        return drawable;
    }

    /**
     * Wraps the callback with textView only on API 26 and 27. Null or already wrapped callbacks
     * are returned unchanged, so wrappers never nest.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        boolean shouldWrap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 &&
                !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            shouldWrap = true;
        } else {
            shouldWrap = false;
        }
        return shouldWrap ? new ActionModeCallbackWrapper(callback, textView) : callback;
    }

    /**
     * Counts the unsigned right shifts needed to bring value to zero, which is the bit length of a
     * positive value. Example: 8 gives 4 and 7 gives 3. Zero and any negative value return 0, because the
     * check runs before the first shift.
     */
    public static int bitLength(int value) {
        for (int length = 0; ; length++) {
            if (value <= 0) {
                return length;
            }
            value >>>= 1;
        }
    }

    /**
     * Returns the int from the first row queryByType() gives for type, or 0 when there are no rows.
     * Type 2 returns 0 without a query. The cursor is closed before returning.
     */
    public static int queryIntForType(SQLiteDatabase db, int type) {
        int value;
        if (type == 2) {
            return 0;
        }
        Cursor cursor = queryByType(db, type);

        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("ScKit-d901c42cb3e7f15114edf40e7fda6cb5",
                    "ScKit-f9bb38df444ca8d4"));
            value = cursor.getInt(columnIndex);
        } else {
            value = 0;
        }
        cursor.close();
        return value;
    }

    /**
     * Turns a throwable into a Status. StatusException goes through wrapStatus with its code and
     * cause, and CodedException goes through buildStatus with its message. ApiException keeps its
     * own errorCode, with a null message turned into "". Anything else becomes code 1.
     */
    public static Status statusFromThrowable(Throwable throwable) {
        Status status;
        if (throwable instanceof StatusException) {
            final StatusException statusException = (StatusException) throwable;
            status = wrapStatus(statusException.code, statusException.status);
        } else if (throwable instanceof CodedException) {
            status = buildStatus(((CodedException) throwable).code, (throwable.getMessage() != null) ? ((CodedException) throwable).getMessage() : null, null);
        } else if (throwable instanceof api.ApiException) {
            api.ApiException apiException = (api.ApiException) throwable;
            String message = apiException.getMessage();
            // ApiException statuses carry the same domain that statusWithInfo checks, so it keeps
            // causes of this kind.
            status = new Status(apiException.errorCode, message == null ? "" : message,
                    StringDecoder.decode("ScKit-da667793270175f78180b175fec2b69334ef07cef5006516324c30c3df693fc7",
                            "ScKit-cf6ef60716bd3786"), null, null);
        } else {
            status = buildStatus(1, null, null);
        }
        return status;
    }

    /**
     * Waits up to 5000 ms for the result that InAppMessageTask queues. On timeout or interruption
     * it returns InAppMessageTask.emptyMessage() instead.
     */
    public static InAppMessage awaitResult(Context context, String str, String str2) {
        InAppMessageTask taskCompletionSource = new InAppMessageTask(context, str, str2);
        InAppMessage inAppMessage = null;
        try {
            inAppMessage = taskCompletionSource.results.poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        if (inAppMessage == null) {
            inAppMessage = InAppMessageTask.emptyMessage();
        }
        return inAppMessage;
    }

    /**
     * Same as statusFromThrowable, except that for codes 3 and 0 a cause from any other domain is
     * dropped, while a cause in the ApiException domain is kept. When response is non-null, its fields
     * are attached as info, with an empty string in the second slot.
     */
    public static Status statusWithInfo(Throwable throwable, AdResponse response) {
        Status status = statusFromThrowable(throwable);
        if (status.code == 3 || status.code == 0) {
            Status cause = status.cause;
            if (cause != null && !cause.domain.equals(StringDecoder.decode("ScKit-da667793270175f78180b175fec2b69334ef07cef5006516324c30c3df693fc7",
                    "ScKit-cf6ef60716bd3786"))) {
                status.cause = null;
            }
        }
        if (response != null) {
            status.info = new ResponseInfo(response.id, "", response, response.adapter, response.source);
        }
        return status;
    }

    /**
     * Copies the intent before pinning it to the resolved package and class, so the caller's
     * intent is left unchanged.
     */
    public static final Intent pinToActivity(Intent componentIntent, ResolveInfo resolveInfo) {
        componentIntent = new Intent(componentIntent);
        componentIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        return componentIntent;
    }

    /**
     * Builds a Bundle from preference values described by a JSON array. Each element gives a
     * bundle key, a preference path and a type code. Empty
     * input, or JSON that fails to parse, yields the shared Bundle.EMPTY rather than a fresh
     * bundle, so callers must not add to the result.
     */
    public static Bundle bundleFromPreferences(Context context, String jsonString) {
        JSONArray jsonArray;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                jsonArray = new JSONArray(jsonString);
            } catch (JSONException ex) {
                AdsLog.e(StringDecoder.decode("ScKit-efb706e039759a39956bf6a876d17d09fa91e3678a3ef795edf8192749132af8",
                        "ScKit-dd8d6402af66319a"), ex);
                jsonArray = null;
            }
        } else {
            jsonArray = null;
        }
        if (jsonArray == null) {
            return Bundle.EMPTY;
        }
        final Bundle bundle = new Bundle();
        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject entry = jsonArray.optJSONObject(i);
            final String bundleKey = entry.optString(StringDecoder.decode("ScKit-b452e648d4e98f287a86c96690a87477",
                    "ScKit-dd8d6402af66319a"));
            final String preferencePath = entry.optString(StringDecoder.decode("ScKit-daba667f2812767b087797d978778a64",
                    "ScKit-a98ff7009747d14b"));
            // A missing type field defaults to -1, which the mapping below treats as unsupported,
            // so that element is skipped.
            final int typeCode = entry.optInt(StringDecoder.decode("ScKit-b71e0b64f16a4b8702e16be82577c2d3",
                    "ScKit-a98ff7009747d14b"), -1);
            // 1 = string, 2 = number, 3 = boolean, 0 = unsupported
            int valueKind = (typeCode != 0) ? ((typeCode != 1) ? ((typeCode != 2) ? 0 : 3) : 2) : 1;
            if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(preferencePath) && valueKind != 0) {
                // The path is split at '/'. "name" reads the default preferences, and "file/name"
                // reads preference file "file". A path with more than two parts is skipped.
                // Example: "settings/volume" reads key "volume" from file "settings".
                List parts = Splitter.on(new CharMatcher('/')).splitToList(preferencePath);
                Object value;
                if (parts.size() <= 2 && !parts.isEmpty()) {
                    SharedPreferences preferences;
                    String prefKey;
                    if (parts.size() == 1) {
                        preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        prefKey = (String) parts.get(0);
                    } else {
                        preferences = context.getSharedPreferences((String) parts.get(0), Context.MODE_PRIVATE);
                        prefKey = (String) parts.get(1);
                    }
                    value = preferences.getAll().get(prefKey);
                } else {
                    value = null;
                }
                if (value != null) {
                    // After this decrement, 0 means string, 1 number and 2 boolean. A stored value
                    // whose type differs from the declared one is left out silently.
                    --valueKind;
                    if (valueKind == 0) {
                        if (value instanceof String) {
                            bundle.putString(bundleKey, (String) value);
                        }
                    } else if (valueKind != 1) {
                        if (value instanceof Boolean) {
                            bundle.putBoolean(bundleKey, (Boolean) value);
                        }
                    } else if (value instanceof Integer) {
                        bundle.putInt(bundleKey, (Integer) value);
                    } else if (value instanceof Long) {
                        bundle.putLong(bundleKey, (Long) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(bundleKey, (Float) value);
                    }
                }
            }
        }
        return bundle;
    }

    /**
     * Turns "key, separator, value" strings into a Metadata. Each string is split at its first
     * separator only, so the value may itself contain it. Strings without a separator are logged
     * and skipped. One specific key marks a base64 value that PictureFrame.fromPictureBlock
     * parses; a RuntimeException there, including IllegalArgumentException from bad base64, is
     * logged and skipped. All other pairs become VorbisComment. When no entries remain the result
     * is null, not an empty Metadata.
     */
    public static Metadata parseKeyValueEntries(List pairs) {
        final ArrayList entries = new ArrayList<>();
        for (int i = 0; i < pairs.size(); ++i) {
            final String pair = (String) pairs.get(i);
            final int ignoredValue = Py.a;
            final String[] split = pair.split(StringDecoder.decode("ScKit-5b938958a86176a1067bb7da038d7152",
                    "ScKit-e8a7a8d291859276"), 2);
            final String tag = StringDecoder.decode("ScKit-1bb1ad32f75d99c922c3d303ad34f89b",
                    "ScKit-e8a7a8d291859276");
            if (split.length != 2) {
                PlayerLog.w(tag, StringDecoder.decode("ScKit-3c9878a5061ee01f725ed692c449512d87dacc2e6c0cdf5e8ac96105dd5e42651d9f03eec512d2e9b7c19adfa065b1f5",
                        "ScKit-e8a7a8d291859276").concat(pair));
            }
            else if (split[0].equals(StringDecoder.decode("ScKit-6b1e13563b99594ab1e95990ac05448d21d22f0a0a2f30881f16833e245c18d1",
                    "ScKit-90f0d220fdb6c560"))) {
                try {
                    final byte[] pictureBytes = Base64.decode(split[1], Base64.DEFAULT);
                    entries.add(PictureFrame.fromPictureBlock(new ParsableByteArray(pictureBytes)));
                }
                catch (RuntimeException ex) {
                    PlayerLog.w(tag, StringDecoder.decode("ScKit-7ff8e45887397de2d10a7175317dffbad0e1f630bb5bc637e451d29101198468",
                            "ScKit-90f0d220fdb6c560"), ex);
                }
            }
            else {
                entries.add(new VorbisComment(split[0], split[1]));
            }
        }
        if (entries.isEmpty()) {
            return null;
        }
        return new Metadata(entries);
    }

    /**
     * Code 0 throws NullPointerException. For code 8, when FlagKeys.j7 is above zero, the given status
     * comes back unwrapped. Every other case gets a new Status from buildStatus, with the given
     * status as its cause.
     */
    public static Status wrapStatus(int code, Status status) {
        if (code == 0) {
            throw null;
        }
        if (code == 8 && ((Integer) ClientConfig.instance.flags.get(FlagKeys.j7)).intValue() > 0) {
            return status;
        }
        return buildStatus(code, null, status);
    }

    /**
     * Reads a string, then a count, then that many strings, each preceded by its own length from
     * buffer.readLittleEndianUnsignedInt(). checkHeader first requires the verifyHeader header with type 3.
     * checkFraming then
     * requires the low bit of the next buffer.readUnsignedByte() value to be set,
     * or ParserException is thrown.
     */
    public static CommentHeader readCommentHeader(ParsableByteArray buffer, boolean checkHeader, boolean checkFraming) throws ParserException {
        if (checkHeader) {
            verifyHeader(3, buffer, false);
        }
        String vendor = buffer.readString((int) buffer.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        long count = buffer.readLittleEndianUnsignedInt();
        final String[] comments = new String[(int) count];
        for (int i = 0; i < count; ++i) {
            comments[i] = buffer.readString((int) buffer.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        }
        // This check must follow the string reads, since it consumes the value that comes after
        // them.
        if (checkFraming && (buffer.readUnsignedByte() & 0x1) == 0x0) {
            throw ParserException.createForMalformedContainer(StringDecoder.decode("ScKit-86f5ea8259b45a9a697b1b8443d6799109a52bfa81d4040d28be0bbb6989b08c",
                    "ScKit-e84161421be262ee"), null);
        }
        return new CommentHeader(vendor, comments);
    }

    /**
     * Parses the blob column of every row with StoredMessage.parseFrom. Rows that fail with
     * InvalidProtocolBufferException are logged and skipped, so the list can be shorter than the
     * row count.
     */
    public static ArrayList readStoredBlobs(SQLiteDatabase db) {
        final ArrayList list = new ArrayList<>();
        final String[] columns = new String[1];
        final String column = columns[0] = StringDecoder.decode("ScKit-19ac88398dcf1662c3a486101ba2d528124cd21c767c567d54850866a73f9832",
                "ScKit-e84161421be262ee");
        final Cursor query = db.query(StringDecoder.decode("ScKit-4a381648855020dcf32eaf5169f6f8fbd6587d9eaca53fe10fb72731451d1b6b",
                "ScKit-e84161421be262ee"), columns, null, null, null, null, null);
        while (query.moveToNext()) {
            final byte[] blob = query.getBlob(query.getColumnIndexOrThrow(column));
            try {
                list.add(StoredMessage.parseFrom(blob));
            }
            catch (InvalidProtocolBufferException ex) {
                AdsLog.e(StringDecoder.decode("ScKit-9bf9b02c3b7fcff90b99c6f5309f2262ceb02100efeb77c895d1648d4e6d40f1aded0eadb63c6b424268b477da752ac51f6cfcab89159bdf72e17db9be987fbb",
                        "ScKit-19c8dc7761d225cf"));
                AdsLog.e(ex.getMessage());
            }
        }
        query.close();
        return list;
    }

    /**
     * When flag FlagKeys.q5 is set, a fixed database is deleted first. The Yx and Zx instances for
     * context are then called in the order below, and flags FlagKeys.z2 and FlagKeys.A2 each add
     * one zx.store.b call. Only IOException is caught and logged. Each flag must be present, since
     * unboxing a missing Boolean throws NullPointerException.
     */
    public static void R(Context context) {
        ClientConfig config = ClientConfig.instance;
        if ((Boolean) config.flags.get(FlagKeys.q5) && context != null) {
            context.deleteDatabase(StringDecoder.decode("ScKit-52e51e16dc18e41ab29e769ecb03a6fb7347652393f5f3868fffed0e33dbd643",
                    "ScKit-19c8dc7761d225cf"));
        }
        try {
            Yx yx = Yx.getInstance(context);
            Zx zx = Zx.getInstance(context);
            yx.g();
            // Runs under the Yx class monitor, which is the same lock any static synchronized
            // method of Yx takes.
            synchronized (Yx.class) {
                yx.d(true);
            }
            zx.h();
            if ((Boolean) config.flags.get(FlagKeys.z2)) {
                zx.store.b(StringDecoder.decode("ScKit-219f90f9f1238c090d5a901fc0184af549cf92d655ae1254b61e972cfd0b2a84",
                        "ScKit-19c8dc7761d225cf"));
            }
            if ((Boolean) config.flags.get(FlagKeys.A2)) {
                zx.store.b(StringDecoder.decode("ScKit-2c2b0407b50438b871934944c932343ebddd751cc100af68ff1f0d4ce8f58037",
                        "ScKit-19c8dc7761d225cf"));
            }
        } catch (IOException ex) {
            reporting.Reporter.instance.logger.error(StringDecoder.decode("ScKit-17a759d9cd745000a3c53fc352e9468e56fbf62e1bd0abca7eb9563b3a360e43",
                    "ScKit-17cf6f77a074f774"), ex);
        }
    }

    // RIFF or RF64 container holding WAVE data
    public static boolean isWaveFile(final ExtractorInput input) throws IOException {
        // Any first header type other than the two listed returns false. The next 4 bytes are then
        // read into buffer from offset 0 and compared as one int. A mismatch is logged with the value
        // found and returns false; nothing is thrown here.
        final ParsableByteArray buffer = new ParsableByteArray(8);
        final int type = extractor.ChunkHeader.peek(input, buffer).type;
        if (type != 1380533830 && type != 1380333108) {
            return false;
        }
        ((DefaultExtractorInput) input).peekFully(buffer.data, 0, 4, false);
        // Rewinding makes readInt() read the 4 bytes just loaded rather than continuing past them.
        buffer.setPosition(0);
        final int formType = buffer.readInt();
        if (formType == 1463899717) {
            return true;
        }
        PlayerLog.w(StringDecoder.decode("ScKit-034675ff59e3e7d30ae0169277661e6c",
                "ScKit-17cf6f77a074f774"), StringDecoder.decode("ScKit-c55bbb590526ef52ad226afc83910cc27280817e25c1908ec505c0ed6d8d267d",
                "ScKit-17cf6f77a074f774") + formType);
        return false;
    }

    /**
     * Builds a Status from a 1-based code, where index = code - 1 picks both the message and the
     * numeric status code. code == 0 throws NullPointerException, and any code outside 1..19 ends in
     * AssertionError once the message step is done. Example: buildStatus(4, null, null) has index
     * 3, so it gets the case 3 message and status code 8.
     */
    public static Status buildStatus(int code, String givenMessage, Status status) {
        String message = givenMessage;
        int index = code - 1;
        // A message passed in by the caller is always used; the table below is consulted only when
        // givenMessage is null.
        if (givenMessage == null) {
            if (code == 0) {
                throw null;
            }
            message = StringDecoder.decode("ScKit-41c75c9778386c1d1f7e4d35ff2562a7",
                    "ScKit-17cf6f77a074f774");
            // Index 2 keeps the message set just above, as does index 12 when FlagKeys.m7 is above zero.
            // Indexes without a case here, such as 0 and 11, take the message from the default
            // branch.
            switch (index) {
                case 1:
                    message = StringDecoder.decode("ScKit-ed400022a28816f22d9ea90981336112c66964aa2e16b4b24aa18746b2a1dbf1",
                            "ScKit-e093a5aece63f797");
                    break;
                case 2:
                    break;
                case 3:
                    message = StringDecoder.decode("ScKit-942e1c87275c3634ad41b87e42187233",
                            "ScKit-e093a5aece63f797");
                    break;
                case 4:
                    message = StringDecoder.decode("ScKit-35c910ebe4de51b968be6284a814baa5",
                            "ScKit-f8be66daee9b7fc6");
                    break;
                case 5:
                    message = StringDecoder.decode("ScKit-3258d9067b63f447df667cbda9a16a6b0e6a08e8fc9d4ba0787d670a9083bbbeb57544b3a39fdfdb613ce38a9e00199c",
                            "ScKit-f8be66daee9b7fc6");
                    break;
                case 6:
                    message = StringDecoder.decode("ScKit-3258d9067b63f447df667cbda9a16a6bc757f66f19ce6e86eea15ea3fb088b2e884740680ffba9a19193183e6f49dd92",
                            "ScKit-f8be66daee9b7fc6");
                    break;
                case 7:
                    message = StringDecoder.decode("ScKit-612730934849935983e831790a8c4c43072022f5ee87b91cd4756067d5565f9b20a8387d0e82b0295170fa316a1d7000",
                            "ScKit-f8be66daee9b7fc6");
                    break;
                case 8:
                    message = StringDecoder.decode("ScKit-63df2122f16811a6cfd0dece9605dfbcc22e896b6b31f06627543cace460b83d",
                            "ScKit-f8be66daee9b7fc6");
                    break;
                case 9:
                    message = StringDecoder.decode("ScKit-875296ab903746d75c98306f50e8a01b33394020ee3b6abd7e83ef47a8d9a0fe",
                            "ScKit-f8be66daee9b7fc6");
                    break;
                case 10:
                    message = StringDecoder.decode("ScKit-7962d1300febec8dc84c1517aae9243a533dece8a7ab1cdc8b1c17b4f11e3dbf43f133a24b162bc8df5ca6f4c486b4bb732334ab45254c4d7722635a9090475f",
                            "ScKit-f8be66daee9b7fc6");
                    break;
                // Index 12 (code = 13) depends on flag FlagKeys.m7. At or below zero it gets its own
                // message here and status code 9 below. Above zero it keeps the generic message
                // and gets code 3.
                case 12:
                    if (((Integer) ClientConfig.instance.flags.get(FlagKeys.m7)).intValue() <= 0) {
                        message = StringDecoder.decode("ScKit-52a117d56684ad2c8849dfaa120b42a511501143681c2ac2f5c0d8c044f73494525bc08370c293631028b753a06934bf",
                                "ScKit-4b16ab7d96943490");
                    }
                    break;
                case 13:
                    message = StringDecoder.decode("ScKit-d949741e2e02677b34052e173e018e5bc91aa5a48f968741e1418ea9d7cdb171",
                            "ScKit-4b16ab7d96943490");
                    break;
                case 14:
                    message = StringDecoder.decode("ScKit-1439600d21dedc930abeb3c9323ad2ae74d1b17c9adfbb7c1ac65c5a2cb8f4dd",
                            "ScKit-4b16ab7d96943490");
                    break;
                case 15:
                    message = StringDecoder.decode("ScKit-be87c01211ff355570175c6f7d920a213d198c8675feb5cc3408bbe7d5987c523f1828f40942b225e08f049689e655a7",
                            "ScKit-4b16ab7d96943490");
                    break;
                case 16:
                    message = StringDecoder.decode("ScKit-5b7a20b4dbf50a34360fb2996b0c1b21df3d03987f7f67dd55d27b50dfed2f38",
                            "ScKit-4b16ab7d96943490");
                    break;
                case 17:
                    message = StringDecoder.decode("ScKit-cdcce8d50f623ea3c96352239d0a9695f67aa70d58ecdc30178bf4bf560c2aff74a55df80bab7f14173c56e252c861b662675df94698bba8870ae392466d184798c0295a1e001ff955aac66ad25e820a9cdd253988376b1214d0a189cb349e98ca723ef051ed19ff4f1a8fe76afc2ec44a1c574815e304082ff23e217849c282e70065feebb180a7047ba5cebb139a11eb0a60f5564cfd54185224bfe940f5b749107d7276f28594e4b0f25777f72093",
                            "ScKit-4b16ab7d96943490");
                    break;
                case 18:
                    message = StringDecoder.decode("ScKit-cdcce8d50f623ea3c96352239d0a9695f67aa70d58ecdc30178bf4bf560c2aff6ccc012fdbb4f19904d0271500a860ff0fdbceeb15ad1203ec54e9934affd989",
                            "ScKit-4b16ab7d96943490");
                    break;
                default:
                    message = StringDecoder.decode("ScKit-6ae8c4bbb4af7470ca2d9a137847f7c9",
                            "ScKit-17cf6f77a074f774");
                    break;
            }
        }
        if (code == 0) {
            throw null;
        }
        // The status code defaults to 2, and indexes 4, 8 and 17 keep that value.
        int statusCode = 2;
        switch (index) {
            case 0:
            case 11:
            case 15:
                statusCode = 0;
                break;
            case 1:
            case 5:
            case 6:
            case 9:
            case 16:
                statusCode = 1;
                break;
            case 12:
                if (((Integer) ClientConfig.instance.flags.get(FlagKeys.m7)).intValue() <= 0) {
                    statusCode = 9;
                    break;
                }
                // falls through when the flag is set
            case 2:
            case 10:
            case 18:
                statusCode = 3;
                break;
            case 3:
                statusCode = 8;
                break;
            case 4:
            case 8:
            case 17:
                break;
            case 7:
                statusCode = 4;
                break;
            case 13:
                statusCode = 10;
                break;
            case 14:
                statusCode = 11;
                break;
            // Reached only for an index outside 0..18. The error text picks a name by code, and any code
            // outside 1..18 uses the last name.
            default: {
                String typeName;
                switch (code) {
                    case 1:
                        typeName = StringDecoder.decode("ScKit-17dcb241a956b0d36dff41462829e2ff",
                                "ScKit-6f44cd67bde67909");
                        break;
                    case 2:
                        typeName = StringDecoder.decode("ScKit-c06c69f5f9fdbb673b260f8d10dc99a7",
                                "ScKit-6f44cd67bde67909");
                        break;
                    case 3:
                        typeName = StringDecoder.decode("ScKit-fd1144cf82d8c22af80a10ffbc99a50d",
                                "ScKit-6f44cd67bde67909");
                        break;
                    case 4:
                        typeName = StringDecoder.decode("ScKit-3b282089a43fb6d0f214897823a4611c",
                                "ScKit-6f44cd67bde67909");
                        break;
                    case 5:
                        typeName = StringDecoder.decode("ScKit-039a22716820c01a07e003cba7df05c8",
                                "ScKit-6f44cd67bde67909");
                        break;
                    case 6:
                        typeName = StringDecoder.decode("ScKit-bd5e98a449361f03b7e11d44dfed0f420c60ec6238491d2f719c180bb9ca46c8",
                                "ScKit-6f44cd67bde67909");
                        break;
                    case 7:
                        typeName = StringDecoder.decode("ScKit-33ae31a5e97f5ede75dde4d6bae9bced",
                                "ScKit-7ca894b778889772");
                        break;
                    case 8:
                        typeName = StringDecoder.decode("ScKit-097c3bbf69ce0d885a75a28e76222a6af7ba125e248d608fe4ea9bb0c51df6f5",
                                "ScKit-7ca894b778889772");
                        break;
                    case 9:
                        typeName = StringDecoder.decode("ScKit-63ef7599250eaf5b8c5888d95134d342",
                                "ScKit-7ca894b778889772");
                        break;
                    case 10:
                        typeName = StringDecoder.decode("ScKit-94be1c8e7df0700f309a7d90e7053954",
                                "ScKit-7ca894b778889772");
                        break;
                    case 11:
                        typeName = StringDecoder.decode("ScKit-0577fb828068357118042ec9dfe71ae8ddcf16d4345098beefe44c5e6fcf7565",
                                "ScKit-7ca894b778889772");
                        break;
                    case 12:
                        typeName = StringDecoder.decode("ScKit-098518f89de9da3e20567dfe668352ad5c2d7c7c61ea2155885dc814801f38f0",
                                "ScKit-7ca894b778889772");
                        break;
                    case 13:
                        typeName = StringDecoder.decode("ScKit-92f1c92f6e51b15d989c195203691fae8ee9e47709aea83968a08d4912e20112",
                                "ScKit-7ca894b778889772");
                        break;
                    case 14:
                        typeName = StringDecoder.decode("ScKit-81ba9deb9b6ad9e9cde54fa68002f0d9b6b059fb28b125ed16dca39fba2461a4",
                                "ScKit-e093a5aece63f797");
                        break;
                    case 15:
                        typeName = StringDecoder.decode("ScKit-235ab346a057212accf95fa37df1f39c1286d6e4c35ea7cb60a87365ed1690fb",
                                "ScKit-e093a5aece63f797");
                        break;
                    case 16:
                        typeName = StringDecoder.decode("ScKit-eb95ec7b5a775b4ddb2d3b7087fa33f4f9ba3cb0387561ef7c9e7e9bf1295620",
                                "ScKit-e093a5aece63f797");
                        break;
                    case 17:
                        typeName = StringDecoder.decode("ScKit-84805d96ed2b7b527035d95cd8902ae7119c9e3f40319ad8c4f1a9fb7b91431f",
                                "ScKit-e093a5aece63f797");
                        break;
                    case 18:
                        typeName = StringDecoder.decode("ScKit-a9bf01661e26f51d4d854ca56d8b6709156c038211b68e57172f69a0232de970",
                                "ScKit-e093a5aece63f797");
                        break;
                    default:
                        typeName = StringDecoder.decode("ScKit-7915dbf483e1c8610c51f715e193887306d1d3c99a930231d336be9e95df6d51",
                                "ScKit-e093a5aece63f797");
                        break;
                }
                throw new AssertionError(StringDecoder.decode("ScKit-054887174a65d666ea23309e3ff8da04a1de1687d30b4786ba32d53714fe97b4",
                        "ScKit-6f44cd67bde67909").concat(typeName));
            }
        }
        // The domain is fixed for every Status built here, and the given status becomes its cause
        // unchanged.
        String domain = StringDecoder.decode("ScKit-7efd6fd33391fb783636261b32e51b725105506d37ade785e992d68ee9513234",
                "ScKit-745e534a38ecdfb0");
        return new Status(statusCode, message, domain, status, null);
    }

    /**
     * Reads box headers from input until one has the wanted type, and returns that header. Every
     * other box is logged and skipped whole.
     */
    public static extractor.ChunkHeader findBox(int type, ExtractorInput input, ParsableByteArray buffer) throws IOException {
        extractor.ChunkHeader boxHeader = extractor.ChunkHeader.peek(input, buffer);
        int foundType;
        while (true) {
            foundType = boxHeader.type;
            if (foundType == type) {
                return boxHeader;
            }
            util.SkippedChunkLog.log(StringDecoder.decode("ScKit-8802156c4f03def0e00d454f6df70bafb9726dd97dd076b9e5fdd7b9fa845ea0",
                    "ScKit-55e692e4518c0b0b"), foundType,
                    StringDecoder.decode("ScKit-934e08aa5ed7b8eb5d42255d6e202f6f",
                            "ScKit-55e692e4518c0b0b"));
            // The skip covers the size plus 8 header bytes, so a size of 100 skips 108 bytes. A
            // total above Integer.MAX_VALUE cannot be passed to the int skip, so the search stops
            // with ParserException.
            final long skipLength = boxHeader.size + 8L;
            if (skipLength > Integer.MAX_VALUE) {
                break;
            }
            ((DefaultExtractorInput) input).skipFully((int) skipLength);
            boxHeader = extractor.ChunkHeader.peek(input, buffer);
        }
        throw ParserException.createForUnsupportedContainerFeature(StringDecoder.decode("ScKit-c8516388288a319fdd235a82c75d878b7d19994f1929eb0b59cd957d185038c92c7f2d8be3535c084719640df7889743",
                "ScKit-55e692e4518c0b0b") + foundType);
    }

    /**
     * Returns the default activity for intent only when it also appears among the matching
     * activities, and null otherwise. All matches are appended to enabledMethods either way. Any
     * Throwable is logged and not rethrown.
     */
    public static final ResolveInfo resolveDefaultActivity(final Intent intent, final ArrayList enabledMethods, final Context context) {
        ResolveInfo resolveInfo = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // With MATCH_DEFAULT_ONLY both calls consider only activities
            // that accept the default category.
            final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            final ResolveInfo defaultActivity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (queryIntentActivities != null && defaultActivity != null) {
                for (int i = 0; i < queryIntentActivities.size(); ++i) {
                    // The name match excludes the system chooser, which resolveActivity returns
                    // when several activities match and none is preferred, since the chooser is
                    // not in the list.
                    if (defaultActivity.activityInfo.name.equals(queryIntentActivities.get(i).activityInfo.name)) {
                        resolveInfo = defaultActivity;
                        break;
                    }
                }
            }
            enabledMethods.addAll(queryIntentActivities);
        }
        catch (Throwable t) {
            reporting.Reporter.instance.logger.error(StringDecoder.decode("ScKit-fd43bd4f2668764b8f3752f15ef817320c99eb8a962871f2d35759c26ed361f7df7ecaae41394e8d248b9bf1d55f8182ef4f6e21dcae66fc0cf186d865fafce0",
                    "ScKit-9f5e36bc183808ed"), t);
        }
        return resolveInfo;
    }

    /**
     * Stores value under key by trying an update first and inserting only when no row matched.
     * These are two separate statements, not one atomic upsert.
     */
    public static void upsertValue(final SQLiteDatabase sqLiteDatabase, final long key, final byte[] value) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("ScKit-0517ee5c23b5262e1fcadffee46d31d7",
                "ScKit-9f5e36bc183808ed"), Long.valueOf(key));
        contentValues.put(StringDecoder.decode("ScKit-389e4c160183fb9ab03a8e8e7207685a5675c25a0252bb5738faf3f7d6d623a9",
                "ScKit-9f5e36bc183808ed"), value);
        final String[] whereArgs = { String.valueOf(key) };
        final String whereClause = StringDecoder.decode("ScKit-44bdcad6570e081e06a6ae2c2110fbca",
                "ScKit-9f5e36bc183808ed");
        final String table = StringDecoder.decode("ScKit-af971137f55e529bc720c00c9404ddddc808834a13329b0601d3d52552e5b0e8",
                "ScKit-9f5e36bc183808ed");
        if (sqLiteDatabase.update(table, contentValues, whereClause, whereArgs) == 0) {
            sqLiteDatabase.insert(table, null, contentValues);
        }
    }

    /**
     * Checks a 7-value header in buffer. buffer.bytesLeft() must be at least 7, the first
     * buffer.readUnsignedByte() value must equal headerType, and the next six must match the listed values. With quiet true a failed check returns false;
     * with quiet false it throws ParserException.
     */
    public static boolean verifyHeader(int headerType, ParsableByteArray buffer, boolean quiet) throws ParserException {
        if (buffer.bytesLeft() < 7) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer(StringDecoder.decode("ScKit-f11d819654a314efa71132717aaf576a606a5c6c464f9f7f9e6856a3046934eb",
                        "ScKit-6f6a302da7af1ee2") + buffer.bytesLeft(), null);
            }
            return false;
        }
        else if (buffer.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer(StringDecoder.decode("ScKit-247b81c46325dfbc27b4782a33e1c08e1886c98d77b395a1e84a33fc0eafb1bf",
                        "ScKit-6f6a302da7af1ee2") + Integer.toHexString(headerType), null);
            }
            return false;
        }
        else {
            // The && chain stops at the first mismatch, so after a failure buffer has advanced by a
            // varying number of reads.
            if (buffer.readUnsignedByte() == 118 && buffer.readUnsignedByte() == 111 && buffer.readUnsignedByte() == 114 && buffer.readUnsignedByte() == 98 && buffer.readUnsignedByte() == 105 && buffer.readUnsignedByte() == 115) {
                return true;
            }
            if (!quiet) {
                throw ParserException.createForMalformedContainer(StringDecoder.decode("ScKit-1b7395e3e2c1c5c94b8734c74b4fcb9c5057699bad5ac1b7c164c96aa12a0931",
                        "ScKit-6f6a302da7af1ee2"), null);
            }
            return false;
        }
    }

    /**
     * Queries one column from a fixed table. The single where argument depends on type: 0, 1 and 2
     * each have their own value, and every other type shares a fourth.
     */
    public static Cursor queryByType(final SQLiteDatabase sqLiteDatabase, final int type) {
        final String[] columns = { StringDecoder.decode("ScKit-31a6d9ce9dbb1cad8acb7d5242adaab1",
                "ScKit-bf7f8d07404827b8") };
        String whereValue;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    whereValue = StringDecoder.decode("ScKit-6ca37b9527de1b8460b87741757a33b96b815c9932c2e331987c757112f0f5f1",
                            "ScKit-bf7f8d07404827b8");
                }
                else {
                    whereValue = StringDecoder.decode("ScKit-e108dcc52c156abdcbc56890c40d540dc82c42d662bd70b4c75bbf3e2b0d038e",
                            "ScKit-bf7f8d07404827b8");
                }
            }
            else {
                whereValue = StringDecoder.decode("ScKit-6ea30fdb762400b558b55071413bef53",
                        "ScKit-bf7f8d07404827b8");
            }
        }
        else {
            whereValue = StringDecoder.decode("ScKit-3e35479e9231ffe4920619cd9b0a90ab",
                    "ScKit-bf7f8d07404827b8");
        }
        final String[] selectionArgs = { whereValue };
        final String selection = StringDecoder.decode("ScKit-14e9e4acf020e023bbacddc4c80868a0f159dd7cc171ce41419a766b1b45502c",
                "ScKit-bf7f8d07404827b8");
        final String table = StringDecoder.decode("ScKit-7bf2d67fb6c1b2f51b7349612e44f66de86d6bc5a266a45d08e7ae1fe9628fcb",
                "ScKit-0a33929550ea77e1");
        return sqLiteDatabase.query(table, columns, selection, selectionArgs, null, null, null);
    }

    /**
     * Inserts a new row for value with the second column set to 0, with no duplicate check.
     */
    public static void insertValue(final SQLiteDatabase sqLiteDatabase, final String value) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("ScKit-8a7238457c2f0a10ed11f159e006951f",
                "ScKit-0a33929550ea77e1"), value);
        contentValues.put(StringDecoder.decode("ScKit-0ca343d4a059a815464d961f5c84bf00",
                "ScKit-0a33929550ea77e1"), Integer.valueOf(0));
        sqLiteDatabase.insert(StringDecoder.decode("ScKit-7bf2d67fb6c1b2f51b7349612e44f66de86d6bc5a266a45d08e7ae1fe9628fcb",
                "ScKit-0a33929550ea77e1"), null, contentValues);
    }

    /**
     * Sets the column to 0 on every row matching whereValue. Matching no rows is not an error.
     */
    public static void resetColumn(final SQLiteDatabase sqLiteDatabase, final String whereValue) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("ScKit-61650227f46dbd7f32efb3e0d9e5b96c",
                "ScKit-d1ca0a273c2a498a"), (Integer) 0);
        final String[] whereArgs = { whereValue };
        final String whereClause = StringDecoder.decode("ScKit-e575db110b226a144338361fbc21f3eedd9e0f760abc545773dc0eabe0a3547e",
                "ScKit-d1ca0a273c2a498a");
        sqLiteDatabase.update(StringDecoder.decode("ScKit-dee4200f94ddfab7f15499375339b523b45ee9c3c64f0b779f721bd1c2de253e",
                "ScKit-d1ca0a273c2a498a"), contentValues, whereClause, whereArgs);
    }

    /**
     * Sets span over [start, end) with SPAN_EXCLUSIVE_EXCLUSIVE. It first removes spans of span's
     * exact class that have the same range and flags, so reapplying a style does not stack copies.
     * Spans with other ranges or flags stay.
     */
    public static void replaceSpan(final SpannableStringBuilder spannableStringBuilder, final Object span, final int start, final int end) {
        final Object[] spans = spannableStringBuilder.getSpans(start, end, (Class) span.getClass());
        for (int i = 0; i < spans.length; ++i) {
            final Object existing = spans[i];
            if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void checkArgument(final String message, final boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(final Object reference) {
        checkNotNull(reference, StringDecoder.decode("ScKit-f643580fae68fa0f5f339bd63a66108ce6a4d14000cb4226f8e5f7490059a1e8",
                "ScKit-a6395eaa254e0a7a"));
    }

    public static void checkNotNull(final Object reference, final String message) {
        if (reference != null) {
            return;
        }
        throw new NullPointerException(message);
    }

    /**
     * Clears the color filter. Below API 23 it also recurses into inset, wrapper and container
     * children, so nested drawables are cleared too. Null children are skipped. A container
     * without constant state is cleared only at the top level.
     */
    public static void clearColorFilter(final Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable.clearColorFilter();
            return;
        }
        drawable.clearColorFilter();
        if (drawable instanceof InsetDrawable) {
            clearColorFilter(graphics.DrawableInternals.getWrappedDrawable((InsetDrawable) drawable));
        }
        else if (drawable instanceof graphics.DrawableWrapperApi14) {
            clearColorFilter(((graphics.WrappedDrawableImpl) (graphics.DrawableWrapperApi14) drawable).wrappedDrawable);
        }
        else if (drawable instanceof DrawableContainer) {
            final DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
            if (drawableContainerState != null) {
                int childCount = drawableContainerState.getChildCount();
                for (int index = 0; index < childCount; ++index) {
                    final Drawable child = graphics.DrawableInternals.getChild(drawableContainerState, index);
                    if (child != null) {
                        clearColorFilter(child);
                    }
                }
            }
        }
    }

    /**
     * Imports one config entry from the stream, and the stream is closed in every case. Parse and
     * config errors are logged and leave importedProfile unset, so nothing is stored. The entry is
     * saved only when the store's lookup by name finds nothing, so an existing entry is never
     * overwritten. importedProfile is reset to null at the end, while importedCredentials stays as
     * resolveProfilePaths() left it.
     */
    public static final void importVpnProfile(final FileInputStream fileInputStream, final Activity activity) throws IOException {
        final String tag = StringDecoder.decode("ScKit-c092697fa729fea4448d595527ab8ea1",
                "ScKit-a6395eaa254e0a7a");
        final String errorPrefix = StringDecoder.decode("ScKit-17c15cadc258ad4db3372fba114d0cfd",
                "ScKit-a6395eaa254e0a7a");
        RuntimeChecks.checkNotNullParameter(activity, StringDecoder.decode("ScKit-7cb815d3a92fb92e82c962666df38aa9",
                "ScKit-97c8bf71282bf802"));
        final parser.ConfigParser configParser = new parser.ConfigParser();
        try {
            configParser.parse(new InputStreamReader(fileInputStream));
            c_2.importedProfile = configParser.build();
            resolveProfilePaths(configParser);
        }
        catch (IOException ex) {
            Log.d(tag, StringDecoder.decode("ScKit-b0ae8612d7c2f6ee2c7cf60aaedf94fcb9c976998e655e00f32b8b40af0a7354",
                    "ScKit-97c8bf71282bf802"));
            final String localizedMessage = ex.getLocalizedMessage();
            Log.d(tag, errorPrefix + localizedMessage);
        }
        catch (store.ConfigException ex) {
            Log.d(tag, activity.getString(R.string.config_parse_error));
        }
        finally {
            fileInputStream.close();
        }
        if (c_2.importedProfile == null) {
            final String missing = activity.getString(R.string.no_profile_imported);
            Log.d(tag, StringDecoder.decode("ScKit-6b4ed20a4cf4413b8678cc39ef7d75a09c8f07a143ac84046d3c70345375a5ee",
                    "ScKit-97c8bf71282bf802") + missing);
        }
        else {
            c_2.importedProfile.name = StringDecoder.decode("ScKit-a297cc2038f0a8c70f61778d0beab385",
                    "ScKit-97c8bf71282bf802");
            final vpn.ProfileStore profileStore = vpn.ProfileStore.getInstance(activity);
            RuntimeChecks.checkNotNull(c_2.importedProfile);
            if (profileStore.getProfile(c_2.importedProfile.name) == null) {
                // f supplies a prefix and suffix only when the normalized text splits into at
                // least two parts. Any further parts are ignored.
                if (!TextUtils.isEmpty(c_2.importedCredentials)) {
                    final profile.VpnProfileData entry = c_2.importedProfile;
                    final String[] split = profile.VpnProfileData.getEmbeddedContent(c_2.importedCredentials).split(StringDecoder.decode("ScKit-e5d9851e4617335a6c08c9e17f017937",
                            "ScKit-97c8bf71282bf802"));
                    if (split.length >= 2) {
                        entry.username = split[0];
                        entry.password = split[1];
                    }
                }
                // The order is: register in the store, save the entry, then flush.
                profileStore.profiles.put(c_2.importedProfile.uuid.toString(), c_2.importedProfile);
                vpn.ProfileStore.save(activity, c_2.importedProfile, true, false);
                profileStore.flush(activity);
            }
        }
        c_2.importedProfile = null;
    }

    /**
     * null stays null, and a value accepted by isEmbedded, or a file that findReadableFile() finds, is
     * returned as is. Otherwise a non-empty value is logged. b then decides between returning null
     * and returning path unchanged.
     */
    public static final String checkPath(final String path, final boolean b) {
        if (path == null) {
            return null;
        }
        if (profile.VpnProfileData.isEmbedded(path) || findReadableFile(path) != null) {
            return path;
        }
        if (!RuntimeChecks.areEqual(path, "")) {
            Log.d(StringDecoder.decode("ScKit-8ee20bdbfa6470c7f7f6b3c316501e91",
                    "ScKit-57e8e0cd3c12b3be"),
                    StringDecoder.decode("ScKit-d80048bda9a631505e143f2dc84aad08cef96ebb5ea85384857905eb98bc45f2012cc8b387ec1d714426889ca4284e42816fe7ecf0ac398a26ea36ef6ce7b154",
                            "ScKit-57e8e0cd3c12b3be"));
        }
        return b ? null : path;
    }

    /**
     * Needs importedProfile to be set. Each path field goes through checkPath(); when crlFilename is
     * not valid it becomes null rather than keeping its value. importedCredentials then takes the
     * parser's authUserPassFile value through
     * the same rule.
     */
    public static final void resolveProfilePaths(final parser.ConfigParser configParser) {
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        if (c_2.importedProfile.pkcs12Filename != null) {
            RuntimeChecks.checkNotNull(c_2.importedProfile);
            findReadableFile(c_2.importedProfile.pkcs12Filename);
        }
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        c_2.importedProfile.caFilename = checkPath(c_2.importedProfile.caFilename, false);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        c_2.importedProfile.clientCertFilename = checkPath(c_2.importedProfile.clientCertFilename, false);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        c_2.importedProfile.clientKeyFilename = checkPath(c_2.importedProfile.clientKeyFilename, false);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        c_2.importedProfile.tlsAuthFilename = checkPath(c_2.importedProfile.tlsAuthFilename, false);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        c_2.importedProfile.pkcs12Filename = checkPath(c_2.importedProfile.pkcs12Filename, false);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        RuntimeChecks.checkNotNull(c_2.importedProfile);
        c_2.importedProfile.crlFilename = checkPath(c_2.importedProfile.crlFilename, true);
        c_2.importedCredentials = configParser.authUserPassFile;
        c_2.importedCredentials = checkPath(c_2.importedCredentials, false);
    }

    /**
     * Gets a class loader: on API 28+ from ClassLoaderHelper, below that from the class of the
     * object a private static WebView method returns. It then loads a named class from that loader
     * without running its static initializer, and returns the result of the class's static
     * no-argument method as an InvocationHandler. Reflection errors in the pre-28 step become
     * RuntimeException. Later ones propagate as the declared exceptions, and a result of another
     * type throws ClassCastException.
     */
    public static InvocationHandler loadInvocationHandler()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ClassLoader bootClassLoader;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bootClassLoader = compat.ClassLoaderHelper.getWebViewClassLoader();
        }
        else {
            Object invoke;
            try {
                final Method declaredMethod = WebView.class.getDeclaredMethod(StringDecoder.decode("ScKit-87be77d5cb3a36567380855197dc3f7c",
                        "ScKit-57e8e0cd3c12b3be"));
                // setAccessible is required because the declared method is not public.
                declaredMethod.setAccessible(true);
                invoke = declaredMethod.invoke(null);
            }
            catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            catch (InvocationTargetException cause) {
                throw new RuntimeException(cause);
            }
            catch (IllegalAccessException cause) {
                throw new RuntimeException(cause);
            }
            bootClassLoader = invoke.getClass().getClassLoader();
        }
        return (InvocationHandler) Class.forName(StringDecoder.decode("ScKit-890ec17cc5028606b7e325374590c3d9deb19400674a179e72e114b741b01c0c851b836740f265badf51cd8bf91913fb61f49e8d16a5a583879f4ac08f81d7ce",
                "ScKit-57e8e0cd3c12b3be"), false, bootClassLoader)
                .getDeclaredMethod(StringDecoder.decode("ScKit-3e85998887b024a69961720df581c404fc5747dded7743f3a64a6d7e2e29dc7d",
                        "ScKit-57e8e0cd3c12b3be")).invoke(null);
    }

    /**
     * Finds a readable file for a path named in a config: the path itself, or its trailing parts
     * under external storage or the root directory. Null when none is found.
     */
    public static final File findReadableFile(final String path) {
        if (path != null) {
            if (!RuntimeChecks.areEqual(path, "")) {
                final HashSet<File> dirs = new HashSet<>();
                dirs.add(Environment.getExternalStorageDirectory());
                dirs.add(new File(StringDecoder.decode("ScKit-27f3023cfdc09e43e788fc674ea21a2c",
                        "ScKit-0f0e73b9cb1529c1")));
                if (new File(path).canRead()) {
                    return new File(path);
                }
                final String[] parts = path.split("/");
                for (final File dir : dirs) {
                    String suffix = "";
                    for (int i = parts.length - 1; i >= 0; --i) {
                        suffix = suffix.isEmpty() ? parts[i] : parts[i] + "/" + suffix;
                        if (new File(dir, suffix).canRead()) {
                            return new File(dir, suffix);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the column index. If the plain name is not found, it retries with the name wrapped
     * in a quote string on both sides, and throws IllegalArgumentException if that fails too.
     */
    public static int getColumnIndex(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        }
        String quote = StringDecoder.decode("ScKit-4c4588b325f2358c763aeb7c9b7dac6e",
                "ScKit-0f0e73b9cb1529c1");
        return cursor.getColumnIndexOrThrow(quote + columnName + quote);
    }

    /**
     * Returns the drawable's layout direction. Below API 23 a Drawable method is looked up once by
     * reflection. If the lookup finds nothing, or an invoke throws, c is null from then on, so
     * later calls return 0 without retrying.
     */
    public static int getLayoutDirection(final Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return graphics.DrawableApi23.getLayoutDirection(drawable);
        }
        final String tag = StringDecoder.decode("ScKit-c92152e4ddc861f68e9c050647f6ab84",
                "ScKit-0f0e73b9cb1529c1");
        if (!c_2.getLayoutDirectionFetched) {
            try {
                (c_2.getLayoutDirectionMethod = Drawable.class.getDeclaredMethod(StringDecoder.decode("ScKit-f65b1134b142f390088560c07c9b65c8c3f65d988a17ae3bd94eb44c2876e45f",
                        "ScKit-0f0e73b9cb1529c1"))).setAccessible(true);
            }
            catch (NoSuchMethodException ex) {
                Log.i(tag, StringDecoder.decode("ScKit-c1fb98f730fceeaa05ce05d3f0410ca7f25bed7d394575fa1cef558590f9a112e75a6fffe82d84ccf4893c5de82b785b",
                        "ScKit-0f0e73b9cb1529c1"), ex);
            }
            // This is set even after a failed lookup, so a missing method is not searched for
            // again on each call.
            c_2.getLayoutDirectionFetched = true;
        }
        final Method method = c_2.getLayoutDirectionMethod;
        if (method != null) {
            try {
                return (Integer) method.invoke(drawable);
            }
            catch (Exception ex) {
                Log.i(tag, StringDecoder.decode("ScKit-81e41f936e4c7a0d6e0f35633a6138ce39f5d0f5ca16a7b681915fefb7a223ed3a19bbb09c573cc52c0780d0e8f04c26f8e4d49b60d9ed6fbe1e59e2d8cc0689",
                        "ScKit-0f0e73b9cb1529c1"), ex);
                c_2.getLayoutDirectionMethod = null;
                return 0;
            }
        }
        return 0;
    }

    /**
     * Builds text params matching textView. From API 28 it copies the view's own params. Below
     * that it copies the paint, takes break strategy and hyphenation frequency from API 23 on (0
     * before), and picks a direction heuristic.
     */
    public static text.TextParams getTextParams(final TextView textView) {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.P) {
            return new text.TextParams(TextViewApi28.getParams(textView));
        }
        final TextPaint textPaint = new TextPaint(textView.getPaint());
        int breakStrategy;
        int hyphenationFrequency;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            breakStrategy = 1;
            hyphenationFrequency = 1;
        }
        else {
            breakStrategy = (hyphenationFrequency = 0);
        }
        TextDirectionHeuristic rtl = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (sdk >= Build.VERSION_CODES.M) {
            breakStrategy = TextViewApi23.getBreakStrategy(textView);
            hyphenationFrequency = TextViewApi23.getHyphenationFrequency(textView);
        }
        // Password fields are LTR whatever their text direction setting.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            rtl = TextDirectionHeuristics.LTR;
        }
        else if (sdk >= Build.VERSION_CODES.P && (textView.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            final byte directionality = Character.getDirectionality(
                    TextViewApi28.getDigitStrings(LocaleHelper.getFirstLocale(TextViewHelper.getTextLocales(textView)))[0].codePointAt(0));
            if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                rtl = TextDirectionHeuristics.LTR;
            }
            else {
                rtl = TextDirectionHeuristics.RTL;
            }
        }
        else {
            // Values 2 to 7 are the View.TEXT_DIRECTION_* constants ANY_RTL, LTR, RTL, LOCALE,
            // FIRST_STRONG_LTR and FIRST_STRONG_RTL. Any other value uses first-strong, falling
            // back to the layout direction, where 1 means RTL.
            final boolean isRtl = TextViewHelper.getLayoutDirection(textView) == 1;
            switch (TextViewHelper.getTextDirection(textView)) {
                default: {
                    if (isRtl) {
                        rtl = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    }
                    rtl = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
                }
                case 7: {
                    rtl = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                }
                case 6: {
                    rtl = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
                }
                case 5: {
                    rtl = TextDirectionHeuristics.LOCALE;
                    break;
                }
                case 4: {
                    rtl = TextDirectionHeuristics.RTL;
                    break;
                }
                case 3: {
                    rtl = TextDirectionHeuristics.LTR;
                    break;
                }
                case 2: {
                    rtl = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                }
            }
        }
        return new text.TextParams(textPaint, rtl, breakStrategy, hyphenationFrequency);
    }

    /**
     * Resets the cached scale and start to their unset values (-Float.MAX_VALUE and
     * Integer.MIN_VALUE). It also strips absolute and relative size spans, so inline sizes do not
     * override a size applied later. Text that is not Spanned is left alone.
     */
    public static void resetTextState(final cue.TextState textState) {
        textState.lastScale = -Float.MAX_VALUE;
        textState.lastStart = Integer.MIN_VALUE;
        final CharSequence content = textState.text;
        if (content instanceof Spanned) {
            // A read-only Spanned is replaced by a SpannableString copy so that spans can be
            // removed from it.
            if (!(content instanceof Spannable)) {
                textState.text = SpannableString.valueOf(content);
            }
            final Spannable spannable = (Spannable) textState.text;
            final Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
            for (int i = 0; i < spans.length; ++i) {
                final Object data = spans[i];
                if (data instanceof AbsoluteSizeSpan || data instanceof RelativeSizeSpan) {
                    spannable.removeSpan(data);
                }
            }
        }
    }

    /**
     * Resolves a size. n2 0 scales n by n4, n2 1 scales it by n3, and n2 2 uses n as is. An unset
     * n, or any other n2, gives the unset value -Float.MAX_VALUE. Example: n 0.05, n2 0 and n4 720
     * give 36.
     */
    public static float resolveSize(final float n, final int n2, final int n3, final int n4) {
        if (n == -Float.MAX_VALUE) {
            return -Float.MAX_VALUE;
        }
        if (n2 == 0) {
            return n * n4;
        }
        if (n2 == 1) {
            return n * n3;
        }
        if (n2 != 2) {
            return -Float.MAX_VALUE;
        }
        return n;
    }

    /**
     * Sets the distance from the top to the first baseline, delegating on API 28+. Before that,
     * top padding becomes firstBaselineToTopHeight + top, where top is negative, and only when firstBaselineToTopHeight exceeds |top|, so the
     * padding is never set negative. The font's top is used when
     * TextViewApi16.getIncludeFontPadding is true, and ascent otherwise. Example: top -30 and firstBaselineToTopHeight 40
     * give padding 10; firstBaselineToTopHeight 25 leaves the padding unchanged.
     */
    public static void setFirstBaselineToTop(final TextView textView, final int firstBaselineToTopHeight) {
        Preconditions.checkArgumentNonnegative(firstBaselineToTopHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextViewApi28.setFirstBaseline(textView, firstBaselineToTopHeight);
            return;
        }
        final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int top;
        if (TextViewApi16.getIncludeFontPadding(textView)) {
            top = fontMetricsInt.top;
        }
        else {
            top = fontMetricsInt.ascent;
        }
        if (firstBaselineToTopHeight > Math.abs(top)) {
            textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Bottom padding becomes lastBaselineToBottomHeight minus the descent (or bottom), only when lastBaselineToBottomHeight exceeds it. Example:
     * descent 8 and lastBaselineToBottomHeight 20 give padding 12; lastBaselineToBottomHeight 8 or less leaves the padding unchanged.
     */
    public static void setLastBaselineToBottom(final TextView textView, final int lastBaselineToBottomHeight) {
        Preconditions.checkArgumentNonnegative(lastBaselineToBottomHeight);
        final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int bottom;
        if (TextViewApi16.getIncludeFontPadding(textView)) {
            bottom = fontMetricsInt.bottom;
        }
        else {
            bottom = fontMetricsInt.descent;
        }
        if (lastBaselineToBottomHeight > Math.abs(bottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - bottom);
        }
    }

    /**
     * Same one-time lookup as getLayoutDirection(), for a method taking an int. Returns true only
     * when the call went through. A failing invoke clears setLayoutDirectionMethod for good.
     */
    public static boolean setLayoutDirection(final Drawable drawable, final int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return graphics.DrawableApi23.setLayoutDirection(drawable, layoutDirection);
        }
        final String tag = StringDecoder.decode("ScKit-2ff24c1fc1434ebc39bf078e0cc898ee",
                "ScKit-6781cca5a472644f");
        if (!c_2.setLayoutDirectionFetched) {
            try {
                (c_2.setLayoutDirectionMethod = Drawable.class.getDeclaredMethod(StringDecoder.decode("ScKit-389ff458eecf8c4eb536cbbb352ffb39fce07c518f6def66efcbd3deb8bb93d6",
                        "ScKit-6781cca5a472644f"), int.class)).setAccessible(true);
            }
            catch (NoSuchMethodException ex) {
                Log.i(tag, StringDecoder.decode("ScKit-391f344eb384de899ab80e4eb6d21111d740d9a7b74bd75864a0649d29382a53c0947b752acb22ef14956d5226e2ffeb43238fbb69cf49b94f2b42ab1407e60f",
                        "ScKit-6781cca5a472644f"), ex);
            }
            // This is set even after a failed lookup, so the lookup is never repeated.
            c_2.setLayoutDirectionFetched = true;
        }
        final Method method = c_2.setLayoutDirectionMethod;
        if (method != null) {
            try {
                method.invoke(drawable, layoutDirection);
                return true;
            }
            catch (Exception ex) {
                Log.i(tag, StringDecoder.decode("ScKit-50a950c7403bafe20485c7df22b17cd7c7fc84cedd0c281cdb2ee9ee81c388df522b091a054a68b8b34d43e9e17e0a92fcdfd3267e94591617a809dff71e1406",
                        "ScKit-6781cca5a472644f"), ex);
                c_2.setLayoutDirectionMethod = null;
                return false;
            }
        }
        return false;
    }

    /**
     * The single-argument setTextAppearance exists only from API 23; older versions need the
     * Context overload.
     */
    public static void setTextAppearance(final TextView textView, final int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(resId);
        }
        else {
            textView.setTextAppearance(textView.getContext(), resId);
        }
    }

    /**
     * getHere() and getProperty() must name the same property: the current translationY and the
     * property that animates it.
     */
    @Override
    public float getHere(final View view) {
        return view.getTranslationY();
    }

    @Override
    public Property getProperty() {
        return View.TRANSLATION_Y;
    }

    public AnimationTarget e() {
        RuntimeChecks.checkNonnegative(2, StringDecoder.decode("ScKit-d1edbf2212d1757dc372f82ffa406a776a9cef50e97cb61afe25dedb550554f2",
                "ScKit-6781cca5a472644f"));
        return new AnimationTarget(this);
    }

    public abstract Map j();

    public abstract void q(final float x, final float y, final path.PathPoint point);

    public abstract Object t(final values.AnimationValue value, final frames.AnimationFrame frame);
}
