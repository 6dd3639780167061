// Stand-in for the foundation RPC framework's callback threads (the maker's HTTP service client, not served).
package com.didichuxing.foundation.rpc.annotation;

/**
 * Where a callback runs: on the main thread, or on the worker thread that made the request.
 */
public enum ThreadType {
    MAIN,
    WORKER
}
