/*
 * Empty class in the network package that holds no state or methods.
 */
package com.welrinor.welrinor2018.network;

public class RequestManager {
}
