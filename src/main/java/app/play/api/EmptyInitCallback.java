/*
 * OnInitCallBackListener that ignores both success and fail, for callers that need no init result.
 */
package app.play.api;

import com.privilin.hmcp.listeners.OnInitCallBackListener;

public class EmptyInitCallback implements OnInitCallBackListener {
    @Override
    public void success() {

    }

    @Override
    public void fail(String s) {

    }
}
