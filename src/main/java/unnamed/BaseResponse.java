package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The part every answer of the server shares: whether the call succeeded, and its message.
 */
public class BaseResponse {
    @SerializedName(value = "success")
    private boolean success;

    @SerializedName(value = "message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
