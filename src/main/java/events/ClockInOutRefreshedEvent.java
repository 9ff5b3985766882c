package events;

/**
 * Posted on the event bus once the clock-in/out state has been refreshed from the server.
 */
public class ClockInOutRefreshedEvent {
}
