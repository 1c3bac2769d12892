package common;

/** Callbacks the cloud game screens hand to the app. */
public class AppCallbacks {

    /** Result of an asynchronous request: onSu with the value, or onError. */
    public interface ResultCallback<T> {

        void onSu(T result);

        /**
         * onError carries no detail, so callers cannot tell failure causes apart.
         */
        void onError();
    }

    /** Result of a dialog the game menu opened: onSu with its status, or onError. */
    public interface GameDialogCallback {

        void onSu(int status);

        void onError();
    }
}
