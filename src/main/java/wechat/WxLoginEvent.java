package wechat;

/** Result of a WeChat sign-in: the auth code, and the token once the server has exchanged it. */
public class WxLoginEvent {

    /**
     * Both fields are fixed when the event is made.
     */
    private final String code;
    private final String token;

    public WxLoginEvent(String code, String token) {
        this.code = code;
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
