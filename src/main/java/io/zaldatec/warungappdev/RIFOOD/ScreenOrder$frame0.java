/*
 * Holds fourteen zero-argument condition tests for the ScreenOrder screen, run by the Kawa runtime
 * through one dispatcher. The constructor gives each lambda$Fn field a ModuleMethod with a
 * selector from 1 to 14. match0 accepts those selectors, and apply0 sends each one to the
 * evaluateCondition method with the same number. The tests read the shared fields $id and $choice,
 * which must be set before a test runs. Each test returns the result of the yail-equal? primitive
 * applied to the field and a constant.
 */
package io.zaldatec.warungappdev.RIFOOD;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Extending ModuleBody lets the ModuleMethods built here call back into this object's apply0 and
 * match0.
 */
public class ScreenOrder$frame0 extends ModuleBody
{
  /**
   * Used by the even-numbered conditions (2 through 14), which compare it with fixed strings such
   * as "Batal" and "Pilih resto lain".
   */
  Object $choice;
  /**
   * Used by the odd-numbered conditions (1 through 13), which compare it with constants from
   * ScreenOrder: Lit319, Lit613, Lit321, Lit642 (twice), Lit627 and Lit619.
   */
  Object $id;
  /**
   * The declaration order differs from the selector order. The constructor gives Fn1046 through
   * Fn1059 the selectors 1 through 14 in numeric order, so Fn1055 gets 10 and Fn1047 gets 2.
   */
  final ModuleMethod lambda$Fn1046;
  final ModuleMethod lambda$Fn1055;
  final ModuleMethod lambda$Fn1056;
  final ModuleMethod lambda$Fn1057;
  final ModuleMethod lambda$Fn1058;
  final ModuleMethod lambda$Fn1059;
  final ModuleMethod lambda$Fn1047;
  final ModuleMethod lambda$Fn1048;
  final ModuleMethod lambda$Fn1049;
  final ModuleMethod lambda$Fn1050;
  final ModuleMethod lambda$Fn1051;
  final ModuleMethod lambda$Fn1052;
  final ModuleMethod lambda$Fn1053;
  final ModuleMethod lambda$Fn1054;
  
  public ScreenOrder$frame0()
  {
    // The second argument is the selector that apply0 and match0 switch on. The null leaves the
    // procedure unnamed, and the 0 declares that it takes no arguments, as apply0 expects.
    lambda$Fn1046 = new ModuleMethod(this, 1, null, 0);
    lambda$Fn1047 = new ModuleMethod(this, 2, null, 0);
    lambda$Fn1048 = new ModuleMethod(this, 3, null, 0);
    lambda$Fn1049 = new ModuleMethod(this, 4, null, 0);
    lambda$Fn1050 = new ModuleMethod(this, 5, null, 0);
    lambda$Fn1051 = new ModuleMethod(this, 6, null, 0);
    lambda$Fn1052 = new ModuleMethod(this, 7, null, 0);
    lambda$Fn1053 = new ModuleMethod(this, 8, null, 0);
    lambda$Fn1054 = new ModuleMethod(this, 9, null, 0);
    lambda$Fn1055 = new ModuleMethod(this, 10, null, 0);
    lambda$Fn1056 = new ModuleMethod(this, 11, null, 0);
    lambda$Fn1057 = new ModuleMethod(this, 12, null, 0);
    lambda$Fn1058 = new ModuleMethod(this, 13, null, 0);
    lambda$Fn1059 = new ModuleMethod(this, 14, null, 0);
  }
  
  // Each condition compares a bound variable with a constant; an unbound variable signals a runtime error.
  Object evaluateCondition1() throws Throwable
  {
    // The field comes first in the two-element argument list and the constant second. The third
    // argument and "=" are passed to callYailPrimitive along with the primitive.
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $id;
    // A Package value counts as unbound, and a runtime error naming the variable's display form is
    // signalled instead of comparing. Any other value, including null, is compared as it is.
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit3215), " is not bound in the current context"), "Unbound Variable") : localObject1, ScreenOrder.Lit319), ScreenOrder.Lit3216, "=");
  }
  
  Object evaluateCondition10() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $choice;
    // The primitive's result is returned as it is, with no conversion to a Java boolean.
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit2464), " is not bound in the current context"), "Unbound Variable") : localObject1, "Diambil di resto"), ScreenOrder.Lit3233, "=");
  }
  
  Object evaluateCondition11() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $id;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit3215), " is not bound in the current context"), "Unbound Variable") : localObject1, ScreenOrder.Lit627), ScreenOrder.Lit3235, "=");
  }
  
  Object evaluateCondition12() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $choice;
    // Compares with "Ya, Batal", while condition 14 compares with "Ya, batalkan". Each string
    // needs its own test.
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit2464), " is not bound in the current context"), "Unbound Variable") : localObject1, "Ya, Batal"), ScreenOrder.Lit3236, "=");
  }
  
  Object evaluateCondition13() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $id;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit3215), " is not bound in the current context"), "Unbound Variable") : localObject1, ScreenOrder.Lit619), ScreenOrder.Lit3237, "=");
  }
  
  Object evaluateCondition14() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $choice;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit2464), " is not bound in the current context"), "Unbound Variable") : localObject1, "Ya, batalkan"), ScreenOrder.Lit3238, "=");
  }
  
  Object evaluateCondition2() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $choice;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit2464), " is not bound in the current context"), "Unbound Variable") : localObject1, "Batal"), ScreenOrder.Lit3217, "=");
  }
  
  Object evaluateCondition3() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $id;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit3215), " is not bound in the current context"), "Unbound Variable") : localObject1, ScreenOrder.Lit613), ScreenOrder.Lit3225, "=");
  }
  
  Object evaluateCondition4() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $choice;
    // Conditions 4 and 6 compare $choice with the same string and differ only in the third
    // argument passed to callYailPrimitive.
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit2464), " is not bound in the current context"), "Unbound Variable") : localObject1, "Pilih resto lain"), ScreenOrder.Lit3226, "=");
  }
  
  Object evaluateCondition5() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $id;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit3215), " is not bound in the current context"), "Unbound Variable") : localObject1, ScreenOrder.Lit321), ScreenOrder.Lit3227, "=");
  }
  
  Object evaluateCondition6() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $choice;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit2464), " is not bound in the current context"), "Unbound Variable") : localObject1, "Pilih resto lain"), ScreenOrder.Lit3228, "=");
  }
  
  Object evaluateCondition7() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $id;
    // Conditions 7 and 9 both compare $id with Lit642. They pass different third arguments,
    // Lit3229 and Lit3232.
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit3215), " is not bound in the current context"), "Unbound Variable") : localObject1, ScreenOrder.Lit642), ScreenOrder.Lit3229, "=");
  }
  
  Object evaluateCondition8() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $choice;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit2464), " is not bound in the current context"), "Unbound Variable") : localObject1, "Pengantaran ke rumah"), ScreenOrder.Lit3230, "=");
  }
  
  Object evaluateCondition9() throws Throwable
  {
    ModuleMethod localObject = runtime.yail$Mnequal$Qu;
    Object localObject1 = $id;
    return runtime.callYailPrimitive(localObject, LList.list2(localObject1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(ScreenOrder.Lit3215), " is not bound in the current context"), "Unbound Variable") : localObject1, ScreenOrder.Lit642), ScreenOrder.Lit3232, "=");
  }
  
  @Override
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable
  {
    // Selectors 1 to 14 map one-to-one onto the evaluateCondition methods. Any other selector is
    // left to ModuleBody.
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.apply0(paramModuleMethod);
    case 1: 
      return evaluateCondition1();
    case 2: 
      return evaluateCondition2();
    case 3: 
      return evaluateCondition3();
    case 4: 
      return evaluateCondition4();
    case 5: 
      return evaluateCondition5();
    case 6: 
      return evaluateCondition6();
    case 7: 
      return evaluateCondition7();
    case 8: 
      return evaluateCondition8();
    case 9: 
      return evaluateCondition9();
    case 10: 
      return evaluateCondition10();
    case 11: 
      return evaluateCondition11();
    case 12: 
      return evaluateCondition12();
    case 13: 
      return evaluateCondition13();
    case 14: 
      return evaluateCondition14();
    }
  }
  
  @Override
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    // The fourteen selectors accept a zero-argument call by returning 0. Others are passed to
    // ModuleBody's match0.
    switch (paramModuleMethod.selector)
    {
    case 1: 
    case 2: 
    case 3: 
    case 4: 
    case 5: 
    case 6: 
    case 7: 
    case 8: 
    case 9: 
    case 10: 
    case 11: 
    case 12: 
    case 13: 
    case 14: 
      // Records the procedure and a start position of 0 in the call context so the runtime can
      // invoke it after the match.
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    default: 
      return super.match0(paramModuleMethod, paramCallContext);
    }
  }
}
