package models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's reply envelope {code, message, data} without its data; code 10000 means success.
 */
public class BaseResponse implements Serializable {
    private int code;
    @SerializedName(value = "message", alternate = "msg")
    private String message;

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
