/*
 * Builds an error message that names a type argument and passes it to ComponentLookupException, or
 * passes a caller's message through unchanged.
 */
package com.bumptech.glide;

import stringkit.StringDecoder;

public final class GlideTypeException extends ComponentLookupException {
    public GlideTypeException(int code, Class typeArgument) {
        // Code 3 selects a short message that ends with the type; any other code puts the type
        // between a leading text and a longer trailing text. The type goes through
        // StringBuilder.append(Object), so a null type appears as null.
        super(code != 3
                ? new StringBuilder(StringDecoder.decode("ScKit-a9597d1c1742d87cb9b40f2511c1e9f6033f2b662e0843fd2ba80380e22a3998c2f3deb6e4ebb8558739b6c0d24ff7e2618f2e0e3bdf2bb47a036bf942451241", "ScKit-73218180d997d5b5")).append(typeArgument).append(StringDecoder.decode("ScKit-68d6149d58fc3ef94a3bd5069e8f2b907a005860ef47615f432c1f27ad23ce4f706872d59ae59d7c505e57193df90b5c82e661471fc6cfa661c2b3133c25be239455374f233b5f31cb97719362280f2581ac2555a8278a55980a4ee4794882770c0e2b14ef0fec857f8a505888bd4e451832916e4de318181167ad0924fc879bad0960e62fbf85fd1662f07fd2aa52459ade7f4bfe6af0533ceb900dd0e34c742a58580c837b6b3100fe67c00d21ef242ddbe9992c046923e16c795852b4211f", "ScKit-73218180d997d5b5")).toString()
                : new StringBuilder(StringDecoder.decode("ScKit-6bdca941cd3d7c498250ee0a0b9228f238e178df0e0bd7379392088b3ce83957f3b3482ab3325608ace6815c33edba6b", "ScKit-e3fd064a78e459a5")).append(typeArgument).toString());
    }

    public GlideTypeException(String message) {
        super(message);
    }
}
