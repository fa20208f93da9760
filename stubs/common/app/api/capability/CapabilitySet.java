// Stand-in for the app API's capability set (not served by any registry): the capabilities a camera has.
package common.app.api.capability;

import android.util.SparseArray;

public class CapabilitySet {
    private final SparseArray<Capability> capabilities;

    CapabilitySet(SparseArray<Capability> capabilities) {
        this.capabilities = capabilities;
    }

    public SparseArray<Capability> getCapabilities() {
        return capabilities;
    }
}
