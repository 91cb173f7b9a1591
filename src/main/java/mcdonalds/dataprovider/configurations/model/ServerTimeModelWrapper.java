package mcdonalds.dataprovider.configurations.model;

import java.util.Date;

/**
 * Carries the server's current time for the server time check.
 */
public interface ServerTimeModelWrapper {

    /**
     * Get the Current time of the server
     * @return Server current time
     */
    Date getCurrentTime();
}
