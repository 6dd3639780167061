// Stand-in for the foundation RPC framework's Gson answer codec (the maker's HTTP service client, not served).
package com.didichuxing.foundation.gson;

/**
 * Names the answer reader of a service method; the factory (RpcServiceFactory) reads every
 * answer as JSON with Gson into the callback's type.
 */
public class GsonDeserializer {
}
