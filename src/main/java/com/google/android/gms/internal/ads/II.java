/*
 * A protocol-buffer-lite message type with string, int, boolean, double and list fields, and a
 * shared default instance that the static block creates and registers. The runtime calls
 * dynamicMethod with a method number and gets back one of these: a byte flag, the field schema, a
 * new instance, a builder or the default instance.
 */
package com.google.android.gms.internal.ads;

import stringkit.StringDecoder;

public final class II extends GeneratedMessageLite {
    private static final II zzb;
    private int zzd;
    private boolean zzk;
    private double zzl;
    private int zzn;
    private boolean zzo;
    private boolean zzp;
    private boolean zzq;
    private boolean zzr;
    private String zze = "";
    private String zzf = "";
    private int zzg = 4;
    private ProtobufList zzh = ProtobufArrayList.EMPTY_LIST;
    private String zzi = "";
    private String zzj = "";
    /**
     * Starts as the same object as zzh, the ProtobufArrayList.EMPTY_LIST value, until either field
     * is replaced.
     */
    private ProtobufList zzm = zzh;

    static {
        // Built before GeneratedMessageLite.registerDefaultInstance registers it, so the registered
        // default is never null.
        zzb = new II();
        GeneratedMessageLite.registerDefaultInstance(II.class, zzb);
    }

    /**
     * Each call returns the same registered default object, not a new empty message.
     */
    public static II v() {
        return zzb;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Cases are shifted down by one, so method 1 hits case 0 and method 3 hits case 2.
        switch (method - 1) {
            case 0:
                // Method 1 returns 1 boxed as a Byte.
                return Byte.valueOf((byte) 1);
            case 2:
                // RawMessageInfo receives this array together with the encoded string; entries count
                // by position, so moving or inserting one shifts every later entry.
                Object[] objects = {StringDecoder.decode("ScKit-dcc83a523298885510407ea5156387ad", "ScKit-09ba04bddf175f57"), StringDecoder.decode("ScKit-185ad836e74939c01e9852e71d083394", "ScKit-09ba04bddf175f57"), StringDecoder.decode("ScKit-aa172b57c33421c6c5a55a54ba12e7bc", "ScKit-09ba04bddf175f57"), HI.VERIFIER, StringDecoder.decode("ScKit-6f4540d79812633d6d90d8ea22645bd7", "ScKit-09ba04bddf175f57"), StringDecoder.decode("ScKit-c1db822635e0e2b0e0cebbd9cd1d5752", "ScKit-09ba04bddf175f57"), StringDecoder.decode("ScKit-8ab7728cabeec015be3ad8e16ea9eae7", "ScKit-09ba04bddf175f57"), StringDecoder.decode("ScKit-612b8f97a8becfc30f1afbabbb4fe532", "ScKit-09ba04bddf175f57"), StringDecoder.decode("ScKit-f22720c14d02b7f42e2ab93b9fec0075", "ScKit-09ba04bddf175f57"), StringDecoder.decode("ScKit-bcc60aeed16a3b4bb029ed18f9fbbba2", "ScKit-09ba04bddf175f57"), GI.class, StringDecoder.decode("ScKit-bad2abfcda113f1af9030fc8bf50b211", "ScKit-75b433b3dbf48a09"), StringDecoder.decode("ScKit-ebcdd6ef410e35729776634314cd641f", "ScKit-75b433b3dbf48a09"), FI.VERIFIER, StringDecoder.decode("ScKit-bc0182a68777cd7ab08866ed4dc11876", "ScKit-75b433b3dbf48a09"), StringDecoder.decode("ScKit-04804ea1c57f1c08abf27e2840566628", "ScKit-75b433b3dbf48a09"), StringDecoder.decode("ScKit-ae998eda1c87bf0445add73b3bccfc29", "ScKit-75b433b3dbf48a09"), StringDecoder.decode("ScKit-7f19eb768914f03c86a1a0e04ce09c2e", "ScKit-75b433b3dbf48a09")};
                // The encoded info string and every string in the array are decoded again on each
                // call, and a new RawMessageInfo is built each time.
                return new RawMessageInfo(zzb, StringDecoder.decode("ScKit-c11b365ce0dc916bfba39a9e6f06a414537b50e9d1b191331b7e58af7567bf2d96ec74fd84724c9cfdfc6382f823564efa66316729e48caa792c14d5be4226593e83f0f3adbd974aa6a453f9c06b5160", "ScKit-75b433b3dbf48a09"), objects);
            case 3:
                // Method 4 gives a fresh empty message that is separate from zzb.
                return new II();
            case 4:
                // Method 5 returns a new MessageBuilder on every call.
                return new MessageBuilder(27, 0);
            case 5:
                // Method 6 returns the shared default.
                return zzb;
            default:
                // Method 2 (case 1), method 7 and any other number fall through to null.
                return null;
        }
    }
}
