package events;

/** Change of the unread message count shown on the mine tab. */
public class MsgCountMessage {

    private final int addedCount;
    private final int removedCount;

    /**
     * Kept as two counts, not a net change: 3 added and 1 removed moves the count by 2.
     */
    public MsgCountMessage(int addedCount, int removedCount) {
        this.addedCount = addedCount;
        this.removedCount = removedCount;
    }

    public int getAddedCount() {
        return addedCount;
    }

    public int getRemovedCount() {
        return removedCount;
    }
}
