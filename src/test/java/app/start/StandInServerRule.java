package app.start;

import app.stubs.server.StandInServer;
import org.junit.rules.ExternalResource;

/** Test helper: the stand-in server started before each test behind app.server.url, and stopped after it. */
public class StandInServerRule extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("app.server.url");
    }
}
