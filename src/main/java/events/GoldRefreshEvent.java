package events;

/** Asks the main screen to show the gold tab again. */
public class GoldRefreshEvent {
}
