package yt.deephost.dynamicrecyclerview.libs.holder;

import com.google.appinventor.components.runtime.util.YailList;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import yt.deephost.dynamicrecyclerview.libs.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;
import yt.deephost.dynamicrecyclerview.libs.StringUtils;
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
     * Splits ids and values on the split type and returns the value at the index of the first
     * matching id, or "" when no id matches. For example, with ids "a,b", values "1,2" and split
     * ",", id "b" gives "2". Values must have at least as many parts as ids.
     */
    public final String getItemValue(String items, String id) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(id, "id");
        ItemModule module = module(items);
        List split$default = StringUtils.split((CharSequence) module.getIds(), new String[]{this.config.getSplitType()});
        List split$default2 = StringUtils.split((CharSequence) module.getValues(), new String[]{this.config.getSplitType()});
        int size = split$default.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(id, split$default.get(i))) {
                return (String) split$default2.get(i);
            }
        }
        return "";
    }

    /**
     * Each list is joined with the split type into one string. Any element that itself contains
     * the split type splits into extra parts later, which shifts the positions used by
     * getItemValue.
     */
    public final String module(YailList ides, YailList types, YailList values) throws IOException {
        Intrinsics.checkNotNullParameter(ides, "ides");
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(values, "values");
        try {
            JSONObject jSONObject = new JSONObject();
            String[] stringArray = ides.toStringArray();
            Intrinsics.checkNotNullExpressionValue(stringArray, "ides.toStringArray()");
            String join = GeneralUtils.join((Object[]) stringArray, (CharSequence) this.config.getSplitType());
            String[] stringArray2 = types.toStringArray();
            Intrinsics.checkNotNullExpressionValue(stringArray2, "types.toStringArray()");
            String join2 = GeneralUtils.join((Object[]) stringArray2, (CharSequence) this.config.getSplitType());
            String[] stringArray3 = values.toStringArray();
            Intrinsics.checkNotNullExpressionValue(stringArray3, "values.toStringArray()");
            String join3 = GeneralUtils.join((Object[]) stringArray3, (CharSequence) this.config.getSplitType());
            jSONObject.put("ides", join);
            jSONObject.put("types", join2);
            jSONObject.put("values", join3);
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "{\n            val json =\u2026json.toString()\n        }");
            return jSONObject2;
        } catch (JSONException e) {
            this.config.getError().showCrashReportDialog("Json Error : ", e);
            return "";
        }
    }

    /**
     * Stores the three strings as they are, under the same keys that the String overload reads
     * back.
     */
    public final String module(ItemModule itemModule) {
        Intrinsics.checkNotNullParameter(itemModule, "itemModule");
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("ides", itemModule.getIds());
            jSONObject.put("types", itemModule.getTypes());
            jSONObject.put("values", itemModule.getValues());
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "{\n            val json =\u2026json.toString()\n        }");
            return jSONObject2;
        } catch (JSONException e) {
            this.config.getError().showCrashReportDialog("Json Error : ", e);
            return "";
        }
    }

    /**
     * Bad JSON or a missing key shows the dialog and returns an ItemModule of three empty strings.
     */
    public final ItemModule module(String items) {
        Intrinsics.checkNotNullParameter(items, "items");
        try {
            JSONObject jSONObject = new JSONObject(items);
            String optString = jSONObject.getString("ides");
            if (optString == null) {
                optString = "";
            }
            String optString2 = jSONObject.getString("types");
            if (optString2 == null) {
                optString2 = "";
            }
            String optString3 = jSONObject.getString("values");
            if (optString3 == null) {
                optString3 = "";
            }
            return new ItemModule(optString, optString2, optString3);
        } catch (JSONException e) {
            this.config.getError().showCrashReportDialog("Json Error : ", e);
            return new ItemModule("", "", "");
        }
    }

    public final void setConfig(Config config2) {
        Intrinsics.checkNotNullParameter(config2, "<set-?>");
        this.config = config2;
    }
}
