// Stand-in for the foundation RPC framework's Gson body codec (the maker's HTTP service client, not served).
package com.didichuxing.foundation.gson;

/**
 * Names the JSON body writer of a service method; the factory (RpcServiceFactory) writes every
 * body as JSON with Gson.
 */
public class GsonSerializer {
}
