package app.event;

import a4.TabSwitchEvent;

/** A home tab switch that also names the category to open in it. */
public class BeanGameTab extends TabSwitchEvent {

    private final String cateId;

    /**
     * With no category, getCateId returns null and only the tab switches.
     */
    public BeanGameTab(int position, String tabId) {
        this(position, tabId, null);
    }

    public BeanGameTab(int position, String tabId, String cateId) {
        super(position, tabId);
        this.cateId = cateId;
    }

    public String getCateId() {
        return cateId;
    }
}
