/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.obtanex.learnfrench.utils;

public class MyEventReceiver {
}
