package yt.deephost.dynamicrecyclerview.libs.dynimic;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yt.deephost.dynamicrecyclerview.libs.data.Config;

/**
 * Builds an item's views from the design template ({"components":[{id, type, properties,
 * components}]}, as Template makes it): each component is created as the App Inventor component
 * of its type inside its parent, its view tagged with its id, and its designer properties set by
 * calling the component's property setter of the same name.
 */
public final class DynamicComponents {
    /**
     * The design's type is appended to this, so it must be a simple class name such as "Button".
     */
    private static final String COMPONENT_PACKAGE = "com.google.appinventor.components.runtime.";
    /** Every created view's component, whichever item it belongs to. */
    private static final Map<View, AndroidViewComponent> COMPONENTS = new WeakHashMap<>();

    private final Config config;
    private final ColorHelper colorHelper;
    /**
     * Never cleared, so each createComponentsFromJson call on the same instance appends to the ids
     * of earlier calls.
     */
    private final ArrayList<String> ids = new ArrayList<>();

    public DynamicComponents(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.colorHelper = new ColorHelper(config);
    }

    /**
     * Creates the template's components inside parent, arrangements holding their own; then gives
     * the view named by RippleViewId its ripple background. The list is not read.
     */
    public final void createComponentsFromJson(ComponentContainer parent, String json, YailList list) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            // A missing "components" array creates nothing. A JSON or reflection failure stops all
            // remaining designs, while views already created keep their tags and map entries.
            create(parent, new JSONObject(json).optJSONArray("components"));
        } catch (JSONException | ReflectiveOperationException e) {
            config.getError().showCrashReportDialog("Component Error : ", e);
            return;
        }
        String rippleId = config.getRippleViewId();
        // The ripple is applied only when an id is set, the parent is itself a view component and
        // a ripple effect is configured.
        if (!rippleId.isEmpty() && parent instanceof AndroidViewComponent && config.getRippleEffect() != null) {
            try {
                UtilsKt.findViewByTag((AndroidViewComponent) parent, rippleId)
                        .setBackground(config.getRippleEffect().getRippleDrawable());
            } catch (NullPointerException e) {
                config.getError().showCrashReportDialog("Ripple View Error : " + rippleId);
            }
        }
    }

    private void create(ComponentContainer parent, JSONArray designs) throws JSONException, ReflectiveOperationException {
        if (designs == null) {
            return;
        }
        for (int i = 0; i < designs.length(); i++) {
            JSONObject design = designs.getJSONObject(i);
            String id = design.getString("id");
            // Needs a public constructor taking a ComponentContainer. An unknown type throws
            // ClassNotFoundException, which create passes up.
            AndroidViewComponent component = (AndroidViewComponent) Class.forName(COMPONENT_PACKAGE + design.getString("type"))
                    .getConstructor(ComponentContainer.class).newInstance(parent);
            View view = component.getView();
            view.setTag(id);
            // Ids are added parent first, then its children, in the order the designs list them.
            ids.add(id);
            COMPONENTS.put(view, component);
            JSONObject properties = design.optJSONObject("properties");
            if (properties != null) {
                setProperties(component, properties);
            }
            if (component instanceof ComponentContainer) {
                create((ComponentContainer) component, design.optJSONArray("components"));
            }
        }
    }

    /** The ids of the created components, in design order. */
    public final ArrayList<String> getIds() {
        return ids;
    }

    /** The component a created view belongs to, or null. */
    public final AndroidViewComponent getAndroidView(View view) {
        return COMPONENTS.get(view);
    }

    /** Sets the properties given as a JSON object of designer values, e.g. {"FontSize":"14"}. */
    public final void setProperties(AndroidViewComponent component, String json) {
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            setProperties(component, new JSONObject(json));
        } catch (JSONException e) {
            config.getError().showCrashReportDialog("Property Error : ", e);
        }
    }

    /**
     * Each designer value goes to the setter of the same name, converted to its parameter type:
     * "&HAARRGGBB" colours and numbers to int, "True"/"False" to boolean. A font asset goes to the
     * view's typeface. Properties a component has no setter for are left out.
     */
    private void setProperties(AndroidViewComponent component, JSONObject properties) {
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            String value = properties.optString(name);
            try {
                // Only a value with a dot is treated as a font file. Other FontTypeface values go
                // to the component's setter.
                if (name.equals("FontTypeface") && value.contains(".") && component.getView() instanceof TextView) {
                    ((TextView) component.getView()).setTypeface(appTypeface(value));
                    continue;
                }
                Method setter = setter(component, name);
                if (setter == null) {
                    continue;
                }
                Class<?> type = setter.getParameterTypes()[0];
                Object argument;
                if (type == int.class) {
                    // Numbers are truncated by the cast, so "14.7" becomes 14. "&H" values go
                    // through convertColorToInteger, which drops those two characters.
                    argument = value.startsWith("&H") ? colorHelper.convertColorToInteger(value) : (int) Double.parseDouble(value);
                } else if (type == float.class) {
                    argument = Float.parseFloat(value);
                } else if (type == double.class) {
                    argument = Double.parseDouble(value);
                } else if (type == boolean.class) {
                    // parseBoolean ignores case, so "True" gives true and any other text, "1"
                    // included, gives false.
                    argument = Boolean.parseBoolean(value);
                } else {
                    argument = value;
                }
                setter.invoke(component, argument);
            } catch (ReflectiveOperationException | RuntimeException e) {
                config.getError().showCrashReportDialog("Property Error : " + name + " = " + value, e);
            }
        }
    }

    private static Method setter(AndroidViewComponent component, String name) {
        // getMethods includes inherited public methods and has no fixed order. With several
        // one-argument methods of that name, which one is picked is not fixed.
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }

    /** A font from the app's assets (the companion's folder in live mode). */
    public final Typeface appTypeface(String name) {
        return config.getLiveTest().appTypeface(name);
    }
}
