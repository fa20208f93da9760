package eu.evrolor.cerebro.push;

import java.util.Map;

/**
 * Handles the data of a push message that it accepts.
 */
public interface PushHandler {
    boolean canHandle(Map<String, String> data);

    void handle(Map<String, String> data) throws Exception;
}
