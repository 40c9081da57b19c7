/*
 * Base type for what a tapped item opens. Being Serializable, subclasses must keep their fields
 * serializable too.
 */
package com.iflytek.aimovie.core.model;

import android.content.Context;

import java.io.Serializable;

/** What an information item opens when tapped. */
public abstract class InformationModel implements Serializable {
	public abstract void open(Context context);
}
