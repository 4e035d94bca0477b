/*
 * Turns a screen JSON, whose component tree lies under Properties.$Components, into a simpler
 * template of the form {"components":[...]}. Each template component carries an id, a type, its
 * plain properties and its converted children. A missing Properties object or component list
 * yields {"components":[]}, and errors are shown through the config's error dialog.
 */
package yt.deephost.dynamicrecyclerview.libs.dynimic;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import yt.deephost.dynamicrecyclerview.libs.data.Config;

public final class Template {
    private Config config;

    public Template(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    /**
     * Recursive conversion. Example: {"$Name":"Label1","$Type":"Label","Uuid":"7","Text":"Hi"}
     * becomes {"id":"Label1","type":"Label","properties":{"Text":"Hi"}}. A missing $Name or $Type
     * gives "". A component without $Components gets no "components" key. An element that throws
     * is reported and skipped, while its siblings still convert.
     */
    private final JSONArray convertComponents(JSONArray originalComponents) {
        JSONArray components = new JSONArray();
        int length = originalComponents.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject component = originalComponents.getJSONObject(i);
                JSONObject converted = new JSONObject();
                converted.put("id", component.optString("$Name"));
                converted.put("type", component.optString("$Type"));
                JSONObject properties = new JSONObject();
                Iterator<String> keys = component.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    // Keys starting with "$" or "Uuid" are dropped, which leaves only user-visible
                    // properties.
                    if (!key.startsWith("$") && !key.startsWith("Uuid")) {
                        properties.put(key, component.get(key));
                    }
                }
                converted.put("properties", properties);
                if (component.has("$Components")) {
                    JSONArray nestedComponents = component.getJSONArray("$Components");
                    Intrinsics.checkNotNullExpressionValue(nestedComponents, "nestedComponentsArray");
                    converted.put("components", convertComponents(nestedComponents));
                }
                components.put(converted);
            } catch (Exception e) {
                this.config.getError().showCrashReportDialog("Component Error:  ", e);
            }
        }
        return components;
    }

    /**
     * Invalid input JSON is reported and returns "" instead of throwing.
     */
    public final String generateJson(String inputJson) {
        Intrinsics.checkNotNullParameter(inputJson, "inputJson");
        try {
            JSONObject screen = new JSONObject(inputJson);
            JSONObject properties = screen.optJSONObject("Properties");
            if (properties == null) {
                properties = new JSONObject();
            }
            JSONArray screenComponents = properties.optJSONArray("$Components");
            if (screenComponents == null) {
                screenComponents = new JSONArray();
            }
            JSONObject template = new JSONObject();
            template.put("components", convertComponents(screenComponents));
            String json = template.toString();
            Intrinsics.checkNotNullExpressionValue(json, "components.toString()");
            return json;
        } catch (Exception e) {
            this.config.getError().showCrashReportDialog("Template Generate Error : ", e);
            return "";
        }
    }
}
