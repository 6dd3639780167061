// Stand-in for the foundation RPC framework's HTTP body codec (the maker's HTTP service client, not served).
package com.didichuxing.foundation.net.rpc.http;

/**
 * Names the body writer of a service method; the factory (RpcServiceFactory) writes every body
 * as JSON with Gson.
 */
public class HttpBodySerializer {
}
