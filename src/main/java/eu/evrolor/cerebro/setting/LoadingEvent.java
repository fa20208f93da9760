package eu.evrolor.cerebro.setting;

/**
 * Asks the host to show its loading indicator, titled stringRes.
 */
public class LoadingEvent {
    public final int stringRes;

    public LoadingEvent(int stringRes) {
        this.stringRes = stringRes;
    }
}
