package expand;

/** Whether an expandable text shows in full or folded. */
public enum ExpandStatus {
    /**
     * Exactly two states, so a toggle always flips between these two.
     */
    STATUS_EXPAND,
    STATUS_CONTRACT
}
