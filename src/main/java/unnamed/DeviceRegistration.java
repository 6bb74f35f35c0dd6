/*
 * Request body for the notification-registration call, pairing a registration id with a device id
 * under the JSON keys the server reads.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {
    @SerializedName(value = "register_id")
    String registerId;
    @SerializedName(value = "device_id")
    String deviceId;

    /**
     * Both values are stored as given; Gson's default settings leave null ones out of the JSON.
     */
    public DeviceRegistration(String registerId, String deviceId) {
        this.registerId = registerId;
        this.deviceId = deviceId;

    }
}
