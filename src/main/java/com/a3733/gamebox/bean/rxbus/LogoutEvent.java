/*
 * Empty class with no state; an instance conveys meaning through its type alone.
 */
package com.a3733.gamebox.bean.rxbus;

public class LogoutEvent {
}
