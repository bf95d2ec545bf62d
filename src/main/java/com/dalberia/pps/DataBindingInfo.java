package com.dalberia.pps;

/**
 * This class records information that will be used by data binding
 * when creating the binding classes (usually for bindables).
 * If any package is specified on the Bindable or BindingMethod
 * annotations within the module, those package names must be included
 * here verbatim.
 */
public class DataBindingInfo {

}
