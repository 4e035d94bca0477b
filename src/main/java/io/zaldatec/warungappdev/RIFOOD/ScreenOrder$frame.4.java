/*
 * Routes calls from the Kawa runtime, identified by a numeric selector on a ModuleMethod, to
 * methods of one ScreenOrder instance. Each arity has a pair of methods: a match method checks the
 * arguments, stores them in the CallContext and returns 0, and the matching apply method casts the
 * arguments and makes the real call on the screen. The field holding the screen is the only state,
 * and every handled call goes through it. Selectors without a case here are passed to the
 * ModuleBody superclass, so only the two- and four-argument selectors listed below are handled in
 * this class.
 */
package io.zaldatec.warungappdev.RIFOOD;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no logic of its own beyond the switches: each case either forwards its arguments to the
 * screen or reports a type mismatch, so adding a new callable means adding a case in both the
 * match and apply method of the right arity.
 */
public class ScreenOrder$frame extends ModuleBody {
    /**
     * Target of every forwarded call; it has to be assigned before any apply method runs,
     * otherwise the first handled selector dereferences null and throws NullPointerException.
     */
    ScreenOrder $main;

    // A negative result reports an argument of the wrong type: -786431 for the first, -786430 for the second, and so on.
    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
        // The selector values here and in apply2 form the same set, so any call that matches here
        // also finds a case when it is applied.
        switch (moduleMethod.selector) {
            // For this selector and the next two, the first argument must be a Symbol because
            // apply2 casts it to Symbol; failing the check here lets the caller report the
            // mismatch before any call is made.
            case 17:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                // On success both arguments are parked in the context, the method is recorded as
                // the procedure to run, and pc is set to 2, the number of stored values.
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 18:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 21:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // From here on no argument is checked: both values are stored as they are, and any
            // type problem can only surface inside the screen method that apply2 calls.
            case 22:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 24:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 30:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 227:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1010:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1060:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1066:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1067:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1084:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1094:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1110:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1118:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1123:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1126:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1127:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1149:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1159:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1168:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1169:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1174:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1188:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1189:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1199:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1205:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1217:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1229:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1230:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1248:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1269:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1281:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1291:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 1292:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // Unknown selectors go to the superclass, which decides what result to give for them.
            default:
                return super.match2(moduleMethod, arg1, arg2, callContext);
        }
    }

    /**
     * Performs the call that match2 prepared, using the same selector to pick the screen method
     * and passing both arguments in their original order.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 17: {
                // The screen is read into a local before the cast, so a failed cast throws before
                // the screen is used at all.
                ScreenOrder screen = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    // A ClassCastException is wrapped in WrongType with argument index 1, so the
                    // error names the environment procedure and the first argument as the bad one.
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                screen.addToFormEnvironment(symbol, arg2);
                // The screen method returns nothing, so Values.empty is returned to signal a call
                // that yields no values rather than a null result.
                return Values.empty;
            }
            case 18: {
                ScreenOrder screen = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // Unlike the two add cases, this lookup returns the screen's result directly; the
                // second argument is passed through unchanged.
                return screen.lookupInFormEnvironment(symbol, arg2);
            }
            case 21: {
                ScreenOrder screen = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                screen.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            // These three cases take arbitrary objects, so no cast and no WrongType are needed;
            // the first two return Values.empty and the third returns the lookup result.
            case 22:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 24:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 30:
                return this.$main.lookupHandler(arg1, arg2);
            // From this selector onward each case forwards both arguments unchanged to a screen
            // method and returns whatever that method returns, including null.
            case 227:
                return this.$main.ScreenOrder$OtherScreenClosed(arg1, arg2);
            case 1010:
                return this.$main.Map2$TapAtPoint(arg1, arg2);
            case 1060:
                return this.$main.FrMenuVendors$GotValue(arg1, arg2);
            case 1066:
                return this.$main.FbVendor$GotValue(arg1, arg2);
            case 1067:
                return this.$main.FbVendor$DataChanged(arg1, arg2);
            case 1084:
                return this.$main.FbAllVendor$GotValue(arg1, arg2);
            case 1094:
                return this.$main.FbTestimony$GotValue(arg1, arg2);
            case 1110:
                return this.$main.FbChart$GotValue(arg1, arg2);
            case 1118:
                return this.$main.FbChart$DataChanged(arg1, arg2);
            case 1123:
                return this.$main.FbLogin$GotValue(arg1, arg2);
            case 1126:
                return this.$main.FbUser$GotValue(arg1, arg2);
            case 1127:
                return this.$main.FbUser$DataChanged(arg1, arg2);
            case 1149:
                return this.$main.FrFood$GotValue(arg1, arg2);
            case 1159:
                return this.$main.NotifCheckout$GotCustomChooseDialog(arg1, arg2);
            case 1168:
                return this.$main.FbAdsUmum$GotValue(arg1, arg2);
            case 1169:
                return this.$main.FbAdsUmum$DataChanged(arg1, arg2);
            case 1174:
                return this.$main.CustRecFood$onLoadMore(arg1, arg2);
            case 1188:
                return this.$main.FbOrderJalan$GotValue(arg1, arg2);
            case 1189:
                return this.$main.FbOrderJalan$DataChanged(arg1, arg2);
            case 1199:
                return this.$main.FbItem$GotValue(arg1, arg2);
            case 1205:
                return this.$main.FbItem$DataChanged(arg1, arg2);
            case 1217:
                return this.$main.FrIklan$GotValue(arg1, arg2);
            case 1229:
                return this.$main.FbMenuPromo$GotValue(arg1, arg2);
            case 1230:
                return this.$main.FbMenuPromo$DataChanged(arg1, arg2);
            case 1248:
                return this.$main.FbGetVendor$GotValue(arg1, arg2);
            case 1269:
                return this.$main.FbHistory$GotValue(arg1, arg2);
            case 1281:
                return this.$main.FbHisItem$GotValue(arg1, arg2);
            case 1291:
                return this.$main.FbNotaID$GotValue(arg1, arg2);
            case 1292:
                return this.$main.FbNotaID$DataChanged(arg1, arg2);
            // Selectors with no case fall through to the superclass implementation.
            default:
                return super.apply2(moduleMethod, arg1, arg2);
        }
    }

    /**
     * Handles the four-argument calls; the cases with typed parameters cast each argument in order
     * and stop at the first one that fails.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (moduleMethod.selector) {
            // Forwarded with all four arguments unchecked; the result is always Values.empty
            // because the screen method returns nothing.
            case 23:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            // Each cast has its own try block so that the WrongType carries the position of the
            // argument that failed, from 1 to 4.
            case 28: {
                ScreenOrder screen = this.$main;
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The primitive boolean from the screen is turned into one of the two shared
                // Boolean constants, since an apply method must return an Object.
                return screen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Same pattern as the previous case, except that the third argument is not cast but
            // read as a truth value.
            case 29: {
                ScreenOrder screen = this.$main;
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                }
                String eventName;
                try {
                    eventName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                }
                // Only the exact Boolean.FALSE instance counts as false, compared by reference;
                // for example null, 0 or an empty string all give true, following the Scheme rule
                // that only #f is false.
                boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                }
                // Returns Values.empty because the screen method gives no result.
                screen.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            // Passes all four arguments unchanged to the screen method and returns its result.
            case 1087:
                return this.$main.Location_Sensor1$LocationChanged(arg1, arg2, arg3, arg4);
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Prepares four-argument calls in the same way as match2: checks, stores the values in the
     * context, records the procedure and sets pc to 4.
     */
    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // No checks for this selector; all four values are stored and the call always matches.
            case 23:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // The checks run one argument at a time and return at the first failure, so on failure
            // only the values before the failing one have been stored in the context; for example
            // a wrong second argument returns -786430 with only value1 set.
            case 28:
                if (!(arg1 instanceof ScreenOrder)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                if (!(arg4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Checks the first three arguments in order; the fourth is stored without a check.
            case 29:
                if (!(arg1 instanceof ScreenOrder)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                // The fourth value is stored without a type test even though apply4 casts it to
                // Object[]; a wrong type shows up there as a WrongType for argument 4.
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // No argument is checked for this selector; all four values are stored and the call
            // always matches.
            case 1087:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Anything not listed is handed to the superclass to decide.
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
        }
    }
}
