package hmy.cloud;

/** Constants of the cloud game session. */
public final class CloudConstants {

    private CloudConstants() {
    }

    /** Steps of the session flow. */
    public interface Status {
        int IDLE = 0;
        int PREPARING = 1;
        int WAITING_STREAM = 2;
        int PLAYING = 3;
        int IN_GAME = 4;
    }

    /** State of the stream connection; IDLE is NONE, no connection. */
    public interface NetStatus {
        int NONE = 0;
        /**
         * An alias of NONE, so a check against either constant matches the same state.
         */
        int IDLE = NONE;
        int CONNECTED = 1;
        int DISCONNECTED = 2;
    }

    /** Kinds of play time report. */
    public interface ReportType {
        int START = 1;
        int PLAYING = 2;
        int END = 3;
    }

    /** Outcome of waiting in the queue. */
    public interface QueueState {
        int ENTERED = 1;
        int TIMEOUT = 2;
    }

    /** The notification channel of the queue and its notification ids. */
    public interface NotifyChannel {
        /**
         * The user's settings for a channel are tied to its id, so changing it creates a separate
         * channel.
         */
        String CHANNEL_ID = "cloud_game_queue";
        /**
         * Fixed ids: posting again with the same id replaces the shown notification instead of
         * adding one.
         */
        int QUEUE_ID = 1001;
        int SUCCESS_ID = 1002;
    }
}
