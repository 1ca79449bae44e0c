package com.google.android.gms.internal.ads;

/** Stands in for the player's picture metadata entry, read from a picture block. */
public final class PictureFrame {

    public final int type;
    public final String mimeType;
    public final String description;
    public final byte[] data;

    private PictureFrame(int type, String mimeType, String description, byte[] data) {
        this.type = type;
        this.mimeType = mimeType;
        this.description = description;
        this.data = data;
    }

    public static PictureFrame fromPictureBlock(ParsableByteArray block) {
        int type = block.readInt();
        String mimeType = block.readString(block.readInt(), Charsets.UTF_8);
        String description = block.readString(block.readInt(), Charsets.UTF_8);
        // Width, height, depth and colour count are read and dropped, though ExoPlayer's frame
        // keeps them.
        for (int i = 0; i < 4; i++) {
            block.readInt();
        }
        byte[] data = new byte[block.readInt()];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) block.readUnsignedByte();
        }
        return new PictureFrame(type, mimeType, description, data);
    }
}
