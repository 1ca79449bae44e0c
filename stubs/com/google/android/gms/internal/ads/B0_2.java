package com.google.android.gms.internal.ads;

/** Stands in for the player's picture metadata entry, read from a picture block. */
public final class B0_2 {

    public final int type;
    public final String mimeType;
    public final String description;
    public final byte[] data;

    private B0_2(int type, String mimeType, String description, byte[] data) {
        this.type = type;
        this.mimeType = mimeType;
        this.description = description;
        this.data = data;
    }

    public static B0_2 a(Ww block) {
        int type = block.q();
        String mimeType = block.a(block.q(), Ey.c);
        String description = block.a(block.q(), Ey.c);
        for (int i = 0; i < 4; i++) {
            block.q();
        }
        byte[] data = new byte[block.q()];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) block.v();
        }
        return new B0_2(type, mimeType, description, data);
    }
}
