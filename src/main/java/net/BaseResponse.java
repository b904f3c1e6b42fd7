package net;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope {code, message, data} as Retrofit reads it; code 10000 means
 * success.
 */
public class BaseResponse<T> {
    private int code;
    @SerializedName(value = "message", alternate = "msg")
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
