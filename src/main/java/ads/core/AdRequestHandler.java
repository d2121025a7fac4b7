/*
 * Handles a request asynchronously, always returning an already-completed future. Under the shared
 * sync state's lock it marks the state active and copies the source's payload into the request. If
 * the state is not paused, it dispatches a fresh result at once and returns a null future; if it
 * is paused, it returns a callback that carries the request and the result factory instead.
 */
package ads.core;

public final class AdRequestHandler implements AsyncTransform {
    public final SyncState syncState;
    public final RequestSource requestSource;
    public final RequestProcessor requestProcessor;
    public final ResultFactory resultFactory;

    public AdRequestHandler(SyncState syncState, RequestSource requestSource, RequestProcessor requestProcessor, ResultFactory resultFactory) {
        this.syncState = syncState;
        this.requestSource = requestSource;
        this.requestProcessor = requestProcessor;
        this.resultFactory = resultFactory;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        SyncState state = this.syncState;
        RequestSource source = this.requestSource;
        RequestProcessor processor = this.requestProcessor;
        ResultFactory factory = this.resultFactory;
        RequestData requestData = (RequestData) obj;
        // Holding the state's lock makes the active flag, the payload copy and the paused check
        // one step for any code that also locks on the state.
        synchronized (state) {
            state.active = true;
            // The casts require the source's info to be an AdRequestInfo and the processor to be a
            // RequestDispatcher; anything else throws ClassCastException.
            requestData.payload = ((AdRequestInfo) (VersionedInfo) source.info).payload;
            // Without a pause the result is dispatched right away; otherwise a callback is handed back.
            if (!state.paused) {
                ResultData result = factory.create();
                ((RequestDispatcher) processor).dispatch(result, requestData);
                return ImmediateFutures.of((Object) null);
            }
            return ImmediateFutures.of(new ResponseCallback(requestData, factory));
        }
    }
}
