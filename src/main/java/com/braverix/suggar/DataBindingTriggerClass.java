/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.braverix.suggar;

public class DataBindingTriggerClass {
}
