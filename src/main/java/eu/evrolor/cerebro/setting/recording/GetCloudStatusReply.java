package eu.evrolor.cerebro.setting.recording;

/**
 * The cloud status changed; pages that show it redraw.
 */
public class GetCloudStatusReply {
}
