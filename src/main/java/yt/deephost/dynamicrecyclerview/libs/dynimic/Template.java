package yt.deephost.dynamicrecyclerview.libs.dynimic;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import yt.deephost.dynamicrecyclerview.libs.StringUtils;
import yt.deephost.dynamicrecyclerview.libs.data.Config;

public final class Template {
    private Config config;

    public Template(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    /**
     * Turns each entry into {id, type, properties, components}, recursing into "$Components".
     * Properties leave out keys that start with "$" or "Uuid". For example,
     * {"$Name":"Label1","$Type":"Label","Text":"Hi","Uuid":"1"} becomes
     * {"id":"Label1","type":"Label","properties":{"Text":"Hi"}}. An entry that throws is reported
     * and skipped, and the remaining entries are still converted.
     */
    private final JSONArray convertComponents(JSONArray originalComponents) {
        JSONArray jSONArray = new JSONArray();
        int length = originalComponents.length();
        for (int i2 = 0; i2 < length; i2++) {
            try {
                JSONObject jSONObject = originalComponents.getJSONObject(i2);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("id", jSONObject.optString("$Name"));
                jSONObject2.put("type", jSONObject.optString("$Type"));
                JSONObject jSONObject3 = new JSONObject();
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String str = keys.next();
                    Intrinsics.checkNotNullExpressionValue(str, "key");
                    if (!StringUtils.startsWith(str, "$") && !StringUtils.startsWith(str, "Uuid")) {
                        jSONObject3.put(str, jSONObject.get(str));
                    }
                }
                jSONObject2.put("properties", jSONObject3);
                if (jSONObject.has("$Components")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("$Components");
                    Intrinsics.checkNotNullExpressionValue(jSONArray2, "nestedComponentsArray");
                    jSONObject2.put("components", convertComponents(jSONArray2));
                }
                jSONArray.put(jSONObject2);
            } catch (Exception exc) {
                this.config.getError().showCrashReportDialog("Component Error:  ", exc);
            }
        }
        return jSONArray;
    }

    /**
     * If "Properties" or "$Components" is missing, the result is {"components":[]}. Unparsable
     * input shows the dialog and returns "".
     */
    public final String generateJson(String inputJson) {
        Intrinsics.checkNotNullParameter(inputJson, "inputJson");
        try {
            JSONObject jSONObject = new JSONObject(inputJson);
            JSONObject optJSONObject = jSONObject.optJSONObject("Properties");
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
            }
            JSONArray optJSONArray = optJSONObject.optJSONArray("$Components");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("components", convertComponents(optJSONArray));
            String jSONObject3 = jSONObject2.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject3, "components.toString()");
            return jSONObject3;
        } catch (Exception exc) {
            this.config.getError().showCrashReportDialog("Template Generate Error : ", exc);
            return "";
        }
    }
}
