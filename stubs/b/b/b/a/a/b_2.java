package b.b.b.a.a;

/**
 * Stand-in for the ad service's ad listener.
 */
public abstract class b_2 {
    /** The full-page ad was closed. */
    public void a() {
    }
}
