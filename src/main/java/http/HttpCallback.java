package http;

import app.api.ApiCallback;

/** A request whose answer is taken as plain text. */
public abstract class HttpCallback extends ApiCallback<String> {

    public abstract void onSuccess(String result);

    public abstract void onFailure(int code, String desc);

    @Override
    public final void onOk(String bean) {
        onSuccess(bean);
    }

    @Override
    public final void onNg(int code, String msg) {
        onFailure(code, msg);
    }
}
