package event;

import com.a3733.gamebox.bean.BeanAction;

/**
 * Asks the main screen to switch to a bottom tab; type is the tab index, action is handed on to
 * the page of that tab.
 */
public class TabJumpMessage {

    private final int type;
    private final BeanAction action;

    public TabJumpMessage(int type) {
        // No action: the tab is only switched.
        this(type, null);
    }

    public TabJumpMessage(int type, BeanAction action) {
        this.type = type;
        this.action = action;
    }

    public int getType() {
        return type;
    }

    /**
     * Same value as getType().
     */
    public int getTabIndex() {
        return type;
    }

    public BeanAction getAction() {
        return action;
    }
}
