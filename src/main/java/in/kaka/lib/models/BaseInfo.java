/*
 * Base class of the response models. It carries a result code, an error code, a message and a
 * shown flag, plus constants naming the error codes the client reacts to. It implements
 * Serializable, so every subclass inherits that marker. isErrorCode sets the rule that any
 * positive code is an error.
 */
package in.kaka.lib.models;

import java.io.Serializable;

/**
 * 接口请求错误信息，包含错误码，错误信息等。
 *
 */
public class BaseInfo implements Serializable {
    /**
     * 服务端返回的JSON字符串中，包含错误信息的起始符号。
     */
    public static final String PARSE_START_CODE = "errorCode";
    /**
     * Key of the message field in the server's JSON, paired with PARSE_START_CODE.
     */
    public static final String PARSE_START_MSG = "message";

    /**
     * 默认的错误码。
     */
    public static final int DEFAULT_ERROR_CODE = -1;

    /**
     * token失效错误码。
     */
    public static final int TOKEN_ERROR_CODE = 6;

    public static final int NETWORK_ERROR_CODE = 99;
    /**
     * 需要刷新数据时的errorCode。
     */
    public static final int REFRESH_DATA_ERROR_CODE = 20;
    /**
     * Error code when the trade password is not set
     */
    public static final int TRADE_PSW_NOT_SET_ERROR_CODE = 43;
    private static final long serialVersionUID = 1099117388790381556L;
    private int code;
    private int errorCode;
    private String message;

    private boolean shown;

    public BaseInfo() {
    }

    /**
     * The code argument goes into errorCode; the separate code field keeps its default of 0.
     */
    public BaseInfo(int code, String message) {
        this.errorCode = code;
        this.message = message;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShow(boolean shown) {
        this.shown = shown;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isShow() {
        return shown;
    }

    /**
     * Only values above zero count: 6 or 99 is an error, while 0 and DEFAULT_ERROR_CODE (-1) are
     * not.
     */
    public static boolean isErrorCode(int errorCode) {
        return errorCode > 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Shows errorCode, message and the shown flag; the code field is not printed.
        return "ErrorInfo{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", show=" + shown +
                '}';
    }
}
