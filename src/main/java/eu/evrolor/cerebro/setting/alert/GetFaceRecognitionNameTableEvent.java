package eu.evrolor.cerebro.setting.alert;

import org.json.JSONObject;

/**
 * The camera's face name table: {"users": [{"id", "name", "type", "learned"}]}.
 */
public class GetFaceRecognitionNameTableEvent {
    public final JSONObject nameTable;

    public GetFaceRecognitionNameTableEvent(JSONObject nameTable) {
        this.nameTable = nameTable;
    }
}
