package stubs;

/**
 * Stand-in for the UDP push server (quotes and news flashes); the quotes issue fills it in.
 */
public class PushServer {
}
