package shared.app.task;

/**
 * Posted to send the app to the background: MainActivity moves its task back.
 */
public class MoveBackEvent {
}
