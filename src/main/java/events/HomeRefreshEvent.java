package events;

/** Asks the main screen to show the home tab again. */
public class HomeRefreshEvent {
}
