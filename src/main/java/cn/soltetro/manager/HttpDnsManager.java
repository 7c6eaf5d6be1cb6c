/*
 * Lazily created singleton, guarded by a class lock in getInstance. getIpByHostAsync returns null
 * for every host, so callers must handle a missing IP.
 */
package cn.soltetro.manager;

public class HttpDnsManager {

    public static HttpDnsManager getInstance() {
        synchronized (HttpDnsManager.class) {
            if(manager == null) {
                manager = new HttpDnsManager();
            }
        }
        return manager;
    }

    private static HttpDnsManager manager;

    private HttpDnsManager() {
    }

    private void setPreResoveHosts() {

    }

    public String getIpByHostAsync(String host) {
        return null;
    }
}
