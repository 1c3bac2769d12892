/*
 * Empty Serializable class; nested classes named DataBean shadow it inside their outer classes.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class DataBean implements Serializable {
}
