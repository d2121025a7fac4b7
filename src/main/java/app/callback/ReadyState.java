package app.callback;

/** A flag that RemoteConfigCallback's run sets once the work it waited on is ready. */
public final class ReadyState {
    public boolean ready;
}
