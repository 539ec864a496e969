/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.norbelia.code;

public class DataBindingTriggerClass {
}
