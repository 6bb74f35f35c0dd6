package unnamed;

public class DeviceRegistration {
    @JsonName(value = "register_id")
    String registerId;
    @JsonName(value = "device_id")
    String deviceId;

    public DeviceRegistration(String registerId, String deviceId) {
        this.registerId = registerId;
        this.deviceId = deviceId;

    }
}
