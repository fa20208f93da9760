// Stand-in for the maker's feature grant helper (not served by any registry): whether a grant mask allows
// face types (normal, VIP, blocked, guest).
package com.evrolor.icam.util.feature;

import sdk.camera.core.service.ServiceGrantBit;

public class FaceTypeGrant {
    private final int grantedFlags;

    public FaceTypeGrant(int grantedFlags) {
        this.grantedFlags = grantedFlags;
    }

    public boolean available() {
        return ((grantedFlags >> ServiceGrantBit.SERVICE_GRANT_FACE_TYPE_BIT.getValue()) & 1) == 1;
    }
}
