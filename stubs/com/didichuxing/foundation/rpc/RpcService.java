// Stand-in for the foundation RPC framework (the maker's HTTP service client, not served).
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * The type of every RPC service interface that {@link RpcServiceFactory} turns into an HTTP
 * client; each call answers through a {@link Callback}.
 */
public interface RpcService {

    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
