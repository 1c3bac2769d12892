package a4;

/** Asks the home page to switch to a tab, by its id or else by its position. */
public class TabSwitchEvent {

    private final int position;
    private final String tabId;

    public TabSwitchEvent(int position, String tabId) {
        this.position = position;
        this.tabId = tabId;
    }

    public int getPosition() {
        return position;
    }

    public String getTabId() {
        return tabId;
    }

    /**
     * Gives the same value as getTabId; callers may use either getter.
     */
    public String getTab() {
        return tabId;
    }
}
