package event;

/** Tells a game detail page that its game changed and should be loaded again. */
public class UpdateEvent {
}
