package callback;

/** Implemented by a host (activity or parent fragment) of the dashboard tab that it may call back. */
public interface DashboardCallback {
}
