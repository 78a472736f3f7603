package unnamed;

import appserver.AppServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the app-server stand-in for one test and points the app at it.
 */
public class ServerRule extends ExternalResource {
    public AppServer server;

    @Override
    protected void before() throws Throwable {
        server = AppServer.start();
    }

    @Override
    protected void after() {
        // Also clears the garlalix.server property if it still names this server.
        server.stop();
    }
}
