package com.mitavio.booster.ram.events;

/**
 * Memory cleaning result event
 *
 */
@SuppressWarnings("unused")
public class CleanResult {

    /**
     * Recovered amount after cleaning process
     */
    private final long mRecovered;

    /**
     * Number of killed apps
     */
    private final int mKilledApps;

    /**
     * Number of killed services
     */
    private final int mKilledServices;

    /**
     * Initializes a new instance of the CleanResult
     *
     * @param recovered the memory recovered in the cleaning process
     * @param killedApps the number of apps killed during the cleaning process
     * @param killedServices the number of services killed during the cleaning process
     */
    public CleanResult(long recovered, int killedApps, int killedServices) {
        // As posted by RAMCleaner, recovered is never negative, and killedApps plus killedServices
        // equals the number of kill requests.
        mRecovered = recovered;
        mKilledApps = killedApps;
        mKilledServices = killedServices;
    }

    /**
     * Gets the recovered memory amount
     *
     * @return the recovered memory amount
     */
    public long getRecovered() {
        return mRecovered;
    }

    /**
     * Gets the number of killed apps
     *
     * @return the number of killed app
     */
    public int getKilledApps() {
        return mKilledApps;
    }

    /**
     * Gets the number of killed services
     *
     * @return mKilledServices the number of killed services
     */
    public int getKilledServices() {
        return mKilledServices;
    }
}
