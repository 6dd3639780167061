// Stand-in for the HTTP-DNS SDK's config: the app key, the HTTP-DNS server and the hosts to resolve.
package didihttpdns.model;

import java.util.List;

public class HttpDnsConfig {
    public String appKey;
    public String serverUrl;
    public List<String> hosts;
}
