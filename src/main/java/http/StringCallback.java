package http;

import app.api.ApiCallback;

/** An ApiCallback that gets the answer as it came, without parsing. */
public abstract class StringCallback extends ApiCallback<String> {
}
