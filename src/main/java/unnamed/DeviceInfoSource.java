package unnamed;

import java.util.HashMap;

/**
 * Supplies the headers a request carries about this device.
 */
public interface DeviceInfoSource {

    /**
     * A source that builds no headers of its own gives none.
     */
    default HashMap<String, String> getHeaders() {
        return new HashMap<>();
    }
}
