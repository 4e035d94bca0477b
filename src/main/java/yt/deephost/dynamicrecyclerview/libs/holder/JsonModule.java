/*
 * Packs one item's parallel lists of ids, types and values into a JSON object with keys "ides",
 * "types" and "values". Each value is a single string joined with the config's split separator.
 * module(String) reads it back into an ItemModule, and getItemValue finds one value by the
 * position of its id. JSON errors are shown through the config's error dialog and produce empty
 * results.
 */
package yt.deephost.dynamicrecyclerview.libs.holder;

import com.google.appinventor.components.runtime.util.YailList;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import yt.deephost.dynamicrecyclerview.libs.data.Config;

public final class JsonModule {
    private Config config;

    public JsonModule(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    public final Config getConfig() {
        return this.config;
    }

    /**
     * Ids and values are matched by position, and the first equal id wins; no match gives "".
     * Example with separator ",": ids "title,img" and values "Hi,a.png" with id "img" match index
     * 1 and return "a.png". The values string must split into at least as many parts as the ids
     * string.
     */
    public final String getItemValue(String items, String id) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(id, "id");
        ItemModule module = module(items);
        // The separator is matched literally, not as a regex. Limit 0 keeps every part, including
        // empty trailing ones.
        List<String> ids = StringsKt.split(module.getIds(), new String[]{this.config.getSplitType()}, false, 0);
        List<String> values = StringsKt.split(module.getValues(), new String[]{this.config.getSplitType()}, false, 0);
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(id, ids.get(i))) {
                return values.get(i);
            }
        }
        return "";
    }

    public final String module(YailList ids, YailList types, YailList values) throws IOException {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(values, "values");
        try {
            JSONObject jsonObject = new JSONObject();
            String[] idArray = ids.toStringArray();
            Intrinsics.checkNotNullExpressionValue(idArray, "ids.toStringArray()");
            // An element that itself contains the separator will split into extra parts when it is
            // read back, which shifts the positional matching.
            String joinedIds = String.join(this.config.getSplitType(), idArray);
            String[] typeArray = types.toStringArray();
            Intrinsics.checkNotNullExpressionValue(typeArray, "types.toStringArray()");
            String joinedTypes = String.join(this.config.getSplitType(), typeArray);
            String[] valueArray = values.toStringArray();
            Intrinsics.checkNotNullExpressionValue(valueArray, "values.toStringArray()");
            String joinedValues = String.join(this.config.getSplitType(), valueArray);
            // The key is spelled "ides", and module(String) reads exactly that key.
            jsonObject.put("ides", joinedIds);
            jsonObject.put("types", joinedTypes);
            jsonObject.put("values", joinedValues);
            return jsonObject.toString();
        } catch (JSONException e) {
            this.config.getError().showCrashReportDialog("Json Error : ", e);
            return "";
        }
    }

    /**
     * Writes the ItemModule's already joined strings unchanged, as the inverse of module(String).
     */
    public final String module(ItemModule itemModule) {
        Intrinsics.checkNotNullParameter(itemModule, "itemModule");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ides", itemModule.getIds());
            jsonObject.put("types", itemModule.getTypes());
            jsonObject.put("values", itemModule.getValues());
            return jsonObject.toString();
        } catch (JSONException e) {
            this.config.getError().showCrashReportDialog("Json Error : ", e);
            return "";
        }
    }

    /**
     * A missing key or invalid JSON is reported and yields an ItemModule with three empty strings,
     * so callers always receive an object.
     */
    public final ItemModule module(String items) {
        Intrinsics.checkNotNullParameter(items, "items");
        try {
            JSONObject jsonObject = new JSONObject(items);
            String ids = jsonObject.getString("ides");
            if (ids == null) {
                ids = "";
            }
            String types = jsonObject.getString("types");
            if (types == null) {
                types = "";
            }
            String values = jsonObject.getString("values");
            if (values == null) {
                values = "";
            }
            return new ItemModule(ids, types, values);
        } catch (JSONException e) {
            this.config.getError().showCrashReportDialog("Json Error : ", e);
            return new ItemModule("", "", "");
        }
    }

    public final void setConfig(Config config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }
}
