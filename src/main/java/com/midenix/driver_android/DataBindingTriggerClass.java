/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.midenix.driver_android;

public class DataBindingTriggerClass {
}
