// Stands in for the cloud phone SDK's error record (com.nortetec).
package com.nortetec.base;

public class MciSdkError {

    private final int code;
    private final String message;

    public MciSdkError(int code, String message) {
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
